/*
 * Turns a chart value into text with String.valueOf; null gives "null".
 */
package com.wz.libs.views.views;

/**
 * 数值 格式化
 */
public class BaseLineFormatter {

    public String getValue(Float value) {
        return String.valueOf(value);
    }
}
