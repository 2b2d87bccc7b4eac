/*
 * Handles runtime location permission: it requests it again or sends the user to settings through
 * a dialog, reads the grant result, and checks the location providers. The dialog is held in one
 * static field and reused until setmRequestPermissionDialogNull clears it.
 */
package tech.quatabex.blackhawk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.dialog.RequestPermissonDialog;

public abstract class PermissionUtils {

    /**
     * Keeps the activity it was first built with until cleared.
     */
    private static RequestPermissonDialog mRequestPermissionDialog;

    /**
     * 用来处理动态权限请求
     * @param mActivity
     * @param requestcode
     * @param permission
     */
    public static void requestPermission(final AppCompatActivity mActivity, int requestcode, String permission) {
        // When Android says a rationale should be shown, the system prompt is requested again for
        // coarse location with the caller's request code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestcode);
        } else {
            // Otherwise the permission dialog is built once and reused on later calls.
            if (mRequestPermissionDialog == null) {
                mRequestPermissionDialog = new RequestPermissonDialog(mActivity, R.style.dialog);
            }
            if (mRequestPermissionDialog == null) {
                return;
            }
            mRequestPermissionDialog.setContent(mActivity.getBaseContext().getString(R.string.location_permission))
                    .setDialogOnCallback(new RequestPermissonDialog.DialogOnCallback() {
                        @Override
                        public void positive(RequestPermissonDialog dialog) {
                            mRequestPermissionDialog.dismiss();
                            // Sends the user to the app's permission settings.
                            SystemUitls.openSettingPermission(mActivity, 3);
                        }
                        @Override
                        public void negative(RequestPermissonDialog dialog) {
                            mRequestPermissionDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Dismisses and drops the cached dialog, so the next request builds a new one for the current
     * activity.
     */
    public static void setmRequestPermissionDialogNull() {
        if (mRequestPermissionDialog != null) {
            if (mRequestPermissionDialog.isShowing()) mRequestPermissionDialog.dismiss();
            mRequestPermissionDialog = null;
        }
    }

    /**
     * 判定权限请求申请结果
     * @param permissions
     * @param grantResults
     * @param who
     * @return
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String who) {
        boolean isAccepted = false;
        // Only the first entry that matches who is checked; if who is absent, the result is false.
        for (int i = 0; i < permissions.length; i++) {
            if (who.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isAccepted = true;
                }
                break;
            }
        }
        return isAccepted;
    }

    /**
     * GPS或网络是否打开
     * @param context
     * @return
     */
    public static boolean isGpsOpen(Context context) {
        // Both provider checks run on the system LocationManager.
        LocationManager locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either GPS or network location is enough.
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * GPS是否开启
     * @param context
     * @return
     */
    public static boolean isGpsOpenOnly(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

}
