/*
 * Main menu callbacks: a menu entry click with its position, and an avatar click.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnMainMenuListener
{
    void onMenuClick(View v, int position);

    void onAvatarClick(View v);
}
