/*
 * Keeps the running lap's starting totals and its heart-rate and SmO2 extremes in one shared
 * object; every method that touches them is synchronized on it. Samples come in through
 * ansyTrainDataLabBean and finished laps come out of getTrainLabDataBean. init must be called at
 * the start of each session to clear what the previous one left, and setLabIndex restores the lap
 * count when a session resumes.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.bean.TrainLabDataBean;
import tech.quatabex.blackhawk.utils.JDUtilUtils;

/**
 * Process-wide singleton that splits a training session into laps. A lap runs from the previous
 * lap press (or the session start) to the next one: getTrainLabDataBean closes the running lap,
 * returns its summary and starts the next lap. The lap index goes with every sample into the
 * sport file, so a resumed session carries on after the last stored lap.
 */
public class TrainDataLabViewModel {

    private static TrainDataLabViewModel viewModel;

    /**
     * Zero-based; the lap name shows it plus one.
     */
    private int labIndex = 0;

    /**
     * Session totals when the running lap began. A start time of -1 means the lap begins with the
     * next sample.
     */
    private int startSportTime = -1;
    /**
     * Session distance, calories and total VO2 when the running lap began; each is subtracted from
     * the latest sample to get the lap's share.
     */
    private float startDistance;
    private float startCalorie;
    private float startVo2;

    /**
     * Latest sample of the running lap, null until one arrives.
     */
    private TrainDataBean lastBean;

    /**
     * 0 means no reading yet; resetExtremes sets all four back to 0 when a lap starts.
     */
    private int maxHr;
    private int minHr;
    private int maxSmo2;
    private int minSmo2;

    private TrainDataLabViewModel() {

    }

    /**
     * Double-checked lock: the field is not volatile, as in TrainDataViewModel.
     */
    public static TrainDataLabViewModel instance() {
        if (viewModel == null) {
            synchronized (TrainDataLabViewModel.class) {
                if (viewModel == null) {
                    viewModel = new TrainDataLabViewModel();
                }
            }
        }
        return viewModel;
    }

    /**
     * Starts a new session at lap 0.
     */
    public synchronized void init() {
        labIndex = 0;
        lastBean = null;
        startSportTime = -1;
        startDistance = 0;
        startCalorie = 0;
        startVo2 = 0;
        resetExtremes();
    }

    public synchronized void setLabIndex(int labIndex) {
        this.labIndex = labIndex;
    }

    public synchronized int getLabIndex() {
        return labIndex;
    }

    /**
     * Adds one sample (sent once a second) to the running lap. Heart rate and SmO2 of 0 or less
     * mean no reading and are left out of the lap's maximum and minimum.
     */
    public synchronized void ansyTrainDataLabBean(TrainDataBean bean) {
        // Only init sets -1, so this runs once per session, on its first sample; later laps take
        // their start from getTrainLabDataBean.
        if (startSportTime == -1) {
            // The first lap of a session starts at zero distance, but its time starts after the
            // time carried over from an unfinished session.
            startSportTime = bean.lastSportTime;
        }
        lastBean = bean;
        if (bean.hr > 0) {
            maxHr = Math.max(maxHr, bean.hr);
            // minHr starts at 0, so the first valid reading replaces it instead of leaving 0 as
            // the minimum. Example: readings 0, 130, 120 give max 130 and min 120.
            minHr = minHr <= 0 ? bean.hr : Math.min(minHr, bean.hr);
        }
        if (bean.smo2 > 0) {
            maxSmo2 = Math.max(maxSmo2, bean.smo2);
            minSmo2 = minSmo2 <= 0 ? bean.smo2 : Math.min(minSmo2, bean.smo2);
        }
    }

    /**
     * Closes the running lap and returns its summary, or null before the first sample. Distance
     * is in km and speed in km/h; pace is seconds per displayed distance unit (km or mile).
     */
    public synchronized TrainLabDataBean getTrainLabDataBean() {
        if (lastBean == null) {
            return null;
        }
        TrainLabDataBean lab = new TrainLabDataBean();
        lab.labName = "Lap " + (labIndex + 1);
        // Example: the lap began at 600 s and 2.0 km and the last sample is at 900 s and 3.0 km,
        // so sportTime is 300, distance 1.0 and speed 1.0 * 3600 / 300 = 12 km/h.
        lab.sportTime = lastBean.sportTime - startSportTime;
        lab.distance = lastBean.distance - startDistance;
        lab.calorie = lastBean.calories - startCalorie;
        lab.totalVo2 = lastBean.totalVo2 - startVo2;
        lab.speed = lab.sportTime <= 0 ? 0 : lab.distance * 3600 / lab.sportTime;
        float unitDistance = JDUtilUtils.conversionDistance(lab.distance);
        // If the displayed unit is km, the example gives pace 300 / 1.0 = 300 s. A zero distance
        // gives pace 0 rather than a division by zero.
        lab.pace = unitDistance <= 0 ? 0 : (int) (lab.sportTime / unitDistance);
        lab.maxHr = maxHr;
        lab.minHr = minHr;
        lab.maxSmo2 = maxSmo2;
        lab.minSmo2 = minSmo2;

        // The next lap starts from the totals reached now.
        labIndex++;
        // lastBean is not cleared, so a second call before a new sample returns a lap with zero
        // time, distance, speed and pace.
        startSportTime = lastBean.sportTime;
        startDistance = lastBean.distance;
        startCalorie = lastBean.calories;
        startVo2 = lastBean.totalVo2;
        resetExtremes();
        return lab;
    }

    /**
     * Also used by init.
     */
    private void resetExtremes() {
        maxHr = 0;
        minHr = 0;
        maxSmo2 = 0;
        minSmo2 = 0;
    }
}
