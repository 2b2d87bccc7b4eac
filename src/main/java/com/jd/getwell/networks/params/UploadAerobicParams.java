package com.jd.getwell.networks.params;

/**
 * Adds aerobic-session fields to UploadParams. It inherits defaults such as exerciseNo 2001,
 * useHrDevice 2 and useSmo2Device 2, and adds its own preset openGps and coordinates values.
 */
public class UploadAerobicParams extends UploadParams {

    /** 使用器械 0：否 1：是*/
    public Integer useTool ;
    /** 开放GPS 1：否 2：是 训练款4传2*/
    public Integer openGps =2;
    /** 经纬度格式 3：gcj02 训练款4传3*/
    public Integer coordinates = 3;
    /** 速度*/
    public Integer speed;
    /** 步幅*/
    public Integer steps;
    /** 运动负荷，运动量, 小程序和健康小程序传0.0 */
    public Double burnCalories;
    /** 运动总路程 小程序和健康小程序传0.0*/
    public Double fullDistance;
    /** 训练课程Id*/
    public String teamCourseUUID;
}
