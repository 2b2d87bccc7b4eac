/*
 * Queues text for the TtsControl engine and speaks it one item at a time on a background polling
 * thread, using each speech-finished callback to step a pre-exercise countdown. A subclass calls
 * initTtsUtil, then reset to arm the loop, then startThread. addWords and MyHandler feed the
 * synchronized wordsList, and SpeakThread takes its head whenever isSpeak is false. The engine
 * answers through onSpeakFinish or onSpeakError; when the spoken item asked for it, these run
 * speakfinish, which picks a routine by exerciseNo. Each routine except the empty course hook
 * moves CURRENT_STATE from READY_STATE through READY_STAET_2 to SPORT_STATE, posting the start
 * phrase and then the countdown numbers through MyHandler.
 */
package tech.quatabex.blackhawk.tts.sportTts;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jd.getwell.utils.ArabicUtils;
import com.jd.getwell.utils.LanguageUtils;
import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.control.TtsControl;
import tech.quatabex.blackhawk.tts.control.WordsBean;
import tech.quatabex.blackhawk.tts.listener.TtsListener;
import tech.quatabex.blackhawk.ui.view.ITrainView;
import tech.quatabex.blackhawk.utils.CourseBeatUtils;

/**
 * 运动Tts语音播报基类
 */
public abstract class BaseTtsUtil implements TtsListener {

    //倒计时播报消息
    private static final int NORMAL_COUNTDOWN = 1;

    //等待设备数据消息
    private static final int UNNORMAL_COUNTDOWN = 2;

    protected TtsControl ttsControl = null;
    protected Activity mAct;

    /**
     * Static, so the train view set by the latest initTtsUtil is shared by every instance.
     */
    protected static ITrainView mView;

    //tts播报队列
    protected List<WordsBean> wordsList = Collections.synchronizedList(new ArrayList<WordsBean>());

    //是否开启播报线程
    protected boolean startThread = false;

    //播报线程
    private SpeakThread speakThread;

    //当前是否正在播报
    private boolean isSpeak = false;

    //设备准备状态
    protected final int READY_STATE = 100;

    /**
     * Countdown phase between READY_STATE and SPORT_STATE; it is private, so subclasses only meet
     * it as a CURRENT_STATE value.
     */
    private final int READY_STAET_2 = 102;

    //运动状态
    protected final int SPORT_STATE = 200;

    //当前状态
    protected int CURRENT_STATE = 0;

    /**
     * Numbers still to count; reset puts it back to 3, giving a spoken 3, 2, 1 before SPORT_STATE.
     */
    private int countDownTime = 3;

    /**
     * Built with the no-argument Handler constructor, so its messages run on the Looper of the
     * thread that constructs this object.
     */
    private MyHandler myHandler = new MyHandler();

    protected int exerciseNo = 0;

    //肌氧是否已连接
    protected boolean connectSmo2 = false;

    //心率是否已连接
    protected boolean connectHr = false;

    /**
     * 本地Tts播报开关，默认开启
     */
    public boolean localTTSSwitch = true;

    /**
     * Copied from the head item as SpeakThread takes it, so that item's finish or error callback
     * decides whether the countdown advances.
     */
    private boolean isNeedCallback = true;

    //TTS初始化完成后第一次结束
    private boolean isFirstFinish = true;

    /**
     * 提示音
     */
    private PromptUtil promptUtil;

    /**
     * 心率外设电量不足
     */
    private boolean isHrElectrcityLower = false;

    /**
     * 肌氧外设电量不足
     */
    private boolean isSmo2ElectrcityLower = false;

    /**
     * 若设备正常连接，则置此值为true
     */
    protected boolean isDeviceData = false;

    /**
     * 跟跑定时器
     */
    protected CourseBeatUtils courseBeatUtils = null;

    /**
     * 初始化方法,子类如需重写请调用super
     *
     * @param mAct     上下文
     * @param mTrainView 训练接口
     */
    protected void initTtsUtil(Activity mAct, ITrainView mTrainView) {
        mView = mTrainView;
        this.mAct = mAct;
        this.courseBeatUtils = new CourseBeatUtils();
        ttsControl = TtsControl.getDefault();
        // Registers this object as the control's listener. If the control's init state already
        // reads 2, onTtsInitialize is called directly here. Battery warnings and the device-data
        // flag are cleared for the new session.
        ttsControl.setTtsListener(this);
        isDeviceData = false;
        int ttsState = ttsControl.receiveTTSInitState();
        promptUtil = PromptUtil.instance();
        if (ttsState == 2) {
            onTtsInitialize();
        }
        isHrElectrcityLower = false;
        isSmo2ElectrcityLower = false;
    }

    /**
     * 停止播报线程和TTS
     */
    public void ondestroy() {
        // Clearing startThread ends the SpeakThread loop on its next pass; removing pending
        // messages keeps any countdown word from being queued afterwards.
        startThread = false;
        speakThread = null;
        myHandler.removeCallbacksAndMessages(null);
        wordsList.clear();
        if (ttsControl != null) {
            ttsControl.ondestroy();
            ttsControl = null;
        }
        mAct = null;
        if (courseBeatUtils != null) {
            courseBeatUtils.onDestroy();
            courseBeatUtils = null;
        }
    }
    public void onCourseBeatDestroy(){
        if (courseBeatUtils != null) {
            courseBeatUtils.onDestroy();
            courseBeatUtils = null;
        }
    }

    public void onCourseBeatPause() {
        if (courseBeatUtils!=null){
            courseBeatUtils.onPause();
        }
    }

    public void onCourseBeatResume() {
        if (courseBeatUtils!=null){
            courseBeatUtils.onResume();
        }
    }


    /**
     * Turning speech off also empties the queue and stops the engine. Later items are consumed
     * silently by SpeakThread, which still fires onSpeakFinish, so the countdown keeps advancing.
     */
    public void updateLocalTTSSwitch(boolean isOpen) {
        this.localTTSSwitch = isOpen;
        if (!isOpen) {
            stopSpeak();
        }
        if (courseBeatUtils!=null){
            courseBeatUtils.onUpdateVoiceSwitch(isOpen);
        }
    }

    //开始播报线程
    protected void startThread() {
        // Starts at most one thread per instance. The loop runs only while startThread is true,
        // which reset sets; if this is called before reset, the thread exits at once and is never
        // recreated.
        if (speakThread == null) {
            speakThread = new SpeakThread();
            Thread speakThread1 = new Thread(speakThread);
            speakThread1.start();
        }

    }

    @Override
    public void onTtsInitialize() {

    }

    @Override
    public void onTtsInitFailed() {

    }

    @Override
    public void onSpeakError() {
        // Handled like a finish, so a failed utterance still advances the countdown when its item
        // asked for a callback.
        if (isNeedCallback) {
            speakfinish();
        }
        isSpeak = false;
        if (localTTSSwitch) {
            if (courseBeatUtils!=null){
                courseBeatUtils.onVoiceEnd();

            }
        }
    }


    @Override
    public void onSpeakFinish() {
        if (isNeedCallback) {
            speakfinish();
        }
        // Clearing isSpeak lets SpeakThread take the next item on its next 100 ms poll.
        isSpeak = false;
        // onVoiceEnd is sent only while speech is on, pairing with the onVoiceStart that
        // SpeakThread sends under the same condition.
        if (localTTSSwitch) {
            if (courseBeatUtils!=null){
                courseBeatUtils.onVoiceEnd();
            }
        }
    }

    public void onSportFinish() {
        stopSpeak();
    }


    //停止TTS播报
    protected void stopSpeak() {
        // Empties the queue first so nothing new is taken. If an item was mid-speech, it then
        // calls onSpeakFinish itself to clear isSpeak and run the usual finish handling.
        wordsList.clear();
        if (ttsControl != null) {
            ttsControl.stopSpeak();
        }

        if (isSpeak) {
            onSpeakFinish();
        }
    }

    //恢复TTS播报
    protected void resumeSpeak() {
        if (ttsControl != null) {
            ttsControl.resumeSpeak();
        }
    }

    //暂停TTS播报
    protected void pauseSpeak() {
        if (ttsControl != null) {
            ttsControl.pauseSpeak();
        }
    }

    /**
     * True when nothing is queued; an item already handed to the engine has been removed, so it
     * does not count.
     */
    protected boolean isTheLast() {
        return wordsList.size() == 0;
    }

    /**
     * 恢复初始状态
     */
    public void reset() {
        // Re-arms a session: it sets startThread so a new SpeakThread will loop, rewinds the
        // countdown to 3 and drops queued words. CURRENT_STATE and exerciseNo are left to the
        // subclass.
        isFirstFinish = true;
        startThread = true;
        isSpeak = false;
        countDownTime = 3;
        wordsList.clear();
    }

    /**
     * 添加需要播报的内容
     *
     * @param words 播报内容
     */
    public void addWords(String words) {
        // Empty or null text is ignored; the item asks for a callback, so its finish can advance
        // the countdown.
        if (!StringUtils.isEmpty(words)) {
            WordsBean wordsBean = new WordsBean();
            wordsBean.words = words;
            wordsBean.isNeedCallBack = true;
            wordsBean.duration = 0;
            wordsList.add(wordsBean);
        }
    }

    /**
     * Passing false, as the battery warnings do, lets an utterance finish without stepping the
     * state machine.
     */
    public void addWords(String words, boolean isNeedCallBack) {
        if (!StringUtils.isEmpty(words)) {
            WordsBean wordsBean = new WordsBean();
            wordsBean.words = words;
            wordsBean.isNeedCallBack = isNeedCallBack;
            wordsBean.duration = 0;
            wordsList.add(wordsBean);
        }
    }


    /**
     * 运动状态下添加需要播报的设备状态内容
     *
     * @param words 播报内容
     */
    public void addDeviceStateWords(String words, boolean isNeedCallBack) {
        // Device-state announcements are dropped unless the exercise has reached SPORT_STATE, so
        // they never interleave with the countdown.
        if (CURRENT_STATE!=SPORT_STATE){
            return;
        }
        if (!StringUtils.isEmpty(words)) {
            WordsBean wordsBean = new WordsBean();
            wordsBean.words = words;
            wordsBean.isNeedCallBack = isNeedCallBack;
            wordsBean.duration = 0;
            wordsList.add(wordsBean);
        }
    }


    //内部播报线程
    private class SpeakThread implements Runnable {

        @Override
        public void run() {
            // Polls every 100 ms while idle. Only one item is in flight at a time, since isSpeak
            // stays true until a finish or error callback clears it.
            while (startThread) {
                if (!isSpeak && wordsList.size() > 0) {
                    isSpeak = true;
                    try {
                        // The list from Collections.synchronizedList locks on itself, so holding
                        // it makes reading and removing the head a single step against addWords
                        // and clear on other threads.
                        synchronized (wordsList) {
                            isNeedCallback = wordsList.get(0).isNeedCallBack;
                            LogUtils.e("speak----" + wordsList.get(0).words + "---" + isNeedCallback);
                            if (localTTSSwitch) {
                                if (courseBeatUtils!=null){
                                    courseBeatUtils.onVoiceStart();
                                }
                                // The prompt sound plays before an utterance only once exercise is
                                // under way.
                                if (CURRENT_STATE == SPORT_STATE) {
                                     initBeepSound();
                                }
                                ttsControl.speak(wordsList.get(0));
                                wordsList.remove(0);
                            } else {
                                // With speech off, the item is discarded and the finish path runs
                                // directly on this thread, so the countdown continues without
                                // audio.
                                wordsList.remove(0);
                                onSpeakFinish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Resetting isSpeak lets the loop retry; if the failure came before
                        // remove, the head stays queued.
                        isSpeak = false;
                    }

                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //一帧走完执行逻辑 根据运动项目类型
    private void speakfinish() {

        switch (exerciseNo) {
            //Vo2max
            case 1001:
                todoByVo2max();
                break;
            //走路
            case 2003:
                todoByWalk();
                break;
            //Hiit
            case 2006:
                todoByHiit();
                break;
            //肌氧
            case 3001:
                todoByMuscle();
                break;
            //跟跑
            case 4002:
                todoByCourse();
                break;
            //普通训练
            default:
                todoByNormal();
                break;
        }
    }

    //跟跑内容
    protected void todoByCourse() {
    }

    //第一次播报结束回调
    protected void speakFirstFinish() {

    }

    /**
     * 肌氧
     */
    public void todoByMuscle() {
        switch (CURRENT_STATE) {
            case READY_STATE:
                CURRENT_STATE = READY_STAET_2;
                Message msg = new Message();
                msg.what = NORMAL_COUNTDOWN;
                msg.obj = mAct.getApplicationContext().getString(R.string.countdown_go);
                int delayTime = 0;
                if (connectHr || connectSmo2) {
                    delayTime = 2000;
                }
                if (!localTTSSwitch) {
                    delayTime = delayTime + 2000;
                }
                myHandler.sendMessageDelayed(msg, delayTime);
                break;
            case READY_STAET_2:
                if (countDownTime > 0) {
                    speakCountDownTime(countDownTime);
                    Message msg2 = new Message();
                    msg2.what = NORMAL_COUNTDOWN;
                    msg2.obj = ArabicUtils.arabicToEnOrCn(countDownTime);
                    int delay = 600;
                    if (!localTTSSwitch) {
                        delay = 1000;
                    }
                    myHandler.sendMessageDelayed(msg2, delay);
                    countDownTime--;
                } else {
                    CURRENT_STATE = SPORT_STATE;
                }
                break;
            case SPORT_STATE:
                break;
            default:
                break;
        }

    }

    //第一次结束时回调speakFirstFinish
    private void startCountDown() {
        if (isFirstFinish) {
            isFirstFinish = false;
            speakFirstFinish();
        }
    }

    //走路
    private void todoByWalk() {
        // Unlike the other routines, the countdown_go phrase always waits a fixed 2000 ms,
        // whatever the sensors or the speech switch.
        switch (CURRENT_STATE) {
            case READY_STATE:
                CURRENT_STATE = READY_STAET_2;
                Message msg = new Message();
                msg.what = NORMAL_COUNTDOWN;
                msg.obj = mAct.getApplicationContext().getString(R.string.countdown_go);
                myHandler.sendMessageDelayed(msg, 2000);
                break;
            case READY_STAET_2:
                if (countDownTime > 0) {
                    speakCountDownTime(countDownTime);
                    Message msg2 = new Message();
                    msg2.what = NORMAL_COUNTDOWN;
                    msg2.obj = ArabicUtils.arabicToEnOrCn(countDownTime);
                    int delay = 600;
                    if (!localTTSSwitch) {
                        delay = 1000;
                    }
                    myHandler.sendMessageDelayed(msg2, delay);
                    countDownTime--;
                } else {
                    CURRENT_STATE = SPORT_STATE;
                }
                break;
            case SPORT_STATE:
                break;
            default:
                break;
        }
    }

    /**
     * Called with the number about to be queued for speech: 3 on the first call, then 2, then 1.
     */
    protected abstract void speakCountDownTime(final int countdownTime);

    //Hiit
    private void todoByHiit() {
        switch (CURRENT_STATE) {
            case READY_STATE:
                CURRENT_STATE = READY_STAET_2;
                Message msg = new Message();
                msg.what = NORMAL_COUNTDOWN;
                msg.obj = mAct.getApplicationContext().getString(R.string.get_set);
                int delayTime = 0;
                if (connectHr || connectSmo2) {
                    delayTime = 2000;
                }
                if (!localTTSSwitch) {
                    delayTime = delayTime + 2000;
                }
                myHandler.sendMessageDelayed(msg, delayTime);
                break;
            case READY_STAET_2:
                if (countDownTime > 0) {
                    speakCountDownTime(countDownTime);
                    Message msg2 = new Message();
                    msg2.what = NORMAL_COUNTDOWN;
                    msg2.obj = ArabicUtils.arabicToEnOrCn(countDownTime);
                    int delay = 600;
                    if (!localTTSSwitch) {
                        delay = 1000;
                    }
                    myHandler.sendMessageDelayed(msg2, delay);
                    countDownTime--;
                } else {
                    CURRENT_STATE = SPORT_STATE;
                }
                break;
            case SPORT_STATE:
                break;

            default:
                break;
        }
    }

    //Vo2max
    public void todoByVo2max() {
        switch (CURRENT_STATE) {
            case READY_STATE:
                CURRENT_STATE = READY_STAET_2;
                Message msg = new Message();
                msg.what = NORMAL_COUNTDOWN;
                msg.obj = mAct.getApplicationContext().getString(R.string.get_set);
                int delayTime = 0;
                if (connectHr || connectSmo2) {
                    delayTime = 2000;
                }
                if (!localTTSSwitch) {
                    delayTime = delayTime + 2000;
                }
                myHandler.sendMessageDelayed(msg, delayTime);
                break;
            case READY_STAET_2:
                // Without device data, a retry is posted for one second later and MyHandler routes
                // it back here, so this branch polls every second. Once data has arrived, pending
                // retries are removed so none re-enter the countdown.
                if (isDeviceData) {
                    myHandler.removeMessages(UNNORMAL_COUNTDOWN);
                    if (countDownTime > 0) {
                        speakCountDownTime(countDownTime);
                        Message msg2 = new Message();
                        msg2.what = NORMAL_COUNTDOWN;
                        msg2.obj = ArabicUtils.arabicToEnOrCn(countDownTime);
                        int delay = 600;
                        if (!localTTSSwitch) {
                            delay = 1000;
                        }
                        myHandler.sendMessageDelayed(msg2, delay);
                        countDownTime--;
                    } else {
                        CURRENT_STATE = SPORT_STATE;
                    }
                } else {
                    myHandler.sendEmptyMessageDelayed(UNNORMAL_COUNTDOWN, 1000);
                }
                break;
            case SPORT_STATE:
                break;
            default:
                break;
        }
    }

    //普通有氧
    public void todoByNormal() {
        // Default routine. A finish in READY_STATE moves to READY_STAET_2 and schedules the
        // get_set phrase. Each later finish in READY_STAET_2 schedules the next number, and the
        // finish after number 1 switches to SPORT_STATE, where finishes do nothing.
        switch (CURRENT_STATE) {
            case READY_STATE:
                CURRENT_STATE = READY_STAET_2;
                Message msg = new Message();
                msg.what = NORMAL_COUNTDOWN;
                msg.obj = mAct.getApplicationContext().getString(R.string.get_set);
                // Start-phrase delay is 0 ms, plus 2000 if connectHr or connectSmo2 is set, plus
                // 2000 more with speech off; e.g. connectHr true with speech off waits 4000 ms.
                int delayTime = 0;
                if (connectHr || connectSmo2) {
                    delayTime = 2000;
                }
                if (!localTTSSwitch) {
                    delayTime = delayTime + 2000;
                }
                myHandler.sendMessageDelayed(msg, delayTime);
                break;
            case READY_STAET_2:
                // Trace from 3: a finish calls speakCountDownTime(3), queues 3 after the delay and
                // leaves the counter at 2. Its finish does the same for 2, then for 1 with the
                // counter at 0, and the next finish sets SPORT_STATE.
                if (countDownTime > 0) {
                    speakCountDownTime(countDownTime);
                    Message msg2 = new Message();
                    msg2.what = NORMAL_COUNTDOWN;
                    msg2.obj = ArabicUtils.arabicToEnOrCn(countDownTime);
                    // With speech off, the gap between a finish and queuing the next number is
                    // 1000 ms instead of 600 ms.
                    int delay = 600;
                    if (!localTTSSwitch) {
                        delay = 1000;
                    }
                    myHandler.sendMessageDelayed(msg2, delay);
                    countDownTime--;
                } else {
                    CURRENT_STATE = SPORT_STATE;
                }
                break;
            case SPORT_STATE:
                break;
            default:
                break;
        }
    }

    //播放提示音
    private void initBeepSound() {
        // Reads mAct once into a local, so if ondestroy nulls the field after the check, the
        // UI-thread task still holds a non-null activity.
        final Activity act = mAct;
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptUtil.start(act.getApplicationContext());
                }
            });
        }
    }


    /**
     * 心率外设电量不足
     *
     * @param lower true 不足 false 正常
     */
    public void setHrElectrcityLower(boolean lower) {
        // Latches: only the first low report queues a warning, and nothing here clears the flag;
        // initTtsUtil resets it. Non-English text formats the _cn string with arabicToEnOrCn(20),
        // and the item skips the countdown callback.
        if (!isHrElectrcityLower && lower) {
            isHrElectrcityLower = lower;
            if (LanguageUtils.isEnglish()) {
                addWords(mAct.getString(R.string.hr_device_elc_less_en), false);
            } else {
                addWords(String.format(Locale.getDefault(), mAct.getString(R.string.hr_device_elc_less_cn), ArabicUtils.arabicToEnOrCn(20)), false);
            }
        }
    }

    /**
     * 肌氧外设电量不足
     *
     * @param lower true 不足 false 正常
     */
    public void setSmo2ElectrcityLower(boolean lower) {
        // Same latch as the heart-rate warning, using the smo2 strings.
        if (!isSmo2ElectrcityLower && lower) {
            isSmo2ElectrcityLower = lower;
            if (LanguageUtils.isEnglish()) {
                addWords(mAct.getString(R.string.smo2_device_elc_less_en), false);
            } else {
                addWords(String.format(Locale.getDefault(), mAct.getString(R.string.smo2_device_elc_less_cn), ArabicUtils.arabicToEnOrCn(20)), false);
            }
        }
    }

    /**
     * 若设备正常连接，则置此值为true
     */
    public void setDeviceData(){
        isDeviceData=true;
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // NORMAL_COUNTDOWN messages carry text that is queued with a callback, so speaking it
            // feeds the next step; any other message is the VO2max retry.
            if (msg.what == NORMAL_COUNTDOWN) {
                addWords(msg.obj.toString());
            } else {
                msg.what = UNNORMAL_COUNTDOWN;
                todoByVo2max();
            }
            super.handleMessage(msg);
        }
    }


}
