package com.jd.getwell.networks.beans;

import java.io.Serializable;

/**
 * Local record of a run or game awaiting upload. no stays -1 until it is assigned.
 */
public class UpLoadRunDataBean implements Serializable {
    public int no = -1;
    /**
     * 运动模式 1 跑步机 2 踩地鼠
     */
    public int runModel;
    /**
     * 心率地址
     */
    public String hrAddress;
    /**
     * smo2 名称
     */
    public String smo2Name;
    /**
     * smo2地址
     */
    public String smo2Address;
    /**
     * 总运动时间
     */
    public int sportTime;
    /**
     * 总摄氧量
     */
    public double totalVo2;
    /**
     * 平均Vo2
     */
    public double avgVo2;
    /**
     * 总代谢时长
     */
    public int avgOxyTime;
    /**
     * 总卡路里
     */
    public float calories;
    /**
     * 开始时间
     */
    public long startTime;


    /**
     * 耗氧量
     */
    public int oxyConsume;

    /**
     * 是否完成 //0|未完成1|完成
     */
    public int finish;
    /**
     * 文件路径 内部
     */
    public String exerciseDataFile;
    /**
     * 文件路径 绝对路径
     */
    public String exerciseDataFileAbsoulte;
    /**
     * 0 未处理 1 已处理
     */
    public int processFlag;

    /**
     * 心率连接状态 0未连接  1连接
     */
    public int connectFlag;

    public String courseId;
    /**
     * 锻炼no
     */
    public int exerciseNo;

    /**
     * 0取消上传 ， 1上传
     */
    public int orignalDataUpload;
    /**
     * 原始数据文件
     */
    public String originalFile;

    /**
     * 原始数据文件绝对路径
     */
    public String originalFileAbsoulte;

    /**
     * 心率名称
     */
    public String hrName;

    /**
     * 是否开启GPS 0 未开启 1 开启
     */
    public int openGps;

    /**
     * 0 不使用大阳伞  1  使用
     */
    public int useTool;

    /**
     * 0 means free exercise and 1 means course. teamCourseUUID below is for team courses.
     */
    public int model;//0 自由 1 课程

    public String teamCourseUUID;//团体课uuid

    /**
     * 速度
     */
    public double speed;

    /**
     * 总里程
     */
    public double fullDistance;

    /**
     * 总步数
     */
    public int steps;
}
