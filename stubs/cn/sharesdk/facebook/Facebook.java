package cn.sharesdk.facebook;

/**
 * Stand-in for the ShareSDK Facebook platform: only its name, which ShareSDK.getPlatform takes.
 */
public class Facebook {

    public static final String NAME = "Facebook";
}
