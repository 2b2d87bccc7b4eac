/*
 * Shows an exercise report page in an X5 WebView and shares it as an image. The constructor
 * configures the view, registers ReportWebToJs under the name jsBridge and binds the stored user.
 * onLoading then builds the report URL from the token, environment, app version, unit type and
 * language. Two flags gate sharing: the binding's loading flag, cleared by the page through
 * hideLoading or sendErrorToNative, and isWebLoading, cleared by renderingFinished. onShare
 * renders the page into a picture with SharePicture and sends it through a system chooser, and the
 * share flag stays set until onActivityResult.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.utils.JDNetUtils;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wz.libs.core.utils.StringUtils;
import com.wz.libs.core.utils.SystemUtils;
import com.wz.libs.core.utils.WzLog;

import java.io.File;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityReportWebBinding;
import tech.quatabex.blackhawk.ui.dialog.UpLoadFailDialog;
import tech.quatabex.blackhawk.ui.listeners.OnReportWebListener;
import tech.quatabex.blackhawk.utils.SharePicture;

/**
 * ui viewmodel
 */
public class ReportWebViewModel extends BaseViewModel<ActivityReportWebBinding> {

    /**
     * Indexed by the value of JDNetUtils.getEnv(), so that value must be 0, 1 or 2; any other
     * value throws ArrayIndexOutOfBoundsException when the URL is built.
     */
    final String[] urls = {
            "https://media.example/blackhawk_webpages/test/exerciseReport.html",
            "https://media.example/blackhawk_webpages/beta/exerciseReport.html",
            "https://media.example/blackhawk_webpages/prod/exerciseReport.html"
    };

    /**
     * Same indexing as urls; used when isEMT matches the exercise number.
     */
    final String[] EMTUrls = {
            "https://media.example/blackhawk_webpages/test/aerobicReport.html",
            "https://media.example/blackhawk_webpages/beta/aerobicReport.html",
            "https://media.example/blackhawk_webpages/prod/aerobicReport.html"
    };

    final int REQUEST_TAKE_PHOTO = 3001;

    UpLoadFailDialog upLoadFailDialog;
    SharePicture sharePicture;
    /**
     * True from onLoading until the page calls renderingFinished; onShare refuses to share while
     * it is set.
     */
    boolean isWebLoading;

    public ReportWebViewModel(ActivityReportWebBinding viewDataBinding) {
        super(viewDataBinding);
        onCreateWebView();

        setUserInfo(SpsUtils.getUserInfo(getContext()));
    }

    public void setListener(OnReportWebListener webListener) {
        getViewDataBinding().setListener(webListener);
    }

    void onCreateWebView() {
        // Starts in the loading state with no share in progress; the page clears loading through
        // the bridge.
        getViewDataBinding().setLoading(true);
        getViewDataBinding().setShare(false);
        WebSettings webSettings = getViewDataBinding().x5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        getViewDataBinding().x5WebView.setBackgroundColor(0);
        getViewDataBinding().x5WebView.getBackground().setAlpha(0);
        getViewDataBinding().x5WebView.addJavascriptInterface(new ReportWebToJs(), "jsBridge");

        IX5WebViewExtension ix5WebViewExtension = getViewDataBinding().x5WebView.getX5WebViewExtension();
        if (ix5WebViewExtension != null) {
            ix5WebViewExtension.setScrollBarFadingEnabled(false);
        }

        getViewDataBinding().x5WebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (i == 100) {
                    WzLog.e("加载完成");
                }
            }

        });
    }

    public boolean isWebLoading() {
        return isWebLoading;
    }

    void setUserInfo(UserBean userBean) {
        getViewDataBinding().setUser(userBean);
    }

    /**
     * 网页加载
     */
    public void onLoading(Integer exerciseNo, String reportUuid) {
        isWebLoading = true;
        getViewDataBinding().setLoading(true);

        String authorization = "Bearer " + SpsUtils.getToken(getContext());
        int env = JDNetUtils.getEnv();
        String APP_VERSION = SystemUtils.getAppVersionName(getContext());
        int unitType = getViewDataBinding().getUser().type;

        // Token, environment, version and unitType (taken from the user bound in the constructor)
        // are read before this check; the URL is built only when both the report id and the
        // exercise number are present.
        if (TextUtils.isEmpty(reportUuid) || exerciseNo == null) {
            LogUtils.e("报告ID is null");
            return;
        }

        onLoadUrl(exerciseNo, reportUuid, authorization, env, APP_VERSION, unitType);

    }

    String getJdReportWebUrl(String authorization, Integer exerciseNo, String reportUuid, int env, String APP_VERSION, int unitType) {
        String lang = isUsLanguage() ? "en" : "zh";
        String urlParam = "?token=" + authorization
                + "&&exerciseNo=" + exerciseNo
                + "&&reportUuid=" + reportUuid
                + "&&env=" + env
                + "&&appVersion=" + APP_VERSION
                + "&&unitType=" + unitType
                + "&&lang=" + lang;

        // Example: exerciseNo 1001 with env 2 selects EMTUrls[2], while exerciseNo 2001 with env 0
        // selects urls[0]; the query string is appended in either case.
        return (isEMT(exerciseNo) ? EMTUrls[env] : urls[env]) + urlParam;

    }

    boolean isEMT(Integer exerciseNo) {
        // Compares the decimal text, so 1001 and 10012 both match while 1002 and 2001 do not.
        return String.valueOf(exerciseNo).startsWith("1001");
    }

    void onLoadUrl(Integer exerciseNo, String reportUuid, String authorization, int env, String APP_VERSION, int unitType) {
        String url = getJdReportWebUrl(authorization, exerciseNo, reportUuid, env, APP_VERSION, unitType);
        // 日志中隐去 token
        LogUtils.e(" url = " + url.replace(authorization, "***"));
        // authorization includes the Bearer prefix, so the whole header value is masked wherever
        // it appears in the logged URL.
        onLoadUrl(url);
    }

    void onLoadUrl(String url) {
        getViewDataBinding().x5WebView.loadUrl(url);
    }

    /**
     * 分享
     */
    public void onShare() {

        // Three guards run in order: the binding's loading flag, the page render flag, and a share
        // already in progress; only the last one returns without a message.
        if (getViewDataBinding().getLoading()) {
            LogUtils.d(" 加载未完成....");
            showRedMsg(R.string.please_wait);
            return;
        }

        if (isWebLoading()) {
            LogUtils.e("网页加载未完成....");
            showRedMsg(R.string.please_wait);
            return;
        }

        if (getViewDataBinding().getShare()) {
            LogUtils.d(" 正在生成图片中...");
            return;
        }

        getViewDataBinding().setLoading(true);
        // Both flags are set before picture generation starts, so further taps are refused until
        // the result or failure callback runs.
        getViewDataBinding().setShare(true);
        sharePicture = new SharePicture(isUsLanguage());
        sharePicture.setListener(new SharePicture.OnSharePictureListener() {
            @Override
            public void onPictureResult(String sharePath, Bitmap bitmap) {
                getViewDataBinding().setLoading(false);
                // share stays true after a successful picture and is cleared only in
                // onActivityResult, after the chooser returns.
                getViewDataBinding().setShare(true);
                LogUtils.d(" sharePath = " + sharePath);
                getViewDataBinding().imgCache.setImageBitmap(bitmap);
                //加载完成
                sharePicture(new File(sharePath));
            }

            @Override
            public void onPictureFailure(Throwable e) {
                LogUtils.d(" 图片生成失败 ");
                getViewDataBinding().setLoading(false);
                // On failure both flags are reset so the user can try sharing again.
                getViewDataBinding().setShare(false);
            }
        });

        sharePicture.getPicture(getViewDataBinding().x5WebView, getViewDataBinding().layoutTitle);

    }

    /**
     * 分享至
     */
    void sharePicture(File imgFile) {
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= 24) {
            //适配
            String packageName = getContext().getApplicationContext().getPackageName();
            String authority = packageName + ".provider";
            LogUtils.d(" 包名: " + authority);
            //通过FileProvider创建一个content类型的Uri
            imgUri = FileProvider.getUriForFile(getContext(), authority, imgFile);
        } else {
            imgUri = Uri.fromFile(imgFile);
        }

        if (imgUri == null) {
            LogUtils.d("找不到可用的图片");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imgUri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.putExtra(Intent.EXTRA_TEXT, "I have successfully share my message through my app");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser result comes back to the activity under REQUEST_TAKE_PHOTO; onActivityResult
        // below is where share is reset.
        getActivity().startActivityForResult(Intent.createChooser(intent, "分享到"), REQUEST_TAKE_PHOTO);
    }

    /**
     * 分享至的回调
     */
    public void onActivityResult() {
        // Clears only the share flag; the loading flag was already cleared when the picture was
        // produced.
        getViewDataBinding().setShare(false);
    }

    // 上传运动失败
    public void onUploadFailed(UpLoadFailDialog.OnUploadFialListener uploadFialListener) {

        // The dialog is created once and keeps the listener from the first call; listeners passed
        // in later calls are not added.
        if (upLoadFailDialog == null) {
            upLoadFailDialog = new UpLoadFailDialog(getContext(), R.style.dialog);
            upLoadFailDialog.addListener(uploadFialListener);
        }

        if (!upLoadFailDialog.isShowing()) {
            upLoadFailDialog.show();
        }

    }


    /***************************************************************************
     * internal class
     ***************************************************************************/

    public class ReportWebToJs {

        //H5页面出错
        @JavascriptInterface
        public void sendErrorToNative(String msg) {
            // The page reports an error: loading is cleared so the screen stops waiting, and a
            // network error toast is shown; msg is not used.
            getViewDataBinding().setLoading(false);
            showToast(R.string.error_network);
        }

        //隐藏加载
        @JavascriptInterface
        public void hideLoading() {
            getViewDataBinding().setLoading(false);
        }

        //打开系统浏览器，加载URL
        @JavascriptInterface
        public void openUrlInBrowser(String url) {
            // Empty URLs are ignored; otherwise the link is opened with ACTION_VIEW in whatever
            // app handles it.
            if (StringUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            getContext().startActivity(intent);
        }

        //运动报告渲染完成
        @JavascriptInterface
        public void renderingFinished() {
            // Only clears isWebLoading; the binding's loading flag is cleared separately by
            // hideLoading or sendErrorToNative, and onShare needs both cleared.
            isWebLoading = false;
        }

        //返回登陆
        @JavascriptInterface
        public void backToLoginPage() {
        }

        //继续训练
        @JavascriptInterface
        public void toExerciseMore() {

        }

        //继续训练，重载
        @JavascriptInterface
        public void toExerciseMore(String id) {

        }

        //分享
        @JavascriptInterface
        public void shareReport() {

        }

    }
}
