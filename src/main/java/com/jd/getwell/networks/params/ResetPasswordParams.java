package com.jd.getwell.networks.params;

/**
 * Extends the login fields with a registerType and a captcha.
 */
public class ResetPasswordParams extends LoginParams {
    public int registerType;
    public String captcha;

    public ResetPasswordParams() {
    }

    /**
     * The inherited username and credential are assigned directly; the implicit no-argument super
     * constructor runs first.
     */
    public ResetPasswordParams(String username, String credential, int registerType, String captcha) {
        this.username = username;
        this.credential = credential;
        this.registerType = registerType;
        this.captcha = captcha;

    }

}
