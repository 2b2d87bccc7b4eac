package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK: an error reported through SpeechSynthesizerListener.onError.
 */
public class SpeechError {

    public int code;
    public String description;
}
