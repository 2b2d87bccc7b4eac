/*
 * Prepares each device test as a fresh app process with Bluetooth on, location granted and two
 * simulated devices switched on, then tears it down. start resets the app's singletons through
 * freshProcess and installs a ProxySelector before rebuilding the web client, which takes the
 * proxy when built. It then starts Host and switches on the sensor and the strap. stop destroys
 * the app's Bluetooth, waits for HdDataDeal to drop the SmO2 address, shuts the devices down and
 * restores the previous ProxySelector. Singletons are cleared and read by reflection on their
 * static fields.
 */
package tech.quatabex.blackhawk.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.jd.getwell.utils.SpsUtils;
import com.jd.hd_deal.HdDataDeal;
import com.quatabex.control.BlueToothManager;
import com.quatabex.control.HrBlueToothManager;
import com.quatabex.control.IGetWellBle;
import com.quatabex.control.SmO2BlueToothManager;

import com.wz.libs.core.utils.SystemUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ServerStandIn;
import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.devices.HeartRateStrap;
import tech.quatabex.blackhawk.devices.SmO2Sensor;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.utils.DataManager;

/**
 * The two devices near the phone (the SmO2 sensor and the heart-rate strap stand-ins) on a phone
 * whose Bluetooth is on and whose location permission is granted. Each test is a new process for
 * the app: the Bluetooth singletons that a previous test left bound start empty. Web requests go to
 * a closed loopback port (those to a loopback server go straight to it), so the app's calls to its
 * server fail at once and stay on this machine.
 */
public final class Devices {

    public static final String SMO2_ADDRESS = "00:11:22:33:44:01";
    public static final String HR_ADDRESS = "00:11:22:33:44:02";

    public static SmO2Sensor sensor;
    public static HeartRateStrap strap;

    /**
     * The selector in place before start, put back by stop.
     */
    private static ProxySelector proxySelector;

    private Devices() {
    }

    /**
     * A fresh app process with both devices switched on; the bound service is ready (Host).
     */
    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        freshProcess();

        proxySelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())
                        || ServerStandIn.HOST.equals(uri.getHost())) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });

        // The app's web client takes the proxy when it is built.
        JDNet.newJdNetClientBuilder(SpsUtils.getToken(app), SystemUtils.getAppVersionName(app));

        // Location is granted and the adapter enabled before Host starts, so the bound service
        // starts in that state.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Host.start();
        sensor = new SmO2Sensor(app, SMO2_ADDRESS, "GW_T0001");
        strap = new HeartRateStrap(app, HR_ADDRESS, "GW_H0001");
        // Switched on only after Host has started.
        sensor.switchOn();
        strap.switchOn();
    }

    /**
     * The app's Bluetooth singletons and the data in memory as a new process has them.
     */
    public static void freshProcess() {
        // The back-auto-connect setting is read before the singletons are cleared. It is then set
        // again on the control that instance() returns afterwards, so the setting outlives the
        // reset.
        boolean backAutoConnect = (Boolean) get(BlueToothServiceControl.instance(), "isBackAutoConnect");
        clear(BlueToothServiceControl.class, "control");
        clear(BlueToothManager.class, "blueToothManager");
        clear(IGetWellBle.class, "iGetWellBle");
        clear(SmO2BlueToothManager.class, "smO2BlueToothManager");
        clear(HrBlueToothManager.class, "hrBlueToothManager");
        // A new DataManager drops any data a previous test left in memory.
        App.dataManager = new DataManager();
        BlueToothServiceControl.instance().setBackAutoConnect(backAutoConnect);
    }

    /**
     * Breaks the app's links and switches the devices off for good. The app ends a SmO2 link on a
     * thread of its own, which at its end makes HdDataDeal forget the address; that end is awaited,
     * as a new process has no such thread to forget the next test's link.
     */
    public static void stop() {
        IGetWellBle.instance().destroyBlueTooth();
        // Reads the static map by passing a null target. The map is held once and polled, and the
        // wait allows up to 15 seconds of real time.
        Map<?, ?> known = (Map<?, ?>) get(HdDataDeal.class, null, "devices");
        waitFor("the SmO2 link released", 5000, () -> !known.containsKey(SMO2_ADDRESS));
        // The null check on sensor lets stop run even if start failed early.
        if (sensor != null) {
            sensor.shutDown();
            strap.shutDown();
        }
        ProxySelector.setDefault(proxySelector);
    }

    /**
     * Runs the main thread's posted work until the condition holds; fails after three times
     * timeoutMillis, for a machine that runs other work beside the tests. The
     * app's clock (SystemClock, handlers) runs five times faster than the devices' (real time).
     */
    public static void waitFor(String what, long timeoutMillis, BooleanSupplier condition) {
        // Three times the limit, in real time. A timeoutMillis of 5000 gives 15 seconds.
        long end = System.currentTimeMillis() + 3 * timeoutMillis;
        while (true) {
            // Each pass advances the main looper's clock by 100 ms, so posted handlers and delays
            // run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // A short real-time pause lets the devices' own threads progress between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Object get(Object target, String name) {
        return get(target.getClass(), target, name);
    }

    /**
     * A null target reads a static field. Any reflection failure becomes an AssertionError naming
     * the cause.
     */
    private static Object get(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets a static field to null. The caller must pass the class that declares it, because
     * getDeclaredField does not look in superclasses.
     */
    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
