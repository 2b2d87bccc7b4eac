/*
 * Base view model for a timed workout screen. A pooled background loop, started by startThread,
 * ticks about once a second while the session is running and not paused. On each tick it adds a
 * second to totalTime, builds a TrainDataBean snapshot from the latest heart rate, SmO2, location
 * and distance, hands it to the shared TrainDataViewModel, and then pushes the current readings
 * into short rolling windows. Location callbacks add to fullDistance under the same
 * running-and-not-paused condition, and the windows feed the oxygen estimate requested from
 * BlueToothServiceControl. isStopTimer (cleared by setIsStopTime), isStartStopSport (toggled by
 * startOrStop) and isFinishTimer (set by stopThread or onActivityFinish) gate both the loop and
 * the raw-data forwarding to subclasses.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.databinding.ViewDataBinding;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quatabex.util.ThreadPoolManager;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.jd.hd_deal.ConstantsForDataDeal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;
import tech.quatabex.blackhawk.utils.JDUtilUtils;
import tech.quatabex.blackhawk.utils.UpLoadUtils;

public abstract class BaseTrainViewModel<T extends ViewDataBinding> extends LocationViewModel<T> {

    /**
     * Read by the timer thread on every pass, hence volatile; once true, the loop in
     * TimeCountThread ends at its next check.
     */
    private volatile boolean isFinishTimer = false;
    /**
     * Starts true, so the loop idles and raw data is dropped until setIsStopTime clears it.
     */
    protected volatile boolean isStopTimer = true;
    /**
     * Pause flag flipped by startOrStop; while true the loop stops counting and distance stops
     * accumulating.
     */
    protected boolean isStartStopSport = false;
    protected int exerciseNo;
    /**
     * Seconds of sport time spent on the most recent whole unit of converted distance;
     * lastPerKilometre counts the units crossed and lastKilometreTime holds the sport time of the
     * last crossing.
     */
    private int lastPerKilometreTime = 0;
    private int lastPerKilometre = 0;
    private int lastKilometreTime = 0;
    private FutureTask mTimerFutureTask;
    /**
     * Seconds counted in this session; atomic because the pool thread increments it while other
     * callers read it through getSportTime.
     */
    private AtomicInteger totalTime;
    protected float fullDistance;
    private Location curLocation;
    protected boolean isFinished = false;
    private UserBean userBean;
    /**
     * -1 means no state has been recorded yet; setCalorieState accepts only the first value.
     */
    private int calorieState =-1;//-1-初始状态
    /**
     * Window threshold: removal happens only when size exceeds 3, before the add, so each window
     * holds up to 4 entries.
     */
    private int avgTimes = 3;
    protected int calories;
    private List<Float> preDistance = new ArrayList<>();
    private List<Integer> avgHrRate = new ArrayList<>();
    private List<Integer> avgSmo2 = new ArrayList<>();
    /**
     * Running mean of clamped oxygen estimates over avgOxyTime samples; getTotalVo2 multiplies the
     * two back into a sum.
     */
    protected float avgOxygen = 0;
    protected int avgOxyTime = 0;
    protected float curOxygen = 0f;
    /**
     * minHrs is the lowest positive heart rate for the snapshot and is seeded to 10000 in the
     * constructor so the first reading replaces it; minHr is a separate early-session minimum used
     * for resting heart rate.
     */
    private int minHrs,minHr,maxHr,maxSmo2,minSmo2,minHrTime = 0;
    /**
     * curFullDistance and curFullTime are the baseline for the fallback speed when the location
     * speed is 0; curFullDistance equal to 0 means no baseline is held.
     */
    private double lastSpeed,curFullDistance;
    private long curFullTime;
    /**
     * lastSportTime is added to the counted seconds in getSportTime; useTool and runModel are
     * derived from exerciseNo in the constructor.
     */
    protected int  lastOxygenConsu,lastSportTime,useTool,runModel;
    /**
     * Stays 0 until the first loop pass stamps the wall-clock time.
     */
    protected long startTimeForUpLoad;
    protected TrainDataViewModel trainDataViewModel;
    protected UpLoadUtils upLoadUtils;


    public BaseTrainViewModel(T viewDataBinding, int exerciseNo) {
        super(viewDataBinding,exerciseNo);
        // Paired with setSportPage(false) in onActivityFinish.
        BlueToothServiceControl.instance().setSportPage(true);
        trainDataViewModel = TrainDataViewModel.instance();
        trainDataViewModel.initTrainDataLabViewModel();
        upLoadUtils = UpLoadUtils.instance();
        // May be null; the getters then fall back to age 25, resting heart rate 60 and weight 60.
        userBean = SpsUtils.getUserInfo(getContext());
        calorieState =-1;
        this.exerciseNo = exerciseNo;
        fullDistance = 0;
        isStopTimer = true;
        isFinished = false;
        startTimeForUpLoad = 0;
        avgOxygen = 0;
        avgOxyTime = 0;
        curOxygen = 0f;
        minHrTime = 0;
        minHrs = 10000;
        totalTime = new AtomicInteger(0);
        // Must run before ansyRunModelByExerciseNo, which reads useTool.
        ansyUseTool();
        ansyRunModelByExerciseNo();
        preDistance.clear();
        avgHrRate.clear();
        avgSmo2.clear();
    }

    /**
     * Receives raw device readings from getOriginalData once the session has started or while it
     * is paused.
     */
    abstract void getOriginalDatas(String transaction_id, int pageId, double smo2, int[] temp, int hr, int battery);

    /**
     * Receives a snapshot each time startOrStop enters the paused state.
     */
    abstract void addStopData(TrainDataBean trainDataBean);

    /**
     * Submits a loop only while isStopTimer is still true; that loop then waits until
     * setIsStopTime clears the flag.
     */
    protected void startThread(){
        if(!isStopTimer) return;
        try {
            mTimerFutureTask = new FutureTask<Integer>(new TimeCountThread(),null);
            ThreadPoolManager.getInstance().execte(mTimerFutureTask);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private class TimeCountThread implements Runnable{

        @Override
        public void run() {
            while (!isFinishTimer){
                // Runs once on the first pass, even before counting starts, so the upload start
                // time marks when the loop began.
                if(startTimeForUpLoad == 0){
                    startTimeForUpLoad = System.currentTimeMillis();
                    upDateHrState();
                }
                // The second is counted before the snapshot, so the bean's sport time includes it.
                // getAvgData runs after the snapshot, so the oxygen estimate uses windows filled
                // up to the previous tick.
                if(!isStopTimer && !isStartStopSport) {
                    LogUtils.e("smo2:"+filterSmo2+"--hr:"+currentHr);
                    totalTime.incrementAndGet();
                    trainDataViewModel.acceptTrainData(getTrainDataBean());
                    getAvgData();
                    // The sleep follows the work, so a tick takes slightly over a second and
                    // totalTime counts ticks rather than exact wall seconds.
                    SystemClock.sleep(1000);
                }else {
                    // While idle or paused the loop polls every 200 ms, so resuming is noticed
                    // quickly.
                    SystemClock.sleep(200);
                }
            }

        }
    }

    /**
     * Several getters called here update stored state: split counters, extremes, the speed
     * baseline and the oxygen mean. Every call, including the one from startOrStop, advances them.
     */
    private TrainDataBean getTrainDataBean() {
        TrainDataBean trainDataBean = new TrainDataBean();
        trainDataBean.pace = getLastPerKilometreTime();
        trainDataBean.speed = getSpeed();
        trainDataBean.smo2 = filterSmo2;
        trainDataBean.hr = currentHr;
        trainDataBean.heartRate = getHeartRate();
        trainDataBean.maxSmo2 = getMaxSmo2();
        trainDataBean.maxHr = getMaxHr();
        trainDataBean.sportTime = getSportTime();
        trainDataBean.distance = fullDistance;
        // Must run before oxyConsume is read, because it updates avgOxygen.
        getOxyConsemu();
        trainDataBean.oxyConsume = avgOxygen;
        trainDataBean.calories = getCalories();
        trainDataBean.totalVo2 = getTotalVo2();
        trainDataBean.minHr = getMinHrs();
        trainDataBean.minSmo2 = getMinSmo2();
        trainDataBean.originalSmo2 = originalSmo2;
        trainDataBean.temp1 = temp1;
        trainDataBean.temp2 = temp2;
        // -1 stands in for both coordinates until the first location arrives.
        trainDataBean.latitude = curLocation == null ?-1:curLocation.getLatitude();
        trainDataBean.longitude = curLocation == null ?-1:curLocation.getLongitude();
        trainDataBean.lastSportTime = lastSportTime;
        return trainDataBean;
    }
    private float getCalories(){
       return 0;
    }

    /**
     * Example: 120 earlier seconds plus 30 counted ticks gives 150.
     */
    public int getSportTime() {
        return lastSportTime +totalTime.get();
    }

    /**
     * Advances by at most one unit per call. When the converted distance reaches lastPerKilometre
     * + 1, the sport time elapsed since the previous crossing becomes the split: crossings at 300
     * and 620 give 300, then 320. Before the first crossing it returns 0. A jump of two units is
     * counted over two calls.
     */
    protected int getLastPerKilometreTime() {
        LogUtils.e("--sportTime:"+getSportTime()+"--lastPerKilometreTime:"+lastPerKilometreTime);
        if(JDUtilUtils.conversionDistance(fullDistance) - lastPerKilometre < 1){
            return lastPerKilometre == 0 ? 0 : lastPerKilometreTime;
        }
        lastPerKilometre ++;
        lastPerKilometreTime = getSportTime()-lastKilometreTime;
        lastKilometreTime = getSportTime();
        return lastPerKilometreTime;
    }

    /**
     * Returns early with curOxygen set to 0, leaving the mean untouched, when no SmO2 device
     * address is known or filterSmo2 is -1. Example of the incremental mean: 2.0 over 3 samples
     * plus a new 4.0 gives (2.0*3+4.0)/4 = 2.5.
     */
    protected void getOxyConsemu(){
        String connectSmo2Address = getConnectSmo2Address();
        int type = ConstantsForDataDeal.SPEED_MODE_ACTION;
        if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004){
           type = ConstantsForDataDeal.SPEED_MODE_CYCLING;
        }else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001){
            type = ConstantsForDataDeal.SPEED_MODE_RUNNING;
        }
        if(TextUtils.isEmpty(connectSmo2Address) || filterSmo2 == -1){
            curOxygen = 0;
            return;
        }
        float oxyConsumes = (float)BlueToothServiceControl.instance().getVo2(connectSmo2Address,
                0,
                0,
                getAvgHeart(),
                getAvgSmo2(),
                type/*itemType*/,
                userBean == null ? 25 : userBean.age,
                getVo2Max()/*NRC_VO2MAX*/,
                getHrRest());/*NRC_HR_REST*/
        oxyConsumes = oxyConsumes < 0 ? 0 : oxyConsumes;
        // With no earlier sport time, the first tick (sport time 1) is left out of the mean.
        if(getSportTime() > 1){
            avgOxyTime +=1;
            avgOxygen = (avgOxygen*(avgOxyTime-1) + oxyConsumes) / avgOxyTime ;
        }
        curOxygen = oxyConsumes;
    }

    private double getVo2Max() {
        if(userBean == null){
            return 0;
        }
        return userBean.vo2max;
    }

    /**
     * Clamps the stored minimum heart rate to the range 60 to 90, using the observed getMinHr when
     * nothing is stored: stored 55 gives 60, observed 95 gives 90. Each getMinHr call in the
     * expression also advances minHrTime when a heart rate is present.
     */
    private double getHrRest() {
        if(userBean == null){
            return 60;
        }
        return userBean.minHr == 0 ? (getMinHr() >= 60 ? getMinHr() <=90 ? getMinHr():90:60) : (userBean.minHr < 60?60:userBean.minHr > 90 ?90:userBean.minHr);
    }
    /**
     * Distance is always added; non-positive heart rate and SmO2 readings are skipped, so those
     * windows may lag behind.
     */
    private void getAvgData(){
        if(preDistance.size() > avgTimes){
            preDistance.remove(0);
        }
        preDistance.add(fullDistance);
        if(currentHr > 0) {
            if (avgHrRate.size() > avgTimes) {
                avgHrRate.remove(0);
            }
            avgHrRate.add(currentHr);
        }
        if(filterSmo2 > 0) {
            if (avgSmo2.size() > avgTimes) {
                avgSmo2.remove(0);
            }
            avgSmo2.add(filterSmo2);
        }
    }

    private double getAvgSpeed(){
        double speed = 0;
        if (preDistance.size() > 0) {
            // Distance gained across the window times 3600, divided by avgTimes: a gain of 0.03
            // gives 36, then capped at 40 or 60 by exercise family.
            speed = (float) (3600 * (preDistance.get(preDistance.size()-1) - preDistance.get(0))) / avgTimes;
            if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
                speed = speed > 40 ? 40 : speed;
            } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004){
                speed = speed > 60 ? 60 : speed;
            }
        }
        LogUtils.e("_avg--------"+"speed"+speed);
        return speed;
    }

    /**
     * Averages the positive entries and returns 0 for an empty window: 120, 124 and 128 give 124.
     */
    private double getAvgHeart(){
        double avg = 0;
        int count = 0;
        if (avgHrRate.size() > 0) {
            int hr = 0;
            for (int i = 0; i < avgHrRate.size(); i++) {
                if (avgHrRate.get(i) > 0) {
                    hr += avgHrRate.get(i);
                    count++;
                }
            }
            avg = count != 0 ? (float) hr / count : 0;
        }
        LogUtils.e("_avg--------"+"HR"+avg);
        return avg;
    }

    private double getAvgSmo2() {
        double avg = 0;
        int count = 0;
        if (avgSmo2.size() > 0) {
            int smo2 = 0;
            for (int i = 0; i < avgSmo2.size(); i++) {
                if (avgSmo2.get(i) > 0) {
                    smo2 += avgSmo2.get(i);
                    count++;
                }
            }
            avg = count != 0 ? (float) smo2 / count : 0;
        }
        LogUtils.e("_avg--------"+"Smo2--"+avg);
        return avg;
    }

    private float getDistance() {
        return 0.02f;
    }

    /**
     * Percentage of 220 minus age, truncated: heart rate 150 at age 25 gives 150/195 → 76.
     */
    private int getHeartRate() {
        return (int) (100f * currentHr / getPersonalMaxHr());
    }

    /**
     * Location.getSpeed is metres per second, so ×3.6 gives km/h. When it is 0, the first call
     * records a baseline. Later calls repeat lastSpeed for 10 s, then use 360 times the distance
     * gained and drop the baseline: a gain of 0.05 gives 18. While fullDistance is still 0, the
     * baseline is re-taken on each call.
     */
    private double getSpeed() {
        double speed = 0;
        if(curLocation!=null){
            speed = curLocation.getSpeed()*3.6;
        }
        if(speed == 0){
            if(curFullDistance == 0){
                curFullDistance = fullDistance;
                curFullTime = System.currentTimeMillis();
            }
            if(System.currentTimeMillis()-curFullTime < 10*1000){
                speed = lastSpeed;
            }else {
                speed = 360*(fullDistance - curFullDistance);
                curFullDistance = 0;
            }
        }else {
            curFullDistance = 0;
            curFullTime = 0;
        }
        if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
            speed = speed > 40 ? 40 :speed;
        }else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004){
            speed = speed > 60 ? 60 :speed;
        }
        lastSpeed = speed;
        LogUtils.e("--sportTime:"+getSportTime()+"--speed:"+speed);
        return speed;
    }

    /**
     * Age defaults to 25, giving 195.
     */
    protected int getPersonalMaxHr(){
        return 220 - (userBean == null ? 25 :userBean.age);
    }

    private int getMaxSmo2() {
        if(filterSmo2 > maxSmo2){
            maxSmo2 = filterSmo2;
        }
        return maxSmo2;
    }

    /**
     * 0 means no reading yet; the first positive reading seeds it, later lower ones replace it,
     * and the result never goes below 10: readings 45 then 8 give 45, then 10.
     */
    private int getMinSmo2() {
        if(filterSmo2 >0){
            if(minSmo2 == 0){
                minSmo2 = filterSmo2;
                if(minSmo2 < 10){
                    minSmo2 =10;
                }
            }else {
                if(filterSmo2 < minSmo2){
                    minSmo2 = filterSmo2;
                    if(minSmo2 < 10){
                        minSmo2 =10;
                    }
                }
            }
        }
        return minSmo2;
    }

    private int getMaxHr() {
        if(currentHr > maxHr){
            maxHr = currentHr;
        }
        return maxHr;
    }

    private int getMinHrs() {
        if(currentHr > 0){
            if(currentHr < minHrs){
                minHrs = currentHr;
            }
        }
        return minHrs;
    }

    /**
     * Seeded by the first positive reading. minHrTime counts every call with a heart rate,
     * including those from getHrRest, and the minimum can only drop while that count is below 10.
     */
    private int getMinHr() {
        if(minHr == 0 && currentHr >0){
            minHr = currentHr;
        }
        if(currentHr > 0) {
            minHrTime ++;
            if (currentHr < minHr) {
                if(minHrTime < 10) {
                    minHr = currentHr;
                }
            }
        }
        return minHr;
    }

    @Override
    public void onLocationChange(Location location) {
        // The latest location is always kept for speed and coordinates, but distance grows only
        // while running and not paused.
        if(location == null) return;
        curLocation = location;
        if(!isStopTimer && !isStartStopSport) {
            fullDistance += getDistance(location);
        }
        LogUtils.e("--sportTime:"+getSportTime()+"--fullDistance:"+fullDistance);
    }

    @Override
    public void onActivityFinish() {
        super.onDestroy();
        super.onActivityFinish();
        BlueToothServiceControl.instance().setSportPage(false);
        isStopTimer = true;
        isFinishTimer = true;
        isStartStopSport = false;
    }

    @Override
    protected int getIsRistance() {
        // 4002 is compared against the raw exerciseNo before the family lookup; unmatched families
        // return 0.
        if(exerciseNo == 4002){
            return ConstantsForDataDeal.REGION_DEAL_TYPE_RESISTANCE;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001){
            return ConstantsForDataDeal.REGION_DEAL_TYPE_NOT_RESISTANCE;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004){
            return ConstantsForDataDeal.REGION_DEAL_TYPE_NOT_RESISTANCE;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001){
            return ConstantsForDataDeal.REGION_DEAL_TYPE_RESISTANCE;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 1001){
            return ConstantsForDataDeal.REGION_DEAL_TYPE_NOT_RESISTANCE;
        }
        return 0;
    }

    @Override
    protected int getType515() {
        // Every listed case returns the same constant; anything else returns 0.
        if(exerciseNo == 4002){
            return ConstantsForDataDeal.TEMPERATURE_TYPE_NOT_515;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001){
            return ConstantsForDataDeal.TEMPERATURE_TYPE_NOT_515;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004){
            return ConstantsForDataDeal.TEMPERATURE_TYPE_NOT_515;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001){
            return ConstantsForDataDeal.TEMPERATURE_TYPE_NOT_515;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 1001){
            return ConstantsForDataDeal.TEMPERATURE_TYPE_NOT_515;
        }
        return 0;
    }

    @Override
    protected int getIsTypeRun() {
        // Unmatched families return 0.
        if(exerciseNo == 4002){
            return ConstantsForDataDeal.SMO2_DEAL_TYPE_NOT_RUN;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001){
            return ConstantsForDataDeal.SMO2_DEAL_TYPE_RUN;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004){
            return ConstantsForDataDeal.SMO2_DEAL_TYPE_RUN;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001){
            return ConstantsForDataDeal.SMO2_DEAL_TYPE_NOT_RUN;
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 1001){
            return ConstantsForDataDeal.SMO2_DEAL_TYPE_RUN;
        }
        return 0;
    }

    /**
     * The loop notices this within one 200 ms poll and starts counting.
     */
    public void setIsStopTime(){
        isStopTimer = false;
    }

    private void ansyUseTool() {
        // Only these two raw numbers get 1; every other value gets 2.
        if (exerciseNo == 20041 || exerciseNo == 20011) {
            useTool = 1;
        } else {
            useTool = 2;
        }
    }
    /**
     * runModel stays at its default 0 for families not listed; the 2001 case depends on useTool
     * already being set.
     */
    private void ansyRunModelByExerciseNo() {
        if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
            runModel = 2179;
        } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
            if (useTool == 1) {
                runModel = 2182;
            } else {
                runModel = 2183;
            }
        } else if(ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004){
            runModel = 2182;
        } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 1001) {
            runModel = 2185;
        }
    }

    /**
     * The loop ends at its next flag check; the task is also removed from the pool.
     */
    protected void stopThread() {
        isFinishTimer = true;
        if (mTimerFutureTask != null) {
            ThreadPoolManager.getInstance().removeTask(mTimerFutureTask);
        }
    }

    @Override
    protected void getOriginalData(String transaction_id, int pageId, double smo2, int[] temp, int hr, int battery) {
        // Data is dropped only before the session has started; while paused it is still forwarded.
        if(isStopTimer && !isStartStopSport){
            return;
        }
        getOriginalDatas(transaction_id,pageId,smo2,temp,hr,battery);
    }

    /**
     * Entering a pause records a snapshot, advancing the trackers in getTrainDataBean;
     * startReceiveSoData is called with the new pause state either way.
     */
    public void startOrStop(){
        isStartStopSport = !isStartStopSport ;
        if(isStartStopSport){
            addStopData(getTrainDataBean());
        }
        startReceiveSoData(isStartStopSport);
    }

    protected void setCalorieState(int calorieState) {
        if(this.calorieState == -1){
            this.calorieState = calorieState;
        }
    }

     protected float getTotalVo2() {
        // avgOxygen × avgOxyTime is the sum of samples; that sum × weight /60 /1000: mean 30 over
        // 600 samples at weight 70 gives 21. Weight defaults to 60 when the user is missing or the
        // weight is 0.
        return avgOxygen * avgOxyTime * (userBean==null || userBean.weight.floatValue() == 0 ? 60:userBean.weight.floatValue()) /60/1000;
    }

}
