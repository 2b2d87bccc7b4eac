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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.ShadowSteppedClock;
import tech.quatabex.blackhawk.testing.Trainee;
import tech.quatabex.blackhawk.utils.Training;

/**
 * Free training in Chinese (AMap's map, Baidu's voice): opened as the training tab opens it,
 * through the pairing screen, then seconds of running with the route's GPS fixes and the strap's
 * heart rate, until the user holds the finish button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh", shadows = ShadowSteppedClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeTrainingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Trainee.signIn();
        Trainee.strapConnected();
    }

    /** Training.open, as the training tab calls it for outdoor running, then the pairing screen's go. */
    private ActivityController<RealTimeFreeTrainActivity> openRunning() {
        // the main screen that holds the training tab (its exercise list comes from the server)
        android.app.Activity main = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Training.open(main, 20012, null, null);
        Intent pairing = shadowOf(main).getNextStartedActivity();
        assertEquals(PairDeviceActivity.class.getName(), pairing.getComponent().getClassName());
        PairDeviceActivity pair = Robolectric.buildActivity(PairDeviceActivity.class, pairing).setup().get();
        click(pair.getWindow().getDecorView(), pair.getString(R.string.goto_sport));
        Intent training = shadowOf(pair).getNextStartedActivity();
        assertEquals(RealTimeFreeTrainActivity.class.getName(), training.getComponent().getClassName());
        return Robolectric.buildActivity(RealTimeFreeTrainActivity.class, training).setup();
    }

    private static void click(View root, String text) {
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static String textOf(RealTimeFreeTrainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void holdFinish(RealTimeFreeTrainActivity activity) {
        View button = activity.findViewById(R.id.progress);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    @Test
    public void runningShowsTheFiguresAndHoldingFinishOpensTheReport() throws Exception {
        RealTimeFreeTrainActivity activity = openRunning().get();
        Trainee.run(75, 150);

        List<String> texts = Trainee.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("150"));
        assertNotEquals("0.0", textOf(activity, R.id.tv_distance));

        holdFinish(activity);

        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportWebActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
