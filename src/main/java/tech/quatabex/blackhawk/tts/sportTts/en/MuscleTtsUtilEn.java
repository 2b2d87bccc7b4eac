/*
 * Coaches a muscle-training session from SmO2 readings with spoken English prompts, as one shared
 * instance on top of CourseTts. updateSmo2 is the per-sample entry point: it advances the course,
 * keeps calorie and oxygen totals, and only in state 200 with a normal sample does it count the
 * sample, announce every 120 s, classify the change from lastSmo2 in ansySmo2State and then let
 * speakByState voice delayed prompts. curSmo2State is shared by these steps and by the speech
 * callbacks, which also use it for the READY codes. duration counts samples since the last state
 * change, and lowerSportTime marks when the relax prompt was given.
 */
package tech.quatabex.blackhawk.tts.sportTts.en;

import android.annotation.SuppressLint;

import com.jd.getwell.utils.ArabicUtils;
import com.wz.libs.core.utils.WzLog;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.sportTts.CourseTts;

public class MuscleTtsUtilEn extends CourseTts {

    private static MuscleTtsUtilEn util;
    private float calories;
    private int duration;
    private int oxygenConsu;
    private int totalVo2;
    private int waitTime = 5;
    /**
     * -1 means no earlier reading; it also keeps the rise-to-80 check from firing on the first
     * sample.
     */
    private int lastSmo2 = -1;
    /**
     * Codes stored in curSmo2State; only their being distinct matters.
     */
    private final int NONE = 0;
    private final int DOWN_TO_60 = 6;
    private final int DOWN_TO_40 = 1;
    private final int DOWN_TO_30 = 2;
    private final int UP_TO_70 = 3;
    private final int NON_DOWN_TO_30 = 4;
    private final int NON_UP_TO_70 = 5;

    /**
     * Ready-phase codes also kept in curSmo2State and moved forward by the speech callbacks.
     */
    private final int READY = 100;
    private final int READY_WAIT_3 = 101;
    private final int READY_COUNT_DOWN = 102;
    private boolean non_down_to_30 = false;
    private boolean non_up_to_75 = false;


    private int curSmo2State = NONE;
    /**
     * sportTime when the relax prompt was spoken; 0 means none is pending, and reaching 80 clears
     * it.
     */
    private int lowerSportTime = 0;
    /**
     * Makes the below-40 prompt play at most once until reset.
     */
    private boolean isRead40 = false;

    private int highSportTime = 0;
    private int highSmo2 = 0;
    private int lowerSmo2 = 0;
    private int upSpeakTime = 0;
    private int intervalTime = 10;  //播放间隔

    private MuscleTtsUtilEn() {
        duration = 0;

    }

    public static MuscleTtsUtilEn instance() {
        if (util == null) {
            synchronized (MuscleTtsUtilEn.class) {
                if (util == null) {
                    util = new MuscleTtsUtilEn();
                }
            }
        }
        return util;
    }

    public void startSport(boolean connectSmo2, int exerciseNo, String course) {
        this.exerciseNo = exerciseNo;
        initCourse(course);
        // The flag is set before reset and read again after it to choose the opening phrase.
        this.connectSmo2 = connectSmo2;
        reset();
        startThread();
        String startWords = (connectSmo2)
                ? mAct.getApplicationContext().getString(R.string.wait_start_connect_muscle)
                : mAct.getApplicationContext().getString(R.string.wait_start_disconnect_muscle);
        CURRENT_STATE = 100;
        addWords(startWords);
    }

    /**
     * Called with sportTime / 120, so doubling gives elapsed minutes, e.g. sportTime 360 gives 3
     * and announces 6.
     */
    public void sportDuration(int minutes) {
        int totalMinutes = minutes * 2;
        addWords(String.format(Locale.getDefault(),
                mAct.getApplicationContext().getString(R.string.start_sport_time),
                ArabicUtils.arabicToEnOrCn(totalMinutes)), false);
        upSpeakTime = sportTime;
    }

    @SuppressLint("DefaultLocale")
    private void ansySmo2State(int lastSmo2, int smo2) {

        // Leaves the below-20 state once the value climbs back over 20, and restarts the sample
        // count.
        if (curSmo2State == DOWN_TO_30 && smo2 > 20) {
            duration = 0;
            curSmo2State = NONE;
        }
        // If 25 s or more have passed since the relax prompt and SmO2 is still at most 80, the
        // flag is raised so speakByState praises once.
        if (lowerSportTime != 0 && curSmo2State != NON_UP_TO_70 && sportTime - lowerSportTime >= 25 && smo2 <= 80) {
            curSmo2State = NON_UP_TO_70;
            non_up_to_75 = true;

        }

        // Only the band the previous reading was in is checked; e.g. last 65 and now 35 fires only
        // the 60 prompt, so the 40 prompt is not spoken.
        if (lastSmo2 >= 60) {// 上一个smo高于60
            if (smo2 < 60) { // 下降到60播放
                duration = 0;
                curSmo2State = DOWN_TO_60;
                addWords(mAct.getApplicationContext().getString(R.string.keep_go), false);
                upSpeakTime = sportTime;
            }
        } else if (lastSmo2 >= 40) {
            if (smo2 < 40 && !isRead40) {
                duration = 0;
                curSmo2State = DOWN_TO_40;
                isRead40 = true;
                addWords(mAct.getApplicationContext().getString(R.string.right_to_anaerobic), false);
                upSpeakTime = sportTime;
            }
        } else if (lastSmo2 >= 20) {
            // Dropping below 20 speaks nothing yet; the relax prompt comes later from
            // speakByState.
            if (smo2 < 20) {
                duration = 0;
                curSmo2State = DOWN_TO_30;
                upSpeakTime = sportTime;
            }
        }

        // Recovery to 80 counts only after 30 s and with a real previous reading; it clears the
        // pending relax marker.
        if (lastSmo2 < 80 && lastSmo2 != -1 && sportTime > 30) {
            if (smo2 >= 80) {
                lowerSportTime = 0;
                duration = 0;
                curSmo2State = UP_TO_70;
                addWords(mAct.getApplicationContext().getString(R.string.restore_next), false);
                upSpeakTime = sportTime;
            }
        }


    }

    @SuppressLint("DefaultLocale")
    public void updateSmo2(int smo2, boolean isAbnormal, int duration, float calories, int oxygenConsu) {
        WzLog.i("lastSmo2-->" + lastSmo2 + "--:---som2-->" + smo2);
        if (sportTime == 0) {
            sportTime += duration;
        }
        setCourseData();

        // Totals are stored before the state check, so the finish summary uses the latest calorie
        // value.
        this.calories = this.calories;
        this.totalVo2 = (int) (calories * 1000);
        this.oxygenConsu = oxygenConsu;

        if (CURRENT_STATE != 200) return;

        // Abnormal samples are skipped before lastSmo2 is updated, so they never become the
        // comparison baseline.
        if (isAbnormal) {
            return;
        }

        // Counts normal samples since the last transition; each transition sets it back to 0.
        this.duration++;
        // E.g. sportTime 240 calls sportDuration(2), which announces 4 minutes.
        if (sportTime % 120 == 0) {
            sportDuration(sportTime / 120);
        }
        ansySmo2State(lastSmo2, smo2);
        speakByState(smo2);
        lastSmo2 = smo2;
    }


    private void speakByState(int smo2) {

        // The exact match makes the relax prompt fire once, on the 15th counted sample after
        // falling below 20.
        if (curSmo2State == DOWN_TO_30 && duration == 15) {
            addWords(mAct.getApplicationContext().getString(R.string.free_and_relax), false);
            upSpeakTime = sportTime;
            lowerSportTime = sportTime;
        }

        if (curSmo2State == NON_UP_TO_70 && non_up_to_75) {
            non_up_to_75 = false;
            addWords(mAct.getApplicationContext().getString(R.string.well_done), false);
            upSpeakTime = sportTime;
        }

        if (curSmo2State == NON_DOWN_TO_30 && non_down_to_30) {
            non_down_to_30 = false;
            addWords(mAct.getApplicationContext().getString(R.string.well_done), false);
            upSpeakTime = sportTime;
        }
    }

    /**
     * Returns all SmO2 tracking to its start values so a new session can reach each band again.
     */
    public void reset() {
        super.reset();
        lastSmo2 = -1;
        duration = 0;
        sportTime = 0;
        curSmo2State = NONE;
        isRead40 = false;
        highSportTime = 0;
        lowerSportTime = 0;
        highSmo2 = 0;
        lowerSmo2 = 0;
        upSpeakTime = 0;
    }

    @Override
    public void onTtsInitialize() {
        super.onTtsInitialize();
        if (mView != null && mAct != null) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.onTtsInitialize();
                }
            });
        }
    }

    public void onTtsInitFailed() {
        super.onTtsInitFailed();
        if (mView != null && mAct != null) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.onTtsInitFailed();
                }
            });
        }
    }


    @Override
    public void onSpeakFinish() {
        super.onSpeakFinish();
        // The two checks run in order, so READY moves to READY_WAIT_3 and then straight to
        // READY_COUNT_DOWN in one call; intervalTime is zeroed only when starting from READY.
        if (curSmo2State == READY) { // 准备状态等待3秒
            intervalTime = 0;
            curSmo2State = READY_WAIT_3;
        }
        if (curSmo2State == READY_WAIT_3) { // 准备状态等待3秒
            curSmo2State = READY_COUNT_DOWN;
        }
    }

    @Override
    public void onSpeakError() {
        // Speech errors advance the ready phase the same way as finished speech, so a failed
        // utterance does not stall it.
        super.onSpeakError();
        if (curSmo2State == READY) { // 准备状态等待3秒
            intervalTime = 0;
            curSmo2State = READY_WAIT_3;
        }
        if (curSmo2State == READY_WAIT_3) { // 准备状态等待3秒
            curSmo2State = READY_COUNT_DOWN;
        }
    }

    public void setSportFinish() {
        // Marks the time of the goal prompt, as the SmO2 prompts also do.
        upSpeakTime = sportTime;
        addWords(mAct.getString(R.string.sport_reach_goal), false);
    }

    public void setSportHalfFinish() {
        upSpeakTime = sportTime;
        addWords(mAct.getString(R.string.finish_half_goal), false);
    }


    @Override
    public void ondestroy() {
        super.ondestroy();
        util = null;
    }


    protected void speakFirstFinish() {
        super.speakFirstFinish();
        if (mView != null && mAct != null) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.onFirstSpeakFinish();
                }
            });
        }
    }

    public void speakCountDownTime(final int countDownTime) {
        if (mView != null && mAct != null) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.speakCountDown(countDownTime);
                }
            });
        }
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onSportFinish() {
        super.onSportFinish();
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.getDefault(),
                mAct.getApplicationContext().getString(R.string.muscle_sport_finish), ArabicUtils.arabicToEnOrCn(sportTime / 60)));

        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.muscle_tts_calorie), ArabicUtils.arabicToEnOrCn(totalVo2)));
        }

        addWords(sb.toString(), false);
    }
}
