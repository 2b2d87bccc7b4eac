/*
 * Abstract bridge between the IGetWellBle singleton and a UI layer. The constructor registers the
 * new instance as the singleton's result listener, and connectBlueTooth passes the same instance
 * as both the heart-rate and the SmO2 callback. Incoming callbacks are turned into the abstract
 * hooks at the bottom. Connection events are reduced to a type code, 0 for SmO2 and 1 for heart
 * rate, plus an address. Outgoing methods forward their arguments unchanged to IGetWellBle.
 */
package com.quatabex.control;

import android.content.Context;

import com.quatabex.bluetooth.BlueToothDevInfo;
import com.quatabex.listeners.BlueToothResultListener;
import com.quatabex.listeners.HrBlueToothResultCallBack;
import com.quatabex.listeners.Smo2BlueToothResultCallBack;
import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.utils.StringUtils;

/**
 * 蓝牙viewmodel，使用此蓝牙控制
 */

public abstract class BlueToothViewModel implements BlueToothResultListener,
        HrBlueToothResultCallBack,
        Smo2BlueToothResultCallBack {
    /**
     * Every view model shares the same IGetWellBle instance.
     */
    private IGetWellBle iGetWellBle = IGetWellBle.instance();


    public BlueToothViewModel(){
        iGetWellBle.setBlueToothResultListener(this);
    }

    //搜索设备
    public void searchBlueTooth(Context context){
        // Results arrive later through onSearchBlueToothBack and onSearchFinish.
        iGetWellBle.searchBlueTooth(context);
    }

    //结束搜索设备
    protected void stopSearchBlueTooth(){
        iGetWellBle.stopSearchBluetooth();
    }

    //销毁蓝牙
    protected void destroyBlueTooth(){
        //销毁蓝牙连接
        iGetWellBle.destroyBlueTooth();
    }

    //蓝牙状态改变
    @Override
    public void onBlueToothStateChanged(boolean state) {
        blueToothStateChanged(state);
    }

    //连接蓝牙
    protected void connectBlueTooth(BlueToothDevInfo blueToothDevInfo, Context context){
        // The application context is passed instead of the caller's context. Because this instance
        // serves as both callbacks, results for either device type reach the hooks below.
        iGetWellBle.connectBlueTooth(blueToothDevInfo, context.getApplicationContext(), this, this);
    }

    //断开某个设备的蓝牙连接
    protected void breakBlueTooth(BlueToothDevInfo blueToothDevInfo){
        //断开蓝牙连接
        iGetWellBle.breakBlueTooth(blueToothDevInfo);
    }

    //停止或开始smo2数据保存
    protected void changeSmo2DeviceState( String address ,boolean state){
        iGetWellBle.changeSmo2DeviceState(address, state);
    }

    //停止或开始心率数据保存
    protected void changeHrDeviceState(String address ,boolean state){
        iGetWellBle.changeHrDeviceState(address, state);
    }

    //页面响应
    protected void updateSportPage(int type, String address, boolean state){
        iGetWellBle.updateSportPage(type, address, state);
    }

    protected void initStopConnectTimes(String address){
        iGetWellBle.initStopConnectTimes(address);
    }

    //是否需要保存什么什么类型的数据
    protected boolean initOption(String address, int isVideo, int smoDataIndexLength, int smoDataDecimalLength){
        return iGetWellBle.initOperation(address, isVideo, smoDataIndexLength, smoDataDecimalLength);
    }

    //初始化smo2保存的http或wifi的数据
    protected void initDataIntegerCmd(String address){
        // Null or empty addresses stop here; the unbraced if guards only the next line.
        if(!StringUtils.isEmpty(address))
        iGetWellBle.initDataIntegerCmd(address);
    }

    //获取当前连接设备的电量
    public int getCurDeviceElc(BlueToothDevInfo blueToothDevInfo){
        return iGetWellBle.getCurDeviceElc(blueToothDevInfo);
    }


    //搜索到设备回调
    @Override
    public void onSearchBlueToothBack(BlueToothDevInfo bluetoothInfo) {
        // Logs each found device before handing it to the subclass.
        LogUtils.e("name-----" + bluetoothInfo.name + "---------rssi----" + bluetoothInfo.rssi);
        searchBlueToothCallBack(bluetoothInfo);
    }

    //搜索完毕
    @Override
    public void onSearchFinish() {
        searchFinish();
    }

    //打开蓝牙
    @Override
    public void onOpenBlueTooth() {

    }

    //打开位置信息，安卓蓝牙需要
    @Override
    public void onOpenLocationPermission() {

    }

    //回调连接设备成功的地址
    @Override
    public void onHrConnected(String address) {
        // Heart-rate events are reported with type 1, so subclasses cannot use this value to tell
        // type 1 devices from type 2 devices.
        onDeviceConnectStateChange(1, address, true);
    }

    //断开连接
    @Override
    public void onHrDisConnected(String address) {
        onDeviceConnectStateChange(1, address, false);
    }

    //主动断开连接需要重新连接
    @Override
    public void onHrStopConnect(String address) {
        // Goes through onDeviceStopConnect rather than onDeviceConnectStateChange, so subclasses
        // handle a deliberate stop separately from an ordinary disconnect.
        onDeviceStopConnect(1, address);
    }

    //心率数据-》最大-》心率值
    @Override
    public void onHrData(String address, int hrMax, int hr) {
        hrData(address, hrMax, hr);
    }

    //回调设备的电量
    @Override
    public void onHrElc(String address, int elc) {
        hrElc(address, elc);
    }

    //smo2连接上了
    @Override
    public void onSmo2Connected(String address) {
        // SmO2 events use type 0, which matches BlueToothDevInfo.type for SmO2 devices.
        onDeviceConnectStateChange(0, address, true);
    }

    //smo2设备断开了连接
    @Override
    public void onSmo2DisConnected(String address) {
        onDeviceConnectStateChange(0, address, false);
    }

    //smo2设备需要主动重新建立连接
    @Override
    public void onSmo2StopConnected(String address) {
        onDeviceStopConnect(0, address);
    }

    //连接设备的设备数据初始化完成
    @Override
    public void onOperationDoneSuccess(String address) {
        // The address is dropped because operationDone takes none, so a subclass cannot tell which
        // device finished.
        operationDone();
    }

    //返回设备地址，血氧，值
    @Override
    public void onGetSmo2(String address, int elc, double lboHbo2, int hr, int index, int operation, double smo2) {
        getSmo2(address,elc,lboHbo2,hr, index, operation,smo2);
    }

    //返回电量
    @Override
    public void onGetElc(String address, int elc) {
        getSmo2Elc(address,elc);
    }

    //返回原始数据
    @Override
    public void onGetOriginalData(String address, int index, double lbo, int[] tHHb, int hhb, int hb) {
        getOriginalData(address,index,lbo,tHHb,hhb,hb);
    }

    //设备异常
    @Override
    public void onDeviceAbnormal(String address) {
        deviceAbnormal(address);
    }

    //设备恢复
    @Override
    public void onDeviceRecovery(String address) {
        deviceRecovery(address);
    }


    //http或wifi的数据
    @Override
    public void onGetSmo2FromHd(long startTime, double smo2, int hr, double dv2, String address) {
        getSmo2FromHd(startTime, smo2, hr, dv2, address);
    }

    //版本号回调
    @Override
    public void onVersionBack(String version, int newVersionSize) {
        versionBack(version, newVersionSize);
    }

    //版本升级回调：type,index,version
    @Override
    public void onVersionUpDateBack(int type, double index, String newVersion) {
        versionUpDateBack(type, index, newVersion);
    }

    public void setOperationDones(String address){
        iGetWellBle.setOperationDones(address);
    }

    protected void startFirmwareUpgrades(String address, int type, String version, int versionSize){
        iGetWellBle.startFirmwareUpgrades(address, type, version, versionSize);
    }

    public double getVo2s(String address, int type, double smo2, double hr, double weight, int age, int sex, double hrMax, double bodyFat){
        return iGetWellBle.getVo2s(address, type, smo2, hr, weight, age, sex, hrMax, bodyFat);
    }



    //子类需要实现的abstract
    //版本升级回调：type,index,version
    protected abstract void versionUpDateBack(int type, double index, String newVersion);
    /**
     * These hooks run on whatever thread delivers the underlying callback; this class does no
     * thread switching.
     */
    protected abstract void versionBack(String version, int newVersionSize);
    protected abstract void getSmo2FromHd(final long startTime, final double smo2, final int hr, final double dv2, final String address);
    protected abstract void  blueToothStateChanged(boolean state);
    protected abstract void  searchBlueToothCallBack(BlueToothDevInfo bluetoothInfo);
    protected abstract void  searchFinish();
    /**
     * type is 0 for SmO2 and 1 for heart rate; state is true on connect and false on disconnect.
     */
    protected abstract void  onDeviceConnectStateChange(int type, String address, boolean state);
    /**
     * Called when a device of the given type has been stopped and its connection needs to be set
     * up again.
     */
    protected abstract void onDeviceStopConnect(int type, String address);
    protected abstract void hrData(String address, int hrMax, int hr);
    protected abstract void hrElc(String address, int elc);
    protected abstract void getSmo2(String address, int elc, double lboHbo2, int hr, int index, int operation, double smo2);
    protected abstract void getSmo2Elc(String address, int elc);
    protected abstract void getOriginalData(String address, int index, double lbo, int[] tHHb, int hhb, int hb);
    protected abstract void deviceAbnormal(String address);
    protected abstract void deviceRecovery(String address);
    /**
     * Has no address parameter; see onOperationDoneSuccess.
     */
    protected abstract void operationDone();


}
