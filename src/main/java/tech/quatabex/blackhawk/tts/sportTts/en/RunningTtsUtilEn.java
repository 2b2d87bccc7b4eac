/*
 * Turns a running session's sensor readings into spoken English announcements and queues them with
 * the inherited addWords. startSport resets the per-session counters, starts the playback thread
 * and queues a start phrase. setSportData is then called with each data update. It stores the
 * latest readings and decides whether a distance announcement (useTool 2) or a time announcement
 * (useTool 1) is due, along with half- and full-marathon milestones. Periodic announcements are
 * spaced out by upSpeakTime and intervalDuration, and onSportFinish queues a closing summary from
 * the last stored values.
 */
package tech.quatabex.blackhawk.tts.sportTts.en;

import com.jd.getwell.utils.ArabicUtils;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.sportTts.CourseTts;
import tech.quatabex.blackhawk.utils.JDUtilUtils;

/**硬件端控制实现项目语音播报的逻辑*/
public class RunningTtsUtilEn extends CourseTts {

    /**
     * Single shared instance, created lazily by instance() and set back to null by ondestroy so
     * that the next call builds a new one.
     */
    private static RunningTtsUtilEn util;
    private boolean isFinish = false;
    //smo2
    private int smo2;
    //心率
    private int hr;
    //总耗氧
    private int totalVo2;
    private float calories;
    //是否异常
    private boolean isAbnormal;
    private boolean isFristHr;
    private boolean isFirstSmo2;
    //总距离
    private float fullDistance;
    //速度
    private int speed;
    private int oxygenConsu;
    /**
     * Value of sportTime at the last periodic or goal announcement; a periodic one is only spoken
     * once more than intervalDuration seconds have passed since then.
     */
    private int upSpeakTime = 0;
    /**
     * Next whole converted-distance mark that triggers a distance announcement; it is raised by
     * perdistanceIntevel each time the mark is reached.
     */
    private int perDistance = 1;
    /**
     * Time mode speaks when sportTime is a multiple of this, so 300 gives 300, 600, 900 and so on.
     */
    private int perDuration = 300;
    private int intervalDuration = 120;
    private int specialDuration = 1800;
    private int specialDistance = 5;
    private int perdistanceIntevel = 1;
    private float cur5MinsDistance = 0;
    private float judgeDistance = 0.5f;
    //半马的距离
    private float halfMls = 21.0975f;
    /**
     * Index of the next milestone: the run must exceed curMls * halfMls, so 1 is the half and 2 is
     * the full marathon.
     */
    private int curMls = 1;
    /**
     * Last mode passed to setSportData; it defaults to 1, the time mode.
     */
    private int useTool = 1;

    private RunningTtsUtilEn() {}

    /**instance 实例*/
    public static RunningTtsUtilEn instance() {
        // Double-checked locking: the outer test skips the lock once util exists, and the inner
        // test stops two threads that both saw null from each creating an instance.
        if (util == null) {
            synchronized (RunningTtsUtilEn.class) {
                if (util == null) {
                    util = new RunningTtsUtilEn();
                }
            }
        }
        return util;
    }

    /**初始化播报逻辑*/
    public void startSport(boolean connectSmo2,boolean connectHr,int exerciseNo,String courseId) {
        this.exerciseNo = exerciseNo;
        initCourse(courseId);
        //初始化
        reset();
        //开启播报线程
        startThread();
        // These are assigned after reset() because reset sets both flags to false; assigning them
        // first would lose them.
        this.connectHr = connectHr;
        this.connectSmo2 = connectSmo2;
        String words;
        // The disconnected phrase is chosen only when neither sensor is connected; one connected
        // sensor is enough for the connected phrase.
        if (!connectSmo2 && !this.connectHr) {
            words = mAct.getApplicationContext().getString(R.string.wait_start_disconnect);
        } else {
            words = mAct.getApplicationContext().getString(R.string.wait_start_connect);
        }
        CURRENT_STATE = 100;
        addWords(words);
    }

    @Override
    public void onSportFinish() {
        super.onSportFinish();
        StringBuilder builder = new StringBuilder();
        //加入完成距离的播报
        if (useTool == 2) {
            if (fullDistance > 0) {
                builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.run_finish_exercise_en), ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance)), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext()), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
            } else {
                builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.run_finish_exercise_en_1), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
            }
        } else {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.run_finish_exercise_en_1), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
        }
        //加入后步消耗的播报
        if (totalVo2 > 0) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_calorie), String.valueOf(totalVo2)));
        }
        //耗氧量
        if (oxygenConsu > 0) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }

        addWords(builder.toString(), false);
    }

    /**后台处理的通知 public */
    @Override
    public void onTtsInitialize() {
        super.onTtsInitialize();
        // Both the view and the activity must be set; the callback is posted to the UI thread, so
        // mView is called there and not on the calling thread.
        if (null != mView && null != mAct) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //发送通知 tts初始化成功
                    mView.onTtsInitialize();
                }
            });
        }
    }
    /**后台否有通知tts初始化失败 */
    @Override
    public void onTtsInitFailed() {
        super.onTtsInitFailed();
        if (null != mView && null != mAct) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.onTtsInitFailed();
                }
            });
        }
    }
    /**语音播报完成 */
    @Override
    public void onSpeakFinish() {
        super.onSpeakFinish();
    }

    //播放出错
    @Override
    public void onSpeakError() {
        super.onSpeakError();
    }
    //销毁
    @Override
    public void ondestroy() {
        super.ondestroy();
        util = null;
    }
    //初始化相关参数
    @Override
    public void reset() {
        super.reset();
        // Clears per-session counters. curMls goes back to 1 so the half-marathon message can fire
        // again; perDistance and upSpeakTime return to their start values.
        isFinish = false;
        perDistance = 1;
        upSpeakTime = 0;
        calories = 0;
        totalVo2 = 0;
        sportTime = 0;
        connectHr = false;
        isFristHr = true;
        isFirstSmo2 = true;
        connectSmo2 = false;
        curMls = 1;
    }

    /**
     * Tells the view on the UI thread that the first announcement has finished, after the base
     * handling runs.
     */
    @Override
    protected void speakFirstFinish() {
        super.speakFirstFinish();
        if (null != mView && null != mAct) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.onFirstSpeakFinish();
                }
            });
        }
    }
    /**
     * Only forwards the countdown value to the view on the UI thread; nothing is queued for speech
     * here.
     */
    @Override
    public void speakCountDownTime(final int countDownTime) {
        if (null != mView && null != mAct) {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.speakCountDown(countDownTime);
                }
            });
        }
    }

    public void setSportFinish() {
        // Marking this moment pushes the next periodic announcement at least intervalDuration
        // seconds away, so it cannot talk over the goal message.
        upSpeakTime = sportTime;
        addWords(mAct.getApplicationContext().getString(R.string.sport_reach_goal), false);
    }

    public void setSportHalfFinish() {
        upSpeakTime = sportTime;
        addWords(mAct.getApplicationContext().getString(R.string.finish_half_goal), false);
    }

    /**每秒的数据回调播报
     * @param hr 心跳
     * @param smo2 血氧
     * @param vo2 摄氧量
     * @param isAbnormal 是否异常
     * @param fullDistance 总距离
     * @param speed 运动速度
     * @param time 运动时间
     * */
    public void setSportData(int hr, int smo2, float vo2, boolean isAbnormal, float fullDistance, int speed, int oxygenConsu, int time, int useTool) {
        // isFinish is false after reset; while it is true, each update is ignored.
        if (isFinish) {
            return;
        }
        // sportTime is taken from time only while it is still 0; a nonzero sportTime is left
        // unchanged here.
        if (sportTime == 0) {
            sportTime += time;
        }
        //播报课程
        setCourseData();
        if (CURRENT_STATE != 200) {
            return;
        }
        this.hr = hr;//心率
        this.smo2 = smo2;//肌氧
        // vo2 is scaled by 1000 and truncated, so 1.2345 becomes 1234.
        this.totalVo2 = (int) (vo2 * 1000);//耗氧
        this.isAbnormal = isAbnormal;
        this.fullDistance = fullDistance;//总距离
        this.speed = speed;//速度
        this.oxygenConsu = oxygenConsu;
        this.useTool = useTool;
        // useTool 2: 按距离播报（半马、全马处不播）；useTool 1: 按时间播报
        if (useTool == 2 && JDUtilUtils.conversionDistance(fullDistance) >= perDistance) {
            perDistance += perdistanceIntevel;
            if (perDistance != 22 && perDistance != 43) {
                speakPerDis(false);
            }
        } else if (useTool == 1) {
            // Time mode speaks only on exact multiples of perDuration, and speakPer5Mins may still
            // hold it back.
            if (sportTime % perDuration == 0) {
                speakPer5Mins(false);
            }
        }
        /**半马和全马*/
        if (useTool == 2 && fullDistance > curMls * halfMls) {
            speakSpecial();
            curMls++;
        }
    }

    private void speakSpecial() {
        if (curMls == 1) {
            addWords(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_half_diatance), getSportTime(), perDisTime(), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())), false);
        } else if (curMls == 2) {
            addWords(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_diatance), getSportTime(), perDisTime(), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())), false);
        } else {
            // From the third milestone on, only even indexes are spoken, as a count of full
            // marathons: curMls 4 (above 84.39) reads 2, and curMls 3 is silent.
            if (curMls % 2 == 0) {
                addWords(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_count_distance), ArabicUtils.arabicToEnOrCn(curMls / 2), getSportTime(), perDisTime(), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())), false);
            }
        }
    }

    /**累计播报距离 */
    private void addDistanceTts() {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_diatance), ArabicUtils.arabicToEnOrCnByFloat(JDUtilUtils.conversionDistance(fullDistance)), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
        builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_time), ArabicUtils.arabicToEnOrCn(sportTime / 60), ArabicUtils.arabicToEnOrCn(sportTime % 60)));
        // Speed is read as speed/60 and speed%60, so 330 gives 5 and 30. Values of 60 or less, or
        // 1200 or more, are left out.
        if (speed < 1200 && speed > 60) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_speed), ArabicUtils.arabicToEnOrCn(speed / 60), ArabicUtils.arabicToEnOrCn(speed % 60), JDUtilUtils.getDistanceUnitByTTS(mAct.getApplicationContext())));
        }
        //加入后步消耗的播报
        if (totalVo2 > 0) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_calorie), String.valueOf(totalVo2)));
        }
        //耗氧播报
        if (oxygenConsu > 0) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }
        //血氧播报
        if (smo2 > 0 && smo2 < 75 && connectSmo2) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_smo2), ArabicUtils.arabicToEnOrCn(smo2)));
        }
        addWords(builder.toString(), false);
    }

    /**定距播报 */
    private void speakPerDis(boolean isFlush) {
        // isFlush skips the interval check. Otherwise, at sportTime 300 with upSpeakTime 0, the
        // gap of 300 is more than 120, so the text is spoken and upSpeakTime becomes 300.
        if (isFlush) {
            addDistanceTts();
        } else if (sportTime - upSpeakTime > intervalDuration) {
            upSpeakTime = sportTime;
            addDistanceTts();
        }
    }
    /**累计播时间 */
    private void addMinuteTts() {
        StringBuilder builder = new StringBuilder();
        //加入时长的播报
        builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_minutes), ArabicUtils.arabicToEnOrCn(sportTime / 60)));
        //加入后步消耗的播报
        if (totalVo2 > 0) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_calorie), String.valueOf(totalVo2)));
        }
        //耗氧播报
        if (oxygenConsu > 0) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_oxy), ArabicUtils.arabicToEnOrCn(oxygenConsu)));
        }
        //血氧播报
        if (smo2 > 0 && smo2 < 75 && connectSmo2) {
            builder.append(String.format(Locale.getDefault(), mAct.getApplicationContext().getString(R.string.running_tts_smo2), ArabicUtils.arabicToEnOrCn(smo2)));

        }
        addWords(builder.toString(),false);
    }
    /**定时播报 */
    private void speakPer5Mins(boolean isFlush) {
        if (isFlush) {
            addMinuteTts();
        } else if (sportTime - upSpeakTime > intervalDuration) {
            upSpeakTime = sportTime;
            addMinuteTts();
        }
    }
    /**
     * Builds the elapsed time from hours, minutes and seconds, leaving out zero parts: 3725 s
     * gives 1 hour, 2 minutes and 5 seconds, and 0 s gives an empty string. Each unit word is
     * appended directly after its number.
     */
    private String getSportTime() {
        int themc = sportTime;
        String str = "";
        //时
        int hours = themc / 3600;
        if (hours > 0) {
            str = ArabicUtils.arabicToEnOrCn(hours) + "hours";
        }
        //分
        int minutes = (themc / 60) % 60;
        if (minutes > 0) {
            str += ArabicUtils.arabicToEnOrCn(minutes) + "minutes";
        }
        //秒
        int seconds = themc % 60;
        if (seconds > 0) {
            str += ArabicUtils.arabicToEnOrCn(seconds) + "seconds";
        }
        return str;
    }
    private String perDisTime() {
        // Time per converted distance unit, truncated to whole seconds: 3600 s over 10 units is
        // 360, which is spoken as 6 minutes with the zero seconds left out.
        int perDistanceTime = (int) (sportTime / JDUtilUtils.conversionDistance(fullDistance));
        String str = "";
        //分
        int minutes = perDistanceTime / 60;
        if (minutes > 0) {
            str = ArabicUtils.arabicToEnOrCn(minutes) + "minutes";
        }
        //秒
        int seconds = perDistanceTime % 60;
        if (seconds > 0) {
            str += ArabicUtils.arabicToEnOrCn(seconds) + "seconds";
        }
        return str;
    }
}
