/*
 * Builds a left-axis label from the value alone, for example 12.5 to "12.5".
 */
package com.wz.libs.views.views;

/**
 * 左侧文字 格式化
 */
public class LeftValueFormatter {

    public String getLabel(float value , float max) {
        return value + "";
    }
}
