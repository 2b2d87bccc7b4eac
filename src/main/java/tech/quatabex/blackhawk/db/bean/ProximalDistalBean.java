package tech.quatabex.blackhawk.db.bean;

import java.io.Serializable;

// 远近枪

public class ProximalDistalBean implements Serializable {

    public String deviceName;   // 设备名
    /**
     * Stored as the type column, which getDeviceConfBean filters on.
     */
    public int type;    // 是否为远端 1 远端 0 近端
}
