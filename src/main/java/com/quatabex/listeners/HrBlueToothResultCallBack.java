/*
 * Per-device heart-rate events keyed by address: readings with a connection count, battery level,
 * and connect, disconnect and stop states.
 */
package com.quatabex.listeners;

public interface HrBlueToothResultCallBack {

    void onHrData(String address, int heartRate, int connect_count);

    void onHrElc(String address, int electricity);

    void onHrConnected(String address);

    void onHrDisConnected(String address);

    void onHrStopConnect(String address);

}
