/*
 * Two callbacks: a voice click and a go-to-device-pairing click.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnVo2MaxListener
{
    void onClickVoice(View v);

    void onGotoDevicePairClick(View v);
}
