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
 * is created and handed to whoever binds it, and the bundled video has its length known to the
 * media player.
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
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }
}
