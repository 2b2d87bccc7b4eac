/*
 * Back-click callback; several of the other listener interfaces here extend it for their back
 * buttons.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnBackListener
{
    void onBackClick( View v);
}
