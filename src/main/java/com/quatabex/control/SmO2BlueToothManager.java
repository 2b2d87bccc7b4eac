/*
 * Keeps one pool entry per SmO2 device address, each pairing a running connection task with the
 * caller's result callback, and acts as the Smo2DataCallBack those tasks report to. startConnect
 * builds the task around its own Smo2BleManager, runs it on the shared thread pool and stores the
 * entry. Later calls by address, such as reconnect, sport-page switching, firmware upgrade, VO2
 * and battery, look the entry up and forward to its task. Each event from a task is routed back by
 * address to that entry's callback. An address with no entry, or an entry whose callback is null,
 * silently drops the event.
 */
package com.quatabex.control;

import com.quatabex.bluetooth.Smo2BlueToothConnectDevice;
import com.quatabex.listeners.Smo2BlueToothResultCallBack;
import com.quatabex.listeners.Smo2DataCallBack;
import com.quatabex.util.ThreadPoolManager;
import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.utils.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

public class SmO2BlueToothManager implements Smo2DataCallBack {

    private String TAG = SmO2BlueToothManager.class.getSimpleName();

    /**
     * Shared instance returned by instance(); the constructor is public, so separately created
     * managers keep their own pools.
     */
    private static SmO2BlueToothManager smO2BlueToothManager = null;
    /**
     * Connection pool keyed by device address. An address holds at most one entry, which is what
     * turns a second startConnect for it into a reconnect instead of a new task.
     */
    private ConcurrentHashMap<String, Smo2BlueToothConnectDevice> deviceArrayMap = new ConcurrentHashMap<String, Smo2BlueToothConnectDevice>();

    public static SmO2BlueToothManager instance() {
        if (smO2BlueToothManager == null) {
            // The null test is repeated under the class lock so concurrent first calls still
            // create one instance.
            synchronized (SmO2BlueToothManager.class) {
                if (smO2BlueToothManager == null) {
                    smO2BlueToothManager = new SmO2BlueToothManager();
                }
            }
        }
        return smO2BlueToothManager;
    }


    public SmO2BlueToothManager() {
    }

    /**
     * 判断连接数组
     */
    public void startConnect(String address, String shoes, Smo2BlueToothResultCallBack smo2BlueToothCallBack) {
        // A null or empty address is ignored without any callback.
        if (StringUtils.isEmpty(address)) return;
        //如果连接池里面存在蓝牙设对象，则直接开始连接
        if (isExist(address)) {
            reConnected(address);
            return;
        }
        //创建一个对象
        Smo2ConnectTask connectSmo2Task = new Smo2ConnectTask(new Smo2BleManager(),address,shoes, this);
        FutureTask futureDispatchMessageTask = null;
        try {
            LogUtils.e("start ConnectSmo2Task");
            // Wrapping the runnable in a FutureTask gives the entry a handle that supports
            // cancellation; the null result means the future carries no value.
            futureDispatchMessageTask = new FutureTask(connectSmo2Task, null);
            ThreadPoolManager.getInstance().execte(futureDispatchMessageTask);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //添加到数组
        Smo2BlueToothConnectDevice connectDevice = new Smo2BlueToothConnectDevice(futureDispatchMessageTask, connectSmo2Task, smo2BlueToothCallBack);
        addToArray(address, connectDevice);

    }


    /**
     * 判断连接池里面是否存在该蓝牙设备
     * @param address
     * @return
     */
    private boolean isExist(String address) {
        if (deviceArrayMap.isEmpty()) return false;
        if(deviceArrayMap.containsKey(address))return  true;
        return false;
    }


    /**
     * 蓝牙设备添加到连接池
     *
     * @param address
     * @param connectDevice
     */
    private void addToArray(String address, Smo2BlueToothConnectDevice connectDevice) {
        deviceArrayMap.put(address, connectDevice);
    }


    /**
     * 重新连接
     * @param address
     */
    public void reConnected(String address) {
        if(deviceArrayMap.containsKey(address)){
            // Does nothing for an unknown address; how the retry happens is up to the task.
            deviceArrayMap.get(address).task.reTryConnect();
        }
    }


    ///////////////////////////////////////////////////////////////
    //                   蓝牙断开
    ///////////////////////////////////////////////////////////////


    /**
     * 主要用于根据address断开某一个蓝牙设备
     * @param address
     */
    public void breakOneBlueTooth(String address) {

        if (deviceArrayMap.isEmpty()) return;
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice connectDevice = deviceArrayMap.get(address);
            //从连接池删除
            deviceArrayMap.remove(address);
            connectDevice.breakBlueTooth();
        }
    }

    /**
     * 断开所有连接的蓝牙
     */
    public void breakAllBlueTooth() {
        if (deviceArrayMap.isEmpty()) return;
        //所有都断开
        for (Map.Entry<String, Smo2BlueToothConnectDevice> entry : deviceArrayMap.entrySet()) {
             breakOneBlueTooth(entry.getKey());
        }
    }



    ///////////////////////////////////////////////////////////////
    //                   蓝牙状态更新
    ///////////////////////////////////////////////////////////////


    //切换smo2状态
    public void changeBlueToothDataState(String address, boolean sportPage) {
        // This and updateSportPage both forward a sport-page flag for the address but call
        // different task methods, setIsSportPage here and updateSportPage there.
        if(deviceArrayMap.containsKey(address)){
            deviceArrayMap.get(address).task.setIsSportPage(sportPage);
        }
    }

    /**
     * 修改sportPage
     * @param address
     * @param sportPage
     */
    public  void updateSportPage(String address, boolean sportPage){
        if(deviceArrayMap.containsKey(address)){
            deviceArrayMap.get(address).task.updateSportPage(sportPage);
        }
    }

    public void initStopConnectTime(String address) {
        if(deviceArrayMap.containsKey(address)){
            deviceArrayMap.get(address).task.initStopConnectTime();
        }
    }

    public void startFirmwareUpgrade(String address, String name, int length) {
        if(deviceArrayMap.containsKey(address)){
            deviceArrayMap.get(address).task.startFirmwareUpgrade(length,name);
        }
    }

    /**
     * Returns 0 for an address with no entry, so the value alone cannot tell a missing device from
     * a computed zero.
     */
    public double getVo2(String address, double age, double height, double weight, int sex, int hr, double threshold, double restHR){
        if(deviceArrayMap.containsKey(address)){
            return deviceArrayMap.get(address).task.getVo2(age,height,weight,sex,hr,threshold,restHR);
        }
        return 0;
    }

    /////////////////////////////////////////////////////////
    ///同步设备信息
    //////////////////////////////////////////////////////////

    /**
     * 连接完成后，向蓝牙同步的整型指令
     *
     * @param address：地址
     */
    public void initDataIntegerCmd(String address) {
        if (deviceArrayMap != null) {
            if (deviceArrayMap.containsKey(address)) {
                deviceArrayMap.get(address).task.initDataIntegerCmd();
            }
        }
    }


    /**
     * 获取当前设备电量
     *
     * @param deviceAddress : 蓝牙地址
     * @return int
     */
    public int getDeviceElc(String deviceAddress) {
        // Battery level comes from the task; an unknown address yields 0.
        if (deviceArrayMap.containsKey(deviceAddress)) {
            return deviceArrayMap.get(deviceAddress).task.getCurDeviceElc();
        }
        return 0;
    }


    /**
     * 更新信息接口对象
     *
     * @param address
     * @param smo2BlueToothResultCallBack
     */
    public void updateCallBack(String address, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack) {
        // The callback is replaced first, and then onOperationDoneSuccess is replayed if the task
        // has already finished its initial operations. This lets the new callback learn that
        // set-up is complete without waiting for an event that has already fired.
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice smo2BlueToothConnectDevice = deviceArrayMap.get(address);
            smo2BlueToothConnectDevice.smo2BlueToothResultCallBack = smo2BlueToothResultCallBack;
            if (smo2BlueToothConnectDevice.task.isInitOptioin()) {
                smo2BlueToothConnectDevice.smo2BlueToothResultCallBack.onOperationDoneSuccess(address);
            }
        }
    }


    /**
     * 主要是用于已经连接的设备，再次更新对象时调用
     *
     * @param address
     */
    public void setOperationDone(String address) {
        // Replays the completion event to the current callback without replacing it; nothing is
        // sent while the task's initial operations are unfinished.
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice smo2BlueToothConnectDevice = deviceArrayMap.get(address);
            //如果操作完成
            if (smo2BlueToothConnectDevice.task.isInitOptioin()) {
                smo2BlueToothConnectDevice.smo2BlueToothResultCallBack.onOperationDoneSuccess(address);
            }
        }
    }


    /**
     * 连接完成后更新操作
     *
     * @param address : 蓝牙地址
     * @param year    : 年
     * @param month   ：月
     * @param day     ：日
     * @return : boolean
     */
    public boolean initOperations(String address, int year, int month, int day) {
        // A true result means only that the request reached a task, not that the device applied
        // it; an unknown address or a missing task gives false.
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if (blueToothConnectDevice.task != null) {
                blueToothConnectDevice.task.initOperations(address, year, month, day);
                return true;
            }
        }
        return false;
    }


    ////////////////////////////////////////////////////////////
    //Smo2 蓝牙连接状态回调
    ////////////////////////////////////////////////////////////

    @Override
    public void onSmo2Connected(String address) {
        // Each event override below uses the same routing: look up the entry by address, then
        // forward to its callback only when one is set.
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onSmo2Connected(address);
            }
        }
    }

    /**
     * 蓝牙断开时通知该设备的回调
     *
     * @param address
     */
    @Override
    public void onSmo2DisConnected(String address) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onSmo2DisConnected(address);
            }
        }
    }

    @Override
    public void onStopSmo2Connected(String address) {
        if(deviceArrayMap == null) return;
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onSmo2StopConnected(address);
            }
        }
    }


    @Override
    public void onGetSmo2(String address, int smO2, double tHb, int heartRate, int movement, int timestamp, double pressure) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onGetSmo2(address, smO2, tHb, heartRate, movement, timestamp, pressure);
            }
        }
    }

    @Override
    public void onGetElc(String address, int elc) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onGetElc(address, elc);
            }
        }
    }

    @Override
    public void onGetOriginalData(String address, int lightNum, double ambient, int[] values, int lightCount, int timestamp) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onGetOriginalData(address, lightNum, ambient, values, lightCount, timestamp);
            }
        }
    }

    @Override
    public void onOperationDoneSuccess(String address) {
        if(deviceArrayMap == null) return;
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onOperationDoneSuccess(address);
            }
        }
    }


    @Override
    public void onGetSmo2FromHd(long time, double thb, int smo2, double pressure, String address) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onGetSmo2FromHd(time, thb, smo2, pressure, address);
            }
        }
    }

    @Override
    public void onDeviceAbnormal(String address) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onDeviceAbnormal(address);
            }
        }
    }

    @Override
    public void onDeviceRecovery(String address) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onDeviceRecovery(address);
            }
        }
    }

    @Override
    public void onVersionBack(String address, int length) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onVersionBack(address,length);
            }
        }
    }

    @Override
    public void onVersionUpDateBack(int success, double schedule, String address) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onVersionUpDateBack(success, schedule,address);
            }
        }
    }

    @Override
    public void onReBootDevice(String address) {
        if (deviceArrayMap.containsKey(address)) {
            Smo2BlueToothConnectDevice blueToothConnectDevice = deviceArrayMap.get(address);
            if(blueToothConnectDevice.smo2BlueToothResultCallBack != null) {
                blueToothConnectDevice.smo2BlueToothResultCallBack.onReBootDevice(address);
            }
        }
    }


    /**
     * 通知该设备的任务连接已断开
     */
    public void OndeviceDisConnected(String address) {
        // Unlike the events above, this one travels the other way: it tells the address's task,
        // not its callback, that the link has dropped.
        if(deviceArrayMap == null) return;
        if (deviceArrayMap.containsKey(address)) {
            deviceArrayMap.get(address).task.notifyDisconnect();
        }
    }
}
