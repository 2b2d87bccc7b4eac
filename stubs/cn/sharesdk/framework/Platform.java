package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the ShareSDK Platform: one third-party sign-in platform. There is no sign-in
 * service in this build, so showUser answers PlatformActionListener.onError and stores no user.
 * Only when a test has set the account the service would return (setServiceUser) does showUser
 * sign in with it and call onComplete. Callbacks come on the calling thread.
 */
public class Platform {

    // Action code passed to the listener for showUser.
    private static final int ACTION_SHOW_USER = 1;

    private final String name;

    private final PlatformDb db = new PlatformDb();

    private PlatformActionListener listener;

    // The account the sign-in service would return; null unless a test sets one.
    private PlatformDb serviceUser;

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
        db.clear();
    }

    /**
     * Signs in and fetches the user; account is the user to show (null for the signed-in user).
     */
    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        if (serviceUser == null) {
            listener.onError(this, ACTION_SHOW_USER,
                    new IllegalStateException("No " + name + " sign-in service in this build"));
            return;
        }
        db.copyFrom(serviceUser);
        listener.onComplete(this, ACTION_SHOW_USER, db.toUserInfo());
    }

    /**
     * For tests: the account the sign-in service would return to the next showUser.
     */
    public void setServiceUser(String userId, String userName, String userIcon, String userGender, String token) {
        serviceUser = new PlatformDb(userId, userName, userIcon, userGender, token);
    }
}
