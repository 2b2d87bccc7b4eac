/*
 * Holds per-exercise target values (time, calorie, oxygen consumption, distance) in the SQLite
 * table sport_target_data, keyed in practice by exerciseUuid. add writes a target only when no row
 * for that exerciseUuid exists, getSportTargetBean reads it back into a SportTargetBean, and
 * delete removes it by the same key.
 */
package tech.quatabex.blackhawk.db.operator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.db.bean.SportTargetDataBean;

public class SportTargetDataOperator<T> extends BaseDbOperator<T> {
    private static SportTargetDataOperator instance = null;
    private static String tableName = "sport_target_data";


    private SportTargetDataOperator() {

    }

    public static SportTargetDataOperator instance() {
        if (instance == null) {
            synchronized (SportTargetDataOperator.class) {
                if (instance == null) {
                    instance = new SportTargetDataOperator();
                }
            }
        }
        return instance;
    }


    public static String onCreate() {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (id integer primary key autoincrement, exerciseUuid integer, time float, " +
                "calorie float,  oxyConsume float, distance float)";

    }

    /**
     * Always returns -1, whether a row was inserted or skipped, so callers get no row id from it.
     */
    @Override
    public int add(SQLiteDatabase db, T object) {
        SportTargetDataBean bean = (SportTargetDataBean) object;
        if (bean == null) {
            return -1;
        }
        // Earlier values win: calling add twice with exerciseUuid 42 leaves one row holding the
        // first call's values, and the second call's values are dropped.
        if(!isExistData(db, bean)){
            db.execSQL("insert into " + tableName + "(exerciseUuid, time, calorie, oxyConsume, distance) values (" +
                    bean.exerciseUuid + "," +
                    "  " + bean.time + ","+
                    "  " + bean.calorie + ", " + bean.oxyConsume + ", " +
                    bean.distance + ")");
        }
        return -1;
    }

    private boolean isExistData(SQLiteDatabase db, SportTargetDataBean bean) {
        String sql = "select * from " + tableName + " where "+"exerciseUuid"+" = " +bean.exerciseUuid+" ";
        Cursor cursor= db.rawQuery(sql, null);
        // True when at least one row carries this exerciseUuid.
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }

    @Override
    public void delete(SQLiteDatabase db, String[] args) {
        // Removes every row whose exerciseUuid equals the single bound argument.
        db.execSQL("delete from " + tableName + " where exerciseUuid = ? ", args);
    }

    @Override
    public T query(SQLiteDatabase db, String[] args) {
        return null;
    }

    @Override
    public void update(SQLiteDatabase db) {

    }

    public SportTargetBean getSportTargetBean(SQLiteDatabase db, String[] args) {
        // args must hold one value, the exerciseUuid; null is returned when no row matches.
        Cursor cursor = db.rawQuery("select * from " + tableName + " where exerciseUuid = ? ", args);
        SportTargetBean sportTargetBean = null;
        if (cursor.moveToNext()) {
            sportTargetBean = new SportTargetBean();
            // Indexes 2 to 5 skip id and exerciseUuid and follow the column order in onCreate.
            sportTargetBean.time = cursor.getFloat(2);
            sportTargetBean.calorie = cursor.getFloat(3);
            sportTargetBean.oxyConsume = cursor.getFloat(4);
            sportTargetBean.distance = cursor.getFloat(5);
        }
        cursor.close();
        return sportTargetBean;
    }
}
