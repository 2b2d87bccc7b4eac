/*
 * Callback fired with the clicked view when the VO2max rest period is finished.
 */
package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

public interface OnVo2maxRestListener {

    /***休息完成***/
    void onFinish(View view);
}
