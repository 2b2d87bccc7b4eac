package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.google.android.gms.maps.MapView;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.ui.dialog.TrainingTargetDialog;
import tech.quatabex.blackhawk.testing.GoogleMapHost;
import tech.quatabex.blackhawk.testing.ShadowSteppedClock;
import tech.quatabex.blackhawk.testing.Trainee;
import tech.quatabex.blackhawk.utils.WriteFileUtils;

/**
 * Free training in English: its prompts go through Cognito and Polly, here the servers' stand-in,
 * and its route through Google's fused location provider and map (testing/PlayServicesHost and
 * GoogleMapHost), which a distance target follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en", shadows = ShadowSteppedClock.class)
public class EnglishPromptsTest {

    private ServerStandIn server;
    /**
     * Set by every test; close destroys it.
     */
    private ActivityController<RealTimeFreeTrainActivity> training;

    @Before
    public void signIn() throws Exception {
        server = ServerStandIn.start();
        Trainee.signIn();
        Trainee.strapConnected();
    }

    @After
    public void close() throws Exception {
        // its closing words are spoken to their end (a tone of 60 ms a letter) before the next training
        training.destroy();
        // Ten stepped seconds after the screen goes, time for the closing words to play out.
        for (int i = 0; i < 10; i++) {
            Trainee.second();
        }
        // the next training starts in a new process, with no session files open
        WriteFileUtils.resetAllFileObject();
        ServerStandIn.stop();
    }

    @Test
    public void runIsTrackedByTheFusedProviderOnGooglesMap() throws Exception {
        training = Trainee.openRunning(null);
        RealTimeFreeTrainActivity activity = training.get();
        Trainee.run(12, 140);

        // 20 m a second, a fix each 2 s at the fastest: the distance grows by the code's segments
        float km = Float.parseFloat(((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
        // Checks only that some distance was counted, because the display lags the fixes.
        assertTrue(km > 0);
        GoogleMapHost.ShadowMap map = GoogleMapHost.mapOf((MapView) activity.findViewById(R.id.mapview));
        assertEquals(1, map.markers.size());
        // At least four line pieces drawn for 12 seconds of route.
        assertTrue(map.polylines.size() >= 4);
        assertEquals(13f, map.camera.zoom, 0f);
    }

    /**
     * Half a kilometre (half a mile in US units) at 20 m a second: the distance of the fused
     * provider's route reaches it.
     */
    @Test
    public void distanceTargetIsSpokenAtHalfAndAtTheEndOfTheRoute() throws Exception {
        training = Trainee.openRunning(new SportTargetBean(TrainingTargetDialog.DISTANCE, 0.5f));
        RealTimeFreeTrainActivity activity = training.get();
        // 8 s at 20 m a second is about 160 m, short of half of either 0.5 km or half a mile, so
        // the half-way words must not have been spoken yet.
        Trainee.run(8, 130);
        assertFalse(server.spoken().contains(activity.getString(R.string.finish_half_goal)));

        // 45 s more, 53 in all, is about 1.06 km of fixes: past 0.5 km and past half a mile (about
        // 805 m), even with the display lagging.
        Trainee.run(45, 130);
        assertTrue(server.spoken().contains(activity.getString(R.string.finish_half_goal)));
        assertTrue(server.spoken().contains(activity.getString(R.string.sport_reach_goal)));
    }

    @Test
    public void strapLostAndBackIsSpokenByPolly() throws Exception {
        training = Trainee.openRunning(null);
        RealTimeFreeTrainActivity activity = training.get();
        Trainee.run(15, 140);
        Trainee.strapOff(5);
        Trainee.run(3, 141);

        assertEquals("141", ((TextView) activity.findViewById(R.id.hr_value)).getText().toString());
        String back = activity.getString(R.string.h_is_recovery);
        // Up to ten more seconds for the recovery words, since the speech can trail the reading.
        for (int i = 0; i < 10 && !server.spoken().contains(back); i++) {
            Trainee.second();
        }
        assertTrue(server.spoken().contains(activity.getString(R.string.h_is_not_on)));
        assertTrue(server.spoken().contains(back));
    }
}
