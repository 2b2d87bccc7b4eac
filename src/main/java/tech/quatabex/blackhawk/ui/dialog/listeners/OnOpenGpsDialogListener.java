package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

/**
 * Callbacks for the GPS prompt dialog: one to open GPS, one to dismiss.
 */
public interface OnOpenGpsDialogListener {

    /***点击 打开***/
    void openGps(View view);

    /***点击 取消***/
    void cancel(View view);
}
