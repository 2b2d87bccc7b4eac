/*
 * Callbacks for a dialog's two buttons: open the official website, or close.
 */
package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

public interface OnDeviceNonAllConnectListener {

    /***点击跳转到bhble官方网站***/
    void onGotoOfficialWebsite(View view);

    /***退出***/
    void onClose(View view);
}
