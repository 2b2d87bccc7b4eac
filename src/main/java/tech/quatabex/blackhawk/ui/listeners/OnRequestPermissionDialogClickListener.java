/*
 * Permission request dialog callbacks for its sure and cancel clicks.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnRequestPermissionDialogClickListener
{
    void onSureClick(View v);

    void onCancelClick(View v);
}
