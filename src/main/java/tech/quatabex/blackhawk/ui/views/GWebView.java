/*
 * WebView that tells its IGWebView callback once that it has been measured: every onMeasure tries
 * startLoad, and the first pass with a callback set calls onMeasureOk and clears isFirst.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import tech.quatabex.blackhawk.ui.view.IGWebView;

public class GWebView extends WebView {

    private IGWebView igWebView;
    /**
     * Cleared only when the callback fires, so measures before setIgWebView do not use up the
     * single notification.
     */
    private boolean isFirst = true;

    public GWebView(Context context) {
        super(context);
        isFirst = true;
    }

    public GWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isFirst = true;
    }

    public GWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isFirst = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        startLoad();
    }

    public void setIgWebView(IGWebView igWebView) {
        this.igWebView = igWebView;
    }

    private void startLoad() {
        if (igWebView != null && isFirst) {
            isFirst = false;
            igWebView.onMeasureOk();
        }
    }

}
