/*
 * The same two device item callbacks as the click variant, except each also receives the clicked
 * view as its first argument.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

import tech.quatabex.blackhawk.bean.GetwellDeviceBean;

public interface OnItemDevicePairListener
{
    void onItemClick(View v, GetwellDeviceBean deviceBean);

    void onUpgrateClick(View v, String sn, int position);
}
