/*
 * Keeps one process-wide database entry point bound to the current user. init drops the old helper
 * and services, opens a SQLite file named after the user id, then builds the two services on that
 * helper. The getters rebuild everything through init when a reference has been cleared, reusing
 * the context and user id stored by the last init.
 */
package tech.quatabex.blackhawk.db;

import android.content.Context;

import java.util.Locale;

public class DBUtil {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "tech_quatabex_blackhawk_%s.db";

    /**
     * Created lazily by instance() with double-checked locking on the class.
     */
    private static DBUtil util;

    /**
     * Kept so the getters can call init again after onResetUser without the caller passing them.
     */
    private Context context;
    private String userId;

    private DataBaseHelper dataBaseHelper;

    private PersonalService personalService;
    private DataInfoService dataInfoService;

    private DBUtil(){}

    public static DBUtil instance(){
        if(util == null){
            synchronized (DBUtil.class){
                if(util == null){
                    util = new DBUtil();
                }
            }
        }
        return util;
    }

    public void init(Context context, String userId){
        // Clearing first makes initService build fresh services bound to the new helper instead of
        // keeping those of the previous user.
        onResetUser();
        this.context = context;
        this.userId = userId;
        // The file name carries the user id, so each user gets a separate database file; "%s" with
        // "u1" gives "tech_quatabex_blackhawk_u1.db".
        String database_name = String.format(Locale.getDefault(), DATABASE_NAME, userId);    //数据库名带上用户id
        dataBaseHelper = new DataBaseHelper(context, database_name, null, DATABASE_VERSION);
        if(dataBaseHelper!=null) {
            // Opening the writable database here creates the file and its tables the first time
            // this user's name is used.
            dataBaseHelper.getWritableDatabase();
            initService();
        }
    }

    private void initService(){
        if(personalService == null){
            personalService = PersonalService.instance(dataBaseHelper);
        }
        if(dataInfoService == null){
            dataInfoService = DataInfoService.instance(dataBaseHelper);
        }
    }

    public DataInfoService getDataInfoService(){
        if(dataInfoService == null || dataBaseHelper == null){
            init(context, userId);
        }
        return dataInfoService;
    }

    public PersonalService getPersonalService(){
        if(personalService == null || dataBaseHelper == null){
            init(context, userId);
        }
        return personalService;
    }

    public void onResetUser(){
        if(personalService!=null) {
            personalService = null;
        }
        if(dataInfoService!=null) {
            dataInfoService = null;
        }
        if(dataBaseHelper!=null) {
            dataBaseHelper = null;
        }
    }

}
