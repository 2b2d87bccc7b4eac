/*
 * Drives Vo2MaxActivity in Chinese through the Trainee helpers, with ShadowSteppedClock installed.
 * The helpers sign in, mark the strap and the sensor connected, and feed readings. Each test
 * builds the activity from the intent the VO2max tab sends. It then checks the dialogs through
 * ShadowDialog, the texts on screen and what was spoken. After each test the controller destroys
 * the activity and Trainee.second is called.
 */
package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.ShadowSteppedClock;
import tech.quatabex.blackhawk.testing.Trainee;
import tech.quatabex.blackhawk.ui.dialog.Vo2MaxRestDialog;
import tech.quatabex.blackhawk.ui.dialog.Vo2maxErrorDialog;
import tech.quatabex.blackhawk.utils.Training;

/**
 * The VO2max test in Chinese with both sensors connected, as the VO2max tab opens it: detection
 * with the sensors' figures, the rest, and a lost sensor. (Its end at 360 s starts the upload and
 * opens the report at once, which needs the server.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh", shadows = ShadowSteppedClock.class)
public class Vo2MaxTest {

    private ActivityController<Vo2MaxActivity> test;

    @Before
    public void signIn() throws Exception {
        Trainee.signIn();
        Trainee.strapConnected();
        Trainee.sensorConnected();
        // Setup fails here, before any activity starts, if either connection did not register as
        // ready.
        assertTrue(Training.bothDeviceReady());
        // the VO2max tab's intent when both sensors are ready
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Vo2MaxActivity.class);
        intent.putExtra("enterWay", 2);
        intent.putExtra("isSportPage", true);
        intent.putExtra("canDo", true);
        // The controller is kept, not just the activity, so close can destroy it after each test.
        test = Robolectric.buildActivity(Vo2MaxActivity.class, intent).setup();
    }

    @After
    public void close() throws Exception {
        test.destroy();
        Trainee.second();
    }

    @Test
    public void detectionShowsTheFiguresThenTheRestCountsDown() throws Exception {
        Vo2MaxActivity activity = test.get();
        // The second and third arguments of this bench call must then appear among the screen's
        // texts.
        Trainee.bench(30, 70, 120);
        List<String> texts = Trainee.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("70"));
        assertTrue(texts.contains("120"));

        // Up to 200 more one-step bench calls, stopping as soon as the latest dialog is a
        // Vo2MaxRestDialog. If it never appears, the assert below fails.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof Vo2MaxRestDialog); i++) {
            Trainee.bench(1, 68, 150);
        }

        Dialog rest = ShadowDialog.getLatestDialog();
        assertTrue(rest instanceof Vo2MaxRestDialog && rest.isShowing());
    }

    @Test
    public void aLostStrapStopsTheTestWithoutAReport() throws Exception {
        Vo2MaxActivity activity = test.get();
        Trainee.bench(20, 70, 120);
        Trainee.strapOff(6);

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error instanceof Vo2maxErrorDialog && error.isShowing());
        // The spoken list must contain the zh h_is_not_on string, so the warning is voiced as well
        // as shown.
        assertTrue(Trainee.spoken().contains(activity.getString(R.string.h_is_not_on)));
        ((Vo2maxErrorDialog) error).onDeviceError(null);

        // After onDeviceError(null) the activity finishes, and Trainee.next gives null, so no
        // following screen such as a report was started.
        assertTrue(activity.isFinishing());
        assertEquals(null, Trainee.next(activity));
    }
}
