/*
 * Speaks Chinese cycling prompts on top of the CourseTts base. startSport queues an opening line
 * chosen by sensor connection. setSportData is fed readings and, once CURRENT_STATE is 200, stores
 * them and triggers distance-milestone prompts when useTool is 2 or every-300-second prompts when
 * useTool is 1. Those periodic prompts are skipped until more than 120 seconds of sportTime have
 * passed since the last periodic or goal prompt, tracked in upSpeakTime. onSportFinish speaks a
 * summary, and base-class callbacks are relayed to mView on the UI thread.
 */
package tech.quatabex.blackhawk.tts.sportTts.cn;

import com.jd.getwell.utils.ArabicUtils;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.sportTts.CourseTts;
import tech.quatabex.blackhawk.utils.JDUtilUtils;

public class CycleTtsUtilZh extends CourseTts {

    /**
     * Shared instance built lazily by instance() and dropped by ondestroy, so a later instance()
     * call starts with fresh field values.
     */
    private static CycleTtsUtilZh util;

    /**
     * When true, setSportData ignores all input; reset sets it back to false.
     */
    private boolean isFinish = false;//课程全部结束

    private boolean isAbnormal;
    private int hr;//心率
    private int smo2;
    private float calories;//卡路里 消耗 千卡

    /**
     * Value passed to setSportData times 1000, truncated; spoken as the calorie figure whenever
     * above zero.
     */
    private int totalVo2;

    private float fullDistance;
    private int speed;
    private int oxygenConsu;

    /**
     * sportTime at the last periodic or goal prompt; speakPerDis and speakPer5Mins compare against
     * it to keep prompts more than intervalDuration apart.
     */
    private int upSpeakTime = 0;

    /**
     * Next distance milestone in units from JDUtilUtils.conversionDistance; raised by
     * perdistanceIntevel each time it is reached, so milestones fall at 3, 6 and 9 onward.
     */
    private int perDistance = 3;//每多少km 提醒
    private int perDuration = 300;
    private int intervalDuration = 120;//播报必须间隔多少时间
    private int specialDuration = 1800;
    private int specialDistance = 5;
    private int perdistanceIntevel = 3;
    private float cur5MinsDistance = 0;
    /**
     * 1 selects time-based prompts and a summary without distance, and 2 selects
     * distance-milestone prompts; onSportFinish treats any value other than 1 like 2.
     */
    private int useTool = 1;

    /**
     * Double-checked lookup: the lock is taken only while no instance exists.
     */
    public static CycleTtsUtilZh instance() {

        if (util == null) {
            synchronized (CycleTtsUtilZh.class) {
                if (util == null) {
                    util = new CycleTtsUtilZh();
                }
            }
        }
        return util;
    }

    private CycleTtsUtilZh() {

    }

    /**
     * reset runs before connectHr and connectSmo2 are assigned because reset clears both flags, so
     * assigning them first would lose them. The disconnected wording is used only when neither
     * sensor is connected.
     */
    public void startSport(boolean connectSmo2, boolean connectHr, int exerciseNo, String course) {
        this.exerciseNo = exerciseNo;
        initCourse(course);

        reset();
        startThread();
        this.connectHr = connectHr;
        this.connectSmo2 = connectSmo2;
        String words = "";
        if (!connectSmo2 && !this.connectHr) {
            words = mAct.getApplicationContext().getString(R.string.wait_start_disconnect);
        } else {
            words = mAct.getApplicationContext().getString(R.string.wait_start_connect);
        }
        CURRENT_STATE = 100;

        addWords(words);
    }

    @Override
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

    /**
     * Relays the base callback to the view on the UI thread, and is skipped if either the view or
     * the activity is absent.
     */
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

    //开场音播放完毕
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


    //接收运动数据
    public void setSportData(int hr, int smo2, float totalVo2, boolean isAbnormal, float fullDist, int cur_speed,
                             int oxygenConsu, int duration, int useTool) {
        if (isFinish) return;//全部结束 不再接数据
        // sportTime is seeded from duration only while it is still zero; later calls do not change
        // it here.
        if (sportTime == 0) {
            sportTime += duration;
        }
        setCourseData();
        // Outside state 200 the readings are not stored and no prompt is considered, though the
        // sportTime seed and setCourseData above still run.
        if (CURRENT_STATE != 200) {
            return;
        }

        this.hr = hr;
        this.smo2 = smo2;
        this.calories = calories;
        // Scaled by 1000 and truncated, for example 0.3456 becomes 345.
        this.totalVo2 = (int) (totalVo2 * 1000);
        this.isAbnormal = isAbnormal;
        this.fullDistance = fullDist;
        this.speed = cur_speed;
        this.oxygenConsu = oxygenConsu;
        this.useTool = useTool;

        if (useTool == 2) {
            float dis = JDUtilUtils.conversionDistance(fullDist);

            // Example: with perDistance 3, a converted distance of 3.2 moves the milestone to 6
            // and asks for a prompt. The milestone advances even when the 120-second gap
            // suppresses that prompt, so the prompt is not retried at this distance.
            if (dis >= perDistance) {
                perDistance += perdistanceIntevel;
                speakPerDis(false);
            }
        }
        if (useTool == 1) {
            // Matches whenever sportTime is a multiple of 300. Right after reset, sportTime 0 also
            // matches, but the gap check in speakPer5Mins (0 minus 0 is not above 120) keeps it
            // silent.
            if (sportTime % perDuration == 0) {

                speakPer5Mins(false);

            }
        }

    }

    /**
     * Builds one utterance from distance and elapsed minutes and seconds, plus optional speed,
     * calorie, oxygen and SmO2 parts. Each part is a resource template filled with numbers
     * converted by ArabicUtils.
     */
    private void addDistanceTts() {
        StringBuilder words = new StringBuilder();

        words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_diatance),
                ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance)),
                JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
        words.append(
                String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_time),
                        ArabicUtils.arabicToEnOrCn(sportTime / 60), ArabicUtils.arabicToEnOrCn(sportTime % 60)));

        // speed is split into speed / 60 and speed % 60, so 150 gives 2 and 30; values of 60 or
        // less, or 1200 or more, are left out.
        if (speed < 20 * 60 && speed > 60)//播报大于1 且小于20
            words.append(
                    String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_speed),
                            JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()),
                            ArabicUtils.arabicToEnOrCn(speed / 60), ArabicUtils.arabicToEnOrCn(speed % 60)));

        if (totalVo2 > 0)
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_calorie),
                    ArabicUtils.arabicToEnOrCn(totalVo2)));
        if (oxygenConsu > 0)
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_oxy),
                    ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        // SmO2 is included only when a sensor is connected and the value lies between 1 and 74.
        if (smo2 > 0 && smo2 < 75 && connectSmo2)
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_smo2),
                    ArabicUtils.arabicToEnOrCn(smo2)));

        addWords(words.toString(), false);
    }

    //按距离播报
    private void speakPerDis(boolean isFirst) {
        if (isFirst) {
            addDistanceTts();
        } else {
            // A prompt needs strictly more than intervalDuration since upSpeakTime: with
            // upSpeakTime 300, sportTime 420 is skipped and 421 is spoken. isFirst bypasses the
            // check and leaves upSpeakTime unchanged.
            if ((sportTime - upSpeakTime) > intervalDuration) {
                upSpeakTime = sportTime;
                addDistanceTts();
            }
        }
    }


    /**
     * Time-based counterpart of addDistanceTts: whole minutes only, then the same calorie, oxygen
     * and SmO2 parts under the same conditions.
     */
    private void addMinuteTts() {
        StringBuilder words = new StringBuilder();
        words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_minutes),//分钟
                ArabicUtils.arabicToEnOrCn(sportTime / 60)));

        if (totalVo2 > 0) {
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_calorie),//千卡
                    ArabicUtils.arabicToEnOrCn(totalVo2)));
        }
        if (oxygenConsu > 0) {
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_oxy),
                    ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }
        if (smo2 > 0 && smo2 < 75 && connectSmo2) {
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_smo2),
                    ArabicUtils.arabicToEnOrCn(smo2)));
        }

        addWords(words.toString(), false);
    }

    private void speakPer5Mins(boolean isFirst) {
        if (isFirst) {
            addMinuteTts();
        } else {
            if ((sportTime - upSpeakTime) > intervalDuration) {
                upSpeakTime = sportTime;
                addMinuteTts();
            }
        }
    }


    public void setSportFinish() {
        // Goal prompts always speak, but they move upSpeakTime and so hold off periodic prompts
        // for the next intervalDuration seconds.
        upSpeakTime = sportTime;
        addWords(mAct.getString(R.string.sport_reach_goal), false);
    }

    public void setSportHalfFinish() {
        upSpeakTime = sportTime;
        addWords(mAct.getString(R.string.finish_half_goal), false);
    }

    @Override
    public void onSportFinish() {
        super.onSportFinish();
        StringBuilder words = new StringBuilder();

        // The distance template takes the distance unit twice, plus a pace string from getTime.
        if (useTool == 1) {
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycle_finish_exercise_no_distance),
                    ArabicUtils.arabicToEnOrCn(sportTime / 60)));
        } else {
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycle_finish_exercise),
                    ArabicUtils.arabicToEnOrCn(sportTime / 60), (ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance))),
                    JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()),
                    JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()), getTime()));
        }

        if (totalVo2 > 0)
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_calorie),
                    ArabicUtils.arabicToEnOrCn(totalVo2)));
        if (oxygenConsu > 0)
            words.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.cycling_tts_oxy),
                    ArabicUtils.arabicToEnOrCn(oxygenConsu)));


        addWords(words.toString(), false);

    }

    private String getTime() {
        // Pace is whole seconds of sportTime per converted distance unit. For example, 1850 s over
        // 10 units gives 185, spoken as 3分5秒; a zero seconds part is dropped (180 gives 3分), and a
        // pace below one second yields an empty string.
        int akm = (int) (sportTime / JDUtilUtils.conversionDistance(fullDistance));
        String time = "";
        if (akm / 60 > 0) {
            time += ArabicUtils.arabicToEnOrCn(akm / 60) + "分";
        }
        if (akm % 60 > 0) {
            time += ArabicUtils.arabicToEnOrCn(akm % 60) + "秒";
        }
        return time;
    }
}
