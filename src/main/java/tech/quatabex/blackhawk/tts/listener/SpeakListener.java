/*
 * Callback a player uses to report that one utterance finished or failed.
 */
package tech.quatabex.blackhawk.tts.listener;

public interface SpeakListener {

    public void speakFinish();
    public void speakError();

}
