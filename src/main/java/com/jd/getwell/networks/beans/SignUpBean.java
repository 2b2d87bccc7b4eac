package com.jd.getwell.networks.beans;

/**
 * Sign-up result. registerType is the text name of a terminal type.
 */
public class SignUpBean {
    public String userId;

    //终端注册类型 WEB,ANDROID_PRESONAL, IOS_PERSONAL, WEIXIN, ANDROIDWATCH, ANDROID, IOS,//健身房 iPad, iPhone; 私教： 小米， 华为。；
    public String registerType;

    public String token;
}
