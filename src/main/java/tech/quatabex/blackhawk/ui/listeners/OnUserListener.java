/*
 * User screen callbacks: back, page, password update, password text changes delivered as an
 * Editable, profile edit and photo change.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.text.Editable;
import android.view.View;

public interface OnUserListener extends OnBackListener
{
    void onPageClick(View v);

    void onUpdatePwdClick(View v);

    void onAfterPwdTextChanged(Editable s);

    void onEditUserClick(View v);

    void onChangePhotoCLick(View v);


}
