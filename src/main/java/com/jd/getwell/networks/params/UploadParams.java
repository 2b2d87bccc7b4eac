package com.jd.getwell.networks.params;

/**
 * Base upload fields shared by UploadAerobicParams and UploadMuscleParams. Most are boxed, so
 * unset values stay null, and exerciseNo, useHrDevice and useSmo2Device have preset defaults.
 * totalVO2 and avgVO2 are primitive doubles, so they default to 0.0 rather than null.
 */
public class UploadParams {

    /** 训练模式 2001:自然心率跑 2002:90%跑 2003:80%跑 2004:70%跑 2005:60%跑 2006：50%跑*/
    public Integer exerciseNo = 2001;//int   否
    /** 是否使用心率设备 1 否 2 是*/
    public Integer useHrDevice = 2;//int   否
    /** 最大摄氧量 */
    public double totalVO2;//double   否
    /** 平均摄氧量 小程序和健康小程序传0.0*/
    public double avgVO2;//double   否
    /** 原始文件 */
    public String originalFile;
    /** 训练数据文件 */
    public String exerciseDataFile;
    /** Mac地址*/
    public String macAddress;
    /** 硬件id sdk的*/
    public String hardwareId;
    /** 硬件名字 */
    public String hardwareName;
    /** 开始时间*/
    public Long startTime;
    /** 设备id 云账户*/
    public String customerId;
    /** 蓝牙硬件版本号 */
    public String smo2DeviceVersion;
    /** 蓝牙设备名字 */
    public String bluetoothName;
    /** 是否使用smo2设备*/
    public Integer useSmo2Device=2;

}
