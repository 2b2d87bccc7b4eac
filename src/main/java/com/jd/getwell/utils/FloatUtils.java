package com.jd.getwell.utils;

import java.util.Locale;

public class FloatUtils {
    /**
     * 浮点型保留一位小数
     * @param value 值
     * @return
     */
    public static float formatToOne(float value){
        // Formatted with a dot as the decimal separator, which Float.valueOf reads.
        String fStr = String.format(Locale.US, "%.1f", value);
        return Float.valueOf(fStr);
    }
}
