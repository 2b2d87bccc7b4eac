/*
 * Groups the met, running and exercise summaries into one report object.
 */
package com.jd.getwell.networks.beans;

public class V2Report {
    public Met met;
    public Running running;
    public Exercises exercises;
}
