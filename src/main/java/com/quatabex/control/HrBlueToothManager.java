/*
 * Keeps one HrConnectTask per strap address, each run on the shared ThreadPoolManager pool, and is
 * the HrDataCallBack that every task reports to. A task's events first update its entry's
 * connected and isConnecting flags and are then passed on to whatever callback the entry holds at
 * that moment, which updateCallBack can swap at any time. Callers start with startConnect, steer a
 * running task through the sport-page methods, and end it with breakOneBluetooth or
 * breakAllBluetooth. Both remove the entry, so later events from that task are dropped.
 */
package com.quatabex.control;

import android.content.Context;

import com.jd.getwell.utils.LogUtils;
import com.quatabex.bluetooth.HrBlueToothConnectDevice;
import com.quatabex.listeners.HrBlueToothResultCallBack;
import com.quatabex.listeners.HrDataCallBack;
import com.quatabex.util.ThreadPoolManager;
import com.wz.libs.core.utils.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

/**
 * Keeps one connection entry per heart-rate strap address and forwards each heart-rate event to
 * the callback stored for that address; events for unknown addresses are dropped.
 */
public class HrBlueToothManager implements HrDataCallBack {

    /**
     * Created by the first call to instance(); every later call returns the same object.
     */
    private static HrBlueToothManager hrBlueToothManager = null;
    /**
     * Keyed by strap address, and written by callers and by task threads reporting events, hence
     * the concurrent map.
     */
    private ConcurrentHashMap<String, HrBlueToothConnectDevice> deviceArrayMap = new ConcurrentHashMap<String, HrBlueToothConnectDevice>();

    public static HrBlueToothManager instance() {
        if (hrBlueToothManager == null) {
            synchronized (HrBlueToothManager.class) {
                if (hrBlueToothManager == null) {
                    hrBlueToothManager = new HrBlueToothManager();
                }
            }
        }
        return hrBlueToothManager;
    }

    /**
     * Connects the strap, or restarts the existing task when the address is already held.
     */
    public void startConnect(String address, String name, Context context, HrBlueToothResultCallBack hrBlueToothResultCallBack) {
        // Null or empty addresses are ignored, so no entry is ever keyed by one.
        if (StringUtils.isEmpty(address)) return;
        if (deviceArrayMap.containsKey(address)) {
            HrBlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
            // A connected entry keeps isConnecting false; a stopped one turns true, because
            // reTryConnect then restarts it. The callback argument is not used on this path;
            // updateCallBack replaces it.
            connectDevice.isConnecting = !connectDevice.connected;
            // reTryConnect acts only on a stopped task, so a task that is still running or
            // reconnecting is left as it is.
            connectDevice.task.reTryConnect();
            return;
        }
        HrConnectTask connectHrTask = new HrConnectTask(context, address, name, this);
        // Wrapped with a null result so the pool's dispatcher can check whether it was cancelled
        // before it starts.
        FutureTask<Object> futureTask = new FutureTask<Object>(connectHrTask, null);
        HrBlueToothConnectDevice connectDevice = new HrBlueToothConnectDevice(futureTask, connectHrTask, hrBlueToothResultCallBack);
        connectDevice.isConnecting = true;
        // Added before the task is queued so its first events find the entry.
        deviceArrayMap.put(address, connectDevice);
        try {
            LogUtils.e("start ConnectHrTask");
            // Queueing only; the task's run loop later starts on a pool thread.
            ThreadPoolManager.getInstance().execte(futureTask);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前设备电量, 0 for an unknown address
     */
    public int getDeviceElc(String address) {
        if (deviceArrayMap.containsKey(address)) {
            // Unknown addresses give 0, the same as a known strap that has not reported its
            // battery yet.
            return deviceArrayMap.get(address).getDeviceElc();
        }
        return 0;
    }

    /**
     * Swaps in a new callback; a strap that is already connected is announced to it at once.
     */
    public void updateCallBack(String address, HrBlueToothResultCallBack hrBlueToothResultCallBack) {
        if (deviceArrayMap.containsKey(address)) {
            HrBlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
            connectDevice.resultCallBack = hrBlueToothResultCallBack;
            if (connectDevice.connected && hrBlueToothResultCallBack != null) {
                // Reports the current state at once, so the new callback does not wait for an
                // event that already happened.
                hrBlueToothResultCallBack.onHrConnected(address);
            }
        }
    }

    public void breakOneBluetooth(String address) {
        // Removed before the link is broken, so events the task sends while closing find no entry
        // and go nowhere.
        HrBlueToothConnectDevice connectDevice = deviceArrayMap.remove(address);
        if (connectDevice != null) {
            connectDevice.breakBlueTooth();
        }
    }

    public void breakAllBluetooth() {
        // ConcurrentHashMap iterators tolerate removal during iteration, so breakOneBluetooth can
        // remove each entry as the loop goes.
        for (Map.Entry<String, HrBlueToothConnectDevice> entry : deviceArrayMap.entrySet()) {
            breakOneBluetooth(entry.getKey());
        }
    }

    //切换心率数据监测
    public void changeBlueToothDataState(String address, boolean sportPage) {
        if (deviceArrayMap.containsKey(address)) {
            // setIsSportPage also restarts the task's no-data timeout. An address with no entry is
            // ignored.
            deviceArrayMap.get(address).task.setIsSportPage(sportPage);
        }
    }

    public void updateSportPage(String address, boolean sportPage) {
        if (deviceArrayMap.containsKey(address)) {
            // Unlike changeBlueToothDataState, this leaves the task's data timeout counter as it
            // is.
            deviceArrayMap.get(address).task.updateSportPage(sportPage);
        }
    }

    ////////////////////////////////////////////////////////////
    //心率 蓝牙连接状态回调
    ////////////////////////////////////////////////////////////

    @Override
    public void onHrData(String address, int heartRate, int connect_count) {
        HrBlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
        if (connectDevice != null && connectDevice.resultCallBack != null) {
            // A connect_count of 0 marks a dropout and carries heart rate 0.
            connectDevice.resultCallBack.onHrData(address, heartRate, connect_count);
        }
    }

    @Override
    public void onHrElc(String address, int electricity) {
        HrBlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
        if (connectDevice != null && connectDevice.resultCallBack != null) {
            connectDevice.resultCallBack.onHrElc(address, electricity);
        }
    }

    @Override
    public void onHrConnected(String address) {
        HrBlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
        if (connectDevice != null) {
            // Both flags are set before the callback runs, so the callback already sees the new
            // state.
            connectDevice.connected = true;
            connectDevice.isConnecting = false;
            if (connectDevice.resultCallBack != null) {
                connectDevice.resultCallBack.onHrConnected(address);
            }
        }
    }

    /**
     * The task reconnects by itself after a disconnect, so the entry counts as connecting.
     */
    @Override
    public void onHrDisConnected(String address) {
        HrBlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
        if (connectDevice != null) {
            connectDevice.connected = false;
            connectDevice.isConnecting = true;
            if (connectDevice.resultCallBack != null) {
                connectDevice.resultCallBack.onHrDisConnected(address);
            }
        }
    }

    @Override
    public void onStopHrConnected(String address) {
        HrBlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
        if (connectDevice != null) {
            // Both flags are false: the task is paused until startConnect calls reTryConnect for
            // this address again.
            connectDevice.connected = false;
            connectDevice.isConnecting = false;
            if (connectDevice.resultCallBack != null) {
                connectDevice.resultCallBack.onHrStopConnect(address);
            }
        }
    }
}
