/*
 * Runs a VO2 max training session screen, tying a Vo2MaxViewModel to a web view, text-to-speech
 * and the main handler. The after-hook binds listeners, builds the view model with the handler,
 * prepares the web view, starts TTS setup and auto-starts. Handler messages 1, 2, 3 and 4 update
 * the timer state, live readings and the long-press hint. A finished measurement loads a "ready"
 * animation page; its end hides the web layer and starts the countdown. The finish animation stops
 * recording and starts the upload. The back key is swallowed and the volume keys adjust media
 * volume.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.HandlerCallback;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.databinding.ActivityVo2maxBinding;
import tech.quatabex.blackhawk.ui.listeners.OnVo2MaxListener;
import tech.quatabex.blackhawk.ui.view.ICusAnimationListener;
import tech.quatabex.blackhawk.ui.view.IGWebView;
import tech.quatabex.blackhawk.ui.view.ITrainView;
import tech.quatabex.blackhawk.ui.viewmodels.Vo2MaxViewModel;
import tech.quatabex.blackhawk.ui.views.ProgressButton;
import tech.quatabex.blackhawk.utils.DateUtils;

@Activity(R.layout.activity_vo2max)
public class Vo2MaxActivity extends BaseActivity<ActivityVo2maxBinding> implements ProgressButton.OnCircleOperationListener
        ,OnVo2MaxListener,IGWebView, ICusAnimationListener, ITrainView {
    Vo2MaxViewModel viewModel;
    /**
     * Doubles as handler message code 3 for dismissHold, so it must stay distinct from codes 1, 2
     * and 4 used below.
     */
    private final int HOLD_DISMISS = 3;

    @After
    public void onAfter(){

        getViewDataBinding().setListener(this);
        getViewDataBinding().setProgressBottonListener(this);

        // The main handler passed here is the one whose messages reach the @HandlerCallback
        // methods by code.
        viewModel = new Vo2MaxViewModel(getViewDataBinding(),getWzMainHandler());
        initWebView();
        viewModel.setiCusAnimationListener(this);

        // Both TTS outcomes below set the initialized flag to true, so a failed engine does not
        // block the session.
        viewModel.startInitTts(this);
        viewModel.autoStart();


    }
    private void initWebView(){
        // Registers this activity as the web view's IGWebView callback before its settings are
        // changed.
        getViewDataBinding().webView.setIgWebView(this);
        WebSettings webSettings = getViewDataBinding().webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @HandlerCallback(1)
    public void startSportHandlerCallBack(Message message) {
        viewModel.allowTimerCountRun();
        viewModel.setDataStatus();
    }

    @HandlerCallback(2)
    public void updateUIHandlerCallBack(Message message) {
        // Message 2 must carry a serialized TrainDataBean under the "trainDataBean" key; without
        // it, nothing on screen changes.
        TrainDataBean trainDataBean = (TrainDataBean) message.getData().getSerializable("trainDataBean");
        if(trainDataBean==null){
            return;
        }
        getViewDataBinding().setSmo2( trainDataBean.smo2);
        getViewDataBinding().setHr( trainDataBean.hr);
        // The hrMax binding gets the bean's heartRate field, while hr gets its hr field.
        getViewDataBinding().setHrMax(trainDataBean.heartRate);
        //运动时间
        getViewDataBinding().tvTime.setText(DateUtils.toFormatHHmmss(trainDataBean.sportTime*1000));
        viewModel.acceptDataToDrawLines(trainDataBean);
    }

    @HandlerCallback(4)
    public void setSportBeginHandlerCallBack(Message message){
        //倒数结束，运动中状态
        viewModel.setDataStatus();
    }

    @Override
    public void onActionUp() {
        //长摁抬起 完成
        getViewDataBinding().textLongPress.setVisibility(View.GONE);
    }

    /**
     * Lets the long-press hint be hidden by a handler message as well as by releasing the button.
     */
    @HandlerCallback(HOLD_DISMISS)
    public void dismissHold(Message message) {
        getViewDataBinding().textLongPress.setVisibility(View.GONE);
    }


    @Override
    public void onActionDown() {
        //开始长摁
        getViewDataBinding().textLongPress.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick() {
        //点击
    }

    @Override
    public void onFinishAnimation() {
        // If the view model was never created, the screen just closes. Otherwise recording stops
        // and the upload starts with false.
        if(viewModel == null){
            finish();
        }else{
            viewModel.stopRecordAndStartUpLoad(false);
        }
    }

    @Override
    public void onGotoDevicePairClick(View view) {
        Intent intent = new Intent(getBaseContext(), PairDeviceActivity.class);
        // These extra keys and values must match what PairDeviceActivity reads.
        intent.putExtra("enterWay", 2);
        intent.putExtra("isSportPage",false);
        intent.putExtra("canDo",false);
        startActivity(intent);
    }

    @Override
    public void onClickVoice(View view) {
        viewModel.closeOrOpenVoice();
    }

    @Override
    public void onMeasureOk() {
        // 测量完成，webView播放准备动画
        String url = "file:///android_asset/webpage/html/customTextAnimation.html?text="+getString(R.string.ready) + "&&transformInterval="+1000;
        getViewDataBinding().webView.loadUrl(url);
    }

    @Override
    public void onAnimationFinish() {
        // web准备动画播放完成，隐藏web，开启倒数
        getViewDataBinding().webView.setVisibility(View.GONE);
        getViewDataBinding().viewBg.setVisibility(View.GONE);
        viewModel.setIsStopTime();
    }

    @Override
    public void onTtsInitFailed() {
        LogUtils.e("tts error");
        viewModel.setTtsInitialize(true);
    }

    @Override
    public void onTtsInitialize() {
        viewModel.setTtsInitialize(true);
    }

    @Override
    public void speakCountDown(int num) {
        viewModel.updateWords(num);
    }

    @Override
    public void onFirstSpeakFinish() {
        viewModel.onFirstSpeakFinish();
    }

    @Override
    public void onLastSpeakFinish() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The audio service is fetched on every key event, including keys that never use it.
        AudioManager audioManager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);
        // Returning true consumes the key, so hardware back cannot leave a session. Volume keys
        // explicitly adjust STREAM_MUSIC with volume UI and sound feedback. All other keys fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //禁止退出页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
