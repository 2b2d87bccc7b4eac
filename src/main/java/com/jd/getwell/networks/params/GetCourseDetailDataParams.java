/*
 * Request fields naming a course and a user schedule, all strings that stay null until set.
 */
package com.jd.getwell.networks.params;

public class GetCourseDetailDataParams {
    public String courseUuid;
    public String courseNum; //  课程编号
    public String userScheduleUuid;//  用户训练课表id
}
