/*
 * Login screen that holds no logic of its own. Once the binding exists, onAfter builds the
 * LoginViewModel on it and registers this activity as the binding's click listener. Each click
 * method then forwards to one view-model call.
 */
package tech.quatabex.blackhawk.ui;

import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityLoginBinding;
import tech.quatabex.blackhawk.ui.listeners.OnLoginListener;
import tech.quatabex.blackhawk.ui.viewmodels.LoginViewModel;

/**
 * Login screen (account and password, or a third-party account); every click goes to
 * LoginViewModel.
 */
@Activity(R.layout.activity_login)
public class LoginActivity extends BasePortraitActivity<ActivityLoginBinding> implements OnLoginListener {
    LoginViewModel viewModel;

    @After
    public void onAfter() {
        // Built in the @After hook because the binding it wraps must already exist. Every click
        // handler below dereferences this field, so it must be set before any click arrives.
        viewModel = new LoginViewModel(getViewDataBinding());
        viewModel.setListener(this);
    }

    @Override
    public void onSignUpClick(View v) {
        viewModel.openSignUp();
    }

    @Override
    public void onForgetPwdClick(View v) {
        viewModel.openForgetPwd();
    }

    @Override
    public void onLoginClick(View v) {
        viewModel.onLogin();
    }

    @Override
    public void onPageClick(View v) {
        viewModel.hideInputMethod(v);
    }

    /**
     * type is the platform code 1 to 6 (Facebook, Twitter, Google+, Instagram, QQ, WeChat).
     */
    @Override
    public void onOauth2Click(View v, int type) {
        viewModel.onShareSDKLogin(type);
    }
}
