/*
 * Stores one row per bench session in upload_benchdata and maps rows back into network upload
 * beans. add builds an insert with numeric fields inlined and text fields bound, then reads back
 * the new id. getUploadBenchDataBeans reads every row by column position, so the column order in
 * onCreate, the insert and the reader must stay in step. updateData and delete target a row by its
 * id.
 */
package tech.quatabex.blackhawk.db.operator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jd.getwell.networks.beans.UploadBenchDataBean;

import java.util.ArrayList;

import tech.quatabex.blackhawk.db.bean.BenchDataBean;

public class BenchDataOperator<T> extends BaseDbOperator<T> {

    private static String tableName = "upload_benchdata";

    private static BenchDataOperator instance;

    private BenchDataOperator() {

    }

    public static BenchDataOperator instance() {
        if (instance == null) {
            synchronized (BenchDataOperator.class) {
                if (instance == null) {
                    instance = new BenchDataOperator();
                }
            }
        }
        return instance;
    }

    /**
     * Column positions here are what getUploadBenchDataBeans reads: id is 0, exerciseNo 1, through
     * orignalDataUpload at 13.
     */
    public static String onCreate() {
        StringBuilder createDb = new StringBuilder();
        createDb.append("CREATE TABLE IF NOT EXISTS " + tableName + " (");
        createDb.append("id integer primary key autoincrement, ");
        createDb.append("exerciseNo integer, ");
        createDb.append("runModel integer, ");
        createDb.append("startTime interger, ");
        createDb.append("exerciseDataFile varchar(100), ");
        createDb.append("exerciseDataFileAbsoulte varchar(100), ");
        createDb.append("originalFile varchar(100), ");
        createDb.append("originalFileAbsoulte varchar(100), ");
        createDb.append("smo2Address varchar(20), ");
        createDb.append("smo2Name varchar(20), ");
        createDb.append("hrName varchar(20), ");
        createDb.append("hrAddress varchar(20), ");
        createDb.append("processFlag integer, ");
        createDb.append("orignalDataUpload integer)");
        return createDb.toString();
    }

    @Override
    public int add(SQLiteDatabase db, T bean) {
        // Any bean that is not a BenchDataBean throws ClassCastException here; a null bean returns
        // -1 with nothing written.
        BenchDataBean data = (BenchDataBean) bean;
        if (data == null) {
            return -1;
        }
        StringBuilder addSql = new StringBuilder();
        addSql.append("insert into " + tableName + "(exerciseNo, runModel, startTime, exerciseDataFile, exerciseDataFileAbsoulte, ");
        addSql.append("originalFile, originalFileAbsoulte,  smo2Address, smo2Name, hrName, hrAddress, processFlag, orignalDataUpload) values (");
        addSql.append(data.exerciseNo + ", ");
        addSql.append(data.runModel + ", ");
        addSql.append(data.startTime + ", ");
        // text columns are bound as arguments
        addSql.append("?, ?, ?, ?, ?, ?, ?, ?, ");
        addSql.append(data.processFlag + ", ");
        addSql.append(data.orignalDataUpload);
        addSql.append(" )");

        // Values bind in the order of the eight placeholders; String.valueOf turns a null field
        // into the text "null" rather than SQL NULL.
        db.execSQL(addSql.toString(), new Object[]{
                String.valueOf(data.exerciseDataFile), String.valueOf(data.exerciseDataFileAbsoulte),
                String.valueOf(data.originalFile), String.valueOf(data.originalFileAbsoulte),
                String.valueOf(data.smo2Address), String.valueOf(data.smo2Name),
                String.valueOf(data.hrName), String.valueOf(data.hrAddress)});

        // last_insert_rowid() gives the rowid of the latest insert on this connection; the FROM
        // clause repeats it once per table row, so only the first is read. Example: with rows 1 to
        // 3 present, the new row gets id 4 and 4 is returned.
        Cursor cursor = db.rawQuery("select last_insert_rowid() from " + tableName, null);
        int newId = -1;
        if (cursor.moveToFirst()) {
            newId = cursor.getInt(0);
        }
        cursor.close();
        return newId;
    }

    @Override
    public void update(SQLiteDatabase db) {

    }

    @Override
    public T query(SQLiteDatabase db, String[] selectionArgs) {
        return null;
    }

    @Override
    public void delete(SQLiteDatabase db, String[] whereArgs) {

        // whereArgs must hold exactly one value, the id of the row to remove.
        db.execSQL("delete from " + tableName + " where id = ?", whereArgs);
    }

    public ArrayList<UploadBenchDataBean> getUploadBenchDataBeans(SQLiteDatabase db) {
        ArrayList<UploadBenchDataBean> list = new ArrayList<UploadBenchDataBean>();
        Cursor cursor = db.rawQuery("select * from " + tableName + " ", null);
        while (cursor.moveToNext()) {
            UploadBenchDataBean bean = new UploadBenchDataBean();
            bean.no = cursor.getInt(0);
            bean.exerciseNo = cursor.getInt(1);
            // Column 2 is runModel, stored into the upload bean's model.
            bean.model = cursor.getInt(2);
            bean.startTime = cursor.getLong(3);
            bean.exerciseDataFile = cursor.getString(4);
            bean.exerciseDataFileAbsoulte = cursor.getString(5);
            bean.originalFile = cursor.getString(6);
            bean.originalFileAbsoulte = cursor.getString(7);
            // The four module columns map in table order: smo2Address to hardwareId, smo2Name to
            // hardwareName, hrName to bluetoothName and hrAddress to macAddress.
            bean.hardwareId = cursor.getString(8);
            bean.hardwareName = cursor.getString(9);
            bean.bluetoothName = cursor.getString(10);
            bean.macAddress = cursor.getString(11);
            bean.processFlag = cursor.getInt(12);
            bean.orignalDataUpload = cursor.getInt(13);
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public void updateData(SQLiteDatabase db, UploadBenchDataBean bean) {
        // Only the two status flags change; all three values are ints inlined into the statement,
        // and bean.no must be the row id read back by getUploadBenchDataBeans.
        db.execSQL("update " + tableName + " set  processFlag = " + bean.processFlag + " , orignalDataUpload = " + bean.orignalDataUpload + "  where id = " + bean.no);
    }
}
