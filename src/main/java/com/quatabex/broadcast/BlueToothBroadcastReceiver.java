/*
 * Turns system Bluetooth broadcasts into calls on one OnBlueToothCallbackListener: a device found
 * together with its RSSI, discovery finished, a device disconnected, and the adapter switched on
 * or off. Each broadcast first copies the device address and name into a new BlueToothDevInfo and
 * then branches on the action. The listener is attached through a chaining setter, and each
 * callback is skipped while no listener is set.
 */
package com.quatabex.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatabex.bluetooth.BlueToothDevInfo;
import com.quatabex.listeners.OnBlueToothCallbackListener;
import com.jd.getwell.utils.LogUtils;

/**
 * 蓝牙相关的广播
 */

public class BlueToothBroadcastReceiver extends BroadcastReceiver {
    /**
     * Stays null until setBlueToothCallbackListener is called. Until then, broadcasts reach no one
     * apart from the log lines.
     */
    private OnBlueToothCallbackListener blueToothCallbackListener;
    public BlueToothBroadcastReceiver(){
    }

    /**
     * Returns this so that creating and wiring the receiver can be written as one chained
     * expression.
     */
    public BlueToothBroadcastReceiver setBlueToothCallbackListener(OnBlueToothCallbackListener blueToothCallbackListener){
        this.blueToothCallbackListener = blueToothCallbackListener;
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        BlueToothDevInfo info = new BlueToothDevInfo();
        if(device != null) {
            info.address = device.getAddress();
            // A null platform name becomes an empty string. BlueToothManager later drops devices
            // whose name is empty, so unnamed devices never reach its listener.
            info.name = device.getName() == null ? "" : device.getName();
        }

        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            Bundle b = intent.getExtras();
            // The RSSI is read as a short from the extras bundle and passed as a separate
            // argument; it is not stored in info.rssi.
            short rSsI = b.getShort(BluetoothDevice.EXTRA_RSSI);
            //回调搜索到设备的信号
            if(blueToothCallbackListener != null) {
                blueToothCallbackListener.onSearchCallback(info, rSsI);
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            if(blueToothCallbackListener != null) {
                blueToothCallbackListener.onSearchFinishCallback();
            }



        }else if(action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)){
            //回调蓝牙断开连接；连接失败
            if(device != null){
                LogUtils.e("disConnect====" + device.getAddress() + "====" + device.getName());
            }
            // Disconnect events with no device or no address are dropped, because the listener is
            // told only the address.
            if(device == null || device.getAddress() == null){
                return;
            }
            if(blueToothCallbackListener != null) {
                blueToothCallbackListener.onDisConnectDevice(device.getAddress());
            }
        }else if(action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)){
            //连接状态变化不做处理
        }else if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
            // 回调蓝牙状态的改变
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0);
            // EXTRA_STATE falls back to 0 when it is missing, and 0 matches none of the adapter
            // state constants, so nothing is reported. Only the ON and OFF end states reach the
            // listener; the turning-on and turning-off states are only logged.
            switch (blueState){
                case BluetoothAdapter.STATE_TURNING_ON:
                    LogUtils.e("onReceive---------STATE_TURNING_ON");
                    break;
                case BluetoothAdapter.STATE_ON:
                    LogUtils.e("onReceive---------STATE_ON");
                    if(blueToothCallbackListener != null){
                        blueToothCallbackListener.onBlueToothStateChanged(true);
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    LogUtils.e("onReceive---------STATE_TURNING_OFF");
                    break;
                case BluetoothAdapter.STATE_OFF:
                    LogUtils.e("onReceive---------STATE_OFF");
                    if(blueToothCallbackListener != null) {
                        blueToothCallbackListener.onBlueToothStateChanged(false);
                    }
                    break;
            }
        } else if(action.equalsIgnoreCase("com.quatabex.bluetooth.error")) {
            LogUtils.e("receive stopDiscoverDevices error------------------------");
        }
    }
}
