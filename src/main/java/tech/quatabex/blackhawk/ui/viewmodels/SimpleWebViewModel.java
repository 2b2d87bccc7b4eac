/*
 * Picks one of three pages from the tag, shows its title through the binding, turns the loading
 * flag on and loads the page in the X5 web view. The web view's progress callback turns the
 * loading flag off once the page reports 100. The constructor does all of this once per view
 * model, and setListener only hands the back listener to the binding.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivitySimpleWebBinding;
import tech.quatabex.blackhawk.ui.SimpleWebActivity;
import tech.quatabex.blackhawk.ui.listeners.OnBackListener;

/**
 * Shows one fixed page (user agreement, privacy policy or FAQ) in the X5 web view, in the app
 * language, with its title and a loading animation until the page is loaded.
 */
public class SimpleWebViewModel extends BaseViewModel<ActivitySimpleWebBinding> {

    /**
     * Indexed by the page tag: 0 user agreement, 1 privacy policy, 2 FAQ.
     */
    final String[] enUrls = {
            "https://media.example/blackhawk_webpages/prod/userAgreement_en.html",
            "https://media.example/blackhawk_webpages/prod/privacyPolicy_en.html",
            "https://media.example/blackhawk_webpages/prod/faq_en.html"
    };

    /**
     * Same order as enUrls; used whenever isUsLanguage() is false.
     */
    final String[] cnUrls = {
            "https://media.example/blackhawk_webpages/prod/userAgreement_zh.html",
            "https://media.example/blackhawk_webpages/prod/privacyPolicy_zh.html",
            "https://media.example/blackhawk_webpages/prod/faq_zh.html"
    };

    /**
     * Title resources in the same tag order, so names[index] always matches the loaded URL.
     */
    final int[] names = {R.string.user_agreement, R.string.privacy_policy, R.string.faq};

    /**
     * An unknown tag shows the user agreement.
     */
    public SimpleWebViewModel(ActivitySimpleWebBinding viewDataBinding, int tag) {
        super(viewDataBinding);
        // The tag itself becomes the index into all three arrays, so the tag constants must be
        // valid indices in the arrays' order; any other tag falls back to USER_AGREEMENT.
        int index = (tag == SimpleWebActivity.PRIVACY_POLICY || tag == SimpleWebActivity.FQA) ? tag : SimpleWebActivity.USER_AGREEMENT;

        getViewDataBinding().setName(getString(names[index]));
        getViewDataBinding().setLoading(true);

        getViewDataBinding().x5WebView.getSettings().setJavaScriptEnabled(true);
        getViewDataBinding().x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress runs up to 100; intermediate values keep the loading animation showing.
                if (i == 100) {
                    getViewDataBinding().setLoading(false);
                }
            }
        });
        // The chrome client is set before loading, so the earliest progress callbacks already
        // reach it.
        getViewDataBinding().x5WebView.loadUrl(isUsLanguage() ? enUrls[index] : cnUrls[index]);
    }

    public void setListener(OnBackListener listener) {
        getViewDataBinding().setListener(listener);
    }
}
