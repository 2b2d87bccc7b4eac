package com.jd.getwell.networks.params;

/**
 * Upload fields for a bench session. The class stands alone and does not extend UploadParams. Its
 * flags are primitive ints, so an unset exerciseNo is 0. It defaults useHrDevice and useSmo2Device
 * to 1, where UploadParams uses 2.
 */
public class UploadBenchParams  {
    /** 训练模式，01：15K，02：30K，03:自由模式，04时长模式,05，校准功能' */
    public int exerciseNo;//int   否
    /** 开始时间 毫秒 */
    public long startTime;
    /** 是否使用心率设备 1 否 2 是*/
    public int useHrDevice = 1;//int   否
    /** 原始文件 */
    public String originalFile;//String   否
    /** 训练数据文件 */
    public String exerciseDataFile;//String   否
    /** Mac地址*/
    public String macAddress;
    /** 硬件id sdk的*/
    public String hardwareId;
    /** 硬件名字 */
    public String hardwareName;
    /** 蓝牙硬件版本号 */
    public String smo2DeviceVersion;
    /** 蓝牙设备名字 */
    public String bluetoothName;
    /** 设备id 云账户*/
    public String customerId;
    /** 是否使用smo2设备*/
    public int useSmo2Device=1;
}
