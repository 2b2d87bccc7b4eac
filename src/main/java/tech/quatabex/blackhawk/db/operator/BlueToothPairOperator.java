/*
 * Remembers paired Bluetooth devices in blueToothPairDevice, one row per address. add inserts a
 * new address or, for a known address, only refreshes its usetime. getPairedList picks the most
 * recently used device of type 0 and of type 1, while getBlueToothPairList returns every row.
 * Readers map columns by position, so they depend on the column order in onCreate.
 */
package tech.quatabex.blackhawk.db.operator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;

public class BlueToothPairOperator<T> extends BaseDbOperator<T>{

    private static String tableName = "blueToothPairDevice";

    private static BlueToothPairOperator instance;

    private BlueToothPairOperator(){}

    public static BlueToothPairOperator instance(){
        if(instance == null){
            synchronized (BlueToothPairOperator.class){
                if(instance == null){
                    instance = new BlueToothPairOperator();
                }
            }
        }
        return instance;
    }

    /**
     * Column order: id 0, name 1, address 2, version 3, type 4, usetime 5, deviceModel 6; the bean
     * field time is stored as usetime.
     */
    public static String onCreate() {
        StringBuilder createDb = new StringBuilder();
        createDb.append("CREATE TABLE IF NOT EXISTS " + tableName + " (");
        createDb.append("id integer primary key autoincrement, ");
        createDb.append("name varchar(20), ");
        createDb.append("address varchar(20), ");
        createDb.append("version integer, ");
        createDb.append("type integer, ");
        createDb.append("usetime interger, ");
        createDb.append(" deviceModel integer");
        createDb.append(")");
        return createDb.toString();
    }

    @Override
    public int add(SQLiteDatabase db, T bean) {
        BlueToothPairBean data = (BlueToothPairBean) bean;
        // Matching is by address alone: a known address keeps its name, version, type and
        // deviceModel and gets only the new time.
        if(isExitBlueToothDevice(db, data)){
            updateBean(db, data);
        }else{
            StringBuilder addSql = new StringBuilder();
            // name and address are bound as arguments
            addSql.append("insert into " + tableName + "(name, address, version, type, usetime, deviceModel) values (?, ?, ");
            addSql.append(data.version + ", ");
            addSql.append(data.type + ", ");
            addSql.append(data.time + ", ");
            addSql.append(data.deviceModel);
            addSql.append(")");

            // String.valueOf stores a null name or address as the text "null".
            db.execSQL(addSql.toString(), new Object[]{ String.valueOf(data.name), String.valueOf(data.address) });
        }

        // Takes the first of the copies of last_insert_rowid() that the FROM clause repeats once
        // per row.
        Cursor cursor = db.rawQuery("select last_insert_rowid() from " + tableName,null);
        int newId = -1;
        if(cursor.moveToFirst()){
            newId = cursor.getInt(0);
        }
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

        // whereArgs carries one type value, and every device of that type is removed.
        db.execSQL("delete from "+ tableName + " where type = ?", whereArgs);
    }

    private boolean isExitBlueToothDevice(SQLiteDatabase db, BlueToothPairBean data){
        // Any row with the same address counts; the bean's address must be non-null because
        // Android rejects a null bind argument here.
        Cursor cursor = db.rawQuery("select * from "+ tableName + " where address = ? ", new String[]{ data.address });
        if(cursor.moveToNext()){
            return true;
        }
        return false;
    }

    public void updateBean(SQLiteDatabase db, BlueToothPairBean data) {
        // The new time is inlined as a number; the address is bound.
        db.execSQL("update " + tableName + " set usetime = " + data.time +"  where address = ?", new Object[]{ String.valueOf(data.address) });
    }

    public ArrayList<BlueToothPairBean> getBlueToothPairList(SQLiteDatabase db) {
        ArrayList<BlueToothPairBean> list = new ArrayList<BlueToothPairBean>();
        Cursor cursor = db.rawQuery("select * from " + tableName, null);
        while(cursor.moveToNext()){
            BlueToothPairBean bean = new BlueToothPairBean();
            // Reading starts at index 1, after the id column, which the bean does not keep.
            bean.name = cursor.getString(1);
            bean.address = cursor.getString(2);
            bean.version = cursor.getInt(3);
            bean.type = cursor.getInt(4);
            bean.time = cursor.getLong(5);
            bean.deviceModel = cursor.getInt(6);
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public ArrayList<BlueToothPairBean> getPairedList(SQLiteDatabase db) {
        ArrayList<BlueToothPairBean> list = new ArrayList<BlueToothPairBean>();
        // Type 0 is looked up before type 1, so the list holds at most two beans in that order and
        // is empty when neither type has a row.
        BlueToothPairBean btpb = getDefaultDevice(db, 0);
        if(btpb != null){
            list.add(btpb);
        }
        btpb = getDefaultDevice(db, 1);
        if(btpb != null){
            list.add(btpb);
        }
        return list;
    }

    private BlueToothPairBean getDefaultDevice(SQLiteDatabase db, int type) {
        // Newest usetime first, so the first row is the default; for example two type 1 rows with
        // usetime 100 and 250 give the one with 250.
        String sql = "select * from " + tableName + " where type = "+ type + " order by usetime desc";
        BlueToothPairBean bean = null;
        Cursor cursor = db.rawQuery(sql, null);
        if(cursor.moveToNext()){
            bean = new BlueToothPairBean();
            bean.name = cursor.getString(1);
            bean.address = cursor.getString(2);
            bean.version = cursor.getInt(3);
            bean.type = cursor.getInt(4);
            bean.time = cursor.getLong(5);
            bean.deviceModel = cursor.getInt(6);
        }
        cursor.close();
        return bean;
    }
}
