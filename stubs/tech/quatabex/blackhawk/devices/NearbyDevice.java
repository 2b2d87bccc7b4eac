package tech.quatabex.blackhawk.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the radio side of a Bluetooth device near the phone, on Robolectric's Bluetooth
 * host: the device has a name and an address, and while it is switched on it answers each
 * discovery the phone runs with the broadcast Android sends for a found device (ACTION_FOUND with
 * the device, its name and signal strength). Robolectric's adapter only keeps the discovering
 * flag, so the broadcasts that Android's Bluetooth stack sends around a discovery are sent here
 * too, once for all devices nearby: the found devices when it starts, ACTION_DISCOVERY_FINISHED
 * when it ends. Subclasses serve their link from poll(), which runs on the device's own thread
 * every 20 ms until shutDown.
 */
public abstract class NearbyDevice {

    protected final Context context;
    protected final BluetoothDevice device;
    protected final String name;
    protected volatile boolean on = false;
    private volatile boolean alive = true;
    private final short rssi;
    private Thread radio;

    /** The devices switched on, which a discovery finds. */
    private static final List<NearbyDevice> NEARBY = new CopyOnWriteArrayList<>();
    private static Thread air;

    protected NearbyDevice(Context context, String address, String name, int rssi) {
        this.context = context.getApplicationContext();
        this.name = name;
        this.rssi = (short) rssi;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
    }

    public String getAddress() {
        return device.getAddress();
    }

    public String getName() {
        return name;
    }

    public synchronized void switchOn() {
        on = true;
        if (!NEARBY.contains(this)) {
            NEARBY.add(this);
        }
        watchDiscovery();
        if (radio == null) {
            radio = new Thread(this::run, name);
            radio.setDaemon(true);
            radio.start();
        }
    }

    /**
     * The device goes silent: its link drops and it no longer answers discovery.
     */
    public void switchOff() {
        on = false;
        NEARBY.remove(this);
    }

    /**
     * Ends the device's threads; it is off for good.
     */
    public void shutDown() {
        switchOff();
        alive = false;
    }

    protected boolean isAlive() {
        return alive;
    }

    protected abstract void poll();

    private void run() {
        while (alive) {
            try {
                poll();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            pause(20);
        }
    }

    private void found() {
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_NAME, name);
        intent.putExtra(BluetoothDevice.EXTRA_RSSI, rssi);
        context.sendBroadcast(intent);
    }

    /**
     * The stack's side of discovery: each device on when a discovery starts is found, a device
     * switched on during it is found then, and the end is broadcast.
     */
    private static synchronized void watchDiscovery() {
        if (air != null) {
            return;
        }
        air = new Thread(() -> {
            List<NearbyDevice> found = new CopyOnWriteArrayList<>();
            boolean was = false;
            while (true) {
                synchronized (NearbyDevice.class) {
                    // no device on: the watch ends, the next one switched on starts another
                    if (NEARBY.isEmpty()) {
                        air = null;
                        return;
                    }
                }
                try {
                    boolean discovering = BluetoothAdapter.getDefaultAdapter().isDiscovering();
                    if (discovering) {
                        for (NearbyDevice device : NEARBY) {
                            if (!found.contains(device)) {
                                found.add(device);
                                device.found();
                            }
                        }
                    } else {
                        found.clear();
                        if (was) {
                            NEARBY.get(0).context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
                        }
                    }
                    was = discovering;
                } catch (RuntimeException e) {
                    // the host was between two runs of the app
                    found.clear();
                    was = false;
                }
                pause(20);
            }
        }, "discovery");
        air.setDaemon(true);
        air.start();
    }

    protected static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
