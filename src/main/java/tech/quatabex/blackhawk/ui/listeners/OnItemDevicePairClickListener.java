/*
 * Device list item callbacks without a view: item selection passes the device bean, and upgrade
 * passes the sn string and the list position.
 */
package tech.quatabex.blackhawk.ui.listeners;

import tech.quatabex.blackhawk.bean.GetwellDeviceBean;

public interface OnItemDevicePairClickListener
{
    void onItemClick(GetwellDeviceBean deviceBean);

    void onUpgrateClick(String sn, int position);
}
