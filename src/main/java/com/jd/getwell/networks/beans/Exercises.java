package com.jd.getwell.networks.beans;

/**
 * Exercise totals within a V2Report. Boxed fields stay null when the value is absent.
 */
public class Exercises {
    public Long sumTime; //总运动时间
    public Float vo2; //vo2
    public Float totalVO2; //总耗氧量
    public Float calories; //运动消耗的热量 kcal
    public Float targetArchived; //目标达成率 (运动中精力值的积分)
    public Integer exercises;
}
