/*
 * Declares the storage contract for workout records and device settings. Run, resistance and bench
 * records are added as local database beans, but are listed and updated as upload beans. The
 * contract also covers Bluetooth pairing records, unfinished sessions per user, sport targets and
 * the device configuration. Add methods return an int from storage, and delete methods take an int
 * rather than a bean.
 */
package tech.quatabex.blackhawk.db.service;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.beans.UploadBenchDataBean;

import java.util.ArrayList;

import tech.quatabex.blackhawk.bean.DeviceConfBean;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.db.bean.BenchDataBean;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.db.bean.ResistanceDataBean;
import tech.quatabex.blackhawk.db.bean.RunDataBean;
import tech.quatabex.blackhawk.db.bean.SportTargetDataBean;

public interface IDataInfo {
    int addUploadRunData(RunDataBean uploadRunDataBean);

    int addUploadResistanceData(ResistanceDataBean uploadRunDataBean);

    /**
     * Takes an int value, not a bean, despite the parameter name. The value is passed on to the
     * run storage's delete.
     */
    void deleteRunData(int uploadRunDataBean);

    void deleteResistanceData(int uploadRunDataBean);

    void updateRunData(UpLoadRunDataBean uploadRunDataBean);

    void updateResistanceData(UpLoadResistanceDataBean uploadRunDataBean);

    ArrayList<UpLoadRunDataBean> getUploadRunDataBeanList();

    ArrayList<UpLoadResistanceDataBean> getUpLoadResistanceDataBeanList();

    void addBlueToothPairDevice(BlueToothPairBean bean);

    ArrayList<BlueToothPairBean> getUsedBlueToothPairDevice();

    void updateBlueToothPairDevice(BlueToothPairBean bean);

    ArrayList<BlueToothPairBean> getCurUseBlueToothPairDevice();

    UpLoadRunDataBean getUnFinishRunSport();
    UpLoadResistanceDataBean getUnFinishResistanceSport();
    /**
     * The Muscle variants act on resistance records and the plain ones on run records; this holds
     * for removing and for marking finished.
     */
    void removeUnFinishSport(int userId);
    void removeUnFinishMuscleSport(int userId);

    int addSportTargetData(SportTargetDataBean sportTargetDataBean);
    void deleteSportTargetData(int uploadRunDataBean);
    SportTargetBean getSportTargetBean(int usrId);
    DeviceConfBean getDeviceConfBean();
    void addProximalDistal(DeviceConfBean conf);
    void updateSportToFinish(int usrId);
    void updateMuscleSportToFinish(int usrId);


    //-----------肌力测试-----------
    int addUploadBenchData(BenchDataBean uploadRunDataBean);
    /**
     * Bench records follow the same add, delete, list and update pattern as run and resistance
     * records.
     */
    void deleteBenchData(int uploadResistanceDataBean);
    ArrayList<UploadBenchDataBean> getUploadBenchDataBean();
    void updateBenchData(UploadBenchDataBean uploadResistanceDataBean);
}
