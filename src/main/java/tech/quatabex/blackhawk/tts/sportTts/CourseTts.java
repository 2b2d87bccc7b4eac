package tech.quatabex.blackhawk.tts.sportTts;

import com.jd.getwell.networks.beans.CourseBean;
import com.jd.getwell.utils.ArabicUtils;
import com.jd.getwell.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.CourseTtsBean;
import tech.quatabex.blackhawk.ui.listeners.MapTrainStageProgressInterface;

/**
 * 特殊运动 课程语音播报
 */
public abstract class CourseTts extends BaseTtsUtil {
    /**
     * Receives the current step, the total step count and the course name; it may be null, and
     * every use is guarded.
     */
    private MapTrainStageProgressInterface anInterface;
    protected String courseId;//课程ID
    private CourseBean courseBean;//课程详情bean
    protected int sportTime=0;//运动时长
    /**
     * For exercise 3001 the key is the motion's ordinal (0, 1, 2...) instead of its start second.
     */
    private HashMap<Integer,CourseTtsBean> courseTtsBeanHashMap=new HashMap<>();//课程的数据集合，key指该动作的起始时间
    /**
     * After initCourse this is the whole course length in seconds for standard exercises, or the
     * motion count for 3001; standard mode speaks the finish when courseSportTime reaches it.
     */
    private int indexTime=0;//遍历动作时长的临时变量
    /**
     * Seconds on the course clock ten seconds before each motion ends; they are checked against
     * courseSportTime after it is incremented.
     */
    private List<Integer>tenLefts=new ArrayList<>();//10S倒计时提示
    private List<Integer>threeLefts=new ArrayList<>();//3S倒计时提示
    /**
     * In 3001 mode, the next ordinal to read; in both modes, the number of steps started, which
     * becomes curStage.
     */
    private int indexCount=0;//指开始动作时增加的数量   总数量部分
    /**
     * Reps already counted for the current 3001 motion; reset to 0 when its rest begins.
     */
    private int curTimes=0;//缓存该动作的次数
    private int curStage=0;//当前阶段数，即步骤数字界面显示
    /**
     * Course clock that advances only while no preview or rest speech is pending; standard mode
     * uses it as the map key.
     */
    private int courseSportTime=0;//指课程运动的临时时间
    private CourseTtsBean muscleTtsBean=null;//肌肉力量
    /**
     * In 3001 mode, true makes the next setCourseData call fetch and announce the next motion.
     */
    private boolean curMotionFinish=true;//用于标记预告播报 某个动作是否播报
    /**
     * True during the rest after a 3001 motion; while set, rep counting and the timed-end check
     * are skipped.
     */
    private boolean haveRest=false;//标记是否有休息标志
    private boolean restTtsFinish=true;//休息播报是否完成  true 没有播报休息   或播报完了   false 表示播报休息次数
    private boolean tipTtsFinish=true;//恢复播报预告是否完成
    private int restTime=0;//休息运动的临时时间
    /**
     * Course clock value at which the current 3001 motion began; motion time is measured as
     * courseSportTime-1-curStopTime.
     */
    private int curStopTime=0;//记录休息前时间
    private boolean sportFinish=false;//运动结束后只播报一次
    /**
     * False until the first setCourseData call after initCourse, so the catch-up in ansyIndexCount
     * runs at most once per course.
     */
    private boolean ansyErrorData = false;//同步网络中断数据
    private int totalTime = 0;//中断前用于总和运动时间  和 sportTime   做对比

    /**
     * Resets all progress and rebuilds the map from App.dataManager's course data. Each
     * CourseMotion is expanded stageTimes times, and each motion in its motionList is copied.
     * isNewStage is set before the repeat loop, so only the first motion of the first repetition
     * of each CourseMotion is flagged as a new stage. sportTime is not reset here.
     */
    protected void initCourse(String courseId){
        this.courseId = courseId;
        ansyErrorData=false;
        indexTime=0;
        curStage=0;
        indexCount=0;
        curTimes=0;
        courseSportTime=0;
        muscleTtsBean=null;
        curMotionFinish=true;
        haveRest=false;
        restTime=0;
        curStopTime=0;
        sportFinish=false;
        tenLefts.clear();
        threeLefts.clear();
        //根据课程ID获取bean
        courseBean = App.dataManager.getCourseDetailData(courseId);
        restTtsFinish=true;
        tipTtsFinish=true;
        courseTtsBeanHashMap.clear();
        // Standard example: a 30 s motion with stageTimes 2 is stored at key 0, indexTime becomes
        // 60, and the countdown points are 50 and 57. A following 1-minute motion (unit 1) is
        // stored at 60, indexTime becomes 120, and its points are 110 and 117.
        if (exerciseNo!=3001){
            if (null!=courseBean&&null!=courseBean.courseMotion&&courseBean.courseMotion.size()>0){
                CourseTtsBean itemBean;
                boolean isNewStage;
                for (CourseBean.CourseMotion itemCourse:courseBean.courseMotion) {
                    isNewStage=true;
                    for (int i=0;i<itemCourse.stageTimes;i++){//这个是拼装大阶段，即有几个阶段重复几遍
                        if (itemCourse!=null&&itemCourse.motionList!=null&&itemCourse.motionList.size()>0){
                            for (CourseBean.MotionBean item:itemCourse.motionList) {
                                itemBean=new CourseTtsBean();
                                itemBean.stageName=item.stageName;//阶段名称
                                itemBean.exerciseDuration=item.exerciseDuration;//运动时长
                                itemBean.exerciseDurationUnit=item.exerciseDurationUnit;//运动时长的单位
                                itemBean.stageTimes=item.stageTimes;//阶段次数
                                itemBean.targetHr=item.targetHr;//目标心率
                                itemBean.targetHrDuration=item.targetHrDuration;//目标心率时长
                                itemBean.targetSmo2=item.targetSmo2;//目标smo2
                                itemBean.targetSmo2Duration=item.targetSmo2Duration;//目标smo2时长
                                itemBean.restDuration=item.restDuration;//休息时长
                                itemBean.restDurationUnit=item.restDurationUnit;//休息时长单位
                                itemBean.motionBeat=item.motionBeat;//节拍
                                CourseBean.ExerciseMotion motion = item.exerciseMotion;
                                // 5 stays as the onceDuration when the motion has no
                                // exerciseMotion.
                                itemBean.onceDuration=5;
                                if (null!=motion){
                                    itemBean.motionName=motion.motionName;//动作名称
                                    itemBean.exerciseTipsSummary=motion.exerciseTipsSummary;//动作提示
                                    itemBean.onceDuration = motion.onceDuration;
                                }

                                itemBean.isNewStage=isNewStage;
                                // The entry is stored before indexTime advances, so its key is the
                                // motion's start second.
                                courseTtsBeanHashMap.put(indexTime,itemBean);
                                int times;
                                if (item.exerciseDurationUnit == 1){//exerciseDurationUnit 0为秒  1为分钟
                                    times = ((int) item.exerciseDuration) * 60;
                                }else {
                                    times = ((int) item.exerciseDuration);
                                }
                                // The span is one pass times item.stageTimes; setCourseData speaks
                                // the same product as the motion's duration.
                                indexTime+=times*item.stageTimes;//拼装次数
                                LogUtils.d("indexTimes -----"+indexTime);
                                // For motions shorter than 10 or 3 seconds these points fall into
                                // the previous motion or below zero.
                                tenLefts.add(indexTime-10);//加入10S倒计时提示点
                                threeLefts.add(indexTime-3);//加入3S倒计时提示点
                                isNewStage=false;
                            }
                        }
                    }
                }
            }
        }else{
            // 3001 entries are keyed by ordinal, so indexTime ends as the motion count and no
            // countdown points are recorded; groups is copied only here because rep counting needs
            // it.
            if (null!=courseBean&&null!=courseBean.courseMotion&&courseBean.courseMotion.size()>0){
                CourseTtsBean itemBean;
                boolean isNewStage;
                for (CourseBean.CourseMotion itemCourse:courseBean.courseMotion) {
                    isNewStage=true;
                    for (int i=0;i<itemCourse.stageTimes;i++){//这个是拼装大阶段，即有几个阶段重复几遍
                        if (itemCourse!=null&&itemCourse.motionList!=null&&itemCourse.motionList.size()>0){
                            for (CourseBean.MotionBean item:itemCourse.motionList) {
                                itemBean=new CourseTtsBean();
                                itemBean.stageName=item.stageName;//阶段名称
                                itemBean.stageTimes=item.stageTimes;//阶段次数
                                itemBean.targetHr=item.targetHr;//目标心率
                                itemBean.targetHrDuration=item.targetHrDuration;//目标心率时长
                                itemBean.targetSmo2=item.targetSmo2;//目标smo2
                                itemBean.targetSmo2Duration=item.targetSmo2Duration;//目标smo2时长
                                itemBean.restDuration=item.restDuration;//休息时长
                                itemBean.restDurationUnit=item.restDurationUnit;//休息时长单位
                                itemBean.exerciseDuration=item.exerciseDuration;//运动时长
                                itemBean.exerciseDurationUnit=item.exerciseDurationUnit;//运动时长的单位
                                itemBean.motionBeat=item.motionBeat;//节拍
                                itemBean.groups=item.groups;
                                CourseBean.ExerciseMotion motion = item.exerciseMotion;
                                itemBean.onceDuration=5;
                                if (null!=motion){
                                    itemBean.motionName=motion.motionName;//动作名称
                                    itemBean.exerciseTipsSummary=motion.exerciseTipsSummary;//动作提示
                                    itemBean.onceDuration = motion.onceDuration;
                                }
                                itemBean.isNewStage=isNewStage;
                                courseTtsBeanHashMap.put(indexTime,itemBean);
                                indexTime+=1;//拼装次数
                                isNewStage=false;

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Every call adds one to sportTime, even outside state 200, so total exercise time keeps
     * counting; announcements and the course clock act only in state 200.
     */
    protected void setCourseData() {
            // 展示数据
        if (exerciseNo == 3001){//肌肉力量
            /**************同步网络中断期间的错误累加数据******************/
            if (!ansyErrorData&&sportTime!=0){
                ansyIndexCount();
            }
            ansyErrorData=true;//已经同步累加完成;同步只生成出课程进度的集合改变，不会播报
            sportTime++;
            if(CURRENT_STATE != 200){
                //不在运动中，不再需要显示运动状态
                return;
            }
            // While speech is pending the clock stays frozen, so a motion's time is measured from
            // when its preview or rest speech ends.
            if (restTtsFinish&&tipTtsFinish){//等待休息播放完毕（包括倒数和休息播报）以及锻炼预告
                courseSportTime++;
            }
            if (curMotionFinish){//获取某个动作
                // The lookup returns null once indexCount passes the last ordinal, which leads to
                // the finish branch below.
                muscleTtsBean=courseTtsBeanHashMap.get(indexCount);//获取某个动作
                indexCount++;
                // Clamp example: with 4 motions, indexCount becomes 5 after the last one and
                // curStage stays 4; with an empty map curStage is 0, which is reported as step 1
                // of 1.
                if (indexCount>courseTtsBeanHashMap.size()){//超过总数量只给总数量
                    curStage = courseTtsBeanHashMap.size();
                }else {
                    curStage = indexCount;
                }
                if (anInterface!=null){
                    anInterface.onUpdateStage(curStage==0?1:curStage,courseTtsBeanHashMap.size()==0?1:courseTtsBeanHashMap.size());
                }
                if (null!=muscleTtsBean){
                if (muscleTtsBean.motionBeat>0){
                    // The beat starts muted while the preview is spoken; a motion without a beat
                    // destroys the player instead.
                    courseBeatUtils.startPlayer(muscleTtsBean.motionBeat, mAct);
                        courseBeatUtils.onMute();
                }else{
                    courseBeatUtils.onDestroy();
                }
                }
            }
            if (curMotionFinish){
                curMotionFinish=false;
                if(null!=muscleTtsBean){
                //先播放当前动作信息
                StringBuffer sb = new StringBuffer();
                // groups 0 marks a timed motion, which is announced with its duration and unit;
                // otherwise the rep count is announced.
                if (muscleTtsBean.isNewStage){//公告一次行动
                    sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.first_start_train),muscleTtsBean.stageName));
                    if (muscleTtsBean.groups == 0){
                        sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.first_motion_muscle_duration),muscleTtsBean.motionName,
                                ArabicUtils.arabicToEnOrCn((int) muscleTtsBean.exerciseDuration),getUnit(muscleTtsBean)));
                    }else{
                        sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.first_motion_muscle),muscleTtsBean.motionName,ArabicUtils.arabicToEnOrCn(muscleTtsBean.groups)));
                    }
                }else{
                    if (muscleTtsBean.groups == 0){
                        sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.next_motion_muscle_duration),muscleTtsBean.motionName,
                                ArabicUtils.arabicToEnOrCn((int) muscleTtsBean.exerciseDuration),getUnit(muscleTtsBean)));
                    }else{
                        sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.next_motion_muscle),muscleTtsBean.motionName,ArabicUtils.arabicToEnOrCn(muscleTtsBean.groups)));
                    }
                }
                    tipTtsFinish=false;
                addWords(sb.toString());
                }
            }else{
                if (null==muscleTtsBean){
                    // Spoken only once, and only if the course had motions; minutes come from
                    // sportTime/60 by integer division, so 125 gives 2.
                    if (!sportFinish&&courseTtsBeanHashMap.size()>0){
                        sportFinish=true;
                        addWords(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.finish_sport),
                                ArabicUtils.arabicToEnOrCn(sportTime/60)),false);
                    }
                    return;
                }
                // The duration is converted to seconds when the unit is 1 (minutes).
                int duration = ((int) muscleTtsBean.exerciseDuration);
                if (muscleTtsBean.exerciseDurationUnit == 1){
                    duration *= 60;
                }
                if (muscleTtsBean.groups == 0){
                    //播报倒数
                    if (!haveRest&&(courseSportTime-1-curStopTime)>duration){
                        haveRest=true;
                        restTime = 0;
                        // A zero restDuration speaks nothing, and rest then ends at once because
                        // rd is 0.
                        if (muscleTtsBean.restDuration > 0){
                            restTtsFinish=false;
                            addWords(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.rest_time),
                                    ArabicUtils.arabicToEnOrCn((int) muscleTtsBean.restDuration),getUnits(muscleTtsBean)));
                        }
                    }
                }else{
                    // A rep is counted each time motion time reaches curTimes*duration/groups,
                    // multiplied before the integer division. With duration 30 and groups 10, "1"
                    // is spoken at time 0 and "2" at 3. After reps 8, 9 and 10, times_left speaks
                    // 3, 2 and 1. At time 30 curTimes becomes 11 and rest begins.
                    if (!haveRest&&(courseSportTime-1-curStopTime)>=(curTimes*duration/muscleTtsBean.groups)){
                        curTimes++;
                        if (curTimes<=muscleTtsBean.groups){//不需要休息
                            if (muscleTtsBean.groups-curTimes<3){
                                addWords(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.times_left),
                                        ArabicUtils.arabicToEnOrCn(muscleTtsBean.groups-curTimes+1)),false);
                            }else{
                                addWords(ArabicUtils.arabicToEnOrCn(curTimes),false);
                            }
                        }else{//需要休息了
                            haveRest=true;
                            restTime = 0;
                            curTimes=0;
                            if (muscleTtsBean.restDuration > 0){
                                restTtsFinish=false;
                                addWords(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.rest_time),
                                        ArabicUtils.arabicToEnOrCn((int) muscleTtsBean.restDuration),getUnits(muscleTtsBean)));
                            }

                        }
                    }
                }
                // restTime counts every call during rest, even while rest speech freezes the
                // clock; rest ends only when both restTime ≥ rd and that speech has finished. For
                // example, restDuration 1 with unit 1 gives rd 60.
                if (haveRest){
                    restTime++;
                    int rd = ((int) muscleTtsBean.restDuration);
                    if (muscleTtsBean.restDurationUnit == 1){
                        rd *= 60;
                    }
                    if (restTime>=rd&&restTtsFinish){//等待倒数播放完毕
                        haveRest=false;
                        curMotionFinish=true;
                        // The next motion's time is measured from this clock value.
                        curStopTime=courseSportTime;
                    }
                }
            }
        }else{//标准动作
            /**************同步网络中断期间的错误累加数据******************/
            if (!ansyErrorData&&sportTime!=0){
                ansyIndexCount();
                indexCount++;
                if (indexCount>courseTtsBeanHashMap.size()){//超过最大量只给最大值
                    curStage = courseTtsBeanHashMap.size();
                }else {
                    curStage = indexCount;
                }
                //下一步的数据改变通知界面
                if (anInterface!=null){
                    anInterface.onUpdateStage(curStage,courseTtsBeanHashMap.size()==0?1:courseTtsBeanHashMap.size());
                }
                /*************结束同步错误数据***********************/
            }
            ansyErrorData=true;//已经同步累加完成;同步只生成出课程进度的集合改变，不会播报
            // The entry is read before the clock advances, so the first counted call fetches key
            // 0.
            CourseTtsBean itemBean=courseTtsBeanHashMap.get(courseSportTime);//读取该时间点开始的动作
            sportTime++;//用于运动时长记录
            if(CURRENT_STATE != 200){
                //不在运动中，不再需要显示运动状态
                return;
            }
            // Unlike 3001 mode, the rest of the tick is skipped while speech is pending, so the
            // countdown and finish checks also wait.
            if (!restTtsFinish||!tipTtsFinish){//等待休息播放完毕（包括倒数和休息播报）以及锻炼预告
                return;
            }
            courseSportTime++;
            // An entry exists only at a motion's start second.
            if (itemBean!=null){//读取到动作播报预告
                indexCount++;
                if (indexCount>courseTtsBeanHashMap.size()){//超过最大量只给最大值
                    curStage = courseTtsBeanHashMap.size();
                }else {
                    curStage = indexCount;
                }
                //下一步的数据改变通知界面
                if (anInterface!=null){
                    anInterface.onUpdateStage(curStage,courseTtsBeanHashMap.size()==0?1:courseTtsBeanHashMap.size());
                }
                StringBuffer sb = new StringBuffer();
                if (itemBean.isNewStage){//公告一次行动
                    sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.first_start_train),itemBean.stageName));
                    // The spoken duration is exerciseDuration*stageTimes in the motion's own unit,
                    // the same span that initCourse reserved.
                    sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.first_motion),itemBean.motionName,ArabicUtils.arabicToEnOrCn((int) itemBean.exerciseDuration * itemBean.stageTimes),
                            getUnit(itemBean),itemBean.exerciseTipsSummary));
                    //播报开始预告
                }else{//开始下一个动作
                    sb.append(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.next_motion),itemBean.motionName,
                            ArabicUtils.arabicToEnOrCn((int) itemBean.exerciseDuration * itemBean.stageTimes),getUnit(itemBean),itemBean.exerciseTipsSummary));
                    //播报开始预告
                }
                tipTtsFinish=false;
                addWords(sb.toString());
            }
            if (tenLefts.contains(courseSportTime)){//10S倒计时提醒
                addWords(mAct.getApplicationContext().getString(R.string.ten_left),false);
            }
            if (threeLefts.contains(courseSportTime)){//3s倒计时提醒
                addWords("--3--left",false);
            }
            // Standard mode speaks the finish once the clock reaches the total course length.
            if (courseSportTime==indexTime){
                addWords(String.format(Locale.getDefault(),mAct.getApplicationContext().getString(R.string.exercise_finish),
                        ArabicUtils.arabicToEnOrCn(sportTime/60)),false);
            }
            if (itemBean!=null){
                if (itemBean.motionBeat>0){
                    courseBeatUtils.startPlayer(itemBean.motionBeat, mAct);
                    // The beat stays muted while the preview just queued is pending.
                    if (!tipTtsFinish){
                        courseBeatUtils.onMute();
                    }
                }else{
                    courseBeatUtils.onDestroy();
                }
            }


        }
    }
    //根据中断后累加的时间计算中断前课程的步骤
    private void ansyIndexCount() {
        totalTime=0;
        if (null!=courseBean&&null!=courseBean.courseMotion&&courseBean.courseMotion.size()>0){
            for (CourseBean.CourseMotion itemCourse:courseBean.courseMotion) {
                for (int i=0;i<itemCourse.stageTimes;i++){//这个是拼装大阶段，即有几个阶段重复几遍
                    if (itemCourse!=null&&itemCourse.motionList!=null&&itemCourse.motionList.size()>0){
                        for (CourseBean.MotionBean item:itemCourse.motionList) {
                            int restio=0;//休息数据
                            if (item.restDuration>0){
                                if (item.restDurationUnit == 1){
                                    restio = ((int) item.restDuration) * 60;
                                }else {
                                    restio = ((int) item.restDuration);
                                }
                            }
                            int exec = 0;//运动数据
                            if (item.exerciseDuration>0){
                                if (item.exerciseDurationUnit == 1){
                                    exec = ((int) item.exerciseDuration) * 60;
                                }else {
                                    exec = ((int) item.exerciseDuration);
                                }
                            }
                            totalTime+=(restio+exec);
                            if (sportTime>totalTime){//已运动时间超过该动作结束时间，计为已完成的步骤
                                indexCount++;
                            }
                        }
                    }
                }
            }
        }
        curStopTime=sportTime;
        courseSportTime=curStopTime;
    }


    /**
     * Picks the plural word when exerciseDuration exceeds 1, otherwise the singular, which also
     * covers 0; unit 1 selects minutes, any other unit seconds. For example, 1 with unit 1 gives
     * "minute".
     */
    private String getUnit(CourseTtsBean bean){
        if (bean.exerciseDuration > 1){
            if (bean.exerciseDurationUnit == 1){
                return mAct.getApplicationContext().getString(R.string.minutes);
            }else{
                return mAct.getApplicationContext().getString(R.string.seconds);
            }
        }
        if (bean.exerciseDurationUnit == 1){
            return mAct.getApplicationContext().getString(R.string.minute);
        }else{
            return mAct.getApplicationContext().getString(R.string.second);
        }
    }

    /**
     * Same rule as getUnit, applied to restDuration and restDurationUnit.
     */
    private String getUnits(CourseTtsBean bean){
        if (bean.restDuration > 1){
            if (bean.restDurationUnit == 1){
                return mAct.getApplicationContext().getString(R.string.minutes);
            }else{
                return mAct.getApplicationContext().getString(R.string.seconds);
            }
        }
        if (bean.restDurationUnit == 1){
            return mAct.getApplicationContext().getString(R.string.minute);
        }else{
            return mAct.getApplicationContext().getString(R.string.second);
        }
    }

    /**
     * Reports step 1 of the total at once (1 when the map is empty) and the course name, or an
     * empty string without course data; the total is only correct after initCourse.
     */
    public void setAnInterface(MapTrainStageProgressInterface anInterface) {
        this.anInterface=anInterface;
        if (anInterface!=null){
            anInterface.onUpdateStage(1,courseTtsBeanHashMap.size()==0?1:courseTtsBeanHashMap.size());
            anInterface.onUpdateStageName(courseBean!=null?courseBean.courseName:"");
        }
    }

    @Override
    public void todoByNormal() {
        // The flags are cleared only in state 200, which unfreezes courseSportTime in
        // setCourseData; the base handling follows.
        if(CURRENT_STATE == 200) {
            if (!restTtsFinish){//休息播报完成
                restTtsFinish=true;
            }
            if (!tipTtsFinish){//预告播报完成
                tipTtsFinish=true;
            }
        }
        super.todoByNormal();
    }

    @Override
    public void todoByMuscle() {
        if(CURRENT_STATE == 200) {
            if (!restTtsFinish){//休息播报完成
                restTtsFinish=true;
            }
            if (!tipTtsFinish){//预告播报完成
                tipTtsFinish=true;
            }
        }
        super.todoByMuscle();
    }
}
