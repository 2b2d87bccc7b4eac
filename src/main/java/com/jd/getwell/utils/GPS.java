package com.jd.getwell.utils;

/**
 * 功能：常量
 *
 */
public class GPS {
    //打开
    public final static int OPEN = 1;
    //关闭
    public final static int CLOSE = 2;

    //经纬度坐标系类型
    //百度
    public static final int BD09 = 1;
    //wgs84格式
    public static final int WGS84 = 2;
    //gcj02格式
    public static final int GCJ02 = 3;
}
