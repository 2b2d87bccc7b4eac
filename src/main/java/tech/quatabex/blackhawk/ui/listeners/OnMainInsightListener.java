/*
 * Adds an item click that carries a position to the refresh callback inherited from
 * RefreshConstraintLayout.OnRefreshListener.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

import tech.quatabex.blackhawk.ui.views.RefreshConstraintLayout;

public interface OnMainInsightListener extends RefreshConstraintLayout.OnRefreshListener
{
    void onItemClick(View v, int position);
}
