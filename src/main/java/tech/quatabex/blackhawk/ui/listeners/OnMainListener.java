/*
 * Main screen callbacks for drawer and pair-device clicks; each one receives the clicked view.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnMainListener
{
    void onDrawerClick(View v);

    void onPairDeviceClick(View v);
}
