/*
 * Callback for the upload-failed dialog's single acknowledge button, given the clicked view.
 */
package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

public interface OnUploadFialDialogListener {

    /***点击知道了***/
    void onClickKnow(View view);
}
