/*
 * Runs the process-wide start-up once in onCreate, in a fixed order. The helper and downloader are
 * initialised first, then the network client is built with the stored token and the Bluetooth
 * auto-connect flag is read from Settings. Next come the per-user steps of onUserLogin, but only
 * for a stored user with a token, and TTS initialisation comes last. dataManager is a static
 * field, so its contents live only as long as the process.
 */
package tech.quatabex.blackhawk;

import android.app.Application;

import com.jd.getwell.networks.beans.Language;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.LanguageUtils;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.filedownloader.FileDownloadUtil;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.tts.control.TtsControl;
import tech.quatabex.blackhawk.utils.DataManager;
import tech.quatabex.blackhawk.utils.JDUtilUtils;
import tech.quatabex.blackhawk.utils.Settings;

/**
 * Application: holds the in-memory DataManager and does the process start-up work (unit helper,
 * downloader, network token, TTS, and for a stored log-in the user's database and the Bluetooth
 * service).
 */
public class App extends Application {

    /**
     * In-memory state shared by the screens and the Bluetooth model for the life of the process.
     */
    public static DataManager dataManager = new DataManager();

    @Override
    public void onCreate() {
        super.onCreate();
        JDUtilUtils.init(this);
        FileDownloadUtil.init(this);
        // The stored token (null when logged out) is put back into the shared network client.
        JDNet.newJdNetClientBuilder(SpsUtils.getToken(this), SystemUtils.getAppVersionName(this));
        // The flag is set before onUserLogin below may start the Bluetooth service.
        BlueToothServiceControl.instance().setBackAutoConnect(Settings.getInstance(this).getAutoConnectReminder());

        UserBean user = SpsUtils.getUserInfo(this);
        // Both a saved user and a token are needed; if either is missing, the database and
        // Bluetooth service are not started here.
        if (user != null && SpsUtils.getToken(this) != null) {
            onUserLogin(user);
        }

        TtsControl.getDefault().startInit(this);
        TtsControl.getDefault().resumeInit();
    }

    /**
     * CN or US, following LanguageUtils so that both language switches agree.
     */
    public static Language getLanguage() {
        return LanguageUtils.isEnglish() ? Language.US : Language.CN;
    }

    /**
     * Opens the user's own database and binds the Bluetooth service, whose scan results read the
     * paired devices from that database. Runs at start-up for a stored log-in and from
     * MainActivity, which every log-in path reaches.
     */
    public void onUserLogin(UserBean user) {
        // Keep this order: the service started next reads the database this line opens.
        DBUtil.instance().init(this, user.userId);
        BlueToothServiceControl.instance().startBlueToothService(this);
    }
}
