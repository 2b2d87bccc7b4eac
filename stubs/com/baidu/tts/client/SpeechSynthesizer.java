package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the Baidu TTS SDK: the synthesizer singleton. There is no speech engine or service
 * here, so a text is not sounded: each phrase is written to the log (tag "SpeechSynthesizer") and
 * the listener gets the callbacks of a finished utterance, in order, on one worker thread. No audio
 * data is produced. The app id and keys are accepted but not used.
 */
public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";

    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI = "MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI";

    // Result codes: 0 is success.
    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_INIT_CONFIG = -2;
    private static final int ERROR_TEXT_EMPTY = -3;

    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private final Map<String, String> params = new HashMap<>();
    private boolean initialised = false;
    private ExecutorService worker;
    private int nextUtteranceId = 0;
    // Raised by stop() and release(); queued utterances of an older generation are dropped
    // without callbacks.
    private int generation = 0;
    private boolean paused = false;

    private SpeechSynthesizer() {
    }

    /**
     * The same engine until release(); the next call after release() gives a fresh one.
     */
    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * Only the online part of the engine would use the app id; there is none here.
     */
    public int setAppId(String appId) {
        return 0;
    }

    /**
     * Only the online part of the engine would use the keys; there is none here.
     */
    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        LoggerProxy.d(TAG, "setParam " + key + " = " + value);
        return 0;
    }

    /**
     * Needs a context, a listener and, for the offline half of MIX, both model file paths. The
     * model files themselves are not read.
     */
    public synchronized int initTts(TtsMode ttsMode) {
        if (context == null || listener == null) {
            Log.e(TAG, "initTts: context or listener not set");
            return ERROR_INIT_CONFIG;
        }
        // Both model paths are required whatever ttsMode is, unlike the SDK, where ONLINE mode
        // starts without any offline model file.
        if (params.get(PARAM_TTS_TEXT_MODEL_FILE) == null || params.get(PARAM_TTS_SPEECH_MODEL_FILE) == null) {
            Log.e(TAG, "initTts: offline text or speech model file not set for " + ttsMode);
            return ERROR_INIT_CONFIG;
        }
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, TAG);
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        initialised = true;
        LoggerProxy.d(TAG, "initTts " + ttsMode + " done");
        return 0;
    }

    /**
     * Switches the offline voice; the paths are kept like the ones given before initTts.
     */
    public synchronized int loadModel(String speechModelPath, String textModelPath) {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        params.put(PARAM_TTS_SPEECH_MODEL_FILE, speechModelPath);
        params.put(PARAM_TTS_TEXT_MODEL_FILE, textModelPath);
        LoggerProxy.d(TAG, "loadModel " + speechModelPath + ", " + textModelPath);
        return 0;
    }

    /**
     * Queues the text under the next utterance id ("0", "1", ...).
     */
    public synchronized int speak(String text) {
        return enqueue(text, String.valueOf(nextUtteranceId++), true);
    }

    /**
     * Like speak, but only the synthesize callbacks are given; nothing is "played".
     */
    public synchronized int synthesize(String text) {
        return enqueue(text, String.valueOf(nextUtteranceId++), false);
    }

    public synchronized int batchSpeak(List<SpeechSynthesizeBag> bags) {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        for (SpeechSynthesizeBag bag : bags) {
            int result = enqueue(bag.getText(), bag.getUtteranceId(), true);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Holds queued utterances before their speech callbacks until resume() or stop().
     */
    public synchronized int pause() {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        paused = true;
        return 0;
    }

    public synchronized int resume() {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        paused = false;
        notifyAll();
        return 0;
    }

    /**
     * Drops every queued utterance; dropped utterances get no further callbacks.
     */
    public synchronized int stop() {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        generation++;
        paused = false;
        notifyAll();
        return 0;
    }

    public int release() {
        synchronized (this) {
            generation++;
            paused = false;
            initialised = false;
            listener = null;
            context = null;
            if (worker != null) {
                worker.shutdown();
                worker = null;
            }
            notifyAll();
        }
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return 0;
    }

    private int enqueue(final String text, final String utteranceId, final boolean play) {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        // Text length is not limited here; the SDK refuses text over its 1024 GBK byte limit.
        // Failures come only as return codes, as this stub never calls onError, which the SDK uses
        // for synthesis errors.
        if (text == null || text.isEmpty()) {
            return ERROR_TEXT_EMPTY;
        }
        final int queuedGeneration = generation;
        final SpeechSynthesizerListener target = listener;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                utter(target, text, utteranceId, play, queuedGeneration);
            }
        });
        return 0;
    }

    private void utter(SpeechSynthesizerListener target, String text, String utteranceId, boolean play, int queuedGeneration) {
        if (!isCurrent(queuedGeneration)) {
            return;
        }
        target.onSynthesizeStart(utteranceId);
        // No synthesized audio data or progress callbacks are delivered between start and finish,
        // unlike the SDK, which passes the audio in chunks as it is synthesized.
        target.onSynthesizeFinish(utteranceId);
        if (!play) {
            LoggerProxy.d(TAG, "synthesize " + utteranceId + ": " + text);
            return;
        }
        if (!waitWhilePaused(queuedGeneration)) {
            return;
        }
        // Speech start and finish come back to back with no playback in between, so pause() only
        // holds an utterance that has not reached this point; the SDK's pause stops audio already
        // playing.
        target.onSpeechStart(utteranceId);
        Log.i(TAG, "speak " + utteranceId + ": " + text);
        target.onSpeechFinish(utteranceId);
    }

    private synchronized boolean isCurrent(int queuedGeneration) {
        return queuedGeneration == generation;
    }

    private synchronized boolean waitWhilePaused(int queuedGeneration) {
        while (paused && queuedGeneration == generation) {
            try {
                wait();
            } catch (InterruptedException e) {
                return false;
            }
        }
        return queuedGeneration == generation;
    }
}
