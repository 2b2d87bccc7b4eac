package cn.sharesdk.google;

/**
 * Stand-in for the ShareSDK Google+ platform: only its name, which ShareSDK.getPlatform takes.
 */
public class GooglePlus {

    public static final String NAME = "GooglePlus";
}
