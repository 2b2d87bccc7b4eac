/*
 * Turns live workout metrics into queued spoken prompts for a running session, through a single
 * shared instance. startSport resets the counters, starts the base-class thread and queues a
 * waiting prompt. setSportData is then fed repeatedly: it stores the latest values and, depending
 * on useTool, queues distance-milestone or five-minute reports, both throttled through
 * upSpeakTime. onSportFinish queues a summary, and the callbacks forward TTS and countdown events
 * to the view on the UI thread. ondestroy drops the instance so that the next instance() call
 * builds a fresh one.
 */
package tech.quatabex.blackhawk.tts.sportTts.cn;

import com.jd.getwell.utils.ArabicUtils;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.sportTts.CourseTts;
import tech.quatabex.blackhawk.utils.JDUtilUtils;

public class RunningTtsUtilZh extends CourseTts {

    private float calories;

    private int hr;

    private int smo2;

    private float cur5MinsDistance;
    private float judgeDistance;
    private boolean isAbnormal;
    private float fullDistance;
    /**
     * sportTime at the last periodic or goal prompt; a periodic prompt is queued only when more
     * than intervalDuration seconds have passed since this value.
     */
    private int upSpeakTime;

    private int speed;

    private int oxygenConsu;
    private boolean isFristHr;
    private boolean isFirstSmo2;
    private boolean isFinish = false;
    /**
     * inkCalories times 1000, e.g. 0.25 becomes 250; spoken with the calorie string.
     */
    private int totalVo2;
    /**
     * Next whole converted-distance mark that triggers a distance report; it starts at 1 and rises
     * by perdistanceIntevel each time the mark is reached.
     */
    private int perDistance;
    private int perdistanceIntevel;
    /**
     * Step for the special milestones: the curMls-th one fires once raw fullDistance exceeds
     * curMls times this value.
     */
    private float halfMls;
    private int curMls;

    /**
     * Lazily created in instance() and set back to null by ondestroy.
     */
    private static RunningTtsUtilZh util;

    /**
     * In time mode a report is due whenever sportTime is a multiple of these 300 seconds.
     */
    private int perDuration = 60 * 5;

    private int intervalDuration = 2 * 60;

    private int specialDuration = 30 * 60;

    private int specialDistance = 5;


    /**
     * 2 selects distance-based prompts and the distance summary; 1 selects the five-minute
     * reports.
     */
    private int useTool;

    public static RunningTtsUtilZh instance() {
        if (util == null) {
            synchronized (RunningTtsUtilZh.class) {
                if (util == null) {
                    util = new RunningTtsUtilZh();
                }
            }
        }
        return util;
    }

    private RunningTtsUtilZh() {
        upSpeakTime = 0;
        perDistance = 1;
        perdistanceIntevel = 1;
        cur5MinsDistance = 0;
        judgeDistance = 0.5f;
        halfMls = 21.0975f;
        curMls = 1;
        useTool = 1;
    }

    /**
     * reset() clears connectSmo2 and connectHr, so both flags are assigned after it; the
     * disconnect prompt is chosen only when neither sensor is connected. setSportData ignores data
     * until CURRENT_STATE becomes 200.
     */
    public void startSport(boolean hr2, boolean hr1, int exerciseNo, String tip) {
        this.exerciseNo = exerciseNo;
        initCourse(tip);
        reset();
        startThread();
        this.connectSmo2 = hr2;
        this.connectHr = hr1;
        String sportStr = (!hr2 && !connectHr) //两个都没连接
                ? mAct.getApplicationContext().getString(R.string.wait_start_disconnect)
                : mAct.getApplicationContext().getString(R.string.wait_start_connect);
        CURRENT_STATE = 100;
        addWords(sportStr);
    }

    @Override
    public void onSportFinish() {
        super.onSportFinish();
        StringBuilder sb = new StringBuilder();

        // The distance sentence is used only in mode 2 with a positive distance; minutes are
        // truncated, e.g. 125 s gives 2.
        if (useTool == 2) {
            //判断是否有距离
            if (fullDistance > 0) {
                sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.run_finish_exercise_cn), ArabicUtils.arabicToEnOrCn(sportTime / 60), ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance)), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
            } else {
                sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.run_finish_exercise_cn_1), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
            }
        } else {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.run_finish_exercise_cn_1), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
        }

        // Calorie and oxygen clauses are appended only when positive, after the time or distance
        // sentence.
        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_calorie), ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        if (oxygenConsu > 0) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }
        addWords(sb.toString(), false);
    }

    @Override
    public void onTtsInitialize() {
        super.onTtsInitialize();
        // Skipped when no view or activity is attached; the view is always called on the UI
        // thread.
        if (mView == null || mAct == null) return;
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.onTtsInitialize();
            }
        });
    }

    @Override
    public void onTtsInitFailed() {
        super.onTtsInitFailed();
        if (mView == null || mAct == null) return;
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.onTtsInitFailed();
            }
        });
    }

    @Override
    public void onSpeakFinish() {
        super.onSpeakFinish();
    }

    @Override
    public void onSpeakError() {
        super.onSpeakError();
    }

    @Override
    public void ondestroy() {
        super.ondestroy();
        // The next instance() call creates a new object with constructor defaults.
        util = null;
    }

    @Override
    public void reset() {
        super.reset();
        isFinish = false;
        calories = 0;
        sportTime = 0;
        connectHr = false;
        isFristHr = true;
        isFirstSmo2 = true;
        connectSmo2 = false;
        perDistance = 1;
        upSpeakTime = 0;
        curMls = 1;
    }

    @Override
    protected void speakFirstFinish() {
        super.speakFirstFinish();
        if (mView == null || mAct == null) return;
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.onFirstSpeakFinish();
            }
        });
    }

    @Override
    public void speakCountDownTime(final int countDownTime) {
        if (mView == null || mAct == null) return;
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.speakCountDown(countDownTime);
            }
        });
    }

    public void setSportFinish() {
        // Recording the time makes the next periodic report wait more than intervalDuration after
        // this goal prompt.
        upSpeakTime = sportTime;
        addWords(mAct.getApplicationContext().getString(R.string.sport_reach_goal), false);
    }

    public void setSportHalfFinish() {
        upSpeakTime = sportTime;
        addWords(mAct.getApplicationContext().getString(R.string.finish_half_goal), false);
    }

    /**
     * @param hr           心率
     * @param smo2
     * @param inkCalories  千卡
     * @param isAbnormal   姿势是否异常
     * @param fullDistance 距离
     * @param speed        配速
     * @param oxygenConsu  摄氧量
     * @param time         时间
     * @param useTool      器械
     */
    public void setSportData(int hr, int smo2, float inkCalories, boolean isAbnormal, float fullDistance, int speed, int oxygenConsu, int time, int useTool) {
        // time is used only while sportTime is still zero; later calls do not change sportTime
        // here.
        if (isFinish) return;
        if (sportTime == 0) sportTime += time;
        setCourseData();
        if (CURRENT_STATE != 200) return;
        this.hr = hr;
        this.smo2 = smo2;
        this.calories = calories;
        this.totalVo2 = (int) (inkCalories * 1000);
        this.isAbnormal = isAbnormal;
        this.fullDistance = fullDistance;
        this.speed = speed;
        this.oxygenConsu = oxygenConsu;
        this.useTool = useTool;

        if (useTool == 2) {
            // Example: converted distance 1.02 with perDistance 1 moves perDistance to 2 and asks
            // for a report. The target advances even when the report is throttled or skipped at 22
            // or 43, so that mark is not retried, and it rises by only one step per call.
            if (JDUtilUtils.conversionDistance(fullDistance) >= perDistance) {
                perDistance += perdistanceIntevel;
                if (perDistance != 22 && perDistance != 43) {
                    speakPerDis(false);
                }
            }
        }

        if (useTool == 1) {
            // At sportTime 0 the modulo matches, but the throttle in speakPer5Mins blocks it,
            // because 0 minus upSpeakTime is not greater than 120.
            if (sportTime % perDuration == 0) {
                speakPer5Mins(false);
            }
        }

        if (useTool == 2) {
            // speakSpecial reads curMls before the increment, so the first crossing announces the
            // half milestone.
            if (fullDistance > curMls * halfMls) {
                speakSpecial();
                curMls++;
            }
        }
    }

    /**
     * curMls 1 uses the half-distance string and 2 the full-distance string; after that only even
     * values speak, with the count curMls/2, e.g. 4 gives 2, and odd values from 3 stay silent.
     */
    private void speakSpecial() {
        if (curMls == 1) {
            addWords(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_half_diatance), getSportTime(), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()), perDisTime()), false);
        } else if (curMls == 2) {
            addWords(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_diatance), getSportTime(), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()), perDisTime()), false);
        } else {
            if (curMls % 2 == 0) {
                addWords(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_count_distance), ArabicUtils.arabicToEnOrCn(curMls / 2), getSportTime(), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()), perDisTime()), false);
            }
        }
    }

    /**
     * Builds one sentence from distance, elapsed time, pace, calories, oxygen uptake and a low
     * SmO2 warning, then queues it.
     */
    private void addDistanceTts() {
        StringBuilder sb = new StringBuilder();
        //你已完成了1公里的距离
        sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_diatance), ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance)), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
        //已运动6分钟
        sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_time), ArabicUtils.arabicToEnOrCn(sportTime / 60), ArabicUtils.arabicToEnOrCn(sportTime % 60)));

        //每公里用时6分30秒
        if (speed >= 1200 || speed <= 60) {
        } else {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_speed), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()), ArabicUtils.arabicToEnOrCn(speed / 60), ArabicUtils.arabicToEnOrCn(speed % 60)));
        }

        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_calorie), ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        if (oxygenConsu > 0) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }

        // The SmO2 clause is added only for readings 1 to 74 while that sensor is connected.
        if (smo2 > 0 && smo2 < 75 && connectSmo2) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_smo2), ArabicUtils.arabicToEnOrCn(smo2)));
        }

        addWords(sb.toString(), false);
    }

    /**
     * A true argument skips the interval throttle; the shown calls pass false.
     */
    private void speakPerDis(boolean isFinish) {
        if (isFinish) {
            addDistanceTts();
        } else {
            if (sportTime - upSpeakTime > intervalDuration) {
                upSpeakTime = sportTime;
                addDistanceTts();
            }
        }
    }

    private void addMinuteTts() {
        StringBuilder sb = new StringBuilder();
        //已运动6分钟
        sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_minutes), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
        if (totalVo2 > 0) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_calorie), ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        if (oxygenConsu > 0) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }

        if (smo2 > 0 && smo2 < 75 && connectSmo2) {
            sb.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_smo2), ArabicUtils.arabicToEnOrCn(smo2)));
        }

        addWords(sb.toString(), false);
    }

    /**
     * Same throttle as speakPerDis, applied to the minute report.
     */
    private void speakPer5Mins(boolean isFinish) {
        if (isFinish) {
            addMinuteTts();
        } else {
            if (sportTime - upSpeakTime > intervalDuration) {
                upSpeakTime = sportTime;
                addMinuteTts();
            }
        }
    }

    //x小时x分钟x秒
    private String getSportTime() {
        String time = "";
        int time2 = sportTime;
        int hour = time2 / 3600;
        if (hour > 0) {
            time += ArabicUtils.arabicToEnOrCn(hour) + "小时";
        }

        int minute = time2 / 60 % 60;
        if (minute > 0) {
            time += ArabicUtils.arabicToEnOrCn(minute) + "分钟";
        }

        int second = time2 % 60;
        if (second > 0) {
            time += ArabicUtils.arabicToEnOrCn(second) + "秒";
        }
        return time;
    }

    //x分钟x秒
    private String perDisTime() {
        String time = "";
        int time2 = (int) (sportTime / JDUtilUtils.conversionDistance(fullDistance));
        int minute = time2 / 60;
        if (minute > 0) {
            time += ArabicUtils.arabicToEnOrCn(minute) + "分钟";
        }

        int second = time2 % 60;
        if (second > 0) {
            time += ArabicUtils.arabicToEnOrCn(second) + "秒";
        }
        return time;
    }
}
