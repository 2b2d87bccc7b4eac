/*
 * Turns a stream of oxygen readings into a running score, kept in one shared instance.
 * setUserWeight must be called first: it clears all state and sets the sliding-window length, 5
 * for MUSCLE and 10 otherwise. Each OxygenScore call adds one reading to a window mean, whose
 * highest value is kept, and to a mean over all accepted readings. The score grows with the gap
 * between those two means, the number of readings and the weight.
 */
package com.jd.getwell.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：耗氧量工具类
 *
 */
public class OxygenConsumptionUtil {
    private String TAG = OxygenConsumptionUtil.class.getSimpleName();
    private static OxygenConsumptionUtil util;
    private float maxSmo2 = 0f;         //最大氧气消耗
    private float avgSmo2 = 0f;         //平均氧气消耗
    private int lastSmo2 = 0;           //上次氧气消耗
    private int sportTime = 0;          //运动时长

    private int userWeight = 0;         //用户体重
    private int lastScore = 0;

    private List<Integer> integerList;
    private int maxLength = 0;          //滑动窗口长度

    private static final int SMO2_SCORE_FACTOR = 8000;//得分因子

    private OxygenConsumptionUtil() {
        integerList = new ArrayList<>();
    }

    /**
     * Creates the instance lazily, checking again inside the lock so two threads cannot both
     * create one.
     */
    public static OxygenConsumptionUtil instance() {
        if (util == null) {
            synchronized (OxygenConsumptionUtil.class) {
                if (util == null) {
                    util = new OxygenConsumptionUtil();
                }
            }
        }
        return util;
    }

    /**
     * 设置用户体重与运动类型
     *
     * @param weight
     * @param exerciseNo
     */
    public void setUserWeight(int weight, int exerciseNo) {
        userWeight = weight;
        //重置
        reset();
        //肌肉耐力
        if (exerciseNo == ExerciseNo.MUSCLE) {
            maxLength = 5;
        } else {
            maxLength = 10;
        }
    }

    /**
     * 重置
     */
    private void reset() {
        maxSmo2 = 0f;
        avgSmo2 = 0f;
        lastSmo2 = 0;
        sportTime = 0;
        lastScore = 0;
        integerList.clear();
    }

    /**
     * 耗氧量算法模型
     */
    public int OxygenScore(int currentScore) {
        //第一次如果值是0或者-1，设置一个默认平均值75
        if (sportTime == 0 && (currentScore == -1 || currentScore == 0)) {
            // A missing first reading (0 or -1) is replaced by 75, so every run starts from a
            // value.
            currentScore = 75;
        }
        //如果当前耗氧量为0或者-1，返回上一次得分
        if (currentScore == 0 || currentScore == -1) {
            // Later missing readings change no state and repeat the last score.
            return lastScore;
        }
        if (currentScore == 0 || currentScore == -1) {
            currentScore = lastSmo2;
        }
        lastSmo2 = currentScore;    //保存上次耗氧量
        //添加到集合中进行计算
        integerList.add(currentScore);
        // The oldest reading is dropped once the window grows past maxLength.
        if (integerList.size() > maxLength) {
            integerList.remove(0);
        }
        float sum = 0f;
        for (int i = 0; i < integerList.size(); i++) {
            sum += integerList.get(i);
        }
        float tmpSmo2 = sum / integerList.size();
        // maxSmo2 keeps the highest window mean seen since the last reset.
        if (tmpSmo2 > maxSmo2) {
            //如果超过最大值
            maxSmo2 = tmpSmo2;
        }
        if (sportTime == 0) {
            //第一次运动
            avgSmo2 = currentScore;
        } else {
            //不是第一次运动
            avgSmo2 = (avgSmo2 * sportTime + currentScore) / (sportTime + 1);
        }
        sportTime += 1;
        // For example, a max of 90, an overall mean of 70, 200 readings and 60 kg give 20 * 200 *
        // 60 / 8000 = 30; the float is truncated to an int.
        float score = (maxSmo2 - avgSmo2) * sportTime * userWeight / SMO2_SCORE_FACTOR;
        lastScore = (int) score;
        return lastScore;
    }

}
