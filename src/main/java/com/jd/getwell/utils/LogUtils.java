/*
 * Static shortcuts over android.util.Log at error, debug and info level; all write under the fixed
 * TAG except d(tag, msg).
 */
package com.jd.getwell.utils;

import android.util.Log;

/**
 * Log wrapper used across the app: every message goes to android.util.Log under one tag, unless
 * the caller names its own tag.
 */
public class LogUtils {

    private static final String TAG = "getwell";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Unlike d(msg, tr), the first String here is the tag, not the message.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg, Throwable tr) {
        Log.d(TAG, msg, tr);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
