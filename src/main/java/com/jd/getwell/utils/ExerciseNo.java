/*
 * Numeric codes for exercise types, plus a lookup of display names for some of them. INDOOR and
 * RUN_OUTDOOR are six-digit codes that begin with the digits of RUN.
 */
package com.jd.getwell.utils;

/**
 * 运动类型
 */

public class ExerciseNo {
    //跑步
    public static final int RUN = 2001;
    //户外
    public static final int RUN_OUTDOOR = 200102;
    public static final int EMT = 1001;
    //快走
    public static final int BRISK_WALK = 2003;
    //骑行
    public static final int CYCLE = 2004;
    //游泳
    public static final int SWIMMING = 2005;
    //hiit
    public static final int HIIT = 2006;
    //跨界
    public static final int CROSS_FIT = 2007;
    //肌肉耐力
    public static final int MUSCLE = 3001;
    //室内
    public static final int INDOOR = 200101;
    //其他
    public static final int OTHERS = 2099;

    /**
     * 获取运动名字
     * @param currentExerciseNo
     * @return
     */
    public static String getExerciseName(int currentExerciseNo) {
        String currrentExerciseNoName = "";
        // Only RUN_OUTDOOR, HIIT, INDOOR and CYCLE get a name. RUN, EMT and every other code, such
        // as BRISK_WALK, SWIMMING, CROSS_FIT, MUSCLE and OTHERS, return an empty string.
        switch (currentExerciseNo) {
            case RUN_OUTDOOR:
                currrentExerciseNoName = "户外跑";
                break;

            case HIIT:
                currrentExerciseNoName = "HIIT";
                break;

            case INDOOR:
                currrentExerciseNoName = "室内跑";
                break;

            case RUN:
                currrentExerciseNoName = "";
                break;

            case CYCLE:
                currrentExerciseNoName = "骑行";
                break;

            case EMT:
                break;
        }
        return currrentExerciseNoName;
    }
}
