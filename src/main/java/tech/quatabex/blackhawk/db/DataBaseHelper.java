/*
 * Opens the per-user SQLite file and creates its schema. On a new file SQLiteOpenHelper calls
 * onCreate, which runs the CREATE TABLE IF NOT EXISTS statements from six table operators.
 * onUpgrade only logs the two version numbers, so no schema change happens when the version rises.
 */
package tech.quatabex.blackhawk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wz.libs.core.utils.WzLog;

import tech.quatabex.blackhawk.db.operator.BenchDataOperator;
import tech.quatabex.blackhawk.db.operator.BlueToothPairOperator;
import tech.quatabex.blackhawk.db.operator.ProximalDistalOperator;
import tech.quatabex.blackhawk.db.operator.ResistanceDataOperator;
import tech.quatabex.blackhawk.db.operator.RunDataOperator;
import tech.quatabex.blackhawk.db.operator.SportTargetDataOperator;

public class DataBaseHelper extends SQLiteOpenHelper {

    public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        WzLog.i("----------------onCreate");
        addVersion1(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        WzLog.i("----------------onUpgrade" + oldVersion + "---" + newVersion);
    }

    /**
     * Each operator's onCreate is static and returns its create statement as text, so no operator
     * instance is needed here; IF NOT EXISTS makes a repeated run harmless.
     */
    private void addVersion1(SQLiteDatabase db){
        db.execSQL(RunDataOperator.onCreate());
        db.execSQL(ResistanceDataOperator.onCreate());
        db.execSQL(BlueToothPairOperator.onCreate());
        db.execSQL(SportTargetDataOperator.onCreate());
        db.execSQL(ProximalDistalOperator.onCreate());
        db.execSQL(BenchDataOperator.onCreate());
    }
}
