/*
 * Extends BlueToothViewModel to track discovered and connected devices, auto-connect to paired
 * devices, and pass each device callback on to a single BlueToothControlistener. Scan results
 * enter searchDeviceList through searchBlueToothCallBack. startConnectDevice moves a bean into
 * connectDevices and first disconnects any earlier device of the same type. The connect and stop
 * callbacks then rewrite the bean's isConnect: 0 when idle, 1 while connecting or after a
 * disconnect, 2 when connected, 3 after a stop. The flags isConnectPage, isSportPage,
 * isBackAutoConnect and isWatchConnect decide when auto-connect, rescans and type-0 connections
 * happen.
 */
package tech.quatabex.blackhawk.service.model;

import android.content.Context;

import com.quatabex.bluetooth.BlueToothDevInfo;
import com.quatabex.control.BlueToothViewModel;
import com.jd.getwell.utils.LogUtils;
import com.jd.hd_deal.ConstantsForDataDeal;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.service.listener.BlueToothControlistener;

public class BlueToothModel extends BlueToothViewModel {
    /**
     * Devices seen in the current scan, plus connected devices carried over by reSearchBlueTooth;
     * lookups here compare addresses exactly.
     */
    private List<GetwellDeviceBean> searchDeviceList = new ArrayList<>();
    /**
     * Scratch copy of blueToothBeans, refilled on each autoConnect call before the paired
     * addresses are matched.
     */
    private List<BlueToothPairBean> blueToothBeansBat = new ArrayList<>();
    /**
     * Paired devices from App.dataManager. This stays null until autoConnect or
     * autoSearchAndConnect loads it. Its size is compared with connectDevices to decide whether a
     * rescan is needed.
     */
    private List<BlueToothPairBean> blueToothBeans;
    /**
     * 是否在连接页面
     */
    private boolean isConnectPage = false;
    /**
     * 是否在运动页面
     */
    private boolean isSportPage = false;
    private Context mContext;
    /**
     * 连接设备
     */
    protected ArrayList<GetwellDeviceBean> connectDevices = new ArrayList<>();
    private BlueToothControlistener listener;
    /**
     * 已配对设备
     */
    private List<BlueToothPairBean> blueToothPairBeans;
    /**
     * 是否第一次搜索
     */
    private boolean isFirstSearch = true;
    /**
     * 手表是否需要连接
     */
    private boolean isWatchConnect = false;
    /**
     * 是否允许自动连接
     */
    private boolean isBackAutoConnect = false;

    /**
     * 回调
     *
     * @param listener
     */
    public void setBlueToothControlListener(BlueToothControlistener listener) {
        this.listener = listener;
    }

    /**
     * The stored context is reused for every connectBlueTooth call and for rescans started from
     * callbacks.
     */
    public BlueToothModel(Context context) {
        this.mContext = context;
    }

    /**
     * 重新搜索
     *
     * @param context
     */
    public void reSearchBlueTooth(Context context) {
        // Connected devices are re-added after the clear, so they stay listed and later results
        // for them update the existing bean instead of creating a duplicate.
        searchDeviceList.clear();
        if (connectDevices != null) {
            searchDeviceList.addAll(connectDevices);
        }
        searchBlueTooth(context);
    }

    @Override
    protected void searchBlueToothCallBack(BlueToothDevInfo info) {
        if (null == info) {
            return;
        }
        // The used pair list is read from the database only on the first scan result; later
        // changes reach this model only through updatePairDevices or a successful type-2
        // connection.
        if (isFirstSearch) {
            isFirstSearch = !isFirstSearch;
            blueToothPairBeans = DBUtil.instance().getDataInfoService().getDataInfoControl().getUsedBlueToothPairDevice();
        }

        // Runs before the lookup so a new bean is created with the corrected type.
        updateDeviceInfo(info);
        // An unseen address gets a new bean with isConnect 0. A known address only has its rssi
        // refreshed. An address found only in connectDevices, or differing only in letter case,
        // makes getwellDeviceBean return null, so nothing is reported for it.
        if (!isContain(info.address)) {
            GetwellDeviceBean getwellDeviceBean = new GetwellDeviceBean();
            getwellDeviceBean.name = info.name;
            getwellDeviceBean.address = info.address;
            getwellDeviceBean.rssi = info.rssi;
            getwellDeviceBean.type = info.type;
            getwellDeviceBean.isConnect = 0; // 是否已连接
            searchDeviceList.add(getwellDeviceBean);
            if (listener != null) {
                listener.onSearchDevice(getwellDeviceBean);
            }
        } else {
            GetwellDeviceBean getwellDeviceBean = getwellDeviceBean(info.address);
            if (getwellDeviceBean != null) {
                getwellDeviceBean.rssi = info.rssi;
                if (listener != null) {
                    listener.onSearchDevice(getwellDeviceBean);
                }
            }
        }

        // Runs after every result, so a paired device starts connecting as soon as it is seen.
        autoConnect();
    }

    /**
     * Turns a type-2 result into type 1 when its address matches a used pair record, ignoring
     * case; a type-2 result for "AA:BB" with a stored "aa:bb" leaves as type 1.
     */
    private void updateDeviceInfo(BlueToothDevInfo info) {
        if (blueToothPairBeans == null || blueToothPairBeans.size() == 0) {return;}
        for (BlueToothPairBean blueToothPairBean : blueToothPairBeans) {
            if (info.type == 2 && info.address.equalsIgnoreCase(blueToothPairBean.address)) {
                info.type = 1;
                break;
            }
        }
    }

    /**
     * 开始连接
     *
     * @param getwellDeviceBean
     */
    public void startConnectDevice(GetwellDeviceBean getwellDeviceBean, boolean isAuto) {
        // Type-0 devices are refused while a watch connection is requested (see
        // onWatchNeedConnect).
        if (getwellDeviceBean.type == 0 && isWatchConnect) {
            return;
        }
        LogUtils.d(" start connect name: = " + getwellDeviceBean.name + "  address = " + getwellDeviceBean.address);
        // A connected bean is disconnected and dropped on a manual call but left alone on an auto
        // call. A connecting bean (1) is ignored. Only states 0 and 3 reach the connect path.
        if (getwellDeviceBean.isConnect == 2) {
            if (isAuto) {return;}
            // 断开该设备
            BlueToothDevInfo info = new BlueToothDevInfo();
            info.type = getwellDeviceBean.type;
            info.address = getwellDeviceBean.address;
            breakBlueTooth(info);
            getwellDeviceBean.isConnect = 0;
            if (connectDevices.contains(getwellDeviceBean)) {
                connectDevices.remove(getwellDeviceBean);
            }
            onUpDateDeviceState(getwellDeviceBean);
            return;
        } else if (getwellDeviceBean.isConnect == 1) {return;} else {
            getwellDeviceBean.isConnect = 1;
        }
        // Must come before connectBlueTooth so the old device of the same type is disconnected
        // first and connectDevices holds at most one device per type.
        resetConnectedDevices(getwellDeviceBean);
        // 开始连接
        BlueToothDevInfo info = new BlueToothDevInfo();
        info.rssi = (short) getwellDeviceBean.rssi;
        info.type = getwellDeviceBean.type;
        info.name = getwellDeviceBean.name;
        info.address = getwellDeviceBean.address;
        connectBlueTooth(info, mContext);
        updateSportPage(getwellDeviceBean.type, getwellDeviceBean.address, isSportPage);
        onUpDateDeviceState(getwellDeviceBean);
        // Type-0 devices also need initOptions. When it fails, initOptions has already sent
        // onReBootDevice, the state is reset to 0, and the call repeats the whole connect path.
        if (getwellDeviceBean.type == 0) {
            if (!initOptions(getwellDeviceBean.address, ConstantsForDataDeal.TEMPERATURE_TYPE_NOT_515, ConstantsForDataDeal.SMO2_DEAL_TYPE_NOT_RUN, ConstantsForDataDeal.REGION_DEAL_TYPE_NOT_RESISTANCE)) {
                getwellDeviceBean.isConnect = 0;
                startConnectDevice(getwellDeviceBean, isAuto);
            }
        }
    }

    /**
     * Disconnects, zeroes and reports every connected device that has currentDevice's type,
     * removes them after the loop so the list is not changed while being iterated, then appends
     * currentDevice. Example: [A type 1, B type 0] plus C type 1 gives [B, C] with A broken. If
     * currentDevice is already in the list, it is broken, set to 0 and re-added as well.
     */
    private void resetConnectedDevices(GetwellDeviceBean currentDevice) {
        if (connectDevices.size() == 0) {
            connectDevices.add(currentDevice);
        } else {
            ArrayList<GetwellDeviceBean> oldDevices = new ArrayList<>();
            for (GetwellDeviceBean deviceBean : connectDevices) {
                if (currentDevice.type == deviceBean.type) {
                    deviceBean.isConnect = 0;
                    oldDevices.add(deviceBean);

                    BlueToothDevInfo info = new BlueToothDevInfo();
                    info.type = deviceBean.type;
                    info.address = deviceBean.address;
                    breakBlueTooth(info);

                    onUpDateDeviceState(deviceBean);
                }
            }

            connectDevices.removeAll(oldDevices);

            connectDevices.add(currentDevice);
        }
    }

    /**
     * 判断有没有该设备
     *
     * @param address
     * @return
     */
    private boolean isContain(String address) {
        // Exact match against scan results, case-insensitive match against connected devices.
        for (GetwellDeviceBean deviceBean : searchDeviceList) {
            if (deviceBean.address.equals(address)) {
                return true;
            }
        }
        for (GetwellDeviceBean deviceBean : connectDevices) {
            if (deviceBean.address.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first scan result whose address matches exactly, or null; connectDevices is not
     * searched.
     */
    private GetwellDeviceBean getwellDeviceBean(String address) {
        GetwellDeviceBean getwellDeviceBean = null;
        if (searchDeviceList.size() == 0) {
            return getwellDeviceBean;
        }
        for (GetwellDeviceBean deviceBean : searchDeviceList) {
            if (deviceBean.address.equals(address)) {
                return deviceBean;
            }
        }
        return getwellDeviceBean;
    }

    /**
     * 获取连接的设备
     *
     * @return
     */
    public ArrayList<GetwellDeviceBean> getwellDeviceBeans() {
        // Returns the live list itself, so callers' changes alter the model's connection state.
        return connectDevices;
    }

    /**
     * On entering the connect page, initStopConnectTimes is run for every connected type-0 device.
     */
    public void setConnectPage(boolean connectPage) {
        isConnectPage = connectPage;
        if (!isConnectPage || connectDevices.size() <= 0) {return;}
        for (GetwellDeviceBean deviceBean : connectDevices) {
            if (deviceBean.type == 0) {
                initStopConnectTimes(deviceBean.address);
            }
        }
    }

    /**
     * Entering the sport page stops scanning and leaving it starts autoSearchAndConnect. Each
     * connected device is then told the new state: type 0 through changeSmo2DeviceState (plus
     * initStopConnectTimes on entry), types 1 and 2 through changeHrDeviceState.
     */
    public void setSportPage(boolean sportPage) {
        isSportPage = sportPage;
        if (isSportPage) {
            stopSearchBlueTooth();
        } else {
            autoSearchAndConnect();
        }
        if (connectDevices.size() <= 0) {return;}
        for (GetwellDeviceBean deviceBean : connectDevices) {
            if (deviceBean.type == 0) {
                changeSmo2DeviceState(deviceBean.address, sportPage);
                if (sportPage) {
                    initStopConnectTimes(deviceBean.address);
                }
            } else if (deviceBean.type == 1 || deviceBean.type == 2) {
                changeHrDeviceState(deviceBean.address, sportPage);
            }
        }
    }

    private void onUpDateDeviceState(GetwellDeviceBean getwellDeviceBean) {
        if (listener != null) {
            listener.onUpDateDeviceState(getwellDeviceBean);
        }
    }

    private void deviceConnectStateChange(int type, String address, boolean isConnect) {
        if (null != listener) {
            listener.onDeviceConnectStateChange(type, address, isConnect);
        }
    }

    /**
     * 初始化设备参数，失败时通知重启设备
     *
     * @param address
     * @return
     */
    public boolean initOptions(String address, int t, int type, int r) {
        // Wraps initOption. A false result is logged and, if a listener is set, reported as a
        // reboot request; the result is returned either way.
        boolean isOk = initOption(address, t, type, r);
        if (false == isOk && listener != null) {
            LogUtils.e("last connect error -- address:" + address);
            listener.onReBootDevice(address);
        }
        return isOk;
    }

    /**
     * @param address
     */
    public void initDataIntegerCmds(String address) {
        initDataIntegerCmd(address);
    }

    @Override
    protected void searchFinish() {
        // An empty scan restarts the scan at once without running autoConnect.
        if (searchDeviceList == null || searchDeviceList.size() == 0) {
            searchBlueTooth(mContext);
            return;
        }
        autoConnect();
        // Off both pages, when the connected count differs from the paired count, unconnected
        // results are dropped, the listener is told to clear its list, and the scan repeats.
        // Example: 2 paired and 1 connected keeps only that one device and rescans. Equal counts
        // or no paired devices end here without a callback.
        if (!isConnectPage && !isSportPage) {
            // 查看之前绑定的设备或者已连接的设备与当前搜索的不一致时需要清空搜索结果，重新搜索
            if (blueToothBeans == null || blueToothBeans.size() <= 0) {return;}
            if (connectDevices != null && connectDevices.size() == blueToothBeans.size()) {return;}

            if (connectDevices == null || connectDevices.size() == 0) {
                searchDeviceList.clear();
            } else {
                ArrayList<GetwellDeviceBean> list = new ArrayList<>();
                for (GetwellDeviceBean deviceBean : searchDeviceList) {
                    if (!connectDevices.contains(deviceBean)) {
                        list.add(deviceBean);
                    }
                }
                searchDeviceList.removeAll(list);
            }
            if (listener != null) {
                listener.onClearSearchDevices();
            }
            searchBlueTooth(mContext);
        } else {
            // This branch calls the listener without a null check, so a listener must be
            // registered before a scan finishes on either page.
            listener.onSearchFinish();
        }
    }

    /**
     * 自动连接
     */
    public void autoConnect() {
        // Runs only on the connect or sport page, or when back auto-connect is enabled. The paired
        // list is loaded from App.dataManager when empty.
        if (!isConnectPage && !isSportPage && !isBackAutoConnect) {return;}
        if (blueToothBeans == null || blueToothBeans.size() == 0) {
            blueToothBeans = App.dataManager.getBlueToothPairBeans();
        }
        if (blueToothBeansBat == null) {
            blueToothBeansBat = new ArrayList<>();
        }
        blueToothBeansBat.clear();
        blueToothBeansBat.addAll(blueToothBeans);
        if (blueToothBeansBat.size() <= 0) {
            return;
        }
        // Matches scan results against paired addresses exactly and starts each match as an auto
        // connection, which skips beans already connecting or connected. Type-0 matches are
        // skipped while a watch connection is requested.
        for (GetwellDeviceBean getwellDeviceBean : searchDeviceList) {
            for (BlueToothPairBean pairDeviceBean : blueToothBeansBat) {
                if (getwellDeviceBean.address.equals(pairDeviceBean.address)) {
                    if (getwellDeviceBean.type == 0) {
                        if (!isWatchConnect) {
                            startConnectDevice(getwellDeviceBean, true);
                        }
                    } else {
                        startConnectDevice(getwellDeviceBean, true);
                    }
                }
            }
        }
    }

    @Override
    protected void onDeviceConnectStateChange(int beanType, String address, boolean isConnect) {
        // Events for addresses missing from searchDeviceList are dropped.
        GetwellDeviceBean getwellDeviceBean = getwellDeviceBean(address);
        if (getwellDeviceBean == null) {return;}
        if (isConnect) {
            getwellDeviceBean.isConnect = 2;
            // 如果全部连接后停止搜索
            int connectedSize = 0;
            // Scanning stops only when connectDevices holds exactly two beans and both are
            // connected.
            if (connectDevices.size() == 2) {
                for (GetwellDeviceBean bean : connectDevices) {
                    if (bean.isConnect == 2) {
                        connectedSize++;
                    }
                }
                if (connectedSize == 2) {
                    stopSearchBlueTooth();
                }
            }
            // On connection, a type-2 device becomes type 1 and an in-memory pair record is added,
            // so updateDeviceInfo converts later scan results for this address. The listener still
            // receives the original beanType.
            if (getwellDeviceBean.type == 2) {
                getwellDeviceBean.type = 1;
                BlueToothPairBean bean = new BlueToothPairBean();
                bean.version = 0;
                bean.type = getwellDeviceBean.type;
                bean.address = getwellDeviceBean.address;
                bean.name = getwellDeviceBean.name;
                bean.time = System.currentTimeMillis();
                blueToothPairBeans.add(bean);
            }
        } else {
            // A disconnect sets state 1, not 0, so the bean stays in connectDevices and
            // autoConnect will not retry it.
            getwellDeviceBean.isConnect = 1;
        }
        onUpDateDeviceState(getwellDeviceBean);
        deviceConnectStateChange(beanType, address, isConnect);
    }

    @Override
    protected void onDeviceStopConnect(int beanType, String address) {
        GetwellDeviceBean getwellDeviceBean = getwellDeviceBean(address);
        if (getwellDeviceBean == null) {return;}
        // Marks the bean stopped and removes it from the connected list. Off both pages it is
        // reconnected at once; state 3 passes startConnectDevice's checks.
        getwellDeviceBean.isConnect = 3;
        if (connectDevices.contains(getwellDeviceBean)) {
            connectDevices.remove(getwellDeviceBean);
        }

        if (!isConnectPage && !isSportPage) {
            startConnectDevice(getwellDeviceBean, true);
        }
        onUpDateDeviceState(getwellDeviceBean);
        deviceStopConnect(beanType, address);
    }

    private void deviceStopConnect(int beanType, String address) {
        if (null != listener) {
            listener.onDeviceStopConnect(beanType, address);
        }
    }

    @Override
    protected void blueToothStateChanged(boolean isOpen) {
        // When Bluetooth turns off, everything is torn down and both lists are emptied. When it
        // turns on, connectBlueTooth is called for each remembered device, skipping type 0 while a
        // watch connection is requested, without changing any isConnect value.
        if (!isOpen) {
            destroyBlueTooth();
            connectDevices.clear();
            searchDeviceList.clear();
            if (listener != null) {
                listener.onClearSearchDevices();
            }
        } else {
            if (connectDevices == null || connectDevices.size() == 0) {
                return;
            }
            for (GetwellDeviceBean deviceBean : connectDevices) {
                BlueToothDevInfo info = new BlueToothDevInfo();
                info.rssi = (short) deviceBean.rssi;
                info.type = deviceBean.type;
                info.name = deviceBean.name;
                info.address = deviceBean.address;
                if (deviceBean.type == 0) {
                    if (!isWatchConnect) {
                        connectBlueTooth(info, mContext);
                    }
                } else {
                    connectBlueTooth(info, mContext);
                }
            }
        }

    }

    /**
     * This and the following overrides pass the base class callbacks to the listener unchanged,
     * and drop them when no listener is set.
     */
    @Override
    protected void hrData(String address, int channel, int hr) {
        if (listener != null) {
            listener.hrData(address, channel, hr);
        }
    }

    @Override
    protected void hrElc(String address, int channel) {
        if (null != listener) {
            listener.hrElc(address, channel);
        }
    }

    @Override
    protected void operationDone() {
        if (null != listener) {
            listener.operationDone();
        }
    }

    /**
     * The arguments map by position to the listener's bufferImpedance, computeState, ffid, index
     * and ba parameters.
     */
    @Override
    protected void getSmo2(String address, int channel, double sq, int rst, int vt, int k, double ttt) {
        if (null != listener) {
            listener.getSmo2(address, channel, sq, rst, vt, k, ttt);
        }
    }

    @Override
    protected void getSmo2Elc(String address, int channel) {
        if (null != listener) {
            listener.getSmo2Elc(address, channel);
        }
    }

    @Override
    protected void getOriginalData(String address, int channel, double realDataB, int[] changeData, int b, int z) {
        if (null != listener) {
            listener.getOriginalData(address, channel, realDataB, changeData, b, z);
        }
    }

    @Override
    protected void deviceAbnormal(String address) {
        if (null != listener) {
            listener.deviceAbnormal(address);
        }
    }

    @Override
    protected void deviceRecovery(String address) {
        if (null != listener) {
            listener.deviceRecovery(address);
        }
    }

    @Override
    protected void getSmo2FromHd(long deviceTime, double sq, int hr, double rst, String address) {
        if (null != listener) {
            listener.getSmo2FromHd(deviceTime, sq, hr, rst, address);
        }
    }

    @Override
    protected void versionBack(String address, int version) {
        // Version reports are ignored while nothing is connected. The version is stored only on a
        // connected type-0 bean with that address (case-insensitive), but the listener is told
        // about any address.
        if (connectDevices == null || connectDevices.size() == 0) {return;}
        updateDeviceVersion(address, version);
        if (listener != null) {
            listener.onGetDeviceVersion(address, version);
        }
    }

    @Override
    protected void versionUpDateBack(int version, double progress, String address) {
        if (listener != null) {
            listener.onVersionUpDateBack(version, progress, address);
        }
    }

    private void updateDeviceVersion(String address, int version) {
        if (connectDevices == null || connectDevices.size() == 0) {return;}
        for (GetwellDeviceBean deviceBean : connectDevices) {
            if (deviceBean.type == 0 && deviceBean.address.equalsIgnoreCase(address)) {
                deviceBean.version = version;
            }
        }
    }

    public void setOperationDone(String address) {
        setOperationDones(address);
    }

    /**
     * Stops scanning before disconnecting and removes the bean from connectDevices, but leaves its
     * isConnect value unchanged.
     */
    public void breakBlueToothDevice(GetwellDeviceBean getwellDeviceBean) {
        stopSearchBlueTooth();
        BlueToothDevInfo info = new BlueToothDevInfo();
        info.type = getwellDeviceBean.type;
        info.address = getwellDeviceBean.address;
        breakBlueTooth(info);

        if (connectDevices.contains(getwellDeviceBean)) {
            connectDevices.remove(getwellDeviceBean);
        }
        onUpDateDeviceState(getwellDeviceBean);
    }

    public void autoSearchAndConnect() {
        // Reloads the paired list and rescans only when the number of connected devices differs
        // from the number of paired ones.
        blueToothBeans = App.dataManager.getBlueToothPairBeans();
        if (blueToothBeans == null || blueToothBeans.size() <= 0) {return;}
        if (connectDevices != null && connectDevices.size() == blueToothBeans.size()) {
            return;
        }
        reSearchBlueTooth(mContext);
    }

    public void updatePairDevices() {
        // Refreshes the used pair records that updateDeviceInfo checks.
        blueToothPairBeans = DBUtil.instance().getDataInfoService().getDataInfoControl().getUsedBlueToothPairDevice();
    }

    public void startFirmwareUpgrade(String address, int type, String fileName, int mode) {
        startFirmwareUpgrades(address, type, fileName, mode);
    }

    public double getVo2(String address, int looh, double Smo2, double Stc, double thb, int thbI, int sex, double HR, double heartRate) {
        return getVo2s(address, looh, Smo2, Stc, thb, thbI, sex, HR, heartRate);
    }

    public void stopSearchDevice() {
        stopSearchBlueTooth();
    }

    @Override
    public void onReBootDevice(String address) {
        if (null != listener) {
            listener.onReBootDevice(address);
        }
    }

    @Override
    public void onOpenBlueTooth() {
        // The base class handling runs first, then the listener is told.
        super.onOpenBlueTooth();
        if (listener != null) {
            listener.onOpenBlueTooth();
        }
    }

    @Override
    public void onOpenLocationPermission() {
        super.onOpenLocationPermission();
        if (listener != null) {
            listener.onOpenLocationPermission();
        }
    }

    /**
     * Takes effect once until onWatchNotNeedConnect clears the flag. It disconnects the first
     * connected type-0 device, sets it to 0 and removes it. From then on, startConnectDevice,
     * autoConnect and blueToothStateChanged skip type-0 devices.
     */
    public void onWatchNeedConnect() {
        LogUtils.e("  isWatchConnect = " + isWatchConnect);
        if (isWatchConnect) {return;}
        isWatchConnect = true;
        GetwellDeviceBean watchBean = null;
        if (connectDevices != null && connectDevices.size() > 0) {
            for (GetwellDeviceBean bean : connectDevices) {
                if (bean.type == 0) {
                    watchBean = bean;
                    break;
                }
            }
        }
        if (watchBean != null) {
            BlueToothDevInfo info = new BlueToothDevInfo();
            info.type = watchBean.type;
            info.address = watchBean.address;
            breakBlueTooth(info);
            watchBean.isConnect = 0;
            if (connectDevices.contains(watchBean)) {
                connectDevices.remove(watchBean);
            }
            onUpDateDeviceState(watchBean);
        }
    }

    public void onWatchNotNeedConnect() {
        if (!isWatchConnect) {return;}
        isWatchConnect = false;
        // Clearing the flag is followed by a fresh scan, so a type-0 device can be found and
        // auto-connected again.
        reSearchBlueTooth(mContext);
    }

    public void setBackAutoConnect(boolean backAutoConnect) {
        // Lets autoConnect run when the app is on neither the connect page nor the sport page.
        isBackAutoConnect = backAutoConnect;
    }
}
