/*
 * Thin static wrappers over android.util.Log at debug, info and error levels.
 */
package com.wz.libs.core.utils;

import android.util.Log;

/**
 * 日志工具类; every message goes to android.util.Log under the one tag "WzLog".
 */
public class WzLog {

    private static final String TAG = "WzLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Logs the throwable's message together with its stack trace.
     */
    public static void e(Throwable e) {
        // String.valueOf turns a null message into "null", and the throwable is passed along so
        // its stack trace is logged.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
