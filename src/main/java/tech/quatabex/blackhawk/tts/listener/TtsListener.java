/*
 * Callbacks to the app for the end of speech, a speech error, and the initialisation result.
 */
package tech.quatabex.blackhawk.tts.listener;

public interface TtsListener {

    public void onSpeakFinish();
    public void onSpeakError();
    public void onTtsInitialize();
    public void onTtsInitFailed();
}
