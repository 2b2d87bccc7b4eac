/*
 * Converts distances and chooses unit labels from the stored user's unit setting, which is read
 * through the Context saved by init. init must run before any other method, because isUs passes
 * that Context to SpsUtils.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;

import com.jd.getwell.utils.FloatUtils;
import com.jd.getwell.utils.SpsUtils;

import tech.quatabex.blackhawk.R;

/**
 * 单位转换
 */
public class JDUtilUtils {

    private static Context mContext;

    public static void init(Context context){

        mContext = context;

    }

    /**
     * Returns true when the stored user's isUnitEN() is false; the methods below then treat
     * distances as miles.
     */
    public static boolean isUs(){

        //如果是英制
        return !SpsUtils.getUserInfo(mContext).isUnitEN();
    }




    /**
     * 将公里数转化成英里数，保留一位小数
     */
    public static float conversionDistance(float km){

        if(isUs()){

            // 0.62137119 miles per km, so 10 km gives 6.2137…, which is cut to one decimal as the
            // method comment states.
            return FloatUtils.formatToOne(km * 0.62137119f);

        }else {

            return FloatUtils.formatToOne(km);

        }

    }

    public static float conversionDistanceToKm(float mile) {
        if(isUs()){

            return FloatUtils.formatToOne(mile / 0.62137119f);

        }else {

            // In the other mode the value comes back unrounded, while conversionDistance rounds in
            // both modes.
            return mile;

        }
    }

    /**
     * 获取英里还是公里为单位
     */
    public static String getDistanceUnit(){

        if(isUs()){

            return "mi";

        }else {

            return "km";

        }
    }


    public static String getSpeedUnit(){

        if(isUs()){

            return "mph";

        }else {

            return "km/h";

        }

    }


    public static String getDistanceUnitByTTS(Context context){

        if(isUs()){

            return context.getString(R.string.mile);

        }else {

            return context.getString(R.string.kilometer);

        }

    }

    /**
     * Returns an empty string in both unit modes.
     */
    public static String getPaceUnit(){

        return "";

    }

}
