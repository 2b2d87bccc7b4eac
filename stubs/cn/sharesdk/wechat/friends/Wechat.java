package cn.sharesdk.wechat.friends;

/**
 * Stand-in for the ShareSDK WeChat platform: only its name, which ShareSDK.getPlatform takes.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
