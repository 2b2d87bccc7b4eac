package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import android.view.ViewGroup;
import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import org.robolectric.shadows.ShadowDialog;

import server.ServerStandIn;
import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.service.IDataInfo;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import java.io.File;
import tech.quatabex.blackhawk.ui.dialog.LastUnFinishedDialog;
import tech.quatabex.blackhawk.ui.views.TrainingScrollView;
import tech.quatabex.blackhawk.ui.dialog.OpenGpsDialog;
import tech.quatabex.blackhawk.ui.dialog.TrainLabDialog;
import tech.quatabex.blackhawk.ui.fragments.DataTrainingFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import java.util.ArrayList;
import tech.quatabex.blackhawk.ui.views.RealTimeProgressBar;
import tech.quatabex.blackhawk.service.ForegroundprocessService;
import com.jd.getwell.utils.SpsUtils;
import tech.quatabex.blackhawk.testing.Screens;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.testing.ShadowSteppedClock;
import tech.quatabex.blackhawk.testing.Trainee;
import tech.quatabex.blackhawk.utils.WriteFileUtils;

/**
 * Free training in Chinese (AMap's map, Baidu's voice): opened as the training tab opens it,
 * through the pairing screen, then seconds of running with the route's GPS fixes and the strap's
 * heart rate, until the user holds the finish button.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "zh", shadows = ShadowSteppedClock.class)
public class FreeTrainingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openRunning and openFromTab; end destroys it and sets it to null, and tests that
     * destroy the screen themselves null it so it is not destroyed twice.
     */
    private ActivityController<RealTimeFreeTrainActivity> training;

    @Before
    public void signIn() {
        Trainee.signIn();
        Trainee.strapConnected();
    }

    /** Training.open, as the training tab calls it for outdoor running, then the pairing screen's go. */
    private ActivityController<RealTimeFreeTrainActivity> openRunning() throws InterruptedException {
        return openRunning(null);
    }

    private ActivityController<RealTimeFreeTrainActivity> openRunning(SportTargetBean target) throws InterruptedException {
        return this.training = Trainee.openRunning(target);
    }

    /**
     * The training screen goes as Android ends it, which stops its timer and location, and its
     * closing words are spoken before the next training.
     */
    @After
    public void close() throws Exception {
        end();
        ServerStandIn.stop();
    }

    private void end() throws Exception {
        // Nothing to destroy when a test never opened a training or has already closed it.
        if (training != null) {
            training.destroy();
            // Five stepped seconds after the screen goes, for the closing words.
            for (int i = 0; i < 5; i++) {
                Trainee.second();
            }
            training = null;
        }
        // the next training starts in a new process, with no session files open
        WriteFileUtils.resetAllFileObject();
    }

    private static String textOf(RealTimeFreeTrainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void holdFinish(RealTimeFreeTrainActivity activity) throws InterruptedException {
        View button = activity.findViewById(R.id.progress);
        long now = SystemClock.uptimeMillis();
        // A press at (10, 10) with no release, so the button stays held while the clock moves.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 2.5 s of stepped time with the button held; the timer thread's ticks for those seconds
        // fall due here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // the ticks of those seconds are taken, and what they posted runs before the screen goes
        ShadowSteppedClock.awaitTicks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userRunsSeesTheFiguresAndHoldsFinishForTheReport() throws Exception {
        // logged in at the servers' stand-in, which takes the upload, as the main screen does on a log-in
        ServerStandIn server = ServerStandIn.start();
        Session.loggedIn(server, "runner@mail.example", "secret12");
        ((App) app).onUserLogin(SpsUtils.getUserInfo(app));
        RealTimeFreeTrainActivity activity = openRunning().get();
        // 75 s at heart rate 150, so the figure 150 should appear among the screen's texts.
        Trainee.run(75, 150);

        List<String> texts = Trainee.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("150"));
        assertNotEquals("0.0", textOf(activity, R.id.tv_distance));

        holdFinish(activity);
        assertTrue(activity.isFinishing());
        Intent intent = Trainee.next(activity);
        assertEquals(ReportWebActivity.class.getName(), intent.getComponent().getClassName());
        ReportWebActivity report = Robolectric.buildActivity(ReportWebActivity.class, intent).setup().get();
        // Android ends the training screen, which hands the training on to the upload
        training.destroy();
        training = null;

        Screens.until("the report", () -> Screens.loadedUrl(report) != null);
        String uuid = server.records("runner@mail.example").get(0).get("reportUuid").getAsString();
        assertTrue(Screens.loadedUrl(report).contains("&&reportUuid=" + uuid + "&&"));
    }

    @Test
    public void screenOffDuringTrainingKeepsTheAppInFrontUntilTheScreenIsOn() throws Exception {
        openRunning();
        boolean foreground = false;
        // Drains every started service and sets foreground if any of them was the
        // foreground-process service, whatever their order.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            foreground |= ForegroundprocessService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(foreground);

        // Broadcasts are delivered on the main looper, so each is followed by idle before the
        // check.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent keepAlive = shadowOf(app).getNextStartedActivity();
        assertEquals(KeepLiveActivity.class.getName(), keepAlive.getComponent().getClassName());
        KeepLiveActivity screen = Robolectric.buildActivity(KeepLiveActivity.class, keepAlive).setup().get();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Disabled before the screen opens, so the dialog is expected at once.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        RealTimeFreeTrainActivity activity = openRunning().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OpenGpsDialog && dialog.isShowing());
        ((OpenGpsDialog) dialog).openGps(null);

        // openGps is called directly with a null view; it must close the dialog and start the
        // system's location settings.
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Trainee.next(activity).getAction());
    }

    @Test
    public void strapLostAndBackIsShownAndSpoken() throws Exception {
        RealTimeFreeTrainActivity activity = openRunning().get();
        Trainee.run(15, 140);
        Trainee.strapOff(5);
        String lost = activity.getString(R.string.h_is_not_on);
        // After five seconds with no heart rate, the figure reads -- and the lost-strap words are
        // on screen.
        assertEquals("--", textOf(activity, R.id.hr_value));
        assertTrue(Trainee.texts(activity.findViewById(android.R.id.content)).contains(lost));

        Trainee.run(3, 141);

        assertEquals("141", textOf(activity, R.id.hr_value));
        String back = activity.getString(R.string.h_is_recovery);
        // Up to ten more seconds, one at a time, stopping as soon as the recovery words appear.
        for (int i = 0; i < 10 && !Trainee.spoken().contains(back); i++) {
            Trainee.second();
        }
        assertTrue(Trainee.spoken().contains(lost));
        assertTrue(Trainee.spoken().contains(back));
    }

    @Test
    public void timeTargetIsShownAndSpokenAtHalfAndAtTheEnd() throws Exception {
        RealTimeFreeTrainActivity activity = openRunning(new SportTargetBean(1, 1)).get();
        RealTimeProgressBar bar = activity.findViewById(R.id.real_progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // After 45 s the half-way words have been spoken but not the goal's; 35 s more, 80 in all,
        // brings the goal's.
        Trainee.run(45, 130);
        assertTrue(Trainee.spoken().contains(activity.getString(R.string.finish_half_goal)));
        assertFalse(Trainee.spoken().contains(activity.getString(R.string.sport_reach_goal)));

        Trainee.run(35, 130);
        assertTrue(Trainee.spoken().contains(activity.getString(R.string.sport_reach_goal)));
    }

    @Test
    public void aTrainingUnderAMinuteIsDroppedWithItsCheckpoint() throws Exception {
        ActivityController<RealTimeFreeTrainActivity> controller = openRunning();
        RealTimeFreeTrainActivity activity = controller.get();
        IDataInfo records = DBUtil.instance().getDataInfoService().getDataInfoControl();
        // the session is checkpointed at 55 s
        for (int i = 0; i < 80 && records.getUnFinishRunSport() == null; i++) {
            // One second at a time, at most 80, stopping as soon as a checkpoint is stored.
            Trainee.run(1, 130);
        }
        UpLoadRunDataBean checkpoint = records.getUnFinishRunSport();
        // The checkpoint comes before a minute of training, so finishing now falls under the
        // under-a-minute case.
        assertTrue(checkpoint.sportTime < 60);

        holdFinish(activity);

        assertTrue(activity.isFinishing());
        // No report screen for a training under a minute, and the checkpoint goes together with
        // its data file.
        assertEquals(null, Trainee.next(activity));
        assertEquals(null, records.getUnFinishRunSport());
        assertFalse(new File(checkpoint.exerciseDataFileAbsoulte).exists());
    }

    /**
     * The outdoor run's course at the servers' stand-in: a warm-up, then two rounds of a fast run
     * and a walk, 80 s in all. Each move is announced as it starts, ten seconds before it ends too,
     * and the map page shows the step the course is at.
     */
    @Test
    public void courseFromTheTrainingTabSpeaksEachMoveAndShowsItsStep() throws Exception {
        RealTimeFreeTrainActivity activity = openFromTab(loggedIn(), 0).get();
        // 45 s of the 80 s course; the second fast run starts at 50 s, so this ends in the third
        // step.
        Trainee.run(45, 140);

        List<String> moves = new ArrayList<>();
        // Collects each move name in the order the phrases were spoken; a phrase naming two moves
        // adds both, in the array's order.
        for (String phrase : Trainee.spoken()) {
            for (String move : new String[]{"Easy jog", "Fast run", "Walk"}) {
                if (phrase.contains(move)) {
                    moves.add(move);
                }
            }
        }
        // Exactly one phrase each for the warm-up, the first fast run and the walk, in that order.
        assertEquals(Arrays.asList("Easy jog", "Fast run", "Walk"), moves);
        assertTrue(Trainee.spoken().stream().anyMatch(p -> p.contains("Intervals") && p.contains("Fast run")));
        assertTrue(Trainee.spoken().contains(activity.getString(R.string.ten_left)));
        assertEquals("3", stepOf(activity));
        assertEquals("5", textOf(activity, R.id.view_3));
    }

    /**
     * The course's checkpoint is taken in its fourth step (the second fast run, 50 s to 65 s); the
     * app is closed there, and on the next start the user resumes it from the main screen's offer.
     */
    @Test
    public void courseResumedAfterTheAppClosedGoesOnAtItsStep() throws Exception {
        Intent loggedIn = loggedIn();
        openFromTab(loggedIn, 0);
        IDataInfo records = DBUtil.instance().getDataInfoService().getDataInfoControl();
        // One second at a time, at most 80, until the checkpoint is stored, which must fall in the
        // fourth step.
        for (int i = 0; i < 80 && records.getUnFinishRunSport() == null; i++) {
            Trainee.run(1, 140);
        }
        // The training screen goes and the session files are reset, leaving the stored checkpoint
        // for the next start.
        end();

        // A new main screen with the same stored log-in, which must offer the unfinished training.
        MainActivity main = Session.mainScreen(loggedIn);
        Screens.until("the offer", () -> ShadowDialog.getLatestDialog() instanceof LastUnFinishedDialog);
        Screens.pressIn(ShadowDialog.getLatestDialog(), R.string.dlg_unfinish_go);
        training = Trainee.openTraining(pairingFrom(main));
        RealTimeFreeTrainActivity activity = training.get();
        assertEquals("4", stepOf(activity));
        // Phrases spoken before the resume are left out of the check below.
        int before = Trainee.spoken().size();
        // 15 s more takes the course past 65 s, from its fourth step to its fifth.
        Trainee.run(15, 140);

        assertEquals("5", stepOf(activity));
        assertTrue(Trainee.spoken().subList(before, Trainee.spoken().size()).stream().anyMatch(p -> p.contains("Walk")));
    }

    private Intent loggedIn() throws Exception {
        return Session.loggedIn(ServerStandIn.start(), "runner@mail.example", "secret12");
    }

    /**
     * Cycling and muscle training, from their pages of the training tab, are spoken by their own
     * prompts: each ends on its own summary when its screen goes.
     */
    @Test
    public void cyclingAndMuscleFromTheirPagesEndOnTheirOwnSummaries() throws Exception {
        Intent loggedIn = loggedIn();
        // Connected once for both trainings; end leaves the device list as it is.
        Trainee.sensorConnected();
        openFromTab(loggedIn, 1);
        Trainee.run(10, 130);
        end();
        openFromTab(loggedIn, 2);
        Trainee.bench(10, 60, 120);
        end();

        List<String> summaries = new ArrayList<>();
        for (String phrase : Trainee.spoken()) {
            for (int summary : new int[]{R.string.run_finish_exercise_cn_1, R.string.cycle_finish_exercise_no_distance,
                    R.string.cycle_finish_exercise, R.string.muscle_sport_finish}) {
                // Matches each summary's text before its first %; e.g. a summary "Done %s km" is
                // found by phrases starting "Done ".
                if (phrase.startsWith(app.getString(summary).split("%")[0])) {
                    summaries.add(app.getResources().getResourceEntryName(summary));
                }
            }
        }
        // Exactly two summaries, the cycling one first and the muscle one second, and no running
        // summary.
        assertEquals(2, summaries.size());
        assertTrue(summaries.get(0).startsWith("cycle_finish"));
        assertEquals("muscle_sport_finish", summaries.get(1));
    }

    @Test
    public void muscleTrainingSpeaksWhenTheSmo2FallsBelowSixty() throws Exception {
        Trainee.sensorConnected();
        openFromTab(loggedIn(), 2);
        // 20 s at SmO2 65, then 2 s at 55, below sixty.
        Trainee.bench(20, 65, 120);
        Trainee.bench(2, 55, 120);

        String keepGoing = app.getString(R.string.keep_go);
        // Up to ten more seconds for the words to come.
        for (int i = 0; i < 10 && !Trainee.spoken().contains(keepGoing); i++) {
            Trainee.second();
        }
        assertTrue(Trainee.spoken().contains(keepGoing));
    }

    /** The training tab's go on the first exercise of a page: page 0 is the outdoor run, with its course. */
    private ActivityController<RealTimeFreeTrainActivity> openFromTab(Intent loggedIn, int page) throws Exception {
        MainActivity main = Session.mainScreen(loggedIn);
        // The exercise list comes from the server, so the tab waits until Outdoor run is shown.
        Screens.until("the exercise types", () -> Screens.shows(main, "Outdoor run"));
        ((TrainingScrollView) main.findViewById(R.id.nsv_images)).showPage(page);
        // Runs what showPage posted before the go button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_go).performClick();
        return training = Trainee.openTraining(pairingFrom(main));
    }

    /** The pairing screen that the main screen opens, once the course is fetched; the main screen also asks for Bluetooth to be on. */
    private static Intent pairingFrom(MainActivity main) throws InterruptedException {
        Intent[] pairing = new Intent[1];
        // Retries until the main screen has started something other than a Bluetooth request; the
        // array carries the result out of the lambda.
        Screens.until("the pairing", () -> (pairing[0] = Trainee.next(main)) != null);
        return pairing[0];
    }

    /** The step the map page shows, after its "step" label. */
    private static String stepOf(RealTimeFreeTrainActivity activity) {
        TextView label = activity.findViewById(R.id.view_4);
        ViewGroup steps = (ViewGroup) label.getParent();
        // The step is the sibling right after the label in the same parent.
        return ((TextView) steps.getChildAt(steps.indexOfChild(label) + 1)).getText().toString();
    }

    @Test
    public void dataPageClosesALapWithItsFiguresOnAPress() throws Exception {
        RealTimeFreeTrainActivity activity = openRunning().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The run starts with the data page already shown.
        Trainee.run(20, 135);
        View dataPage = null;
        // The last DataTrainingFragment in the manager's list supplies the page's view.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof DataTrainingFragment) {
                dataPage = page.getView();
            }
        }
        ArrayList<View> lap = new ArrayList<>();
        // Finds views whose content description contains the lap text; only the clickable ones are
        // pressed.
        dataPage.findViewsWithText(lap, activity.getString(R.string.frag_lap), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : lap) {
            if (view.isClickable()) {
                view.performClick();
            }
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TrainLabDialog && dialog.isShowing());
        // The lap's dialog shows the heart rate of the 20 s just run.
        assertTrue(Trainee.texts(dialog.getWindow().getDecorView()).contains("135"));
    }
}
