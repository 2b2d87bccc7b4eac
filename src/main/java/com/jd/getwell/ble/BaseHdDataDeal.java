/*
 * Adapts the HdDataDeal library's per-device listener for one device address. The constructor
 * registers the object as that address's callback, turns on library logging and sends the init
 * configuration. startTo2Data and stopTo2Data switch isRunning, which gates how initOperationDone
 * reacts. While running, a start result begins integer data reception and a done result fires
 * onInitDone. Processed and raw samples are passed on to subclass hooks, with onInitDone
 * guaranteed to come first in each run. Commands the library generates leave through
 * sendDataToBlueTooth, and bytes read from the device enter through sendDataToHdDataDeal.
 */
package com.jd.getwell.ble;

import com.jd.getwell.utils.LogUtils;
import com.jd.hd_deal.ConstantsForDataDeal;
import com.jd.hd_deal.DateHelp;
import com.jd.hd_deal.HdDataDeal;

/**
 * 使用闭包的思想，将所有的数据和操作都放到dealData类的内部，减少对外
 * 的暴露，只是将must define方法留给使用者，增加此类的复用范围
 */

public abstract class BaseHdDataDeal implements HdDataDeal.OnDataReceiveListener {

    /**
     * The address keys the callback registration and every per-device library call. It is set
     * once, in the constructor.
     */
    String address;
    /**
     * versionName and versionCode are filled in by getVersion and stay null and 0 until then. elc
     * holds the last battery value reported to getElectricity.
     */
    String versionName;
    int versionCode,elc;
    /**
     * These fields are final with constant initialisers, which makes them compile-time constants.
     * That is why initOperationDone's switch can use them as case labels.
     */
    final int OPERATION_DONE=2,OPERATION_START=1;
    /**
     * isRunning is true between startTo2Data and stopTo2Data. isTo2Callback records that
     * onInitDone has already fired in the current run, and both start and stop clear it.
     */
    boolean isRunning,isTo2Callback;

    public String getAddress() {
        return address;
    }

    /**
     * Registration happens before initOperations, so the object is already registered with the
     * library when the init request goes out. isRunning starts false, so an init result that
     * arrives before startTo2Data only sends the stop command.
     */
    public BaseHdDataDeal(String address){
        this.address = address;
        HdDataDeal.addCallBack(this,this.address);
        isRunning = false;
        openDebug();
        initOperations();
    }

    /**
     * Fires onInitDone at most once per start/stop cycle. The first call made while isTo2Callback
     * is false invokes it; later calls only set the flag again.
     */
    void initDoneCallback(){
        if(!isTo2Callback){

            onInitDone();
        }
        isTo2Callback = true;
    }

    void initOperations(){
        HdDataDeal.initOperation(ConstantsForDataDeal.TEMPERATURE_TYPE_NOT_515,
                ConstantsForDataDeal.SMO2_DEAL_TYPE_NOT_RUN,
                ConstantsForDataDeal.REGION_DEAL_TYPE_NOT_RESISTANCE,
                ConstantsForDataDeal.LED_GROUP_FAR_END,
                address);
    }

    public boolean isRunning(){
        return isRunning;
    }

    /*################### 初始化操作回调 ##################*/
    @Override
    public void getCommandResult(int i, String s) {
        LogUtils.e(" getCommandResult  ");
    }

    @Override
    public void initOperationDone(String s, int i, int i1) {
        LogUtils.e(" initOperationDone 初始化完成 type = "+ i1);
        // An init result that arrives before startTo2Data, or after stopTo2Data, stops the device
        // instead of starting data.
        if(!isRunning){
            stopTo2Data();
            return;
        }
        // Once a sample has arrived, repeated init results are ignored and the smo2 flag is left
        // as it is.
        if(isTo2Callback){
            LogUtils.e(" 肌氧数据已获取成功... ");
            return;
        }
        // Type 1 starts integer data reception and type 2 signals readiness. If type 1 arrives and
        // then type 2, reception starts first, and onInitDone then fires unless a sample has
        // already triggered it.
        switch (i1){
            case OPERATION_START:
                HdDataDeal.startReceiveDataIntegerCmd(getAddress(),"");
                break;
            case OPERATION_DONE:

                initDoneCallback();
                break;
            default:

                break;
        }
        // This line runs for every type, including unknown ones. As a result, smo2 generation is
        // re-enabled after each init result handled while running.
        LogUtils.d(" setStopGenerateSmo2Flag  ");
        HdDataDeal.setStopGenerateSmo2Flag(false,getAddress());// 表示生成肌氧数据
    }


    /*################# 操作指令传输回调 #####################*/
    @Override
    public void sendCmdToBlueTooth(byte[] bytes) {
        // 发送数据给蓝牙
        sendDataToBlueTooth(bytes);

    }

    @Override
    public void getElectricity(int elc, String s) {
        this.elc = elc;
        LogUtils.e(" getElectricity  elc = "+elc);
    }

    @Override
    public void getVersion(String version, int buildNo, String s) {
        this.versionName = version;
        this.versionCode = buildNo;
        LogUtils.e(" getVersion  versionName = "+versionName+" versionCode = "+versionCode);
    }

    /**
     * initDoneCallback runs first, so a subclass always sees onInitDone before its first
     * onTo2Callback of a run. The temper value is not passed on.
     */
    @Override
    public void getSmo2(int smo2Value, int dtValue, int iNR, double hbt, int speed, int cadence, int status, int eIsh, double temper, String s) {
        initDoneCallback();
        onTo2Callback(smo2Value,dtValue,iNR,hbt,speed,cadence,status,eIsh,s);
    }


    @Override
    public void getOriginalData(int frameCount, double tempData, int samplePair, int[] originalItem, int dtValue, int eIsh, String s) {
        initDoneCallback();
        onOriginalTo2Callback(frameCount, tempData, samplePair, originalItem, dtValue, eIsh, s);
    }

    public abstract void onTo2Callback(int smo2Value, int dtValue, int iNR, double hbt, int speed, int cadence, int status, int eIsh, String s);

    public abstract void onOriginalTo2Callback(int frameCount, double tempData, int samplePair, int[] originalItem, int dtValue, int eIsh, String s);

    public abstract void onInitDone();

    /**
     * 需要实现发送数据函数
     */
    public abstract void sendDataToBlueTooth(byte[] bytes);

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * This is the inbound path: raw bytes read from the device are handed to the library for this
     * address to process.
     */
    public void sendDataToHdDataDeal(byte[] buff, int num) {
        HdDataDeal.sendData(buff, num, getAddress());
    }

    public void openDebug(){
        HdDataDeal.setLibDebugLog(true,"");
    }

    public void shakeDevice(){
        HdDataDeal.sendSingleCmd(ConstantsForDataDeal.SINGLE_CMD_SHAKE_ONCE,getAddress());
    }

    public void sendStopSmo2Data(){
        HdDataDeal.sendSingleCmd(ConstantsForDataDeal.SINGLE_CMD_STOP,getAddress());
    }

    /**
     * The flags are cleared before the stop command is sent. Any init result that follows is then
     * treated as not running.
     */
    public void stopTo2Data(){
        isRunning = false;
        isTo2Callback = false;
        sendStopSmo2Data();
    }

    /**
     * Resetting isTo2Callback lets the next sample or done result fire onInitDone again. The init
     * results this triggers are handled in initOperationDone.
     */
    public void startTo2Data(){
        isRunning = true;
        isTo2Callback = false;
        HdDataDeal.initIntegerCmd(DateHelp.judgeTimeDivide(),ConstantsForDataDeal.SAMPLE_SMO2_ON,getAddress());
    }

    public void getDeviceVersion(){
        HdDataDeal.sendSingleCmd(ConstantsForDataDeal.SINGLE_CMD_FM_VERSION,getAddress());
    }


    /**
     * get restart device response
     */
    @Override
    public void getBootCanRestartWhenReBootFlag(int result, int flag, String s) {

    }

    /*########### unused start ############*/
    /*#######   device upDate ############*/
    @Override
    public void getDevUpResult(int i, double v, String s) {

    }

    /*#######   device algorithm #######*/
    @Override
    public void getDataExceptionStatus(int[] ints, String s) {

    }

    @Override
    public void getTempertureCompensationSettingStatus(int i, String s) {

    }

    @Override
    public void getAlgorithmVersionResponse(int i, String s) {

    }

    /*#######   device time ########*/
    @Override
    public void getOldSampleSettingResponse(int i, String s) {

    }

    @Override
    public void getNewDataChannelSettingResponse(String s) {

    }

    @Override
    public void getOldDataChannelSettingResponse(String s) {

    }

    @Override
    public void getElectricityPeriodSettringResponse(String s) {

    }

    /*#######   device stop start ########*/
    @Override
    public void getNewVersionStopResponse(String s) {

    }

    @Override
    public void getOldVersionStopResponse(String s) {

    }

    /*##########   algorithm config ###############*/
    @Override
    public void getAlgorithmConfigResponse(String s) {

    }

    @Override
    public void getCurrentThresholdResponse(int i, int i1, String s) {

    }

    @Override
    public void getMatchElectricityResponse(String s) {

    }

    @Override
    public void getHeartBeatResponse(String s) {

    }

    @Override
    public void getSimpleSmo2SettingResponse(int i, String s) {

    }

    @Override
    public void getTemperatureByteSettingsResponse(int i, String s) {

    }

    @Override
    public void getSmo2FromHd(long timeStamp, double temperature, int electricity, double baseSmo2Value, String address) {

    }

    /*########### unused end ############*/
}
