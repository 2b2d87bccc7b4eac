package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.testing.Devices;

/**
 * The devices screen as a user reaches it from the main screen, with the SmO2 sensor and the
 * heart-rate strap stand-ins near the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PairDeviceActivityTest {

    @Before
    public void setUp() {
        UserBean user = new UserBean();
        user.userId = "bt-user";
        user.nickName = "Rider";
        SpsUtils.setUserInfo(RuntimeEnvironment.getApplication(), user);
        SpsUtils.setToken(RuntimeEnvironment.getApplication(), "token");
        Devices.start();
    }

    @After
    public void tearDown() {
        Devices.stop();
    }

    static PairDeviceActivity openDevicesFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_pair_device).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PairDeviceActivity.class, next).setup().get();
    }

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

    static boolean shownConnected(PairDeviceActivity activity, String name) {
        View row = row(activity, name);
        return row != null && shadowOf(((ImageView) row.findViewById(R.id.img_1)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_connection;
    }

    private static RecyclerView findList(View view) {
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

    @Test
    public void scansPairsAndConnectsBothDevices() {
        PairDeviceActivity devices = openDevicesFromMain();
        Devices.waitFor("both devices listed", 5000,
                () -> row(devices, "GW_T0001") != null && row(devices, "GW_H0001") != null);
        assertEquals(getString(R.string.t1), ((TextView) row(devices, "GW_T0001").findViewById(R.id.tv_name)).getText());
        assertEquals(getString(R.string.h1), ((TextView) row(devices, "GW_H0001").findViewById(R.id.tv_name)).getText());

        row(devices, "GW_T0001").performClick();
        row(devices, "GW_H0001").performClick();
        Devices.waitFor("both devices connected", 5000,
                () -> shownConnected(devices, "GW_T0001") && shownConnected(devices, "GW_H0001"));

        List<String> paired = new ArrayList<>();
        for (BlueToothPairBean bean : DBUtil.instance().getDataInfoService().getDataInfoControl().getUsedBlueToothPairDevice()) {
            paired.add(bean.type + " " + bean.address + " " + bean.name);
        }
        assertTrue(paired.toString(), paired.contains("0 " + Devices.SMO2_ADDRESS + " GW_T0001"));
        assertTrue(paired.toString(), paired.contains("1 " + Devices.HR_ADDRESS + " GW_H0001"));
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
