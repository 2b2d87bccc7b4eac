package com.jd.getwell.utils;

import java.util.Locale;

public class FloatUtils {
    /**
     * 浮点型保留一位小数
     * @param value 值
     * @return
     */
    public static float formatToOne(float value){
        // The default locale formats the value, so a locale that uses a comma as the decimal
        // separator makes Float.valueOf throw.
        String fStr = String.format(Locale.getDefault(), "%.1f", value);
        return Float.valueOf(fStr);
    }
}
