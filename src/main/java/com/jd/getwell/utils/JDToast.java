package com.jd.getwell.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 * 功能：简单的打印Toast提示
 *
 */
public class JDToast {
    /**
     * One Toast is shared, so a new message replaces the visible text instead of stacking up.
     */
    public static Toast mToast;

    /**
     * 简单的打印Toast提示
     *
     * @param context 上下文对象
     * @param text    Toast内容
     */
    public static void showMsg(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    /**
     * 简单的打印Toast提示
     *
     * @param context 上下文对象
     * @param text    Toast内容
     */
    public static void showLongMsg(Context context, String text) {
        // The duration is fixed when the shared Toast is first created, so after a short message
        // this call stays short, and the other way round.
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }


    /**
     * 简单的打印Toast提示
     *
     * @param context 上下文对象
     * @param text    Toast内容的字符串资源id
     */
    public static void showMsg(Context context, int text) {
        // The text argument is a string resource id, not a number to display.
        showMsg(context, context.getString(text));
    }

}
