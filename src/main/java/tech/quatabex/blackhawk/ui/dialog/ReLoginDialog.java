/*
 * Renews an expired session. The back key is ignored and outside touches do not close it. Relogin
 * reads the saved account and sends a login request, with a loading flag set in the binding until
 * the callback's onCompleted. On success it stores the new user and token, dismisses and notifies
 * OnReLoginSuccessListener. Cancel, or a missing saved account, opens LoginActivity instead.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.jd.getwell.beans.JDAccount;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogReLoginBinding;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.ui.LoginActivity;

public class ReLoginDialog extends BaseDataBindingDialog<DialogReLoginBinding> {
    OnReLoginSuccessListener onReLoginSuccessListener;

    public ReLoginDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_re_login;
    }

    @Override
    public void onAfter(DialogReLoginBinding binding) {
        setCanceledOnTouchOutside(false);
        binding.btnCancel.setOnClickListener(view -> onCancelClick(view));
        binding.btnLogout.setOnClickListener(view -> onReLoginClick(view));
    }

    @Override
    public void onBackPressed() {
        // Back key is ignored so the dialog can only be left through its buttons
    }

    /**
     * Cancel does not leave the user in place: it closes the dialog and sends them to the login
     * screen.
     */
    void onCancelClick(View view) {
        dismiss();
        openLogin();
    }

    void onReLoginClick(View view) {
        onLogin();
    }

    void openLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }


    void onLogin() {
        JDAccount jdAccount = SpsUtils.getJDAccount(getContext());
        // With no saved account there is nothing to resend, so the login screen opens. The dialog
        // is not dismissed in this case.
        if (jdAccount == null) {
            openLogin();
            return;
        }
        getViewDataBinding().setLoading(true);

        JDNetCallback<JDCallbackBean<UserBean>> callback = new JDNetCallback<JDCallbackBean<UserBean>>(getContext()) {
            @Override
            public void onCompleted() {
                ReLoginDialog.this.getViewDataBinding().setLoading(false);
            }

            @Override
            public void onResponse(JDCallbackBean<UserBean> value) {
                // The user info and token are saved first. Then the new token and the app version
                // name go to JDNet.newJdNetClientBuilder. Only after that does the dialog close
                // and the success listener fire.
                SpsUtils.setUserInfo(getContext(), value.body);
                SpsUtils.setToken(getContext(), value.body.token);
                JDNet.newJdNetClientBuilder(value.body.token, SystemUtils.getAppVersionName(getContext()));
                ReLoginDialog.this.dismiss();
                ReLoginDialog.this.onLoginDone();
            }

            @Override
            public void onReLoginAction() {
                super.onReLoginAction();
            }

            @Override
            public void onLoginOutAction() {
                super.onLoginOutAction();
            }
        };
        // The request is enqueued, so onLogin returns at once and the outcome arrives through
        // callback.
        JDNet.getDefaultJDNetClient().createApi().login(jdAccount.toLoginParams()).enqueue(callback);
    }

    void onLoginDone() {
        if (null != onReLoginSuccessListener) {
            onReLoginSuccessListener.onReLoginDone();
        }
    }

    public void setOnReLoginSuccessListener(OnReLoginSuccessListener onReLoginSuccessListener) {
        this.onReLoginSuccessListener = onReLoginSuccessListener;
    }

    public interface OnReLoginSuccessListener{
        void onReLoginDone();
    }
}
