/*
 * Tests SplashActivity's start. Its animation runs on a separate thread in real time, so each test
 * polls until the activity either requests permissions or starts another activity. With all four
 * permissions granted, the splash goes to LoginActivity and finishes. When the first permission is
 * refused, it shows a dialog and stays open.
 */
package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: the launcher's splash plays its animation, asks for the permissions, then routes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * With these four permissions granted, the first test sees no request and reaches
     * LoginActivity.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The animation renders on the GIF library's own thread in real time. */
    private static void playAnimation(ShadowActivity splash) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep plus 200 ms of looper time, which is at most
        // about 5 s of wall time and 20 s of main-looper time. The loop stops as soon as a
        // permission request or a started intent appears. If neither comes, the caller's next step
        // fails instead.
        for (int i = 0; i < 100 && splash.getLastRequestedPermission() == null
                && splash.peekNextStartedActivity() == null; i++) {
            // The real sleep lets the animation thread advance; idleFor then runs the main-looper
            // work it posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void grantedPermissionsWithoutStoredLoginOpenTheLoginScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        playAnimation(shadowOf(activity));

        // Nothing has stored a login in this environment, so the route chosen must be
        // LoginActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionShowsTheRefusalDialog() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        playAnimation(shadowOf(activity));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only slot 0 is denied. The other slots stay 0, which equals PERMISSION_GRANTED.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        // getLatestDialog gives null if no dialog was shown, so this would fail with an exception
        // rather than false.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
