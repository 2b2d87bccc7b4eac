package cn.sharesdk.framework;

/**
 * Stand-in for the ShareSDK Platform: one third-party sign-in platform. There is no sign-in
 * service in this build, so showUser answers PlatformActionListener.onError and stores no user.
 * Callbacks come on the calling thread.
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
     * Forgets the stored authorisation and user data; nothing is stored here.
     */
    public void removeAccount(boolean removeCookie) {
    }

    /**
     * Would sign in and fetch the user (account: the user to show, null for the signed-in user);
     * with no sign-in service the listener gets onError.
     */
    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        listener.onError(this, ACTION_SHOW_USER,
                new IllegalStateException("No " + name + " sign-in service in this build"));
    }
}
