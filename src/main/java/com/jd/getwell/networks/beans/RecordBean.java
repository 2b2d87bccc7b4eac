/*
 * Describes one exercise record and offers two display helpers: a formatted start time and a
 * whole-number calorie label.
 */
package com.jd.getwell.networks.beans;

import java.text.SimpleDateFormat;

public class RecordBean {
    public String reportUuid; //报告uuid
    public Integer exerciseMode; // 1-自由锻炼; 2-自由骑行;3-自由跑步4-闪电战;5-课程;6-趣味锻炼
    public Float totalVO2; // 总耗氧量
    public Long exerciseBeginTime; //运动开始时间
    public Float met; //运动总met
    public Double burnCalories; //运动总卡路里;//kcal
    public String exerciseName; //运动名称 自由锻炼;自由运动;闪电战;课程运动;
    public String reportTitle; //报告名称
    public Long exerciseSumTime; // 总运动时间
    public Integer smo2Credit; //运动积分
    public Integer exerciseNo; //锻炼唯一编号
    /**
     * Each instance has its own formatter, giving year/month/day hours:minutes in the device's
     * default time zone.
     */
    private SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * 格式化的运动开始时间
     * @return
     */
    public String getExerciseBeginTimeFormat(){
        // The Long is passed as a Number, which DateFormat.format treats as epoch milliseconds.
        return format2.format(exerciseBeginTime);
    }

    public String toKcal() {
        // Null, zero and negative calories all print as "0 kcal".
        if (burnCalories == null || burnCalories <= 0) {
            return "0" + " kcal";
        }
        // intValue truncates, so 152.9 becomes "152 kcal".
        return burnCalories.intValue() + " kcal";
    }
}
