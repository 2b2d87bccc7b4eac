/*
 * Holds app-wide constants: message keys and an intent action for app and wear messaging, a
 * service id, flags for how many Bluetooth devices are connected, and exercise type numbers with
 * their sub-types. It also holds a mutable announcement switch and speech-synthesis credentials;
 * every other value is fixed.
 */
package com.jd.getwell;

public class Constants {
    public final static String APP_MESSAGE_KEY = "/APP_MESSAGE_KEY";
    public final static String WEAR_MESSAGE_KEY = "/WEAR_MESSAGE_KEY";
    public final static String WEAR_MESSAGE_ACTION = "phone.localIntent";
    public final static String MESSAGE_USER_INFO = "userInfo";
    public final static String MESSAGE_USER_TO2_DEVICE = "to2Address";
    public static final long SERVICE_ID = 33996L;
    /**
     * This field is not final, so it can be reassigned while the app runs. Code that reads it
     * should not assume it has already been set.
     */
    public static String TERMINAL_NAME = ""; //  平台客户端名

    /**
     * Same values as com.quatabex.util.Constants; keep both in step.
     */
    public static final int CONNECT_COUNT_FLAG_BOTH_DISCONNECT = 0x661; // 双蓝牙设备均断开连接
    public static final int CONNECT_COUNT_FLAG_BOTH_CONNECT = 0x662; // 双蓝牙设备均已连接
    public static final int CONNECT_COUNT_FLAG_ONLY_T = 0x663; // 仅连接T蓝牙设备
    public static final int CONNECT_COUNT_FLAG_ONLY_H = 0x664; // 仅连接H蓝牙设备

    /**----------------------------------------------------
     * --------------------------- 关于运动数据接口的一些常量 ---------------------------------------
     * --------------------------------------------------** */

    public final static int EXERCISE_NO_RUN = 2001; // 跑步类型
    public final static int EXERCISE_NO_CYCLE = 2004; // 骑行类型

    /**
     * VO2MAX uses the 1xxx range, apart from the 2xxx cardio types, the 3001 muscle type and the
     * 4xxx course number.
     */
    public final static int EXERCISE_NO_VO2MAX = 1001; // VO2MAX 的运动编号

    public final static int EXERCISE_NO_BRISK_WALK = 2003; // 快走
    public final static int EXERCISE_NO_SWIMMING = 2005; //游泳
    public final static int EXERCISE_NO_HIIT = 2006; // HIIT间歇训练
    public final static int EXERCISE_NO_CROSS_FIT = 2007; // 普拉提
    public final static int EXERCISE_NO_OTHERS = 2099; // 其他


    /**
     * Each sub-type is its parent number times ten plus an index. For example, 3001 * 10 + 1 =
     * 30011, up to 30016. The same rule gives run 2001 the sub-types 20011 to 20016 and cycle 2004
     * the sub-types 20041 to 20046.
     */
    public final static int EXERCISE_NO_MUSCLE = 3001; // 肌肉训练
    public final static int EXERCISE_NO_MUSCLE_FREE = 30011; // 自由训练
    public final static int EXERCISE_NO_MUSCLE_OVERLOAD = 30012;// 过载组训练
    public final static int EXERCISE_NO_MUSCLE_MULTIPLE = 30013; // 低阻力多组训练
    public final static int EXERCISE_NO_MUSCLE_SINGLE_DEPTH = 30014; // 单组极限重量训练
    public final static int EXERCISE_NO_MUSCLE_PROGRESSIVE = 30015; // 倍增递进训练
    public final static int EXERCISE_NO_MUSCLE_PYRAMID = 30016; // 金字塔训练

    // 跑步（2001）的子类型
    public final static int EXERCISE_NO_RUN_INDOOR = 20011; // 室内自由跑步
    public final static int EXERCISE_NO_RUN_OUTDOOR = 20012; // 室外自由跑步
    public final static int EXERCISE_NO_RUN_CONSTANT = 20013; // 恒速跑步
    public final static int EXERCISE_NO_RUN_HIIT = 20014; // HIIT定点跑步
    public final static int EXERCISE_NO_RUN_VARIABLE = 20015; // 变速跑步
    public final static int EXERCISE_NO_RUN_PYRAMID = 20016; // 金字塔间歇跑步

    // 骑行（2004）的子类型
    public final static int EXERCISE_NO_CYCLE_SPINNING = 20041; // 动感单车
    public final static int EXERCISE_NO_CYCLE_OUTDOOR = 20042; // 户外单车
    public final static int EXERCISE_NO_CYCLE_CONSTANT = 20043; // 恒速骑行
    public final static int EXERCISE_NO_CYCLE_HIIT = 20044; // HIIT定点骑行
    public final static int EXERCISE_NO_CYCLE_PROGRESSIVE = 20045; //进式递增骑行
    public final static int EXERCISE_NO_CYCLE_PYRAMID = 20046; // 金字塔间歇骑行

    /**
     * The course number sits alone in the 4xxx range, and no sub-types are defined for it here.
     */
    public static final int EXERCISE_NO_COURSE = 4002; // 计划课程



    /**------------------------------------------------
     * -------------播报设置------------------------------------
     * --------------------------------------------------**/
    public static boolean ELECTRICITY_OPEN = true;

    /**
     * 百度语音合成服务
     */
    public final static String BAIDU_TTS_APPID="YOUR_BAIDU_TTS_APPID";
    /**
     * 百度语音合成服务
     */
    public final static String BAIDU_TTS_APPKEY="YOUR_BAIDU_TTS_APPKEY";
    public final static String BAIDU_TTS_SECRETKEY="YOUR_BAIDU_TTS_SECRETKEY";


}
