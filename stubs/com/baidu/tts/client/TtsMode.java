package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK: the engine mode. MIX is online and offline combined, which needs
 * the offline text and speech model files set as parameters before initTts.
 */
public enum TtsMode {
    /**
     * The Baidu SDK also has ONLINE.
     */
    MIX
}
