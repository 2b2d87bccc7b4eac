/*
 * Main training callbacks for target and go clicks; each one receives the clicked view.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnMainTrainingListener
{
    void onTargetClick(View v);

    void onGoClick(View v);
}
