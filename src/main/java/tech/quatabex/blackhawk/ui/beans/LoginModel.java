/*
 * Holds a login account and password, checks them, and builds the login request with the password
 * passed through JDUtils.createPBKDF2Pwd instead of sent as typed.
 */
package tech.quatabex.blackhawk.ui.beans;

import com.jd.getwell.networks.params.LoginParams;
import com.jd.getwell.utils.JDUtils;
import com.wz.libs.core.utils.StringUtils;

public class LoginModel {
    boolean isUsLanguage;
    public String account;
    public String pwd;

    public LoginModel(boolean isUsLanguage) {
        this.isUsLanguage = isUsLanguage;
    }

    public LoginModel(boolean isUsLanguage, String account, String pwd) {
        this.isUsLanguage = isUsLanguage;
        this.account = account;
        this.pwd = pwd;
    }

    /**
     * Accepts either an email or a phone number, whatever the language flag.
     */
    public boolean isAccountValid() {
        return JDUtils.isEmail(account) || JDUtils.isPhone(account);
    }

    public boolean isPwdValid() {
        if (StringUtils.isEmpty(pwd)) {
            return false;
        }
        // The length must be 6 to 20 inclusive, so five characters fail.
        return pwd.length() <= 20 && pwd.length() >= 6;

    }

    public LoginParams toLoginParams() {
        LoginParams params = new LoginParams();
        params.credential = JDUtils.createPBKDF2Pwd(pwd);
        params.username = account;
        return params;
    }
    
}
