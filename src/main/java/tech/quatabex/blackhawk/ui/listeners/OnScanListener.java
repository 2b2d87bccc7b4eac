/*
 * Back callback plus a click that opens a permission and carries an int index.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnScanListener extends OnBackListener
{
    void onOpenPermissionClick(View v, int index);
}
