/*
 * Estimates calories from exercise type, duration in seconds and body weight, with one formula per
 * type. Brisk walking and cycling ignore weight and use whole-number arithmetic. Types not listed,
 * such as SWIMMING, give 0, and every result is truncated to an int.
 */
package com.jd.getwell.utils;

/**
 * 卡路里工具类
 */

public class CaloriesUtils {

    /**
     * 计算卡路里
     * @param currentExerciseNo 运动种类
     * @param sportTime 运动时间（单位：秒）
     * @param userWeight 用户体重
     * @return
     */
    public static int getCalories(int currentExerciseNo,int sportTime,double userWeight){
        //卡路里
        int calories = 0;
        if (currentExerciseNo == ExerciseNo.HIIT) {
            //HIIT:运动强度*体重*热量
            double intensity = (sportTime / 60.0 / 60.0) * (userWeight / 190.0) * 480.0 * 2;
            calories = (int) intensity;
        } else if (currentExerciseNo == ExerciseNo.MUSCLE) {
            //肌肉耐力
            float time = sportTime / 3600f;
            // 300 per hour scaled by weight/60, so 3600 s at 60 kg gives 300.
            calories = (int) (300 * time * (userWeight / 60.0));
        } else if (currentExerciseNo == ExerciseNo.BRISK_WALK) {
            //快走
            calories = sportTime * 300 / 1800;
        } else if (currentExerciseNo == ExerciseNo.CYCLE) {
            //骑行
            calories = sportTime * 330 / 1800;
        } else if (currentExerciseNo == ExerciseNo.CROSS_FIT) {
            //跨界
            double intensity = (sportTime / 60.0 / 60.0) * (userWeight / 190.0) * 287.7 * 2;
            // Same shape as HIIT with 575.4 per weighted hour, so 3600 s at 190 kg gives 575.
            calories = (int) intensity;
        } else if (currentExerciseNo == ExerciseNo.RUN || currentExerciseNo == ExerciseNo.RUN_OUTDOOR) {
            //跑步:运动强度*体重*热量
            double intensity = (sportTime / 60.0 / 60.0) * (userWeight / 190.0) * 480.0 * 2;
            calories = (int) intensity;
        }
        return calories;
    }
}
