/*
 * Declares the callbacks for Bluetooth device events: discovery, connection and stop-connect
 * changes, device state updates, heart-rate and SmO2 readings, battery, raw data, abnormal and
 * recovery alerts, firmware version and upgrade progress, and prompts to open Bluetooth, grant
 * location permission or reboot a device. The methods carry the same events as
 * BlueToothControlistener, with "on"-prefixed names and differently named parameters.
 */
package tech.quatabex.blackhawk.service.listener;

import tech.quatabex.blackhawk.bean.GetwellDeviceBean;

public interface BlueToothServiceListener {
    void onSearchDevice(GetwellDeviceBean bean);

    void onDeviceConnectStateChange(int beanType, String address, boolean isConnect);

    void onUpDateDeviceState(GetwellDeviceBean bean);

    void onDeviceStopConnect(int beanType, String address);

    void onGetSmo2FromHd(long deviceTime, double sq, int hr, double rst, String address);

    void onHrData(String address, int channel, int hr);

    void onHrElc(String address, int channel);

    void operationDone();

    void onGetSmo2(String address, int channel, double sq, int rst, int vt, int k, double ttt);

    void onGetElc(String address, int channel);

    void onGetOriginalData(final String address, int channel, double realDataB, int[] changeData, int b, int z);

    void onDeviceAbnormal(String address);

    void onDeviceRecovery(String address);

    void onGetDeviceVersion(String address, int version);

    void onVersionUpDateBack(int version, double progress, String address);

    void onClearSearchDevices();

    void onSearchFinish();

    void onReBootDevice(String address);

    void onOpenBlueTooth();

    void onOpenLocationPermission();
}
