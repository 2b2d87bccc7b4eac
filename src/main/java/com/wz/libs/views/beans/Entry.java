/*
 * Holds a numeric value together with the calendar date it belongs to, split into year, month, day
 * and weekday fields.
 */
package com.wz.libs.views.beans;

import android.util.Log;

import java.util.Calendar;

public class Entry {
    public int year;
    public int month;
    public int day;
    public int week;

    public String date;
    public Double value;

    /**
     * Fields use the default time zone. Month becomes 1..12 and week becomes 0..6 with Sunday as
     * 0, so a Saturday gives 7 - 1 = 6. A null d throws NullPointerException when it is unboxed.
     */
    public Entry(Long d, Double value) {
        this.value = value;
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(d);
        year = ca.get(Calendar.YEAR);//获取年份
        month = ca.get(Calendar.MONTH) + 1;//获取月份
        day = ca.get(Calendar.DATE);//获取日
        week = ca.get(Calendar.DAY_OF_WEEK) - 1;//获取星期
    }


    public void println() {
        System.out.println(year + "-" + month + "-" + day);
        Log.e("Entry",year + "-" + month + "-" + day + " : "+"value = " + value);
    }


}
