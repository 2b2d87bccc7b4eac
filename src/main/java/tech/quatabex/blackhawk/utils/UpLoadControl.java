/*
 * Uploads locally stored workout records and relays upload status. uploadHistoryData reads pending
 * resistance and run records, plus bench records for a logged-in user, from the database. It hands
 * the first pending record to the shared UpLoadUtils on a new thread. Status comes back as
 * EventBus events, which the main-thread subscriber maps to UploadInterface calls. init must run
 * before any upload because it supplies the Context and registers for those events; destroy
 * unregisters.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.beans.UploadBenchDataBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.quatabex.blackhawk.bean.UploadSuccessHistoryBean;
import tech.quatabex.blackhawk.db.DBUtil;

/**
 * @explain 上传控制
 */

public class UpLoadControl {

    /**
     * Set by init and passed to every upload.
     */
    private Context mContext;
    private int curUploadIndex = 0;
    private static UpLoadControl util;
    private UpLoadUtils upLoadUtils = UpLoadUtils.instance();
    private ArrayList<UpLoadRunDataBean> runBeans;
    private ArrayList<UpLoadResistanceDataBean> resistanceBeans;
    private ArrayList<UploadBenchDataBean> benchBeans;
    private UploadInterface uploadInterface;

    private UpLoadControl(){
    }

    /**
     * One lazily created instance, which holds the context, the loaded lists and the EventBus
     * registration.
     */
    public static UpLoadControl instance(){
        if (util == null){
            synchronized (UpLoadControl.class){
                if (util == null){
                    util = new UpLoadControl();
                }
            }
        }
        return util;
    }

    public UpLoadControl init(Context ctx){
        this.mContext = ctx;
        // EventBus rejects registering the same subscriber twice, so init must not run again
        // before destroy.
        EventBus.getDefault().register(this);
        return this;
    }

    public void setUploadInterface(UploadInterface uploadInterface) {
        this.uploadInterface = uploadInterface;
    }

    public void destroy(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so UploadInterface callbacks can update
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(UploadSuccessHistoryBean successHistoryBean){

        if (uploadInterface == null){
            return;
        }

        // State 1 maps to start, 2 to error and 3 to success; any other value is ignored.
        switch (successHistoryBean.getState()){
            case 1:
                uploadInterface.onStart();
                break;
            case 2:
                uploadInterface.onError();
                break;
            case 3:
                uploadInterface.onSuccess();
                break;
        }
    }

    /**
     * 是否有未上传的数据
     */
    public boolean hasUnUploadRecords(){
        // Reloads both lists and overwrites the fields as a side effect; bench records are not
        // part of this check.
        resistanceBeans = DBUtil.instance().getDataInfoService().
                getDataInfoControl().getUpLoadResistanceDataBeanList();
        runBeans = DBUtil.instance().getDataInfoService().getDataInfoControl().getUploadRunDataBeanList();
        if (resistanceBeans != null && resistanceBeans.size() > 0){
            return true;
        }
        if (runBeans != null && runBeans.size() > 0){
            return true;
        }
        return false;
    }

    public void uploadHistoryData(boolean isLogin){
        // The index resets to 0 and the bench list is cleared, so a logged-out call never reuses
        // bench records loaded by an earlier logged-in call.
        curUploadIndex = 0;
        benchBeans = null;
        resistanceBeans = DBUtil.instance().getDataInfoService().
                getDataInfoControl().getUpLoadResistanceDataBeanList();
        runBeans = DBUtil.instance().getDataInfoService().getDataInfoControl().getUploadRunDataBeanList();
        if (isLogin){
            benchBeans = DBUtil.instance().getDataInfoService().getDataInfoControl().getUploadBenchDataBean();
        }
        // Only one record starts per call: the first record of the first non-empty list, in the
        // order resistance, run, bench.
        if (resistanceBeans != null && resistanceBeans.size() > 0){
            upLoadResistance(resistanceBeans.get(curUploadIndex));

        }else if (runBeans != null && runBeans.size() > 0){
            uploadRunData(runBeans.get(curUploadIndex));

        }else if (benchBeans != null && benchBeans.size() > 0){
            uploadBenchData(benchBeans.get(curUploadIndex));
        }
    }

    private void uploadRunData(UpLoadRunDataBean upLoadRunDataBean){
        // The bean is set on the shared UpLoadUtils instance before the thread starts, and the new
        // thread runs that same instance.
        upLoadUtils.setUpLoadRunDataBean(upLoadRunDataBean);
        upLoadUtils.upLoadCurrentModel(mContext, upLoadRunDataBean.model, true);

        new Thread(upLoadUtils).start();
    }

    private void upLoadResistance(UpLoadResistanceDataBean upLoadResistanceDataBean){
        upLoadUtils.setUpLoadResistanceDataBean(upLoadResistanceDataBean);
        upLoadUtils.upLoadCurrentModel(mContext, upLoadResistanceDataBean.model, true);

        new Thread(upLoadUtils).start();
    }

    private void uploadBenchData(UploadBenchDataBean uploadBenchDataBean){
        upLoadUtils.setUploadBenchDataBean(uploadBenchDataBean);
        upLoadUtils.upLoadCurrentModel(mContext, uploadBenchDataBean.model, true);

        new Thread(upLoadUtils).start();
    }

    public interface UploadInterface{
        void onStart();
        void onSuccess();
        void onError();
    }
}
