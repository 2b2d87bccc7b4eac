/*
 * Implements the storage contract by handing each call to one of six table operators, fetched once
 * in init through their static instance() methods. Every public method has the same shape: put the
 * helper's writable database into the db field, make a single operator call, close the database,
 * and return the operator's result or a copy of its list. init must run before any other method.
 * Until then dataBaseHelper is null, and the first getWritableDatabase call throws
 * NullPointerException.
 */
package tech.quatabex.blackhawk.db.service.imp;

import android.database.sqlite.SQLiteDatabase;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.beans.UploadBenchDataBean;

import java.util.ArrayList;

import tech.quatabex.blackhawk.bean.DeviceConfBean;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.db.DataBaseHelper;
import tech.quatabex.blackhawk.db.bean.BenchDataBean;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.db.bean.ResistanceDataBean;
import tech.quatabex.blackhawk.db.bean.RunDataBean;
import tech.quatabex.blackhawk.db.bean.SportTargetDataBean;
import tech.quatabex.blackhawk.db.operator.BenchDataOperator;
import tech.quatabex.blackhawk.db.operator.BlueToothPairOperator;
import tech.quatabex.blackhawk.db.operator.ProximalDistalOperator;
import tech.quatabex.blackhawk.db.operator.ResistanceDataOperator;
import tech.quatabex.blackhawk.db.operator.RunDataOperator;
import tech.quatabex.blackhawk.db.operator.SportTargetDataOperator;
import tech.quatabex.blackhawk.db.service.IDataInfo;

/**
 * Every method opens a writable database, hands it to one operator and closes it before returning,
 * so no connection is kept between calls. The calls are synchronized, as the helper hands every
 * thread the same database and one call's close would end another's query.
 */
public class DataInfoImp implements IDataInfo {
    /**
     * Set only by init. Every data method dereferences it, so it must be non-null before the first
     * call.
     */
    private DataBaseHelper dataBaseHelper;
    /**
     * Holds the connection only for the length of one synchronized call. Each method overwrites it
     * on entry and closes it before returning, so between calls it refers to a closed database.
     */
    private SQLiteDatabase db;
    private RunDataOperator runDataOperator;
    private ResistanceDataOperator resistanceDataOperator;
    private BlueToothPairOperator blueToothPairOperator;
    private SportTargetDataOperator sportTargetDataOperator;
    private ProximalDistalOperator proximalDistalOperator;

    //肌力测试
    private BenchDataOperator benchDataOperator;

    /**
     * Must be called before any data method. Calling it again swaps the helper used by later
     * calls.
     */
    public void init(DataBaseHelper dataBaseHelper) {
        this.dataBaseHelper = dataBaseHelper;
        this.runDataOperator = RunDataOperator.instance();
        this.resistanceDataOperator = ResistanceDataOperator.instance();
        this.blueToothPairOperator = BlueToothPairOperator.instance();
        this.sportTargetDataOperator = SportTargetDataOperator.instance();
        this.proximalDistalOperator = ProximalDistalOperator.instance();
        this.benchDataOperator = BenchDataOperator.instance();
    }

    @Override
    public synchronized int addUploadRunData(RunDataBean uploadRunDataBean) {
        int result;
        db = dataBaseHelper.getWritableDatabase();
        result=runDataOperator.add(db, uploadRunDataBean);
        db.close();
        return result;
    }

    @Override
    public synchronized int addUploadResistanceData(ResistanceDataBean uploadRunDataBean) {
        int result;
        db = dataBaseHelper.getWritableDatabase();
        result = resistanceDataOperator.add(db, uploadRunDataBean);
        db.close();
        return result;
    }

    @Override
    public synchronized void deleteRunData(int uploadRunDataBean) {
        db = dataBaseHelper.getWritableDatabase();
        runDataOperator.delete(db, new String[]{uploadRunDataBean + ""});
        db.close();
    }

    @Override
    public synchronized void deleteResistanceData(int uploadRunDataBean) {
        db = dataBaseHelper.getWritableDatabase();
        resistanceDataOperator.delete(db, new String[]{uploadRunDataBean + ""});
        db.close();
    }

    @Override
    public synchronized void updateRunData(UpLoadRunDataBean uploadRunDataBean) {
        db = dataBaseHelper.getWritableDatabase();
        runDataOperator.updateData(db, uploadRunDataBean);
        db.close();
    }

    @Override
    public synchronized void updateResistanceData(UpLoadResistanceDataBean uploadRunDataBean) {
        db = dataBaseHelper.getWritableDatabase();
        resistanceDataOperator.updateData(db, uploadRunDataBean);
        db.close();
    }

    @Override
    public synchronized ArrayList<UpLoadRunDataBean> getUploadRunDataBeanList() {
        ArrayList<UpLoadRunDataBean> upLoadRunDataBeanArrayList = new ArrayList<>();
        db = dataBaseHelper.getWritableDatabase();
        upLoadRunDataBeanArrayList.addAll(runDataOperator.getUploadRunDataBeans(db));
        db.close();
        return upLoadRunDataBeanArrayList;
    }

    @Override
    public synchronized ArrayList<UpLoadResistanceDataBean> getUpLoadResistanceDataBeanList() {
        ArrayList<UpLoadResistanceDataBean> upLoadRunDataBeanArrayList = new ArrayList<>();
        db = dataBaseHelper.getWritableDatabase();
        upLoadRunDataBeanArrayList.addAll(resistanceDataOperator.getUploadRunDataBeans(db));
        db.close();
        return upLoadRunDataBeanArrayList;
    }

    @Override
    public synchronized void addBlueToothPairDevice(BlueToothPairBean bean) {
        db = dataBaseHelper.getWritableDatabase();
        blueToothPairOperator.add(db, bean);
        db.close();
    }

    @Override
    public synchronized ArrayList<BlueToothPairBean> getUsedBlueToothPairDevice() {
        ArrayList<BlueToothPairBean> arrayList = new ArrayList<>();
        db = dataBaseHelper.getWritableDatabase();
        arrayList.addAll(blueToothPairOperator.getBlueToothPairList(db));
        db.close();
        return arrayList;
    }

    @Override
    public synchronized ArrayList<BlueToothPairBean> getCurUseBlueToothPairDevice() {
        ArrayList<BlueToothPairBean> arrayList = new ArrayList<>();
        db = dataBaseHelper.getWritableDatabase();
        arrayList.addAll(blueToothPairOperator.getPairedList(db));
        db.close();
        return arrayList;
    }

    @Override
    public synchronized void updateBlueToothPairDevice(BlueToothPairBean bleBean) {
        db = dataBaseHelper.getWritableDatabase();
        blueToothPairOperator.updateBean(db, bleBean);
        db.close();
    }

    @Override
    public synchronized UpLoadRunDataBean getUnFinishRunSport() {
        db = dataBaseHelper.getWritableDatabase();
        UpLoadRunDataBean conf = runDataOperator.getUnFinishRunSport(db);
        db.close();
        return conf;
    }

    @Override
    public synchronized UpLoadResistanceDataBean getUnFinishResistanceSport() {
        db = dataBaseHelper.getWritableDatabase();
        UpLoadResistanceDataBean conf = resistanceDataOperator.getUnFinishResistanceSport(db);
        db.close();
        return conf;
    }

    @Override
    public synchronized void removeUnFinishSport(int userId) {
        db = dataBaseHelper.getWritableDatabase();
        runDataOperator.removeUnFinishSport(db, userId);
        db.close();
    }

    @Override
    public synchronized void removeUnFinishMuscleSport(int userId) {
        db = dataBaseHelper.getWritableDatabase();
        resistanceDataOperator.removeUnFinishSport(db, userId);
        db.close();
    }

    @Override
    public synchronized int addSportTargetData(SportTargetDataBean sportTargetDataBean) {
        int datId;
        db = dataBaseHelper.getWritableDatabase();
        datId=sportTargetDataOperator.add(db, sportTargetDataBean);
        db.close();
        return datId;
    }

    @Override
    public synchronized void deleteSportTargetData(int tagetId) {
        db = dataBaseHelper.getWritableDatabase();
        sportTargetDataOperator.delete(db, new String[]{tagetId + ""});
        db.close();
    }

    @Override
    public synchronized SportTargetBean getSportTargetBean(int usrId) {
        db = dataBaseHelper.getWritableDatabase();
        // The user id is wrapped the same way as delete keys before the lookup, for example 7
        // becomes {"7"}.
        SportTargetBean conf = sportTargetDataOperator.getSportTargetBean(db, new String[]{usrId + ""});
        db.close();
        return conf;
    }

    @Override
    public synchronized DeviceConfBean getDeviceConfBean() {
        db = dataBaseHelper.getWritableDatabase();
        DeviceConfBean conf = proximalDistalOperator.getDeviceConfBean(db);
        db.close();
        return conf;
    }

    @Override
    public synchronized void addProximalDistal(DeviceConfBean conf) {
        db = dataBaseHelper.getWritableDatabase();
        proximalDistalOperator.add(db, conf);
        db.close();
    }

    @Override
    public synchronized void updateSportToFinish(int userId) {
        db = dataBaseHelper.getWritableDatabase();
        runDataOperator.updateSportToFinish(db, userId);
        db.close();
    }

    @Override
    public synchronized void updateMuscleSportToFinish(int userId) {
        db = dataBaseHelper.getWritableDatabase();
        resistanceDataOperator.updateSportToFinish(db, userId);
        db.close();
    }

    @Override
    public synchronized int addUploadBenchData(BenchDataBean uploadRunDataBean) {
        int result;
        db = dataBaseHelper.getWritableDatabase();
        result = benchDataOperator.add(db, uploadRunDataBean);
        db.close();
        return result;
    }

    @Override
    public synchronized void deleteBenchData(int uploadResistanceDataBean) {
        db = dataBaseHelper.getWritableDatabase();
        benchDataOperator.delete(db, new String[]{uploadResistanceDataBean + ""});
        db.close();
    }

    @Override
    public synchronized ArrayList<UploadBenchDataBean> getUploadBenchDataBean() {
        ArrayList<UploadBenchDataBean> upLoadRunDataBeanArrayList = new ArrayList<>();
        db = dataBaseHelper.getWritableDatabase();
        upLoadRunDataBeanArrayList.addAll(benchDataOperator.getUploadBenchDataBeans(db));
        db.close();
        return upLoadRunDataBeanArrayList;
    }

    @Override
    public synchronized void updateBenchData(UploadBenchDataBean uploadResistanceDataBean) {
        db = dataBaseHelper.getWritableDatabase();
        benchDataOperator.updateData(db, uploadResistanceDataBean);
        db.close();
    }
}
