/*
 * Keeps running sessions in the SQLite table upload_rundata, whose finish column is 0 while a
 * session is open and 1 once it is ready for upload. The flow is the same as for resistance data:
 * onCreate supplies the DDL, add inserts a session and returns its new id, and updateData
 * overwrites the fields that change during the run, located by the id kept in the bean's no field.
 * updateSportToFinish then sets finish to 1, or removeUnFinishSport drops the row.
 * getUnFinishRunSport hands back one open session, and getUploadRunDataBeans collects every
 * finished one. The table also records run-only data such as distance, speed, steps, GPS use and a
 * team course identifier.
 */
package tech.quatabex.blackhawk.db.operator;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.jd.getwell.networks.beans.UpLoadRunDataBean;

import java.util.ArrayList;

import tech.quatabex.blackhawk.db.bean.RunDataBean;

/**
 * 运动上传数据库
 *
 */

public class RunDataOperator<T> extends BaseDbOperator<T> {

    /**
     * 单例实例
     */
    private static RunDataOperator instance = null;

    /**
     * Used by every statement below; it has to match the table name created by onCreate.
     */
    private static String tableName = "upload_rundata";



    private RunDataOperator(){

    }

    /**
     * Builds the lone operator lazily; the repeated null test inside the synchronized block keeps
     * two racing threads from each creating an instance.
     */
    public static RunDataOperator instance(){
        if(instance == null){
            synchronized (RunDataOperator.class){
                if(instance == null){
                    instance = new RunDataOperator();
                }
            }
        }
        return instance;
    }


    public static String onCreate() {
        // The declaration order here is the index map for both readers: id 0, exerciseNo 1,
        // runModel 2, and so on to avgOxyTime at 29; inserting a column anywhere but the end
        // shifts every later index.
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (id integer primary key autoincrement, exerciseNo integer, runModel integer, connectFlag integer, startTime interger, " +
                "exerciseDataFile varchar(100), " +
                "exerciseDataFileAbsoulte varchar(100), originalFile varchar(100), originalFileAbsoulte varchar(100), openGps integer, " +
                "fullDistance double, speed double, calories float, smo2Address varchar(20), smo2Name varchar(20), hrName varchar(20), hrAddress varchar(20), " +
                "steps integer, processFlag integer, orignalDataUpload integer, model integer, finish integer, sportTime integer, oxyConsume integer, " +
                "teamCourseUUID varchar(100), useTool integer, courseId varchar(100), totalVo2 double, avgVo2 double, avgOxyTime integer)";
    }

    /**
     * 将值转为带引号并已转义的 SQL 字符串字面量
     */
    private static String quote(Object value) {
        // Produces a single-quoted literal with inner quotes doubled, e.g. a'b becomes 'a''b'; a
        // null value turns into the text 'null' through String.valueOf.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public int add(SQLiteDatabase db, T object) {
        int postion = -1;
        // A null object is cast without error and returns -1 below, while an object that is not a
        // RunDataBean throws ClassCastException at this cast.
        RunDataBean bean = (RunDataBean) object;
        if(bean == null){
            return -1;
        }
        // The id column is omitted so autoincrement supplies it; strings are escaped through quote
        // and numbers are concatenated as Java prints them, so speed 3.0 appears as 3.0.
        db.execSQL("insert into " + tableName + "(exerciseNo, runModel, connectFlag, startTime, exerciseDataFile, exerciseDataFileAbsoulte, originalFile, originalFileAbsoulte, " +
                " openGps, fullDistance, speed, calories, smo2Address, smo2Name, hrName, hrAddress, steps, processFlag, orignalDataUpload, " +
                " model, finish, sportTime, oxyConsume, teamCourseUUID, useTool, courseId, totalVo2, avgVo2, avgOxyTime) values (" + bean.exerciseNo + ", " + bean.runModel + ", " + bean.connectFlag + ", " + bean.startTime + ", " + quote(bean.exerciseDataFile) + ", " +
                " " + quote(bean.exerciseDataFileAbsoulte) + ", " + quote(bean.originalFile) + ", " + quote(bean.originalFileAbsoulte) + ", " + bean.openGps + ", " + bean.fullDistance + ", " + bean.speed + ", " +
                bean.calories + ", " + quote(bean.smo2Address) + ", " + quote(bean.smo2Name) + ", " + quote(bean.hrName) + ", " +
                " " + quote(bean.hrAddress) + ", " + bean.steps + ", " + bean.processFlag + ", " +
                bean.orignalDataUpload + ", " + bean.model + ",  " + bean.finish +", " + bean.sportTime + ", " + bean.oxyConsume+ ", " + quote(bean.teamCourseUUID) + ", "+bean.useTool+", "+quote(bean.courseId)+", " +
                " "+bean.totalVo2+", "+bean.avgVo2+", "+bean.avgOxyTime+ ")");
        // last_insert_rowid returns the id just generated on this connection; because of the FROM
        // clause the same value repeats for each table row, and only the first is taken.
        Cursor cursor = db.rawQuery("select last_insert_rowid() from " + tableName, null);
        if(cursor.moveToFirst()){
            postion = cursor.getInt(0);
        }
        cursor.close();
        return postion;
    }


    @Override
    public void delete(SQLiteDatabase db, String[] args) {
        // Expects a one-element array holding the id to delete, bound to the lone placeholder.
        db.execSQL("delete from " + tableName + " where id = ?", args);
    }

    @Override
    public T query(SQLiteDatabase db, String[] args) {
        return null;
    }

    @Override
    public void update(SQLiteDatabase db) {

    }

    /**
     * 获取数据库中运动上传完成的数据池
     */
    public ArrayList<UpLoadRunDataBean> getUploadRunDataBeans(SQLiteDatabase db) {
        ArrayList<UpLoadRunDataBean> beans = new ArrayList<>();
        // The parameter binds the string "1", matching rows whose finish was stored as integer 1.
        Cursor cursor = db.rawQuery("select * from " + tableName + " where finish = ?", new String[]{"1"});
        while (cursor.moveToNext()) {
            UpLoadRunDataBean bean = new UpLoadRunDataBean();
            // Every field is read by position, relying on select * returning columns in the order
            // declared in onCreate; the id in column 0 goes to no.
            bean.no = cursor.getInt(0);
            bean.exerciseNo = cursor.getInt(1);
            bean.runModel = cursor.getInt(2);
            bean.connectFlag = cursor.getInt(3);
            // startTime is read as a long; most other integer columns are read with getInt.
            bean.startTime = cursor.getLong(4);
            bean.exerciseDataFile = cursor.getString(5);
            bean.exerciseDataFileAbsoulte = cursor.getString(6);
            bean.originalFile = cursor.getString(7);
            bean.originalFileAbsoulte = cursor.getString(8);
            bean.openGps = cursor.getInt(9);
            bean.fullDistance = cursor.getDouble(10);
            bean.speed = cursor.getDouble(11);
            bean.calories = cursor.getFloat(12);
            bean.smo2Address = cursor.getString(13);
            bean.smo2Name = cursor.getString(14);
            bean.hrName = cursor.getString(15);
            bean.hrAddress = cursor.getString(16);
            bean.steps = cursor.getInt(17);
            bean.processFlag = cursor.getInt(18);
            bean.orignalDataUpload = cursor.getInt(19);
            bean.model = cursor.getInt(20);
            bean.finish = cursor.getInt(21);
            bean.sportTime = cursor.getInt(22);
            bean.oxyConsume = cursor.getInt(23);
            bean.teamCourseUUID = cursor.getString(24);
            bean.useTool = cursor.getInt(25);
            bean.courseId = cursor.getString(26);
            bean.totalVo2 = cursor.getDouble(27);
            bean.avgVo2 = cursor.getDouble(28);
            bean.avgOxyTime = cursor.getInt(29);
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }

    /**
     * 动态更新运动数据
     */
    public void updateData(SQLiteDatabase db, UpLoadRunDataBean bean) {
        // Rows are matched on id against bean.no, so a bean read with no 12 updates only the row
        // with id 12. exerciseNo, runModel, startTime, exerciseDataFile, exerciseDataFileAbsoulte,
        // openGps, model, teamCourseUUID, useTool and courseId are not in the SET list and keep
        // the values from add.
        db.execSQL("update " + tableName + " set " + "connectFlag = " + bean.connectFlag + ", fullDistance = " + bean.fullDistance + ", " +
                "speed = " + bean.speed + ", calories = " + bean.calories + ", smo2Address = " + quote(bean.smo2Address) + ", " + " smo2Name = " + quote(bean.smo2Name) +
                ", hrName = " + quote(bean.hrName) + ", " + "hrAddress = " + quote(bean.hrAddress) + ", " + " steps = " + bean.steps + ", " + "processFlag = "
                + bean.processFlag + ", finish = " + bean.finish + ", " + " orignalDataUpload = " + bean.orignalDataUpload + ", sportTime = " + bean.sportTime +
                ", oxyConsume = " + bean.oxyConsume + ", originalFile = " + quote(bean.originalFile) + ", " + "  originalFileAbsoulte = " + quote(bean.originalFileAbsoulte) + "," +
                " totalVo2 = " + bean.totalVo2 + ", " + " avgVo2 = " + bean.avgVo2 +
                ", avgOxyTime = " + bean.avgOxyTime + " where " + "id" + " = " + bean.no);
    }

    /**
     * 获取未完成的运动记录
     */
    public UpLoadRunDataBean getUnFinishRunSport(SQLiteDatabase db) {
        // Without ORDER BY, the first row SQLite returns among those with finish 0 is the one
        // mapped.
        String sql = "select * from " + tableName + " where " + "finish" + " = " + 0 + " ";
        Cursor cursor = db.rawQuery(sql, null);
        UpLoadRunDataBean bean = null;
        // A single moveToNext reads at most one row; an empty result leaves bean null and that
        // null is returned.
        if (cursor.moveToNext()) {
            bean = new UpLoadRunDataBean();
            bean.no = cursor.getInt(0);
            bean.exerciseNo = cursor.getInt(1);
            bean.runModel = cursor.getInt(2);
            bean.connectFlag = cursor.getInt(3);
            bean.startTime = cursor.getLong(4);
            bean.exerciseDataFile = cursor.getString(5);
            bean.exerciseDataFileAbsoulte = cursor.getString(6);
            bean.originalFile = cursor.getString(7);
            bean.originalFileAbsoulte = cursor.getString(8);
            bean.openGps = cursor.getInt(9);
            bean.fullDistance = cursor.getDouble(10);
            bean.speed = cursor.getDouble(11);
            bean.calories = cursor.getFloat(12);
            bean.smo2Address = cursor.getString(13);
            bean.smo2Name = cursor.getString(14);
            bean.hrName = cursor.getString(15);
            bean.hrAddress = cursor.getString(16);
            bean.steps = cursor.getInt(17);
            bean.processFlag = cursor.getInt(18);
            bean.orignalDataUpload = cursor.getInt(19);
            bean.model = cursor.getInt(20);
            bean.finish = cursor.getInt(21);
            bean.sportTime = cursor.getInt(22);
            bean.oxyConsume = cursor.getInt(23);
            bean.teamCourseUUID = cursor.getString(24);
            bean.useTool = cursor.getInt(25);
            bean.courseId = cursor.getString(26);
            bean.totalVo2 = cursor.getDouble(27);
            bean.avgVo2 = cursor.getDouble(28);
            bean.avgOxyTime = cursor.getInt(29);
        }
        cursor.close();
        return bean;
    }

    public void removeUnFinishSport(SQLiteDatabase db, int id) {
        // Removes the row with this id no matter whether it is finished.
        db.execSQL("delete from " + tableName + " where id = " + id);
    }

    public void updateSportToFinish(SQLiteDatabase db, int id) {
        // Once set, the row is no longer returned by getUnFinishRunSport and is included by
        // getUploadRunDataBeans.
        db.execSQL("update " + tableName + " set finish = 1 where id = " + id);
    }

}
