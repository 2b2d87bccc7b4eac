package com.jd.getwell.beans;

import android.text.TextUtils;

import com.jd.getwell.networks.params.LoginParams;

/**
 * 云账号
 */

public class JDAccount {
    /**
     * True for a null or empty account.
     */
    public boolean isNull(){
        return TextUtils.isEmpty(account);
    }

    public String account;
    // secret password
    public String pwd;

    /**
     * return a default nick name;
     * @return the nick name, or an empty string when no account is set
     */
    public String getDefaultNickName(){
        // Stays empty when no account is set.
        String result = "";
        if(isNull()){
            return result;
        }else{
            // random falls in the range 1 to just under 10.
            double random = (Math.random() * 9 + 1);
            int res = (int)random * 1000;
            result = "Oxyfit_"+res;
            return result;
        }

    }

    public LoginParams toLoginParams(){
        return new LoginParams(account,pwd);
    }

}
