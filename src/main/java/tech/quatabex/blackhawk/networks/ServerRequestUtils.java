/*
 * Turns recorded workout beans into upload parameter objects, posts them to the server through the
 * shared API client, and reports a ReportBean or a failure to a SyncSportDataCallBack. Each public
 * syn…ToServer method fills in defaults for missing strings, sets the device-use flags, and hands
 * off to a private sender. The resistance and bench paths both call a method named
 * syncResistiveTestNewData, and Java picks the overload by the parameter type, UploadMuscleParams
 * or UploadBenchParams. Results arrive asynchronously when the enqueued request finishes. A
 * failure reaches the callback as onSynServerFail with no detail, whether the body was missing or
 * the request itself failed.
 */
package tech.quatabex.blackhawk.networks;

import android.content.Context;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.ReportBean;
import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.beans.UploadBenchDataBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.networks.listeners.SyncSportDataCallBack;
import com.jd.getwell.networks.params.UploadAerobicParams;
import com.jd.getwell.networks.params.UploadBenchParams;
import com.jd.getwell.networks.params.UploadMuscleParams;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.StringUtils;

import retrofit2.Call;

public class ServerRequestUtils {

    /**
     * Created lazily by instance(), which checks for null and then checks again inside a lock on
     * the class before constructing.
     */
    private static ServerRequestUtils utils;

    /**
     * Private, so instances come only from instance().
     */
    private ServerRequestUtils() {

    }

    public static ServerRequestUtils instance() {
        if (utils == null) {
            synchronized (ServerRequestUtils.class) {
                if (utils == null) {
                    utils = new ServerRequestUtils();
                }
            }
        }
        return utils;
    }

    /**
     * Posts the resistance parameters; success needs a non-null bean and body, and the body goes
     * to the callback as the ReportBean; a null bean, a null body or a request failure each lead
     * to onSynServerFail.
     */
    private void syncResistiveTestNewData(final Context context, UploadMuscleParams params,
                           final SyncSportDataCallBack syncSportDataCallBack) {
        JDNet.getDefaultJDNetClient().createApi().uploadData(params).enqueue(new JDNetCallback<JDCallbackBean<ReportBean>>(context) {
            @Override
            public void onResponse(JDCallbackBean<ReportBean> bean) {
                if (bean != null && bean.body != null) {
                    LogUtils.e("sync resistiveData----onSuccess" + bean.body.reportId);
                    if (syncSportDataCallBack != null) {
                        syncSportDataCallBack.onSynServerSuccess(bean.body);
                    }
                } else {
                    LogUtils.e("sync resistiveData  ----  fail");
                    if (syncSportDataCallBack != null) {
                        syncSportDataCallBack.onSynServerFail();
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                super.onFailure(ex);
                LogUtils.e("sync resistiveData  ----  fail");
                if (syncSportDataCallBack != null) {
                    syncSportDataCallBack.onSynServerFail();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void synResistanceDataToServer(Context context, UpLoadResistanceDataBean upLoadResistanceDataBean,
                             SyncSportDataCallBack syncSportDataCallBack) {
        UploadMuscleParams uploadResistanceParams = new UploadMuscleParams();
        // A null user id is sent as an empty string.
        String userId = SpsUtils.getUserInfo(context).userId;
        uploadResistanceParams.customerId = userId == null ? "" : userId;
        // A heart-rate device counts as used when hrAddress is non-empty per StringUtils.isEmpty.
        // Then the flag is 1 and its address and name are copied, with null turned into "".
        // Otherwise the flag is 2 and both fields are blank. Example: hrAddress "" gives
        // useHrDevice 2 and macAddress "".
        if (!StringUtils.isEmpty(upLoadResistanceDataBean.hrAddress)) {
            uploadResistanceParams.useHrDevice = 1;
            uploadResistanceParams.macAddress = upLoadResistanceDataBean.hrAddress == null ? "" :
                    upLoadResistanceDataBean.hrAddress;
            uploadResistanceParams.bluetoothName = upLoadResistanceDataBean.hrName == null ? "" :
                    upLoadResistanceDataBean.hrName;
        } else {
            uploadResistanceParams.useHrDevice = 2;
            uploadResistanceParams.macAddress = "";
            uploadResistanceParams.bluetoothName = "";
        }

        // The smo2 fields follow the same rule, with the flag 1 or 2 and the address sent as
        // hardwareId and the name as hardwareName.
        if (!StringUtils.isEmpty(upLoadResistanceDataBean.smo2Address)) {
            uploadResistanceParams.useSmo2Device = 1;
            uploadResistanceParams.hardwareId = upLoadResistanceDataBean.smo2Address == null ? "" :
                    upLoadResistanceDataBean.smo2Address;
            uploadResistanceParams.hardwareName = upLoadResistanceDataBean.smo2Name == null ? "" :
                    upLoadResistanceDataBean.smo2Name;
        } else {
            uploadResistanceParams.useSmo2Device = 2;
            uploadResistanceParams.hardwareId = "";
            uploadResistanceParams.hardwareName = "";
        }

        uploadResistanceParams.freeWeight = upLoadResistanceDataBean.freeWeight;

        // calories is widened to double for burnCalories.
        uploadResistanceParams.burnCalories = (double) upLoadResistanceDataBean.calories;
        uploadResistanceParams.originalFile = upLoadResistanceDataBean.originalFile == null ? "" :
                upLoadResistanceDataBean.originalFile;
        uploadResistanceParams.exerciseDataFile = upLoadResistanceDataBean.exerciseDataFile == null ?
                "" : upLoadResistanceDataBean.exerciseDataFile;
        uploadResistanceParams.startTime = upLoadResistanceDataBean.startTime;
        uploadResistanceParams.exerciseNo = upLoadResistanceDataBean.exerciseNo;
        uploadResistanceParams.avgVO2 = upLoadResistanceDataBean.avgVo2;
        uploadResistanceParams.totalVO2 = upLoadResistanceDataBean.totalVo2;

        syncResistiveTestNewData(context, uploadResistanceParams, syncSportDataCallBack);
    }

    /**
     * Same success and failure handling as the resistance sender, through the same uploadData call
     * but with UploadAerobicParams.
     */
    private void syncRunningNewData(Context context, UploadAerobicParams params,
                       final SyncSportDataCallBack syncSportDataCallBack) {
        JDNet.getDefaultJDNetClient().createApi().uploadData(params).enqueue(new JDNetCallback<JDCallbackBean<ReportBean>>(context) {
            @Override
            public void onResponse(JDCallbackBean<ReportBean> bean) {
                if (bean != null && bean.body != null) {
                    LogUtils.e("sync runningData----onSuccess" + bean.body.reportId);
                    if (syncSportDataCallBack != null) {
                        syncSportDataCallBack.onSynServerSuccess(bean.body);
                    }
                } else {
                    LogUtils.e("sync runningData  -----fail");
                    if (syncSportDataCallBack != null) {
                        syncSportDataCallBack.onSynServerFail();
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                super.onFailure(ex);
                LogUtils.e("sync runningData  -----fail");
                if (syncSportDataCallBack != null) {
                    syncSportDataCallBack.onSynServerFail();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void synRunningDataToServer(Context context, UpLoadRunDataBean upLoadRunDataBean,
                           final SyncSportDataCallBack syncSportDataCallBack) {
        UploadAerobicParams uploadRunParams = new UploadAerobicParams();
        // Unlike the other two builders, the user id here is copied without replacing null with
        // "".
        uploadRunParams.customerId = SpsUtils.getUserInfo(context).userId;
        if (!StringUtils.isEmpty(upLoadRunDataBean.hrAddress)) {
            uploadRunParams.useHrDevice = 1;
            uploadRunParams.macAddress = upLoadRunDataBean.hrAddress == null ? "" : upLoadRunDataBean
                    .hrAddress;
            uploadRunParams.bluetoothName = upLoadRunDataBean.hrName == null ? "" : upLoadRunDataBean
                    .hrName;
        } else {
            uploadRunParams.useHrDevice = 2;
            uploadRunParams.macAddress = "";
            uploadRunParams.bluetoothName = "";
        }

        // Same flag rule as for heart rate: useSmo2Device is 1 with the address and name copied,
        // or 2 with both blank.
        if (!StringUtils.isEmpty(upLoadRunDataBean.smo2Address)) {
            uploadRunParams.hardwareId = upLoadRunDataBean.smo2Address == null ? "" :
                    upLoadRunDataBean.smo2Address;
            uploadRunParams.hardwareName = upLoadRunDataBean.smo2Name == null ? "" :
                    upLoadRunDataBean.smo2Name;
            uploadRunParams.useSmo2Device = 1;
        } else {
            uploadRunParams.useSmo2Device = 2;
            uploadRunParams.hardwareId = "";
            uploadRunParams.hardwareName = "";
        }

        uploadRunParams.useTool = upLoadRunDataBean.useTool;
        uploadRunParams.openGps = upLoadRunDataBean.openGps;
        // coordinates is always sent as 3, whatever the bean holds.
        uploadRunParams.coordinates = 3;
        uploadRunParams.fullDistance = upLoadRunDataBean.fullDistance;
        // If speed holds a fraction, the int cast drops it, so 5.9 is sent as 5.
        uploadRunParams.speed = (int) upLoadRunDataBean.speed;

        uploadRunParams.burnCalories = (double) upLoadRunDataBean.calories;
        // teamCourseUUID is set only when non-empty; otherwise the params keep their own default.
        if (!StringUtils.isEmpty(upLoadRunDataBean.teamCourseUUID)) {
            uploadRunParams.teamCourseUUID = upLoadRunDataBean.teamCourseUUID;
        }
        // steps is sent only for exerciseNo 2003; for any other exercise the params keep their
        // default.
        if (upLoadRunDataBean.exerciseNo == 2003){
            uploadRunParams.steps = upLoadRunDataBean.steps;
        }
        uploadRunParams.exerciseNo = upLoadRunDataBean.exerciseNo;
        uploadRunParams.originalFile = upLoadRunDataBean.originalFile == null ? "" :
                upLoadRunDataBean.originalFile;
        uploadRunParams.exerciseDataFile = upLoadRunDataBean.exerciseDataFile == null ? "" : upLoadRunDataBean.exerciseDataFile;
        uploadRunParams.startTime = upLoadRunDataBean.startTime;
        uploadRunParams.avgVO2 = upLoadRunDataBean.avgVo2;
        uploadRunParams.totalVO2 = upLoadRunDataBean.totalVo2;

        syncRunningNewData(context, uploadRunParams, syncSportDataCallBack);
    }

    /**
     * Bench data copies the device fields as they are, with no device-use flags. Only the user id
     * and the two file names get "" in place of null. The params go to the bench overload of
     * syncResistiveTestNewData.
     */
    public void synBenchDataToServer(Context context, UploadBenchDataBean uploadBenchDataBean,
                        final SyncSportDataCallBack syncSportDataCallBack) {
        UploadBenchParams uploadParams = new UploadBenchParams();
        String userId = SpsUtils.getUserInfo(context).userId;
        uploadParams.customerId = userId == null ? "" : userId;
        uploadParams.macAddress = uploadBenchDataBean.macAddress;
        uploadParams.bluetoothName = uploadBenchDataBean.bluetoothName;
        uploadParams.hardwareId = uploadBenchDataBean.hardwareId;
        uploadParams.hardwareName = uploadBenchDataBean.hardwareName;
        uploadParams.exerciseNo = uploadBenchDataBean.exerciseNo;
        uploadParams.originalFile = uploadBenchDataBean.originalFile == null ? "" :
                uploadBenchDataBean.originalFile;
        uploadParams.exerciseDataFile = uploadBenchDataBean.exerciseDataFile == null ? "" :
                uploadBenchDataBean.exerciseDataFile;
        uploadParams.startTime = uploadBenchDataBean.startTime;

        syncResistiveTestNewData(context, uploadParams, syncSportDataCallBack);
    }

    /**
     * Uses uploadBenchData with an untyped JDCallbackBean, so no ReportBean comes back; the body's
     * string form is taken as the report id instead.
     */
    private void syncResistiveTestNewData(Context context, UploadBenchParams params,
                                          final SyncSportDataCallBack syncSportDataCallBack) {
        JDNet.getDefaultJDNetClient().createApi().uploadBenchData(params).enqueue(new JDNetCallback<JDCallbackBean>(context) {
            @Override
            public void onResponse(JDCallbackBean bean) {
                // An empty string form of the body counts as a failure, the same as a null bean or
                // body.
                if (bean != null && bean.body != null && !StringUtils.isEmpty(bean.body.toString())) {
                    LogUtils.e("sync benchData----onSuccess" + bean.body);
                    if (syncSportDataCallBack != null) {
                        // Only reportId is set on this new ReportBean; its other fields stay at
                        // their defaults.
                        ReportBean reportBean = new ReportBean();
                        reportBean.reportId = bean.body.toString();
                        syncSportDataCallBack.onSynServerSuccess(reportBean);
                    }
                } else {
                    LogUtils.e("sync benchData  ----  fail");
                    if (syncSportDataCallBack != null) {
                        syncSportDataCallBack.onSynServerFail();
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                super.onFailure(ex);
                LogUtils.e("sync benchData  ----  fail");
                if (syncSportDataCallBack != null) {
                    syncSportDataCallBack.onSynServerFail();
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }
}
