/*
 * Drives Chinese voice prompts for a muscle-strength session from a stream of SmO2 readings, on
 * top of CourseTts. updateSmo2 stores the latest oxygen figures; only while CURRENT_STATE is 200
 * and not paused does it count updates and speak an elapsed-time line every 120 seconds. It then
 * passes the previous and current SmO2 to ansySmo2State, which records threshold crossings in
 * curSmo2State, and speakByState speaks delayed prompts for that state. duration,
 * lowerSmo2SportTime and upSpeakTime are shared across these steps, and lastSmo2 is updated last
 * so each analysis compares against the prior active reading.
 */
package tech.quatabex.blackhawk.tts.sportTts.cn;

import com.jd.getwell.utils.ArabicUtils;
import com.wz.libs.core.utils.WzLog;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.sportTts.CourseTts;

/**
 * 肌肉力量
 */
public class MuscleTtsUtilZh extends CourseTts {

    /**
     * Shared instance from instance(); ondestroy clears it so the next call builds a fresh one.
     */
    private static MuscleTtsUtilZh util;

    /**
     * Count of active updates since a threshold change last zeroed it; speakByState relies on it
     * reaching exactly 15.
     */
    private int duration = 0;
    private float calories;//卡路里 消耗 千卡
    private int totalVo2;
    private int oxygenConsu;
    private int waitTime = 5;
    /**
     * -1 means no earlier reading; ansySmo2State uses it to keep the first reading from counting
     * as a recovery.
     */
    private int lastSmo2 = -1;

    /**
     * Values of curSmo2State; the threshold states and the READY states share that one field.
     */
    private final int NONE = 0;
    private final int DOWN_TO_60 = 6;
    private final int DOWN_TO_40 = 1;
    private final int DOWN_TO_30 = 2;
    private final int UP_TO_70 = 3;
    private final int NON_DOWN_TO_30 = 4;
    private final int NON_UP_TO_70 = 5;
    private final int READY = 100;//等待ready 声音播完
    private final int READY_WAIT_3 = 101;//等待播放变身
    private final int READY_COUNT_DOWN = 102;//3 2 1 倒数

    /**
     * One-shot prompt flags: ansySmo2State raises non_up_to_75; speakByState clears a flag when it
     * speaks it.
     */
    private boolean non_down_to_30 = false;
    private boolean non_up_to_75 = false;

    private int curSmo2State = 0;
    /**
     * sportTime when the relax prompt was spoken after a drop below 20, or 0 when no such window
     * is open; ansySmo2State starts its 25-second no-recovery check from it.
     */
    private int lowerSmo2SportTime = 0;
    /**
     * Only reset clears it, so the 40 prompt is spoken at most once between resets.
     */
    private boolean isRead40 = false;//上次运动是否 播报过阈值值40%

    private int highSportTime = 0;//开始恢复超过80 时的SPORT时间
    private int highSmo2 = 0;  //恢复的80 时的 smo2值
    private int lowerSmo2 = 0;   //下降的 80 到30 时的 smo2值


    private int upSpeakTime = 0;//更新播报
    private int intervalTime = 10;//秒


    public static MuscleTtsUtilZh instance() {

        if (util == null) {
            synchronized (MuscleTtsUtilZh.class) {
                if (util == null) {
                    util = new MuscleTtsUtilZh();
                }
            }
        }
        return util;
    }

    private MuscleTtsUtilZh() {

    }


    /**
     * The opening line depends only on whether an SmO2 sensor is connected.
     */
    public void startSport(boolean connectSmo2, int exerciseNo, String course) {
        this.exerciseNo = exerciseNo;
        initCourse(course);
        this.connectSmo2 = connectSmo2;
        reset();
        startThread();
        String words = "";
        if (connectSmo2) {
            words = mAct.getApplicationContext().getString(R.string.wait_start_connect_muscle);
        } else {
            words = mAct.getApplicationContext().getString(R.string.wait_start_disconnect_muscle);
        }
        CURRENT_STATE = 100;

        addWords(words);
    }

    /**
     * minute counts 2-minute blocks, so doubling gives whole minutes: sportTime 360 passes 3 and
     * speaks 6. It moves upSpeakTime like every spoken prompt.
     */
    public void sportDuration(int minute) {
        addWords(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.start_sport_time),
                ArabicUtils.arabicToEnOrCn(minute * 2)), false);
        upSpeakTime = sportTime;
    }

    private void ansySmo2State(int lastSmo2, int smo2) {
        // Leaving the below-20 state when SmO2 rises above 20 restarts duration, so the relax
        // prompt needs 15 further active updates at 20 or below.
        if (curSmo2State == DOWN_TO_30 && smo2 > 20) {
            curSmo2State = NONE;
            duration = 0;
        }
        if (lowerSmo2SportTime != 0) {
            // 25 seconds or more after the relax prompt, with SmO2 still at most 80, raises the
            // well-done flag. The state guard keeps it from re-raising while the state stays
            // NON_UP_TO_70.
            if (curSmo2State != NON_UP_TO_70 && sportTime - lowerSmo2SportTime >= 25 && smo2 <= 80) {
                curSmo2State = NON_UP_TO_70;
                non_up_to_75 = true;
            }
        }


        // Only the band of the previous reading is checked, so one reading registers at most one
        // downward crossing: a drop from 65 to 15 records only DOWN_TO_60.
        if (lastSmo2 >= 60) {
            if (smo2 < 60) {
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
            // Nothing is spoken here; speakByState speaks once the state has lasted 15 updates.
            if (smo2 < 20) {
                duration = 0;
                curSmo2State = DOWN_TO_30;
                upSpeakTime = sportTime;
            }
        }

        // A rise to 80 or above counts as recovery only after 30 seconds and when a real previous
        // reading exists. It closes the no-recovery window by clearing lowerSmo2SportTime.
        if (lastSmo2 < 80) {//恢复数据 不能判断 原值-1  且大于0

            if (lastSmo2 != -1 && sportTime > 30 && smo2 >= 80) {
                lowerSmo2SportTime = 0;
                duration = 0;
                curSmo2State = UP_TO_70;
                addWords(mAct.getApplicationContext().getString(R.string.restore_next), false);
                upSpeakTime = sportTime;
            }
        }

    }

    public void updateSmo2(int smo2, boolean isPause, int sportTime,
                           float totalVo2, int oxygenConsu) {
        WzLog.i("lastSmo2-->" + lastSmo2 + "--:---som2-->" + smo2);
        // sportTime is seeded from the argument only while zero; later values of the argument are
        // ignored here.
        if (this.sportTime == 0) {
            this.sportTime += sportTime;
        }
        setCourseData();
        this.calories = calories;
        // Oxygen figures are stored before the state check, so onSportFinish sees the latest
        // values even outside state 200.
        this.oxygenConsu = oxygenConsu;
        this.totalVo2 = (int) (totalVo2 * 1000);
        if (CURRENT_STATE != 200) {
            return;
        }

        // Paused or inactive updates return before lastSmo2 is stored, so the next active reading
        // is compared with the last active one.
        if (isPause) return;
        duration++;
        if (this.sportTime % 120 == 0) {
            sportDuration(this.sportTime / 120);
        }
        ansySmo2State(lastSmo2, smo2);
        speakByState(smo2);
        // Stored last because ansySmo2State needs the previous reading.
        lastSmo2 = smo2;
    }

    private void speakByState(int smo2) {

        // Equality makes this fire once per stay in the state, since duration only grows until the
        // state changes. Recording lowerSmo2SportTime opens the 25-second window checked in
        // ansySmo2State.
        if (curSmo2State == DOWN_TO_30 && duration == 15) {
            addWords(mAct.getApplicationContext().getString(R.string.free_and_relax), false);
            upSpeakTime = sportTime;
            lowerSmo2SportTime = sportTime;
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

    @Override
    public void reset() {
        super.reset();
        // Restores the no-reading sentinel and clears the 40 flag, so a new session starts with no
        // crossings remembered.
        lastSmo2 = -1;
        duration = 0;
        sportTime = 0;
        curSmo2State = 0;
        isRead40 = false;

        highSportTime = 0;//第一次smo2 到达80 的时候的 时间
        lowerSmo2SportTime = 0;

        highSmo2 = 0;  //恢复的80 时的 smo2值
        lowerSmo2 = 0;   //下降的 80 到30 时的 smo2值

        upSpeakTime = 0;//更新播报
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

    @Override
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

    //speak over
    @Override
    public void onSpeakFinish() {
        super.onSpeakFinish();

        // READY falls straight through READY_WAIT_3 to READY_COUNT_DOWN within one call, because
        // the second check sees the state just set.
        if (curSmo2State == READY) {
            intervalTime = 0;
            curSmo2State = READY_WAIT_3;
        }
        if (curSmo2State == READY_WAIT_3) {
            curSmo2State = READY_COUNT_DOWN;
        }
    }

    @Override
    public void onSpeakError() {
        // A speech error advances the ready states exactly as a finished utterance does.
        super.onSpeakError();

        if (curSmo2State == READY) {
            intervalTime = 0;
            curSmo2State = READY_WAIT_3;
        }
        if (curSmo2State == READY_WAIT_3) {
            curSmo2State = READY_COUNT_DOWN;
        }
    }

    public void setSportFinish() {
        // Goal prompts update upSpeakTime like other spoken prompts.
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

    @Override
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

    @Override
    public void speakCountDownTime(int countDownTime) {
        if (mView != null && mAct != null) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.speakCountDown(countDownTime);
                }
            });
        }
    }

    @Override
    public void onSportFinish() {
        super.onSportFinish();

        StringBuilder sb = new StringBuilder();
        // The summary speaks whole minutes from sportTime / 60, plus the calorie part only when
        // totalVo2 is above zero.
        sb.append(String.format(Locale.getDefault(),
                mAct.getApplicationContext().getString(R.string.muscle_sport_finish),
                ArabicUtils.arabicToEnOrCn(sportTime / 60)));

        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.muscle_tts_calorie),
                    ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        addWords(sb.toString(), false);
    }
}
