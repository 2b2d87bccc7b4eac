/*
 * Holds a report id and title with an untyped data payload.
 */
package com.jd.getwell.networks.beans;

public class ReportBean {
    public String reportId; //运动报告id
    public String reportTitle; //运动报告标题
    public Object data;
}
