package cn.sharesdk.framework;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stand-in for the ShareSDK entry point: hands out one Platform per platform name. It reaches no
 * sign-in service (see Platform).
 */
public class ShareSDK {

    private static final List<String> NAMES = Arrays.asList(
            Facebook.NAME, Twitter.NAME, GooglePlus.NAME, Instagram.NAME, QQ.NAME, Wechat.NAME);

    private static final Map<String, Platform> platforms = new HashMap<>();

    /**
     * The same Platform for the same name; null for a name that is not one of the platforms.
     */
    public static synchronized Platform getPlatform(String name) {
        if (!NAMES.contains(name)) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * The activity the sign-in pages would open over; no pages open here.
     */
    public static void setActivity(Activity activity) {
    }
}
