package tech.quatabex.blackhawk.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for a heart-rate strap: a GW_H device on Bluetooth LE, found by discovery and reached
 * over GATT, played on Robolectric's BluetoothGatt. Each GATT connection the app opens to it is
 * accepted while the strap is on; it offers the standard Heart Rate service (0x180D) with the Heart
 * Rate Measurement characteristic (0x2A37, notify, with its client configuration descriptor
 * 0x2902) and the Battery service (0x180F) with the Battery Level characteristic (0x2A19, read).
 * Once the app has enabled notifications it sends a measurement every 250 ms: flags with sensor
 * contact supported (bit 2) and detected (bit 1) and a uint8 heart rate; taken off the skin, the
 * contact bit clears. Switched off, the link drops (the app is told the connection state changed
 * to disconnected) and new connections wait until it is on again.
 */
public class HeartRateStrap extends NearbyDevice {

    private static final UUID HR_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    private static final UUID HR_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private volatile int heartRate = 120;
    private volatile int battery = 70;
    private volatile boolean onSkin = true;
    /** The latest connection the app opened, served while the strap is on. */
    private volatile BluetoothGatt gatt;
    private BluetoothGatt connected;
    private BluetoothGattCharacteristic measurement;
    private long nextBeat;

    public HeartRateStrap(Context context, String address, String name) {
        super(context, address, name, -70);
        shadowOf(device).setGattConnectionInterceptor(g -> gatt = g);
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    /**
     * Worn or taken off: a strap off the skin reports no contact.
     */
    public void setOnSkin(boolean onSkin) {
        this.onSkin = onSkin;
    }

    public boolean isLinked() {
        return connected != null;
    }

    @Override
    protected void poll() {
        BluetoothGatt g = gatt;
        if (connected != null) {
            ShadowBluetoothGatt shadow = shadowOf(connected);
            if (!on) {
                shadow.notifyDisconnection(getAddress());
                connected = null;
            } else if (shadow.isClosed() || !shadow.isConnected() || connected != g) {
                connected = null;
            } else {
                beat();
            }
        } else if (on && g != null && !shadowOf(g).isClosed() && !shadowOf(g).isConnected()) {
            accept(g);
        }
    }

    private void accept(BluetoothGatt g) {
        ShadowBluetoothGatt shadow = shadowOf(g);
        BluetoothGattService hr = new BluetoothGattService(HR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        measurement = new BluetoothGattCharacteristic(HR_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        hr.addCharacteristic(measurement);
        BluetoothGattService batteryService = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(BATTERY_LEVEL,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        level.setValue(new byte[]{(byte) battery});
        batteryService.addCharacteristic(level);
        shadow.addDiscoverableService(hr);
        shadow.addDiscoverableService(batteryService);
        shadow.allowCharacteristicNotification(measurement);
        connected = g;
        nextBeat = System.currentTimeMillis() + 250;
        shadow.notifyConnection(getAddress());
    }

    private void beat() {
        if (System.currentTimeMillis() < nextBeat) {
            return;
        }
        nextBeat += 250;
        BluetoothGattDescriptor config = measurement.getDescriptor(CLIENT_CONFIG);
        if (config.getValue() == null
                || !Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            return;
        }
        byte[] value = new byte[]{(byte) (onSkin ? 0x06 : 0x04), (byte) (onSkin ? heartRate : 0)};
        measurement.setValue(value);
        shadowOf(connected).getGattCallback().onCharacteristicChanged(connected, measurement, value);
    }
}
