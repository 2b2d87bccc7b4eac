/*
 * Drives the account screens through Robolectric the way a user would. It types into fields found
 * by their hint strings, presses buttons by their labels, and follows each started activity with
 * next or opened. A ServerStandIn is started before every test and stopped after it, so each test
 * begins with an empty server, reads sent codes from its outbox and reads stored accounts from its
 * profiles. Tests seed accounts through the Accounts helpers and wait for asynchronous answers
 * with until. They then check both the screen reached and what the server and SpsUtils hold.
 */
package tech.quatabex.blackhawk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.quatabex.blackhawk.testing.Accounts.bound;
import static tech.quatabex.blackhawk.testing.Accounts.lastCode;
import static tech.quatabex.blackhawk.testing.Accounts.signUp;
import static tech.quatabex.blackhawk.testing.Screens.next;
import static tech.quatabex.blackhawk.testing.Screens.opened;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.toast;
import static tech.quatabex.blackhawk.testing.Screens.type;
import static tech.quatabex.blackhawk.testing.Screens.until;

import com.jd.getwell.networks.JDNetClient;
import com.jd.getwell.networks.beans.JDDevice;
import com.jd.getwell.networks.params.LoginParams;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.JDUtils;
import com.wz.libs.views.widget.RulerView;
import com.jd.getwell.utils.SpsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.ForgetPwdActivity;
import tech.quatabex.blackhawk.ui.LoginActivity;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.SignUpActivity;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.VerificationActivity;
import tech.quatabex.blackhawk.ui.dialog.ReLoginDialog;

/** The account jobs from the log-in screen, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Mail account that most tests log in with; the server's profiles are looked up by it.
     */
    static final String MAIL = "runner@mail.example";
    static final String PHONE = "13800138000";

    /**
     * Set fresh for each test by startServer; tests read its outbox and profiles.
     */
    ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop();
    }

    /**
     * Opens a new log-in screen on each call, fills account and password by their hints and
     * presses log in. It waits for nothing, so callers wait for the result through next, opened or
     * until on the returned activity.
     */
    LoginActivity logIn(String account, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.string.act_hint_account, account);
        type(login, R.string.act_hint_pwd, pwd);
        press(login, R.string.act_login_button);
        return login;
    }

    @Test
    public void signUpWithTheMailedCodeLeadsToTheProfileAndTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(login, R.string.act_login_sign_up);
        SignUpActivity signUp = next(login, SignUpActivity.class);

        type(signUp, R.string.act_hint_account, MAIL);
        press(signUp, R.string.get_code);
        // The code is sent asynchronously, so the test waits until the outbox holds an entry;
        // lastCode then reads the code from it.
        until("the code", () -> !server.outbox.isEmpty());
        type(signUp, R.string.act_hint_code, lastCode(server));
        type(signUp, R.string.act_hint_pwd, "secret12");
        press(signUp, R.string.act_sign_up_agree);
        press(signUp, R.string.act_sign_up_button);

        AboutYouActivity aboutYou = next(signUp, AboutYouActivity.class);
        type(aboutYou, R.string.act_hint_nickname, "Runner");
        press(aboutYou, R.string.act_about_you_go);
        opened(aboutYou, MainActivity.class);
        // Checks both copies of the nickname: the one SpsUtils keeps on the device and the one the
        // server stored for MAIL.
        assertEquals("Runner", SpsUtils.getUserInfo(aboutYou).nickName);
        assertEquals("Runner", server.profile(MAIL).get("nickName").getAsString());
    }

    @Test
    public void logInOfAnUnboundAccountBindsAPhoneByCodeThenAsksForTheProfile() throws Exception {
        // Seeds the account on the server directly; no phone is bound yet, so the log-in below
        // leads to verification.
        signUp(server, MAIL, "secret12");
        LoginActivity login = logIn(MAIL, "secret12");

        VerificationActivity verification = next(login, VerificationActivity.class);
        type(verification, R.string.act_hint_phone, PHONE);
        press(verification, R.string.get_code);
        // The outbox may already hold earlier entries, so the wait is for the newest one to be
        // addressed to PHONE rather than for any entry.
        until("the code", () -> server.outbox.get(server.outbox.size() - 1).startsWith("to " + PHONE));
        type(verification, R.string.act_hint_code, lastCode(server));
        press(verification, R.string.act_verification_confirm);

        opened(verification, AboutYouActivity.class);
        // Binding is checked on the server side: the bind flag and the stored phone number.
        assertTrue(server.profile(MAIL).get("bind").getAsBoolean());
        assertEquals(PHONE, server.profile(MAIL).get("phone").getAsString());
        // After the log-in, the token SpsUtils stores on its own must match the one inside the
        // saved user.
        assertEquals(SpsUtils.getToken(login), SpsUtils.getUserInfo(login).token);
    }

    @Test
    public void logInWithANamedProfileThatHasNoWeightYetAsksForTheProfile() throws Exception {
        // Seeds an account already bound to PHONE; adding only a nickname leaves the weight unset,
        // and that alone must still send log-in to the profile screen.
        bound(server, MAIL, "secret12", PHONE, false);
        server.profile(MAIL).addProperty("nickName", "Runner");

        next(logIn(MAIL, "secret12"), AboutYouActivity.class);
    }

    @Test
    public void thirdPartyLogInMakesThePlatformsUserAndAsksToBindAPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The third-party button needs no typed input; the server makes the platform's user by
        // itself.
        press(login, R.string.act_oauth_facebook);

        opened(login, VerificationActivity.class);
        // The server keys this profile by the account with a two-character prefix; substring(2)
        // strips that prefix so only the platform's user name is compared.
        assertEquals("facebook-user", server.profile("5:facebook-user").get("account").getAsString().substring(2));
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() throws Exception {
        signUp(server, MAIL, "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(login, R.string.act_login_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);

        type(forget, R.string.act_hint_account, MAIL);
        press(forget, R.string.get_code);
        // The wait is for the second outbox entry, so exactly one entry is expected before this
        // request; the new one carries the reset code.
        until("the code", () -> server.outbox.size() == 2);
        type(forget, R.string.act_hint_code, lastCode(server));
        type(forget, R.string.act_hint_new_pwd, "newpass34");
        press(forget, R.string.act_forget_confirm);
        // The screen finishes only once the reset is accepted, and only then is the new password
        // tried.
        until("the reset", forget::isFinishing);

        // The new password reaches verification, since the seeded account has no phone bound.
        opened(logIn(MAIL, "newpass34"), VerificationActivity.class);
    }

    @Test
    public void wrongInputShowsTheCodesMessages() throws Exception {
        // An empty password fails the screen's own check before any request, so the toast is
        // already there and needs no wait.
        LoginActivity login = logIn(MAIL, "");
        assertEquals(login.getString(R.string.input_hit), toast());
        // An account that is not a valid mail address gets input_error, again without a request.
        logIn("runner-at-mail", "secret12");
        assertEquals(login.getString(R.string.input_error), toast());
        // A well-formed but unknown account does reach the server, so the test waits for the
        // message it sends back.
        logIn(MAIL, "secret12");
        until("the answer", () -> "The account does not exist".equals(toast()));

        signUp(server, MAIL, "secret12");
        VerificationActivity verification = next(logIn(MAIL, "secret12"), VerificationActivity.class);
        type(verification, R.string.act_hint_phone, PHONE);
        press(verification, R.string.get_code);
        // Waits for the second outbox entry, the code requested just above.
        until("the code", () -> server.outbox.size() == 2);
        // Picks a code certain to differ from the one sent: if the real code is "000000" it types
        // "111111", otherwise "000000".
        type(verification, R.string.act_hint_code, "000000".equals(lastCode(server)) ? "111111" : "000000");
        press(verification, R.string.act_verification_confirm);
        until("the answer", () -> "Wrong or expired verification code".equals(toast()));
    }

    @Test
    public void aRefusedTokenOffersToLogInAgainAndTheCallIsSentAgain() throws Exception {
        bound(server, MAIL, "secret12", PHONE, false);
        AboutYouActivity aboutYou = next(logIn(MAIL, "secret12"), AboutYouActivity.class);

        // Logs the same account in again through a separate JDNetClient outside the app; the app's
        // own token is expected to be refused on its next call.
        LoginParams elsewhere = new LoginParams(MAIL, JDUtils.createPBKDF2Pwd("secret12"));
        new JDNetClient.Builder().setJdDevice(JDDevice.ANDROID).build().createApi().login(elsewhere).execute();
        type(aboutYou, R.string.act_hint_nickname, "Runner");
        // This press sends the profile with the old token, which brings up the re-login dialog.
        press(aboutYou, R.string.act_about_you_go);
        until("the re-login dialog", () -> ShadowDialog.getLatestDialog() instanceof ReLoginDialog
                && ShadowDialog.getLatestDialog().isShowing());

        // Pressing the dialog's button logs in again; the test then waits until the resent profile
        // call has stored the nickname.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        until("the profile sent again", () -> server.profile(MAIL).has("nickName"));
    }

    @Test
    public void theImperialRulerGivesBackTheWeightThatItShows() throws Exception {
        // The model starts at weight 70 and height 178, and AboutYouActivity is opened straight
        // with it instead of through log-in.
        UserBean user = new UserBean();
        user.weight = 70f;
        user.height = 178f;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AboutYouActivity.open(login, new AboutYouModel(user), true);
        AboutYouActivity aboutYou = next(login, AboutYouActivity.class);
        // Switches the ruler to imperial units before the drag.
        aboutYou.findViewById(R.id.rb_us).performClick();

        // the user drags the pound scale one pound on: its 16 ticks
        RulerView ruler = aboutYou.findViewById(R.id.rv_weight);
        // The view's private tick spacing is read so that the drag covers exactly 16 ticks
        // whatever the screen density.
        float tick = ReflectionHelpers.getField(ruler, "mTickSpacing");
        long time = SystemClock.uptimeMillis();
        // Down, move and up come one second apart; the pointer moves left by 16 spacings from x
        // 500, which advances the scale.
        ruler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, 500 - 16 * tick, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(time, time + 2000, MotionEvent.ACTION_UP, 500 - 16 * tick, 10, 0));

        // One pound is 0.4536 kg, so the model that held 70 must read back about 70.45; the 0.05
        // tolerance covers where the ruler settles.
        assertEquals(70 + 0.4536, aboutYou.getViewDataBinding().getModel().weight, 0.05);
    }
}
