/*
 * Static, stateless helpers over Android system services: unit conversion, reading the app
 * version, hiding the keyboard and checking external storage.
 */
package com.wz.libs.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

/**
 * 系统相关工具类
 */
public class SystemUtils {

    /**
     * dp to px, rounded to the nearest pixel: 25dp at density 3 gives 75.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds half up for positive values; 10dp at density 1.5
        // gives 15.5, which truncates to 15.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * versionName of the app's own package; "" when the package info cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags are 0 because only versionName is read, and that needs no extra package
            // details.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            WzLog.e(e);
            return "";
        }
    }

    /**
     * Hides the soft keyboard that is open for the given view's window.
     */
    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view in the window that holds the keyboard
        // will do; the flags value 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 是否有内存卡; true when external storage is mounted read-write.
     */
    public static boolean isHasSDCard() {
        // MEDIA_MOUNTED_READ_ONLY is a different state, so read-only storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 内存卡根目录
     */
    public static File getSDCardDir() {
        // The directory is returned even when nothing is mounted, so callers check isHasSDCard
        // first.
        return Environment.getExternalStorageDirectory();
    }
}
