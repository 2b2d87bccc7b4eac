/*
 * One callback, fired with the clicked view when the confirm control on the about-you screen is
 * pressed.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnAboutYouListener
{
    void onConfirmClick(View v);
}
