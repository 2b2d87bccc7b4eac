/*
 * Process-wide singleton that binds BlueToothService, forwards UI requests to it and passes its
 * callbacks on to registered listeners. The page flags and the background auto-connect setting are
 * cached in fields, so they can be set before binding. When the connection arrives,
 * onServiceConnected registers this object as the model's listener, replays those cached values
 * and starts the first search. Each forwarding method checks for a null service, so calls made
 * before the connection arrives or after it drops are ignored or return a default. Service events
 * reach each BlueToothServiceListener in the queue, in the order the listeners were added.
 */
package tech.quatabex.blackhawk.service.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quatabex.bluetooth.BlueToothDevInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.service.BlueToothService;
import tech.quatabex.blackhawk.service.listener.BlueToothControlistener;
import tech.quatabex.blackhawk.service.listener.BlueToothServiceListener;

/**
 *   蓝牙控制接口
 *   应当在这个类里初始化蓝牙服务并绑定，绑定完成之后通过接口调用提供的功能
 *   需要监听这个类来接收结果。
 */

public class BlueToothServiceControl implements BlueToothControlistener {

    /**
     * Created on the first instance() call; the class lock is taken only while this field is still
     * null.
     */
    private static BlueToothServiceControl control;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected; every
     * forwarding method tests it first.
     */
    private  BlueToothService blueToothService;

    /**
     * A concurrent queue lets listeners be added or removed while a callback loop is iterating,
     * without ConcurrentModificationException. It accepts duplicates, so a listener added twice is
     * called twice per event. It rejects null.
     */
    private ConcurrentLinkedQueue<BlueToothServiceListener> listeners = new ConcurrentLinkedQueue<>();

    private BlueToothServiceControl() {
    }

    public static BlueToothServiceControl instance() {
        if (control == null) {
            synchronized (BlueToothServiceControl.class) {
                if (control == null) {
                    control = new BlueToothServiceControl();
                }
            }
        }
        return control;
    }

    /**
     * Holds the result of bindService. Once it is true, startBlueToothService does nothing, and it
     * is not reset when the service disconnects.
     */
    private boolean isBood;
    private boolean isConnectPage;
    private boolean isSportPage;
    /**
     * Makes startSearchBlueTooth start a search only once for the lifetime of this singleton.
     */
    private boolean isFirst = true;

    public void setConnectPage(boolean b) {
        // Stored even while the service is unbound, so onServiceConnected can pass on the latest
        // value.
        isConnectPage = b;
        if (blueToothService != null) {
            blueToothService.setConnectPage(b);
        }
    }

    public void setSportPage(boolean b) {
        this.isSportPage = b;
        if (blueToothService != null) {
            blueToothService.setSportPage(b);
        }
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds because BlueToothService.onBind returns its MyBinder.
            blueToothService = ((BlueToothService.MyBinder) iBinder).getService();
            // The listener is registered before the search starts, so results the search produces
            // right away are delivered to this object. After that the cached page flags are
            // replayed, the first search starts, and the background auto-connect setting is
            // applied last.
            setBlueToothControlListener();
            setConnectPage(isConnectPage);
            setSportPage(isSportPage);
            startSearchBlueTooth();
            setBackAutoConnect(isBackAutoConnect);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is cleared and isBood stays true. The binding itself is kept, and
            // Android calls onServiceConnected again if the service is restarted.
            blueToothService = null;
        }
    };

    public void setBlueToothControlListener() {
        if (blueToothService != null) {
            blueToothService.setBlueToothControlListener(this);
        }
    }

    // 启动绑定
    public void startBlueToothService(Context context) {
        if (!isBood) {
            // bindService returns false when the service cannot be bound; isBood then stays false
            // and a later call tries again. BIND_AUTO_CREATE creates the service if it is not
            // running.
            isBood = context.bindService(new Intent(context, BlueToothService.class), serviceConnection, context.BIND_AUTO_CREATE);
        }
    }

    public void startSearchBlueTooth() {
        // Example: if this is called before the connection arrives, isBood is true but the service
        // is null, so isFirst stays true and the search waits for onServiceConnected. After that
        // first search, later calls here do nothing, and reSearchBlueTooth must be used instead.
        if (isFirst && isBood) {
            if (blueToothService != null) {
                isFirst = false;
                blueToothService.startSearchBlueTooth();
            }
        }
    }

    public void reSearchBlueTooth() {
        if (blueToothService != null) {
            blueToothService.reSearchBlueTooth();
        }
    }

    public void autoConnect() {
        if (blueToothService != null) {
            blueToothService.autoConnect();
        }
    }

    public void startConnectDevice(GetwellDeviceBean getwellDeviceBean) {
        if(blueToothService != null) {
            blueToothService.startConnectDevice(getwellDeviceBean);
        }
    }

    public void addListeners(BlueToothServiceListener listener) {
        // Listeners stay registered until removeListener is called, which drops one matching
        // occurrence.
        listeners.add(listener);
    }

    public void removeListener(BlueToothServiceListener listener) {
        listeners.remove(listener);
    }


    public void initOptions(String mac, int deviceType, int age,int deviceWaim) {
        if (blueToothService != null) {
            blueToothService.initOptions(mac, deviceType, age,deviceWaim);
        }
    }

    public void initDataIntegerCmd(String mac) {
        if (blueToothService != null) {
            blueToothService.initDataIntegerCmd(mac);
        }
    }

    public void startReceiveSoData(boolean b) {
    }

    public void stopSearchDevice() {
        if (blueToothService != null) {
            blueToothService.stopSearchDevice();
        }
    }

    private void connectWatch() {
        if (isWatchNeedConnect) {
            onWatchNeedConnect();
        }
    }

    private boolean isWatchNeedConnect = false;

    public void onWatchNeedConnect() {
        // The flag is kept even while unbound, and connectWatch reads it to repeat the request.
        isWatchNeedConnect=true;
        if (blueToothService != null) {
            blueToothService.onWatchNeedConnect();
        }
    }

    public void onWatchNotNeedConnect() {
        isWatchNeedConnect=false;
        if (blueToothService != null) {
            blueToothService.onWatchNotNeedConnect();
        }
    }

    public List<GetwellDeviceBean> getwellDeviceBeans() {
        if (blueToothService != null) {
            return blueToothService.getwellDeviceBeans();
        }
        // When unbound, a new empty list is returned so callers can iterate without a null check.
        // When bound, the service's list is returned as is.
        return new ArrayList<GetwellDeviceBean>();
    }



    @Override
    public void onSearchDevice(GetwellDeviceBean getwellDeviceBean) {
        // Each callback below loops over the queue on whatever thread the model calls it from and
        // passes the arguments through unchanged. Some of them use a different listener method
        // name, such as hrData going to onHrData.
        for (BlueToothServiceListener listener : listeners) {
            listener.onSearchDevice(getwellDeviceBean);
        }
    }

    @Override
    public void onClearSearchDevices() {
        for (BlueToothServiceListener listener : listeners) {
            listener.onClearSearchDevices();
        }
    }

    @Override
    public void onSearchFinish() {
        for (BlueToothServiceListener listener : listeners) {
            listener.onSearchFinish();
        }
    }

    @Override
    public void onUpDateDeviceState(GetwellDeviceBean getwellDeviceBean) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onUpDateDeviceState(getwellDeviceBean);
        }
    }

    @Override
    public void onDeviceConnectStateChange(int result, String mac, boolean isRepairError) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onDeviceConnectStateChange(result, mac, isRepairError);
        }
    }

    @Override
    public void hrData(String mac, int heart, int rr) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onHrData(mac, heart, rr);
        }
    }

    @Override
    public void hrElc(String mac, int elc) {
        msgDeliveryHrElc(mac, elc);
    }

    private void msgDeliveryHrElc(String mac, int elc) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onHrElc(mac, elc);
        }
    }

    @Override
    public void operationDone() {
        for (BlueToothServiceListener listener : listeners) {
            listener.operationDone();
        }
    }

    @Override
    public void getSmo2(String mac, int s, double smo2, int total0, int total1, int total2, double intime) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onGetSmo2(mac, s, smo2, total0, total1, total2, intime);
        }
    }

    @Override
    public void getSmo2Elc(String mac, int elcInt) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onGetElc(mac,elcInt);
        }
    }

    @Override
    public void getOriginalData(String mac, int smo2, double intime, int[] iPs,int k0,int k1) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onGetOriginalData(mac,smo2,intime,iPs,k0,k1);
        }
    }

    @Override
    public void deviceAbnormal(String mac) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onDeviceAbnormal(mac);
        }
    }

    @Override
    public void deviceRecovery(String mac) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onDeviceRecovery(mac);
        }
    }

    @Override
    public void getSmo2FromHd(long nowMillis, double smoV, int heartValue, double oxValue, String nowDeviceMac) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onGetSmo2FromHd(nowMillis,smoV,heartValue,oxValue,nowDeviceMac);
        }
    }

    @Override
    public void onDeviceStopConnect(int errorCode, String curDeviceMac) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onDeviceStopConnect(errorCode,curDeviceMac);
        }
    }

    @Override
    public void onGetDeviceVersion(String mac, int version) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onGetDeviceVersion(mac,version);
        }
    }

    @Override
    public void onVersionUpDateBack(int result, double allProgressPercent, String curDeviceMac) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onVersionUpDateBack(result,allProgressPercent, curDeviceMac);
        }
    }

    @Override
    public void onReBootDevice(String mac) {
        for (BlueToothServiceListener listener : listeners) {
            listener.onReBootDevice(mac);
        }
    }


    public int  getCurDeviceElc(BlueToothDevInfo nowDevInfo) {
        if (blueToothService != null) {
            return blueToothService.getCurDeviceElc(nowDevInfo);
        }
        // Returns 0 when the service is not bound, which callers cannot tell apart from a result
        // of 0.
        return 0;
    }


    public void setOperationDone(String mac) {
        if (blueToothService != null) {
            blueToothService.setOperationDone(mac);
        }
    }

    public void breakBlueToothDevice(GetwellDeviceBean getwellDeviceBean) {
        if (blueToothService != null) {
            blueToothService.breakBlueToothDevice(getwellDeviceBean);
        }
    }

    public void updatePairDevices() {
        if (blueToothService != null) {
            blueToothService.updatePairDevices();
        }
    }

    public void startFirmwareUpgrade(String deviceType , int currentVersionLength,String binFilePath,int userSmallVersion) {
        if (blueToothService != null) {
            blueToothService.startFirmwareUpgrade(deviceType,currentVersionLength,binFilePath,userSmallVersion);
        }
    }


    public double getVo2(String speed, int userAge, double sportItem, double verticalRise, double deviceType, int gender, int gpsSupport,double a,double b) {
        if (blueToothService != null) {
            // Arguments go to BlueToothService.getVo2 by position only, and 0.0 is returned when
            // unbound.
            return blueToothService.getVo2(speed,userAge,sportItem,verticalRise,deviceType,gender,gpsSupport,a,b);
        }
        return 0.0;
    }

    @Override
    public void onOpenLocationPermission() {

        for (BlueToothServiceListener listener : listeners) {
            listener.onOpenLocationPermission();
        }
    }

    @Override
    public void onOpenBlueTooth() {

        for (BlueToothServiceListener listener : listeners) {
            listener.onOpenBlueTooth();
        }
    }

    private boolean isBackAutoConnect=false;
    public void setBackAutoConnect(boolean b) {
        // Cached so that onServiceConnected can apply it; there it is applied after the first
        // search starts.
        isBackAutoConnect=b;
        if (blueToothService != null) {
            blueToothService.setBackAutoConnect(b);
        }
    }

}
