/*
 * Compares only the language code of the default locale with Chinese's, so region variants such as
 * zh-CN and zh-TW all count as Chinese.
 */
package com.jd.getwell.utils;

import java.util.Locale;

/**
 * Chooses between the two languages the app supports from the device locale: Chinese when the
 * locale's language is Chinese, English for every other locale.
 */
public class LanguageUtils {

    /**
     * Read on every call, so a locale change made while the app runs is seen by the next caller.
     */
    public static boolean isEnglish() {
        return !Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
