/*
 * Quick login callbacks: the inherited back click, a verification code request, a re-request and
 * the login click.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnQuickLoginListener extends OnBackListener
{
    void onGetVerificationCodeClick(View view);

    void onReacquireVerificationCodeClick(View view);

    void onLoginClick(View view);

}
