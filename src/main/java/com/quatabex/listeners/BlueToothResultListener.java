/*
 * Callbacks for Bluetooth enabling, location permission, scan results, scan completion and adapter
 * on/off changes.
 */
package com.quatabex.listeners;

import com.quatabex.bluetooth.BlueToothDevInfo;

public interface BlueToothResultListener {

    void onOpenBlueTooth();
    void onOpenLocationPermission();
    void onSearchFinish();
    void onSearchBlueToothBack(BlueToothDevInfo info);
    void onBlueToothStateChanged(boolean isOn);
}
