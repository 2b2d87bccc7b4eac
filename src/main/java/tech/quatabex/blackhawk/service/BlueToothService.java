/*
 * Bound Android service that owns one BlueToothModel and exposes its operations to clients in the
 * same process. The model is built in onCreate with the application context. A client binds, casts
 * the returned IBinder to MyBinder and calls getService. Each public method then forwards straight
 * to the model, passing the application context where the model needs one. Apart from the model
 * and the binder, the service keeps no state of its own.
 */
package tech.quatabex.blackhawk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.quatabex.bluetooth.BlueToothDevInfo;

import java.util.ArrayList;

import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.service.listener.BlueToothControlistener;
import tech.quatabex.blackhawk.service.model.BlueToothModel;

public class BlueToothService extends Service{

    /**
     * One binder instance is handed to every client that binds, so all clients reach the same
     * service object and therefore the same model.
     */
    private MyBinder myBinder = new MyBinder();
    private BlueToothModel blueToothModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android calls onCreate before onBind, so the model already exists before any client can
        // get the binder and call the forwarding methods below.
        blueToothModel = new BlueToothModel(getApplicationContext());
    }

    /**
     * Local binder: getService returns the enclosing service object itself, which only works when
     * the client runs in the same process as the service.
     */
    public class MyBinder extends Binder {
        public BlueToothService getService() {
            return BlueToothService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    public void startSearchBlueTooth() {
        blueToothModel.searchBlueTooth(getApplicationContext());
    }

    public void reSearchBlueTooth() {
        blueToothModel.reSearchBlueTooth(getApplicationContext());
    }

    public void autoConnect() {
        blueToothModel.autoConnect();
    }

    public ArrayList<GetwellDeviceBean> getwellDeviceBeans() {
        return blueToothModel.getwellDeviceBeans();
    }

    public void setBlueToothControlListener(BlueToothControlistener blueToothControlListener) {
        blueToothModel.setBlueToothControlListener(blueToothControlListener);
    }

    public void setConnectPage(boolean b) {
        blueToothModel.setConnectPage(b);
    }

    public void setSportPage(boolean b) {
        blueToothModel.setSportPage(b);
    }

    public void startConnectDevice(GetwellDeviceBean getwellDeviceBean) {
        // This entry point always passes false as the second argument, so callers cannot choose
        // that value here.
        blueToothModel.startConnectDevice(getwellDeviceBean,false);
    }

    public void initOptions(String mac, int deviceType, int age, int deviceWaim) {
        blueToothModel.initOptions(mac, deviceType, age,deviceWaim);
    }

    public void initDataIntegerCmd(String mac) {
        blueToothModel.initDataIntegerCmds(mac);
    }

    public int getCurDeviceElc(BlueToothDevInfo nowDevInfo) {
        return blueToothModel.getCurDeviceElc(nowDevInfo);
    }

    public void setOperationDone(String mac) {
        blueToothModel.setOperationDones(mac);
    }

    public void breakBlueToothDevice(GetwellDeviceBean getwellDeviceBean) {
        blueToothModel.breakBlueToothDevice(getwellDeviceBean);
    }

    public void updatePairDevices() {
        blueToothModel.updatePairDevices();
    }

    public void startFirmwareUpgrade(String deviceType,int currentVersionLength, String binFilePath ,int userSmallVersion) {
        blueToothModel.startFirmwareUpgrade(deviceType,currentVersionLength,binFilePath,userSmallVersion);
    }

    public double getVo2(String mac, int sex, double a, double b, double c, int age, int curDeviceType, double y, double h) {
        return blueToothModel.getVo2(mac, sex, a, b, c, age,curDeviceType, y, h);
    }

    public void stopSearchDevice() {
        blueToothModel.stopSearchDevice();
    }

    public void onWatchNeedConnect() {
        blueToothModel.onWatchNeedConnect();
    }

    public void onWatchNotNeedConnect() {
        blueToothModel.onWatchNotNeedConnect();
    }

    public void setBackAutoConnect(boolean b) {
        blueToothModel.setBackAutoConnect(b);
    }
}
