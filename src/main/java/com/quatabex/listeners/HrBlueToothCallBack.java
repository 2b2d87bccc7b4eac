package com.quatabex.listeners;

/**
 * Heart-rate device callbacks without a device address, so they suit a single connected device.
 */
public interface HrBlueToothCallBack {
    /**
     * connect_count is passed along with each heart-rate reading.
     */
    void onHrData(int hr_data,int connect_count);//心率数据
    void onHrElc(int Elc);//设备电量
    void onHrConnected();//设备连接成功
    void onHrDisConnected();//设备断开成功
    void onHrStopConneccted();//取消连接
}
