package tech.quatabex.blackhawk.service.listener;

import tech.quatabex.blackhawk.bean.GetwellDeviceBean;

/**
 * Callbacks from BlueToothModel to the UI layer; every call is made only when a listener is set,
 * and the model may invoke them from its own device callbacks.
 */
public interface BlueToothControlistener {

    /**
     * 搜索到设备
     *
     * @param bean
     */
    void onSearchDevice(GetwellDeviceBean bean);

    /**
     * 设备连接状态发生变化
     *
     * @param type      连接类型
     * @param address   设备地址
     * @param isConnect 是否连接
     */
    void onDeviceConnectStateChange(int type, String address, boolean isConnect);

    /**
     * Fired whenever a device's isConnect value changes (0 idle, 1 connecting, 2 connected, 3
     * stopped, as BlueToothModel assigns them) so the list row can be redrawn.
     */
    void onUpDateDeviceState(GetwellDeviceBean bean);

    /**
     * 停止连接设备
     *
     * @param beanType 设备类型
     * @param address
     */
    void onDeviceStopConnect(int beanType, String address);

    /**
     * Forwarded unchanged from BlueToothModel.hrData.
     */
    void hrData(String address, int channel, int hr);

    /**
     * 电量
     *
     * @param address
     * @param channel
     */
    void hrElc(String address, int channel);

    /**
     * Forwarded unchanged from BlueToothModel.operationDone.
     */
    void operationDone();

    /**
     * Smo2 计算后的数据
     *
     * @param address     设备地址
     * @param channel     通道
     */
    void getSmo2(String address, int channel, double bufferImpedance, int computeState, int ffid, int index, double ba);

    /**
     * Forwarded unchanged from BlueToothModel.getSmo2Elc.
     */
    void getSmo2Elc(String address, int channel);

    /**
     * Smo2 数据
     *
     * @param time
     * @param sq
     * @param hr
     * @param rst
     * @param address
     */
    void getSmo2FromHd(long time, double sq, int hr, double rst, String address);

    /**
     * 原始数据回调
     *
     * @param address
     * @param channel
     * @param adc
     * @param changeParameters
     * @param count
     * @param lr
     */
    void getOriginalData(String address, int channel, double adc, int[] changeParameters, int count, int lr);

    /**
     * 异常告警
     * @param address
     */
    void deviceAbnormal(String address);

    /**
     * 异常恢复
     * @param address
     */
    void deviceRecovery(String address);

    /**
     * 版本回调
     * @param address
     * @param version
     */
    void onGetDeviceVersion(String address, int version);

    /**
     * 软件更新回调
     * @param version
     * @param progress
     * @param address
     */
    void onVersionUpDateBack(int version, double progress, String address);

    /**
     * 搜索完成
     */
    void onSearchFinish();

    /**
     * 清除全部的设备
     */
    void onClearSearchDevices();

    /**
     * 打开蓝牙
     */
    void onOpenBlueTooth();

    /**
     * Sent when initOptions fails for an address, and also forwarded from the base class's own
     * reboot request.
     */
    void onReBootDevice(String address);

    /**
     * 打开定位权限
     */
    void onOpenLocationPermission();
}
