/*
 * Adapter and scan callbacks like BluetoothListener, plus a disconnect event identified by a uuid
 * string.
 */
package com.quatabex.listeners;

import com.quatabex.bluetooth.BlueToothDevInfo;

public interface OnBlueToothCallbackListener {

    void onBlueToothStateChanged(boolean isOn);

    void onSearchCallback(BlueToothDevInfo info, short rssi);

    void onDisConnectDevice(String uuid);

    void onSearchFinishCallback();

}
