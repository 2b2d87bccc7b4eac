package com.jd.getwell.networks.params;

/**
 * Request fields for a captcha send: a username and two int codes, registerType and type.
 */
public class SendCaptchaParams {
    public String username;
    public int registerType;
    public int type;

    public SendCaptchaParams() {
    }

    public SendCaptchaParams(String username, int registerType, int type) {
        this.username = username;
        this.registerType = registerType;
        this.type = type;

    }
}
