/*
 * Request fields for a binding call that carries a username and a captcha.
 */
package com.jd.getwell.networks.params;

import com.jd.getwell.beans.JDAccount;

public class BindParams {
    public String username;
    public String captcha;
    public BindParams() {
    }

    public BindParams(String username, String captcha) {
        this.username = username;
        this.captcha = captcha;
    }

    /**
     * Only the username is copied; the captcha is dropped and pwd is set empty.
     */
    public JDAccount toJDAccount() {
        JDAccount user = new JDAccount();
        user.account = username;
        user.pwd = "";
        return user;
    }
}
