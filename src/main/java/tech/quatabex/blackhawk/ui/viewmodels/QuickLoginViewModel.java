/*
 * Runs a two-step phone login inside a ViewFlipper: child 0 takes the phone number and the other
 * child takes the code. getVerificationCode checks the number and requests a code. A successful
 * request starts a 60 second VerificationCodeTimer and moves to the code view, and while the timer
 * runs a further request only switches views. onBinding checks the number and the code, then bind
 * stores the account and calls the bind endpoint. onBindCallback saves the returned user and token
 * and opens either the profile form or the main screen.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.os.CountDownTimer;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.BindParams;
import com.jd.getwell.networks.params.CheckParams;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityVerificationBinding;
import tech.quatabex.blackhawk.networks.HBLoadingNetCallback;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.beans.QuickLoginModel;
import tech.quatabex.blackhawk.ui.listeners.OnQuickLoginListener;

public class QuickLoginViewModel extends BaseViewModel<ActivityVerificationBinding> {
    /**
     * Passed on unchanged to AboutYouActivity when the logged-in user's profile is incomplete.
     */
    AboutYouModel aboutYouModel;
    VerificationCodeTimer verificationCodeTimer;

    public QuickLoginViewModel(ActivityVerificationBinding viewDataBinding, AboutYouModel aboutYouModel) {
        super(viewDataBinding);
        this.aboutYouModel = aboutYouModel;
        // 60,000 ms in 1,000 ms steps, so the label is refreshed once a second for about a minute
        // before onFinish enables it again.
        verificationCodeTimer = new VerificationCodeTimer(60 * 1000, 1000);
        getViewDataBinding().setModel(new QuickLoginModel());
    }

    public void setListener(OnQuickLoginListener quickLoginListener) {
        getViewDataBinding().setListener(quickLoginListener);
    }

    public void showNext() {
        getViewDataBinding().vf.setInAnimation(getContext(), R.anim.vf_slide_left_in);
        getViewDataBinding().vf.setOutAnimation(getContext(), R.anim.vf_slide_left_out);
        getViewDataBinding().vf.showPrevious();
    }

    public void showPrevious() {
        getViewDataBinding().vf.setInAnimation(getContext(), R.anim.vf_slide_right_in);
        getViewDataBinding().vf.setOutAnimation(getContext(), R.anim.vf_slide_right_out);
        getViewDataBinding().vf.showPrevious();
    }

    public void back() {
        // On the code view the back action returns to the phone view; only from the first child
        // does it close the screen.
        if (getViewDataBinding().vf.getDisplayedChild() != 0) {
            showPrevious();
            return;
        }
        finish();
    }

    /**
     * 获取验证码
     **/
    public void getVerificationCode() {
        // 如果计数器正在运行，则 直接下一步
        if (verificationCodeTimer.isRunning()) {
            showNext();
            return;
        }

        QuickLoginModel model = getViewDataBinding().getModel();
        if (model == null || !model.isAccountValid()) {
            showRedMsg(R.string.quick_login_phone_format);
            return;
        }

        getVerificationCode(model.getCheckParams());
    }

    /**
     * 重新 获取验证码
     **/
    public void onReacquireCode() {
        // Unlike getVerificationCode, this neither checks the number nor looks at the timer; a
        // success calls start() on the timer again.
        getVerificationCode(getViewDataBinding().getModel().getCheckParams());
    }

    void getVerificationCode(CheckParams params) {
        HBLoadingNetCallback<JDCallbackBean> callback = new HBLoadingNetCallback<JDCallbackBean>(getActivity()) {

            @Override
            public void onResponse(JDCallbackBean body) {
                // The timer starts only after the server accepted the request, so a failed send
                // does not block the next attempt.
                verificationCodeTimer.start();
                showRedMsg(R.string.quick_login_code_success);
                // showNext only runs once the request succeeded, and only from the phone entry view.
                if (getViewDataBinding().vf.getDisplayedChild() == 0) {
                    showNext();
                }
            }
        };

        getDefaultApi().check(params).enqueue(callback);
    }


    public void onBinding() {
        QuickLoginModel quickLoginModel = getViewDataBinding().getModel();
        // Both checks only log on failure; the user sees no message and no request is sent.
        if (!quickLoginModel.isAccountValid()) {
            LogUtils.e("请输入有效的手机号");
            return;
        }

        if (!quickLoginModel.isPINCode()) {
            LogUtils.e("验证码不能为空");
            return;
        }

        bind(getViewDataBinding().getModel().getBindParams());
    }

    /**
     * 绑定&登陆
     */
    void bind(BindParams params) {
        // The account is saved before the request goes out, so it stays stored even if the bind
        // call fails.
        SpsUtils.setJDAccount(getContext(), params.toJDAccount());
        HBLoadingNetCallback<JDCallbackBean<UserBean>> callback = new HBLoadingNetCallback<JDCallbackBean<UserBean>>(getActivity()) {

            @Override
            public void onResponse(JDCallbackBean<UserBean> body) {
                onBindCallback(body.body);
            }
        };

        getDefaultApi().bind(params).enqueue(callback);

    }

    void onBindCallback(UserBean userBean) {

        if (userBean == null) {
            LogUtils.e("数据异常 UserBean is Null");
            return;
        }

        // User info and token are stored, and the network client builder is called with the new
        // token and app version, before any screen is opened.
        SpsUtils.setUserInfo(getApp(), userBean);
        SpsUtils.setToken(getApp(), userBean.token);
        JDNet.newJdNetClientBuilder(userBean.token, SystemUtils.getAppVersionName(getApp()));

        // An incomplete profile opens the profile form with the saved AboutYouModel instead of the
        // main screen; either branch closes this screen.
        if (!userBean.isUserCompletion()) {
            AboutYouActivity.open(getActivity(), aboutYouModel, true);
            finish();
            return;
        }

        openSimpleActivity(MainActivity.class);
        finish();
    }

    /**
     * 验证码计数器
     */
    final class VerificationCodeTimer extends CountDownTimer {
        /**
         * Set on each tick and cleared in onFinish; it stays false between start() and the first
         * tick, which CountDownTimer delivers through its handler.
         */
        boolean isRunning = false;

        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isRunning = true;
            // Remaining time is shown in whole seconds by integer division, e.g. 42,700 ms left
            // gives 42.
            String text = getContext().getString(R.string.quick_login_time, millisUntilFinished / 1000);
            getViewDataBinding().tvCodeTime.setText(text);
            // The label stays disabled for the whole countdown and is enabled again only in
            // onFinish.
            getViewDataBinding().tvCodeTime.setEnabled(false);
        }

        public boolean isRunning() {
            return isRunning;
        }

        @Override
        public void onFinish() {
            isRunning = false;
            String text = getContext().getString(R.string.quick_login_get_code);
            getViewDataBinding().tvCodeTime.setText(text);
            getViewDataBinding().tvCodeTime.setEnabled(true);
        }
    }
}
