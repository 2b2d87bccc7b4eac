/*
 * Holds one course as plain data: course-level settings plus a nesting of stages. Each stage holds
 * a motion list, each motion points to its exercise details, and each exercise lists the muscles
 * it works. The nested types are non-static inner classes, so each instance belongs to an
 * enclosing CourseBean object.
 */
package com.jd.getwell.networks.beans;

import java.util.ArrayList;

public class CourseBean {

    /**
     * 是否支持T硬件
     */
    public boolean supportTDevice;
    /**
     * 是否支持H硬件
     */
    public boolean supportHDevice;

    public String courseName;      //课程名
    public String breatheMethod;   //呼吸方法
    public String exerciseMethod;  //运动方法
    public int exerciseMethodCode;  //运动方法编号
    public String exerciseSpeed;   //运动速度
    public String exerciseStrength; //运动强度
    public String freeWeight;      //自由重量
    public String targetCalories;  //目标热量
    public String courseDesc;      //课程描述
    public String uuid;            //课程id
    public String userScheduleUuid; //用户课程表的UUID
    public String courseImage1;     //课程图片横向
    public String courseImage2;     //课程图片竖向

    /**
     * 锻炼编号
     */
    public int exerciseNo;

    public String exerciseDuration; //运动时长

    /**
     * 课程编号
     */
    public int courseNum;

    /**
     * Stages of the course in list order; each entry carries its own motion list and round count.
     */
    public ArrayList<CourseMotion> courseMotion;

    public int motionSum;//运动总量
    public ArrayList<ExercisePart> exercisePart;

    /**
     * One stage of the course; motionList holds the motions run in it and stageTimes gives how
     * many rounds it repeats.
     */
    public class CourseMotion {
        public String stageName;  //热身阶段 训练阶段 拉伸阶段
        public int stageTimes;   //该阶段的轮次
        public ArrayList<MotionBean> motionList;
    }

    /**
     * A motion placed in a stage; duration, rest and strength each keep their numeric value
     * separate from an int unit field.
     */
    public class MotionBean {
        public String uuid;       //动作uuid
        public String motionUuid;
        public String courseUuid;
        public int stage;       //训练阶段
        public String stageName;  //阶段名称
        public int stageTimes;    //同一阶段的训练次数
        public int motionNum;     //训练动作编号
        public double exerciseDuration; //训练动作时间
        public double strength;        //強度
        public int exerciseDurationUnit;//训练动作时间单位
        public int restDurationUnit;    //作用动作休息时间单位
        public int groups;
        public int motionBeat;
        public double restDuration;   //作业组间休息时间
        public int strengthUnit;

        /**
         * Target SmO2 and heart rate values each pair with their own duration field.
         */
        public double targetSmo2;
        public int targetSmo2Duration;
        public double targetHr;
        public int targetHrDuration;
        public boolean durationAdjustable;
        public boolean strengthAdjustable;

        /**
         * Exercise details for this motion, one level deeper in the nesting.
         */
        public ExerciseMotion exerciseMotion;
    }

    public class ExerciseMotion {
        public String uuid;
        public String motionName; //动作名称
        public int id;
        public String exerciseTipsSummary;
        public String exerciseTips;   //重要概要
        public String frequentFault;  //常见错误
        public String motionImage1;
        public String motionImage2;
        public String motionVideo;
        public int onceDuration;  //一组动作时间
        public String tagStr;   //动作标签
        /**
         * Muscles this exercise works, each entry a MuscleMotion.
         */
        public ArrayList<MuscleMotion> motionMuscle;
    }

    public class MuscleMotion {
        public int muscleId;
        public String motionUuid;
        public String muscleName;  //肌肉名称
    }


    public class ExercisePart {
        public int itemId;
        public String itemName; //训练部位
    }

}
