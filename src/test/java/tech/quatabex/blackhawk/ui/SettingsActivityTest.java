/*
 * Checks that SettingsActivity's five switches start from stored defaults and are flipped by
 * clicks. It then checks they are stored when the back button finishes the screen and are read
 * back by a new activity once the cached Settings object is cleared.
 */
package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.utils.Settings;

/** Settings: the switches are stored when the screen is left and shown again on the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static final int[] SWITCHES = {R.id.sw_1, R.id.sw_2, R.id.sw_3, R.id.sw_4, R.id.sw_5};

    /** Each start is a new process, whose Settings is made anew. */
    @Before
    public void newProcess() {
        // Clears the static field named settings, so the next start cannot reuse the object held
        // from the previous one and must show what was stored.
        ReflectionHelpers.setStaticField(Settings.class, "settings", null);
    }

    static SettingsActivity start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idle so posted work that sets the switches has run before states reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static boolean[] states(SettingsActivity activity) {
        boolean[] states = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            states[i] = ((CompoundButton) activity.findViewById(SWITCHES[i])).isChecked();
        }
        return states;
    }

    @Test
    public void switchesAreStoredAndReadBackOnTheNextStart() {
        SettingsActivity first = start();
        // text, voice, battery, auto-connect, units: the stored defaults, not the model's own
        assertArrayEquals(new boolean[]{true, true, false, true, false}, states(first));

        for (int id : SWITCHES) {
            // One click on each switch flips every value.
            first.findViewById(id).performClick();
        }
        first.findViewById(R.id.btn_back).performClick();
        assertTrue(first.isFinishing());

        newProcess();
        // The expected array is the exact inverse of the defaults, which holds only if clicking
        // back stored all five switches.
        assertArrayEquals(new boolean[]{false, false, true, false, true}, states(start()));
    }
}
