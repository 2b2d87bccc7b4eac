package cn.sharesdk.framework;

import java.util.UUID;

/**
 * Stand-in for the ShareSDK PlatformDb: the authorisation and user data a platform keeps after a
 * sign-in. Each platform has one plain user, made from the platform's name, and a new token at
 * each sign-in; before a sign-in every field is null.
 */
public class PlatformDb {

    private String userId;
    private String userName;
    private String gender;
    private String token;

    PlatformDb() {
    }

    /** Gender "0" is a man, as the app reads it. */
    void signIn(String platform) {
        userId = platform.toLowerCase() + "-user";
        userName = platform + " user";
        gender = "0";
        token = UUID.randomUUID().toString();
    }

    void signOut() {
        userId = null;
        userName = null;
        gender = null;
        token = null;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        // Always null here; the library gives the avatar URL the platform returned at sign-in.
        return null;
    }

    public String getUserGender() {
        return gender;
    }

    public String getToken() {
        return token;
    }
}
