/*
 * Shows one of several fixed pages, chosen by an integer tag. The static helpers put the tag into
 * an Intent extra and start the activity. The extra is injected into the tag field, and the
 * after-hook passes it to SimpleWebViewModel along with the binding.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Extra;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivitySimpleWebBinding;
import tech.quatabex.blackhawk.ui.listeners.OnBackListener;
import tech.quatabex.blackhawk.ui.viewmodels.SimpleWebViewModel;

@Activity(R.layout.activity_simple_web)
public class SimpleWebActivity extends BasePortraitActivity<ActivitySimpleWebBinding> implements OnBackListener{

    /**
     * The helpers only ever send 0, 1 or 2 under this key.
     */
    public static final String EXTRA_TAG = "EXTRA_TAG";
    public static final int USER_AGREEMENT = 0;
    public static final int PRIVACY_POLICY = 1;
    public static final int FQA = 2;

    @Extra(EXTRA_TAG)
    int tag;

    SimpleWebViewModel viewModel;

    @After
    public void onAfter() {
        viewModel = new SimpleWebViewModel(getViewDataBinding(), tag);
        viewModel.setListener(this);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    public static void openPrivacyPolicy(Context mContext) {
        open(mContext, PRIVACY_POLICY);
    }

    public static void openUserAgreement(Context mContext) {
        open(mContext, USER_AGREEMENT);
    }

    public static void openFAQ(Context mContext) {
        open(mContext, FQA);
    }


    /**
     * The tag is passed through unchecked, so a value other than the three constants reaches
     * SimpleWebViewModel unchanged. The given context starts the activity, so it must be one that
     * can start activities.
     */
    public static void open(Context mContext, int tag) {
        Intent intent = new Intent(mContext, SimpleWebActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        mContext.startActivity(intent);
    }
}
