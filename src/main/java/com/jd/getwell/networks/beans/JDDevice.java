package com.jd.getwell.networks.beans;

/**
 * 终端区分
 */
public enum JDDevice {
    /**
     * 网页
     */
    WEB,
    /**
     * 个人版－安卓
     */
    ANDROID_PRESONAL, //个人版Android

    IOS_PERSONAL, // 个人版IOS

    WEIXIN,

    ANDROID_WATCH,

    ANDROID, // 健身房Android

    IOS,  // 健身房iOS

    /**
     * 个人版－安卓，海外版
     */
    ANDROID_PERSONAL_OVERSEAS,

    /**
     * 健身房－安卓，海外版
     */
    ANDROID_FITNESS_OVERSEAS;
}
