/*
 * Serializable holder for one found Bluetooth device: its name, address, device type, state and
 * signal strength.
 */
package com.quatabex.bluetooth;

import java.io.Serializable;

/**
 * 设备信息
 */

public class BlueToothDevInfo implements Serializable{
    public String name;
    public String address;
    //0 smo2  1hrbpu   2hrmini
    public int type;
    public int state;
    public short rssi;
}
