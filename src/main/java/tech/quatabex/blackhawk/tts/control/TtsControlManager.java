/*
 * Contract that each speech backend implements so TtsControl can drive either one. In the Polly
 * backend the order is: statInit stores the context, resumeInit or receiveTTSInitState starts
 * initialisation, then speak queues text and stopSpeak clears the queue.
 */
package tech.quatabex.blackhawk.tts.control;

import android.content.Context;

import tech.quatabex.blackhawk.tts.listener.TtsListener;

public abstract class TtsControlManager {

    public abstract void setListener(TtsListener ttsListener);
    public abstract void statInit(Context mContext);
    public abstract void resumeInit();
    public abstract int receiveTTSInitState();
    public abstract void resumeSpeak();
    public abstract void pauseSpeak();
    public abstract void speak(final WordsBean bean);
    public abstract void stopSpeak();
    public abstract void onDestroy();

}
