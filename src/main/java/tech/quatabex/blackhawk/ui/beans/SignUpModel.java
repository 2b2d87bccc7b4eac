/*
 * Extends the login model with a PIN code and an agreement flag, checks the account, password and
 * PIN under sign-up rules, and converts the data into the parameters for the account-check,
 * sign-up and newer sign-up requests.
 */
package tech.quatabex.blackhawk.ui.beans;

import com.jd.getwell.networks.params.CheckParams;
import com.jd.getwell.networks.params.NewSignUpParams;
import com.jd.getwell.networks.params.SignUpParams;
import com.jd.getwell.utils.JDUtils;

/**
 * @Description: 注册的数据模型
 */
public class SignUpModel extends LoginModel {


    /**
     * PIN Code
     */
    public String pinCode;


    public boolean isAgreement;


    public SignUpModel(boolean isUsLanguage) {
        super(isUsLanguage);
    }


    /**
     * 检查账户是否有效
     */
    @Override
    public boolean isAccountValid() {
        // The language flag picks one accepted form: an email for US, a phone number otherwise, so
        // the other form is rejected.
        return isUsLanguage ? JDUtils.isEmail(account) : JDUtils.isPhone(account);
    }


    /**
     * 检查密码是否有效
     */
    @Override
    public boolean isPwdValid() {
        return JDUtils.isPwd(pwd);
    }


    /**
     * 检查PIN Code 是否有效
     */
    public boolean isPINCodeValid() {
        // Null is rejected before the length is read; the range is 4 to 20 characters inclusive.
        return pinCode != null && pinCode.length() >= 4 && pinCode.length() <= 20;
    }


    /**
     * 将当前的对象转化未新的注册接口对应的参数模型
     */
    public NewSignUpParams toNewSignUpParams() {
        // Unlike toSignUpParams, this sends no PIN code and no registration type.
        NewSignUpParams params = new NewSignUpParams();
        params.username = account;
        // The password is sent as the output of JDUtils.createPBKDF2Pwd rather than as typed.
        params.credential = JDUtils.createPBKDF2Pwd(pwd);
        return params;
    }


    /**
     * 将当前的对象转化为注册接口对应的参数模型
     */
    public SignUpParams toSignUpParams() {
        // The registration type is derived from the account string itself.
        int type = JDUtils.getAccountType(account);
        SignUpParams params = new SignUpParams();
        params.username = account;
        params.credential = JDUtils.createPBKDF2Pwd(pwd);
        params.registerType = type;
        params.captcha = pinCode;
        return params;
    }

    /**
     * 将当前的对象转化为检查接口对应的参数模型
     */
    public CheckParams toCheckParams() {
        int type = JDUtils.getAccountType(account);
        return new CheckParams(account, type);
    }
}
