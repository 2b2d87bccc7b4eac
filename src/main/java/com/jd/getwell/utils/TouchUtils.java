/*
 * Throttles clicks app-wide: isValid accepts the first call, then only calls made at least
 * INTERVAL_TIME ms after the last accepted one, and rejected calls leave the timestamp unchanged.
 */
package com.jd.getwell.utils;

public class TouchUtils {

    private static long touchTime;
    static final int INTERVAL_TIME = 1000;

    public static synchronized boolean isValid() {
        Long currentTime = System.currentTimeMillis();
        if (touchTime <= 0) {
            touchTime = currentTime;
            return true;
        } else {
            if (currentTime - touchTime >= INTERVAL_TIME) {
                touchTime = currentTime;
                return true;
            } else {
                LogUtils.e("不合法的点击");
                return false;
            }
        }
    }

}
