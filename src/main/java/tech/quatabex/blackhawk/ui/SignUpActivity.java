/*
 * Hosts the sign-up screen as a thin forwarder. Once the layout binding exists, the after-hook
 * builds a SignUpViewModel around it and registers the activity as its listener. Each click
 * callback then calls one view-model method, except back, which simply closes the screen.
 */
package tech.quatabex.blackhawk.ui;

import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivitySignUpBinding;
import tech.quatabex.blackhawk.ui.listeners.OnSignUpListener;
import tech.quatabex.blackhawk.ui.viewmodels.SignUpViewModel;

@Activity(R.layout.activity_sign_up)
public class SignUpActivity extends BaseActivity<ActivitySignUpBinding> implements OnSignUpListener {
    SignUpViewModel viewModel;
    @After
    public void onAfter(){
        // Every click handler below dereferences viewModel, so this hook must run before any click
        // is delivered.
        viewModel = new SignUpViewModel(getViewDataBinding());
        viewModel.setListener(this);
    }

    @Override
    public void onSignUpClick(View view) {
        viewModel.onSignUp();
    }

    @Override
    public void onAgreementClick(View view) {
        viewModel.openAgreement();
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onPageClick(View view) {
        viewModel.hideInputMethod(view);
    }

    @Override
    public void onPrivacyPolicyClick(View view) {
        viewModel.openPrivacyPolicy();
    }

    @Override
    public void onGetPinCodeClick(View view) {
        viewModel.onPINCode();
    }
}
