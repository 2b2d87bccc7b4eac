package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK: callbacks for one utterance, named by its utterance id. For a
 * spoken text they come in the order onSynthesizeStart, onSynthesizeDataArrived (audio chunks),
 * onSynthesizeFinish, onSpeechStart, onSpeechFinish; synthesize() stops after onSynthesizeFinish.
 * They arrive on the engine's own thread.
 */
public interface SpeechSynthesizerListener {

    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError speechError);
}
