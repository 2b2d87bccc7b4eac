package com.jd.getwell.networks.beans;

/**
 * Running and game summary within a V2Report. pace is a preformatted string.
 */
public class Running {
    public Float hrMax; //最大心率
    public Float hrMin; //最小心率
    public Float smo2Max; //运动最大smo2
    public Float smo2Min; //运动最小smo2
    public Float vo2; // vo2
    public Float calories; //运动卡路里 kcal
    public Float totalVO2;
    public Long time;
    public Float distance;
    public String pace;
    public Integer exerciseCode; //趣味运动 1-踩地鼠 2-打地鼠 3-羽毛球 4-单划艇 5-扫雷游戏 6-套圈游戏
    public String reportUid; //报告id
}
