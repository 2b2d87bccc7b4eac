package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

/**
 * Stand-in for the Baidu TTS SDK: the switch for the engine's own debug log. The stand-in engine
 * writes its debug lines through d(), which prints only after printable(true).
 */
public class LoggerProxy {

    private static boolean printable = false;

    public static void printable(boolean isPrintable) {
        printable = isPrintable;
    }

    public static void d(String tag, String msg) {
        if (printable) {
            Log.d(tag, msg);
        }
    }
}
