/*
 * Copies a binding candidate's user id, avatar, nickname and organization from a CoachBindingBean.
 * The model is valid only with a non-empty userId, and that id is sent as learnerId in the bind
 * request.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.text.TextUtils;

import com.jd.getwell.networks.params.BindUserParams;

import tech.quatabex.blackhawk.bean.CoachBindingBean;

public class PairingModel extends CoachBindingBean {

    public PairingModel() {
        super();
    }

    public PairingModel(CoachBindingBean bean) {
        // A null bean leaves every field at its default.
        if(bean == null) return;
        this.userId = bean.userId;
        this.avatar = bean.avatar;
        this.nickName = bean.nickName;
        this.organizationName = bean.organizationName;
    }

    public boolean isVaild() {
        return !TextUtils.isEmpty(userId);
    }

    public BindUserParams toBindUserParams() {
        BindUserParams params = new BindUserParams();
        params.learnerId = this.userId;
        return params;
    }
}
