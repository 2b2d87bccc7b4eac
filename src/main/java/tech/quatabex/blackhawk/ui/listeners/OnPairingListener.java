/*
 * Extends the back callback with one pairing click that receives the view.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnPairingListener extends OnBackListener
{
    public void onPairingClick(View view);
}
