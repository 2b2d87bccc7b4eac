/*
 * Runs one strap's connection as a Runnable. run opens the GATT link and then loops once a second,
 * reading flags set on the GATT callback thread (isConnect, linkLost) and counters that decide
 * when to report a dropout, rebuild the link or give up. GATT notifications and reads are parsed
 * into readings and battery levels and passed up through the HrDataCallBack given to the
 * constructor. A stopped task keeps its thread and pauses until reTryConnect; breakConnect ends
 * the thread for good.
 */
package com.quatabex.control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.jd.getwell.utils.LogUtils;
import com.quatabex.listeners.HrBlueToothCallBack;
import com.quatabex.listeners.HrDataCallBack;

import java.util.UUID;

/**
 * Drives one heart-rate strap over Bluetooth LE GATT (standard Heart Rate and Battery services)
 * from a loop that ticks about once a second, the way Smo2ConnectTask drives the SmO2 device; the
 * counters below are counted in those ticks and start over whenever a reading arrives.
 */
public class HrConnectTask implements Runnable, HrBlueToothCallBack {

    private static final UUID HR_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    private static final UUID HR_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Context context;
    private String address;
    private String name;
    private HrDataCallBack hrDataCallBack;
    private BluetoothGatt gatt;

    /**
     * False only after breakConnect. It ends the run loop and makes connectGatt refuse. Volatile,
     * since other threads write it.
     */
    private volatile boolean threadLive = true;
    /**
     * Set by a timeout stop, the reconnect cap or breakConnect. It pauses the loop and mutes data
     * and disconnect reports.
     */
    private volatile boolean isStop = false;
    /**
     * Set on the GATT callback thread by onHrConnected and read by the run loop.
     */
    private volatile boolean isConnect = false;
    /**
     * Hands a lost link from the GATT callback thread to the run loop, which does the reconnect on
     * its next tick.
     */
    private volatile boolean linkLost = false;
    /**
     * True while a reconnect attempt is under way; it decides whether a connect timeout retries or
     * stops.
     */
    private boolean isReConnect = false;
    private boolean isSportPage = false;

    /**
     * Ticks allowed for a connect or reconnect attempt to come up.
     */
    private int maxReconnctTime = 10;
    /**
     * Ticks since the current attempt began. It also rises while connected, but is only acted on
     * while not connected.
     */
    private int reconnectTime = 0;
    private int maxReConnectTimes = 3;
    /**
     * Reconnects made since the last valid reading or reTryConnect; compared with
     * maxReConnectTimes.
     */
    private int curReConnectTime = 0;
    // Ticks without a reading; after 2 each tick reports a dropout, after maxDataTime the link is
    // rebuilt.
    private int curDataTime = 0;
    private int maxDataTime = 7;

    private int curDeviceElc = 0;

    public HrConnectTask(Context context, String address, String name, HrDataCallBack hrDataCallBack) {
        // The application context keeps this long-lived task from holding on to an activity or
        // service.
        this.context = context.getApplicationContext();
        this.address = address;
        this.name = name;
        this.hrDataCallBack = hrDataCallBack;
    }

    @Override
    public void run() {
        LogUtils.i("HR----connect " + name);
        // The connect starts before the first tick, so that tick already counts toward the connect
        // timeout.
        connectGatt();
        while (threadLive) {
            // While stopped nothing advances; reTryConnect clears isStop to resume.
            while (isStop && threadLive) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (!threadLive) {
                break;
            }
            reconnectTime++;
            // Checked before isConnect because a GATT disconnect leaves isConnect true until
            // reConnect clears it.
            if (linkLost) {
                linkLost = false;
                reConnect();
            } else if (isConnect) {
                // Straps stream without being asked, so silence is only watched on the sport page.
                if (isSportPage) {
                    curDataTime++;
                    // With no readings, the counter reaches 3 on the third tick and dropouts are
                    // reported on ticks 3 to 7; on tick 8 it exceeds 7 and the link is rebuilt.
                    if (curDataTime > maxDataTime) {
                        onHrDisConnected();
                        reConnect();
                    } else if (curDataTime > 2) {
                        // connect_count 0 means onHrData does not call resetState, so the counter
                        // keeps rising toward maxDataTime.
                        onHrData(0, 0);
                    }
                }
            } else if (reconnectTime >= maxReconnctTime) {
                // A first connection that is not up after about ten ticks stops; a reconnect uses
                // one of its attempts and tries again.
                if (isReConnect) {
                    reConnect();
                } else {
                    onHrStopConneccted();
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
     * Zero until the strap has reported its battery level.
     */
    public int getCurDeviceElc() {
        return curDeviceElc;
    }

    //*************************************************GATT连接****************************************************//

    private synchronized void connectGatt() {
        // A task that was broken meanwhile must not open a new link.
        if (!threadLive) {
            return;
        }
        // Without a Bluetooth adapter nothing connects; the run loop's timeout later stops the
        // task.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // The transport-LE overload needs API 23; it makes a dual-mode phone use LE for this link.
        // autoConnect is false, so this is a direct connect and the run loop times it out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, gattCallback);
        }
    }

    private synchronized void closeGatt() {
        if (gatt != null) {
            // close releases the client, and setting gatt to null makes a second closeGatt do
            // nothing. Synchronized with connectGatt so the field is not replaced during a close.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /**
     * Read once per connection; straps without a Battery service simply report no level.
     */
    private void readBattery(BluetoothGatt g) {
        BluetoothGattService service = g.getService(BATTERY_SERVICE);
        if (service != null && service.getCharacteristic(BATTERY_LEVEL) != null) {
            g.readCharacteristic(service.getCharacteristic(BATTERY_LEVEL));
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Only a successful connect goes on to service discovery. Connected is reported later,
            // once notifications are set up.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i("HR----gatt disconnected status " + status);
                // A first connection that fails is left to the run loop's timeout.
                if (isConnect) {
                    onHrDisConnected();
                    linkLost = true;
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(HR_SERVICE);
            BluetoothGattCharacteristic measurement = service == null ? null : service.getCharacteristic(HR_MEASUREMENT);
            if (status != BluetoothGatt.GATT_SUCCESS || measurement == null) {
                LogUtils.e("HR----no heart rate service on " + address);
                // isConnect is still false here, so the disconnect that follows reports nothing
                // and the run loop's timeout deals with it.
                g.disconnect();
                return;
            }
            // Notifications start once the client configuration descriptor is written.
            g.setCharacteristicNotification(measurement, true);
            BluetoothGattDescriptor descriptor = measurement.getDescriptor(CLIENT_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(descriptor);
            } else {
                // Without the descriptor no write will complete, so the task reports connected
                // now.
                onHrConnected();
                readBattery(g);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Writes to other descriptors are ignored.
            if (CLIENT_CONFIG.equals(descriptor.getUuid())) {
                onHrConnected();
                // Only one GATT request may be pending, so the battery is read after the write.
                readBattery(g);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && BATTERY_LEVEL.equals(characteristic.getUuid())) {
                // The level is the first byte, read as unsigned 0–255.
                Integer level = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                if (level != null) {
                    onHrElc(level);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (!HR_MEASUREMENT.equals(characteristic.getUuid())) {
                return;
            }
            byte[] value = characteristic.getValue();
            if (value == null || value.length < 2) {
                return;
            }
            // Flags bit 0: the value is uint16 instead of uint8. Bit 2: sensor contact is
            // supported, in which case bit 1 tells whether the strap touches the skin.
            int flags = value[0] & 0xFF;
            int hr;
            if ((flags & 0x01) != 0) {
                if (value.length < 3) {
                    return;
                }
                // Little-endian uint16. For example, value {0x01, 0x2C, 0x01} gives 0x2C | 0x01 <<
                // 8 = 44 + 256 = 300.
                hr = (value[1] & 0xFF) | ((value[2] & 0xFF) << 8);
            } else {
                // For example, value {0x00, 0x48} gives 72.
                hr = value[1] & 0xFF;
            }
            // For example, flags 0x06 gives contact, flags 0x04 gives no contact, and flags 0x00
            // counts as contact because the feature is not supported.
            boolean contact = (flags & 0x04) == 0 || (flags & 0x02) != 0;
            // A reading of 0 or no skin contact is sent as a dropout (connect_count 0), with the
            // value still passed along.
            onHrData(hr, contact && hr > 0 ? 1 : 0);
        }
    };

    //*************************************************连接状态****************************************************//

    /**
     * connect_count is 1 for a valid reading and 0 for a dropout (no contact or no reading).
     */
    @Override
    public void onHrData(int hr_data, int connect_count) {
        // Readings that arrive while stopped or after breakConnect are dropped.
        if (isStop) {
            return;
        }
        // A valid reading clears every counter, including the reconnect cap, so a link that
        // delivers data earns three fresh reconnects.
        if (connect_count == 1) {
            resetState();
        }
        hrDataCallBack.onHrData(address, hr_data, connect_count);
    }

    @Override
    public void onHrElc(int Elc) {
        // Kept for getCurDeviceElc as well as forwarded.
        curDeviceElc = Elc;
        hrDataCallBack.onHrElc(address, Elc);
    }

    @Override
    public void onHrConnected() {
        LogUtils.i(isReConnect ? "HR----reconnect" : "HR----connected");
        // Only a reading clears the reconnect count; a bare connect keeps it.
        curDataTime = 0;
        isReConnect = false;
        // Restarts the tick count, so a later lost link gets a full timeout.
        reconnectTime = 0;
        isConnect = true;
        hrDataCallBack.onHrConnected(address);
    }

    @Override
    public void onHrDisConnected() {
        LogUtils.i("HR----disconnect");
        // Muted while stopped, so closing the link on purpose is not reported as a disconnect.
        if (!isStop) {
            hrDataCallBack.onHrDisConnected(address);
        }
    }

    /**
     * Only the first call while running has effect: the link is closed and the task waits for
     * reTryConnect.
     */
    @Override
    public void onHrStopConneccted() {
        if (!isStop) {
            LogUtils.i("HR----stopconnect");
            isStop = true;
            // isConnect is cleared before closeGatt, so the disconnect the close causes does not
            // set linkLost.
            isConnect = false;
            isReConnect = false;
            closeGatt();
            // The manager clears both of the entry's flags on this event.
            hrDataCallBack.onStopHrConnected(address);
        }
    }

    /**
     * Called only for a valid reading.
     */
    private void resetState() {
        curDataTime = 0;
        isReConnect = false;
        reconnectTime = 0;
        curReConnectTime = 0;
    }

    /**
     * Up to maxReConnectTimes (3) reconnects are made without a reading in between; after that the
     * task stops.
     */
    private void reConnect() {
        if (isStop) {
            return;
        }
        // Cleared before closeGatt, so the disconnect from this close is not taken as another lost
        // link.
        isConnect = false;
        closeGatt();
        // For example, with the cap at 3, attempts 1 to 3 reconnect and the fourth call stops the
        // task, unless a valid reading comes in between.
        if (curReConnectTime < maxReConnectTimes) {
            curReConnectTime++;
            isReConnect = true;
            curDataTime = 0;
            reconnectTime = 0;
            connectGatt();
        } else {
            onHrStopConneccted();
        }
    }

    /**
     * Starts a stopped task connecting again with fresh counters; a running task is left alone.
     */
    public void reTryConnect() {
        if (isStop) {
            curDataTime = 0;
            reconnectTime = 0;
            curReConnectTime = 0;
            isConnect = false;
            isReConnect = false;
            linkLost = false;
            // The link is opened while still stopped, so the paused loop cannot act on a
            // half-reset state.
            connectGatt();
            // Cleared last so the paused run loop resumes only after the counters are reset.
            isStop = false;
        }
    }

    /**
     * Ends the run loop and closes the link; no callback fires afterwards.
     */
    public void breakConnect() {
        // threadLive is cleared first, so a loop paused on isStop exits and connectGatt refuses
        // any new link.
        threadLive = false;
        // isStop mutes any reading or disconnect the close may still produce.
        isStop = true;
        isConnect = false;
        closeGatt();
    }

    /**
     * Entering the sport page starts the data timeout afresh.
     */
    public void setIsSportPage(boolean isSportPage) {
        this.isSportPage = isSportPage;
        // The next silent tick counts from 1.
        curDataTime = 0;
    }

    /**
     * Changes the page flag only.
     */
    public void updateSportPage(boolean isSportPage) {
        this.isSportPage = isSportPage;
    }
}
