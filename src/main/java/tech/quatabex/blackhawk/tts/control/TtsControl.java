/*
 * Process-wide facade that picks a speech backend once, in its private constructor: the Polly
 * controller when LanguageUtils.isEnglish() is true, otherwise the Baidu controller. The public
 * methods forward to that TtsControlManager, and all but ondestroy skip the call when no manager
 * is set. Because the single instance is never rebuilt, a language change after the first
 * getDefault does not switch backends.
 */
package tech.quatabex.blackhawk.tts.control;

import android.content.Context;

import com.jd.getwell.utils.LanguageUtils;

import tech.quatabex.blackhawk.tts.baidutts.control.SynthBaiduControl;
import tech.quatabex.blackhawk.tts.listener.TtsListener;
import tech.quatabex.blackhawk.tts.pollytts.control.SynthPollyControl;

public class TtsControl {

    private static TtsControl control;

    private TtsControlManager ttsControlManager;

    private TtsControl(){
        if (LanguageUtils.isEnglish()){
            ttsControlManager = new SynthPollyControl();
        }else {
            ttsControlManager = new SynthBaiduControl();
        }
    }

    /**
     * The second null check inside the lock keeps two racing first callers from each creating an
     * instance.
     */
    private static TtsControl instance(){
        if (control == null){
            synchronized (TtsControl.class){
                if (control == null){
                    control = new TtsControl();
                }
            }
        }
        return control;
    }

    public static TtsControl getDefault(){
        return TtsControl.instance();
    }

    public void setTtsListener(TtsListener ttsListener){
        if (ttsControlManager != null){
            ttsControlManager.setListener(ttsListener);
        }
    }

    public void startInit(Context context){
        if (ttsControlManager != null){
            // Forwards to statInit; the backend needs this context before its initialisation can
            // succeed.
            ttsControlManager.statInit(context);
        }
    }

    public void resumeInit(){
        if (ttsControlManager != null){
            ttsControlManager.resumeInit();
        }
    }

    public void resumeSpeak(){
        if (ttsControlManager != null){
            ttsControlManager.resumeSpeak();
        }
    }

    public void pauseSpeak(){
        if (ttsControlManager != null){
            ttsControlManager.pauseSpeak();
        }
    }

    public void  speak(WordsBean wordsBean){
        if (ttsControlManager != null){
            ttsControlManager.speak(wordsBean);
        }
    }

    public void stopSpeak(){
        if (ttsControlManager != null){
            ttsControlManager.stopSpeak();
        }
    }

    /**
     * Forwards to the backend's stopSpeak rather than its onDestroy, and has no null check.
     */
    public void ondestroy(){
        ttsControlManager.stopSpeak();
    }

    /**
     * Returns 0 when there is no backend. For the Polly backend, this call can also start a new
     * initialisation attempt.
     */
    public int receiveTTSInitState(){
        if (ttsControlManager == null)
            return 0;
        return ttsControlManager.receiveTTSInitState();
    }
}
