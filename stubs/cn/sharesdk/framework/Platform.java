package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the ShareSDK Platform: one third-party sign-in platform. Sign-in is a service that
 * can't be had here, so showUser signs in this platform's one plain user (PlatformDb) and answers
 * PlatformActionListener.onComplete. Callbacks come on the calling thread.
 */
public class Platform {

    // Action code passed to the listener for showUser.
    private static final int ACTION_SHOW_USER = 1;

    private final String name;

    private final PlatformDb db = new PlatformDb();

    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * No app of the platform is installed here.
     */
    public boolean isClientValid() {
        return false;
    }

    /**
     * Single sign-on goes through the platform's app; with none here the setting changes nothing.
     */
    public void SSOSetting(boolean disabled) {
    }

    /**
     * True while a signed-in token is stored.
     */
    public boolean isAuthValid() {
        String token = db.getToken();
        return token != null && !token.isEmpty();
    }

    /**
     * Forgets the stored authorisation and user data.
     */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored, as no web sign-in cookies exist here; the library clears them
        // when it is true.
        db.signOut();
    }

    /**
     * Signs in and fetches the user (account: the user to show, null for the signed-in user): the
     * listener gets the platform's user.
     */
    public void showUser(String account) {
        db.signIn(name);
        if (listener == null) {
            return;
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", db.getUserId());
        user.put("name", db.getUserName());
        user.put("gender", db.getUserGender());
        listener.onComplete(this, ACTION_SHOW_USER, user);
    }
}
