/*
 * Robolectric tests that open the devices screen from the main screen and drive it against the
 * sensor and strap that `Devices` switches on before each test and off after it. Helpers find the
 * screen's list by walking the view tree, pick a row by the name in `view_1`, and read its state
 * from the `img_1` icon. Each test acts through clicks or device switches, then polls with
 * `Devices.waitFor` under a time limit. Afterwards it checks the pairing table, the dialogs shown,
 * or the calls a proxy listener heard. The `SpsUtils` session and the `BlueToothServiceControl`
 * and `DBUtil` singletons are shared across the screens a test opens.
 */
package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.jd.hd_deal.ConstantsForDataDeal;
import com.jd.hd_deal.HdDataDeal;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.devices.HeartRateStrap;
import tech.quatabex.blackhawk.ui.dialog.DeviceRebootDialog;
import tech.quatabex.blackhawk.ui.fragments.MainVo2MaxFragment;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.service.listener.BlueToothServiceListener;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.testing.Devices;

/**
 * The devices screen as a user reaches it from the main screen, with the SmO2 sensor and the
 * heart-rate strap stand-ins near the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PairDeviceActivityTest {

    /**
     * Stores a user and a token in `SpsUtils` before `Devices.start()`, so every test begins from
     * the same logged-in user with both devices running.
     */
    @Before
    public void setUp() {
        UserBean user = new UserBean();
        user.userId = "bt-user";
        user.nickName = "Rider";
        SpsUtils.setUserInfo(RuntimeEnvironment.getApplication(), user);
        SpsUtils.setToken(RuntimeEnvironment.getApplication(), "token");
        Devices.start();
    }

    /**
     * Stops the devices after each test, so none is still switched on in the next one.
     */
    @After
    public void tearDown() {
        Devices.stop();
    }

    /**
     * Clicks the pair button on the main screen, takes the intent the shadow recorded for the next
     * activity, and builds the devices screen from it through `setup()`, so the screen is resumed
     * and visible when returned.
     */
    static PairDeviceActivity openDevicesFromMain() {
        MainActivity main = Session.mainScreen(null);
        main.findViewById(R.id.btn_pair_device).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PairDeviceActivity.class, next).setup().get();
    }

    /**
     * Returns the list child whose `view_1` text equals the name, or null when none matches. It
     * checks only the children the `RecyclerView` holds, so a row scrolled out of view is not
     * found.
     */
    static View row(PairDeviceActivity activity, String name) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.view_1)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Reads the connected state from the resource the icon drawable was created from; a missing
     * row counts as not connected.
     */
    static boolean shownConnected(PairDeviceActivity activity, String name) {
        View row = row(activity, name);
        return row != null && shadowOf(((ImageView) row.findViewById(R.id.img_1)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_connection;
    }

    /**
     * Depth-first search in child order that returns the first `RecyclerView` found, or null when
     * the tree holds none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The connecting state is read only from the icon being `GONE`, as no drawable is shown then.
     */
    static boolean shownConnecting(PairDeviceActivity activity, String name) {
        View row = row(activity, name);
        return row != null && row.findViewById(R.id.img_1).getVisibility() == View.GONE;
    }

    /**
     * Not connected means the icon was created from `ic_add`.
     */
    static boolean shownNotConnected(PairDeviceActivity activity, String name) {
        View row = row(activity, name);
        return row != null && shadowOf(((ImageView) row.findViewById(R.id.img_1)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_add;
    }

    /**
     * Waits until both rows are listed, then taps the sensor and waits for it to show connected
     * before tapping the strap. That way only one connection is started at a time, each within
     * 5000 ms.
     */
    static void connectBoth(PairDeviceActivity devices) {
        Devices.waitFor("both devices listed", 5000,
                () -> row(devices, "GW_T0001") != null && row(devices, "GW_H0001") != null);
        row(devices, "GW_T0001").performClick();
        Devices.waitFor("the sensor connected", 5000, () -> shownConnected(devices, "GW_T0001"));
        row(devices, "GW_H0001").performClick();
        Devices.waitFor("the strap connected", 5000, () -> shownConnected(devices, "GW_H0001"));
    }

    @Test
    public void scansPairsAndConnectsBothDevices() {
        // A strap broadcasting a name that is neither device's, switched on before the screen
        // opens, so the search sees it.
        HeartRateStrap speaker = new HeartRateStrap(RuntimeEnvironment.getApplication(), "00:11:22:33:44:09", "JBL Flip");
        speaker.switchOn();
        PairDeviceActivity devices = openDevicesFromMain();
        Devices.waitFor("both devices listed", 5000,
                () -> row(devices, "GW_T0001") != null && row(devices, "GW_H0001") != null);
        // Switched off only after both expected rows appear, so it was present for the whole first
        // listing.
        speaker.shutDown();
        // The name column shows the `t1` and `h1` strings, not the broadcast names matched in
        // `view_1`.
        assertEquals(getString(R.string.t1), ((TextView) row(devices, "GW_T0001").findViewById(R.id.tv_name)).getText());
        assertEquals(getString(R.string.h1), ((TextView) row(devices, "GW_H0001").findViewById(R.id.tv_name)).getText());
        // a device of another name is left out
        assertEquals(2, findList(devices.getWindow().getDecorView()).getAdapter().getItemCount());
        // a strap switched on during the search comes in as a new row
        List<Integer> inserted = new CopyOnWriteArrayList<>();
        // Records the start position of each inserted range. With two rows listed, a row added at
        // the end starts at position 2.
        findList(devices.getWindow().getDecorView()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        // A second strap whose name fits the pattern but was not present when the search began.
        HeartRateStrap second = new HeartRateStrap(RuntimeEnvironment.getApplication(), "00:11:22:33:44:0A", "GW_H0002");
        second.switchOn();
        Devices.waitFor("the second strap listed", 5000, () -> row(devices, "GW_H0002") != null);
        second.shutDown();
        // Exactly one insertion at position 2: the new strap is appended after the two rows. A
        // full refresh would call `onChanged`, not `onItemRangeInserted`, and leave this list
        // empty.
        assertEquals(Arrays.asList(2), inserted);

        connectBoth(devices);

        // Each pairing row is formatted as type, address and name; type 0 is the SmO2 sensor and
        // type 1 the strap.
        List<String> paired = new ArrayList<>();
        for (BlueToothPairBean bean : DBUtil.instance().getDataInfoService().getDataInfoControl().getUsedBlueToothPairDevice()) {
            paired.add(bean.type + " " + bean.address + " " + bean.name);
        }
        assertTrue(paired.toString(), paired.contains("0 " + Devices.SMO2_ADDRESS + " GW_T0001"));
        assertTrue(paired.toString(), paired.contains("1 " + Devices.HR_ADDRESS + " GW_H0001"));
    }

    @Test
    public void pairedDevicesAreConnectedAgainOnTheNextStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Logs the stored user in first, so the rows below go into that user's table.
        app.onUserLogin(SpsUtils.getUserInfo(app));
        // the rows the pairing left in the user's table
        for (String[] device : new String[][]{{"0", Devices.SMO2_ADDRESS, "GW_T0001"}, {"1", Devices.HR_ADDRESS, "GW_H0001"}}) {
            BlueToothPairBean bean = new BlueToothPairBean();
            bean.type = Integer.parseInt(device[0]);
            bean.address = device[1];
            bean.name = device[2];
            // The pairing time is set to now for each row.
            bean.time = System.currentTimeMillis();
            DBUtil.instance().getDataInfoService().getDataInfoControl().addBlueToothPairDevice(bean);
        }

        // No row is tapped: both must show connected within 8000 ms purely from the stored
        // pairings.
        PairDeviceActivity devices = openDevicesFromMain();
        Devices.waitFor("both devices connected without a tap", 8000,
                () -> shownConnected(devices, "GW_T0001") && shownConnected(devices, "GW_H0001"));
        // Checks the device side too, not only the icons.
        assertTrue(Devices.sensor.isLinked() && Devices.strap.isLinked());
    }

    @Test
    public void lostLinksShowAsConnectingAndComeBack() {
        PairDeviceActivity devices = openDevicesFromMain();
        connectBoth(devices);

        // Switching both devices off drops their links; the rows must then hide their icons as
        // connecting.
        Devices.sensor.switchOff();
        Devices.strap.switchOff();
        Devices.waitFor("both shown reconnecting", 8000,
                () -> shownConnecting(devices, "GW_T0001") && shownConnecting(devices, "GW_H0001"));

        Devices.sensor.switchOn();
        Devices.strap.switchOn();
        // Reconnection is given 15000 ms, longer than the other waits.
        Devices.waitFor("both connected again", 15000,
                () -> shownConnected(devices, "GW_T0001") && shownConnected(devices, "GW_H0001"));
        assertTrue(Devices.sensor.isLinked() && Devices.strap.isLinked());
    }

    @Test
    public void tappingAConnectedDeviceBreaksItsLink() {
        PairDeviceActivity devices = openDevicesFromMain();
        connectBoth(devices);
        // a user taps once the search is over: its end connects the paired devices not connected
        Devices.waitFor("the search over", 5000,
                () -> shows(devices.getWindow().getDecorView(), getString(R.string.act_pair_device_search)));

        // Each tap on a connected row must break its link. The wait checks both the `ic_add` icon
        // and the devices' own link state.
        row(devices, "GW_T0001").performClick();
        row(devices, "GW_H0001").performClick();
        Devices.waitFor("both links broken", 8000,
                () -> shownNotConnected(devices, "GW_T0001") && shownNotConnected(devices, "GW_H0001")
                        && !Devices.sensor.isLinked() && !Devices.strap.isLinked());
    }

    @Test
    public void aSensorThatFailsThreeTimesRunningAsksForAReboot() {
        // A jammed sensor is listed but never connects, so each tap ends in failure.
        Devices.sensor.setJammed(true);
        PairDeviceActivity devices = openDevicesFromMain();
        Devices.waitFor("the sensor listed", 5000, () -> row(devices, "GW_T0001") != null);
        // Each attempt waits for the failed icon before the next tap, so the three failures come
        // one after another.
        for (int attempt = 1; attempt <= 3; attempt++) {
            row(devices, "GW_T0001").performClick();
            Devices.waitFor("attempt " + attempt + " given up", 15000, () -> shownFailed(devices, "GW_T0001"));
        }
        // After the third failure, a showing `DeviceRebootDialog` must be the latest dialog within
        // 2000 ms.
        Devices.waitFor("the reboot asked for", 2000, () -> ShadowDialog.getLatestDialog() instanceof DeviceRebootDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Requires the icon to be visible as well as created from `ic_connect_fail`, since the
     * connecting state hides it.
     */
    static boolean shownFailed(PairDeviceActivity activity, String name) {
        View row = row(activity, name);
        return row != null && row.findViewById(R.id.img_1).getVisibility() == View.VISIBLE
                && shadowOf(((ImageView) row.findViewById(R.id.img_1)).getDrawable()).getCreatedFromResId() == R.drawable.ic_connect_fail;
    }

    @Test
    public void bluetoothOffAndLocationRefusedArePromptedThenTheSearchRuns() {
        // With the adapter off, the screen must ask to enable it through `startActivityForResult`
        // with `ACTION_REQUEST_ENABLE`.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        PairDeviceActivity devices = openDevicesFromMain();
        // Runs the work posted to the main looper so the request has been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(devices).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // The adapter is turned on before `RESULT_OK` is delivered, so the screen finds Bluetooth
        // on when it handles the result.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(devices).receiveResult(ask, Activity.RESULT_OK, null);
        Devices.waitFor("devices listed once Bluetooth is on", 5000, () -> row(devices, "GW_T0001") != null);
        devices.finish();

        // Both location permissions are refused before a second screen opens with the same intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        PairDeviceActivity again = Robolectric.buildActivity(PairDeviceActivity.class, devices.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be the rationale, showing the `location_permission` text in
        // `tv_content`.
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals(getString(R.string.location_permission),
                ((TextView) rationale.findViewById(R.id.tv_content)).getText().toString());
        // Tapping the settings button must open this app's details settings for a result.
        clickText(rationale.getWindow().getDecorView(), getString(R.string.dlg_permission_settings));
        Intent settings = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Only the coarse permission is granted, and the result comes back `RESULT_CANCELED`. The
        // list still fills, so the test expects the screen to check the permission again rather
        // than trust the result code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(again).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Devices.waitFor("devices listed once location is allowed", 5000, () -> row(again, "GW_H0001") != null);
    }

    /**
     * A screen that listens to the Bluetooth service, as the training screens do: each call it
     * hears, as its name and arguments.
     */
    static BlueToothServiceListener listeningScreen(List<String> heard) {
        // Builds a `BlueToothServiceListener` through a dynamic proxy. `equals` is identity,
        // `hashCode` is the identity hash and `toString` is "screen", so a registry can find and
        // compare it. Every other call is recorded as its name followed by its arguments.
        return (BlueToothServiceListener) Proxy.newProxyInstance(BlueToothServiceListener.class.getClassLoader(),
                new Class<?>[]{BlueToothServiceListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "screen";
                    }
                    StringBuilder call = new StringBuilder(method.getName());
                    for (int i = 0; args != null && i < args.length; i++) {
                        // `int[]` arguments are printed by content with `Arrays.toString`; other
                        // arguments use their own `toString`.
                        call.append(' ').append(args[i] instanceof int[] ? Arrays.toString((int[]) args[i]) : args[i]);
                    }
                    heard.add(call.toString());
                    // Returning null suits void methods; a listener method returning a primitive
                    // would throw `NullPointerException` here.
                    return null;
                });
    }

    /**
     * Prefix match, used where the trailing arguments of a call vary between readings.
     */
    private static boolean heardStarting(List<String> heard, String prefix) {
        for (String call : heard) {
            if (call.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void liveFiguresReachTheScreenThatListens() {
        List<String> heard = new CopyOnWriteArrayList<>();
        // Registered before the screen opens, so no call made while connecting is missed.
        BlueToothServiceControl.instance().addListeners(listeningScreen(heard));
        PairDeviceActivity devices = openDevicesFromMain();
        connectBoth(devices);
        // The strap must report battery 70, and the sensor battery 85 and version 19803, as these
        // calls with these arguments.
        Devices.waitFor("batteries and version", 3000, () -> heard.contains("onHrElc " + Devices.HR_ADDRESS + " 70")
                && heard.contains("onGetElc " + Devices.SMO2_ADDRESS + " 85")
                && heard.contains("onGetDeviceVersion " + Devices.SMO2_ADDRESS + " 19803"));

        // a training screen opens after the sensor was set up
        BlueToothServiceControl.instance().setSportPage(true);
        // Cleared so the checks below see only calls made after the training screen is flagged.
        heard.clear();
        BlueToothServiceControl.instance().setOperationDone(Devices.SMO2_ADDRESS);
        // Checked at once, without waiting: `setOperationDone` calls `operationDone` before it
        // returns.
        assertTrue(heard.toString(), heard.contains("operationDone"));
        // Heart rate must arrive as 120 with flag 1. SmO2 is matched only on its first two
        // figures, 85 and 6.
        Devices.waitFor("heart rate and SmO2 figures", 5000, () -> heard.contains("onHrData " + Devices.HR_ADDRESS + " 120 1")
                && heardStarting(heard, "onGetSmo2 " + Devices.SMO2_ADDRESS + " 85 6"));

        // the strap slips off the skin: a dropout
        Devices.strap.setOnSkin(false);
        // A dropout is reported as heart rate 0 with flag 0.
        Devices.waitFor("a heart-rate dropout", 3000, () -> heard.contains("onHrData " + Devices.HR_ADDRESS + " 0 0"));

        // VO2 as the training screens ask for it: address, SmO2 type, 0, average heart rate, average
        // SmO2, speed mode, age, VO2max (0: none), resting heart rate
        double vo2 = BlueToothServiceControl.instance().getVo2(Devices.SMO2_ADDRESS, 0, 0, 150, 60,
                ConstantsForDataDeal.SPEED_MODE_RUNNING, 30, 0, 60);
        // The control's VO2 must equal `HdDataDeal.getVo2` for the same figures, without the
        // address and one leading zero, within 1e-9. It must also be above 3.5.
        assertEquals(HdDataDeal.getVo2(0, 150, 60, ConstantsForDataDeal.SPEED_MODE_RUNNING, 30, 0, 60), vo2, 1e-9);
        assertTrue(String.valueOf(vo2), vo2 > 3.5);
    }

    @Test
    public void theVo2MaxTestNamesTheSensorsNotConnected() {
        MainActivity main = Session.mainScreen(null);
        ((TabLayout) main.findViewById(R.id.top_tab)).getTabAt(2).select();
        // Runs pending main-looper work so the selected tab's fragment has a view before `tv_go`
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainVo2MaxFragment) {
                tab.getView().findViewById(R.id.tv_go).performClick();
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // The VO2max entry opens the devices screen with `enterWay` 2.
        assertEquals(2, next.getIntExtra("enterWay", 0));
        PairDeviceActivity devices = Robolectric.buildActivity(PairDeviceActivity.class, next).setup().get();
        Devices.waitFor("both devices listed", 5000,
                () -> row(devices, "GW_T0001") != null && row(devices, "GW_H0001") != null);

        // With nothing connected, going to sport must show the `unconnect_device` text naming
        // heart rate and muscle oxygen, joined by "and".
        clickText(devices.getWindow().getDecorView(), getString(R.string.goto_sport));
        String both = getString(R.string.heart_rate) + " " + getString(R.string.and) + " " + getString(R.string.muscle_oxygen);
        Devices.waitFor("both named", 2000, () -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                String.format(getString(R.string.unconnect_device), both)));
        ShadowDialog.getLatestDialog().dismiss();

        // Once only the sensor is connected, the same button must name just the heart rate.
        row(devices, "GW_T0001").performClick();
        Devices.waitFor("the sensor connected", 5000, () -> shownConnected(devices, "GW_T0001"));
        clickText(devices.getWindow().getDecorView(), getString(R.string.goto_sport));
        Devices.waitFor("the heart rate named", 2000, () -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                String.format(getString(R.string.unconnect_device), getString(R.string.heart_rate))));
    }

    /**
     * Depth-first search for a `TextView` with exactly this text that `isShown()`. A match that is
     * hidden counts as false, and the search goes on to its siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search that clicks the first `TextView` with exactly this text. `performClick`
     * returns false when the view has no click listener, and the search then moves on to later
     * views.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resolves the string from the application's resources, so every expected text follows the
     * test's locale.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
