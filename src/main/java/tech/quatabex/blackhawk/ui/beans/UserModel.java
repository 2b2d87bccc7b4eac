/*
 * Wraps a UserBean copied field by field and adds the language flag and the three password form
 * fields. It formats weight, height and birthday for display, validates a password change, and
 * builds the profile-update, password-change and AboutYouModel objects.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.text.TextUtils;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.ChangePasswordParams;
import com.jd.getwell.networks.params.UpdateInfoParams;
import com.jd.getwell.utils.JDUtils;

import tech.quatabex.blackhawk.utils.NumberUtils;

/**
 * @Description: 用户的数据模型
 */
public class UserModel extends UserBean {


    boolean isUsLanguage;


    /**
     * Only the listed fields are copied; any other UserBean field keeps its default value.
     */
    public UserModel(UserBean from, boolean isUsLanguage) {

        userId = from.userId;
        token = from.token;
        nickName = from.nickName;
        age = from.age;
        sex = from.sex;
        weight = from.weight;
        height = from.height;
        birthday = from.birthday;
        avatar = from.avatar;
        employe = from.employe;
        registerType = from.registerType;
        isComplete = from.isComplete;
        membership = from.membership;
        type = from.type;

        this.isUsLanguage = isUsLanguage;
    }

    /**
     * 单位为EN
     */
    boolean isUnitEn() {
        // A type of 1 selects the EN formats; every other value falls through to the US formats.
        return type == 1;
    }

    /**
     * 获取重量 包括单位
     */
    public String getWeightAndUnit() {
        if (isUnitEn()) {
            return NumberUtils.toENWeightFormat(weight);
        }
        return NumberUtils.toUSWeightFormat(weight);
    }


    /**
     * 获取身高 包括单位
     */
    public String getHeightAndUnit() {
        if (isUnitEn()) {
            return NumberUtils.toENHeightFormat(height);
        }
        return NumberUtils.toUSHeightFormat(height);
    }


    /**
     * 获取出生日期
     */
    public String getBirthdayFormat() {
        // The birthday is split on "-" as year, month, day. For "1990-05-12", US language gives
        // "12-05-1990" and the others keep "1990-05-12"; fewer than three parts give "", and extra
        // parts are ignored.
        if (TextUtils.isEmpty(birthday)) return "";
        String[] dateTime = birthday.split("-");
        if (dateTime.length < 3) return "";
        String year = dateTime[0];
        String month = dateTime[1];
        String day = dateTime[2];
        if (isUsLanguage) {
            return day + "-" + month + "-" + year;
        }
        return year + "-" + month + "-" + day;
    }


    /**
     * 是否所有的密码均不为空且符合要求
     */
    public boolean isAllPwd() {
        // All three passwords must be non-empty. The current one is checked with isOldPwd, the new
        // one and its confirmation with isPwd, and the new one and confirmation must be equal.
        if (TextUtils.isEmpty(currentPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confimPwd)) {
            return false;
        }


        //校验密码是否符合要求
        if (JDUtils.isOldPwd(currentPwd) && JDUtils.isPwd(newPwd) && JDUtils.isPwd(confimPwd) && newPwd.equals(confimPwd)) {
            return true;
        }

        return false;
    }


    /**
     * 返回更新个人信息接口的参数对象
     */
    @Override
    public UpdateInfoParams toUpdateInfoParams() {
        // Only profile fields are sent; userId and token are not included.
        UpdateInfoParams params = new UpdateInfoParams();
        params.type = type;
        params.weight = weight;
        params.height = height;
        params.sex = sex;
        params.birthday = birthday;
        params.avatar = avatar;
        params.nickName = nickName;
        return params;
    }


    public AboutYouModel toAboutYouModel() {
        AboutYouModel aboutYouModel = new AboutYouModel(this);
        return aboutYouModel;
    }


    public ChangePasswordParams toChangePasswordParams() {
        // Both passwords go through createPBKDF2Pwd; the confirmation is not sent.
        return new ChangePasswordParams(JDUtils.createPBKDF2Pwd(currentPwd), JDUtils.createPBKDF2Pwd(newPwd));
    }


    public String currentPwd;

    public String newPwd;

    public String confimPwd;

}
