/*
 * Adapts the Baidu speech SDK to the app's TtsControlManager. Text items are queued by
 * speak(WordsBean), and a background SpeakThread takes them one at a time. Each item is either
 * played as a bundled raw clip through MyAudioTrace or handed to the synthesizer. Setup runs in
 * order: statInit supplies the context and audio player, resumeInit or receiveTTSInitState builds
 * the synthesizer, and the onSuccess callback starts the thread. The isSpeak flag links the thread
 * to the finish and error callbacks, while initTTSState and a retry counter track initialization.
 */
package tech.quatabex.blackhawk.tts.baidutts.control;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.baidutts.listener.FileSaveListener;
import tech.quatabex.blackhawk.tts.baidutts.listener.SyntherizerListener;
import tech.quatabex.blackhawk.tts.baidutts.uitl.FileUtil;
import tech.quatabex.blackhawk.tts.baidutts.uitl.MyAudioTrace;
import tech.quatabex.blackhawk.tts.baidutts.uitl.OfflineResource;
import tech.quatabex.blackhawk.tts.control.TtsControlManager;
import tech.quatabex.blackhawk.tts.control.WordsBean;
import tech.quatabex.blackhawk.tts.listener.SpeakListener;
import tech.quatabex.blackhawk.tts.listener.TtsListener;

public class SynthBaiduControl extends TtsControlManager implements SyntherizerListener, SpeakListener {
    private String TAG = "SynthBaiduControl";
    private Context mContext;

    // TtsMode.MIX; 离在线融合
    protected TtsMode ttsMode = TtsMode.MIX;

    // 离线发音选择
    protected String offlineVoice = "F";

    // 主控对象
    protected MySyntherizer synthesizer;
    /**
     * Guards resumeInit so the synthesizer is built once per lifecycle; onDestroy and speak set it
     * back to true to allow a rebuild.
     */
    private boolean isFirst = true;
    /**
     * Shared between callers of speak(WordsBean), which append, and SpeakThread, which removes the
     * head; the synchronized wrapper makes each single add, remove or size call atomic.
     */
    private List<WordsBean> wordsBeans = Collections.synchronizedList(new ArrayList<WordsBean>());
    /**
     * Retry budget for onFail: with 5 and the counter starting at 0, failures one to five each
     * release the synthesizer with true, and the sixth reports init failure.
     */
    private int initTTSTimes = 5;
    /**
     * Retries used so far; receiveTTSInitState resets it to 0.
     */
    private int initTTStime = 0;
    // 0 未初始化, 1 初始化中, 2 初始化成功, 3 初始化失败
    private int initTTSState = 0;

    public SynthBaiduControl() {

        initTTSState = 0;
    }

    /**
     * Empties the queue before building, so items queued for an earlier synthesizer are not spoken
     * by the new one; this object is handed to the synthesizer as its listener, and its onSuccess
     * and onFail callbacks move initTTSState on from 1.
     */
    protected void initialTts(Handler mainHandler) {
        initTTSState = 1;
        wordsBeans.clear();
        // 打印引擎日志
        LoggerProxy.printable(true);
        // 此处可以改为 含有您业务逻辑的SpeechSynthersizerListener的实现类
        final String tmpDir = FileUtil.createTmpDir(mContext);
        // mainHandler is null when this is reached from resumeInit, onReInit or
        // receiveTTSInitState.
        FileSaveListener listener = new FileSaveListener(mainHandler, tmpDir, this);
        Map<String, String> params = getParams();
        // appId appKey secretKey 网站上您申请的应用获取。
        InitConfig initConfig = new InitConfig("YOUR_APP_ID", "YOUR_APP_KEY", "YOUR_SECRET_KEY", ttsMode, params, listener);
        synthesizer = new NonBlockSyntherizer(mContext, initConfig, mainHandler, this);
    }

    /**
     * 合成的参数，可以初始化时填写，也可以在合成前设置。
     *
     * @return
     */
    protected Map<String, String> getParams() {
        // Values are strings, as the SDK's parameter map takes them; speaker, volume, speed and
        // pitch are fixed here.
        Map<String, String> params = new HashMap<String, String>();
        // 设置在线发声音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "7");

        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI);

        // Model paths follow the current offlineVoice, so a voice set by loadModel also applies to
        // later builds.
        OfflineResource offlineResource = createOfflineResource(offlineVoice);
        // 文本模型文件路径 (离线引擎使用)
        params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
        // 声学模型文件路径 (离线引擎使用)
        params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        return params;
    }

    /**
     * Copies or locates the offline model files for voiceType; on IOException it logs and returns
     * null.
     */
    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(mContext, voiceType);
        } catch (IOException e) {
            // IO 错误自行处理
            e.printStackTrace();
            Log.e(TAG, "【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }

    /**
     * 停止合成
     */
    @Override
    public void stopSpeak() {
        // The queue is cleared first so SpeakThread cannot take the next item once isSpeak is
        // reset below.
        if (this.wordsBeans != null) {
            this.wordsBeans.clear();
        }
        if (this.synthesizer != null) {
            this.synthesizer.stop();
        }
        if (this.myAudioTrace != null) {
            this.myAudioTrace.stopPlay();
        }
        this.isSpeak = false;
    }

    /**
     * 关闭播报线程,释放合成
     */
    @Override
    public void onDestroy() {
        // Resetting isFirst lets the next resumeInit rebuild; clearing startThread ends the
        // SpeakThread loop, and nulling speakThread lets startThread create a new one after the
        // next successful init.
        this.isFirst = true;
        this.wordsBeans.clear();
        this.startThread = false;
        this.isSpeak = false;
        this.speakThread = null;

        if (this.synthesizer != null) {
            // release(false) is used on teardown and final failure, while onFail uses
            // release(true) for retries.
            this.synthesizer.release(false);
            this.synthesizer = null;
            Log.i(TAG, "释放资源成功");
        }
    }

    @Override
    public void setListener(TtsListener listener) {
        this.ttsListener = listener;
    }

    @Override
    public int receiveTTSInitState() {
        // Polling drives recovery: while building (1) the retry counter is reset, and when never
        // started (0) or failed (3) the counter is reset and a new build begins; the state is read
        // after that restart has begun.
        if (this.initTTSState == 1) {
            initTTStime = 0;
        } else if (this.initTTSState == 3 || this.initTTSState == 0) {
            initTTStime = 0;
            this.initialTts(null);
        }
        return this.initTTSState;
    }

    /**
     * 合成
     */
    private void synthesize(String text) {
        // A nonzero return is only logged by checkResult, so the caller carries on either way.
        int result = synthesizer.synthesize(text);
        checkResult(result, "synthesize");
    }

    /**
     * 批量播放
     */
    private void batchSpeak() {
        List<Pair<String, String>> texts = new ArrayList<Pair<String, String>>();
        texts.add(new Pair<String, String>("开始批量播放，", "a0"));
        texts.add(new Pair<String, String>("123456，", "a1"));
        texts.add(new Pair<String, String>("欢迎使用百度语音，，，", "a2"));
        texts.add(new Pair<String, String>("重(chong2)量这个是多音字示例", "a3"));

        // Each Pair holds the text first and a label second.
        int result = synthesizer.batchSpeak(texts);
        checkResult(result, "batchSpeak");
    }

    // 切换离线发音
    private void loadModel(String mode) {
        // offlineVoice is updated before loading so later getParams calls use the same voice.
        offlineVoice = mode;
        OfflineResource offlineResource = createOfflineResource(offlineVoice);
        Log.d(TAG, "切换离线语音：" + offlineResource.getModelFilename());
        int result = synthesizer.loadModel(offlineResource.getModelFilename(), offlineResource.getTextFilename());
        checkResult(result, "loadModel");
    }

    /**
     * 播放本地音频或交给合成引擎播报，无可播内容时直接结束。
     */
    private void speak(String text) {
        // Calling onSpeakFinish on these early returns clears isSpeak; without it SpeakThread
        // would never take the next item.
        if (synthesizer == null || text == null) {
            onSpeakFinish();
            return;
        }
        if ("".equals(text)) {
            onSpeakFinish();
            return;
        }
        // Without an audio player, isFirst is forced back to true so resumeInit runs a fresh
        // build.
        if (myAudioTrace == null) {
            isFirst = true;
            resumeInit();
        }

        // Fixed keys and the digits 1 to 5, or the matching Chinese numerals, play bundled raw
        // clips instead of synthesizing; for example "3" and "三" both play R.raw.a3, and
        // completion comes back through the SpeakListener callbacks.
        if (text.equals("cn_relax_muscle")) {
            myAudioTrace.play(mContext, R.raw.cn_relax_muscle);
        } else if (text.equals("cn_unconnect_muscle")) {
            myAudioTrace.play(mContext, R.raw.cn_unconnect_muscle);
        } else if (text.equals("cn_cowndown")) {
            myAudioTrace.play(mContext, R.raw.cn_cowndown);
        } else if (text.equals("cn_relax_walk")) {
            myAudioTrace.play(mContext, R.raw.cn_relax_walk);
        } else if (text.equals("cn_unconnect_walk")) {
            myAudioTrace.play(mContext, R.raw.cn_unconnect_walk);
        } else if (text.equals("cn_relax_hiit")) {
            myAudioTrace.play(mContext, R.raw.cn_relax_hiit);
        } else if (text.equals("cn_unconnect_hiit")) {
            myAudioTrace.play(mContext, R.raw.cn_unconnect_hiit);
        } else if (text.equals("go_cn")) {
            myAudioTrace.play(mContext, R.raw.go_cn);

        } else if (text.equals("cn_relax")) {
            myAudioTrace.play(mContext, R.raw.keeprelax_cn);
        } else if (text.equals("cn_ready")) {
            myAudioTrace.play(mContext, R.raw.relax_cn);
        } else if (text.equals("cn_unconnect")) {
            myAudioTrace.play(mContext, R.raw.unconnect_cn);
        } else if (text.equals("5") || text.equals("五")) {
            myAudioTrace.play(mContext, R.raw.a5);
        } else if (text.equals("4") || text.equals("四")) {
            myAudioTrace.play(mContext, R.raw.a4);
        } else if (text.equals("3") || text.equals("三")) {
            myAudioTrace.play(mContext, R.raw.a3);
        } else if (text.equals("2") || text.equals("二")) {
            myAudioTrace.play(mContext, R.raw.a2);
        } else if (text.equals("1") || text.equals("一")) {
            myAudioTrace.play(mContext, R.raw.a1);
        } else {
            // Unlike the exact matches above, this key is trimmed and compared ignoring case, so "
            // --3--LEFT " also plays R.raw.a321.
            if (text.trim().equalsIgnoreCase("--3--left")) {
                myAudioTrace.play(mContext, R.raw.a321);
            } else {
                int result = synthesizer.speak(text);
                checkResult(result, "speak");
            }
        }
    }

    /**
     * 暂停播放
     */
    private void pause() {
        int result = synthesizer.pause();
        checkResult(result, "pause");
    }

    /**
     * 继续播放
     */
    private void resume() {
        int result = synthesizer.resume();
        checkResult(result, "resume");
    }

    /**
     * 停止合成引擎
     */
    private void stop() {
        int result = synthesizer.stop();
        checkResult(result, "stop");
    }

    /**
     * Records success, then onTtsInitialize starts the speaking thread and notifies the listener.
     */
    @Override
    public void onSuccess() {
        // 此时初始化一定已经成功。
        this.initTTSState = 2;
        Log.i(TAG, "初始化成功");
        this.onTtsInitialize();
    }

    /**
     * Marks final failure; the synthesizer is released and the listener told only when a listener
     * is set.
     */
    protected void onTtsInitFali() {
        this.initTTSState = 3;
        if (this.ttsListener != null) {

            if (this.synthesizer != null) {
                this.synthesizer.release(false);
                this.synthesizer = null;
                Log.i(TAG, "释放资源成功");
            }
            this.ttsListener.onTtsInitFailed();
        }
    }

    protected void onTtsInitialize() {
        this.startThread();
        if (this.ttsListener != null) {
            this.ttsListener.onTtsInitialize();
        }
    }


    /**
     * Creates the loop only when none exists, so a second onSuccess does not start a second
     * thread; duration is reset for the new loop.
     */
    protected void startThread() {
        if (this.speakThread == null) {
            this.startThread = true;
            this.duration = 0;
            this.speakThread = new SpeakThread();
            (new Thread(this.speakThread)).start();
        }
    }


    @Override
    public void onFail(String message) {
        Log.e(TAG, message);
        if (synthesizer != null) {
            if (initTTStime < initTTSTimes) {
                initTTStime++;
                this.synthesizer.release(true);
            } else {
                this.onTtsInitFali();
            }
        } else {
            this.onTtsInitFali();
        }
    }

    @Override
    public void onReInit() {
        // Rebuilds from scratch; the retry counter is kept, so the onFail budget spans rebuilds
        // until receiveTTSInitState resets it.
        this.initialTts(null);
    }

    @Override
    public void speakFinish() {
        this.onSpeakFinish();
    }

    /**
     * Clearing isSpeak is what lets SpeakThread move to the next queued item; the listener is told
     * first.
     */
    protected void onSpeakFinish() {
        if (this.ttsListener != null) {
            this.ttsListener.onSpeakFinish();
        }
        this.isSpeak = false;
    }

    protected void onSpeakError() {
        if (this.ttsListener != null) {
            this.ttsListener.onSpeakError();
        }
        this.isSpeak = false;
    }

    @Override
    public void speakError() {
        this.onSpeakError();
    }

    @Override
    public void statInit(Context mContext) {
        // Must run before any build, since initialTts and createOfflineResource use mContext; this
        // object becomes the speak listener of the MyAudioTrace from instance(), so clip playback
        // reports completion here.
        this.mContext = mContext;
        myAudioTrace = MyAudioTrace.instance().setSpeakListener(this);
    }

    @Override
    public void resumeInit() {
        // Only the first call after construction or onDestroy builds the synthesizer.
        if (isFirst) {
            isFirst = false;
            this.initialTts(null);
        }
    }

    @Override
    public void resumeSpeak() {
        // Unlike the private resume, this skips when no synthesizer exists and ignores the
        // returned code.
        if (this.synthesizer != null) {
            this.synthesizer.resume();
        }
    }

    @Override
    public void pauseSpeak() {
        if (this.synthesizer != null) {
            this.synthesizer.pause();
        }
    }

    @Override
    public void speak(WordsBean wordsBean) {
        // Null items are dropped; others wait until SpeakThread, started by a successful init,
        // takes them.
        if (wordsBean == null) {
            return;
        }
        this.wordsBeans.add(wordsBean);
    }

    /**
     * Sole consumer of wordsBeans; it speaks one item at a time, using isSpeak as a busy flag that
     * the finish and error callbacks clear.
     */
    private class SpeakThread implements Runnable {

        @Override
        public void run() {
            // Queue and flags are shared across threads; the loop only ends when
            // onDestroy sets startThread to false.
            while (startThread) {
                // When items wait but isSpeak is set, the loop continues at once; it sleeps 200 ms
                // only when the queue is empty.
                if (wordsBeans.size() > 0) {
                    if (!isSpeak) {
                        // Set before taking the item so the loop will not start a second one while
                        // this one plays.
                        isSpeak = true;
                        try {
                            // The head is taken before speaking; if speak throws, the item is
                            // dropped and an error is reported.
                            WordsBean wordsBean = wordsBeans.remove(0);
                            duration = wordsBean.duration;
                            speak(wordsBean.words);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Reporting the error clears isSpeak so the next item can be taken.
                            onSpeakError();
                        }
                    }
                } else {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    private TtsListener ttsListener;
    private MyAudioTrace myAudioTrace;
    /**
     * volatile because lifecycle calls and callbacks write it while SpeakThread reads it.
     */
    private volatile boolean startThread = false;
    private volatile boolean isSpeak = false;
    /**
     * Duration of the item being spoken, copied from its WordsBean.
     */
    private long duration = 0;
    private SpeakThread speakThread = null;

    /**
     * Logs any nonzero SDK return code with the method name; it neither throws nor retries.
     */
    private void checkResult(int result, String method) {
        if (result != 0) {
            Log.e(TAG, "error code :" + result + " method:" + method + ", 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

}
