/*
 * Selects the server environment and maps app enums to the codes the server expects. The
 * blackhawk.host property is read once at class load into LOCAL_HOST, and DO_MAIN then indexes the
 * parallel HTTP and WebSocket address arrays. Index order must therefore stay LOCAL, PRE_RELEASE,
 * ON_LINE. The OSS helpers pass their argument through unless a local host is set.
 */
package com.jd.getwell.networks.utils;

import android.content.Context;

import com.jd.getwell.networks.beans.JDDevice;
import com.jd.getwell.networks.beans.Language;

public class JDNetUtils {
    public static final int LOCAL = 0;
    public static final int PRE_RELEASE = 1;
    public static final int ON_LINE = 2;
    /** The system property blackhawk.host names the LOCAL environment's machine and selects it (see README). */
    static final String LOCAL_HOST = System.getProperty("blackhawk.host");
    /**
     * This field is public and not final, and getIP, getGroupClassIp, isDebug and getEnv read it
     * on every call, so assigning it later switches all four together.
     */
    public static int DO_MAIN = LOCAL_HOST == null ? ON_LINE : LOCAL;

    /**
     * The entries follow LOCAL, PRE_RELEASE, ON_LINE order. With no property set, DO_MAIN is 2 and
     * the third entry is used.
     */
    static final String[] DO_MAIN_NAME = new String[]{"http://" + LOCAL_HOST + ":7084/", "http://beta-api.fitness.example", "https://api.fitness.example", };
    static final String[] GROUP_DO_MAIN_NAMS = new String[]{"ws://" + LOCAL_HOST + ":9084/", "ws://beta-ws.fitness.example/", "ws://ws.fitness.example/"};

    /** The file store's endpoint: the LOCAL machine, where the bucket is the host's (as a CNAME); else the one given. */
    public static String getOssEndpoint(String endpoint) {
        return LOCAL_HOST == null ? endpoint : "http://" + LOCAL_HOST + ":7084";
    }

    /** The public address of the files: the LOCAL machine's, else the one given. */
    public static String getOssPublicUrl(String url) {
        // The LOCAL entry is used directly, whatever DO_MAIN currently holds.
        return LOCAL_HOST == null ? url : DO_MAIN_NAME[LOCAL];
    }

    public static String getIP() {
        return DO_MAIN_NAME[DO_MAIN];
    }

    public static boolean isDebug() {
        // Returns true for both LOCAL and PRE_RELEASE.
        return DO_MAIN != ON_LINE;
    }

    public static String getGroupClassIp() {
        return GROUP_DO_MAIN_NAMS[DO_MAIN];
    }

    /**
     * Constants not listed fall to default and keep "0", the same as WEB. A null device throws
     * NullPointerException at the switch.
     */
    public static String getJDDevice(JDDevice device) {
        String type = "0";
        switch (device) {
            case WEB:
                type = "0";
                break;
            case ANDROID_PRESONAL:
                type = "1";
                break;
            case IOS_PERSONAL:
                type = "2";
                break;
            case WEIXIN:
                type = "3";
                break;
            case ANDROID_WATCH:
                type = "4";
                break;
            case ANDROID:
                type = "11";
                break;
            case IOS:
                type = "21";
                break;
            case ANDROID_PERSONAL_OVERSEAS:
                type = "31";
                break;
            case ANDROID_FITNESS_OVERSEAS:
                type = "41";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Only US maps to en_US; every other constant yields zh_CN, and a null language throws at the
     * switch.
     */
    public static String getLanguage(Language language) {
        String type = "zh_CN";
        switch (language) {
            case US:
                type = "en_US";

                break;
            default:
                break;
        }
        return type;
    }

    public static int getEnv() {
        return DO_MAIN;
    }

    void isNetwork(Context context) {

    }

}
