package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.ShadowSteppedClock;
import tech.quatabex.blackhawk.testing.Trainee;

/** Free training in English: its prompts go through Cognito and Polly, here the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en", shadows = ShadowSteppedClock.class)
public class EnglishPromptsTest {

    private ServerStandIn server;
    private ActivityController<RealTimeFreeTrainActivity> training;

    @Before
    public void signIn() throws Exception {
        server = ServerStandIn.start();
        Trainee.signIn();
        Trainee.strapConnected();
    }

    @After
    public void close() throws Exception {
        training.destroy();
        ServerStandIn.stop();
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
        for (int i = 0; i < 10 && !server.spoken().contains(back); i++) {
            Trainee.second();
        }
        assertTrue(server.spoken().contains(activity.getString(R.string.h_is_not_on)));
        assertTrue(server.spoken().contains(back));
    }
}
