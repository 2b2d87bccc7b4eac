/*
 * Holds shared in-memory app state: firmware and device configuration beans, a list of Bluetooth
 * pairings, sport and lap column settings, and course details cached by type key. Pairings are
 * replaced as a whole by setBlueToothPairBeans or changed one at a time by addBlueToothPairBean.
 * getLastConnectedSmo2Address scans that same list for the type-0 entry.
 */
package tech.quatabex.blackhawk.utils;

import com.jd.getwell.networks.beans.CourseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.quatabex.blackhawk.bean.DeviceConfBean;
import tech.quatabex.blackhawk.bean.FirmwareVersionBean;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;

public class DataManager {

    private FirmwareVersionBean firmwareVersionBean;

    private List<BlueToothPairBean> blueToothPairBeans;

    private DeviceConfBean deviceConfBean;
    /**
     * Starts at 1 column; lapColumn starts at -1, and the getters return these values until a
     * setter runs.
     */
    private int sportColumnCount = 1;

    private int lapColumn = -1;

    public void setFirmwareVersionBean(FirmwareVersionBean bean) {
        this.firmwareVersionBean = bean;
    }

    public FirmwareVersionBean getFirmwareVersionBean(){
        return this.firmwareVersionBean;
    }

    public void setBlueToothPairBeans(List<BlueToothPairBean> blueToothPairBeans) {

        // A null or empty list is ignored, so the previous pairings stay; this method never
        // empties the stored list.
        if(blueToothPairBeans == null || blueToothPairBeans.size() == 0){
            return;
        }

        if(this.blueToothPairBeans == null){
            this.blueToothPairBeans = new ArrayList<>();
        }

        // The entries are copied into this object's own ArrayList rather than keeping the caller's
        // list, so later changes to the caller's list are not seen here.
        this.blueToothPairBeans.clear();

        this.blueToothPairBeans.addAll(blueToothPairBeans);

    }

    /**
     * Replaces the first stored pairing that has the same type, then appends the new bean. For
     * example, with types [0, 1], adding a type-1 bean gives [0, new type-1].
     */
    public void addBlueToothPairBean(BlueToothPairBean blueToothPairBean){

        if(blueToothPairBeans == null){
            this.blueToothPairBeans = new ArrayList<>();
        }

        //同一类设备之间存在多个对象了，需要把之前的删除
        for(BlueToothPairBean bean : blueToothPairBeans){

            //同一个类型下面只能绑定一个
            if(bean.type == blueToothPairBean.type){
                blueToothPairBeans.remove(bean);
                // The loop ends right after remove, so the iterator never takes a step on the
                // changed list; an ArrayList iterator can throw ConcurrentModificationException on
                // such a step.
                break;
            }

        }

        blueToothPairBeans.add(blueToothPairBean);

    }

    public List<BlueToothPairBean> getBlueToothPairBeans(){

        // Returns a new empty list when nothing has been stored, so adding to that result stores
        // nothing here.
        return blueToothPairBeans == null ? new ArrayList<>() : blueToothPairBeans;

    }

    public void setDeviceConfBean(DeviceConfBean deviceConfBean) {
        this.deviceConfBean = deviceConfBean;
    }

    public DeviceConfBean getDeviceConfBean() {
        return deviceConfBean;
    }

    public int getSportColumnCount() {
        return sportColumnCount;
    }

    public void setSportColumnCount(int sportColumnCount) {
        this.sportColumnCount = sportColumnCount;
    }

    public int getLapColumn() {
        return lapColumn;
    }

    public void setLapColumn(int lapColumn) {
        this.lapColumn = lapColumn;
    }

    /**
     * Returns the address of the first pairing whose type is 0 (a blood-oxygen device, per the
     * comment below). It returns an empty string when there is no list or no such entry.
     */
    public String getLastConnectedSmo2Address(){

        if(blueToothPairBeans == null || blueToothPairBeans.size() == 0){
            return "";
        }

        for(BlueToothPairBean blueToothPairBean : blueToothPairBeans){

            //类型0为血氧设备
            if(blueToothPairBean.type == 0){
                return blueToothPairBean.address;
            }
        }

        return "";
    }

    /**
     * Keyed by course type. A put with an existing key replaces the earlier course, and get
     * returns null for an unknown key.
     */
    public HashMap<String, CourseBean> courseBeanHashMap = new HashMap<>();

    /**
     * 把课程的详情设置进hashmap，第一个参数是课程的type
     */
    public void addCourseDetailData(String typeKey, CourseBean courseBean){

        courseBeanHashMap.put(typeKey, courseBean);
    }


    /**
     * 获取指定type的课程详情
     */
    public CourseBean getCourseDetailData(String typeKey){

        return courseBeanHashMap.get(typeKey);
    }

}
