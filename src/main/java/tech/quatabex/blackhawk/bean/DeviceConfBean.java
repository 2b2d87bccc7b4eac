/*
 * Carries two lists of device identifier strings: nearby devices and organization devices.
 */
package tech.quatabex.blackhawk.bean;

import java.util.List;

public class DeviceConfBean {
    /**
     * 附近设备列表
     */
    public List<String> nearDevices;
    /**
     * 机构下的设备列表
     */
    public List<String> orgDevices;

}
