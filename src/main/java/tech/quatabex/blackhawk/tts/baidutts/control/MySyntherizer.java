/*
 * Drives one engine instance. init configures it from an InitConfig and starts it; after that, the
 * text, model and playback calls pass straight to the engine and return its code unchanged. Every
 * status line is logged and, when mainHandler is non-null, posted to it with a MainHandlerConstant
 * action. release frees the engine and can hand control back to the SyntherizerListener to start
 * over. The constructor is protected, so instances come from subclasses such as
 * NonBlockSyntherizer.
 */
package tech.quatabex.blackhawk.tts.baidutts.control;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tech.quatabex.blackhawk.tts.baidutts.listener.SyntherizerListener;

/**
 * Wrapper around the Baidu SpeechSynthesizer. init runs on the calling thread and reports the
 * outcome to the SyntherizerListener; the other calls return the engine's result code (0 is
 * success). Progress text also goes to mainHandler when one is given.
 */
public class MySyntherizer {

    private static final String TAG = "MySyntherizer";

    /**
     * Never reassigned after the constructor; release frees the engine but keeps this reference.
     */
    private SpeechSynthesizer mSpeechSynthesizer;

    private Context context;

    /**
     * Optional; when it is null, status messages are only logged.
     */
    private Handler mainHandler;

    private SyntherizerListener listener;

    protected MySyntherizer(Context context, Handler mainHandler, SyntherizerListener listener) {
        this.context = context;
        this.mainHandler = mainHandler;
        this.listener = listener;
        // Taken here so that stop/pause/resume work even while init is still running.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
    }

    /**
     * Sets the context, listener, keys and parameters, then starts the engine; the listener gets
     * onSuccess, or onFail with the error code.
     */
    protected boolean init(InitConfig config) {
        sendToUiThread("初始化开始");
        // Context, listener, keys and parameters are all set before initTts, so the engine starts
        // with these values.
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        // Parameters are applied one setParam call per map entry, in the map's iteration order.
        for (Map.Entry<String, String> param : config.getParams().entrySet()) {
            mSpeechSynthesizer.setParam(param.getKey(), param.getValue());
        }
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        // Any nonzero code counts as failure, and the code is appended to the message that goes to
        // both the handler and onFail.
        if (result != 0) {
            String message = "【error】initTts 初始化失败, 错误码：" + result;
            sendToUiThread(MainHandlerConstant.INIT_ERROR, message);
            listener.onFail(message);
            return false;
        }
        sendToUiThread(MainHandlerConstant.INIT_SUCCESS, "合成引擎初始化成功");
        listener.onSuccess();
        return true;
    }

    /**
     * 合成并播放
     */
    public int speak(String text) {
        // Returns the engine's code at once; how the utterance progresses is reported through the
        // listener set in init.
        return mSpeechSynthesizer.speak(text);
    }

    /**
     * 只合成不播放
     */
    public int synthesize(String text) {
        return mSpeechSynthesizer.synthesize(text);
    }

    /**
     * Each pair is (text, utterance id).
     */
    public int batchSpeak(List<Pair<String, String>> texts) {
        // Bags are built in list order, so utterances keep the order of texts; an empty list
        // passes an empty batch to the engine.
        List<SpeechSynthesizeBag> bags = new ArrayList<SpeechSynthesizeBag>();
        for (Pair<String, String> pair : texts) {
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(pair.first);
            bag.setUtteranceId(pair.second);
            bags.add(bag);
        }
        return mSpeechSynthesizer.batchSpeak(bags);
    }

    /**
     * 切换离线发音: the speech model file first, then the text model file.
     */
    public int loadModel(String modelFilename, String textFilename) {
        return mSpeechSynthesizer.loadModel(modelFilename, textFilename);
    }

    public int pause() {
        return mSpeechSynthesizer.pause();
    }

    public int resume() {
        return mSpeechSynthesizer.resume();
    }

    public int stop() {
        return mSpeechSynthesizer.stop();
    }

    /**
     * Frees the engine; with reInit true the listener is then asked to build a new one
     * (onReInit).
     */
    public void release(boolean reInit) {
        // The engine is freed before onReInit, so any new init the listener starts runs after this
        // one is released.
        mSpeechSynthesizer.release();
        sendToUiThread("释放引擎");
        if (reInit) {
            listener.onReInit();
        }
    }

    private void sendToUiThread(String message) {
        sendToUiThread(MainHandlerConstant.PRINT, message);
    }

    /**
     * The message is logged first, so it is kept even without a handler; the handler gets action
     * as what and the text as obj.
     */
    private void sendToUiThread(int action, String message) {
        Log.i(TAG, message);
        if (mainHandler != null) {
            mainHandler.obtainMessage(action, message).sendToTarget();
        }
    }
}
