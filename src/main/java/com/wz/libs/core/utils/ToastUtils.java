/*
 * Shows short toasts from either a text string or a string resource.
 */
package com.wz.libs.core.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void showToaskMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload is picked for any int, so the number is always treated as a string resource id
     * and never shown as text.
     */
    public static void showToaskMsg(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
