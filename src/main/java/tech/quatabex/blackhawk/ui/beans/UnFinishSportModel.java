/*
 * Looks in the local database for a run or strength session left unfinished and handles it. A
 * session older than two hours is marked finished without asking. A newer one opens a dialog that
 * lets the user resume or discard it. Resuming reads the last record of the session's data file on
 * a worker thread to restore counters in App.dataManager, then fetches the course detail, caches
 * it, and opens Training on the UI thread. Discarding deletes the database row and both files. The
 * activity saved by the public entry point is used by all later callbacks.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.app.Activity;

import com.quatabex.util.Constants;
import com.jd.getwell.networks.beans.CourseBean;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.networks.params.GetCourseDetailDataParams;
import com.wz.libs.core.utils.StringUtils;

import java.io.IOException;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.ui.dialog.LastUnFinishedDialog;
import tech.quatabex.blackhawk.utils.FileReadUtils;
import tech.quatabex.blackhawk.utils.Training;
import tech.quatabex.blackhawk.utils.WriteFileUtils;

public class UnFinishSportModel {

    /**
     * Set by the public entry point and used afterwards by the dialog, the network callback and
     * the UI-thread post.
     */
    Activity mAct;
    /**
     * Created on first display and reused, so its listener is attached only once.
     */
    LastUnFinishedDialog lastUnFinishedDialog;

    /**
     * Entry point; it stores the activity before any dialog or callback needs it.
     */
    public void ansyUnFinishedSport(Activity act) {
        mAct = act;
        ansyUnFinishedSport();
    }

    private void ansyUnFinishedSport() {
//		未完成的跑步运动数据
        UpLoadRunDataBean unFinishSport = DBUtil.instance().getDataInfoService().getDataInfoControl().getUnFinishRunSport();
//		未完成的力量训练数据
        UpLoadResistanceDataBean unFinishMuscleSport = DBUtil.instance().getDataInfoService().getDataInfoControl().getUnFinishResistanceSport();

        // Both start null, so the dialog always receives exactly one non-null session.
        UpLoadRunDataBean lastRunSportBean = null;
        UpLoadResistanceDataBean lastMuscleSportBean = null;

        // 超过两小时未结束的运动直接标记为已完成
        if (unFinishSport != null) {

            // The cutoff is 2*60*60*1000 = 7,200,000 ms. A run started three hours ago (10,800,000
            // ms) is marked finished and no dialog appears; at exactly two hours the difference is
            // not greater, so the user is still asked. A run is checked first.
            if (System.currentTimeMillis() - unFinishSport.startTime > 2 * 60 * 60 * 1000) {
                DBUtil.instance().getDataInfoService().getDataInfoControl().updateSportToFinish(unFinishSport.no);
            } else {
                lastRunSportBean = unFinishSport;
                initUnFinishDialog(lastRunSportBean, lastMuscleSportBean);
            }
        } else if (unFinishMuscleSport != null) {

            // Reached only when no unfinished run exists, so a strength session is considered only
            // in that case; it uses the same cutoff.
            if (System.currentTimeMillis() - unFinishMuscleSport.startTime > 2 * 60 * 60 * 1000) {
                DBUtil.instance().getDataInfoService().getDataInfoControl().updateMuscleSportToFinish(unFinishMuscleSport.no);
            } else {
                lastMuscleSportBean = unFinishMuscleSport;
                initUnFinishDialog(lastRunSportBean, lastMuscleSportBean);
            }
        }

    }

    /***
     * 初始化未结束运动提示弹框
     */
    private void initUnFinishDialog(final UpLoadRunDataBean unfinishBeanRun,
                                    final UpLoadResistanceDataBean unfinishBeanMuscle) {

        if (lastUnFinishedDialog == null) {
            lastUnFinishedDialog = new LastUnFinishedDialog(mAct, R.style.dialog);
            // The listener reads the sessions passed in by the dialog rather than the arguments of
            // this call, so the reused dialog acts on whatever setData last supplied.
            lastUnFinishedDialog.setListener(new LastUnFinishedDialog.UnFinishSportListener() {

                @Override
                public void onGoSport(UpLoadRunDataBean runBean,
                                      UpLoadResistanceDataBean resistanceBean) {
                    SportTargetBean sportTagertBean = null;
                    String filePath = "";
                    String originalFilePath = "";
                    int   last_sport_no=0;
                    // A strength session wins if both are given. With neither, filePath stays
                    // empty and the course is fetched without reading any file.
                    if (resistanceBean != null) {
                        sportTagertBean = DBUtil.instance().getDataInfoService().getDataInfoControl().getSportTargetBean(resistanceBean.no);
                        filePath = resistanceBean.exerciseDataFileAbsoulte;
                        last_sport_no = resistanceBean.exerciseNo;
                        originalFilePath = resistanceBean.originalFileAbsoulte;
                    } else if (runBean != null) {
                        sportTagertBean = DBUtil.instance().getDataInfoService().getDataInfoControl().getSportTargetBean(runBean.no);
                        filePath = runBean.exerciseDataFileAbsoulte;
                        last_sport_no = runBean.exerciseNo;
                        originalFilePath = runBean.originalFileAbsoulte;
                    }
                    ansyLastSportColumnCount(last_sport_no, filePath,originalFilePath, sportTagertBean, runBean, resistanceBean);
                }

                @Override
                public void onCancel(UpLoadRunDataBean runBean,
                                     UpLoadResistanceDataBean resistanceBean) {
                    // Discarding removes the database row and then deletes both the original file
                    // and the exercise data file.
                    if (resistanceBean != null) {
                        DBUtil.instance().getDataInfoService().getDataInfoControl().removeUnFinishMuscleSport(resistanceBean.no);
                        WriteFileUtils.deleteFile(resistanceBean.originalFileAbsoulte);
                        WriteFileUtils.deleteFile(resistanceBean.exerciseDataFileAbsoulte);
                    } else if (runBean != null) {
                        DBUtil.instance().getDataInfoService().getDataInfoControl().removeUnFinishSport(runBean.no);
                        WriteFileUtils.deleteFile(runBean.originalFileAbsoulte);
                        WriteFileUtils.deleteFile(runBean.exerciseDataFileAbsoulte);
                    }
                }
            });
        }
        // Data is refreshed on every call, but show is called only when the dialog is not already
        // visible.
        lastUnFinishedDialog.setData(unfinishBeanRun, unfinishBeanMuscle);
        if (!lastUnFinishedDialog.isShowing()) {
            lastUnFinishedDialog.show();
        }
    }

    /***
     * 异步查询上次运动的圈数
     */
    private void ansyLastSportColumnCount(final int exerciseNo, final String filePath,final String originalFilePath, final SportTargetBean sportTagertBean, final UpLoadRunDataBean upLoadRunDataBean,
                                          final UpLoadResistanceDataBean upLoadResistanceDataBean) {
        // The file read and the parsing run on a new thread, not on the thread that called this
        // method.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // An IOException from reading the file ends the thread before the course is
                // fetched, so Training does not open.
                try {
                    // With no data file, the course is fetched at once and Constants.sportFilePath
                    // is left unchanged.
                    if(StringUtils.isEmpty(filePath)){
                        getCourseDetail(exerciseNo,sportTagertBean,upLoadRunDataBean,upLoadResistanceDataBean);
                        return ;
                    }
                    // Records are separated by CRLF and the last one is the most recent. Example:
                    // a last line "12\t…" with at least ten tab fields sets the column count to 12
                    // and the lap column from field 9.
                    String[] dataStr = FileReadUtils.readInternal(filePath)
                            .split("\r\n");
                    if (dataStr.length > 0) {
                        String[] lastSportStr = dataStr[dataStr.length - 1]
                                .split("\t");
                        // Field 0 restores the column count and field 9, when present, the lap
                        // column; a non-numeric field is skipped and the course is still fetched.
                        try {
                            if (lastSportStr.length > 0)
                                App.dataManager.setSportColumnCount(Integer
                                        .valueOf(lastSportStr[0]));
                            if(lastSportStr.length>9){
                                App.dataManager.setLapColumn(Integer.valueOf(lastSportStr[9]));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    getCourseDetail(exerciseNo,sportTagertBean,upLoadRunDataBean,upLoadResistanceDataBean);
                    // Set only on the path where the data file was read, after getCourseDetail has
                    // returned.
                    Constants.sportFilePath=originalFilePath;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Builds the course-detail request from the session's courseId. Here a run session is
     * preferred, while onGoSport prefers a strength session.
     */
    private void getCourseDetail(final int exerciseNo,final SportTargetBean sportTagertBean, final UpLoadRunDataBean upLoadRunDataBean,
            final UpLoadResistanceDataBean upLoadResistanceDataBean){
        GetCourseDetailDataParams getCourseDetailDataParams = new GetCourseDetailDataParams();
        String courseUuid = "";
        if (upLoadRunDataBean != null) {
            courseUuid = upLoadRunDataBean.courseId;
        } else if (upLoadResistanceDataBean != null) {
            courseUuid = upLoadResistanceDataBean.courseId;
        }
        getCourseDetailDataParams.courseUuid = courseUuid;
        // A final copy lets the anonymous callback use the uuid.
        final String finalCourseUuid = courseUuid;
        JDNet.getDefaultJDNetClient().createApi().
                getCourseDetailData(getCourseDetailDataParams).
                enqueue(new JDNetCallback<JDCallbackBean<CourseBean>>(mAct) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onResponse(JDCallbackBean<CourseBean> sync_getCourseOtherDetail) {
                        // The course detail is cached under the same uuid that is then passed to
                        // Training.open.
                        App.dataManager.addCourseDetailData(finalCourseUuid, sync_getCourseOtherDetail.body);
                        // Training.open is posted to the saved activity's UI thread. If mAct is
                        // null, the detail is still cached but nothing opens.
                        if (mAct != null) {
                            mAct.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Training.open(mAct, exerciseNo, sportTagertBean,
                                            finalCourseUuid, upLoadRunDataBean, upLoadResistanceDataBean);
                                }
                            });

                        }
                    }
                });
    }

}
