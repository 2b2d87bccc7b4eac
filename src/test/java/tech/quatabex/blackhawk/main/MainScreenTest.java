package tech.quatabex.blackhawk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static tech.quatabex.blackhawk.testing.Accounts.bound;
import static tech.quatabex.blackhawk.testing.Screens.next;
import static tech.quatabex.blackhawk.testing.Screens.opened;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.type;
import static tech.quatabex.blackhawk.testing.Screens.until;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.jd.getwell.utils.SpsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ServerStandIn;
import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.Host;
import tech.quatabex.blackhawk.ui.LoginActivity;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.RecordsActivity;

/** The main screen that log-in leads to, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    ServerStandIn server;

    @Before
    public void start() throws Exception {
        server = ServerStandIn.start();
        Host.start();
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop();
    }

    MainActivity logIn() throws Exception {
        bound(server, "runner@mail.example", "secret12", "13800138000", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.string.act_hint_account, "runner@mail.example");
        type(login, R.string.act_hint_pwd, "secret12");
        press(login, R.string.act_login_button);
        return next(login, MainActivity.class);
    }

    /** The drawer button, then the drawer's slide, which Robolectric draws no frames for. */
    static void openDrawer(MainActivity main) {
        main.findViewById(R.id.btn_drawer).performClick();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
    }

    @Test
    public void mainScreenLoadsTheStartUpDataAndItsDrawerLeadsOnAndLogsOut() throws Exception {
        MainActivity main = logIn();
        until("the start-up data", () -> App.dataManager.getFirmwareVersionBean() != null);
        assertEquals("105", App.dataManager.getFirmwareVersionBean().newVersion);

        openDrawer(main);
        press(main, R.string.act_menu_records);
        opened(main, RecordsActivity.class);

        openDrawer(main);
        press(main, R.string.act_menu_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        opened(main, LoginActivity.class);
        assertNull(SpsUtils.getUserInfo(main));
    }
}
