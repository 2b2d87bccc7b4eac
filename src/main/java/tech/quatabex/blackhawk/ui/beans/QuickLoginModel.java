/*
 * Holds the phone or email and the code typed on the quick-login screen, checks both, and turns
 * them into the parameters for the account-check and bind requests.
 */
package tech.quatabex.blackhawk.ui.beans;

import com.jd.getwell.networks.params.BindParams;
import com.jd.getwell.networks.params.CheckParams;
import com.jd.getwell.utils.JDUtils;
import com.wz.libs.core.utils.StringUtils;

/**
 * @Description: 快捷登录的数据模型
 */
public class QuickLoginModel {


    public String phone;
    public String code;
    public int time;

    /**
     * 检查账户是否有效
     */
    public boolean isAccountValid() {
        // The account passes if it has either form, so an email is accepted here as well as a
        // phone number.
        return JDUtils.isEmail(phone) || JDUtils.isPhone(phone);
    }


    /**
     * 检查PIN Code 是否有效
     */
    public boolean isPINCode() {
        // Accepts a code of 4 to 20 characters inclusive, so "123" fails and "1234" passes.
        return !StringUtils.isEmpty(code) && code.length() >= 4 && code.length() <= 20;
    }

    /**
     * 获取检查接口的参数
     */
    public CheckParams getCheckParams() {
        // The account type comes from the same string that is sent as the account.
        return new CheckParams(phone, JDUtils.getAccountType(phone));
    }


    /**
     * 获取绑定的数据参数
     */
    public BindParams getBindParams(){
        return new BindParams(phone,code);
    }
}
