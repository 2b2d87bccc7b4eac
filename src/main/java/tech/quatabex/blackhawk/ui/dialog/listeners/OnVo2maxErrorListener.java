/*
 * Callback fired when a VO2max error is put down to the device.
 */
package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

public interface OnVo2maxErrorListener {

    /***手环原因***/
    void onDeviceError(View view);
}
