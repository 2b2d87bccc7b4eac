/*
 * Per-address smo2 device events: battery, processed and raw samples, connection states, update
 * progress, version, and reboot, recovery, abnormal and operation-done notices.
 */
package com.quatabex.listeners;

public interface Smo2BlueToothResultCallBack {

    void onGetElc(String address, int electricity);

    /**
     * stride appears here, but BaseHdDataDeal.onTo2Callback does not supply it, and that method's
     * status and eIsh have no slot here.
     */
    void onGetSmo2(String address, int smo2Value, double hbt, int dtValue, int speed, int cadence, double stride);

    void onGetSmo2FromHd(long timestamp, double temperature, int electricity, double baseSmo2Value, String address);

    /**
     * The raw-frame event carries no samplePair count, although
     * BaseHdDataDeal.onOriginalTo2Callback receives one.
     */
    void onGetOriginalData(String address, int frameCount, double tempData, int[] originalItem, int dtValue, int eIsh);

    void onSmo2Connected(String address);

    void onSmo2DisConnected(String address);

    void onSmo2StopConnected(String address);

    void onVersionUpDateBack(int type, double val, String address);

    void onVersionBack(String address, int model);

    void onReBootDevice(String address);

    void onDeviceRecovery(String address);

    void onDeviceAbnormal(String address);

    void onOperationDoneSuccess(String address);
}
