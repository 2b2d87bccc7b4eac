/*
 * Runs the upload of a finished run through UpLoadUtils, against a server started for each test
 * and an account logged in on it. It then checks what the server kept, which local files remain
 * and what the database holds. upload hands the bean to the UpLoadUtils instance, runs it on its
 * own thread, and waits for the sticky UploadSuccessBean on the default EventBus. Two tests first
 * make the token unusable by logging in again through a second client. They then check that the
 * failure keeps the files, and that the kept training is sent once the main screen opens after a
 * new login.
 */
package tech.quatabex.blackhawk.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.quatabex.blackhawk.testing.Accounts.bound;
import static tech.quatabex.blackhawk.testing.Screens.until;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jd.getwell.networks.JDNetClient;
import com.jd.getwell.networks.beans.JDDevice;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.LoginParams;
import com.jd.getwell.utils.JDUtils;
import com.jd.getwell.utils.SpsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.ServerStandIn;
import tech.quatabex.blackhawk.App;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import tech.quatabex.blackhawk.bean.UploadSuccessBean;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.service.IDataInfo;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.Devices;
import tech.quatabex.blackhawk.testing.Runs;
import tech.quatabex.blackhawk.testing.Screens;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.ReportWebActivity;
import tech.quatabex.blackhawk.utils.UpLoadUtils;
import tech.quatabex.blackhawk.utils.WriteFileUtils;

/** A finished training handed to the upload chain, as MapTrainViewModel hands it on, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class UploadChainTest {

    /**
     * The Robolectric application. logIn casts it to App, so the test application must be App.
     */
    final Context context = RuntimeEnvironment.getApplication();
    ServerStandIn server;

    @Before
    public void logIn() throws Exception {
        // The returned server is the one whose records and objects the tests read. Devices is
        // started alongside, and both are stopped after each test.
        server = ServerStandIn.start();
        Devices.start();
        bound(server, "runner@mail.example", "secret12", "13800138000", true);
        // The user is the server's login response for the profile, parsed with Gson. Its token
        // then goes to SpsUtils and to the JDNet client builder used by later calls.
        UserBean user = new com.google.gson.Gson().fromJson(server.logIn(server.profile("runner@mail.example")), UserBean.class);
        SpsUtils.setUserInfo(context, user);
        SpsUtils.setToken(context, user.token);
        JDNet.newJdNetClientBuilder(user.token, "1.0");
        ((App) context).onUserLogin(user);
        // A sticky UploadSuccessBean left by an earlier test would end upload's wait at once, so
        // all sticky events are removed.
        EventBus.getDefault().removeAllStickyEvents();
        // Resets the file writer's static state so each test starts with new files.
        WriteFileUtils.resetAllFileObject();
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop();
        Devices.stop();
        WriteFileUtils.resetAllFileObject();
    }

    /** The 1 Hz files of a short outdoor run, closed as the training screen closes them. */
    UpLoadRunDataBean finishedRun() {
        // Runs.outdoorRun(3) supplies the bean and its file paths. The fields set next mark the
        // run as finished, with 3 s of sport time.
        UpLoadRunDataBean bean = Runs.outdoorRun(3);
        bean.openGps = 1;
        bean.fullDistance = 1.2;
        bean.startTime = System.currentTimeMillis();
        bean.sportTime = 3;
        bean.totalVo2 = 2.5;
        bean.finish = 1;
        return bean;
    }

    UploadSuccessBean upload(UpLoadRunDataBean bean) throws InterruptedException {
        UpLoadUtils upLoadUtils = UpLoadUtils.instance();
        upLoadUtils.setUpLoadRunDataBean(bean);
        upLoadUtils.upLoadCurrentModel(context, 2182, false);
        // UpLoadUtils is run as a Runnable on its own thread, so the test waits on EventBus
        // instead of blocking in a call.
        new Thread(upLoadUtils).start();
        // until keeps checking until an outcome is posted, whether success or failure. The sticky
        // event is then read again and returned.
        until("the upload's outcome", () -> EventBus.getDefault().getStickyEvent(UploadSuccessBean.class) != null);
        return EventBus.getDefault().getStickyEvent(UploadSuccessBean.class);
    }

    @Test
    public void bothFilesGoToTheObjectStoreThenTheReportIsKeptAndTheTrainingRemoved() throws Exception {
        UpLoadRunDataBean bean = finishedRun();
        UploadSuccessBean done = upload(bean);

        assertTrue(done.isSuccess());
        // The account's first record is the upload just made. Its two file names must both be keys
        // in the server's object map under the run prefix.
        JsonObject record = server.records("runner@mail.example").get(0);
        assertEquals(done.getUuid(), record.get("reportUuid").getAsString());
        assertTrue(server.objects.containsKey("ofit_pro_test_data/run/" + record.get("originalFile").getAsString()));
        assertTrue(server.objects.containsKey("ofit_pro_test_data/run/" + record.get("exerciseDataFile").getAsString()));
        // After success, the local exercise-data file is deleted and no kept upload row remains.
        assertFalse(new File(bean.exerciseDataFileAbsoulte).exists());
        assertTrue(DBUtil.instance().getDataInfoService().getDataInfoControl().getUploadRunDataBeanList().isEmpty());

        // mainScreen(null) opens the main screen without a new login. The insight area must leave
        // its no-training message before v_2 can open the report.
        MainActivity main = Session.mainScreen(null);
        until("the insight figures", () -> !Screens.shows(main, main.getString(R.string.frag_insight_no_training)));
        main.findViewById(R.id.v_2).performClick();
        Intent report = Screens.opened(main, ReportWebActivity.class);
        // The report screen receives the same uuid that the upload event carried.
        assertEquals(done.getUuid(), report.getStringExtra(ReportWebActivity.EXTRA_REPORT_UUID));
    }

    /** The same account logs in on another phone: this phone's token is refused from now on. */
    static void loggedInElsewhere() throws Exception {
        LoginParams elsewhere = new LoginParams("runner@mail.example", JDUtils.createPBKDF2Pwd("secret12"));
        // The second client is built without any token. execute() waits for the login response, so
        // the login elsewhere is complete before the test goes on.
        new JDNetClient.Builder().setJdDevice(JDDevice.ANDROID).build().createApi().login(elsewhere).execute();
    }

    @Test
    public void aTokenRefusedMidwayEndsTheUploadAsFailedAndKeepsTheFiles() throws Exception {
        UpLoadRunDataBean bean = finishedRun();
        loggedInElsewhere();

        // A failed outcome is still posted as a sticky event, so upload returns instead of waiting
        // forever. The server gets no record, and the local file stays.
        assertFalse(upload(bean).isSuccess());
        assertTrue(server.records("runner@mail.example").isEmpty());
        assertTrue(new File(bean.exerciseDataFileAbsoulte).exists());
    }

    /** Kept as the training screen keeps it: the one-minute checkpoint, then the refused final upload with finish = 1. */
    @Test
    public void aTrainingKeptAfterARefusedUploadIsSentWhenTheMainScreenNextOpens() throws Exception {
        UpLoadRunDataBean bean = finishedRun();
        // The bean is set on the instance before the one-minute checkpoint, as the training screen
        // does. The row number returned is kept in bean.no.
        UpLoadUtils.instance().setUpLoadRunDataBean(bean);
        bean.no = UpLoadUtils.instance().addDataToLocalForOneMinute(2182, null);
        loggedInElsewhere();
        assertFalse(upload(bean).isSuccess());
        IDataInfo kept = DBUtil.instance().getDataInfoService().getDataInfoControl();
        // Exactly one kept row: the refused final upload neither removed the checkpoint row nor
        // added a second one.
        assertEquals(1, kept.getUploadRunDataBeanList().size());

        // Logging in again gives a fresh token. The waits below then observe the kept training
        // reaching the server and its row being removed.
        Session.mainScreen(Session.logInAgain("runner@mail.example", "secret12"));
        until("the kept training's report", () -> !server.records("runner@mail.example").isEmpty());
        until("the kept row removed", () -> kept.getUploadRunDataBeanList().isEmpty());
        // Once the kept training is sent, both of its local files are deleted.
        assertFalse(new File(bean.exerciseDataFileAbsoulte).exists());
        assertFalse(new File(bean.originalFileAbsoulte).exists());
    }
}
