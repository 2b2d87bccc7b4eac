package com.jd.getwell.networks.beans;

import com.jd.getwell.networks.params.UploadBenchParams;

/**
 * 上传bench bean
 */
public class UploadBenchDataBean extends UploadBenchParams {
    public int no = -1;
    /**
     * 文件路径 绝对路径
     */
    public String exerciseDataFileAbsoulte;
    /**
     * 0 未处理 1 已处理
     */
    public int processFlag;
    /**
     * 锻炼no
     */
    public int exerciseNo;
    /**
     * 0取消上传 ， 1上传
     */
    public int orignalDataUpload;
    /**
     * 原始数据文件绝对路径
     */
    public String originalFileAbsoulte;

    /**
     * 运动方式 0 自由
     */
    public int model;

}
