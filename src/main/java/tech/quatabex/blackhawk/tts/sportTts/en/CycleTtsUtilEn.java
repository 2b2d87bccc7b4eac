/*
 * Turns cycling workout samples into spoken English prompts, using the CourseTts speech queue
 * through addWords, as one shared instance. startSport loads the course, resets counters, starts
 * the base thread and queues a start phrase with CURRENT_STATE at 100. Each setSportData call
 * advances the course and, only once CURRENT_STATE is 200, stores the sample and picks a prompt:
 * distance milestones when useTool is 2, or elapsed-time checkpoints when useTool is 1. Both kinds
 * share upSpeakTime, so a new periodic prompt needs more than intervalDuration seconds since the
 * last one. Speech-engine callbacks are passed to mView on the UI thread, and ondestroy clears the
 * instance so the next instance() call builds a fresh one.
 */
package tech.quatabex.blackhawk.tts.sportTts.en;

import android.annotation.SuppressLint;

import com.jd.getwell.utils.ArabicUtils;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.sportTts.CourseTts;
import tech.quatabex.blackhawk.utils.JDUtilUtils;

public class CycleTtsUtilEn extends CourseTts {

    /**
     * Shared instance created lazily by instance() and set back to null in ondestroy.
     */
    private static CycleTtsUtilEn util;
    private boolean isFinish = false;
    private int hr;
    private int smo2;
    private int totalVo2;
    private boolean isAbnormal;
    private float fullDistance;
    private int speed;
    private int oxygenConsu;
    /**
     * sportTime at the last periodic, goal or half-goal prompt; the throttle in speakPerDis and
     * speakPer5Mins measures from here.
     */
    private int upSpeakTime = 0;
    /**
     * Next distance milestone in converted units; it rises by perdistanceIntevel each time it is
     * reached (3, 6, 9, ...), and reset sets it back to 3.
     */
    private int perDistance = 3;
    private int perDuration = 300;//每过多久播放一次
    private int intervalDuration = 120;//间隔多久播放一次
    private int specialDuration = 1800;
    private int specialDistance = 5;
    private int perdistanceIntevel = 3;
    private float cur5MinsDistance = 0f;
    private float calories;
    private int useTool = 1;


    private CycleTtsUtilEn() {

    }

    /**
     * Builds the instance under the class lock on first use and returns the same object until
     * ondestroy clears it.
     */
    public static CycleTtsUtilEn instance() {
        if (util == null) {
            synchronized (CycleTtsUtilEn.class) {
                if (util == null) {
                    util = new CycleTtsUtilEn();
                }
            }
        }
        return util;
    }


    public void startSport(boolean connectSmo2, boolean connectHr, int exerciseNo, String course) {
        this.exerciseNo = exerciseNo;
        initCourse(course);
        // reset clears connectHr and connectSmo2, so it must run before the two flags below are
        // assigned, or the connection state would be lost.
        reset();
        startThread();
        this.connectHr = connectHr;
        this.connectSmo2 = connectSmo2;
        // The disconnected phrase is used only when neither the SmO2 nor the heart-rate sensor is
        // connected.
        String startWords = (!connectSmo2 && !this.connectHr)
                ? mAct.getApplicationContext().getString(R.string.wait_start_disconnect)
                : mAct.getApplicationContext().getString(R.string.wait_start_connect);
        // Samples are ignored by setSportData until this state becomes 200.
        CURRENT_STATE = 100;
        addWords(startWords);
    }

    /**
     * Restores per-session counters; useTool and the data fields keep their last values until the
     * next sample overwrites them.
     */
    public void reset() {
        super.reset();
        isFinish = false;
        calories = 0;
        perDistance = 3;
        upSpeakTime = 0;
        sportTime = 0;
        connectHr = false;
        connectSmo2 = false;
    }

    @Override
    public void ondestroy() {
        super.ondestroy();
        util = null;
    }

    @Override
    public void onTtsInitialize() {
        super.onTtsInitialize();
        // Forwarding is skipped when no view or activity is attached.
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
    public void setSportData(int hr, int smo2, float calories, boolean isAbnormal, float distance, int speed, int oxygenConsu, int duration, int useTool) {
        // Once isFinish is set, later samples change nothing.
        if (isFinish) {
            return;
        }
        // sportTime is seeded from the caller's duration only while it is still 0.
        if (sportTime == 0) {
            sportTime += duration;
        }
        // The course is advanced before the state check, so course progress continues even while
        // prompts are held back.
        setCourseData();

        if (CURRENT_STATE != 200) return;

        this.hr = hr;
        this.smo2 = smo2;
        this.calories = this.calories;
        // Calories are scaled by 1000 and truncated, e.g. 0.2567 becomes 256.
        this.totalVo2 = (int) (calories * 1000);
        this.isAbnormal = isAbnormal;
        fullDistance = distance;
        this.speed = speed;
        this.oxygenConsu = oxygenConsu;
        this.useTool = useTool;
        // The milestone is moved forward before speaking, so one crossing is handled once; e.g.
        // 3.2 units with perDistance 3 sets it to 6, although the throttle may still drop the
        // speech.
        if (useTool == 2 && JDUtilUtils.conversionDistance(fullDistance) >= perDistance) {// 按距离提醒
            perDistance = perDistance + perdistanceIntevel;
            speakPerDis(false);
        } else if (useTool == 1 && sportTime % perDuration == 0) { // 按时间提醒
            speakPer5Mins(false);
        }
    }

    @SuppressLint({"StringFormatInvalid", "DefaultLocale"})
    private void addDistanceTts() {
        StringBuilder sb = new StringBuilder();
        // Each part comes from a localized format resource, and the parts are joined into one
        // utterance.
        sb.append(String.format(Locale.getDefault(),
                mAct.getApplicationContext().getString(R.string.cycling_tts_diatance), ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance)), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
        // Elapsed seconds are split into minutes and seconds, e.g. 754 gives 12 and 34.
        sb.append(String.format(Locale.getDefault(),
                mAct.getApplicationContext().getString(R.string.cycling_tts_time), ArabicUtils.arabicToEnOrCn(sportTime / 60), ArabicUtils.arabicToEnOrCn(sportTime % 60)));

        // Speed is spoken only when strictly between 60 and 1200, split by 60 into two numbers,
        // e.g. 245 gives 4 and 5.
        if (speed < 1200 && speed > 60) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_speed),
                    ArabicUtils.arabicToEnOrCn(speed / 60), ArabicUtils.arabicToEnOrCn(speed % 60), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
        }

        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_calorie), ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        if (oxygenConsu > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }

        // SmO2 is added only when the sensor is connected and the value is from 1 to 74.
        if (smo2 > 0 && smo2 < 75 && connectSmo2) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_smo2), ArabicUtils.arabicToEnOrCn(smo2)));
        }
        addWords(sb.toString(), false);
    }

    @SuppressLint("DefaultLocale")
    private void speakPerDis(boolean speakImmediate) {
        if (speakImmediate) { // 如果立即播放不判断距离上一次播报时间多久
            addDistanceTts();
            return;
        }

        if (sportTime - upSpeakTime > intervalDuration) {
            upSpeakTime = sportTime;
            addDistanceTts();
        }

    }

    @SuppressLint("DefaultLocale")
    private void addMinuteTts() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.getDefault(),
                mAct.getApplicationContext().getString(R.string.cycling_tts_minutes), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_calorie), ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        if (oxygenConsu > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }
        if (smo2 > 0 && smo2 < 75 && connectSmo2) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_smo2), ArabicUtils.arabicToEnOrCn(smo2)));
        }
        addWords(sb.toString(), false);
    }

    @SuppressLint("DefaultLocale")
    private void speakPer5Mins(boolean speakImmediate) {

        if (speakImmediate) { // 如果立即播放不判断距离上一次播报时间多久
            addMinuteTts();// 按时间提醒
            return;
        }
        if (sportTime - upSpeakTime > intervalDuration) {
            upSpeakTime = sportTime;
            addMinuteTts();
        }

    }


    public void setSportFinish() {
        // Recording the time here makes periodic prompts wait a full interval after the goal
        // message.
        upSpeakTime = sportTime;
        addWords(mAct.getString(R.string.sport_reach_goal), false);
    }

    public void setSportHalfFinish() {
        upSpeakTime = sportTime;
        addWords(mAct.getString(R.string.finish_half_goal), false);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onSportFinish() {
        super.onSportFinish();
        StringBuilder sb = new StringBuilder();
        if (useTool == 1) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycle_finish_exercise_no_distance), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
        } else {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycle_finish_exercise), ArabicUtils.arabicToEnOrCn(sportTime / 60), ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance)), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()), getTime(), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
        }
        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_calorie), ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        if (oxygenConsu > 0) {
            sb.append(String.format(Locale.getDefault(),
                    mAct.getApplicationContext().getString(R.string.cycling_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }
        addWords(sb.toString(), false);
    }

    /**
     * Divides elapsed seconds by converted distance and truncates; e.g. 1800 over 12 gives 150,
     * spoken as 2 minutes 30 seconds, with zero parts left out and an empty string when both are
     * zero.
     */
    private String getTime() {
        int time = (int) (sportTime / (JDUtilUtils.conversionDistance(fullDistance)));
        String timeStr = "";
        if (time / 60 > 0) { // 分钟大于0
            timeStr = ArabicUtils.arabicToEnOrCn(time / 60) + "minutes";
        }

        if (time % 60 > 0) {// 秒大于0
            timeStr = timeStr + ArabicUtils.arabicToEnOrCn(time % 60) + "seconds";
        }
        return timeStr;
    }
}
