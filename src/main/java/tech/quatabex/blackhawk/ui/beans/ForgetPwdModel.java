/*
 * Collects the account, verification code and new password for a password reset, validates each,
 * and builds the send-code and reset requests. The account is checked as an email when
 * isUsLanguage is set and as a phone number otherwise.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.text.TextUtils;

import com.jd.getwell.networks.params.ResetPasswordParams;
import com.jd.getwell.networks.params.SendCaptchaParams;
import com.jd.getwell.utils.JDUtils;
import com.wz.libs.core.utils.StringUtils;

import tech.quatabex.blackhawk.utils.NumberUtils;

public class ForgetPwdModel {

    boolean isUsLanguage;
    public String email;
    public String code;
    public String pwd;
    final int type = 1;
    int registerType = 2;

    public ForgetPwdModel(boolean isUsLanguage) {
        this.isUsLanguage = isUsLanguage;
    }

    public boolean isEmailValid() {
        if (StringUtils.isEmpty(email)) return false;

        return isUsLanguage ? StringUtils.isEmail(email) : JDUtils.isPhone(email);
    }

    public boolean isCodeValid() {
        if (TextUtils.isEmpty(code)) return false;
        // The trimmed code must be longer than four characters, so "12345" passes and " 1234 "
        // fails.
        return code.trim().length() > 4;
    }

    public boolean isPwdValid() {
        return NumberUtils.isJDPwd(pwd);
    }

    public SendCaptchaParams toSendCaptchaParams() {
        // registerType is recomputed from the account on every call, replacing its initial 2,
        // while type is always 1.
        registerType = JDUtils.getAccountType(email);
        return new SendCaptchaParams(email, registerType, type);
    }

    public ResetPasswordParams toResetPasswordParams() {
        registerType = JDUtils.getAccountType(email);
        return new ResetPasswordParams(email, JDUtils.createPBKDF2Pwd(pwd), registerType, code);
    }

}
