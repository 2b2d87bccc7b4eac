package com.jd.getwell.networks.params;

/**
 * Adds to UploadParams a motion id, a free weight and a burn-calories value, each null until set.
 */
public class UploadMuscleParams extends UploadParams {
    /** 动作类型 00:正常跑'*/
    public String motionId;
    /** 自由负荷  NA(自由模式)   自由模式@bangji   正常模式空*/
    public Double freeWeight;
    /** 运动负荷，运动量, 小程序和健康小程序传0.0 */
    public Double burnCalories;
}
