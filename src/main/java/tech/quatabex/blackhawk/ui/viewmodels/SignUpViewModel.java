/*
 * Sign-up view model built on the activity's binding, which holds the SignUpModel form and the
 * listener. The PIN flow checks the account, calls check and starts the countdown only on success.
 * The sign-up flow checks the whole form and calls signUp, then stores the returned user and token
 * and opens the profile screen before closing the activity. Network errors from both calls are
 * shown as red messages.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.view.View;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.CheckParams;
import com.jd.getwell.networks.params.SignUpParams;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivitySignUpBinding;
import tech.quatabex.blackhawk.networks.HBLoadingNetCallback;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.SimpleWebActivity;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.beans.SignUpModel;
import tech.quatabex.blackhawk.ui.listeners.OnSignUpListener;
import tech.quatabex.blackhawk.ui.views.AuthCodeTimer;

/**
 * Sign-up: sends the PIN code to the account, checks the form and registers; a new account goes
 * on to the profile screen.
 */
public class SignUpViewModel extends BaseViewModel<ActivitySignUpBinding> {

    AuthCodeTimer authCodeTimer;

    public SignUpViewModel(ActivitySignUpBinding viewDataBinding) {
        super(viewDataBinding);
        // Countdown of 60 s with 1 s ticks on the pin-code button, as on the forgot-password page.
        this.authCodeTimer = new AuthCodeTimer(60 * 1000L, 1000L, getViewDataBinding().btnPinCode);
        // The form is created with the isUsLanguage result once, so that flag stays fixed for the
        // lifetime of this view model.
        getViewDataBinding().setSignUpModel(new SignUpModel(isUsLanguage()));
    }

    public void setListener(OnSignUpListener listener) {
        getViewDataBinding().setListener(listener);
    }

    public void hideInputMethod(View view) {
        SystemUtils.hideInputMethod(getContext(), view);
    }

    public void openAgreement() {
        SimpleWebActivity.openUserAgreement(getContext());
    }

    public void openPrivacyPolicy() {
        SimpleWebActivity.openPrivacyPolicy(getContext());
    }

    /**
     * Checks only the account before the code is sent; an invalid account shows a message and
     * sends nothing.
     */
    public void onPINCode() {
        SignUpModel model = getViewDataBinding().getSignUpModel();
        // A binding without a form model ignores the click.
        if (model == null) {
            return;
        }
        if (!model.isAccountValid()) {
            showRedMsg(R.string.account_format_incorrect);
            return;
        }
        // toCheckParams builds the request from the form only after the account check has passed.
        getPINCode(model.toCheckParams());
    }

    void getPINCode(CheckParams params) {
        getDefaultApi().check(params).enqueue(new HBLoadingNetCallback<JDCallbackBean>(getActivity()) {
            @Override
            public void onResponse(JDCallbackBean body) {
                // The countdown starts only once the server has sent the code.
                if (authCodeTimer != null) authCodeTimer.start();
            }

            @Override
            public void onFailure(Throwable e) {
                // A null error is dropped without a message.
                if (e == null) return;
                showRedMsg(getJDMessage(e));
            }
        });
    }

    /**
     * Validation order: account, password, PIN code, agreement; only the first failure is shown.
     */
    public void onSignUp() {
        SignUpModel model = getViewDataBinding().getSignUpModel();
        if (model == null) {
            return;
        }
        if (!model.isAccountValid()) {
            showRedMsg(R.string.account_format_incorrect);
            return;
        }
        if (!model.isPwdValid()) {
            showRedMsg(R.string.pwd_format_incorrect);
            return;
        }
        if (!model.isPINCodeValid()) {
            showRedMsg(R.string.input_valid_code);
            return;
        }
        if (!model.isAgreement) {
            showRedMsg(R.string.agree_terms);
            return;
        }
        signUp(model.toSignUpParams());
    }

    void signUp(SignUpParams params) {
        getDefaultApi().signUp(params).enqueue(new HBLoadingNetCallback<JDCallbackBean<UserBean>>(getActivity()) {
            @Override
            public void onResponse(JDCallbackBean<UserBean> body) {
                // body.body is the UserBean payload inside the callback wrapper; a null payload is
                // logged and nothing else happens.
                onSignUpCallback(body.body);
            }

            @Override
            public void onFailure(Throwable e) {
                if (e == null) return;
                showRedMsg(getJDMessage(e));
            }
        });
    }

    /**
     * Saves the new session like a log-in does, then asks for the profile, which opens the main
     * screen when it is done.
     */
    void onSignUpCallback(UserBean userBean) {
        if (userBean == null) {
            LogUtils.e("数据异常 UserBean is Null");
            return;
        }
        SpsUtils.setUserInfo(getApp(), userBean);
        // The user is stored and the token passed to setJDNetToken before the profile screen
        // opens, so that screen starts with the new session in place.
        setJDNetToken(userBean.token);

        // The true flag is passed on to AboutYouActivity.open, and finish then removes the sign-up
        // screen from the back stack.
        AboutYouActivity.open(getActivity(), new AboutYouModel(userBean), true);
        finish();
    }
}
