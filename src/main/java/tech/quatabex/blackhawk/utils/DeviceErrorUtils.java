/*
 * Shows device-error and low-battery messages in one floating SuspensionView attached to an
 * Activity's content view. init turns display on, and onDestroy turns it off and drops the view
 * reference; until init runs, both show methods do nothing.
 */
package tech.quatabex.blackhawk.utils;

import android.app.Activity;
import android.view.ViewGroup;

import tech.quatabex.blackhawk.ui.views.SuspensionView;

public class DeviceErrorUtils {

    private static SuspensionView view;
    private static boolean destroty = true;

    private static void show(Activity activity, String content){

        if(destroty){
            return;
        }

        // The view is created and attached to the Activity passed on the first call. Later calls
        // reuse it, even with a different Activity, until onDestroy clears the reference.
        if(view == null){
            view = new SuspensionView(activity);
            ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.addView(view);
            view.setDuration(5000);
        }

        view.setContent(content);

        view.onShow();

    }

    public static void init() {
        destroty = false;
    }

    public static void showDeviceError(Activity activity, String content){
        show(activity,content);
    }

    public static void showDeviceBetLow(Activity activity, String content){
        show(activity,content);
    }

    public static void onDestroy() {
        destroty = true;
        if(view != null){
            view = null;
        }
    }
}
