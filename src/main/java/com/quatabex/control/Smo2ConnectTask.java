/*
 * Drives one SMO2 sensor over Bluetooth from connection, through parameter setup, to delivery of
 * readings, with run() acting as a watchdog that ticks about once per second. Bluetooth events
 * arrive through the Smo2BlueToothCallBack methods and decoded device replies through the
 * HdDataDeal listener methods. Both kinds of callback change the same flags and counters that the
 * loop reads, and each data callback calls resetState to clear the timeout counters. Readings,
 * battery levels and connection states go out to the Smo2DataCallBack. initOperations starts the
 * parameter setup that the loop retries, and breakConnect ends the loop and sends the device a
 * stop command.
 */
package com.quatabex.control;

import com.quatabex.listeners.Smo2BlueToothCallBack;
import com.quatabex.listeners.Smo2DataCallBack;
import com.quatabex.util.Constants;
import com.jd.getwell.utils.LogUtils;
import com.jd.hd_deal.ConstantsForDataDeal;
import com.jd.hd_deal.DateHelp;
import com.jd.hd_deal.HdDataDeal;

import java.util.Arrays;

public class Smo2ConnectTask implements Runnable, Smo2BlueToothCallBack, HdDataDeal.OnDataReceiveListener {

    /**
     * Counts passes of the stop-resend thread started by breakConnect.
     */
    private int times = 0;
    private Smo2BleManager smo2BleManager;
    private String address;
    /**
     * Cleared only by breakConnect, which ends both the outer loop and the pause loop in run().
     */
    private boolean threadLive = true;
    /**
     * Set by onSmo2StopConnected and cleared by reTryConnect; while true, run() polls every 20 ms
     * instead of ticking, and the data callbacks drop readings.
     */
    private boolean isStop = false;
    private boolean isConnect = false;
    private boolean isReConnect = false;
    /**
     * Compared with ==, so the reconnect or stop check fires on the tenth tick only; later ticks
     * pass it until reconnectTime is reset.
     */
    private int maxReconnctTime = 10;
    private int reconnectTime = 0;
    /**
     * Reconnect attempts allowed before reConnect gives up and stops.
     */
    private int maxReConnectTimes = 3;
    private int curReConnectTime = 0;
    /**
     * isPreInitOption records that initOperations was called, isStartInitOption that setup is
     * being retried by the loop, and isInitOptioin holds the last result of
     * HdDataDeal.initOperation.
     */
    private boolean isPreInitOption = false;
    private boolean isStartInitOption = false;
    private boolean isInitOptioin = false;
    /**
     * Set when initOperationDone reports type 2 and cleared on reconnect or on entering the sport
     * page.
     */
    private boolean isGetFirstSmo2Flag = false;
    /**
     * Worked example: curInitOptionTime must exceed 5, so a retry fires every sixth tick;
     * curInitOptionTimes must exceed 5, so retries at ticks 6 to 30 re-send and the one at tick 36
     * stops.
     */
    private int initOptionTime = 5;
    private int curInitOptionTime = 0;
    private int initOptionTimes = 5;
    private int curInitOptionTimes = 0;
    /**
     * Set from outside by notifyDisconnect() and consumed by run() only while isConnect is true.
     */
    private boolean notifyDisconnect = false;

    /**
     * Ticks without data on the sport page; more than 7 forces a reconnect.
     */
    private int curDataTime = 0;
    /**
     * Ticks counted by reInitDev; every fifth call starts a recovery round.
     */
    private int waitFirstDataTime = 0;

    private double lastSmo2 = 0;
    private int sameSmo2Times = 0;
    private int abnormalTimes = 2;
    private int curAbnormalTime = 0;
    /**
     * Remembers that onDeviceAbnormal was reported, so onDeviceRecovery is sent once per recovery.
     */
    private boolean isAbnormal = false;
    private boolean dataExcept = false;
    /**
     * Counts exception-status reports; it is cleared only when the status shows all watched slots
     * at 0.
     */
    private int dataExceptTime = 0;

    private boolean isSportPage = false;

    private String name;
    private int type515;
    private int typerun;
    private int isRistance;

    /**
     * Set once setup completes; while false and connected off the sport page, run() keeps calling
     * reInitDev.
     */
    private boolean notSportPageConnected = false;


    private int maxInitSmo2DevTimes = 3;
    private int curInitSmo2DevTimes = 0;

    private Smo2DataCallBack smo2DataCallBack;

    /**
     * Consecutive stops; reaching maxStopConnectTimes asks the callback to reboot the device.
     */
    private int stopConnectTime = 0;
    private int maxStopConnectTimes = 3;

    /**
     * True while breakConnect waits for a stop reply; either stop response or the third resend
     * closes the connection.
     */
    private boolean isStopDevice = false;

    public Smo2ConnectTask(Smo2BleManager smo2BleManager, String address, String name, Smo2DataCallBack smo2DataCallBack) {
        this.smo2BleManager = smo2BleManager;
        this.address = address;
        this.name = name;
        this.smo2DataCallBack = smo2DataCallBack;
    }

    @Override
    public void run() {
        // Registers as listener before connecting so that replies to commands sent from
        // onSmo2Connected reach this task.
        HdDataDeal.addCallBack(Smo2ConnectTask.this, address);
        smo2BleManager.startConnect(address, this);
        while (threadLive) {
            while (isStop && threadLive) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Reset by every data callback, so it counts ticks since the last reading or since a
            // reconnect began.
            reconnectTime++;
            if (isConnect && notifyDisconnect) {
                onSmo2DisConnected();
                reConnect(false);
            }

            // While reconnecting, a tenth tick with no data starts another attempt; when the
            // device never connected at all, the tenth tick stops the task instead.
            if (isReConnect) {
                if (reconnectTime == maxReconnctTime) {
                    reConnect(false);
                }
            } else {
                if (!isConnect && reconnectTime == maxReconnctTime) {
                    onSmo2StopConnected();
                }
            }


            if (isStartInitOption && !isInitOptioin) {
                curInitOptionTime++;
                if (curInitOptionTime > initOptionTime) {
                    reInitOperation();
                }
            }

            // On the sport page, once setup has finished, eight ticks with no reading after the
            // first one force a reconnect; before the first reading the loop uses reInitDev
            // instead.
            if (isSportPage) {
                if (isConnect) {
                    if (isStartInitOption && isInitOptioin) {
                        if (isGetFirstSmo2Flag) {
                            curDataTime++;
                            //获取smo2数据超时，断线重连
                            if (curDataTime > 7) {
                                onSmo2DisConnected();
                                reConnect(false);
                            }
                        } else {
                            reInitDev();
                        }
                    }
                }
            } else {
                // Off the sport page, a connection that has not completed setup is recovered with
                // reInitDev.
                if (isConnect && !notSportPageConnected) {
                    reInitDev();
                }
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs a recovery round on every fifth call; the first two rounds restart sampling with stop
     * then init, and the third disconnects and reconnects with reboot allowed. At one call per
     * tick this gives restarts at ticks 5 and 10 and a reconnect at tick 15.
     */
    private void reInitDev() {
        waitFirstDataTime++;
        if (waitFirstDataTime > 4) {
            waitFirstDataTime = 0;
            curInitSmo2DevTimes++;
            if (curInitSmo2DevTimes < maxInitSmo2DevTimes) {
                stopSmo2Dev();
                initSmo2Dev();
            } else {
                onSmo2DisConnected();
                reConnect(true);
            }
        }
    }

    /**
     * Stays 0 until a nonzero level arrives from initOperationDone or any level arrives from
     * getElectricity.
     */
    private int curDeviceElc = 0;

    /**
     * Returns 80 while no battery level has been stored.
     */
    public int getCurDeviceElc(){
        if (curDeviceElc == 0) {
              return 80;
        } else {
            return curDeviceElc;
        }
    }


    //*************************************************蓝牙连接回调****************************************************//

    @Override
    public void onSmo2Connected() {
        // Debug logging is switched on only for the first connection, not for reconnects.
        if (isReConnect) {
            LogUtils.i("SMO2----reconnect");
        } else {
            openDebug();
            LogUtils.i("SMO2----connect");
        }
        // Stops sampling before requesting the version and starting it again; isConnect is set
        // last, after the commands are sent.
        stopSmo2Dev();
        receiveVersion();
        initSmo2Dev();
        connectSuccessShake();
        stopConnectTime = 0;
        isConnect = true;
        notifyDisconnect = false;

    }

    /**
     * The isStop guard keeps repeated triggers during one stop from raising the count or closing
     * the connection twice; with 3 stops in a row and no success between them, a reboot is
     * requested.
     */
    private void onSmo2StopConnected() {
        if (!isStop) {
            LogUtils.i("SMO2----stopconnect");
            stopConnectTime++;
            isStop = true;
            smo2BleManager.closeConnection();
            smo2DataCallBack.onStopSmo2Connected(address);
            if (stopConnectTime >= maxStopConnectTimes) {
                onReBootDevice();
            }
        }
    }

    private void onReBootDevice(){
        smo2DataCallBack.onReBootDevice(address);
    }

    @Override
    public void onSmo2DisConnected() {
        LogUtils.i("SMO2----disconnect");
        notSportPageConnected = false;
        // While stopped, the disconnect is logged but not reported, since onStopSmo2Connected was
        // already sent.
        if (!isStop) {
            smo2DataCallBack.onSmo2DisConnected(address);
        }

    }

    //****************************************通过数据处理库********************************************//

    public void stopSmo2Dev() {
        HdDataDeal.sendSingleCmd(1, address);
    }

    public void connectSuccessShake() {
        HdDataDeal.sendSingleCmd(0X3D, address);
    }

    public void openDebug() {
        HdDataDeal.setLibDebugLog(true, Constants.filePath);
    }

    public void receiveVersion() {
        // Sends the raw version request straight over Bluetooth; the reply arrives through
        // getVersion.
        smo2BleManager.sendCmdToBlueTooth(new byte[]{115, 106, 0, 2});
    }

    public void startReceiveSoData() {
        HdDataDeal.setStopGenerateSmo2Flag(false, address);
    }

    public void initSmo2Dev() {
        LogUtils.e("smo2-------initdev");
        HdDataDeal.initIntegerCmd(DateHelp.judgeTimeDivide(), ConstantsForDataDeal.SAMPLE_SMO2_ON, address);
    }

    public void initDataIntegerCmd() {
        HdDataDeal.startReceiveDataIntegerCmd(address, Constants.sportFilePath);
        startReceiveSoData();
    }

    //初始化参数
    public void initOperations(String address, int type515, int typerun, int isRistance) {
        LogUtils.i("SMO2----initOperations");
        HdDataDeal.addCallBack(this, address);
        isPreInitOption = true;
        isStartInitOption = true;
        this.type515 = type515;
        this.typerun = typerun;
        this.isRistance = isRistance;
        // The near LED group is used only when nearDevices lists this device's name; a null list,
        // a null name or no match selects the far group.
        if (Constants.nearDevices != null && name != null) {
            if (Constants.nearDevices.contains(name)) {
                isInitOptioin = HdDataDeal.initOperation(type515, typerun, isRistance, ConstantsForDataDeal.LED_GROUP_NEAR_END, address);
            } else {
                isInitOptioin = HdDataDeal.initOperation(type515, typerun, isRistance, ConstantsForDataDeal.LED_GROUP_FAR_END, address);
            }
        } else {
            isInitOptioin = HdDataDeal.initOperation(type515, typerun, isRistance, ConstantsForDataDeal.LED_GROUP_FAR_END, address);
        }
    }

    /**
     * Resends the same setup as initOperations; after more than initOptionTimes retries it gives
     * up setup and stops the task.
     */
    private void reInitOperation() {
        LogUtils.i("SMO2----reInitOperation");
        curInitOptionTime = 0;
        curInitOptionTimes++;
        if (curInitOptionTimes > initOptionTimes) {
            isStartInitOption = false;
            onSmo2StopConnected();
        } else {
            if (Constants.nearDevices != null && name != null) {
                if (Constants.nearDevices.contains(name)) {
                    isInitOptioin = HdDataDeal.initOperation(type515, typerun, isRistance, ConstantsForDataDeal.LED_GROUP_NEAR_END, address);
                } else {
                    isInitOptioin = HdDataDeal.initOperation(type515, typerun, isRistance, ConstantsForDataDeal.LED_GROUP_FAR_END, address);
                }
            } else {
                isInitOptioin = HdDataDeal.initOperation(type515, typerun, isRistance, ConstantsForDataDeal.LED_GROUP_FAR_END, address);
            }
        }
    }

    /**
     * 设备信息和参数初始化完成回调
     */
    @Override
    public void initOperationDone(String address, int elc, int type) {
        // Type 1 starts the data stream; every type then clears the retry counters; type 2 marks
        // the first reading. onConnectAndReceive runs before the type-2 flag is set, so it still
        // sees the previous value of isGetFirstSmo2Flag.
        LogUtils.e("SMO2----type---" + type + "---elc" + elc);
        if (elc != 0) {
            curDeviceElc = elc;
        }
        if (type == 1) {
            HdDataDeal.startReceiveDataIntegerCmd(this.address, Constants.sportFilePath);
        }
        onConnectAndReceive();
        if (type == 2) {
            smo2DataCallBack.onOperationDoneSuccess(this.address);
            isGetFirstSmo2Flag = true;
            if (!isSportPage) {
                stopSmo2Dev();
            }
        }
    }

    /**
     * Clears the counters that drive retries and reboots, because the device has answered.
     */
    private void onConnectAndReceive() {
        curInitOptionTime = 0;
        curInitSmo2DevTimes = 0;
        curReConnectTime = 0;
        stopConnectTime = 0;
        notSportPageConnected = true;

        smo2DataCallBack.onSmo2Connected(address);
        if (curDeviceElc != 0) {
            smo2DataCallBack.onGetElc(address, curDeviceElc);
        }
        // Off the sport page, sampling is stopped once a first reading has been seen; otherwise
        // SMO2 generation is switched on.
        if (isGetFirstSmo2Flag && !isSportPage) {
            stopSmo2Dev();
        } else {
            startReceiveSoData();
        }
    }

    //SmO2数据回调
    @Override
    public void getSmo2(int elc, int loopNumber, int dataNumber, double smO2Data1, int smO2Data2, int filterSmO2, int leftTo2, int rightTo2, double to2Factor, String mac) {


        if (!isStop) {
            LogUtils.e("receiveTask---smo2---" + smO2Data1 + "--filter_smo2--" + filterSmO2 + "---to2Factor---" + to2Factor + "---dataExcept---" + dataExcept + "----elc--" + elc);
            // Any reading proves the link, so the reconnect and timeout counters are cleared
            // before the reading is forwarded.
            resetState();
            // Reports abnormal while dataExcept is set, and reports recovery only on the first
            // reading after it clears.
            if (dataExcept) {
                if (smo2DataCallBack != null) {
                    isAbnormal = true;
                    smo2DataCallBack.onDeviceAbnormal(mac);
                }
            } else {
                if (isAbnormal) {
                    if (smo2DataCallBack != null) {
                        isAbnormal = false;
                        smo2DataCallBack.onDeviceRecovery(mac);
                    }
                }
            }
            smo2DataCallBack.onGetSmo2(address, elc, smO2Data1, filterSmO2, leftTo2, rightTo2, to2Factor);
        }
    }

    //记录当前设备的电量
    @Override
    public void getElectricity(int elc, String mac) {
        curDeviceElc = elc;
        LogUtils.e("SMO2------elc" + elc);
        smo2DataCallBack.onGetElc(address, elc);
    }

    @Override
    public void getVersion(String model, int version, String versionName) {
        LogUtils.e("version-------------" + version);
        smo2DataCallBack.onVersionBack(versionName, version);
    }

    @Override
    public void getBootCanRestartWhenReBootFlag(int i, int i1, String s) {

    }

    @Override
    public void getCurrentThresholdResponse(int i, int i1, String s) {

    }

    @Override
    public void getAlgorithmConfigResponse(String s) {

    }

    @Override
    public void getAlgorithmVersionResponse(int i, String s) {

    }

    @Override
    public void getTemperatureByteSettingsResponse(int i, String s) {

    }

    @Override
    public void getOldDataChannelSettingResponse(String s) {

    }

    @Override
    public void getNewDataChannelSettingResponse(String s) {

    }

    @Override
    public void getSimpleSmo2SettingResponse(int i, String s) {

    }

    @Override
    public void getHeartBeatResponse(String s) {

    }

    @Override
    public void getDataExceptionStatus(int[] status, String mac) {
        // Example: with status[5] at 1 and slots 0 and 2 at 0, the first report makes the count 1
        // and the second makes it 2, which sets dataExcept. All three watched slots at 0 clear
        // both the count and the flag, while a 1 in slot 0 or 2 clears only the flag.
        dataExceptTime++;
        if (status != null && status.length >= 6) {
            if (status[0] == 0 && status[2] == 0 && status[5] == 0) {
                dataExceptTime = 0;
                dataExcept = false;
            } else if (status[0] == 1 || status[2] == 1) {
                dataExcept = false;
            } else {
                if (dataExceptTime >= abnormalTimes) {
                    dataExcept = true;
                }
            }
        } else {
            // A null or short status array counts toward the same threshold.
            LogUtils.e("receiveTask------status Is Null or status.length < 6 -----dataExcept" + "---" + dataExcept);
            if (dataExceptTime >= abnormalTimes) {
                dataExcept = true;
            }
        }
    }

    @Override
    public void getOldSampleSettingResponse(int i, String s) {

    }

    @Override
    public void getTempertureCompensationSettingStatus(int i, String s) {

    }

    @Override
    public void getElectricityPeriodSettringResponse(String s) {

    }

    @Override
    public void getMatchElectricityResponse(String s) {

    }

    //STOP命令旧固件的回调
    @Override
    public void getOldVersionStopResponse(String s) {
        LogUtils.e("smo2------oldVersionStop-----------" + isStopDevice);
        // Closes only when breakConnect is waiting, so stop replies at other times are ignored.
        if (isStopDevice) {
            isStopDevice = false;
            HdDataDeal.removeCallBack(address);
            smo2BleManager.closeConnection();
        }
    }

    //STOP命令新固件的回调
    @Override
    public void getNewVersionStopResponse(String s) {
        LogUtils.e("smo2------NewVersionStop-----------" + isStopDevice);
        if (isStopDevice) {
            isStopDevice = false;
            HdDataDeal.removeCallBack(address);
            smo2BleManager.closeConnection();
        }
    }

    //原始数据回调
    @Override
    public void getOriginalData(int elc, double smO2Data1, int smO2Data2, int[] originalData, int leftHb, int rightHb, String mac) {
        if (!isStop) {
            resetState();
            smo2DataCallBack.onGetOriginalData(address, elc, smO2Data1, originalData, leftHb, rightHb);
        }
    }

    @Override
    public void getDevUpResult(int i, double v, String s) {
        smo2DataCallBack.onVersionUpDateBack(i, v, s);
    }

    //通过该回调发送指令至硬件
    @Override
    public void sendCmdToBlueTooth(byte[] cmd) {
        LogUtils.e("sendCmdToBlueTooth==>" + Arrays.toString(cmd));
        smo2BleManager.sendCmdToBlueTooth(cmd);
    }

    @Override
    public void getSmo2FromHd(long time, double SmO2, int filterSmO2, double to2Factor, String address) {
        LogUtils.e("getSmo2FromHd time:" + Long.toString(time) + " SmO2: " + Double.toString(SmO2) + " Filter smo2: " + Integer.toString(filterSmO2));
        if (!isStop) {
            resetState();
            smo2DataCallBack.onGetSmo2FromHd(time, SmO2, filterSmO2, to2Factor, address);
        }
    }

    /**
     * 透传命令回复
     * @param i:命令代码
     * @param s:设备地址
     */
    @Override
    public void getCommandResult(int i, String s) {
        LogUtils.i("SMO2---status---"+i+"----mac---"+s);
    }

    /**
     * Clears isReConnect too, so a reading that arrives during a reconnect ends reconnect mode.
     */
    private void resetState() {
        curDataTime = 0;
        isReConnect = false;
        reconnectTime = 0;
        curReConnectTime = 0;
        stopConnectTime = 0;
    }

    /**
     * Ignored while stopped; sends stop command 1 before each reconnect attempt. After
     * maxReConnectTimes attempts it requests a reboot only when reboot is true, then stops the
     * task.
     */
    private void reConnect(boolean reboot) {
        if (!isStop) {
            curDataTime = 0;
            isConnect = false;
            isReConnect = true;
            curInitSmo2DevTimes = 0;
            reconnectTime = 0;
            curInitOptionTime = 0;
            curInitOptionTimes = 0;

            isGetFirstSmo2Flag = false;
            if (curReConnectTime < maxReConnectTimes) {
                curReConnectTime++;
                HdDataDeal.sendSingleCmd(1, address);
                smo2BleManager.reConnect();
            } else {
                if(reboot){
                    onReBootDevice();
                }
                isReConnect = false;
                onSmo2StopConnected();
            }
        }
    }

    /**
     * Acts only while stopped. If setup was abandoned after its retries ran out, setup is started
     * again. isStop is cleared last, after the counters are reset, so the loop resumes from a
     * clean state.
     */
    public void reTryConnect() {
        if (isStop) {
            if (isPreInitOption && !isStartInitOption) {
                isStartInitOption = true;
                curInitOptionTimes = 0;
                reInitOperation();
            }
            curDataTime = 0;
            curInitOptionTime = 0;
            curInitOptionTimes = 0;

            notSportPageConnected = false;

            reconnectTime = 0;
            isConnect = false;
            isReConnect = false;

            smo2BleManager.reConnect();
            isStop = false;
        }
    }

    /**
     * Ends the watchdog loop and starts a thread that sends the stop command once per second until
     * a stop reply clears isStopDevice. On the third pass the thread clears the flag and closes
     * the connection itself, so it sends at most three commands.
     */
    public void breakConnect() {
        isStopDevice = true;
        threadLive = false;
        times = 0;
        notSportPageConnected = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isStopDevice) {
                    times++;
                    if(times >= 3){
                        isStopDevice = false;
                        HdDataDeal.removeCallBack(address);
                        smo2BleManager.closeConnection();
                    }
                    LogUtils.e("SMO2-----VersionStop----------------------");
                    smo2BleManager.sendCmdToBlueTooth(Constants.COMMAND_STOP_0x64);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void notifyDisconnect() {
        LogUtils.i("SMO2----notifydisconnect");
        this.notifyDisconnect = true;
    }

    /**
     * Entering the sport page resets the first-data, stop and reconnect counters and restarts
     * sampling; leaving it only stops sampling.
     */
    public void setIsSportPage(boolean isSportPage) {
        this.isSportPage = isSportPage;
        if (!isSportPage) {
            stopSmo2Dev();
        } else {
            isGetFirstSmo2Flag = false;
            waitFirstDataTime = 0;
            stopConnectTime = 0;
            curReConnectTime = 0;
            stopSmo2Dev();
            initSmo2Dev();
        }
    }

    /**
     * Changes the flag without sending any command to the device.
     */
    public void updateSportPage(boolean isSportPage) {
        this.isSportPage = isSportPage;
    }

    /**
     * Restarts the count toward the reboot request.
     */
    public void initStopConnectTime() {
        stopConnectTime = 0;
    }

    public void startFirmwareUpgrade(int type, String path) {
        HdDataDeal.startUpdateHardWare(String.valueOf(type), path, address);
    }

    public boolean isInitOptioin(){
        return isInitOptioin;
    }

    /**
     * Delegates the whole calculation to HdDataDeal.getVo2.
     */
    public double getVo2(double SmO2, double Hb, double cHb, int Hct, int Tbil, double pH, double pCO2){
        return HdDataDeal.getVo2(SmO2, Hb,  cHb,  Hct,  Tbil, pH,  pCO2);
    }
}
