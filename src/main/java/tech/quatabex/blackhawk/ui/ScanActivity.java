/*
 * QR scanning screen that gates the scanner on the camera permission. The binding's
 * isNotPermissions value (0, -1 or -2) drives the overlay. The overlay button sends that value
 * back as index, so onOpenPermissionClick can choose between asking again and opening settings.
 * All three routes to a grant (already granted, request result, return from settings) end in
 * onCameraGranted. The first valid coach read opens PairingActivity and closes this screen.
 */
package tech.quatabex.blackhawk.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.CoachBindingBean;
import tech.quatabex.blackhawk.databinding.ActivityScanBinding;
import tech.quatabex.blackhawk.ui.listeners.OnScanListener;
import tech.quatabex.blackhawk.ui.views.QrScanView;
import tech.quatabex.blackhawk.utils.JDToast;
import tech.quatabex.blackhawk.utils.SystemUitls;

/**
 * Scans a coach's QR code. The camera permission is asked for first; while it is missing an
 * overlay explains why and its button asks again, or opens the app settings once the system no
 * longer shows the request. Once it is granted the scanner (QrScanView) goes into rlRootViews and
 * hands what it reads (the coach as JSON) to onScanResult, which opens the pairing screen.
 */
@Activity(R.layout.activity_scan)
public class ScanActivity extends BasePortraitActivity<ActivityScanBinding> implements OnScanListener {
    final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Request code of the app settings page, checked in onActivityResult.
     */
    final int REQUEST_SETTINGS = 2;

    /**
     * isNotPermissions values: 0 granted, -1 refused, -2 refused for good (settings only).
     */
    final int PERMISSION_GRANTED = 0;
    final int PERMISSION_REFUSED = -1;
    final int PERMISSION_REFUSED_FOREVER = -2;

    @After
    public void onAfter() {
        getViewDataBinding().setListener(this);
        checkCameraPermission();
    }

    void checkCameraPermission() {
        // A permission that is already granted skips the request; otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraGranted();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    void onCameraGranted() {
        getViewDataBinding().setIsNotPermissions(PERMISSION_GRANTED);
        // The scanner is added only when the container is empty. This keeps a second grant, such
        // as one after returning from settings, from stacking a second QrScanView.
        if (getViewDataBinding().rlRootViews.getChildCount() == 0) {
            getViewDataBinding().rlRootViews.addView(new QrScanView(this, this::onScanResult),
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty grant array, as when the request is interrupted, is handled like a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            getViewDataBinding().setIsNotPermissions(PERMISSION_REFUSED);
        } else {
            getViewDataBinding().setIsNotPermissions(PERMISSION_REFUSED_FOREVER);
        }
    }

    @Override
    public void onOpenPermissionClick(View v, int index) {
        if (index == PERMISSION_REFUSED_FOREVER) {
            SystemUitls.openSettingPermission(this, REQUEST_SETTINGS);
        } else {
            checkCameraPermission();
        }
    }

    /**
     * Back from the app settings, the permission is checked again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal on the settings page leaves the overlay state unchanged.
        if (requestCode == REQUEST_SETTINGS
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraGranted();
        }
    }

    /**
     * Takes the text of a scanned code: the coach as JSON. A code that is not a coach shows an
     * error and scanning goes on.
     */
    public void onScanResult(String result) {
        CoachBindingBean bean = null;
        try {
            // Text that is not JSON throws and leaves bean null, and an empty result also gives
            // null. JSON without a userId gives a bean with a null userId. All of these fall to
            // the message below.
            bean = new Gson().fromJson(result, CoachBindingBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (bean == null || TextUtils.isEmpty(bean.userId)) {
            JDToast.showRedMsg(this, getString(R.string.scan_invalid_code));
            return;
        }
        PairingActivity.open(this, bean);
        finish();
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }
}
