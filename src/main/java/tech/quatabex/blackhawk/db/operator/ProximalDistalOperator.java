/*
 * Keeps the near and far device name lists of a DeviceConfBean in proximalDistalDevice, with type
 * 1 for nearDevices and 0 for orgDevices. add replaces the whole table with the given
 * configuration, and getDeviceConfBean rebuilds a bean from it, so the table holds the last
 * configuration saved through add.
 */
package tech.quatabex.blackhawk.db.operator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import tech.quatabex.blackhawk.bean.DeviceConfBean;

// 远近枪操作
public class ProximalDistalOperator<T> extends BaseDbOperator<T> {

    private static String tableName = "proximalDistalDevice";

    /**
     * Shared instance made on the first instance() call via double-checked locking.
     */
    private static ProximalDistalOperator util;

    private ProximalDistalOperator() {
    }

    public static ProximalDistalOperator instance() {
        if (util == null) {
            synchronized (ProximalDistalOperator.class) {
                if (util == null) {
                    util = new ProximalDistalOperator();
                }
            }
        }
        return util;
    }

    public static String onCreate() {
        StringBuilder createDb = new StringBuilder();
        createDb.append("CREATE TABLE IF NOT EXISTS " + tableName + " (");
        createDb.append("id integer primary key autoincrement, ");
        createDb.append("deviceName varchar(20), ");
        createDb.append("type integer");
        createDb.append(")");
        return createDb.toString();
    }

    @Override
    public int add(SQLiteDatabase db, T bean) {
        DeviceConfBean conf = (DeviceConfBean) bean;
        // Clearing happens before the null check, so passing null empties the table and still
        // returns 0.
        db.execSQL("delete from " + tableName);
        if (conf == null) {
            return 0;
        }
        // device names are bound as arguments, one per row
        if (conf.nearDevices != null && conf.nearDevices.size() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(" values ");
            // Emits size minus one placeholder rows with a trailing comma, then the last one
            // without; three names give values (?, 1), (?, 1), (?, 1) in one multi-row insert.
            for (int i = 0; i < conf.nearDevices.size() - 1; i++) {
                sb.append(" (?, 1), ");
            }
            sb.append(" (?, 1) ");
            StringBuilder addSql = new StringBuilder();
            addSql.append("insert into " + tableName + " (deviceName, type) " + sb.toString() + " ");
            // toArray supplies one bind value per placeholder, in list order.
            db.execSQL(addSql.toString(), conf.nearDevices.toArray());
        }

        if (conf.orgDevices != null && conf.orgDevices.size() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(" values ");
            for (int i = 0; i < conf.orgDevices.size() - 1; i++) {
                sb.append(" (?, 0), ");
            }
            sb.append(" (?, 0) ");
            StringBuilder addSql = new StringBuilder();
            addSql.append("insert into " + tableName + " (deviceName, type) " + sb.toString() + " ");
            db.execSQL(addSql.toString(), conf.orgDevices.toArray());
        }
        // The result is 0 in every case, not a row id or a count.
        return 0;
    }

    public DeviceConfBean getDeviceConfBean(SQLiteDatabase db) {
        ArrayList<String> org = new ArrayList<String>();
        Cursor cursor = db.rawQuery("select * from " + tableName + " where type = 0", null);
        while (cursor.moveToNext()) {
            // Column 1 is deviceName, after the id column.
            org.add(cursor.getString(1));
        }

        ArrayList<String> near = new ArrayList<String>();
        Cursor nearCursor = db.rawQuery("select * from " + tableName + " where type = 1", null);
        while (nearCursor.moveToNext()) {
            near.add(nearCursor.getString(1));
        }
        cursor.close();
        nearCursor.close();
        // A type with no rows yields an empty list, not null.
        DeviceConfBean bean = new DeviceConfBean();
        bean.orgDevices = org;
        bean.nearDevices = near;
        return bean;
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

    }
}
