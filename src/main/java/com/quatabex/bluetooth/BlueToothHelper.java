/*
 * Static wrappers over the platform Bluetooth adapter that check whether Bluetooth is usable and
 * start or cancel device discovery.
 */
package com.quatabex.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.jd.getwell.utils.LogUtils;

/**
 * 蓝牙相关的方法
 */

public class BlueToothHelper {
    private static BluetoothAdapter mBluetoothAdapter;
    /**
     * Gets the adapter from the system BluetoothManager and keeps it in the static field. A
     * missing BLE feature is only logged and does not change the result, which is true only when
     * an adapter exists and is enabled.
     */
    public static boolean openBlueTooth( Context context){
        final BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService(android.content.Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtils.e("not support ble");
        }

        if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
            return true;
        else
            return false;
    }

    /**
     * Like the discovery methods below, this uses BluetoothAdapter.getDefaultAdapter() rather than
     * the cached field, so it does not depend on openBlueTooth having run first.
     */
    public static BluetoothDevice getDeviceInfo(String address){
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    //判断是否搜索设备中
    public static boolean isDiscovering(){
        return BluetoothAdapter.getDefaultAdapter().isDiscovering();
    }

    //开始搜索设备
    public static void discoverDevices(){
        // The check keeps a scan that is already running from being started again.
        if(!isDiscovering()) {
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    //结束搜索设备
    public static void stopDiscoverDevices(){
        // Cancels only while a scan is running, so calling it when idle does nothing.
        if(isDiscovering()) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
    }


}
