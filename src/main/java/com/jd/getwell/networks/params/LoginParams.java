/*
 * Login request fields, with a conversion into the app's JDAccount.
 */
package com.jd.getwell.networks.params;

import com.jd.getwell.beans.JDAccount;

public class LoginParams {
    public String username;
    public String credential;

    /**
     * username becomes account and credential becomes pwd, with no other field filled.
     */
    public JDAccount toJDAccount() {
        JDAccount user = new JDAccount();
        user.account = username;
        user.pwd = credential;
        return user;
    }

    public LoginParams() {
    }

    public LoginParams(String username, String credential) {
        this.username = username;
        this.credential = credential;
    }
}
