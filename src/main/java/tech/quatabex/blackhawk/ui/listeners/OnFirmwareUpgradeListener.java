/*
 * Two click callbacks: one starts a firmware upgrade, the other cancels it.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnFirmwareUpgradeListener
{
    void onGoUpgrade(View v);

    void onCancel(View v);
}
