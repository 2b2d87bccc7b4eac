/*
 * Builds settings intents and starts them with startActivityForResult, so the request code comes
 * back to the activity's onActivityResult when the user leaves the settings page.
 */
package tech.quatabex.blackhawk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens system settings pages for a result, so the caller can check again when the user comes
 * back.
 */
public class SystemUitls {

    /**
     * The app's details page, where its permissions can be switched on.
     */
    public static void openSettingPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI names this app, which the details action needs in order to open that
        // app's page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The location source page, where GPS is switched on.
     */
    public static void openGpsPermission(Activity activity, int requestCode) {
        // This action takes no data, since the page applies to the whole device.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The page that manages the app's permissions. Android has no public intent for the
     * permission list itself, so this is the app's details page, which leads to it.
     */
    public static void gotoManagePermission(Activity activity, int requestCode) {
        openSettingPermission(activity, requestCode);
    }
}
