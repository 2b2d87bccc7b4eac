/*
 * Free-training host that injects the session extras and hands them to RealTimeFreeTrainViewModel
 * together with the fragment manager, then turns on the keep-alive measures. The pages do the
 * training work. This activity only forwards activity results and permission results to them and
 * handles the hardware keys. Every keep-alive step started in onAfter has its matching stop in
 * onDestroy.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Extra;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.databinding.ActivityRealtimeFreetrainBinding;
import tech.quatabex.blackhawk.ui.viewmodels.RealTimeFreeTrainViewModel;
import tech.quatabex.blackhawk.utils.AlarmManagerUtils;
import tech.quatabex.blackhawk.utils.ForegroundProcessUtils;

/**
 * Free training: the map page and the data page in a pager. The training runs in the map page,
 * which closes this screen when the session ends. While it is open the screen stays on and the
 * process is kept alive (foreground service, wake lock, one-pixel activity when the screen goes
 * off).
 */
@Activity(R.layout.activity_realtime_freetrain)
public class RealTimeFreeTrainActivity extends BaseActivity<ActivityRealtimeFreetrainBinding> {

    @Extra("exerciseNo")
    int exerciseNo;

    @Extra("courseId")
    String courseId;

    @Extra("sportTargetBean")
    SportTargetBean sportTargetBean;

    /**
     * Set only when an unfinished session is resumed.
     */
    @Extra("upLoadRunDataBean")
    UpLoadRunDataBean upLoadRunDataBean;

    @Extra("upLoadResistanceDataBean")
    UpLoadResistanceDataBean upLoadResistanceDataBean;

    RealTimeFreeTrainViewModel viewModel;

    @After
    public void onAfter() {
        // Set before anything else so the screen stays lit for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // No caller opens a team course, so the team-course id (the view model's String argument)
        // stays null and no live team socket is opened.
        viewModel = new RealTimeFreeTrainViewModel(getViewDataBinding(), getSupportFragmentManager(), null,
                exerciseNo, sportTargetBean, upLoadRunDataBean, upLoadResistanceDataBean, courseId);

        // Keep-alive starts only after the view model exists. onDestroy undoes both calls in
        // reverse order.
        ForegroundProcessUtils.openForegroundProcess(this);
        AlarmManagerUtils.instance().initLockScreenReceiver(getApplicationContext());
    }

    /**
     * Results of requests made by the activity itself (GPS settings, location resolution) are
     * passed on to the pages; results of a page's own requests reach it through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FragmentActivity puts a fragment's own request index in the upper 16 bits, so a non-zero
        // upper half means super has already delivered the result to that fragment. For example,
        // code 5 from the first fragment arrives as 0x00010005 and is skipped, while 5 asked for
        // by the activity arrives as 5 and goes to every page.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        // Every attached fragment receives the result, so each page must ignore codes it did not
        // ask for.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The location permission is asked for with this activity, so the result is passed on to
     * the pages.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same upper-bits rule as in onActivityResult: codes a fragment asked for itself were
        // already routed by super.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Back is swallowed so a running session cannot be left by accident, as on the VO2max page;
     * the session ends with the hold-to-finish button. The volume keys drive the music stream the
     * voice prompts use.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the event, so the default finish on back never runs.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        // All other keys keep their normal handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlarmManagerUtils.instance().cancelLockScreenReceiver();
        ForegroundProcessUtils.closeForegroundProcress(this);
    }
}
