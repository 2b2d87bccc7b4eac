/*
 * Turns raw Bluetooth callbacks into view-model state for SmO2 and heart-rate sensors, and leaves
 * the UI reactions to subclasses through empty protected hooks. The constructor registers with the
 * BlueToothServiceControl singleton and onActivityFinish unregisters, so the two calls must be
 * paired. Heart-rate and SmO2 fault detection each keep an abnormal flag and an elapsed-realtime
 * stamp, which limit abnormal notices to one per 60 seconds. checkDeviceState replays any flag
 * that is still raised. SmO2 values arrive either through onGetSmo2, which filters them here, or
 * through onGetSmo2FromHd, which sets isHardNew and so switches off the filtering in onGetSmo2.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.databinding.ViewDataBinding;
import android.os.SystemClock;

import com.wz.libs.core.utils.WzLog;

import java.util.ArrayList;

import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.service.listener.BlueToothServiceListener;

public abstract class BlueToothDataControlViewModel<T extends ViewDataBinding> extends BaseViewModel<T> implements BlueToothServiceListener {

    /**
     * Entries are updated in place by the connect-state callbacks: isConnect becomes 2 when
     * connected, 1 when disconnected and 0 after a stop.
     */
    protected ArrayList<GetwellDeviceBean> connectDevices = new ArrayList<>(); //连接中的设备
    /**
     * checkSmo2ErrorTimes counts every reading that onGetSmo2 filters and checkSmo2ErrorTime
     * counts only the NaN ones; curSmo2 holds the highest SmO2 seen and is seeded at 75.
     */
    private int checkSmo2ErrorTime, checkSmo2ErrorTimes, curSmo2;

    protected int temp1, temp2, smo2Elc;
    protected double originalSmo2, to2Factor;
    protected ArrayList<GetwellDeviceBean> uploadConnectDevices = new ArrayList<>(); //上传上传的设备
    /**
     * Last clamped SmO2 value, or -1 until a reading has been stored.
     */
    protected int filterSmo2 = -1;
    //Is there a custom hardware
    protected boolean isHardNew = false;

    protected boolean isSmo2Abnormal = false;
    private long smo2AbnormalTime = 0;

    protected int currentHr = -1;
    protected boolean isHrAbnormal = false;
    private long hrAbnormalTime = 0;
    /**
     * hrErrorTimes is how many missing heart-rate samples in a row raise the abnormal flag, and
     * hrErrorTime is the running count.
     */
    private int hrErrorTimes = 5, hrErrorTime = 0;


    public BlueToothDataControlViewModel(T viewDataBinding) {
        super(viewDataBinding);
        BlueToothServiceControl.instance().addListeners(this);
        connectDevices.clear();
        uploadConnectDevices.clear();
        hrErrorTime = 0;
    }

    /**
     * Clears the missing-sample count and the abnormal flag without calling onHrDeviceRecovery, so
     * a subclass can reset the state silently.
     */
    protected void upDateHrState() {
        hrErrorTime = 0;
        isHrAbnormal = false;
    }

    @Override
    public void onHrData(String address, int hr, int isContinue) {
        if (!isHrAbnormal && 1 == isContinue) {
            currentHr = hr;
            hrErrorTime = 0;
        }

        //input the normal data
        if (isHrAbnormal && 1 == isContinue) {
            currentHr = hr;
            isHrAbnormal = false;
            // Zeroing the stamp lets the next fault be reported at once instead of waiting out the
            // 60 s window.
            hrAbnormalTime = 0;
            hrErrorTime = 0;
            onHrDeviceRecovery();
        } else {
            if (0 == isContinue) {
                currentHr = -1;
                hrErrorTime++;
                if (hrErrorTime >= hrErrorTimes) {
                    // While the flag is still raised, further missing samples keep counting but
                    // notify again only after another 60 s.
                    if (SystemClock.elapsedRealtime() - hrAbnormalTime > 60 * 1000) {
                        isHrAbnormal = true;
                        hrAbnormalTime = SystemClock.elapsedRealtime();
                        onHrDeviceAbnormal();
                    }
                }
            }
        }
    }

    @Override
    public void onHrElc(String deviceAddress, int elc) {
        updateHrElc(elc);
    }

    protected void updateHrElc(int elc) {
    }

    @Override
    public void onGetSmo2(String deviceAddress, int elc, double smo2, int filterSmo2, int hodTemp1, int odTemp2, double to2Factor) {
        if (!isHardNew) {
            //Count NaN readings to detect a faulty device
            checkSmo2ErrorTimes++;
            originalSmo2 = smo2;
            if (Double.isNaN(smo2)) {
                checkSmo2ErrorTime++;
                // smo2DeviceError fires at most once: the fifth NaN must arrive within the first
                // ten readings, and because the NaN counter only grows it equals 5 just once.
                if (checkSmo2ErrorTimes <= 10 && checkSmo2ErrorTime == 5) {
                    smo2DeviceError();
                }
            }
            if (curSmo2 == 0) {
                curSmo2 = 75;
            }
            if (curSmo2 < filterSmo2) {
                curSmo2 = filterSmo2;
            }
            if (Double.isNaN(filterSmo2) || Float.isNaN(filterSmo2)) {
                filterSmo2 = curSmo2;
            }
            // A value of -1 passes through unclamped, and anything else is held to 10..90, so 95
            // becomes 90 and 4 becomes 10.
            if (filterSmo2 != -1) {
                if (filterSmo2 > 90) {
                    filterSmo2 = 90;
                } else {
                    if (filterSmo2 < 10) {
                        filterSmo2 = 10;
                    }
                }
            }

            this.filterSmo2 = filterSmo2;
        }

        this.smo2Elc = elc;
        this.temp1 = hodTemp1;
        this.temp2 = odTemp2;
        this.to2Factor = to2Factor;
    }

    protected void smo2DeviceError() {
    }

    @Override
    public void onGetElc(String deviceAddress, int elc) {
        smo2Elc = elc;
        updateSmo2Elc(smo2Elc);
    }

    protected void updateSmo2Elc(int elc) {
    }

    @Override
    public void onGetOriginalData(String deviceAddress, int markRecord, double otherInfo, int[] smo2Intensity, int ambientSmo2Intensity, int emissionsIntensity) {
        getOriginalData(deviceAddress, markRecord, otherInfo, smo2Intensity, ambientSmo2Intensity, emissionsIntensity);
    }

    protected void getOriginalData(String deviceAddress, int markRecord, double otherInfo, int[] smo2Intensity, int ambientSmo2Intensity, int emissionsIntensity) {

    }


    @Override
    public void onGetDeviceVersion(String macAddress, int version) {
        //do nothing
    }

    @Override
    public void onSearchDevice(GetwellDeviceBean device) {
        //do nothing
    }

    @Override
    public void onUpDateDeviceState(GetwellDeviceBean device) {
        // do nothing
    }

    @Override
    public void onClearSearchDevices() {
        //do nothing
    }

    @Override
    public void onDeviceAbnormal(String mac) {
        // Unlike heart rate, this stamp is not cleared on recovery, so a new fault within 60 s of
        // the last notice sets no flag and calls no hook.
        if (SystemClock.elapsedRealtime() - smo2AbnormalTime > 60 * 1000) {
            isSmo2Abnormal = true;
            smo2AbnormalTime = SystemClock.elapsedRealtime();
            onSmo2DeviceAbnormal();
        }
    }

    protected void onSmo2DeviceAbnormal() {
        //do nothing
    }


    protected void onHrDeviceAbnormal() {
        //do nothing
    }

    @Override
    public void onDeviceRecovery(String mac) {
        // Recovery is reported only for a device that was flagged, so repeated recovery events
        // lead to a single hook call.
        if (isSmo2Abnormal) {
            isSmo2Abnormal = false;
            WzLog.e("--------onDeviceRecovery----" + mac);
            onSmo2DeviceRecovery();
        }
    }

    protected void onSmo2DeviceRecovery() {
        //do nothing
    }

    protected void onHrDeviceRecovery() {
        //do nothing
    }

    @Override
    public void onVersionUpDateBack(int state, double progress, String address) {
        //do nothing
    }

    @Override
    public void onOpenBlueTooth() {
        //do nothing
    }


    @Override
    public void onGetSmo2FromHd(long duration, double smo2, int curSmo2, double to2Factor, String deviceMac) {
        isHardNew = true;
        originalSmo2 = smo2;
        if (this.curSmo2 == 0) {
            this.curSmo2 = 75;
        }
        if (this.curSmo2 < curSmo2) {
            this.curSmo2 = curSmo2;
        }
        if (Float.isNaN(curSmo2) || Double.isNaN(curSmo2)) {
            curSmo2 = this.curSmo2;
        }
        if (curSmo2 > 90) {
            curSmo2 = 90;
        } else {
            if (curSmo2 < 10) {
                curSmo2 = 10;
            }
        }

        filterSmo2 = curSmo2;
        this.to2Factor = to2Factor;
    }

    @Override
    public void onReBootDevice(String address) {

    }

    @Override
    public void onDeviceConnectStateChange(int type, String device, boolean isConnect) {
        // With no tracked devices the subclass is not notified at all; otherwise device must be
        // non-null, since equals is called on it.
        if (connectDevices == null || connectDevices.size() == 0) {
            return;
        } else {
            for (GetwellDeviceBean deviceBean : connectDevices) {
                if (isConnect) {
                    if (device.equals(deviceBean.address)) {
                        deviceBean.isConnect = 2;
                    }
                } else {
                    if (device.equals(deviceBean.address)) {
                        deviceBean.isConnect = 1;
                    }
                }
            }
            // isDelete is 0 for a connect-state change here and 1 for a stopped connection in
            // onDeviceStopConnect.
            onDeviceStateChange(type, isConnect, 0);
        }
    }

    @Override
    public void onDeviceStopConnect(int type, String device) {
        if (connectDevices == null || connectDevices.size() == 0) {
            return;
        } else {
            for (GetwellDeviceBean deviceBean : connectDevices) {
                if (device.equals(deviceBean.address)) {
                    deviceBean.isConnect = 0;
                }
            }
            onDeviceStateChange(type, false, 1);
        }
    }

    abstract void onDeviceStateChange(int type, boolean isConnect, int isDelete);

    protected void initDataIntegerCmd(String trainMessage) {
        BlueToothServiceControl.instance().initDataIntegerCmd(trainMessage);
    }

    protected void initOptions(String smo2Address) {
        // Sends the SmO2 address together with the three flags that each subclass supplies.
        BlueToothServiceControl.instance().initOptions(smo2Address, getType515(), getIsTypeRun(), getIsRistance());
    }

    abstract protected int getType515();

    abstract protected int getIsTypeRun();

    abstract protected int getIsRistance();

    /**
     * Returns the address of the first tracked device whose type is 0, or an empty string if there
     * is none.
     */
    protected String getConnectSmo2Address() {
        for (GetwellDeviceBean device : connectDevices) {
            if (device.type == 0) {
                return device.address;
            }
        }
        return "";
    }


    /**
     * Replays the hooks for faults that are still flagged and bypasses the 60 s throttle.
     */
    public void checkDeviceState() {
        if (isSmo2Abnormal) {
            onSmo2DeviceAbnormal();
        }
        if (isHrAbnormal) {
            onHrDeviceAbnormal();
        }
    }


    protected void startReceiveSoData(boolean isStart) {
        BlueToothServiceControl.instance().startReceiveSoData(isStart);
    }

    /**
     * Counterpart to the addListeners call in the constructor.
     */
    public void onActivityFinish() {
        BlueToothServiceControl.instance().removeListener(this);
    }

    @Override
    public void operationDone() {

    }

    @Override
    public void onOpenLocationPermission() {
    }

    @Override
    public void onSearchFinish() {
    }
}
