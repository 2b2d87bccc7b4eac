/*
 * Formats a selected entry's marker: a two-line date from its month, day and year, and its value
 * as decimal text.
 */
package com.wz.libs.views.views;

import com.wz.libs.core.utils.StringUtils;
import com.wz.libs.views.beans.Entry;

public class MarkerFormatter {

    public String getLabel(Entry entry, int position){
        return entry.month + "月" + entry.day + "日\n"+ entry.year  + "年";
    }

    public String getValue(Entry entry, int position){
        return StringUtils.toDecimalFormat(entry.value);
    }
}
