/*
 * Callbacks for the unfinished-sport dialog: continue with the sport, or cancel.
 */
package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

public interface OnUnFinishSportListener {
    /***进行运动监听***/
    void onGoSport(View view);

    /***点击取消***/
    void onCancel(View view);
}
