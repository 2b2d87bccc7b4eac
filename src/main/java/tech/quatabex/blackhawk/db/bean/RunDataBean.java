package tech.quatabex.blackhawk.db.bean;

import java.io.Serializable;

/**
 * Plain holder; the 0/1 and 0/1/2 codes below are kept as given and not checked anywhere here.
 */
public class RunDataBean implements Serializable {

    //主键
    public int no;
    // 运动编号
    public int exerciseNo;
    // 开始时间戳
    public long startTime;
    // 经过处理的数据文件名
    public String exerciseDataFile;
    // 经过处理的数据文件全路径
    public String exerciseDataFileAbsoulte;
    //原始数据（未经处理）文件名
    public String originalFile;
    //原始数据（未经处理）文件全路径
    public String originalFileAbsoulte;
    // 平均摄氧量
    public double avgVo2;
    //总摄氧量
    public double totalVo2;
    // 总时长(s)
    public int sportTime;
    // 平均达标时间(s)
    public int avgOxyTime;
    //消耗热量
    public float calories;
    //总距离
    public double fullDistance;
    // 平均速率(有改变距离的时候要重新计算)
    public double speed;
    //平均步频
    public int steps;
    // 血氧模块mac地址
    public String smo2Address;
    //血氧模块name
    public String smo2Name;
    //心率模块mac地址
    public String hrAddress;
    //心率模块name
    public String hrName;

    // 跑步方式 1 室内跑 2 室外跑
    public int runModel;
    //是否已经结束 0 否 1是
    public int finish;
    // 处理状态  0为未处理 1处理中 2处理完成
    public int processFlag;
    // 原始数据是否上传过  0为未上传 1已上传
    public int orignalDataUpload;
    //计划培训骑行课程ID
    public String courseId;
    //组队课程UUID
    public String teamCourseUUID;
    // 是否开启gps  0 否   1是
    public int openGps;
    //1 vise  2 TB
    public int model;
    //是否使用过BB手环  0 否 1 是
    public int useTool;
    public int connectFlag;  //是否连接过其他设备  0 否  1 是
    public int oxyConsume;//摄氧模式  0 低  1 高
}
