/*
 * Hosts the official website page: OfficialWebsiteViewModel drives the web view on the binding,
 * while this activity is the binding's listener. Both the toolbar back button and the system back
 * key go through one onBackPressed.
 */
package tech.quatabex.blackhawk.ui;

import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityOfficialWebsiteBinding;
import tech.quatabex.blackhawk.ui.listeners.OnOfficialWebsiteListener;
import tech.quatabex.blackhawk.ui.viewmodels.OfficialWebsiteViewModel;

/**
 * The official website in an in-app web view; back steps through the page history first.
 */
@Activity(R.layout.activity_official_website)
public class OfficialWebsiteActivity extends BasePortraitActivity<ActivityOfficialWebsiteBinding> implements OnOfficialWebsiteListener {
    OfficialWebsiteViewModel viewModel;

    @After
    public void onAfter() {
        viewModel = new OfficialWebsiteViewModel(getViewDataBinding());
        getViewDataBinding().setListener(this);
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Goes back in the web history while there is one; at the first page it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (getViewDataBinding().webView.canGoBack()
                && getViewDataBinding().webView.getBackItem() != null) {
            viewModel.onBackWebView();
            return;
        }
        super.onBackPressed();
    }
}
