/*
 * Callback the logout dialog fires on confirm; it takes no view.
 */
package tech.quatabex.blackhawk.ui.dialog.listeners;

public interface OnLogoutDialogListener {


    /***点击确定***/
    void onLogoutCallback();

}
