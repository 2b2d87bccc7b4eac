/*
 * Routes scanning, connecting and device commands from the app through one shared instance onto
 * the inherited Bluetooth helper, and relays the helper's scan and adapter-state events to a
 * single registered listener. A search first checks location permission, then switches Bluetooth
 * on, registers the broadcast receiver and starts scanning. Each device found is tagged with a
 * type code from its name prefix before the listener sees it. Most public methods are one-line
 * delegations to inherited methods, so their behaviour lives in the helper. The listener must be
 * set before searchBlueTooth, since both of that method's failure paths call it without a null
 * check.
 */
package com.quatabex.control;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.quatabex.bluetooth.BlueToothDevInfo;
import com.quatabex.listeners.BlueToothResultListener;
import com.quatabex.listeners.HrBlueToothResultCallBack;
import com.quatabex.listeners.Smo2BlueToothResultCallBack;

public class IGetWellBle extends BlueToothManagerHelper {

    /**
     * Lazily created shared instance; the constructor is private, so instance() is the only way to
     * obtain one.
     */
    private static IGetWellBle iGetWellBle = null;

    /**
     * Single receiver of scan, scan-finished and adapter-state events; setting it replaces the
     * previous one, and while it is null the event overrides below do nothing.
     */
    private BlueToothResultListener listener = null;

    public void setBlueToothResultListener(BlueToothResultListener listener) {
        this.listener = listener;
    }

    private IGetWellBle() {
    }

    public static IGetWellBle instance() {
        // The null test is repeated inside the class lock so that two threads that both pass the
        // first test still create only one instance.
        if (iGetWellBle == null)
            synchronized (IGetWellBle.class) {
                if (iGetWellBle == null) {
                    iGetWellBle = new IGetWellBle();
                }
            }
        return iGetWellBle;
    }


    /**
     * Records the signal strength and assigns a type code by name prefix before passing the device
     * on: "GW_H" gives 1, "GW_T", "GW_K" or "GW_M" give 0, and the four prefixes in the last
     * branch give 2. So a name "GW_H12" is reported with type 1, while a name such as "ABC1"
     * matches no branch and is never reported.
     */
    @Override
    public void onSearchCallback(BlueToothDevInfo device, short rssi) {
        if (device.name.startsWith("GW_T") || device.name.startsWith("GW_K") || device.name.startsWith("GW_M")) {
            device.type = 0;
            device.rssi = rssi;
            if (null != listener) {
                listener.onSearchBlueToothBack(device);
            }

        } else if (device.name.startsWith("GW_H")) {
            device.type = 1;
            device.rssi = rssi;
            if (null != listener) {
                listener.onSearchBlueToothBack(device);
            }

        }
        else if(device.name.startsWith("RHYTHM") || device.name.startsWith("Polar") || device.name.startsWith("Geonaute") || device.name.startsWith("ECGRec")) {
            device.type = 2;
            device.rssi = rssi;
            if (null != listener) {
                listener.onSearchBlueToothBack(device);
            }
        }
    }

    @Override
    public void onSearchFinish() {
        if (null != listener) {
            listener.onSearchFinish();
        }
    }


    @Override
    public void onBlueToothStateChanged(boolean state) {
        if (null != listener) {
            listener.onBlueToothStateChanged(state);
        }
    }

    /**
     * 搜索蓝牙设备
     */
    public void searchBlueTooth(Context context) {
        // Location permission is checked before Bluetooth is touched; when it is denied, the
        // listener is asked to obtain it and the search does not start.
        int code = checkLocationPermission(context);
        if (code == PackageManager.PERMISSION_DENIED) {
            listener.onOpenLocationPermission();
            return;
        }
        // The broadcast receiver is registered and the search started only when openBlueTooth
        // reports success; otherwise the listener is asked to get Bluetooth switched on.
        if (openBlueTooth(context)) {
            registerBlueToothBroadCast(context);
            startSearch();
        } else {
            listener.onOpenBlueTooth();
        }
    }

    /**
     * 停止蓝牙搜索
     */
    public void stopSearchBluetooth() {
        stopSearch();
    }

    /**
     * 连接蓝牙
     */
    public void connectBlueTooth(BlueToothDevInfo iGetWellBluetoothDevInfo, Context context, HrBlueToothResultCallBack hrBlueToothResultCallBack, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack) {
        startConnect(iGetWellBluetoothDevInfo, context, hrBlueToothResultCallBack, smo2BlueToothResultCallBack);
    }

    /**
     * 获取当前连接设备电量
     */
    public int getCurDeviceElc(BlueToothDevInfo info) {
        return getCurDeviceElcs(info);
    }


    /**
     * 更新蓝牙信息回调
     *
     * @param address
     * @param shoes
     * @param  hrBlueToothResultCallBack
     */
    public void updateConnectBlueToothCallBack(String address, String shoes, HrBlueToothResultCallBack hrBlueToothResultCallBack, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack) {
        updateConnectBlueToothCallBacks(address, shoes, hrBlueToothResultCallBack, smo2BlueToothResultCallBack);
    }

    /**
     * 修改已经连接的订阅为完成状态
     * @param address
     */
    public void setOperationDones(String address) {
        setOperationDone(address);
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
    public boolean initOperation(String address, int year, int month, int day) {
        return initOperations(address, year, month, day);
    }


    /**
     * 连接完成后，同步给蓝牙的整型数据指令
     */
    public void initDataIntegerCmd(String address) {
        initDataIntegerCmds(address);
    }


    /**
     * 销毁蓝牙
     */
    public void destroyBlueTooth() {
        bluetoothDestroy();
    }


    /**
     * 断开蓝牙
     */
    public void breakBlueTooth(BlueToothDevInfo iGetWellBluetoothDevInfo) {
        breakConnect(iGetWellBluetoothDevInfo);
    }


    /**
     * 切换smo2蓝牙数据输出
     */
    public void changeSmo2DeviceState(String address, boolean isSportPage) {
        // Passes kind 0 for the SmO2 output switch; changeHrDeviceState below passes 1 to the same
        // inherited method.
        changeBlueToothState(0, address, isSportPage);
    }


    /**
     * 切换hr蓝牙数据输出
     *
     * @param isSportPage
     */
    public void changeHrDeviceState(String address, boolean isSportPage) {
        changeBlueToothState(1, address, isSportPage);
    }

    /**
     * 修改sportPage状态
     *
     * @param type
     * @param address
     * @param isSportPage
     */
    public void updateSportPage(int type, String address, boolean isSportPage) {
        updateSportPages(type, address, isSportPage);
    }

    /**
     * 重置任务自动停止倒计时
     */

    public void initStopConnectTimes(String address) {
        initStopConnectTime(address);
    }

    /**
     * 开始固件升级
     * @param address
     * @param type
     * @param path
     * @param length
     */
    public void startFirmwareUpgrades(String address,int type,String path,int length) {
        startFirmwareUpgrade(address,type,path,length);
    }

    /**
     * 计算VO2
     *
     * @param age
     * @param hr
     * @param restHr
     */
    public double getVo2s(String address,int sex,double age,double height,double weight,int hr,int start,double threshold,double restHr){
        return getVo2(address,sex,age,height,weight,hr,start,threshold,restHr);
    }
    ////////////////////////////////////////////////////////
    ////蓝牙功能检测方法
    ///////////////////////////////////////////////////////

    /**
     * 是否具有定位权限
     *
     * @return true已经开启定位， false未开启定位
     */
    public static boolean isLocationOpen(Context context) {
        // Either coarse or fine location counts, so the result is true when at least one of the
        // two permissions is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断定位权限是否关闭
     *
     * @return result
     */
    private int checkLocationPermission(Context context) {
        // Runtime permissions begin at API level 23; on earlier versions permissions are granted
        // at install, so PERMISSION_GRANTED is returned without checking.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断定位权限
            if (!isLocationOpen(context)) {
                return PackageManager.PERMISSION_DENIED;
            } else {
                return PackageManager.PERMISSION_GRANTED;
            }
        }
        return PackageManager.PERMISSION_GRANTED;

    }
}
