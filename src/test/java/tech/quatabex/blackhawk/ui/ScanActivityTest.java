/*
 * Tests ScanActivity under Robolectric by starting it, giving its views camera surfaces through
 * CameraHost, and feeding QR payloads through the same host. Each outcome is read from the
 * activity's shadow: the queue of started intents, the latest toast, and view visibility. Camera
 * permission state is held by the shadow application and package manager, so each test grants or
 * refuses it before the step that depends on it. The main looper is idled after steps whose
 * effects must have run before the assertions.
 */
package tech.quatabex.blackhawk.ui;

import static tech.quatabex.blackhawk.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.CameraHost;

/** The coach scan: the camera's frames are decoded, and a coach's code opens the pairing screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * A coach payload as JSON with userId, nickName and organizationName. The pairing test expects
     * its nickName in tv_name. The second rejected payload in the next test has a nickName but no
     * userId.
     */
    static final String COACH = "{\"userId\":\"c-17\",\"nickName\":\"Coach Ana\",\"organizationName\":\"North Gym\"}";

    /**
     * setup() runs the activity from create through resume. Surfaces are created only afterwards,
     * on the decor view, because the views CameraHost works on exist only once the layout is
     * inflated.
     */
    static ScanActivity startScan() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        CameraHost.createSurfaces(scan.getWindow().getDecorView());
        return scan;
    }

    static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void coachCodeOpensPairingWithTheCoach() throws Exception {
        // The permission is granted before start, so the activity can open the camera without
        // asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = startScan();
        assertTrue(shadowOf(CameraHost.openCamera(root(scan))).isPreviewing());

        CameraHost.showQrCode(root(scan), COACH);

        // getNextStartedActivity also removes the intent from the queue. That same intent then
        // builds the pairing screen, so its extras must carry the coach.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(PairingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        PairingActivity pairing = Robolectric.buildActivity(PairingActivity.class, next).setup().get();
        // Idle so that work posted by the pairing screen has run before tv_name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Coach Ana", ((TextView) pairing.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void codeThatIsNotACoachShowsTheMessageAndScanningGoesOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = startScan();
        String message = scan.getString(R.string.scan_invalid_code);

        // Two rejected codes, a plain URL and JSON lacking userId. Each must toast the
        // invalid-code message, start nothing and leave the scan open. peekNextStartedActivity
        // does not consume, so a stray intent would fail here.
        for (String code : new String[]{"https://example.org/hello", "{\"nickName\":\"no id\"}"}) {
            CameraHost.showQrCode(root(scan), code);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(message, toastText());
            assertNull(shadowOf(scan).peekNextStartedActivity());
            assertFalse(scan.isFinishing());
        }

        // After two rejections the same activity still accepts a coach code, which shows that
        // decoding goes on.
        CameraHost.showQrCode(root(scan), COACH);
        assertEquals(PairingActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Answers the last permission request as denied, after checking that the camera was its first
     * permission. Only one result slot is given.
     */
    static void refuse(ScanActivity scan) {
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Idle so the overlay update made on refusal has run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedCameraShowsTheOverlayUntilGranted() {
        // No permission is granted here, so starting the scan requests the camera.
        ScanActivity scan = startScan();
        // With rationale true, the refusal counts as a first refusal, so the overlay's button must
        // ask again rather than open settings.
        shadowOf(scan.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        refuse(scan);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tv_not_per).getVisibility());
        // While the overlay shows, openCamera finds no opened camera under the root and gives
        // null.
        assertNull(CameraHost.openCamera(root(scan)));

        // Refused once: the overlay's button asks again.
        ShadowActivity.PermissionsRequest first = shadowOf(scan).getLastRequestedPermission();
        // find takes a Button under the decor view; the test expects it to be the overlay's.
        find(root(scan), android.widget.Button.class).performClick();
        // A different request object shows that the click asked again.
        assertNotSame(first, shadowOf(scan).getLastRequestedPermission());
        // Rationale false after a refusal is how Android reports that the user chose not to be
        // asked again.
        shadowOf(scan.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        refuse(scan);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tv_not_per).getVisibility());

        // Refused for good (the system asks no more): the button opens the app's settings.
        find(root(scan), android.widget.Button.class).performClick();
        // Settings is opened for a result, so the return is delivered through onActivityResult.
        ShadowActivity.IntentForResult settings = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted just before the result arrives. RESULT_CANCELED is what the
        // activity gets back from settings, so the result code cannot be what hides the overlay.
        shadowOf(scan).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, scan.findViewById(R.id.tv_not_per).getVisibility());
        // Surfaces are created again before openCamera, which must now find a camera.
        CameraHost.createSurfaces(root(scan));
        assertNotNull(CameraHost.openCamera(root(scan)));
    }

    /**
     * The text is read through the first TextView of the latest toast's view. This throws if no
     * toast has been shown.
     */
    static String toastText() {
        return find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString();
    }
}
