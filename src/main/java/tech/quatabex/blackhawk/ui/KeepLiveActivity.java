/*
 * Shrinks its window to a single pixel in the top-left corner and registers itself with
 * KeepLiveActivityManager, which keeps the instance so it can finish the activity later.
 */
package tech.quatabex.blackhawk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import tech.quatabex.blackhawk.utils.KeepLiveActivityManager;

/**
 * One-pixel transparent activity shown while the screen is off during training, so the system
 * treats the process as foreground. KeepLiveActivityManager starts it on screen off and finishes
 * it on screen on.
 */
public class KeepLiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With gravity at start and top, x and y offsets of 0 put the 1x1 window exactly in the
        // corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // The manager keeps this instance; without it, the finish on screen-on would have no
        // activity to close.
        KeepLiveActivityManager.instance().setKeepLiveActivity(this);
    }
}
