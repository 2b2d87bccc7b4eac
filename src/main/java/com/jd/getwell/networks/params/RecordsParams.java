package com.jd.getwell.networks.params;

/**
 * Query fields for a paged record request. The types are boxed, so a field that is never set stays
 * null, which keeps it apart from an explicit 0.
 */
public class RecordsParams {
    public Integer exerciseNo; //    运动训练模式  不分类型查询传0  查询体测记录传1   01室内跑 02室内骑行(7805/7888) 03室内器械(7888/BLE青岛设备) 04：骑行(9806设备) 对应exerciseNo 2010，2011，2012，2013
    public Integer currentPage;//  当前页
    public Integer pageSize;//  每页的记录数 运动训练页面传19条 显示健康摘要页面传3条
    public String beginDate;//  开始日期
    public String endDate;//  结束日期
    public Integer exerciseMode;//    训练方式  传0代表查询全部  传2代表课程  传1代表自由
}
