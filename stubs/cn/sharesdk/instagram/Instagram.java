package cn.sharesdk.instagram;

/**
 * Stand-in for the ShareSDK Instagram platform: only its name, which ShareSDK.getPlatform takes.
 */
public class Instagram {

    public static final String NAME = "Instagram";
}
