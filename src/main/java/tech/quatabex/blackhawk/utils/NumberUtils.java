package tech.quatabex.blackhawk.utils;

import com.jd.getwell.utils.JDUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {
    /**
     * 公式：1kg=2.2046磅
     * US单位-体重格式化
     * @param weightNum x 千克
     * @return
     */
    public static String toUSWeightFormat(Float weightNum) {
        String result = "0 oz";
        if (weightNum == null) {
            return result;
        }
        float weight = weightNum * 2.2046225f;
        // The fractional pound times 16 gives ounces, truncated; e.g. 70 kg -> 154.32 lb -> "154
        // lb 5 oz".
        float cz = 16 * (weight % 1);
        result = (int)weight + " lb " + (int)(cz) + " oz";
        return result;
    }

    /**
     * 公式：1m=3.280 84英尺
     * US单位-身高格式化
     * @param numStr x 厘米
     * @return
     */
    public static String toUSHeightFormat(Float numStr) {
        String result = "0 in";
        if (numStr == null) {
            return result;
        }
        float height = numStr * (float) 0.0328084;
        // 0.0328084 converts cm to feet; the fraction times 12 gives inches, truncated, e.g. 175
        // cm -> 5.74 ft -> "5 ft 8 in".
        float cz = 12 * (height % 1);
        result = (int)height + " ft " + (int)(cz) + " in";
        return result;
    }

    /**
     * EN单位-体重格式化
     * @param weightNum x 千克
     * @return
     */
    public static String toENWeightFormat(Float weightNum) {
        String result = "0 kg";
        if (weightNum == null) {
            return result;
        }
        // Uses the default locale, so the decimal separator may be a comma.
        result = String.format("%1.1f", weightNum) + " kg";
        return result;
    }

    /**
     * EN单位-身高格式化
     * @param height x 厘米
     * @return
     */
    public static String toENHeightFormat(Float height) {
        String result = "0 cm";
        if (height == null) {
            return result;
        }
        // Truncates toward zero, not rounds.
        result = height.intValue() + " cm";
        return result;
    }

    /**
     * 判断密码是否合法
     * @param password
     * @return
     */
    public static boolean isJDPwd(String password) {
        return JDUtils.isPwd(password);
    }

    /**
     * 判断输入是否是数字
     * @param phoneNum
     * @return
     */
    public static boolean isNumber(String phoneNum) {
        // The pattern allows zero digits, so an empty string counts as a number; a null input
        // throws.
        String regEx = "[0-9]*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(phoneNum);
        return m.matches() ? true : false;
    }

    /**
     * @param cm
     * @return cm转化ft,
     */
    public static float cmToFt(float cm) {
        return cm * 0.0328084f;
    }

    /**
     * @param ft
     * @return ft转化成cm
     */
    public static float ftToCm(float ft) {
        return ft * 30.48f;
    }

    /**
     * 1千克=2.2046磅;
     *
     * @param kg 千克
     * @return 磅
     */
    public static float kgToLb(float kg) {
        return kg * 2.2046225f;
    }

    /**
     * 1千米=0.6214英里
     *
     * @param km 千米
     * @return 英里
     */
    public static float kmToMi(float km) {
        return km * 0.6213712f;
    }

    /**
     * 1千克=2.2046磅;　
     *
     * @param lb 磅
     * @return 千克
     */
    public static float lbToKg(float lb) {
        return lb / 2.2046225f;
    }
}
