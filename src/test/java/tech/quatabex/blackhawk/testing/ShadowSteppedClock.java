package tech.quatabex.blackhawk.testing;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock jumps forward when any thread sleeps, so the training's 1 Hz timer thread
 * would run its seconds as fast as it can. With this shadow a thread other than the main one
 * sleeps until the test has moved the clock on (idleFor), so the training counts the seconds the
 * test lets pass, as on a device.
 */
@Implements(SystemClock.class)
public class ShadowSteppedClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long until = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < until) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
