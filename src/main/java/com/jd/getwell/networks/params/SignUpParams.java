package com.jd.getwell.networks.params;

import com.jd.getwell.beans.JDAccount;

/**
 * Sign-up request fields that are separate from LoginParams although they share its mapping.
 */
public class SignUpParams {

    public String username;
    public String credential;
    public int registerType;
    public String captcha;

    /**
     * This mirrors LoginParams.toJDAccount; registerType and captcha are not carried into the
     * account.
     */
    public JDAccount toJDAccount() {
        JDAccount user = new JDAccount();
        user.account = username;
        user.pwd = credential;
        return user;
    }

}
