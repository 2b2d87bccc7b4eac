/*
 * Speech backend built on Amazon Polly. Initialisation runs on a HandlerThread: it builds a
 * presigning client from Cognito credentials, fetches the voice list, keeps en-US female voices,
 * and hands the third one to the Synthesizer singleton along with this object as its
 * SpeakListener. On success a single SpeakThread takes queued WordsBean items one at a time, and
 * the isSpeak flag is cleared again by the finish and error callbacks. A failed attempt retries up
 * to initTTSTimes more times before the failure is reported. statInit must run before resumeInit
 * or receiveTTSInitState starts initialisation, and speak only queues text.
 */
package tech.quatabex.blackhawk.tts.pollytts.control;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.DescribeVoicesRequest;
import com.amazonaws.services.polly.model.DescribeVoicesResult;
import com.amazonaws.services.polly.model.Voice;
import com.wz.libs.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.tts.control.TtsControlManager;
import tech.quatabex.blackhawk.tts.control.WordsBean;
import tech.quatabex.blackhawk.tts.listener.SpeakListener;
import tech.quatabex.blackhawk.tts.listener.TtsListener;
import tech.quatabex.blackhawk.tts.pollytts.tts.Synthesizer;

public class SynthPollyControl extends TtsControlManager implements SpeakListener {

    private String TAG = SynthPollyControl.class.getSimpleName();

    private AmazonPollyPresigningClient client;
    private List<Voice> voices;
    private List<Voice> acceptVoices;

    private Context mContext;
    private TtsListener ttsListener;
    private Handler handler;
    private HandlerThread handlerThread;
    private List<WordsBean> wordsBeans;

    /**
     * Lets resumeInit start initialisation once; onDestroy and speak without a client set it back
     * to true.
     */
    private boolean isFirst = true;
    /**
     * With a limit of 5, the first attempt plus five retries gives six attempts before
     * onTtsInitFali reports failure.
     */
    private int initTTSTimes = 5;
    private int initTTStime = 0;
    private int initTTSState = 0;           //TTS初始化状态 0-未初始化 1-初始化中 2-成功 3-失败
    private SpeakThread speakThread;
    private volatile boolean startThread;
    /**
     * True from the moment an item is taken off the queue until the finish or error callback runs;
     * while it is true, SpeakThread does not take the next item.
     */
    private volatile boolean isSpeak;
    private long duration;

    public SynthPollyControl(){
        speakThread = null;
        startThread = false;
        isSpeak = false;
        duration = 0;
        wordsBeans = new ArrayList<>();
        initTTSState = 0;
    }

    //TTS播放成功
    @Override
    public void speakFinish() {
        onSpeakFinish();
    }
    /**
     * Clearing isSpeak lets SpeakThread dequeue the next item on its next pass.
     */
    protected void onSpeakFinish(){
        if(ttsListener!=null){
            ttsListener.onSpeakFinish();
        }
        isSpeak = false;
    }

    //TTS播放失败
    @Override
    public void speakError() {
        onSpeakError();
    }
    protected void onSpeakError(){
        if(ttsListener!=null)
            ttsListener.onSpeakError();
        isSpeak = false;
    }

    public void statInit(Context mContext){
        this.mContext = mContext;
    }
    //TTS执行初始化
    public void resumeInit(){
        if(isFirst){
            isFirst = false;
            initialTts();
        }
    }

    /**
     * Sets state 2 and starts the speak thread before the listener hears of success.
     */
    private void ttsInitialize(){
        initTTSState = 2;
        startThread();
        if(ttsListener!=null)
            ttsListener.onTtsInitialize();
    }
    /**
     * TTS初始化失败
     */
    private void ttsInitFali(){
        // Each failure below the limit posts another initialisation attempt to the handler thread.
        if(initTTStime< initTTSTimes){
            initTTStime++;
            initialTts();
        }else {
            onTtsInitFali();
        }
    }
    protected void onTtsInitFali(){
        initTTSState = 3;
        if(ttsListener!=null)
            ttsListener.onTtsInitFailed();
    }

    //TTS继续未播完音阀
    @Override
    public void resumeSpeak(){
        Synthesizer.instance().onResume();
    }
    //TTS暂停已拼完的音阀
    @Override
    public void pauseSpeak(){
        Synthesizer.instance().onPause();
    }
    //TTS添加语句
    @Override
    public void  speak(WordsBean bean){
        if(bean==null)
            return;
        // wordsBeans is a plain ArrayList read and changed from the speak thread too, so every
        // change locks on it.
        synchronized (wordsBeans) {
            wordsBeans.add(bean);
        }
    }
    //TTS通知停止已有的语句播放
    @Override
    public void stopSpeak(){
        // Clears pending items first, then tears down the Synthesizer, and finally resets isSpeak
        // so later items can play.
        if(wordsBeans!=null)
            synchronized (wordsBeans) {
                wordsBeans.clear();
            }
        Synthesizer.instance().onDestroy();
        isSpeak = false;
    }
    //TTS销毁工作
    @Override
    public void onDestroy() {
        // Resets isFirst so resumeInit can initialise again. Setting startThread to false ends the
        // SpeakThread loop, and nulling speakThread lets startThread create a new one. The handler
        // and its thread are kept for reuse.
        isFirst = true;
        synchronized (wordsBeans) {
            wordsBeans.clear();
        }
        startThread = false;
        isSpeak = false;
        speakThread = null;
        Synthesizer.instance().onDestroy();
    }

    @Override
    public void setListener(TtsListener ttsListener) {
        this.ttsListener = ttsListener;
    }

    @Override
    public int receiveTTSInitState() {
        // In state 1 an attempt is running, so only the retry count is reset. In state 0 or 3 a
        // fresh attempt is posted. The value returned is read before that attempt runs on the
        // handler thread, so it can be 3 even while a retry is already queued.
        if (initTTSState == 1) {
            initTTStime = 0;
        } else if (initTTSState == 3 || initTTSState == 0) {
            initTTStime = 0;
            initialTts();
        }
        return initTTSState;
    }

    private class SpeakThread implements Runnable {
        @Override
        public void run() {
            while (startThread){
                //已经播放完成 或者第一次播放判断有没有数据需要播放的情况
                    if(wordsBeans.size()>0){
                            if(!isSpeak){
                                isSpeak = true;
                                try {
                                    WordsBean bean;
                                    synchronized (wordsBeans) {
                                        bean = wordsBeans.isEmpty() ? null : wordsBeans.remove(0);
                                    }
                                    if (bean == null) {
                                        isSpeak = false;
                                        continue;
                                    }
                                    duration = bean.duration ;
                                    // The item is removed before speak is called; if speak
                                    // throws, the error is reported so the queue moves on.
                                    speak(bean.words);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    onSpeakError();
                                }
                            }
                    }else{
                        try {
                            Thread.sleep(200);
                        }catch (InterruptedException e){e.printStackTrace();}
                    }
            }
        }
    }

    protected void startThread(){
        // Only one speak thread exists at a time; a later successful initialisation reuses it
        // unless onDestroy has cleared it.
        if(speakThread==null){
            startThread = true;
            duration = 0;
            speakThread = new SpeakThread();
            new Thread(speakThread).start();
        }
    }

    private void initialTts(){
        // The HandlerThread and Handler are created once and reused, so every attempt runs on the
        // same thread one after another.
        if(handlerThread==null) {
            handlerThread = new HandlerThread("SynthPollyControl");
            handlerThread.start();
        }
        if(handler==null)
            handler = new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    initTTs();
                }
            };
        handler.sendEmptyMessage(1);
    }

    private void initTTs(){
        // If statInit was never called, the attempt ends here with the state left at 1, and
        // receiveTTSInitState does not retry from that state.
        initTTSState = 1;
        /**
         * 初始化参数
         */
        if(mContext==null)
            return;
        // A new credentials provider and client are built on each attempt.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                mContext,
                "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.US_EAST_1 // Region
        );
        client = new AmazonPollyPresigningClient(credentialsProvider);
        // Voices are fetched once and cached; a failed fetch is counted as a failed init attempt.
        if(voices==null){
            DescribeVoicesRequest describeVoicesRequest = new DescribeVoicesRequest();
            try {
                DescribeVoicesResult describeVoicesResult = client.describeVoices(describeVoicesRequest);
                voices = describeVoicesResult.getVoices();
                Log.i(TAG, "Available Polly voices: " + voices);
            } catch (RuntimeException e) {
                Log.e(TAG, "Unable to get available voices.", e);
                ttsInitFali();
                return;
            }
        }
        //设置中挑选美版女声作为当前的播音员
        if(acceptVoices==null){
            acceptVoices = new ArrayList<>();
        }
        // Clears the list on every attempt so a retry does not add the same voices again.
        acceptVoices.clear();
        // Keeps voices whose gender is Female and whose language code is en-US, both compared
        // case-insensitively.
        for (Voice voice : voices) {
            String Gender = voice.getGender();
            if (Gender.equalsIgnoreCase("Female")) {
                String code = voice.getLanguageCode();
                if (code.equalsIgnoreCase("en-US")) {
                    acceptVoices.add(voice);
                }
            }
        }
        /**
         * 初始化
         */
        if (acceptVoices != null && acceptVoices.size()>2) {
            Synthesizer.instance().initParams(acceptVoices.get(2),client,this,mContext);
            ttsInitialize();
        } else {
            ttsInitFali();
        }
    }

    private void speak(String speakText) {
        // Empty text counts as finished at once, which clears isSpeak so the queue moves on.
        if(StringUtils.isEmpty(speakText)){
            onSpeakFinish();
            return;
        }
        // With no client, initialisation has not yet succeeded, so isFirst is forced back to true
        // and a new attempt is posted. The text is still passed to Synthesizer right away, without
        // waiting for that attempt.
        if(client==null){
            isFirst = true;
            resumeInit();
        }
        Synthesizer.instance().speak(speakText);
    }
}
