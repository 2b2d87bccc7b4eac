/*
 * Static helpers for timestamp text, for turning a numeric version code into display digits, for
 * checking version strings, for finding the seconds between two date strings, and for encoding the
 * seconds since a fixed start time as four bytes. None of them keep state. Each method that
 * handles dates builds its own SimpleDateFormat, which uses the default time zone.
 */
package com.jd.getwell.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：蓝牙数据解析工具
 *
 */
public class BleDataUtils {

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getCurrentTimeByTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        Date date = new Date();
        String time = sdf.format(date);
        return time;
    }


    /**
     * 获取显示到app的版本号
     *
     * @param version 版本码
     * @return
     */
    public static String tranceVersion(String version) {
        String mVersion = null;
        // Needs a string of digits only, at least 12 characters long, or the method returns null.
        // Only characters 0–9 are read, as five two-digit pairs.
        if (TextUtils.isEmpty(version) || !isNumeric(version) || version.length() < 12) {
            return mVersion;
        }
        StringBuffer sb = new StringBuffer();
        char[] charArray = version.toCharArray();
        sb.append(charArray[0]);
        sb.append(charArray[1]);
        int versionId1 = Integer.parseInt(sb.toString());
        // A pair of 30 or more loses 30 and a smaller pair becomes 0. So "3132333030" followed by
        // two more digits gives the pairs 31,32,33,30,30 and the text "12300"; a pair above 39
        // adds two digits instead of one.
        int value1 = versionId1 >= 30 ? versionId1 - 30 : 0;
        sb.setLength(0);

        sb.append(charArray[2]);
        sb.append(charArray[3]);
        int versionId2 = Integer.parseInt(sb.toString());
        int value2 = versionId2 >= 30 ? versionId2 - 30 : 0;
        sb.setLength(0);

        sb.append(charArray[4]);
        sb.append(charArray[5]);
        int versionId3 = Integer.parseInt(sb.toString());
        int value3 = versionId3 >= 30 ? versionId3 - 30 : 0;
        sb.setLength(0);

        sb.append(charArray[6]);
        sb.append(charArray[7]);
        int versionId4 = Integer.parseInt(sb.toString());
        int value4 = versionId4 >= 30 ? versionId4 - 30 : 0;
        sb.setLength(0);

        sb.append(charArray[8]);
        sb.append(charArray[9]);
        int versionId5 = Integer.parseInt(sb.toString());
        int value5 = versionId5 >= 30 ? versionId5 - 30 : 0;
        sb.setLength(0);

        mVersion = sb.append(value1).append(value2).append(value3).append(value4).append(value5).toString();
        return mVersion;
    }

    public static boolean isNumeric(String str) {
        // The pattern also matches zero digits, so an empty string counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否是低版本
     *
     * @param curVersion
     * @return
     */
    public static boolean isLowVersion(String curVersion) {
        // Plain string comparison against the listed codes, plus any code that starts with 197.
        return curVersion != null && curVersion.length() > 0
                && (curVersion.startsWith("197") || curVersion.equals("19800") || curVersion.equals
                ("19801") || curVersion.equals("19802")
                || curVersion.equals("19900") || curVersion.equals("02000") || curVersion.equals
                ("01990"));
    }

    public static long getTimeDistance(String start, String end) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long distance = 0;
        try {
            Date startData = simpleDateFormat.parse(start);
            Date endData = simpleDateFormat.parse(end);
            // Gives the seconds from start to end, negative when end comes first. If either string
            // fails to parse, the result stays 0.
            distance = (endData.getTime() - startData.getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return distance;
    }

    public static byte[] judgeTimeDivide() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long distance = 0;
        try {
            // The start time is parsed in the default time zone, so the number of seconds depends
            // on the device's zone.
            Date start = sdf.parse("2017-01-01 00:00:00");
            Date now = new Date();
            distance = now.getTime() - start.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (distance != 0) {
            distance = distance / 1000;
        }
        // Packs the low 32 bits of the seconds least significant byte first, so 0x01020304 becomes
        // {04, 03, 02, 01}. If parsing fails, all four bytes are 0.
        byte a = (byte) (distance >> 24);
        byte b = (byte) (distance >> 16);
        byte c = (byte) (distance >> 8);
        byte d = (byte) (distance >> 0);
        return new byte[]{d, c, b, a};
    }
}
