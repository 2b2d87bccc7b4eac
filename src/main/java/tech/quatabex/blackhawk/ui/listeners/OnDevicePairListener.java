/*
 * Device pairing callbacks: the inherited back click, plus go-to-sport and query clicks.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnDevicePairListener extends OnBackListener
{
    void onGotoSport(View v);

    void onQueryClick(View v);
}
