/*
 * Has the same shape as HrBlueToothResultCallBack and is keyed by address. Its stop event is named
 * onStopHrConnected instead of onHrStopConnect.
 */
package com.quatabex.listeners;

public interface HrDataCallBack {

    void onHrData(String address, int heartRate, int connect_count);

    void onHrElc(String address, int electricity);

    void onHrConnected(String address);

    void onHrDisConnected(String address);

    void onStopHrConnected(String address);

}
