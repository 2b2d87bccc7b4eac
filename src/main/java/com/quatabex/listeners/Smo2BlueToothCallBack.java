/*
 * Connect and disconnect notifications for the smo2 device, with no address.
 */
package com.quatabex.listeners;

public interface Smo2BlueToothCallBack {

    void onSmo2Connected();

    void onSmo2DisConnected();

}
