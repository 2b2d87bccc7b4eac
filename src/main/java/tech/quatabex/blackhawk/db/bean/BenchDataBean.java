package tech.quatabex.blackhawk.db.bean;

import java.io.Serializable;

/**
 * Field order differs from the table's column order; reads go by column position, not by these
 * names.
 */
public class BenchDataBean implements Serializable {

    //主键
    public int no;
    // 运动编号
    public int exerciseNo;
    // 训练模式
    public int runModel;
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

    //血氧模块mac地址
    public String smo2Address;
    //血氧模块name
    public String smo2Name;
    //心率模块mac地址
    public String hrAddress;
    //心率模块name
    public String hrName;

    // 处理状态  0为未处理 1处理中 2处理完成
    public int processFlag;
    // 原始数据是否上传过  0为未上传 1已上传
    public int orignalDataUpload;
}
