/*
 * Login screen callbacks for sign-up, forgotten password, login and page clicks, plus an OAuth2
 * click that carries an int type.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnLoginListener
{
    void onSignUpClick(View v);

    void onForgetPwdClick(View v);

    void onLoginClick(View v);

    void onPageClick(View v);

    void onOauth2Click(View v, int type);
}
