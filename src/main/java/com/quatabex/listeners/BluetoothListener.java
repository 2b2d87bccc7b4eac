/*
 * Receives adapter on/off changes, each scanned device with its RSSI, and scan completion.
 */
package com.quatabex.listeners;

import com.quatabex.bluetooth.BlueToothDevInfo;

public interface BluetoothListener {

    void onBlueToothStateChanged(boolean isOn);

    void onSearchCallback(BlueToothDevInfo info, short rssi);

    void onSearchFinish();
}
