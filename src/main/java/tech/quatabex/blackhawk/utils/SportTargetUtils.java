/*
 * Tracks progress toward a single workout goal and reports quarter milestones. updateTargetBean
 * picks one goal kind from the bean, sizes and shows the progress bar, and clears the milestone
 * flags. updateSportState is then fed live readings; it moves the bar and calls the listener as
 * each quarter of the goal is reached. One process-wide instance holds all of this state, so each
 * new goal must pass through updateTargetBean before its readings arrive.
 */
package tech.quatabex.blackhawk.utils;

import android.view.View;

import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.ui.views.RealTimeProgressBar;

public class SportTargetUtils {

    private static SportTargetUtils utils;
    private SportTargetBean sportTargetBean;
    private TargetState curTargetState;
    private RealTimeProgressBar realTimeProgressBar;
    private OnTargetFinishListener listener;
    /**
     * True only while the current bean holds a usable goal; updateSportState does nothing while it
     * is false.
     */
    private boolean isSportTarget = false;

    /**
     * Each flag lets its milestone fire once per goal; updateTargetBean clears all four.
     */
    private boolean isFinish = false;
    private boolean isFirstFinish = false;
    private boolean isSecondFinish = false;
    private boolean isThirdFinish = false;

    private SportTargetUtils(){

    }

    public static SportTargetUtils instance(){
        if (utils == null){
            synchronized (SportTargetUtils.class){
                if (utils == null){
                    utils = new SportTargetUtils();
                }
            }
        }
        return utils;
    }

    public void updateTargetBean(SportTargetBean sportTargetBean, RealTimeProgressBar realTimeProgressBar){
        // The bar stays hidden unless a usable goal is found below.
        realTimeProgressBar.setVisibility(View.GONE);
        this.realTimeProgressBar = realTimeProgressBar;
        this.isFinish = false;
        this.isFirstFinish = false;
        this.isSecondFinish = false;
        this.isThirdFinish = false;
        this.sportTargetBean = sportTargetBean;
        if (sportTargetBean == null){
            isSportTarget = false;

        }else if (!((sportTargetBean.distance == 0 || sportTargetBean.distance == -1) && (sportTargetBean.oxyConsume == 0 || sportTargetBean.oxyConsume == -1)
        && (sportTargetBean.calorie == 0 || sportTargetBean.calorie == -1) && (sportTargetBean.time == 0 || sportTargetBean.time == -1))){

            isSportTarget = true;
            realTimeProgressBar.setVisibility(View.VISIBLE);
            // Only one goal kind is tracked, chosen in the order time, calorie, oxygen
            // consumption, distance, so a bean with both time and calorie set tracks time.
            if (sportTargetBean.time > 0){
                curTargetState = TargetState.TIME;
                // Time is given in minutes, but live duration is compared in seconds, so a 20
                // minute goal gives a maximum of 1200.
                realTimeProgressBar.setMax(sportTargetBean.time * 60);

            }else if (sportTargetBean.calorie > 0){
                curTargetState = TargetState.CALORIE;
                realTimeProgressBar.setMax(sportTargetBean.calorie);

            }else if (sportTargetBean.oxyConsume > 0){
                curTargetState = TargetState.OXYCONSUME;
                realTimeProgressBar.setMax(sportTargetBean.oxyConsume);

            }else if (sportTargetBean.distance > 0){
                curTargetState = TargetState.DISTANCE;
                realTimeProgressBar.setMax(sportTargetBean.distance);
            }
        }else {
            isSportTarget = false;
        }
    }

    public void setListener(OnTargetFinishListener listener) {
        this.listener = listener;
    }

    public void updateSportState(int duration, float distance, float oxyConsume, float calorie){
        // Readings that arrive before a goal is set, or when no bar is attached, are ignored.
        if (!isSportTarget || sportTargetBean == null || realTimeProgressBar == null){
            return;
        }

        // Only the reading that matches the chosen goal kind is used; the other three arguments
        // are ignored.
        if (curTargetState == TargetState.DISTANCE){
            realTimeProgressBar.setCurProgress(distance);
            // The checks form an else-if chain, so each call fires at most one callback: the first
            // unfired quarter whose threshold the reading has passed. A reading that jumps
            // straight past the goal fires first, second, third and final on four successive
            // calls. The listener is called without a null check, so setListener must run before
            // readings arrive.
            if (distance >= (sportTargetBean.distance/4) && !isFirstFinish){
                isFirstFinish = true;
                listener.onFirstFinish();
            }else if (distance >= (sportTargetBean.distance*2/4) && !isSecondFinish){
                isSecondFinish = true;
                listener.onSecondFinish();
            }else if (distance >= (sportTargetBean.distance*3/4) && !isThirdFinish){
                isThirdFinish = true;
                listener.onThridFinish();
            }else if (distance >= (sportTargetBean.distance) && !isFinish){
                isFinish = true;
                listener.onTargetFinish();
            }
        }else if (curTargetState == TargetState.OXYCONSUME){
            realTimeProgressBar.setCurProgress(oxyConsume);
            if (oxyConsume >= (sportTargetBean.oxyConsume/4) && !isFirstFinish){
                isFirstFinish = true;
                listener.onFirstFinish();
            }else if (oxyConsume >= (sportTargetBean.oxyConsume*2/4) && !isSecondFinish){
                isSecondFinish = true;
                listener.onSecondFinish();
            }else if (oxyConsume >= (sportTargetBean.oxyConsume*3/4) && !isThirdFinish){
                isThirdFinish = true;
                listener.onThridFinish();
            }else if (oxyConsume >= (sportTargetBean.oxyConsume) && !isFinish){
                isFinish = true;
                listener.onTargetFinish();
            }
        }else if (curTargetState == TargetState.CALORIE){
            realTimeProgressBar.setCurProgress(calorie);
            if (calorie >= (sportTargetBean.calorie/4) && !isFirstFinish){
                isFirstFinish = true;
                listener.onFirstFinish();
            }else if (calorie >= (sportTargetBean.calorie*2/4) && !isSecondFinish){
                isSecondFinish = true;
                listener.onSecondFinish();
            }else if (calorie >= (sportTargetBean.calorie*3/4) && !isThirdFinish){
                isThirdFinish = true;
                listener.onThridFinish();
            }else if (calorie >= (sportTargetBean.calorie) && !isFinish){
                isFinish = true;
                listener.onTargetFinish();
            }
        }else if (curTargetState == TargetState.TIME){
            realTimeProgressBar.setCurProgress(duration);
            // With a time of 20, the thresholds are 300, 600, 900 and 1200 seconds of duration.
            if (duration >= (sportTargetBean.time*60/4) && !isFirstFinish){
                isFirstFinish = true;
                listener.onFirstFinish();
            }else if (duration >= (sportTargetBean.time*60*2/4) && !isSecondFinish){
                isSecondFinish = true;
                listener.onSecondFinish();
            }else if (duration >= (sportTargetBean.time*60*3/4) && !isThirdFinish){
                isThirdFinish = true;
                listener.onThridFinish();
            }else if (duration >= (sportTargetBean.time*60) && !isFinish){
                isFinish = true;
                listener.onTargetFinish();
            }
        }
    }

    public boolean isSportTarget() {
        return isSportTarget;
    }

    /**
     * Quarter and full-goal callbacks, each called at most once per goal.
     */
    public interface OnTargetFinishListener{
        void onTargetFinish();
        void onFirstFinish();
        void onSecondFinish();
        void onThridFinish();
    }

    /**
     * Names which live reading drives the bar and the milestones.
     */
    public enum TargetState{
        CALORIE, TIME, OXYCONSUME, DISTANCE
    }
}
