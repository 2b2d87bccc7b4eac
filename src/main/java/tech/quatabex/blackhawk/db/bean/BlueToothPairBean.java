/*
 * Plain serializable record for a paired Bluetooth device, stored as one row of
 * blueToothPairDevice.
 */
package tech.quatabex.blackhawk.db.bean;

import java.io.Serializable;

public class BlueToothPairBean implements Serializable {

    public String name;
    public String address;
    public int version;
    public int type;
    public long time;
    public int deviceModel;         //设备型号  1. Blackhawk 2. Bottway
}
