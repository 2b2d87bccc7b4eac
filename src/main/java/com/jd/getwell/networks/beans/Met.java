package com.jd.getwell.networks.beans;

/**
 * MET summary within a V2Report. Boxed fields stay null when absent.
 */
public class Met {
    public Float vo2Max;
    public Float hrMax; //最大心率
    public Float hrMin; //最小心率
    public Float maxSmo2; //最大血氧
    public Float minSmo2; //最小血氧
    public Long dateTime; //时间
    public Float met;
    public String reportUid; //报告id
}
