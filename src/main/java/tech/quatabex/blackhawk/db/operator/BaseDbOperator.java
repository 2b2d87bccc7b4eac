/*
 * Generic contract for the table operators: insert returning an int, update, query by arguments,
 * and delete by arguments.
 */
package tech.quatabex.blackhawk.db.operator;

import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDbOperator <T> {

    public abstract int add(SQLiteDatabase db, T bean);

    public abstract void update(SQLiteDatabase db);

    public abstract T query(SQLiteDatabase db, String[] selectionArgs);

    public abstract void delete(SQLiteDatabase db, String[] whereArgs);

}
