/*
 * Training speech callbacks: countdown seconds, first and last speech finished, and text-to-speech
 * initialisation success or failure.
 */
package tech.quatabex.blackhawk.ui.view;

public interface ITrainView
{
    void speakCountDown(int second);

    void onFirstSpeakFinish();

    void onLastSpeakFinish();

    void onTtsInitFailed();

    void onTtsInitialize();
}
