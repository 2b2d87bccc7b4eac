/*
 * Bluetooth pairing screen whose logic lives in PairDeviceViewModel. This activity takes the
 * intent extras, fills the binding and starts a search as soon as the view model exists. It is
 * also the IBlueToothView the view model calls when Bluetooth or location must be asked for. Each
 * of those detours (enable prompt, permission request, settings page) ends by starting the search
 * again. The go-to-sport button picks where the flow continues from enterWay, the connected
 * sensors and whether a caller waits for a result.
 */
package tech.quatabex.blackhawk.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Extra;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.databinding.ActivityPairDeviceBinding;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener;
import tech.quatabex.blackhawk.ui.view.IBlueToothView;
import tech.quatabex.blackhawk.ui.viewmodels.PairDeviceViewModel;
import tech.quatabex.blackhawk.utils.PermissionUtils;
import tech.quatabex.blackhawk.utils.Training;

/**
 * Bluetooth device list: searches, connects and upgrades the sensors. Opened from a sport page
 * (isSportPage) it also carries on to the sport: to the VO2max test for enterWay 2, back to the
 * running training when started for a result, otherwise to free training with the extras it was
 * given (exerciseNo, courseId, sportTargetBean, upLoadRunDataBean, upLoadResistanceDataBean).
 */
@Activity(R.layout.activity_pair_device)
public class PairDeviceActivity extends BasePortraitActivity<ActivityPairDeviceBinding> implements OnDevicePairListener, IBlueToothView {
    /**
     * Request codes for the Bluetooth enable prompt and the location permission request.
     * onActivityResult and onRequestPermissionsResult tell the replies apart by them.
     */
    final int REQUEST_OPEN_BLUETOOTH = 1;
    final int REQUEST_LOCATION_PERMISSION = 2;
    /**
     * PermissionUtils opens the app settings with this code when the location permission is
     * refused.
     */
    final int REQUEST_LOCATION_SETTINGS = 3;

    /**
     * 0 main title button, 1 drawer "devices" (firmware upgrade), 2 VO2max.
     */
    @Extra("enterWay")
    int enterWay;

    @Extra("isSportPage")
    boolean isSportPage;

    /**
     * False makes the device rows read-only.
     */
    @Extra("canDo")
    boolean canDo;

    /**
     * True when the sport has already begun, which turns the button into "continue".
     */
    @Extra("isStart")
    boolean isStart;

    PairDeviceViewModel viewModel;

    @After
    public void onAfter() {
        getViewDataBinding().setListener(this);
        // The flags are set on the binding before the view model is built, so the layout already
        // shows the sport-page state when the first search starts.
        getViewDataBinding().setIsSportPage(isSportPage);
        getViewDataBinding().setIsStart(isStart);
        viewModel = new PairDeviceViewModel(getViewDataBinding(), this, enterWay, this, canDo);
        viewModel.startSearchBlueTooth();
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onQueryClick(View v) {
        viewModel.onQueryDevices();
    }

    /**
     * Free training needs at least one connected sensor, the VO2max test needs both; otherwise the
     * dialog names the sensor that is missing.
     */
    @Override
    public void onGotoSport(View v) {
        // The VO2max check comes first, so for enterWay 2 a single connected sensor is not enough
        // and the result path below is never taken.
        if (enterWay == 2) {
            if (!Training.bothDeviceReady()) {
                viewModel.openErrorDialog();
                return;
            }
            openSimpleActivity(Vo2MaxActivity.class);
            finish();
            return;
        }

        if (!hasConnectedDevice()) {
            viewModel.openErrorDialog();
            return;
        }
        // Started for a result by the running training page, which carries on by itself.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Intent intent = new Intent(this, RealTimeFreeTrainActivity.class);
        // Copies all of this activity's extras, so exerciseNo, courseId and the sport beans reach
        // the training screen under the same keys.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    boolean hasConnectedDevice() {
        for (GetwellDeviceBean bean : BlueToothServiceControl.instance().getwellDeviceBeans()) {
            // A device counts as connected only when isConnect equals 2. The first match ends the
            // loop, and an empty list gives false.
            if (bean.isConnect == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onOpenBlueTooth() {
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_OPEN_BLUETOOTH);
    }

    @Override
    public void onOpenLocationPermission() {
        PermissionUtils.requestPermission(this, REQUEST_LOCATION_PERMISSION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The search starts again once Bluetooth is on, or on return from the settings page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused Bluetooth prompt does not restart the search, while any return from the
        // settings page does, whatever its result code.
        if (requestCode == REQUEST_OPEN_BLUETOOTH && resultCode == RESULT_OK) {
            viewModel.startSearchBlueTooth();
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            viewModel.startSearchBlueTooth();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The search restarts only when the coarse location permission is among the granted
        // results; a refusal leaves the screen idle.
        if (requestCode == REQUEST_LOCATION_PERMISSION
                && PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            viewModel.startSearchBlueTooth();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the permission dialog held by PermissionUtils so it does not outlive this screen,
        // then stops the search before the view model is released.
        PermissionUtils.setmRequestPermissionDialogNull();
        viewModel.stopSearchDevice();
        viewModel.onActivityFinish();
    }
}
