/*
 * Logs a trainee in, opens the scanner from the drawer, and feeds it a QR code through CameraHost
 * so that the pairing screen opens with the coach's details. Pressing the pairing button then has
 * one of two outcomes. Either the trainee is bound to the coach on ServerStandIn and the screen
 * closes, or a failure is shown and the screen stays open. Camera permission is granted before
 * each test, and Host is started alongside the server.
 */
package tech.quatabex.blackhawk.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.quatabex.blackhawk.testing.Screens.next;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.until;

import android.Manifest;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.Accounts;
import tech.quatabex.blackhawk.testing.CameraHost;
import tech.quatabex.blackhawk.testing.Host;
import tech.quatabex.blackhawk.testing.Screens;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.PairingActivity;
import tech.quatabex.blackhawk.ui.ScanActivity;

/** The coach's code scanned from the main screen's drawer, and the pairing at the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoachPairingTest {

    /**
     * The trainee's account; pairing results are read from its server profile.
     */
    static final String MAIL = "trainee@mail.example";

    ServerStandIn server;

    @Before
    public void start() throws Exception {
        server = ServerStandIn.start();
        Host.start();
        // Granted before any screen asks, so the scanner starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop();
    }

    /** The pairing screen of the coach whose code the user scans from the drawer. */
    PairingActivity scan(String coachId) throws Exception {
        // Logs in anew on every call, so each test has its own trainee session.
        MainActivity main = Session.logIn(server, MAIL, "secret12");
        Session.openDrawer(main);
        press(main, R.string.act_menu_scan);
        ScanActivity scan = next(main, ScanActivity.class);
        // Surfaces are created on the scanner's window before a code can be shown to it.
        CameraHost.createSurfaces(scan.getWindow().getDecorView());
        // The coach id given here is the one the server is asked to bind; the nickname is what the
        // pairing screen is checked for below.
        CameraHost.showQrCode(scan.getWindow().getDecorView(),
                "{\"userId\":\"" + coachId + "\",\"nickName\":\"Coach Ana\",\"organizationName\":\"North Gym\"}");
        PairingActivity pairing = next(scan, PairingActivity.class);
        // Idling lets the pairing screen show the parsed nickname before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(pairing, "Coach Ana"));
        return pairing;
    }

    @Test
    public void confirmedPairingBindsTheUserToTheCoachAndCloses() throws Exception {
        // Signs up an actual coach account first, so its userId exists on the server.
        Accounts.signUp(server, "coach@mail.example", "coach123");
        String coachId = server.profile("coach@mail.example").get("userId").getAsString();
        PairingActivity pairing = scan(coachId);

        press(pairing, R.string.act_pairing_button);
        // The screen finishes only once the server accepts the pairing.
        until("the pairing", pairing::isFinishing);
        assertEquals(pairing.getString(R.string.pairing_success), Screens.toast());
        JsonArray employe = server.profile(MAIL).getAsJsonArray("employe");
        // The binding lands in the trainee's employe array with the coach's id first.
        assertEquals(coachId, employe.get(0).getAsString());
    }

    @Test
    public void pairingTheServerRefusesSaysSoAndStaysOpenToRetry() throws Exception {
        // An id that no account has, so the server refuses.
        PairingActivity pairing = scan("no-such-coach");

        press(pairing, R.string.act_pairing_button);
        until("the refusal", () -> pairing.getString(R.string.pairing_failed).equals(Screens.toast()));
        assertFalse(pairing.isFinishing());
        JsonObject user = server.profile(MAIL);
        // After the refusal the trainee's profile has no employe field at all.
        assertFalse(user.has("employe"));
    }
}
