package tech.quatabex.blackhawk.db.bean;

import java.io.Serializable;

public class ResistanceDataBean implements Serializable {

    // 主键
    public int no;
    // 运动编号
    public int exerciseNo;
    // 开始时间戳
    public long startTime;
    // 处理过后的数据文件名
    public String exerciseDataFile;
    // 处理过后的数据文件全路径
    public String exerciseDataFileAbsoulte;
    // 原始数据(未经处理)文件名
    public String originalFile;
    // 原始数据（未经处理）文件全路径
    public String originalFileAbsoulte;

    // 平均摄氧量
    public double avgVo2;
    //总摄氧量
    public double totalVo2;
    // 总运动时长(s)
    public int sportTime;
    // 平均达标时间(s)
    public int avgOxyTime;
    //消耗热量
    public float calories;
    //自由体重
    public double freeWeight;

    // 血氧模块mac地址
    public String smo2Address;
    // 血氧模块名称
    public String smo2Name;
    //心率模块地址
    public String hrAddress;
    //心率模块名称
    public String hrName;

    // 是否结束 0 否 1 是
    public int finish;
    // 处理状态  0为未处理 1处理中 2处理完成
    public int processFlag;
    // 原始数据是否已经上传 0未上传 1 已上传
    public int orignalDataUpload;
    // 计划培训骑行课程ID
    public String courseId;
    //1 vise  2 TB
    public int model;

    /**
     * Same 0/1 flags as in RunDataBean.
     */
    public int connectFlag;  //是否连接过其他设备  0 否  1 是
    public int oxyConsume;//摄氧模式  0 低  1 高
}
