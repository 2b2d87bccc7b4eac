/*
 * Serializable summary of one named training session, with time, calorie, distance, speed, pace,
 * heart-rate and oxygen extremes and total VO2.
 */
package tech.quatabex.blackhawk.bean;

import java.io.Serializable;

public class TrainLabDataBean implements Serializable{
    public String labName;
    public int sportTime;
    public float calorie;
    public float distance;
    public float speed;
    public int pace;
    public int maxHr;
    public int maxSmo2;
    public int minHr;
    public int minSmo2;
    public float totalVo2;
}
