package cn.sharesdk.twitter;

/**
 * Stand-in for the ShareSDK Twitter platform: only its name, which ShareSDK.getPlatform takes.
 */
public class Twitter {

    public static final String NAME = "Twitter";
}
