/*
 * Drives the forgot-password screen, with the input held in the bound ForgetPwdModel. onGetCode
 * validates the email and requests a captcha. onResPwd validates the email, code and password
 * before asking the server to reset the password. A 60 second countdown on the code button starts
 * when the captcha request completes, and a successful reset closes the activity. Errors from
 * either request are shown as red messages.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.view.View;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.networks.params.ResetPasswordParams;
import com.jd.getwell.networks.params.SendCaptchaParams;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityForgetPwdBinding;
import tech.quatabex.blackhawk.networks.HBLoadingNetCallback;
import tech.quatabex.blackhawk.ui.beans.ForgetPwdModel;
import tech.quatabex.blackhawk.ui.listeners.OnForgetPwdListener;
import tech.quatabex.blackhawk.ui.views.AuthCodeTimer;

public class ForgetPwdViewModel extends BaseViewModel<ActivityForgetPwdBinding> {

    AuthCodeTimer authCodeTimer;

    public ForgetPwdViewModel(ActivityForgetPwdBinding binding) {
        super(binding);
        // Counts down 60 s in 1 s ticks on btnPinCode.
        this.authCodeTimer = new AuthCodeTimer(60 * 1000L, 1000L, getViewDataBinding().btnPinCode);
        getViewDataBinding().setModel(new ForgetPwdModel(isUsLanguage()));
    }

    public void setListener(OnForgetPwdListener listener) {
        getViewDataBinding().setListener(listener);
    }

    public void hideInputMethod(View view) {
        SystemUtils.hideInputMethod(getContext(), view);
    }

    public void onGetCode() {
        ForgetPwdModel forgetPwdModel = getViewDataBinding().getModel();
        // With no bound model the tap is ignored.
        if(forgetPwdModel == null) {
            return;
        }
        if(!forgetPwdModel.isEmailValid()) {
            showRedMsg(R.string.input_valid_email);
            return;
        }
        getCode(forgetPwdModel.toSendCaptchaParams());
    }

    void getCode(SendCaptchaParams params) {
        getDefaultApi().sendCaptcha(params).enqueue(new JDNetCallback<JDCallbackBean>(getApp()) {
            @Override
            public void onResponse(JDCallbackBean response) {

            }

            @Override
            public void onCompleted() {
                if(authCodeTimer != null) authCodeTimer.start();
            }

            @Override
            public void onFailure(Throwable errorMsg) {
                // A null error is dropped without a message.
                if(errorMsg == null) return;
                showRedMsg(getJDMessage(errorMsg));
            }
        });
    }

    public void onResPwd() {
        ForgetPwdModel forgetPwdModel = getViewDataBinding().getModel();
        if(forgetPwdModel == null) {
            return;
        }
        // Checks run in the order email, code, password and stop at the first failure, so only one
        // message shows at a time.
        if(!forgetPwdModel.isEmailValid()) {
            showRedMsg(R.string.account_format_incorrect);
            return;
        }
        if(!forgetPwdModel.isCodeValid()) {
            showRedMsg(R.string.input_valid_code);
            return;
        }
        if(!forgetPwdModel.isPwdValid()) {
            showRedMsg(R.string.pwd_format_incorrect);
            return;
        }
        resetPassword(forgetPwdModel.toResetPasswordParams());
    }

    void resetPassword(ResetPasswordParams params) {
        getDefaultApi().resetPassword(params).enqueue(new HBLoadingNetCallback<JDCallbackBean>(getActivity()) {
            @Override
            public void onResponse(JDCallbackBean response) {
                onRestPwdDone();
            }

            @Override
            public void onReLoginDone() {
                resetPassword(params);
            }

            @Override
            public void onFailure(Throwable errorMsg) {
                if(errorMsg == null) return;
                showRedMsg(getJDMessage(errorMsg));
            }
        });
    }

    /**
     * Closes the screen once the server accepts the reset.
     */
    void onRestPwdDone() {
        getActivity().finish();
    }
}
