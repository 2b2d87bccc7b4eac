/*
 * Holds two lists of device strings, orgDevices and nearDevices.
 */
package com.jd.getwell.networks.beans;

import java.util.List;

public class DeviceConf {
    public List<String> orgDevices;

    public List<String> nearDevices;
}
