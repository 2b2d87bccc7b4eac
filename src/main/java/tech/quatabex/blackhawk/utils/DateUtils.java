/*
 * Static helpers that turn millisecond or second counts into clock-style strings, format
 * timestamps as dates, and check yyyy-MM-dd strings. The duration formatters use plain arithmetic,
 * while the timestamp methods use SimpleDateFormat. getCurrentTimeNew and getCurrentTimeByTime
 * each reuse a formatter that is created on first use and kept in a static field.
 */
package tech.quatabex.blackhawk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Hours wrap at 24 because of the day modulo, so 90,061,000 ms (25 h 1 min 1 s) gives
     * "01:01:01". Each field is zero-padded to two digits.
     */
    public static String toFormatHHmmss(long time) {
        long hour = time % (24 * 3600 * 1000) / (3600 * 1000);

        long min = time % (3600 * 1000) / (60 * 1000);

        long s = time % (60 * 1000) / (1000);

        return (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ":" + (s < 10 ? "0" + s : s);
    }

    /**
     * Whole hours within the day are folded into minutes, so 3,725,000 ms gives "62:05"; the
     * minutes can run past two digits.
     */
    public static String toFormatmmss(long time) {
        long hour = time % (24 * 3600 * 1000) / (3600 * 1000);

        long min = time % (3600 * 1000) / (60 * 1000);

        long s = time % (60 * 1000) / (1000);

        min += hour * 60;

        return (min < 10 ? "0" + min : min) + ":" + (s < 10 ? "0" + s : s);
    }

    public static String getNowTime() {
        // Uses the device's default time zone, unlike getCurrentTimeNew, which fixes GMT+8.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    private static SimpleDateFormat mCurrentTimeNewSF;

    /**
     * 获得当前的时间,格式为yyyyMMddHHmmss
     */
    public static String getCurrentTimeNew() {
        Calendar nowcal = Calendar.getInstance();
        // The time zone is set on the Calendar and on the shared formatter.
        nowcal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The formatter is built on the first call only, and every later call reuses it.
        if (null == mCurrentTimeNewSF) {
            mCurrentTimeNewSF = new SimpleDateFormat("yyyyMMddHHmmss");
            mCurrentTimeNewSF.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        }
        return mCurrentTimeNewSF.format(nowcal.getTime());
    }

    private static SimpleDateFormat format;

    public static String getCurrentTimeByTime() {

        if (null == format) {
            format = new SimpleDateFormat("HH:mm:ss.SSS");
        }
        Date date = new Date();

        return format.format(date);
    }

    /**
     * Minutes are not capped at 60, and the minute part is dropped when it is zero. So 125,000 ms
     * gives 2'5" and 5,000 ms gives 5"; seconds are not padded.
     */
    public static String toFormatRunningTime(long ms) {

        long min = ms / 60000;
        long s = ms % 60000 / 1000;

        return (min <= 0 ? "" : min + "'") + s + "\"";

    }
    
    
    /**
     * Takes seconds, not milliseconds: 125 gives 02'05", 600 gives 10'00", and 45 gives 45" with
     * no minute part.
     */
    public static String changeStyleBySeconds(int data){

        int heng=data/60;//获取整分钟
        int shu=data % 60;//获取秒

        String str="";

        if(heng==0){

            str="";

        }else if(heng<10){

            str="0"+heng+"'";

        }else
            str=heng+"'";

        if(shu==0){

            str=str+"00\"";

        }else if(shu<10){

            str=str+"0"+shu+"\"";

        }else
            str=str+shu+"\"";

        return str;
    }

    /**
     * 根据时间戳获取日期，MM-dd
     */
    public static String getFormatMMDD(Long timeStamp) {

        // A null timestamp yields the fixed text "01-01" instead of being formatted.
        if(timeStamp == null){
            return "01-01";
        }

        SimpleDateFormat sdf= new SimpleDateFormat("MM-dd");
        return sdf.format(timeStamp);
    }


    public static String ms2DateStr(long ms) {
        Date date = new Date(ms);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String ms3DateStr(long ms) {
        Date date = new Date(ms);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Returns true only when the string splits into three numeric parts and a non-lenient
     * yyyy-MM-dd parse succeeds, so a day past the end of its month is rejected. A non-numeric
     * part throws NumberFormatException out of the method instead of returning false, and a null
     * argument throws on split.
     */
    public static boolean isValidDate(String date) {
        String[] ms = date.split("-");
        if (ms != null && ms.length == 3) {
            // 非数字部分会在这里抛出异常
            Integer.parseInt(ms[0]);
            Integer.parseInt(ms[1]);
            Integer.parseInt(ms[2]);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            boolean flag = false;
            try {
                sdf.setLenient(false);
                sdf.parse(date);
                flag = true;
            } catch (ParseException pe) {
                flag = false;
            }
            return flag;
        } else {
            return false;
        }
    }

}
