/*
 * Serializable item queued for speech: its text, a duration and a callback flag.
 */
package tech.quatabex.blackhawk.tts.control;

import java.io.Serializable;

public class WordsBean implements Serializable {

    public String words;
    public long duration;
    public boolean isNeedCallBack;

}
