/*
 * Forgotten-password screen callbacks: the inherited back click, a PIN code request, confirm and a
 * page click.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnForgetPwdListener extends OnBackListener
{
    void onGetPinCodeClick(View v);

    void onConfirmClick(View v);

    void onPageClick(View v);
}
