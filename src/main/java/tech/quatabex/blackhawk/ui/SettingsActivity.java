/*
 * Settings screen backed by a SettingsModel read from the Settings singleton and bound to the
 * layout, so the switches edit the model in place. Both the toolbar back button and the system
 * back key pass through onBackPressed, which saves before closing.
 */
package tech.quatabex.blackhawk.ui;

import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivitySettingsBinding;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.ui.beans.SettingsModel;
import tech.quatabex.blackhawk.ui.listeners.OnSettingsListener;
import tech.quatabex.blackhawk.utils.Settings;

/**
 * Reminder, auto-connect and unit switches. The switches write into the model and the model is
 * saved when the screen is left with back.
 */
@Activity(R.layout.activity_settings)
public class SettingsActivity extends BasePortraitActivity<ActivitySettingsBinding> implements OnSettingsListener {
    SettingsModel model;

    @After
    public void onAfter() {
        model = new SettingsModel(Settings.getInstance(this));
        getViewDataBinding().setMode(model);
        getViewDataBinding().setListener(this);
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Saving comes before super because super finishes the activity. Leaving any other way,
        // such as the process being killed, skips the save.
        save();
        super.onBackPressed();
    }

    /**
     * The auto-connect switch also goes straight to the Bluetooth service.
     */
    void save() {
        model.save(this);
        BlueToothServiceControl.instance().setBackAutoConnect(model.autoConnect);
    }
}
