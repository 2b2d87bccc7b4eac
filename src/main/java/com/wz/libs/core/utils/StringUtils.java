/*
 * Static, stateless string helpers: a blank check, email validation, number formatting and date
 * formatting. isEmail relies on isEmpty, so blank input is rejected before the pattern runs.
 */
package com.wz.libs.core.utils;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * True for null, "" and strings made only of whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 是否为邮箱; an empty string is not an email.
     */
    public static boolean isEmail(String email) {
        if (isEmpty(email)) {
            return false;
        }
        return EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * Keeps at most two decimals and drops trailing zeros: 12.0 gives "12", 3.456 gives "3.46".
     * A null value gives "".
     */
    public static String toDecimalFormat(Double value) {
        if (value == null) {
            return "";
        }
        // A new DecimalFormat is built on every call using the default locale's symbols, so in a
        // locale that uses a comma as the decimal separator, 3.456 comes out as "3,46".
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 日期格式化 yyyy-MM-dd; month is 1-based, e.g. (1990, 3, 7) gives "1990-03-07".
     */
    public static String toSimplDateFormat(int year, int month, int day) {
        // Locale.US keeps the digits ASCII. No range is checked, so (2020, 13, 40) gives
        // "2020-13-40".
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
