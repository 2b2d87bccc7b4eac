/*
 * One map callback, onReLocation, which is invoked with the clicked view.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnMapTrainListener
{
    void onReLocation(View v);
}
