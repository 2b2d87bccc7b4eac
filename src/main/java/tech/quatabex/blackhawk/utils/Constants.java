/*
 * Integer codes used across the app: request codes 1 to 3 for the camera, login and location
 * permissions, and a run of consecutive codes from 0x880 to 0x889 for the original-image flag, the
 * exercise modes and settings.
 */
package tech.quatabex.blackhawk.utils;

public class Constants {
    /**
     * 摄像头权限
     */
    public static final int PERMISSION_CAMERA = 0x00000001;

    /**
     * 登录权限
     */
    public static final int PERMISSION_LOGIN = 0x00000002;

    /**
     * 地理位置
     */
    public static final int PERMISSION_LOCATION = 0x00000003;

    /**
     * 原图
     */
    public static final int ORIGINAL_FILE_FLAG = 0x00000880;

    /**
     * 實際運行_包括 實際騎行和實戰跑步
     */
    public static final int MODEL_FOR_REAL_RUN_TIME = 0x00000881;

    /**
     * 最大吸氧量跑步测试
     */

    public static final int MODEL_FOR_OXYGEN_RUN_TEST = 0x00000882;

    /**
     * 抗阻测试
     */
    public static final int MODEL_FOR_RESISTIVE_TEST = 0x00000883;

    /**
     * 4分钟跑测试
     */
    public static final int MODEL_FOR_RUN_4MIN_TEST = 0x00000884;

    /**
     * 设置
     */
    public static final int MODEL_FOR_SETTINGS = 0x00000885;

    /**
     * 跑步机
     */
    public static final int MODEL_FOR_RUNNING_MACHINE = 0x00000886;
    /**
     * 戶外跑步
     */
    public static final int MODEL_FOR_RUNNING_OUTSIDE = 0x00000887;

    /**
     * Sits in the same consecutive run between the outdoor-running and VO2max codes; every code in
     * the run must stay distinct.
     */
    public static final int MODEL_FOR_COURSE = 0x00000888;

    /**
     * vo2max
     */
    public static final int MODEL_FOR_VO2MAX = 0x00000889;
}
