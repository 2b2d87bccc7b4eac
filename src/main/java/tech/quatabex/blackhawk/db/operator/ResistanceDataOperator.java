/*
 * Stores resistance-training sessions in the SQLite table upload_resistancedata, one row per
 * session, with a finish flag of 0 or 1 splitting sessions in progress from those ready to upload.
 * The table is created from the DDL that onCreate returns, and add inserts a new session and
 * reports its id. updateData rewrites a session's changing fields by that id, and
 * updateSportToFinish flips finish to 1. The two readers then pick rows by that flag:
 * getUnFinishResistanceSport returns one row with finish 0, and getUploadRunDataBeans returns
 * every row with finish 1.
 */
package tech.quatabex.blackhawk.db.operator;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;

import java.util.ArrayList;

import tech.quatabex.blackhawk.db.bean.ResistanceDataBean;

/**
 * 抗阻训练存储到数据库
 */
public class ResistanceDataOperator<T> extends BaseDbOperator<T> {


    /**
     * Shared by every SQL string in the class, so it must stay equal to the name used in the
     * CREATE TABLE statement.
     */
    private static String tableName = "upload_resistancedata";
    private static ResistanceDataOperator util = null;


    private ResistanceDataOperator() {
    }

    /**
     * Creates the single operator on first call; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static ResistanceDataOperator instance() {
        if (util == null) {
            synchronized (ResistanceDataOperator.class) {
                if (util == null) {
                    util = new ResistanceDataOperator();
                }
            }
        }
        return util;
    }


    /**
     * The column order declared here fixes the cursor indexes used by both readers (id is 0,
     * connectFlag 1, up to avgOxyTime at 23), so a new column must be added at the end or every
     * index shifted.
     */
    public static String onCreate() {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (id integer primary key autoincrement, connectFlag integer, startTime interger, " +
                        "exerciseDataFile varchar(100), " +
                        "exerciseDataFileAbsoulte varchar(100), originalFile varchar(100), originalFileAbsoulte varchar(100), " +
                        " freeWeight double, smo2Name varchar(20), smo2Address varchar(20), hrName varchar(20), hrAddress varchar(20), processFlag integer, " +
                        "orignalDataUpload integer, model integer, calories float, finish integer, sportTime integer, oxyConsume integer, exerciseNo integer, " +
                        "courseId varchar(100), totalVo2 double, avgVo2 double, avgOxyTime integer)";
    }

    /**
     * 将值转为带引号并已转义的 SQL 字符串字面量
     */
    private static String quote(Object value) {
        // sqlEscapeString wraps the text in single quotes and doubles inner quotes, so O'Neil
        // becomes 'O''Neil'; a null field passes through String.valueOf and is stored as the text
        // 'null', not as SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public int add(SQLiteDatabase db, T object) {
        int postion = -1;
        // The cast runs before the null check, so a null object reaches the early return but an
        // object of another type throws ClassCastException.
        ResistanceDataBean bean = (ResistanceDataBean) object;
        if (bean == null) {
            return -1;
        }
        // id is left out so SQLite assigns it by autoincrement; text columns go through quote
        // while numeric fields are appended as Java's own number text, e.g. freeWeight 12.5
        // becomes 12.5 in the statement.
        db.execSQL("insert into " + tableName + "(connectFlag, startTime, exerciseDataFile, exerciseDataFileAbsoulte, originalFile, originalFileAbsoulte, " +
                " freeWeight, smo2Name, smo2Address, hrName, hrAddress, processFlag, orignalDataUpload, model, calories, finish, sportTime, oxyConsume, " +
                "exerciseNo, courseId, totalVo2, avgVo2, avgOxyTime) values (" + bean.connectFlag + ", " + bean.startTime + ", " + quote(bean.exerciseDataFile) + ", " +
                " " + quote(bean.exerciseDataFileAbsoulte) + ", " + quote(bean.originalFile) + ", " + quote(bean.originalFileAbsoulte) + ", " + bean.freeWeight + ", " + quote(bean.smo2Name) + ", " +
                quote(bean.smo2Address) + ", " + quote(bean.hrName) + ", " +
                " " + quote(bean.hrAddress) + ", " + bean.processFlag + ", " +
                bean.orignalDataUpload + ", " + bean.model + ", " + bean.calories + ", " + bean.finish + ", " + bean.sportTime + ", " + bean.oxyConsume + ", " +
                bean.exerciseNo + ", " + quote(bean.courseId) + ", " + bean.totalVo2 + ", " + bean.avgVo2 + ", " + bean.avgOxyTime + ")");
        // last_insert_rowid gives the id of the row just inserted on this connection; the FROM
        // clause yields that same value once per table row, so only the first row is read.
        Cursor cursor = db.rawQuery("select last_insert_rowid() from " + tableName, null);
        if (cursor.moveToFirst()) {
            postion = cursor.getInt(0);
        }
        cursor.close();
        return postion;
    }


    @Override
    public void delete(SQLiteDatabase db, String[] args) {
        // args must hold exactly one value, the id of the row to remove, bound to the single
        // placeholder.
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
    public ArrayList<UpLoadResistanceDataBean> getUploadRunDataBeans(SQLiteDatabase db) {
        ArrayList<UpLoadResistanceDataBean> beans = new ArrayList<>();
        // Reads by fixed position rather than column name, which relies on select * returning
        // columns in declaration order.
        Cursor cursor = db.rawQuery("select * from " + tableName + " where finish = ? ", new String[]{"1"});
        while (cursor.moveToNext()) {
            UpLoadResistanceDataBean bean = new UpLoadResistanceDataBean();
            // Column 0 is the row id; carrying it in no is what lets updateData find this row
            // again.
            bean.no = cursor.getInt(0);
            bean.connectFlag = cursor.getInt(1);
            bean.startTime = cursor.getLong(2);
            bean.exerciseDataFile = cursor.getString(3);
            bean.exerciseDataFileAbsoulte = cursor.getString(4);
            bean.originalFile = cursor.getString(5);
            bean.originalFileAbsoulte = cursor.getString(6);
            bean.freeWeight = cursor.getDouble(7);
            bean.smo2Name = cursor.getString(8);
            bean.smo2Address = cursor.getString(9);
            bean.hrName = cursor.getString(10);
            bean.hrAddress = cursor.getString(11);
            bean.processFlag = cursor.getInt(12);
            bean.orignalDataUpload = cursor.getInt(13);
            bean.model = cursor.getInt(14);
            bean.calories = cursor.getFloat(15);
            bean.finish = cursor.getInt(16);
            bean.sportTime = cursor.getInt(17);
            bean.oxyConsume = cursor.getInt(18);
            bean.exerciseNo = cursor.getInt(19);
            bean.courseId = cursor.getString(20);
            bean.totalVo2 = cursor.getDouble(21);
            bean.avgVo2 = cursor.getDouble(22);
            bean.avgOxyTime = cursor.getInt(23);
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }

    /**
     * 动态更新抗阻运动的数据
     */
    public void updateData(SQLiteDatabase db, UpLoadResistanceDataBean bean) {
        // Only the listed columns are rewritten; connectFlag, startTime, exerciseDataFile,
        // exerciseDataFileAbsoulte, model, exerciseNo and courseId keep their inserted values. The
        // row is chosen by bean.no, so a bean with no 7 ends the statement with where id = 7.
        db.execSQL("update " + tableName + " set " + "freeWeight = " + bean.freeWeight + ", smo2Name = " + quote(bean.smo2Name) + ", " + " smo2Address = " + quote(bean.smo2Address) + ", " +
                "hrName = " + quote(bean.hrName) + ", " + "hrAddress = " + quote(bean.hrAddress) + ", " + " processFlag = " + bean.processFlag + ", " +
                "calories = " + bean.calories + ", finish = " + bean.finish + ", " + " sportTime = " + bean.sportTime + ", " + "oxyConsume = "
                + bean.oxyConsume + ", orignalDataUpload = " + bean.orignalDataUpload +" , originalFile = " + quote(bean.originalFile) + ", " +
                "  originalFileAbsoulte = " + quote(bean.originalFileAbsoulte) + ", " +"totalVo2 = " +bean.totalVo2+ ", " + " avgVo2 = " +
                bean.avgVo2+", avgOxyTime = " +bean.avgOxyTime+    " where " + "id" + " = " + bean.no);
    }

    /**
     * 获取未完成的运动记录
     */
    public UpLoadResistanceDataBean getUnFinishResistanceSport(SQLiteDatabase db) {
        // No ORDER BY is given, so when several rows have finish 0 the one returned is whichever
        // SQLite yields first.
        String sql = "select * from " + tableName + " where " + "finish" + " = " + 0 + " ";
        Cursor cursor = db.rawQuery(sql, null);
        UpLoadResistanceDataBean bean = null;
        // With no unfinished row the cursor is empty and the method returns null.
        if (cursor.moveToNext()) {
            bean = new UpLoadResistanceDataBean();
            bean.no = cursor.getInt(0);
            bean.connectFlag = cursor.getInt(1);
            bean.startTime = cursor.getLong(2);
            bean.exerciseDataFile = cursor.getString(3);
            bean.exerciseDataFileAbsoulte = cursor.getString(4);
            bean.originalFile = cursor.getString(5);
            bean.originalFileAbsoulte = cursor.getString(6);
            bean.freeWeight = cursor.getDouble(7);
            bean.smo2Name = cursor.getString(8);
            bean.smo2Address = cursor.getString(9);
            bean.hrName = cursor.getString(10);
            bean.hrAddress = cursor.getString(11);
            bean.processFlag = cursor.getInt(12);
            bean.orignalDataUpload = cursor.getInt(13);
            bean.model = cursor.getInt(14);
            bean.calories = cursor.getFloat(15);
            bean.finish = cursor.getInt(16);
            bean.sportTime = cursor.getInt(17);
            bean.oxyConsume = cursor.getInt(18);
            bean.exerciseNo = cursor.getInt(19);
            bean.courseId = cursor.getString(20);
            bean.totalVo2 = cursor.getDouble(21);
            bean.avgVo2 = cursor.getDouble(22);
            bean.avgOxyTime = cursor.getInt(23);
        }
        cursor.close();
        return bean;
    }

    public void removeUnFinishSport(SQLiteDatabase db, int id) {
        // Deletes by id alone, whatever that row's finish value is.
        db.execSQL("delete from " + tableName + " where id = " + id);
    }

    public void updateSportToFinish(SQLiteDatabase db, int id) {
        // After this the row stops matching getUnFinishResistanceSport and starts matching
        // getUploadRunDataBeans.
        db.execSQL("update " + tableName + " set finish = 1 where id = " + id);
    }
}
