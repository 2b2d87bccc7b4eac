/*
 * One click callback, onLabClick, which receives the clicked view.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnFragmentDataTrainListener
{
    void onLabClick(View v);
}
