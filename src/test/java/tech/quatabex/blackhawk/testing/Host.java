/*
 * Supplies the Android pieces the app expects before it runs. start builds the Bluetooth service
 * through Robolectric's lifecycle and registers its binder, so a later bindService for that
 * component receives it. It then installs a media-info provider that gives every media player
 * source a duration: sounds at https addresses are downloaded in full to size them, the bundled
 * video gets 3000 ms and anything else 500 ms. Call start before any screen that binds the service
 * or prepares a player.
 */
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
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.service.BlueToothService;

/**
 * What Android does for the app and Robolectric leaves to the test: the bound Bluetooth service
 * is created and handed to whoever binds it, the bundled video and sounds have their lengths
 * known to the media player, and a sound from the web is fetched as a device's player fetches it.
 */
public final class Host {

    private Host() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService runs the service's creation, so the binder that onBind returns comes from a
        // created service.
        BlueToothService service = Robolectric.setupService(BlueToothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueToothService.class),
                service.onBind(new Intent(app, BlueToothService.class)));
        Uri video = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.vo2max_progress);
        // Built once so the provider can recognise the video's source by equality.
        DataSource videoSource = DataSource.toDataSource(app, video);
        // a sound from the web is fetched, as a device's player fetches it; the bundled ones are short
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Reads the address the player was given from the DataSource field of that name.
            String address = ReflectionHelpers.getField(source, "dataSource");
            if (address.startsWith("https://")) {
                // The duration in ms is the byte count over 8, which is 64 kbit/s: a 16000-byte
                // file plays for 2000 ms. The download blocks the thread that prepares the player.
                return new ShadowMediaPlayer.MediaInfo(fetch(address).length / 8, 0);
            }
            // The second argument, the preparation delay, is 0 for every source.
            return new ShadowMediaPlayer.MediaInfo(source.equals(videoSource) ? 3000 : 500, 0);
        });
    }

    private static byte[] fetch(String address) {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Any network or I/O failure becomes an unchecked exception naming the address, so the
            // player call that asked for the duration fails.
            throw new IllegalArgumentException(address, e);
        }
    }
}
