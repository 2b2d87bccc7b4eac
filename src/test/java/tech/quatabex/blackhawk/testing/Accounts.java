/*
 * Creates accounts at the ServerStandIn by calling the app's API directly, reading each
 * verification code from the server's outbox. signUp requests a code for the mail and signs up
 * with the PBKDF2 form of the password. bound builds on signUp, logging in at the server for a
 * token to bind a phone and optionally fill in the profile.
 */
package tech.quatabex.blackhawk.testing;

import com.jd.getwell.networks.JDApi;
import com.jd.getwell.networks.params.BindParams;
import com.jd.getwell.networks.params.CheckParams;
import com.jd.getwell.networks.params.SignUpParams;
import com.jd.getwell.networks.params.UpdateInfoParams;
import com.jd.getwell.utils.JDUtils;

import server.ServerStandIn;
import tech.quatabex.blackhawk.networks.JDNet;

/** Accounts made at the servers' stand-in through the app's own API, as its screens make them. */
public final class Accounts {

    private Accounts() {
    }

    /**
     * Returns the last six characters of the newest outbox message. An empty outbox throws
     * IndexOutOfBoundsException, and a message shorter than six characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String lastCode(ServerStandIn server) {
        String message = server.outbox.get(server.outbox.size() - 1);
        return message.substring(message.length() - 6);
    }

    /** Signed up by mail with the code. */
    public static void signUp(ServerStandIn server, String mail, String pwd) throws Exception {
        // The check request must come first, since the code is read from the outbox right after
        // it.
        JDNet.getDefaultJDNetClient().createApi().check(new CheckParams(mail, 2)).execute();
        SignUpParams params = new SignUpParams();
        params.username = mail;
        params.credential = JDUtils.createPBKDF2Pwd(pwd);
        params.captcha = lastCode(server);
        if (!JDNet.getDefaultJDNetClient().createApi().signUp(params).execute().body().success) {
            throw new AssertionError("sign-up refused");
        }
    }

    /** Signed up, a phone bound and, if asked, the profile completed. */
    public static void bound(ServerStandIn server, String mail, String pwd, String phone, boolean complete) throws Exception {
        signUp(server, mail, pwd);
        // Takes a token straight from the server's log-in and builds a client that carries it.
        JDApi api = JDNet.newJdNetClientBuilder(server.logIn(server.profile(mail)).get("token").getAsString(), "1.0").createApi();
        api.check(new CheckParams(phone, 1)).execute();
        BindParams bind = new BindParams();
        bind.username = phone;
        bind.captcha = lastCode(server);
        api.bind(bind).execute();
        if (complete) {
            UpdateInfoParams profile = new UpdateInfoParams();
            profile.nickName = "Runner";
            profile.birthday = "1990-3-7";
            profile.weight = 70f;
            profile.height = 178f;
            profile.sex = 1;
            api.updateInfo(profile).execute();
        }
        // Rebuilds the app's client with a null token, so requests after set-up carry no session.
        JDNet.newJdNetClientBuilder(null, "1.0");
    }
}
