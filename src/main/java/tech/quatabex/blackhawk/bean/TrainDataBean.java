/*
 * Serializable holder for training readings such as time, temperatures, calories, oxygen,
 * distance, speed, pace, heart rate, wrist oxygen extremes and position.
 */
package tech.quatabex.blackhawk.bean;

import java.io.Serializable;

public class TrainDataBean implements Serializable {
    public int sportTime;
    public int lastSportTime;
    public int temp1;//温度数值
    public int temp2;//温度数值
    public float calories;
    public float oxyConsume;
    public float totalVo2;
    public float distance;
    public double speed;
    public int pace;
    public int hr;
    public int heartRate;
    public int smo2;
    public int maxHr;
    public int minHr;
    public int maxSmo2;
    public int minSmo2;
    public double originalSmo2;
    /**
     * longitude and latitude default to -1 instead of Java's 0 until assigned.
     */
    public double longitude = -1;
    public double latitude = -1;
}
