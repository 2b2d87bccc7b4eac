package tech.quatabex.blackhawk.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.service.BlueToothService;

/**
 * What Android does for the app and Robolectric leaves to the test: the bound Bluetooth service
 * is created and handed to whoever binds it, and the bundled video and sounds have their lengths
 * known to the media player.
 */
public final class Host {

    private Host() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        BlueToothService service = Robolectric.setupService(BlueToothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueToothService.class),
                service.onBind(new Intent(app, BlueToothService.class)));
        Uri video = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.vo2max_progress);
        DataSource videoSource = DataSource.toDataSource(app, video);
        // the short raw sounds (the prompt beep) are opened through file descriptors
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(videoSource) ? 3000 : 500, 0));
    }
}
