/*
 * Labels each bottom column with the entry's day; the index does not affect the label.
 */
package com.wz.libs.views.views;

import com.wz.libs.views.beans.Entry;

/**
 * 底部文字 格式化
 */
public class BottomValueFormatter {

    public String getLabel(Entry entry, int index) {
        return entry.day + "";
    }
}
