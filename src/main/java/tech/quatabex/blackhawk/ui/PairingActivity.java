/*
 * Coach pairing screen opened through the static open helper, which stores the coach bean under
 * EXTRA_COACH. The @Extra field reads it back under the same key before onAfter builds
 * PairingViewModel with it. The pairing button asks the view model to bind, and the back button
 * closes the screen.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Extra;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.CoachBindingBean;
import tech.quatabex.blackhawk.databinding.ActivityPairingBinding;
import tech.quatabex.blackhawk.ui.listeners.OnPairingListener;
import tech.quatabex.blackhawk.ui.viewmodels.PairingViewModel;

/**
 * Coach pairing: shows the coach read from the scanned code and binds the user to them; the view
 * model closes the screen once the binding succeeds.
 */
@Activity(R.layout.activity_pairing)
public class PairingActivity extends BasePortraitActivity<ActivityPairingBinding> implements OnPairingListener {
    public static final String EXTRA_COACH = "EXTRA_COACH";

    @Extra(EXTRA_COACH)
    CoachBindingBean coachBindingBean;

    PairingViewModel viewModel;

    @After
    public void onAfter() {
        viewModel = new PairingViewModel(getViewDataBinding(), coachBindingBean);
        viewModel.setListener(this);
    }

    @Override
    public void onPairingClick(View view) {
        viewModel.onBinding();
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * Keeps the extra key in one place: the injected field above is read under the same
     * EXTRA_COACH name.
     */
    public static void open(Context context, CoachBindingBean bean) {
        Intent intent = new Intent(context, PairingActivity.class);
        intent.putExtra(EXTRA_COACH, bean);
        context.startActivity(intent);
    }
}
