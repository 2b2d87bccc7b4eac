/*
 * Shares one DataInfoImp holder across users. The singleton stays, but each instance call with a
 * helper replaces the control with a new one initialised on that helper.
 */
package tech.quatabex.blackhawk.db;

import tech.quatabex.blackhawk.db.service.imp.DataInfoImp;

public class DataInfoService {

    private DataInfoImp dataInfoControl;

    /**
     * Static so the private constructor can read it; instance must store it before constructing.
     */
    private static DataBaseHelper dataBaseHelper;
    private static DataInfoService instance;

    private DataInfoService() {
        initControl(dataBaseHelper);
    }

    /**
     * The service is built once; a later call with another user's helper points its control at
     * that helper.
     */
    public static DataInfoService instance(DataBaseHelper dataBaseHelper) {
        DataInfoService.dataBaseHelper = dataBaseHelper;
        if (instance == null) {
            synchronized (DataInfoService.class) {
                if (instance == null) {
                    instance = new DataInfoService();
                }
            }
        } else {
            instance.initControl(dataBaseHelper);
        }
        return instance;
    }

    private void initControl(DataBaseHelper dataBaseHelper){
        dataInfoControl = new DataInfoImp();
        dataInfoControl.init(dataBaseHelper);
    }

    public DataInfoImp getDataInfoControl(){
        // Rebuilds with the last helper passed to instance when the control is missing.
        if(dataInfoControl == null){
            initControl(dataBaseHelper);
        }
        return dataInfoControl;
    }
}
