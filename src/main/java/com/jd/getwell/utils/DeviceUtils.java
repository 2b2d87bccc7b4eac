package com.jd.getwell.utils;

/**
 * 功能：常量
 *
 */
public class DeviceUtils {
    //打开
    public final static int OPEN = 1;
    //关闭
    public final static int CLOSE = 2;
}
