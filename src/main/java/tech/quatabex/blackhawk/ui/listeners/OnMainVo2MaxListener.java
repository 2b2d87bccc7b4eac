/*
 * One callback, onGoVo2Max, which receives the view that was clicked.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnMainVo2MaxListener
{
    void onGoVo2Max(View v);
}
