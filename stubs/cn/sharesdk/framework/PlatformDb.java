package cn.sharesdk.framework;

/**
 * Stand-in for the ShareSDK PlatformDb: the authorisation and user data a platform keeps after a
 * sign-in. Nothing signs in in this build, so every field is null.
 */
public class PlatformDb {

    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getToken() {
        return null;
    }
}
