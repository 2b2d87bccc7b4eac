/*
 * Hosts the verification-code step of quick login. Callers start it through open, optionally with
 * an AboutYouModel. That model is injected into a field and handed, with the binding, to a
 * QuickLoginViewModel. Click callbacks then forward to that view model, and the on-screen back
 * button is also left to it rather than closing the screen directly.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Extra;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityVerificationBinding;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.listeners.OnQuickLoginListener;
import tech.quatabex.blackhawk.ui.viewmodels.QuickLoginViewModel;

@Activity(R.layout.activity_verification)
public class VerificationActivity extends BasePortraitActivity<ActivityVerificationBinding> implements OnQuickLoginListener {
    public static final String EXTRA_ABOUT_YOU_MODEL = "EXTRA_ABOUT_YOU_MODEL";
    /**
     * When open receives a null model, no extra is put, so the view model can receive no model
     * here.
     */
    @Extra(EXTRA_ABOUT_YOU_MODEL)
    AboutYouModel aboutYouModel;
    QuickLoginViewModel viewModel;

    @After
    public void onAfter(){
        viewModel = new QuickLoginViewModel(getViewDataBinding(), aboutYouModel);
        viewModel.setListener(this);
    }

    @Override
    public void onGetVerificationCodeClick(View view) {
        viewModel.getVerificationCode();
    }

    @Override
    public void onLoginClick(View view) {
        viewModel.onBinding();
    }

    @Override
    public void onReacquireVerificationCodeClick(View view) {
        viewModel.onReacquireCode();
    }

    @Override
    public void onBackClick(View view) {
        viewModel.back();
    }

    /**
     * Hardware back only uses the default behaviour, so it bypasses viewModel.back(), which the
     * on-screen back button calls.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Putting the model as an extra requires AboutYouModel to be Parcelable or Serializable.
     */
    public static void open(Context context,AboutYouModel model){
        Intent intent = new Intent(context, VerificationActivity.class);
        if (model != null)
            intent.putExtra(EXTRA_ABOUT_YOU_MODEL, model);
        context.startActivity(intent);
    }

}
