package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

/**
 * Description ： 手环重启
 */
public interface OnDeviceReBootListener {
    /***点击好的***/
    void onClickOK(View view);
}
