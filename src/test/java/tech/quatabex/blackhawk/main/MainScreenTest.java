/*
 * Covers the main screen reached after a log-in made through Session: its start-up data, its
 * drawer, its training and VO2max tabs, and the prompt for a training left unfinished. Each test
 * starts ServerStandIn and Devices first and stops both afterwards. A stopped run is written
 * through UpLoadUtils and the database as a one-minute checkpoint leaves it, so the main screen
 * finds it when it opens. The Intent from logIn is reused to open the main screen several times
 * within one test.
 */
package tech.quatabex.blackhawk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.quatabex.blackhawk.testing.Screens.opened;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.until;


import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.shawnlin.numberpicker.NumberPicker;

import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.utils.SpsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ServerStandIn;
import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.testing.Devices;
import tech.quatabex.blackhawk.testing.Runs;
import tech.quatabex.blackhawk.testing.Screens;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.ui.PairDeviceActivity;
import tech.quatabex.blackhawk.ui.dialog.LastUnFinishedDialog;
import tech.quatabex.blackhawk.ui.fragments.MainVo2MaxFragment;
import tech.quatabex.blackhawk.ui.dialog.TrainingTargetDialog;
import tech.quatabex.blackhawk.utils.UpLoadUtils;
import tech.quatabex.blackhawk.utils.WriteFileUtils;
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
        Devices.start();
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop();
        Devices.stop();
    }

    /**
     * Returns the Intent that opens the main screen for this user; Session.mainScreen turns it
     * into a running activity.
     */
    Intent logIn() throws Exception {
        return Session.loggedIn(server, "runner@mail.example", "secret12");
    }

    /** A run stopped mid-way: its files and the row that UpLoadUtils checkpoints each minute. */
    UpLoadRunDataBean stoppedRun() {
        // Reads the user that logIn() saved through SpsUtils, so this is called after logIn().
        Context context = RuntimeEnvironment.getApplication();
        ((App) context).onUserLogin(SpsUtils.getUserInfo(context));
        UpLoadRunDataBean bean = Runs.outdoorRun(5);
        bean.courseId = "course-run-outdoor";
        // Started one minute ago, matching the one checkpointed minute.
        bean.startTime = System.currentTimeMillis() - 60000;
        UpLoadUtils.instance().setUpLoadRunDataBean(bean);
        // The checkpoint's row number is kept in bean.no so that the resumed Intent can be matched
        // against it.
        bean.no = UpLoadUtils.instance().addDataToLocalForOneMinute(2182, new SportTargetBean(TrainingTargetDialog.TIME, 30));
        return bean;
    }

    @Test
    public void mainScreenLoadsTheStartUpDataAndItsDrawerLeadsOnAndLogsOut() throws Exception {
        MainActivity main = Session.mainScreen(logIn());
        // The start-up data loads asynchronously; the firmware version arriving is taken as the
        // sign it is in, and its value comes from ServerStandIn.
        until("the start-up data", () -> App.dataManager.getFirmwareVersionBean() != null);
        assertEquals("20105", App.dataManager.getFirmwareVersionBean().newVersion);
        // A user with no runs sees the no-training text.
        assertTrue(Screens.shows(main, main.getString(R.string.frag_insight_no_training)));

        Session.openDrawer(main);
        press(main, R.string.act_menu_records);
        opened(main, RecordsActivity.class);

        Session.openDrawer(main);
        press(main, R.string.act_menu_logout);
        // Log-out asks for confirmation, and the dialog's button carries it out; afterwards the
        // saved user is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        opened(main, LoginActivity.class);
        assertNull(SpsUtils.getUserInfo(main));
    }

    @Test
    public void trainingAndVo2maxTabsLeadThroughPairing() throws Exception {
        MainActivity main = Session.mainScreen(logIn());
        // The exercise types come from the server, so the tab is waited for before it is tapped.
        until("the exercise types", () -> Screens.shows(main, "Outdoor run"));

        main.findViewById(R.id.v_tag_bg).performClick();
        // Idling the main looper lets the dialog show before ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        TrainingTargetDialog dialog = (TrainingTargetDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.number_picker_1)).setValue(TrainingTargetDialog.TIME);
        ((NumberPicker) dialog.findViewById(R.id.number_picker_2)).setValue(2);
        dialog.findViewById(R.id.tv_go).performClick();

        Intent pairing = opened(main, PairDeviceActivity.class);
        // The chosen target travels in the pairing Intent together with exerciseNo 20012.
        assertEquals(20012, pairing.getIntExtra("exerciseNo", 0));
        SportTargetBean target = pairing.getParcelableExtra("sportTargetBean");
        assertTrue(target.time > 0);

        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(2);
        // After switching to the third page, idling lets its fragment build its view before the go
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainVo2MaxFragment) {
                tab.getView().findViewById(R.id.tv_go).performClick();
            }
        }
        // The VO2max tab opens pairing with enterWay 2.
        assertEquals(2, opened(main, PairDeviceActivity.class).getIntExtra("enterWay", 0));
    }

    @Test
    public void anUnfinishedTrainingIsOfferedAndResumedOrDropped() throws Exception {
        Intent loggedIn = logIn();
        // The stopped run is written after log-in but before the main screen opens, so the main
        // screen sees it at start.
        UpLoadRunDataBean stopped = stoppedRun();
        MainActivity main = Session.mainScreen(loggedIn);
        until("the prompt", () -> ShadowDialog.getLatestDialog() instanceof LastUnFinishedDialog);
        Screens.pressIn(ShadowDialog.getLatestDialog(), R.string.dlg_unfinish_go);
        Intent resumed = opened(main, PairDeviceActivity.class);
        assertEquals(stopped.no, ((UpLoadRunDataBean) resumed.getSerializableExtra("upLoadRunDataBean")).no);
        // Resuming restores the run's column count, 5 as outdoorRun(5) built it.
        assertEquals(5, App.dataManager.getSportColumnCount());

        // A second main screen from the same Intent shows the prompt again; this time it is
        // dropped, which deletes the unfinished row.
        MainActivity again = Session.mainScreen(loggedIn);
        until("the prompt", () -> ShadowDialog.getLatestDialog().isShowing());
        Screens.pressIn(ShadowDialog.getLatestDialog(), R.string.dlg_unfinish_discard);
        assertNull(DBUtil.instance().getDataInfoService().getDataInfoControl().getUnFinishRunSport());

        // Clears the recorded dialogs so that the null check below sees only what the third main
        // screen opens.
        ShadowDialog.reset();
        Session.mainScreen(loggedIn);
        shadowOf(Looper.getMainLooper()).idle();
        // With the row deleted, no prompt appears.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
