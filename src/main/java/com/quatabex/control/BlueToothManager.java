/*
 * A process-wide singleton that routes Bluetooth work to the heart-rate and SmO2 managers and
 * passes system events on to one BluetoothListener. registerBlueToothBroadCast has to run first:
 * it stores the listener and registers a BlueToothBroadcastReceiver, with this object as that
 * receiver's callback. Device operations are chosen by BlueToothDevInfo.type or by a type
 * argument: 0 goes to SmO2BlueToothManager, and 1 or 2 go to HrBlueToothManager. A search runs
 * through BlueToothHelper and ends either on a 10-second timeout message on a background
 * HandlerThread or on the discovery-finished broadcast.
 */
package com.quatabex.control;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.quatabex.bluetooth.BlueToothDevInfo;
import com.quatabex.bluetooth.BlueToothHelper;
import com.quatabex.broadcast.BlueToothBroadcastReceiver;
import com.quatabex.listeners.BluetoothListener;
import com.quatabex.listeners.HrBlueToothResultCallBack;
import com.quatabex.listeners.OnBlueToothCallbackListener;
import com.quatabex.listeners.Smo2BlueToothResultCallBack;
import com.wz.libs.core.utils.StringUtils;

/**
 * 蓝牙连接管理类
 */

public class BlueToothManager implements OnBlueToothCallbackListener {
    private String TAG = "BlueToothManager";
    /**
     * Created lazily by instance().
     */
    private static BlueToothManager blueToothManager;
    private BluetoothListener bluetoothListener;
    private BlueToothBroadcastReceiver blueToothBroadcastReceiver;
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Set on the first registration and never cleared in this class, so later calls with a
     * different context or listener are ignored.
     */
    private boolean registerBlueTooth = false;
    private Context mContext;
    /**
     * Double-checked creation. The test without the lock skips locking after the first call, and
     * the second test inside the lock stops two threads from both creating an instance.
     */
    public static BlueToothManager instance(){
        if(blueToothManager == null){
            synchronized (BlueToothManager.class){
                if(blueToothManager == null){
                    blueToothManager = new BlueToothManager();
                }
            }
        }
        return blueToothManager;
    }

    //注册蓝牙状态广播
    public void registerBlueToothBroadCast(Context context, BluetoothListener bluetoothListener){
        if(registerBlueTooth){
            return;
        }
        registerBlueTooth = true;
        this.mContext = context;
        this.bluetoothListener = bluetoothListener;
        // These action strings are the literal values of the platform constants that
        // BlueToothBroadcastReceiver compares against, plus its custom error action.
        final IntentFilter filter = new IntentFilter();
        //发现设备
        filter.addAction("android.bluetooth.device.action.FOUND");
        //搜索结束
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        //设备连接断开
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        //蓝牙状态发生了改变
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("com.quatabex.bluetooth.error");
        blueToothBroadcastReceiver = new BlueToothBroadcastReceiver();
        blueToothBroadcastReceiver.setBlueToothCallbackListener(this);
        // Registered on the application context, so the receiver is not tied to the lifetime of
        // the caller's context.
        context.getApplicationContext().registerReceiver(blueToothBroadcastReceiver, filter);
    }

    //检测蓝牙是否打开
    public boolean openBlueTooth(Context context){
        return BlueToothHelper.openBlueTooth(context);
    }


    /**开始搜索设备**/
    public void startSearch(){
        // Discovery starts before the timer is set. The handler thread and handler are created
        // once and reused by later searches.
        BlueToothHelper.discoverDevices();
        if(handlerThread == null) {
            handlerThread = new HandlerThread("searchDevice");
            handlerThread.start();
        }
        if(handler == null){
            // Runs on the searchDevice thread. Any message that arrives ends the search, and any
            // other pending timeout is removed first.
            handler = new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message message) {
                    removeMessages(1);
                    stopSearch();
                    super.handleMessage(message);
                }
            };
        }
        // Each call queues message 1 to arrive 10 * 1000 = 10000 ms later. stopSearch and
        // onSearchFinishCallback remove it.
        handler.sendEmptyMessageDelayed(1, 10*1000);
    }

    /**结束搜索设备**/
    public void stopSearch(){
        // The pending timeout is cleared first, so a manual stop leaves no stale message that
        // could end a later search.
        if(handler != null) {
            handler.removeMessages(1);
        }
        BlueToothHelper.stopDiscoverDevices();
    }

    /**开始连接设备**/
    public void startConnect(BlueToothDevInfo blueToothDevInfo, Context context, HrBlueToothResultCallBack hrBlueToothResultCallBack, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack){
        // Types other than 0, 1 or 2 start nothing and produce no callback.
        if(blueToothDevInfo.type == 0){
            SmO2BlueToothManager.instance().startConnect(blueToothDevInfo.address, blueToothDevInfo.name, smo2BlueToothResultCallBack);
        }else if(blueToothDevInfo.type == 1 || blueToothDevInfo.type == 2){
            HrBlueToothManager.instance().startConnect(blueToothDevInfo.address, blueToothDevInfo.name, context, hrBlueToothResultCallBack);
        }
    }

    //获取当前设备的电量
    public int getCurDeviceElcs(BlueToothDevInfo bluetoothInfo){
        // Any type other than 0 is sent to the heart-rate manager. startConnect, by contrast,
        // ignores unknown types.
        if(bluetoothInfo.type == 0){
            return SmO2BlueToothManager.instance().getDeviceElc(bluetoothInfo.address);
        }else{
            return HrBlueToothManager.instance().getDeviceElc(bluetoothInfo.address);
        }
    }

    //更新连接回调
    protected void updateConnectBlueToothCallBacks(String hrAddress, String smo2Address, HrBlueToothResultCallBack hrBlueToothResultCallBack, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack){
        // Each address is updated only when it is not empty, so one device's callback can be
        // replaced while the other is left unchanged.
        if(!StringUtils.isEmpty(hrAddress)) {
            HrBlueToothManager.instance().updateCallBack(hrAddress, hrBlueToothResultCallBack);
        }
        if(!StringUtils.isEmpty(smo2Address)) {
            SmO2BlueToothManager.instance().updateCallBack(smo2Address, smo2BlueToothResultCallBack);
        }
    }

    /**设置连接完成**/
    public void setOperationDone(String smo2Address){
        SmO2BlueToothManager.instance().setOperationDone(smo2Address);
    }

    /**初始化连接数据的类型**/
    public boolean initOperation(String smo2Address, int smoVideo, int smoDataIndexLength, int smoDataDecimalLength){
        return SmO2BlueToothManager.instance().initOperations(smo2Address, smoVideo, smoDataIndexLength, smoDataDecimalLength);
    }

    //初始化smo2的http或wifi发来的数据
    public void initDataIntegerCmd(String address){
        SmO2BlueToothManager.instance().initDataIntegerCmd(address);
    }

    /**
     * Types other than 0, 1 and 2 disconnect nothing.
     */
    public void breakConnectByDevice(String address, int type){
        // Types 1 and 2 go to the heart rate manager, type 0 to the SmO2 manager.
        if(type == 1 || type == 2){
            HrBlueToothManager.instance().breakOneBluetooth(address);
        }else if(type == 0){
            SmO2BlueToothManager.instance().breakOneBlueTooth(address);
        }
    }

    /**
     * Breaks every heart-rate connection first, then every SmO2 connection.
     */
    public void breakAllConnect(){
        HrBlueToothManager.instance().breakAllBluetooth();
        SmO2BlueToothManager.instance().breakAllBlueTooth();
    }

    /**
     * Only disconnects devices. The broadcast receiver stays registered and the search
     * HandlerThread is not stopped.
     */
    public void destroyBlueTooth(){
        breakAllConnect();
    }

    //改变蓝牙数据停止或启动
    public void changeBlueToothState(int type, String address, boolean state){
        // As with disconnect, type 2 is handled as heart rate.
        if(type == 0){
            SmO2BlueToothManager.instance().changeBlueToothDataState(address, state);
        }else if(type == 1 || type == 2) {
            HrBlueToothManager.instance().changeBlueToothDataState(address, state);
        }
    }

    //改变主界面还是sport的发送全
    public void updateSportPage(int type, String address, boolean flag){
        if(type == 0){
            SmO2BlueToothManager.instance().updateSportPage(address, flag);
        }else if(type == 1 || type == 2){
            HrBlueToothManager.instance().updateSportPage(address, flag);
        }
    }

    //初始化设备是否需要主动断开连接
    public void initStopConnectTime(String address){
        // Only the SmO2 manager takes this call, so no type is needed.
        SmO2BlueToothManager.instance().initStopConnectTime(address);
    }

    //固件升级，仅smo2设备
    public void startFirmwareUpgrade(String address, int type, String version, int versionSize){
        // Requests for any other type are dropped without a callback.
        if(type == 0){
            SmO2BlueToothManager.instance().startFirmwareUpgrade(address, version, versionSize);
        }
    }

    //获取VO2的值
    public double getVo2(String address, int type, double smo2, double hr, double weight, int age, int sex, double hrMax, double bodyFat){
        // There is no VO2 calculation for heart-rate devices here, so they get 0.
        if(type == 0){
            return SmO2BlueToothManager.instance().getVo2(address, smo2, hr, weight, age, sex, hrMax, bodyFat);
        }else{
            return 0;
        }
    }

    //搜索到设备的回调
    @Override
    public void onSearchCallback(BlueToothDevInfo bluetoothInfo, short rssi) {
        if(bluetoothListener != null){
            // Devices with no name, which the receiver has turned into an empty string, are not
            // reported to the listener.
            if(bluetoothInfo != null && !StringUtils.isEmpty(bluetoothInfo.name)) {
                bluetoothListener.onSearchCallback(bluetoothInfo, rssi);
            }
        }
    }

    //搜索结束
    @Override
    public void onSearchFinishCallback() {
        // Discovery has ended on its own, so the pending 10-second timeout is removed.
        if(handler != null){
            handler.removeMessages(1);
        }
        if(bluetoothListener != null){
            bluetoothListener.onSearchFinish();
        }
    }

    //设备断开连接的回调
    @Override
    public void onDisConnectDevice(String address) {
        // Disconnect broadcasts are passed by address only to the SmO2 manager; the heart-rate
        // manager is not told here.
        SmO2BlueToothManager.instance().OndeviceDisConnected(address);
    }

    //蓝牙状态发生改变的回调
    @Override
    public void onBlueToothStateChanged(boolean state) {
        if(bluetoothListener != null) {
            bluetoothListener.onBlueToothStateChanged(state);
        }
    }
}
