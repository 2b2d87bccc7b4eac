package tech.quatabex.blackhawk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.quatabex.blackhawk.testing.Screens.next;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.type;
import static tech.quatabex.blackhawk.testing.Screens.until;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.LoginActivity;
import tech.quatabex.blackhawk.ui.SignUpActivity;

/** The account jobs from the log-in screen, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop();
    }

    String lastCode() {
        String message = server.outbox.get(server.outbox.size() - 1);
        return message.substring(message.length() - 6);
    }

    @Test
    public void signUpWithTheMailedCodeLeadsToTheProfile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(login, R.string.act_login_sign_up);
        SignUpActivity signUp = next(login, SignUpActivity.class);

        type(signUp, R.string.act_hint_account, "runner@mail.example");
        press(signUp, R.string.get_code);
        until("the code", () -> !server.outbox.isEmpty());
        type(signUp, R.string.act_hint_code, lastCode());
        type(signUp, R.string.act_hint_pwd, "secret12");
        press(signUp, R.string.act_sign_up_agree);
        press(signUp, R.string.act_sign_up_button);

        AboutYouActivity aboutYou = next(signUp, AboutYouActivity.class);
        assertTrue(server.outbox.get(0).startsWith("to runner@mail.example"));
    }
}
