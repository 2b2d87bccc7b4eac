package com.jd.getwell.ble.eums;

/**
 * Kind of exercise a session is, as mapped from a server exercise number by MotionUitls.
 */
public enum Motion {
    /**
     * 跑步
     */
    RUN,
    /**
     * 户外跑
     */
    RUNNING_OUTDOORS,
    /**
     * 骑行
     */
    CYCLING,
    /**
     * HIIT
     */
    HIIT,
    /**
     * 肌肉耐力
     */
    MUSCLE
}
