/*
 * Shows a page in the activity's web view with JavaScript enabled and copies each page title it
 * receives into the binding. The view model registers itself as the web view's callback before the
 * load starts, so title events from that load reach onReceivedTitle. The other page callbacks do
 * nothing.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import tech.quatabex.blackhawk.databinding.ActivityOfficialWebsiteBinding;
import tech.quatabex.blackhawk.ui.views.JDWebView;

public class OfficialWebsiteViewModel extends BaseViewModel<ActivityOfficialWebsiteBinding>
        implements JDWebView.WebViewInterface {


    public OfficialWebsiteViewModel(ActivityOfficialWebsiteBinding viewDataBinding) {
        super(viewDataBinding);

        initWebView();
    }

    private void initWebView() {
        getViewDataBinding().webView.getSettings().setJavaScriptEnabled(true);
        getViewDataBinding().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getViewDataBinding().webView.setWebViewInterface((JDWebView.WebViewInterface) this);
        getViewDataBinding().webView.loadUrl("https://official-site.example/");
    }

    @Override
    public void onPageStarted() {

    }

    @Override
    public void onPageError() {

    }

    @Override
    public void onPageFinished() {

    }

    @Override
    public void onReceivedTitle(String title) {
        getViewDataBinding().setTitle(title);
    }

    /**
     * Steps back only when the history has an earlier entry and a back item exists; otherwise it
     * does nothing.
     */
    public void onBackWebView() {
        if (getViewDataBinding().webView.canGoBack()
                && getViewDataBinding().webView.getBackItem() != null) {
            getViewDataBinding().webView.goBack();
        }
    }

}
