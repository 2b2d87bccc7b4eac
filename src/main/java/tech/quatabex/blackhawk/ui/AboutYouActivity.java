/*
 * Hosts the profile form. The injected extras decide which model fills the form and whether the
 * screen runs in sign-up or edit mode, and onAfter hands both to AboutYouViewModel. The confirm
 * button goes to the view model, which calls onFinishCallback with the saved user; only edit mode
 * sets a result before finishing. open and openForResult build the same intent through newIntent.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Intent;
import android.view.View;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Extra;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityAboutYouBinding;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener;
import tech.quatabex.blackhawk.ui.viewmodels.AboutYouViewModel;

/**
 * Profile form. In sign-up mode the view model opens the main screen and this screen closes; in
 * edit mode the saved user goes back to the caller with result code 101 under "JD_USER".
 */
@Activity(R.layout.activity_about_you)
public class AboutYouActivity extends BasePortraitActivity<ActivityAboutYouBinding> implements OnAboutYouListener {
    public static final String EXTRA_ABOUT_YOU_MODEL = "EXTRA_ABOUT_YOU_MODEL";
    public static final String EXTRA_IS_SIGN_UP = "EXTRA_IS_SIGN_UP";
    /**
     * Result code of edit mode; UserActivity recognises the edit result by it.
     */
    public static final int RESULT_EDIT_USER = 101;
    public static final String EXTRA_JD_USER = "JD_USER";

    /**
     * May be absent: MainViewModel opens this screen with no extras and QuickLoginViewModel may
     * pass a null model. The stored user fills the form then.
     */
    @Extra(EXTRA_ABOUT_YOU_MODEL)
    AboutYouModel aboutYouModel;

    /**
     * When false, onFinishCallback treats the screen as edit mode and returns the user to the
     * caller.
     */
    @Extra(EXTRA_IS_SIGN_UP)
    boolean isSignUp;

    /**
     * Created in onAfter; the click handler relies on onAfter having run first.
     */
    AboutYouViewModel viewModel;

    @After
    public void onAfter() {
        if (aboutYouModel == null) {
            // Falls back to the stored user, so the form always starts filled from the current
            // profile.
            aboutYouModel = new AboutYouModel(SpsUtils.getUserInfo(this));
        }
        viewModel = new AboutYouViewModel(getViewDataBinding(), aboutYouModel, isSignUp);
        viewModel.setListener(this);
        // The end of the form is reported through this callback, so the activity sets the result
        // and closes itself.
        viewModel.setOnFinishListener(this::onFinishCallback);
    }

    void onFinishCallback(UserBean userBean) {
        // Sign-up mode sets no result, so a caller that used openForResult receives
        // RESULT_CANCELED.
        if (!isSignUp) {
            Intent data = new Intent();
            data.putExtra(EXTRA_JD_USER, userBean);
            setResult(RESULT_EDIT_USER, data);
        }
        finish();
    }

    @Override
    public void onConfirmClick(View v) {
        viewModel.onConfirm();
    }

    public static void open(android.app.Activity activity, AboutYouModel model, boolean isSignUp) {
        activity.startActivity(newIntent(activity, model, isSignUp));
    }

    public static void openForResult(android.app.Activity activity, int requestCode, AboutYouModel model, boolean isSignUp) {
        // Use this form when the caller needs the edited user back in onActivityResult.
        activity.startActivityForResult(newIntent(activity, model, isSignUp), requestCode);
    }

    /**
     * The model extra is added only for a non-null model, as in VerificationActivity.open.
     */
    static Intent newIntent(android.app.Activity activity, AboutYouModel model, boolean isSignUp) {
        Intent intent = new Intent(activity, AboutYouActivity.class);
        if (model != null)
            intent.putExtra(EXTRA_ABOUT_YOU_MODEL, model);
        intent.putExtra(EXTRA_IS_SIGN_UP, isSignUp);
        return intent;
    }
}
