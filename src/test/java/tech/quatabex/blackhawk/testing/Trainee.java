/*
 * Drives a signed-in training session from tests. signIn prepares permissions, the clock, the
 * stored user and the app's log-in, and strapConnected and sensorConnected fill the service's
 * device list. openRunning and openTraining walk the screens to a running training. bench, run and
 * strapOff then feed readings one stepped second at a time through second(). spoken and texts read
 * back what the speech engine was given and what a screen shows.
 */
package tech.quatabex.blackhawk.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.ui.PairDeviceActivity;
import tech.quatabex.blackhawk.ui.RealTimeFreeTrainActivity;
import tech.quatabex.blackhawk.utils.Training;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;

/**
 * A signed-in user in training: the stored log-in that the main screen opens with, a strap
 * connected to the bound Bluetooth service, the seconds of a run (the clock, the GPS fixes of a
 * route and the heart rate as the service reports it), and the texts a screen shows.
 */
public final class Trainee {

    /**
     * Address of the listed strap; run, bench and strapOff report heart rate under this same
     * address.
     */
    public static final String STRAP = "C0:00:00:00:00:01";

    private Trainee() {
    }

    /**
     * The log-in as stored after signing in, with the user's database open and the service bound,
     * and the permissions the start asked for granted.
     */
    public static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the app's checks for these permissions succeed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a phone that has been on for a while (Robolectric's clock starts near 0)
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        UserBean user = new UserBean();
        user.userId = "7";
        user.age = 30;
        user.weight = 70f;
        user.height = 175f;
        // The user is stored before the app's log-in call below, which gets the same object.
        SpsUtils.setUserInfo(app, user);
        Devices.freshProcess();
        Host.start();
        ((App) app).onUserLogin(user);
        // Runs what the log-in posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A heart-rate strap (type 1) connected, as the service lists it once connected. */
    public static void strapConnected() {
        List<GetwellDeviceBean> devices = BlueToothServiceControl.instance().getwellDeviceBeans();
        // Clearing first leaves the strap as the only device however often this is called;
        // sensorConnected then inserts in front of it.
        devices.clear();
        devices.add(connected(1, STRAP, "HR strap"));
    }

    public static final String SENSOR = "C0:00:00:00:00:02";

    /** The SmO2 sensor (type 0) connected beside the strap, as the VO2max test needs both. */
    public static void sensorConnected() {
        // Inserted at index 0, ahead of the strap, so it must be called after strapConnected,
        // which clears the list.
        BlueToothServiceControl.instance().getwellDeviceBeans().add(0, connected(0, SENSOR, "SmO2 sensor"));
    }

    private static GetwellDeviceBean connected(int type, String address, String name) {
        GetwellDeviceBean device = new GetwellDeviceBean();
        device.type = type;
        device.address = address;
        device.name = name;
        device.isConnect = 2;
        return device;
    }

    /**
     * Seconds on a bench: each second the sensor gives its SmO2 and the strap its heart rate, as
     * the service reports them, and the clock moves on.
     */
    public static void bench(int seconds, int smo2, int heartRate) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            BlueToothServiceControl.instance().getSmo2FromHd(SystemClock.uptimeMillis(), smo2, smo2, 1.0, SENSOR);
            BlueToothServiceControl.instance().hrData(STRAP, heartRate, 1);
            second();
        }
    }

    /**
     * Seconds of running north along a meridian, a fix 20 m on each second: the GPS gives the next
     * fix, the strap the given heart rate, and the clock moves on. The map draws one fix a second of
     * real time (java.util.Timer), so the distance follows a little behind.
     */
    public static void run(int seconds, int heartRate) throws InterruptedException {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < seconds; i++) {
            // 0.00018 degrees of latitude is about 20 m, since a degree is about 111 km; step only
            // grows, so each call goes on north from the last fix.
            fix(lm, 22.5 + (step++) * 0.00018);
            // A heart rate of 0 or less sends no strap report for that second.
            if (heartRate > 0) {
                BlueToothServiceControl.instance().hrData(STRAP, heartRate, 1);
            }
            second();
        }
    }

    /** Seconds with the strap off the chest: the service reports it with no heart rate. */
    public static void strapOff(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            BlueToothServiceControl.instance().hrData(STRAP, 0, 0);
            second();
        }
    }

    /**
     * Count of fixes sent so far; it is never reset here, so it carries over between run calls.
     */
    private static int step;

    private static void fix(LocationManager lm, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(113.9);
        location.setSpeed(3f);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        // The elapsed time comes from Robolectric's clock, which second() moves, so consecutive
        // fixes are one second apart.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
    }

    /** Training.open, as the training tab calls it for outdoor running, then the pairing screen's go. */
    public static ActivityController<RealTimeFreeTrainActivity> openRunning(SportTargetBean target) throws InterruptedException {
        // the main screen that holds the training tab (its exercise list comes from the server)
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain activity is the starter, so next(main) can read the pairing screen it
        // launched.
        Training.open(main, 20012, null, target);
        return openTraining(next(main));
    }

    /** The pairing screen that the training tab opened, its go, then the count-down. */
    public static ActivityController<RealTimeFreeTrainActivity> openTraining(Intent pairing) throws InterruptedException {
        // Fails at once if the tab led to any screen other than pairing.
        assertEquals(PairDeviceActivity.class.getName(), pairing.getComponent().getClassName());
        PairDeviceActivity pair = Robolectric.buildActivity(PairDeviceActivity.class, pairing).setup().get();
        Screens.press(pair, R.string.goto_sport);
        Intent intent = next(pair);
        assertEquals(RealTimeFreeTrainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RealTimeFreeTrainActivity> training = Robolectric.buildActivity(RealTimeFreeTrainActivity.class, intent).setup();
        // the start: "get ready", the count-down, then the clock runs
        TextView clock = training.get().findViewById(R.id.totalTimeTv);
        // Steps at most 40 seconds while the clock still reads 00:00:00, and returns without
        // failing if the count-down lasts longer.
        for (int i = 0; i < 40 && "00:00:00".contentEquals(clock.getText()); i++) {
            second();
        }
        return training;
    }

    /**
     * One second passes: the timer thread takes its tick (the test waits for it, however busy the
     * machine), a little real time passes for the map's drawing, then what the tick posted runs.
     */
    public static void second() throws InterruptedException {
        // Moves the clock one second and runs the main-looper work due by then; this wakes the
        // timer threads sleeping in ShadowSteppedClock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without this wait, the idle below could run before the timer thread has posted its tick.
        ShadowSteppedClock.awaitTicks();
        // Real time, not the stepped clock, is what the map's java.util.Timer needs.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next screen an activity started, passing over the system's request to turn Bluetooth
     * on (the Bluetooth adapter is off under Robolectric); null when there is none.
     */
    public static Intent next(Activity activity) {
        Intent next;
        // Each call consumes one started intent, so Bluetooth-enable requests are dropped as they
        // are skipped.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.getAction()));
        return next;
    }

    /** The phrases given to the speech engine (the Baidu stand-in logs each one). */
    public static List<String> spoken() {
        List<String> phrases = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            if (item.msg.startsWith("speak ")) {
                // Keeps the text after the first ": "; e.g. a message "speak 2: Go" gives "Go".
                phrases.add(item.msg.substring(item.msg.indexOf(": ") + 2));
            }
        }
        return phrases;
    }

    /**
     * Returns the visible, non-empty texts under view, in depth-first child order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
