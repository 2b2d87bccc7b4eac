package tech.quatabex.blackhawk.db.bean;

import java.io.Serializable;

// 运动目标

public class SportTargetDataBean implements Serializable {

    public float calorie;   // 目标热量
    public float distance;  // 目标距离
    public float time;  // 目标时长
    public float oxyConsume;    // 目标摄氧量
    /**
     * Holds an int, not a string uuid.
     */
    public int exerciseUuid;    // 运动uuid
}
