/*
 * Runs the splash start-up in a fixed order. showAnimation plays the GIF, and the GIF's end calls
 * requestPermissions, which either routes straight on through openNextPage or asks the system for
 * the missing permissions. The activity passes the system's answer to onRequestPermissionsResult,
 * which routes on when all were granted and otherwise shows one shared refusal dialog.
 * openNextPage reads the stored token and user, starts the main or login screen and finishes the
 * splash.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivitySplashBinding;
import tech.quatabex.blackhawk.ui.LoginActivity;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.dialog.RefuseStoragePermissionDialog;

/**
 * Splash: plays the start-up GIF once, then asks for the runtime permissions the app needs and,
 * once all are granted, opens the main screen for a stored complete log-in or the login screen.
 */
public class SplashViewModel extends BaseViewModel<ActivitySplashBinding> {

    /**
     * Matched in onRequestPermissionsResult so that answers to other permission requests are
     * ignored.
     */
    final int REQUEST_PERMISSIONS_CODE = 1;

    /**
     * Location for the Bluetooth scan and the training map, storage for the sport files, logs and
     * shared pictures.
     */
    final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Kept in a field so the completion listener can stop it.
     */
    GifDrawable gifDrawable;
    /**
     * Created once and reused, so repeated refusals never stack several dialogs.
     */
    RefuseStoragePermissionDialog refuseDialog;

    public SplashViewModel(ActivitySplashBinding viewDataBinding) {
        super(viewDataBinding);
    }

    /**
     * Plays the GIF one time and asks for the permissions when it ends. If the GIF cannot be
     * loaded the permissions are asked for at once.
     */
    public void showAnimation() {
        try {
            // A failed load leaves gifDrawable null, which the check below treats as no animation.
            gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.splash_gif);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (gifDrawable == null) {
            requestPermissions();
            return;
        }
        // With a single loop the completion listener fires once, so the permissions are requested
        // only once from here.
        gifDrawable.setLoopCount(1);
        getViewDataBinding().gif.setBackground(gifDrawable);
        gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopCount) {
                gifDrawable.stop();
                requestPermissions();
            }
        });
        gifDrawable.start();
    }

    /**
     * Asks only for the permissions not granted yet; when none is missing it goes on to the next
     * screen.
     */
    public void requestPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Example: location granted but storage not, so only the two storage permissions are
            // requested.
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }

        if (denied.size() == 0) {
            openNextPage();
            return;
        }
        // The answer comes back later through the activity, which has to pass it on to
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(getActivity(), denied.toArray(new String[denied.size()]), REQUEST_PERMISSIONS_CODE);
    }

    /**
     * A single refusal shows the dialog that leads to the system settings; the user comes back
     * through SplashActivity.onRestart, which asks again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS_CODE) {
            return;
        }
        // An interrupted request comes back with no results and counts as a refusal.
        if (grantResults.length == 0) {
            showRefuseDialog();
            return;
        }
        // One refused permission is enough to stop; every permission must be granted to continue.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showRefuseDialog();
                return;
            }
        }
        openNextPage();
    }

    void showRefuseDialog() {
        if (refuseDialog == null) {
            refuseDialog = new RefuseStoragePermissionDialog(getActivity());
            // Refusing to open the settings leaves the app.
            refuseDialog.setOnStorageRefuseListener(() -> finish());
        }
        // Keeps a dialog that is still open from being shown a second time.
        if (!refuseDialog.isShowing()) {
            refuseDialog.show();
        }
    }

    /**
     * A stored token and a user with a complete profile open the main screen; anything else opens
     * the login screen.
     */
    void openNextPage() {
        // The GIF may end after onRestart has already routed and finished the splash.
        if (getActivity().isFinishing()) {
            return;
        }
        // All three are needed for the main screen: an empty token, a missing user or an
        // incomplete profile each lead to login.
        UserBean user = getLocalUserInfo();
        String token = SpsUtils.getToken(getContext());
        if (!TextUtils.isEmpty(token) && user != null && user.isUserCompletion()) {
            openSimpleActivity(MainActivity.class);
        } else {
            openSimpleActivity(LoginActivity.class);
        }
        // Finishing keeps the splash out of the back stack and makes any later openNextPage call
        // stop at the isFinishing check.
        finish();
    }
}
