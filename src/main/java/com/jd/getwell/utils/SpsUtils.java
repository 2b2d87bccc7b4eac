/*
 * Persists the signed-in user, a token, an account and one further string in a single app-private
 * SharedPreferences file, storing objects as Gson JSON. Each setter opens an editor and finishes
 * with apply(), which writes to disk asynchronously while later reads in the same process already
 * see the new value. clearUserInfo writes "{}" instead of removing the key. getUserInfo therefore
 * treats null, empty and "{}" alike as no user.
 */
package com.jd.getwell.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jd.getwell.beans.JDAccount;
import com.jd.getwell.networks.beans.UserBean;

public class SpsUtils {
    static final String FILE_NAME = "jd_sps";

    static final String USER = "JD_SPS_USER";
    static final String USER_TOKEN = "JD_SPS_USER_TOKEN";
    static final String ACCOUNT = "JD_ACCOUNT";
    static final String USER_TO2_DEVICE_ADDRESS = "JD_SPS_USER_TO2_DEVICE_ADDRESS";

    /**
     * Every accessor goes through this, so all keys live in the one file named by FILE_NAME.
     */
    public static SharedPreferences getSharedPreferences(Context app) {
        return app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setUserInfo(Context context, UserBean user) {
        // A null user is ignored and any stored user stays in place; clearUserInfo is the way to
        // drop it.
        if (user == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER, new Gson().toJson(user));
        editor.apply();
    }

    public static UserBean getUserInfo(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String userInfoJson = sharedPreferences.getString(USER, null);
        // "{}" is what clearUserInfo writes, so a cleared user reads back as null rather than as
        // an empty bean.
        if (userInfoJson == null || userInfoJson.equals("")|| userInfoJson.equals("{}")) {
            return null;
        }
        return new Gson().fromJson(userInfoJson, UserBean.class);
    }

    public static void clearUserInfo(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER, "{}");
        editor.apply();
    }

    public static void setUserTo2DeviceAddress(Context appContext, String token) {
        SharedPreferences sharedPreferences = getSharedPreferences(appContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Android treats a null value as removing the key, which then reads back as null here and
        // in getToken.
        editor.putString(USER_TO2_DEVICE_ADDRESS, token);
        editor.apply();
    }

    public static String getUserTo2DeviceAddress(Context appContext) {
        SharedPreferences sharedPreferences = getSharedPreferences(appContext);
        String token = sharedPreferences.getString(USER_TO2_DEVICE_ADDRESS, null);
        return token;
    }

    public static void setToken(Context appContext, String token) {
        SharedPreferences sharedPreferences = getSharedPreferences(appContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_TOKEN, token);
        editor.apply();
    }

    public static String getToken(Context appContext) {
        SharedPreferences sharedPreferences = getSharedPreferences(appContext);
        String token = sharedPreferences.getString(USER_TOKEN, null);
        return token;
    }

    public static void setJDAccount(Context appContext, JDAccount account) {
        SharedPreferences sharedPreferences = getSharedPreferences(appContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String accountJson = new Gson().toJson(account);
        editor.putString(ACCOUNT, accountJson);
        editor.apply();
    }

    public static JDAccount getJDAccount(Context appContext){
        SharedPreferences sharedPreferences = getSharedPreferences(appContext);
        // The "{}" default means a missing key yields an account with default field values, not
        // null. A null passed to setJDAccount is stored as "null" and does read back as null.
        String account = sharedPreferences.getString(ACCOUNT, "{}");
        JDAccount jdAccount = new Gson().fromJson(account, JDAccount.class);
        return jdAccount;
    }
}
