/*
 * Extends the back callback with a share click that receives the clicked view.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnReportWebListener extends OnBackListener
{
    void onShareClick(View v);
}
