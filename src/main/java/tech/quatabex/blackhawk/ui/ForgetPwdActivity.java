/*
 * Forwards the reset form's clicks to ForgetPwdViewModel, which is built from the screen's binding
 * in onAfter; the activity itself only closes on back.
 */
package tech.quatabex.blackhawk.ui;

import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityForgetPwdBinding;
import tech.quatabex.blackhawk.ui.listeners.OnForgetPwdListener;
import tech.quatabex.blackhawk.ui.viewmodels.ForgetPwdViewModel;

/**
 * Password reset by e-mail code; the view model closes the screen once the new password is set.
 */
@Activity(R.layout.activity_forget_pwd)
public class ForgetPwdActivity extends BasePortraitActivity<ActivityForgetPwdBinding> implements OnForgetPwdListener {
    ForgetPwdViewModel viewModel;

    @After
    public void onAfter() {
        // Built from the binding so it can reach the form's views; setListener then hands this
        // activity to the view model as the click listener.
        viewModel = new ForgetPwdViewModel(getViewDataBinding());
        viewModel.setListener(this);
    }

    @Override
    public void onGetPinCodeClick(View v) {
        viewModel.onGetCode();
    }

    @Override
    public void onConfirmClick(View v) {
        viewModel.onResPwd();
    }

    @Override
    public void onPageClick(View v) {
        // A tap on the page background hides the keyboard for the tapped view.
        viewModel.hideInputMethod(v);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }
}
