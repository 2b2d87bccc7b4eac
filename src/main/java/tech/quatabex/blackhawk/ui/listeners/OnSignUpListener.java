/*
 * Sign-up screen callbacks: the inherited back click, privacy policy, agreement, PIN code request,
 * sign-up and page clicks.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnSignUpListener extends OnBackListener
{
    void onPrivacyPolicyClick(View v);

    void onAgreementClick(View v);

    void onGetPinCodeClick(View v);

    void onSignUpClick(View v);

    void onPageClick(View v);
}
