/*
 * Singleton CourseTts that opens a session with a waiting prompt and passes TTS readiness,
 * first-speech and countdown events to mView when it is set.
 */
package tech.quatabex.blackhawk.tts.sportTts;

import tech.quatabex.blackhawk.R;

public class EmptyTtsUtil extends CourseTts {

    private EmptyTtsUtil() { }

    private static EmptyTtsUtil util;
    /**
     * The instance is created lazily, with a null check repeated under the class lock.
     */
    public static EmptyTtsUtil instance() {
        if (util == null) {
            synchronized (EmptyTtsUtil.class) {
                if (util == null) {
                    util = new EmptyTtsUtil();
                }
            }
        }
        return util;
    }

    /**
     * Stores the connection flags and exercise number before reset and startThread, then sets
     * state 100 before queuing the first words.
     */
    public void startSport(boolean connectSmo2, boolean connectHr, int exerciseNo) {
        this.connectHr = connectHr;
        this.connectSmo2 = connectSmo2;
        this.exerciseNo = exerciseNo;

        reset();
        startThread();
        String firstWords = mAct.getApplicationContext().getString(R.string.wait_start_connect);
        CURRENT_STATE = 100;
        addWords(firstWords);
    }

    @Override
    public void ondestroy() {
        super.ondestroy();

        // Clearing the instance makes the next instance() call build a new one.
        util = null;
    }

    @Override
    public void onTtsInitialize() {
        super.onTtsInitialize();
        if (mView != null) {
            mView.onTtsInitialize();
        }
    }

    @Override
    public void onTtsInitFailed() {
        super.onTtsInitFailed();
        if (mView != null) {
            mView.onTtsInitFailed();
        }
    }

    @Override
    protected void speakFirstFinish() {
        super.speakFirstFinish();
        if (mView != null) {
            mView.onFirstSpeakFinish();
        }
    }
    @Override
    public void speakCountDownTime(final int countDownTime) {
       // Posted through runOnUiThread so the view callback runs on the UI thread; nothing happens
       // when mView or mAct is null.
       if (mView != null && mAct != null) {
           mAct.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   mView.speakCountDown(countDownTime);
               }
           });
       }
    }
}
