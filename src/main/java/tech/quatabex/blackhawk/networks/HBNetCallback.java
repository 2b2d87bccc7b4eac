/*
 * Adds relogin handling to JDNetCallback. After the base behaviour, both the relogin and the
 * logged-out callbacks log a message and open a ReLoginDialog. getActivity casts the base context
 * back to Activity.
 */
package tech.quatabex.blackhawk.networks;

import android.app.Activity;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.utils.LogUtils;

import tech.quatabex.blackhawk.ui.dialog.ReLoginDialog;

/**
 * 统一处理需要重新登录和账号被下线的情况
 */
public abstract class HBNetCallback<T extends JDCallbackBean> extends JDNetCallback<T> implements ReLoginDialog.OnReLoginSuccessListener {

    ReLoginDialog reLoginDialog;

    public Activity getActivity() {
        return (Activity) super.getContext();
    }

    public HBNetCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onReLoginAction() {
        super.onReLoginAction();
        LogUtils.e("需要重新登陆账号");
        showReLoginDialog();
    }

    @Override
    public void onLoginOutAction() {
        super.onLoginOutAction();
        LogUtils.e("账号被下线");
        showReLoginDialog();
    }

    /**
     * One dialog per callback object, built lazily with this as its success listener and not
     * reshown while visible; onReLoginDone does nothing unless a subclass overrides it.
     */
    void showReLoginDialog() {
        if (reLoginDialog == null) {
            reLoginDialog = new ReLoginDialog(getActivity());
            reLoginDialog.setOnReLoginSuccessListener(this);
        }

        if (reLoginDialog.isShowing()) {
            return;
        }

        reLoginDialog.show();
    }

    @Override
    public void onReLoginDone() {

    }

}
