/*
 * Bundles one timestamped course-data sample for a uuid: wrist oxygen, heart rate, heart-rate
 * percentage, duration in seconds and calories. All seven fields are filled through the
 * constructor.
 */
package tech.quatabex.blackhawk.bean;

/*课程数据通信参数*/
public class TeamCourseDataBean {

    public long timestamp;
    public String uuid;
    public int smo2;//腕氧
    public int hr;//心率
    public int hrPercent;//不同程度的百分比
    public int duration;//持续时间s
    public float kcal;//卡路里
    public TeamCourseDataBean(long timestamp,String uuid,int smo2,int hr,int hrPercent,int duration,float kcal){
        this.timestamp=timestamp;
        this.uuid=uuid;
        this.smo2=smo2;
        this.hr=hr;
        this.hrPercent=hrPercent;
        this.duration=duration;
        this.kcal=kcal;
    }

}
