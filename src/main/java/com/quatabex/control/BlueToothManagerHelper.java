/*
 * Abstract base for a component that drives Bluetooth. Each method passes its arguments unchanged
 * to the BlueToothManager singleton. Because the class implements BluetoothListener, a subclass
 * passes itself when it registers for broadcasts and then receives search results, the end of a
 * search and adapter state changes. The manager is shared and registers only once, so the first
 * instance to call registerBlueToothBroadCast becomes its only listener.
 */
package com.quatabex.control;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.quatabex.bluetooth.BlueToothDevInfo;
import com.quatabex.listeners.BluetoothListener;
import com.quatabex.listeners.HrBlueToothResultCallBack;
import com.quatabex.listeners.Smo2BlueToothResultCallBack;

/**
 * 蓝牙连接管理类帮助类
 */

public abstract class BlueToothManagerHelper implements BluetoothListener {

    private HandlerThread handlerThread;
    private Handler handler;
    public BlueToothManagerHelper(){

    }

    /**
     * Returns true only when an adapter exists and is enabled; it does not switch Bluetooth on.
     */
    protected boolean openBlueTooth(Context context){
        return BlueToothManager.instance().openBlueTooth(context);
    }

    //注册蓝牙状态广播
    protected void registerBlueToothBroadCast(Context context){
        // Passes this as the listener. Calls made after the manager's first registration have no
        // effect.
        BlueToothManager.instance().registerBlueToothBroadCast(context, this);
    }

    //开始搜索设备
    protected void startSearch(){
        // The search stops by itself after ten seconds unless it finishes earlier.
        BlueToothManager.instance().startSearch();
    }

    //结束搜索设备
    protected void stopSearch(){
        BlueToothManager.instance().stopSearch();
    }

    //开始连接设备
    protected void startConnect(BlueToothDevInfo info, Context context, HrBlueToothResultCallBack hrBlueToothResultCallBack, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack){
        // The type in info decides which callback is used: 0 uses the SmO2 one, and 1 or 2 use the
        // heart-rate one. The other callback is not passed on.
        BlueToothManager.instance().startConnect(info, context, hrBlueToothResultCallBack, smo2BlueToothResultCallBack);
    }

    //获取当前设备的电量
    public int getCurDeviceElcs(BlueToothDevInfo info){
        return BlueToothManager.instance().getCurDeviceElcs(info);
    }


    //更新连接回调
    protected void updateConnectBlueToothCallBacks(String hrAddress, String smo2Address, HrBlueToothResultCallBack hrBlueToothResultCallBack, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack){
        // A null or empty address leaves that device's callback unchanged.
        BlueToothManager.instance().updateConnectBlueToothCallBacks(hrAddress, smo2Address, hrBlueToothResultCallBack, smo2BlueToothResultCallBack);
    }

    //设置连接完成
    public void setOperationDone(String address){
        BlueToothManager.instance().setOperationDone(address);
    }

    //初始化connect的smo2保存的类型
    public boolean initOperations(String address, int isVideo, int smoDataIndexLength, int smoDataDecimalLength){
        // Applies only to SmO2 devices; the boolean comes straight from the SmO2 manager.
        return BlueToothManager.instance().initOperation(address, isVideo, smoDataIndexLength, smoDataDecimalLength);
    }

    public void initDataIntegerCmds(String address){
        BlueToothManager.instance().initDataIntegerCmd(address);
    }

    //断开连接
    protected void breakConnect(BlueToothDevInfo blueToothDevInfo){
        // Uses the address and type from info. Type values other than 0, 1 and 2 are ignored.
        BlueToothManager.instance().breakConnectByDevice(blueToothDevInfo.address, blueToothDevInfo.type);
    }

    public void bluetoothDestroy(){
        // Disconnects every heart-rate and SmO2 device, but the broadcast receiver stays
        // registered.
        BlueToothManager.instance().destroyBlueTooth();
    }

    //改变设备的数据状态
    public void changeBlueToothState(int type, String address ,boolean state){
        BlueToothManager.instance().changeBlueToothState(type, address, state);
    }

    //改变进度从主界面还是运动的时候
    public void updateSportPages(int type, String address, boolean flag){
        BlueToothManager.instance().updateSportPage(type, address, flag);
    }

    //重新初始化重连的时候
    public void initStopConnectTime(String address){
        BlueToothManager.instance().initStopConnectTime(address);
    }

    //固件升级
    public void startFirmwareUpgrade(String address, int type, String version, int versionSize){
        // Only type 0 devices are upgraded; other types are ignored.
        BlueToothManager.instance().startFirmwareUpgrade(address, type, version, versionSize);
    }

    public double getVo2(String address, int type, double smo2, double hr, double weight, int age, int sex, double hrMax, double bodyFat){
        // Returns 0 for any type other than 0.
        return BlueToothManager.instance().getVo2(address, type, smo2, hr, weight, age, sex, hrMax, bodyFat);
    }

}
