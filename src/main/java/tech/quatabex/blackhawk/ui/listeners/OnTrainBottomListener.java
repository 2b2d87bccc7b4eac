/*
 * Training bottom bar callbacks for the start/stop click, going to device pairing, and the voice
 * click.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnTrainBottomListener
{
    void onClickStartStop(View v);

    void onGotoDevicePairClick(View v);

    void onClickVoice(View v);
}
