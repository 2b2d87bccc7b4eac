package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the ShareSDK PlatformDb: the authorisation and user data a platform keeps after a
 * sign-in. Every field is null until then. Gender is "0" for male and "1" for female.
 */
public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;
    private String token;

    PlatformDb() {
    }

    PlatformDb(String userId, String userName, String userIcon, String userGender, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getToken() {
        return token;
    }

    void copyFrom(PlatformDb other) {
        userId = other.userId;
        userName = other.userName;
        userIcon = other.userIcon;
        userGender = other.userGender;
        token = other.token;
    }

    void clear() {
        copyFrom(new PlatformDb());
    }

    /**
     * The user fields as the platform's user-info answer.
     */
    HashMap<String, Object> toUserInfo() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("id", userId);
        info.put("nickname", userName);
        info.put("icon", userIcon);
        info.put("gender", userGender);
        return info;
    }
}
