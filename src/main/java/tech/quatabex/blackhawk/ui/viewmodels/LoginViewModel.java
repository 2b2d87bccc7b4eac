/*
 * Runs the login screen. It checks the typed credentials, or runs a third-party authorization
 * through ShareSDK, then sends the matching login request. The constructor fills the account field
 * from the saved JDAccount. Both the password path and the OAuth path end in onLoginCallback,
 * which uses the returned UserBean to choose between the verification screen, profile completion
 * and the main screen. OAuth results come in through the platform listener and are posted to the
 * main looper before the network request is built.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.jd.getwell.beans.JDAccount;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.LoginParams;
import com.jd.getwell.networks.params.OauthLoginParams;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.SystemUtils;

import java.util.HashMap;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityLoginBinding;
import tech.quatabex.blackhawk.networks.HBLoadingNetCallback;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.ForgetPwdActivity;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.SignUpActivity;
import tech.quatabex.blackhawk.ui.VerificationActivity;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.beans.LoginModel;
import tech.quatabex.blackhawk.ui.listeners.OnLoginListener;

public class LoginViewModel extends BaseViewModel<ActivityLoginBinding> {


    public LoginViewModel(ActivityLoginBinding viewDataBinding) {
        super(viewDataBinding);

        // When no account is saved, the field starts as an empty string, and the password field
        // always starts empty.
        JDAccount jdAccount = SpsUtils.getJDAccount(getContext());
        String account = jdAccount == null ? "" : jdAccount.account;

        getViewDataBinding().setIsEnglish(isUsLanguage());
        getViewDataBinding().setLoginModel(new LoginModel(isUsLanguage(), account, ""));

    }

    public void setListener(OnLoginListener listener) {
        getViewDataBinding().setListener(listener);
    }

    public void hideInputMethod(View view) {
        SystemUtils.hideInputMethod(getContext(), view);
    }

    public void openSignUp() {
        openSimpleActivity(SignUpActivity.class);
    }

    public void openForgetPwd() {
        openSimpleActivity(ForgetPwdActivity.class);
    }

    /**
     * The checks run from coarse to fine: a missing model, then an empty field, then a format
     * failure; each shows a red message and returns before any request is sent.
     */
    public void onLogin() {
        LoginModel loginModel = getViewDataBinding().getLoginModel();
        if (loginModel == null) {
            LogUtils.d(" 请输入账号或密码 ");
            showRedMsg(R.string.input_hit);
            return;
        }

        if (TextUtils.isEmpty(loginModel.account) || TextUtils.isEmpty(loginModel.pwd)) {
            LogUtils.d(" 请输入账号或密码 2");
            showRedMsg(R.string.input_hit);
            return;
        }

        if (!loginModel.isAccountValid() || !loginModel.isPwdValid()) {
            LogUtils.d(" 请输入有效的账号和8位以上密码");
            showRedMsg(R.string.input_error);
            return;
        }

        login(loginModel.toLoginParams());

    }

    /**
     * The account is saved before the request, so it is remembered even when the login fails, and
     * the next constructor call fills it back in.
     */
    void login(LoginParams params) {
        SpsUtils.setJDAccount(getContext(), params.toJDAccount());
        HBLoadingNetCallback callback = new HBLoadingNetCallback<JDCallbackBean<UserBean>>(getActivity()) {

            @Override
            public void onResponse(JDCallbackBean<UserBean> body) {
                LogUtils.e(" onResponse = 登陆成功 ");
                onLoginCallback(body.body, null);
                // finish runs after onLoginCallback has started its chosen screen; it also runs
                // when body.body is null and nothing was opened.
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                // A null throwable is dropped without any message to the user.
                if (e == null) return;
                showRedMsg(getJDMessage(e));
            }

            @Override
            public void onLoginOutAction() {

            }

            @Override
            public void onReLoginAction() {

            }
        };
        getDefaultApi().login(params).enqueue(callback);
    }


    /**
     * Maps the caller's button index (1 to 6) to a ShareSDK platform name; for example, 3 gives
     * GooglePlus.NAME, and any other value gives "", which is then passed to ShareSDK.getPlatform.
     */
    String getPlatformName(int platform) {
        String platformName = "";
        switch (platform) {
            case 1:
                platformName = Facebook.NAME;
                break;
            case 2:
                platformName = Twitter.NAME;
                break;
            case 3:
                platformName = GooglePlus.NAME;
                break;
            case 4:
                platformName = Instagram.NAME;
                break;
            case 5:
                platformName = QQ.NAME;
                break;
            case 6:
                platformName = Wechat.NAME;
                break;
            default:
        }

        return platformName;
    }


    /**
     * Maps a platform name to the registerType sent to the server, which uses a different
     * numbering from getPlatformName: Facebook is 1 there but 5 here. Unknown names give -1, and a
     * null name throws NullPointerException because equals is called on it.
     */
    int getPlatformTag(String platformName) {
        if (platformName.equals(QQ.NAME)) {
            return 3;
        }
        if (platformName.equals(Wechat.NAME)) {
            return 4;
        }
        if (platformName.equals(Facebook.NAME)) {
            return 5;
        }
        if (platformName.equals(Twitter.NAME)) {
            return 6;
        }
        if (platformName.equals(Instagram.NAME)) {
            return 7;
        }
        if (platformName.equals(GooglePlus.NAME)) {
            return 8;
        }

        return -1;
    }


    public void onShareSDKLogin(int platFormType) {
        String platformName = getPlatformName(platFormType);

        Platform pl = ShareSDK.getPlatform(platformName);
        // Any stored authorization for this platform is cleared before the listener is attached,
        // so a new authorization is requested.
        pl.removeAccount(true);
        pl.SSOSetting(false);
        pl.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i("hashMap.toString() ", hashMap.toString());
                LogUtils.e("openId " + platform.getDb().getUserId());
                LogUtils.e("sex = " + platform.getDb().getUserGender());
                LogUtils.e("sex to = " + (platform.getDb().getUserGender().equals("1") ? "女" : "男"));

                AboutYouModel youModel = new AboutYouModel(platform);
                OauthLoginParams params = new OauthLoginParams();
                // The tag comes from the name the callback's platform reports, not from
                // platFormType, so the server code follows getPlatformTag's numbering.
                params.registerType = getPlatformTag(platform.getName());
                params.username = platform.getDb().getUserId();
                params.credential = platform.getDb().getToken();
                // The request is handed to the main thread, because the callbacks it creates touch
                // the activity and show messages.
                toMainLooper(params, youModel);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("onError", throwable.toString());
                LogUtils.e("shareMsg onError = " + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("1234", "onCancel");
                LogUtils.e("shareMsg onCancel = ");

            }
        });

        pl.isClientValid();
        // If the platform still reports a valid authorization, its account is removed and showUser
        // is not called, so this call ends without logging in; otherwise showUser starts
        // authorization and the result arrives through the listener above.
        if (pl.isAuthValid()) {
            pl.removeAccount(true);
        } else {
            // ShareSDK is given the current activity before showUser so that its authorization UI
            // can start from this screen.
            ShareSDK.setActivity(getActivity());
            pl.showUser(null);
        }
    }

    void toMainLooper(OauthLoginParams params, AboutYouModel aboutYouModel) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> oauthLogin(params, aboutYouModel));
    }

    void oauthLogin(OauthLoginParams params, AboutYouModel aboutYouModel) {
        LogUtils.e("第三方登陆 = " + params.toString());
        HBLoadingNetCallback callback = new HBLoadingNetCallback<JDCallbackBean<UserBean>>(getActivity()) {
            @Override
            public void onResponse(JDCallbackBean<UserBean> body) {
                // Unlike the password login, this path does not call finish itself;
                // onLoginCallback decides whether the screen closes.
                onLoginCallback(body.body, aboutYouModel);
            }

            @Override
            public void onFailure(Throwable e) {
                if (e == null) return;
                showRedMsg(getJDMessage(e));
            }

            @Override
            public void onLoginOutAction() {

            }

            @Override
            public void onReLoginAction() {

            }
        };
        getDefaultApi().oauthLogin(params).enqueue(callback);
    }


    /**
     * A null body returns without navigating. aboutYouModel is null for the password login and
     * holds the platform profile for OAuth.
     */
    void onLoginCallback(UserBean body, AboutYouModel aboutYouModel) {
        if (body == null) return;
        // The network client is rebuilt with the new token before the bind check, so requests made
        // from the verification screen already carry it.
        JDNet.newJdNetClientBuilder(body.token, SystemUtils.getAppVersionName(getApp()));
        // An unbound account goes to verification before the user info and token are saved, and
        // the login screen stays open.
        if (!body.bind) {
            VerificationActivity.open(getActivity(), aboutYouModel);
            return;
        }
        SpsUtils.setUserInfo(getApp(), body);
        SpsUtils.setToken(getApp(), body.token);

        // A profile that is not complete opens AboutYouActivity with a model built from the
        // returned user, and the login screen is closed.
        if (!body.isUserCompletion()) {
            AboutYouActivity.open(getActivity(), new AboutYouModel(body), true);
            finish();
            return;
        }

        openSimpleActivity(MainActivity.class);
        finish();
    }

}
