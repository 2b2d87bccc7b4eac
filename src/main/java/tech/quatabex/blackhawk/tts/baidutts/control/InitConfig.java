/*
 * Carries the six values that MySyntherizer.init reads. They are set once in the constructor and
 * exposed only through getters. The params map is kept as passed, so changes the caller makes to
 * it before init still take effect.
 */
package tech.quatabex.blackhawk.tts.baidutts.control;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * Everything one engine init needs: the app id and keys from the Baidu console, the engine mode,
 * the synthesis parameters (SpeechSynthesizer.PARAM_*) and the listener for utterance callbacks.
 */
public class InitConfig {

    private String appId;

    private String appKey;

    private String secretKey;

    private TtsMode ttsMode;

    /**
     * Each entry becomes one setParam call in MySyntherizer.init; it must be non-null, because
     * init iterates over it.
     */
    private Map<String, String> params;

    /**
     * Registered on the engine by init, so it receives the synthesis and playback callbacks for
     * every utterance.
     */
    private SpeechSynthesizerListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }
}
