/*
 * Time and version helpers: they format the current local time, convert a numeric version string
 * into a compact form and check it against fixed low-version values. They also measure the seconds
 * between two timestamps and encode the seconds elapsed since a fixed reference instant as four
 * bytes. Each call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.jd.hd_deal;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateHelp {

    /**
     * 获取当前时间，时分秒模式
     */
    public static String getCurrentTimeByTime() {
        // Returns local time with milliseconds, e.g. "14:05:09.123".
        String str = "";
        Date dt = new Date();
        SimpleDateFormat matter = new SimpleDateFormat("HH:mm:ss.SSS");
        str = matter.format(dt);
        return str;
    }

    /**
     * 版本转换：前十位每两位一组，减去30后拼接
     */
    public static String tranceVersion(final String version) {
        String versionStr = null;
        // Needs at least 12 digits but reads only the first 10, as five two-digit pairs. A pair of
        // 30 or more loses 30 and a smaller pair becomes 0. The numbers are joined without
        // separators, so "313233343536" gives "12345", while a pair of 45 contributes "15". Any
        // other input returns null.
        if (!TextUtils.isEmpty(version) && isNumeric(version) && version.length() >= 12) {
            StringBuffer sb = new StringBuffer();
            char [] c = version.toCharArray();
            sb.append(c[0]).append(c[1]);
            int v0 = Integer.parseInt(sb.toString());
            v0 = v0 >= 30 ? v0 - 30 : 0;
            sb.setLength(0);
            sb.append(c[2]).append(c[3]);
            int v1 = Integer.parseInt(sb.toString());
            v1 = v1 >= 30 ? v1 - 30 : 0;
            sb.setLength(0);
            sb.append(c[4]).append(c[5]);
            int v2 = Integer.parseInt(sb.toString());
            v2 = v2 >= 30 ? v2 - 30 : 0;
            sb.setLength(0);
            sb.append(c[6]).append(c[7]);
            int v3 = Integer.parseInt(sb.toString());
            v3 = v3 >= 30 ? v3 - 30 : 0;
            sb.setLength(0);
            sb.append(c[8]).append(c[9]);
            int v4 = Integer.parseInt(sb.toString());
            v4 = v4 >= 30 ? v4 - 30 : 0;
            sb.setLength(0);
            versionStr = sb.append(v0).append(v1).append(v2).append(v3).append(v4).toString();
        }
        return versionStr;
    }

    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    /**
     * 判断是否为低于预览版本
     */
    public static boolean isLowVersion(final String version) {
        // Null or empty returns false; otherwise the text must start with a fixed prefix or equal
        // one of several exact strings.
        if (version != null && version.length() > 0) {
            return version.startsWith("197") || version.equals("19800") || version.equals("19801")
                    || version.equals("19802") || version.equals("19900") || version.equals("02000")
                    || version.equals("01990");
        }
        return false;
    }

    /**
     * 计算两个时间相差的秒数，解析失败返回0
     */
    public static long getTimeDistance(String start, String end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long distance;
        try {
            Date startDate = df.parse(start);
            // Result is in whole seconds and is negative when end precedes start; unparsable input
            // yields 0, the same as equal times.
            distance = (df.parse(end).getTime() - startDate.getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            distance = 0;
        }
        return distance;
    }

    public static byte[] judgeTimeDivide() {
        long timeFormat;
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        try {
            // The reference is parsed in the device's default time zone, so the elapsed count
            // depends on that zone.
            d1 = dfs.parse("2017-01-01 00:00:00");
            Date d2 = new Date();
            timeFormat = d2.getTime() - d1.getTime(); // 毫秒为单位
        } catch (ParseException e) {
            timeFormat = 0;
            e.printStackTrace();
        }
        if(timeFormat!=0)
            timeFormat=timeFormat/1000;
        // Packs the low 32 bits little-endian, so 0x01020304 seconds becomes {0x04, 0x03, 0x02,
        // 0x01}; a parse failure yields four zero bytes.
        byte[] time = new byte[4];
        time[3] = (byte) (timeFormat >> 24);
        time[2] = (byte) (timeFormat >> 16);
        time[1] = (byte) (timeFormat >> 8);
        time[0] = (byte) (timeFormat >> 0);
        return time;
    }
}
