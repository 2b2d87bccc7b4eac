/*
 * WebView that installs its own chrome and page clients when built and relays title, page start,
 * page finish and load-error events to one optional WebViewInterface. getBackItem reads the
 * history list to return the entry just before the current one. Because the clients are set in the
 * constructor, a later setWebViewClient or setWebChromeClient from a caller replaces them and
 * stops these relays.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JDWebView extends WebView {

    public JDWebView(Context context) {
        this(context, null);
    }

    public JDWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor ends here with 0 defaults, so the clients are installed for every
     * instance.
     */
    public JDWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createWebView();
    }


    //================================================================================
    // 设置
    //================================================================================

    private void createWebView() {
        // 设置WebChromeClient
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The interface field is read when the event arrives, so one set after
                // construction still gets events.
                if (webViewInterface != null) {
                    webViewInterface.onReceivedTitle(title);
                }
            }
        });

        // 设置WebViewClient
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webViewInterface != null) {
                    webViewInterface.onPageFinished();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webViewInterface != null) {
                    webViewInterface.onPageStarted();
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Android calls this overload for failed subresources as well as the main page, so
                // one page load can call onPageError several times.
                super.onReceivedError(webView, request, error);
                if (webViewInterface != null) {
                    webViewInterface.onPageError();
                }
            }
        });
    }


    /**
     * Returns null when the current entry is the first one; with entries 0..3 and current index 2
     * it returns entry 1.
     */
    public WebHistoryItem getBackItem() {
        WebHistoryItem webHistoryItem = null;
        WebBackForwardList webBackForwardList = this.copyBackForwardList();
        if (webBackForwardList != null) {
            int currentIndex = webBackForwardList.getCurrentIndex();
            // 判断当前历史是否为第一页
            if (currentIndex != 0) {
                webHistoryItem = webBackForwardList.getItemAtIndex(currentIndex - 1);
            }
        }
        return webHistoryItem;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key to WebView unchanged; the back key is not turned into history
        // navigation here.
        return super.onKeyDown(keyCode, event);
    }

    //================================================================================
    // 接口
    //================================================================================

    private WebViewInterface webViewInterface;

    /**
     * Passing null stops the relays, since each client callback checks for null first.
     */
    public void setWebViewInterface(WebViewInterface webViewInterface) {
        this.webViewInterface = webViewInterface;
    }

    /**
     * onPageError carries no details; the failing request and error are not passed on.
     */
    public interface WebViewInterface {
        void onReceivedTitle(String title);

        void onPageFinished();

        void onPageStarted();

        void onPageError();
    }
}
