/*
 * Logs a test user in through the real log-in screen and keeps a single main screen alive across
 * calls. loggedIn calls Accounts.bound with the server and the credentials. logInAgain then types
 * those credentials, presses the button and returns the intent that the log-in screen starts.
 * mainScreen builds the main screen from that intent after destroying the one kept from before.
 * The controller is static, so it outlives each test within one process.
 */
package tech.quatabex.blackhawk.testing;

import static tech.quatabex.blackhawk.testing.Accounts.bound;
import static tech.quatabex.blackhawk.testing.Screens.opened;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.type;

import android.support.v4.widget.DrawerLayout;
import android.content.Intent;
import android.view.Gravity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.LoginActivity;
import tech.quatabex.blackhawk.ui.MainActivity;

/** A user with a complete profile, logged in through the log-in screen, on the main screen. */
public final class Session {

    private Session() {
    }

    /**
     * Shared by every test in the process; it is replaced but never cleared.
     */
    private static ActivityController<MainActivity> main;

    public static MainActivity logIn(ServerStandIn server, String mail, String pwd) throws Exception {
        return mainScreen(loggedIn(server, mail, pwd));
    }

    /**
     * The main screen, one at a time as on a device, where it is singleTask: the one opened before in
     * this process, by this test or an earlier one, is closed first.
     */
    public static MainActivity mainScreen(Intent intent) {
        if (main != null) {
            // Takes the earlier screen through pause, stop and destroy in that order, so its
            // teardown runs before the new screen is created.
            main.pause().stop().destroy();
        }
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main.get();
    }

    /** The log-in itself: the intent of the main screen that it opens. */
    public static Intent loggedIn(ServerStandIn server, String mail, String pwd) throws Exception {
        bound(server, mail, pwd, "13800138000", true);
        return logInAgain(mail, pwd);
    }

    /** The log-in screen alone, for an account that the stand-in has: the intent of the main screen that it opens. */
    public static Intent logInAgain(String mail, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.string.act_hint_account, mail);
        type(login, R.string.act_hint_pwd, pwd);
        press(login, R.string.act_login_button);
        // Waits until the log-in screen starts MainActivity and takes that intent off the queue,
        // so a later opened call sees only newer starts.
        return opened(login, MainActivity.class);
    }

    /** The drawer button, then the drawer's slide, which Robolectric draws no frames for. */
    public static void openDrawer(MainActivity main) {
        // Clicks the button as a user would, and the following line opens the drawer without
        // animation so that it ends up open.
        main.findViewById(R.id.btn_drawer).performClick();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
    }
}
