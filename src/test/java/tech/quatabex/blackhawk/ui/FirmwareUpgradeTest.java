/*
 * Runs a firmware upgrade twice on the same sensor row. latestVersion sets the version the app's
 * data manager offers and makes a loopback MockWebServer serve a generated 16 KB file, whole or by
 * byte range. devicesFromTheDrawer and upgrade tap through to the confirmation, and progressShown
 * reads the row's bar. With a fixed checksum string the upgrade must stop after the download with
 * no upgrade counted. With the file's own MD5 it must end with the success toast and the new
 * version on the sensor.
 */
package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.jd.getwell.networks.beans.FirmwareVersion;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.security.MessageDigest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.FirmwareVersionBean;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.testing.Devices;

/**
 * The SmO2 sensor's firmware upgrade from the drawer's devices screen: the latest version as the
 * app receives it from its server, the file downloaded from a loopback web server, its MD5
 * checked, then sent to the sensor stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBean user = new UserBean();
        user.userId = "fw-user";
        SpsUtils.setUserInfo(app, user);
        // User and token are stored before Devices.start and before any screen is built.
        SpsUtils.setToken(app, "token");
        Devices.start();
        // the downloader's service, bound as Android would
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        // the phone's storage has room for the download
        File video = new File(FileDownloadUtils.getDefaultSaveRootPath(), "video");
        // Reports 100000 total, free and available blocks at the download path, so the storage
        // check sees room.
        ShadowStatFs.registerStats(video, 100000, 100000, 100000);
        server = new MockWebServer();
        // Port 0 lets the system pick a free port; server.url in latestVersion gives the port
        // chosen.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        Devices.stop();
        FileDownloader.getImpl().unBindService();
        server.shutdown();
    }

    /**
     * 16 KB of firmware whose MD5 starts with a zero, as one file in sixteen does.
     */
    private static byte[] firmware() throws Exception {
        byte[] bin = new byte[16384];
        for (int i = 0; i < bin.length; i++) {
            // A fixed byte pattern, so the file and its MD5 are the same on every run.
            bin[i] = (byte) (i * 31 + 7);
        }
        while (!md5(bin).startsWith("0")) {
            // Each change to the first byte gives a new digest; with one digest in sixteen
            // starting with 0, about sixteen tries are needed on average.
            bin[0]++;
        }
        return bin;
    }

    private static String md5(byte[] bin) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bin)) {
            // %02x pads each byte, so a byte 0x0a gives "0a" and a digest's leading zero is kept
            // in the 32-character string.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * The latest version as the app receives it from its server.
     */
    private void latestVersion(String md5) throws Exception {
        byte[] bin = firmware();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the whole file, or the byte range the downloader asks for
                String range = request.getHeader("Range");
                // With no Range header, all 16384 bytes are sent with the default 200 status.
                if (range == null) {
                    return new MockResponse().setBody(new Buffer().write(bin));
                }
                // Handles the from-to and open-ended from- forms; e.g. bytes=16000- gives 16000 to
                // 16383, a 384-byte 206 body with Content-Range bytes 16000-16383/16384.
                String[] bounds = range.substring("bytes=".length()).split("-");
                int from = Integer.parseInt(bounds[0]);
                // split drops the trailing empty piece of "16000-", so a one-element array means
                // the range runs to the last byte.
                int to = bounds.length > 1 && !bounds[1].isEmpty() ? Integer.parseInt(bounds[1]) : bin.length - 1;
                return new MockResponse().setResponseCode(206)
                        .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bin.length)
                        .setBody(new Buffer().write(bin, from, to - from + 1));
            }
        });
        FirmwareVersion latest = new FirmwareVersion();
        latest.newVersion = "20105";
        latest.downloadPath = server.url("/firmware/GW_T_20105.bin").toString();
        // Null offers the file's own MD5; any other string is offered as the expected checksum
        // instead.
        latest.md5 = md5 == null ? md5(bin) : md5;
        latest.needUpgrade = 1;
        // The offered size matches the bytes the dispatcher serves.
        latest.fileSize = bin.length;
        FirmwareVersionBean bean = new FirmwareVersionBean();
        bean.copy(latest);
        // Replaces the version the data manager held, so a second call offers the new details to
        // the screen that is already open.
        App.dataManager.setFirmwareVersionBean(bean);
    }

    /**
     * Opens the devices screen from the drawer and connects the sensor.
     */
    private PairDeviceActivity devicesFromTheDrawer() {
        MainActivity main = Session.mainScreen(null);
        // Opens the devices screen through the drawer's menu text; Robolectric does not launch the
        // started intent, so it is built by hand below.
        PairDeviceActivityTest.clickText(main.getWindow().getDecorView(), main.getString(R.string.act_menu_devices));
        Intent next = shadowOf(main).getNextStartedActivity();
        PairDeviceActivity devices = Robolectric.buildActivity(PairDeviceActivity.class, next).setup().get();
        // The sensor's row appears only once the sensor is listed, so the tap waits up to 5 s for
        // it.
        Devices.waitFor("the sensor listed", 5000, () -> PairDeviceActivityTest.row(devices, "GW_T0001") != null);
        PairDeviceActivityTest.row(devices, "GW_T0001").performClick();
        return devices;
    }

    /**
     * Taps the sensor's upgrade button and confirms the dialog.
     */
    private static void upgrade(PairDeviceActivity devices) {
        // Each wait repeats its click until clickText reports one, so the button and the dialog
        // may appear late.
        Devices.waitFor("the upgrade offered", 5000, () -> PairDeviceActivityTest.clickText(
                PairDeviceActivityTest.row(devices, "GW_T0001"), devices.getString(R.string.dlg_device_upgrade)));
        Devices.waitFor("the upgrade confirmed", 2000, () -> PairDeviceActivityTest.clickText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), devices.getString(R.string.dlg_firmware_go)));
    }

    private static int progressShown(PairDeviceActivity devices) {
        View row = PairDeviceActivityTest.row(devices, "GW_T0001");
        // Looks only at the row's direct children and returns the first visible ProgressBar's
        // value; -1 means there is no row or no bar shown.
        for (int i = 0; row != null && i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) row).getChildAt(i);
            if (child instanceof ProgressBar && child.getVisibility() == View.VISIBLE) {
                return ((ProgressBar) child).getProgress();
            }
        }
        return -1;
    }

    @Test
    public void aBadChecksumStopsTheUpgradeTheRightOneUpgradesTheSensor() throws Exception {
        latestVersion("00000000000000000000000000000000");
        PairDeviceActivity devices = devicesFromTheDrawer();
        upgrade(devices);
        // The wait names the bar at 10 as the download's end; with the fixed checksum the bar must
        // stay there.
        Devices.waitFor("the download done", 15000, () -> progressShown(devices) == 10);
        // A second of real time for anything that would follow the download; then the bar must
        // still read 10 and the sensor have had no upgrade.
        Thread.sleep(1000);
        Devices.waitFor("nothing further", 1000, () -> progressShown(devices) == 10);
        assertEquals(0, Devices.sensor.getUpgrades());

        // The same screen and sensor row, now offered the file's own checksum.
        latestVersion(null);
        upgrade(devices);
        int[] shown = new int[1];
        String success = devices.getString(R.string.firmware_upgrade_success);
        Devices.waitFor("the upgrade done", 15000, () -> {
            // Keeps the highest value seen on each poll, because only the success toast ends the
            // wait.
            shown[0] = Math.max(shown[0], progressShown(devices));
            return success.equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("20105", Devices.sensor.getVersion());
        // A value above 10 shows progress went past the point where the first attempt stopped.
        assertTrue("progress shown: " + shown[0], shown[0] > 10);
    }
}
