/*
 * Moves one workout record through three stages: save it to the local database, upload its two
 * files (the original data, zipped if it is a .txt, and the sport data) to OSS, then sync the
 * record to the server. The model code picks which of the three beans (run, resistance or bench)
 * is used. Callers set the matching bean and call upLoadCurrentModel, then execute the instance as
 * a Runnable. Control then passes through callbacks: token success starts the original-file
 * upload, each upload success starts the next step, and sync success deletes the local row and
 * files and posts an EventBus result. processFlag and the two upload flags are shared by these
 * callbacks, retryUpLoad and addDataToLocal, and are persisted so a record left halfway can resume
 * on a later history pass. Failures go to requestServerError for up to three retries. New uploads
 * also arm a 10-second timer that posts a failure event unless a result cancels it first.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;

import com.jd.getwell.networks.beans.ReportBean;
import com.jd.getwell.networks.beans.UpLoadFileInfo;
import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.beans.UploadBenchDataBean;
import com.jd.getwell.networks.listeners.OnGetTempOssTokenListener;
import com.jd.getwell.networks.listeners.OnOssUploadListener;
import com.jd.getwell.networks.listeners.SyncSportDataCallBack;
import com.jd.getwell.networks.utils.JDApiLogs;
import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.bean.UploadSuccessBean;
import tech.quatabex.blackhawk.bean.UploadSuccessHistoryBean;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.bean.BenchDataBean;
import tech.quatabex.blackhawk.db.bean.ResistanceDataBean;
import tech.quatabex.blackhawk.db.bean.RunDataBean;
import tech.quatabex.blackhawk.db.bean.SportTargetDataBean;
import tech.quatabex.blackhawk.networks.OssNetwork;
import tech.quatabex.blackhawk.networks.ServerRequestUtils;

public class UpLoadUtils implements OnGetTempOssTokenListener, OnOssUploadListener, SyncSportDataCallBack, Runnable {
    /**
     * Set in upLoadCurrentModel from getApplicationContext(); onUpLoadSuccess casts it to App when
     * starting the sport-file upload.
     */
    private Context mCtx;
    /**
     * Set true only once the original file's upload succeeds; onUpLoadSuccess and retryUpLoad use
     * it to decide which file goes next.
     */
    private boolean alReadyUpLoadOriginalFile;
    /**
     * Set true when the sport-file upload is started, not when it finishes, so the next
     * onUpLoadSuccess takes the completion branch; onUpLoadFailure clears it so a retry sends the
     * sport file again.
     */
    private boolean alreadyUpLoadSportFile;
    /**
     * Built by initUploadFile from the active bean; after zipping, its path and name point to the
     * .zip instead of the .txt.
     */
    private UpLoadFileInfo fileInfoOriginalBean;
    private UpLoadFileInfo fileInfoSportBean;
    //0 未上传，1 获取ossToken失败，2 文件上传失败，3 上传中，4 ossToken 失败请重新登录，5 文件已上传，待同步到服务器
    private int processFlag;
    /**
     * Single shared instance, created lazily in instance(); its fields describe the record
     * currently being processed.
     */
    private static UpLoadUtils utils;

    /**
     * Only the bean that matches model is read; the others may be null or left over from an
     * earlier record.
     */
    private UpLoadRunDataBean upLoadRunDataBean;
    private UpLoadResistanceDataBean upLoadResistanceDataBean;
    private UploadBenchDataBean uploadBenchDataBean;

    /**
     * Chooses the reporting style: history uploads post UploadSuccessHistoryBean and have no
     * timeout, while new uploads post a sticky UploadSuccessBean and run under the 10-second
     * timer.
     */
    private boolean isHistory;
    /**
     * 2182 and 2183 both use the run bean, 2179 uses the resistance bean and 2185 uses the bench
     * bean; any other value matches no switch case, so no bean is read or written.
     */
    private int model;
    /**
     * Failures counted by requestServerError for the current record; reset to 0 only in
     * upLoadCurrentModel.
     */
    private int errorTimes = 0;
    /**
     * cancelTask nulls both timer fields, so setTimeOut builds a fresh Timer and TimerTask each
     * time.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static UpLoadUtils instance() {
        if (utils == null) {
            synchronized (UpLoadUtils.class) {
                if (utils == null) {
                    utils = new UpLoadUtils();
                }
            }
        }
        return utils;
    }

    private UpLoadUtils() {
        isHistory = false;
    }

    /**
     * The bean set here is changed during the upload: no, processFlag, orignalDataUpload and the
     * original-file paths are written back into it.
     */
    public void setUpLoadRunDataBean(UpLoadRunDataBean upLoadRunDataBean) {
        this.upLoadRunDataBean = upLoadRunDataBean;
    }

    public void setUpLoadResistanceDataBean(UpLoadResistanceDataBean upLoadResistanceDataBean) {
        this.upLoadResistanceDataBean = upLoadResistanceDataBean;
    }

    public void setUploadBenchDataBean(UploadBenchDataBean uploadBenchDataBean) {
        this.uploadBenchDataBean = uploadBenchDataBean;
    }

    /**
     * Used by the paths that start a record from scratch; uploadHistory instead rebuilds these
     * flags from the bean's saved processFlag.
     */
    private void init() {
        alReadyUpLoadOriginalFile = false;
        alreadyUpLoadSportFile = false;
        processFlag = 0;
    }

    /**
     * Only stores settings and starts no work; the upload begins when run() is called. Resetting
     * errorTimes gives each record its own three-retry budget.
     */
    public void upLoadCurrentModel(Context context, int model, boolean isHistory) {
        this.isHistory = isHistory;
        this.model = model;
        mCtx = context.getApplicationContext();
        errorTimes = 0;
    }

    /**
     * Resumes a stored record from its saved state. For example, a bean with processFlag 2 and
     * orignalDataUpload 1 marks the original as sent and the sport file as not sent, so token
     * success goes straight to the sport file. Saved flag 5 marks both as sent and skips OSS. Any
     * other flag (0, 1, 4) restarts both files. An unknown model leaves processFlag at 0.
     */
    private void uploadHistory() {
        int runType = 0;
        processFlag = 0;
        switch (model) {
            case 2182:
            case 2183:
                processFlag = upLoadRunDataBean.processFlag;
                runType = upLoadRunDataBean.orignalDataUpload;
                break;
            case 2179:
                processFlag = upLoadResistanceDataBean.processFlag;
                runType = upLoadResistanceDataBean.orignalDataUpload;
                break;
            case 2185:
                processFlag = uploadBenchDataBean.processFlag;
                runType = uploadBenchDataBean.orignalDataUpload;
                break;
        }

        if (processFlag == 5) {
            alReadyUpLoadOriginalFile = true;
            alreadyUpLoadSportFile = true;
        } else if (processFlag == 2 || processFlag == 3) {
            if (runType == 1) {
                alReadyUpLoadOriginalFile = true;
            } else {
                alReadyUpLoadOriginalFile = false;
            }
            alreadyUpLoadSportFile = false;
        } else {
            alreadyUpLoadSportFile = false;
            alReadyUpLoadOriginalFile = false;
        }
        // Zips a .txt original first and updates the bean's paths, so the save that follows stores
        // the .zip paths.
        initUploadFile(true);
        //先把数据存储到本地
        addDataToLocal();
        // Runs after the save. If any of the four path strings is empty, the rows are deleted and
        // the same event as a successful sync is posted, so no upload is attempted.
        if (clearFiles()) {
            EventBus.getDefault().post(new UploadSuccessHistoryBean(3, true));
            return;
        }

        // State 5 means both files are already on OSS and only the server sync remains.
        if (processFlag == 5) {
            uploadDataToserver();
        } else {
            OssNetwork.getOssNetwork().getTempOssToken(mCtx, this);
        }

    }

    /**
     * 清除文件路径为空的无效记录
     *
     * @return 是否已清除，清除了就不用再走上传
     */
    private boolean clearFiles() {
        // Any empty relative or absolute path invalidates the record. The run and resistance cases
        // also delete the sport-target row stored under the same number; the bench case deletes
        // only the bench row.
        switch (model) {
            case 2182:
            case 2183:
                if (StringUtils.isEmpty(upLoadRunDataBean.exerciseDataFile)
                        || StringUtils.isEmpty(upLoadRunDataBean.exerciseDataFileAbsoulte)
                        || StringUtils.isEmpty(upLoadRunDataBean.originalFile)
                        || StringUtils.isEmpty(upLoadRunDataBean.originalFileAbsoulte)) {
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteRunData(upLoadRunDataBean.no);
                    /*默认运动目标删除*/
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteSportTargetData(upLoadRunDataBean.no);
                    return true;
                }
                break;
            case 2179:
                if (StringUtils.isEmpty(upLoadResistanceDataBean.exerciseDataFile)
                        || StringUtils.isEmpty(upLoadResistanceDataBean.exerciseDataFileAbsoulte)
                        || StringUtils.isEmpty(upLoadResistanceDataBean.originalFile)
                        || StringUtils.isEmpty(upLoadResistanceDataBean.originalFileAbsoulte)) {
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteResistanceData(upLoadResistanceDataBean.no);
                    /*默认运动目标删除*/
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteSportTargetData(upLoadResistanceDataBean.no);
                    return true;
                }
                break;
            case 2185:
                if (StringUtils.isEmpty(uploadBenchDataBean.exerciseDataFile)
                        || StringUtils.isEmpty(uploadBenchDataBean.exerciseDataFileAbsoulte)
                        || StringUtils.isEmpty(uploadBenchDataBean.originalFile)
                        || StringUtils.isEmpty(uploadBenchDataBean.originalFileAbsoulte)) {
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteBenchData(uploadBenchDataBean.no);
                    return true;
                }
                break;
        }
        return false;
    }


    /**
     * Starts a fresh record. If the files are missing it returns without posting anything, and the
     * timer armed afterwards in run() reports the failure after 10 seconds.
     */
    private void uploadNew() {
        LogUtils.e("--------------start  upload");
        init();
        if (!existFile()) return;
        LogUtils.e("--------------start  upload55555555555555");
        initUploadFile(true);
        // Set before the save so the stored row is marked as in progress, not as untouched.
        processFlag = 3;
        addDataToLocal();
        LogUtils.e("--------------start  upload1111111111111111");
        // The upload continues in onGetTempOssTokenSuccess or onGetTempOssTokenError.
        OssNetwork.getOssNetwork().getTempOssToken(mCtx, this);
    }

    /**
     * True only when both absolute paths exist and neither is a directory; a null bean or an
     * unknown model gives false.
     */
    private boolean existFile() {
        boolean isFile = false;
        switch (model) {
            case 2182:
            case 2183:
                if (upLoadRunDataBean != null) {
                    File sportFile = new File(upLoadRunDataBean.exerciseDataFileAbsoulte);
                    File originalFile = new File(upLoadRunDataBean.originalFileAbsoulte);
                    if (!sportFile.exists() || !originalFile.exists()) {
                        isFile = false;
                    } else if (sportFile.isDirectory() || originalFile.isDirectory()) {
                        isFile = false;
                    } else {
                        isFile = true;
                    }
                }
                break;
            case 2179:
                if (upLoadResistanceDataBean != null) {
                    File sportFile = new File(upLoadResistanceDataBean.exerciseDataFileAbsoulte);
                    File originalFile = new File(upLoadResistanceDataBean.originalFileAbsoulte);
                    if (!sportFile.exists() || !originalFile.exists()) {
                        isFile = false;
                    } else if (sportFile.isDirectory() || originalFile.isDirectory()) {
                        isFile = false;
                    } else {
                        isFile = true;
                    }
                }
                break;
            case 2185:
                if (uploadBenchDataBean != null) {
                    File sportFile = new File(uploadBenchDataBean.exerciseDataFileAbsoulte);
                    File originalFile = new File(uploadBenchDataBean.originalFileAbsoulte);
                    if (!sportFile.exists() || !originalFile.exists()) {
                        isFile = false;
                    } else if (sportFile.isDirectory() || originalFile.isDirectory()) {
                        isFile = false;
                    } else {
                        isFile = true;
                    }
                }
                break;
        }
        return isFile;
    }

    @Override
    public void onUpLoadCompleted() {

    }

    /**
     * Fills both file infos from the active bean. Passing false keeps the stored paths unchanged,
     * which is how addDataToLocalForOneMinute saves without zipping.
     */
    private void initUploadFile(boolean needChangerFileName) {
        fileInfoSportBean = new UpLoadFileInfo();
        fileInfoOriginalBean = new UpLoadFileInfo();
        switch (model) {
            case 2182:
            case 2183:
                fileInfoSportBean.setOriginalFilePath(upLoadRunDataBean.exerciseDataFileAbsoulte);
                fileInfoSportBean.setFileName(upLoadRunDataBean.exerciseDataFile);
                fileInfoOriginalBean.setOriginalFilePath(upLoadRunDataBean.originalFileAbsoulte);
                fileInfoOriginalBean.setFileName(upLoadRunDataBean.originalFile);
                break;
            case 2179:
                fileInfoSportBean.setOriginalFilePath(upLoadResistanceDataBean.exerciseDataFileAbsoulte);
                fileInfoSportBean.setFileName(upLoadResistanceDataBean.exerciseDataFile);
                fileInfoOriginalBean.setOriginalFilePath(upLoadResistanceDataBean.originalFileAbsoulte);
                fileInfoOriginalBean.setFileName(upLoadResistanceDataBean.originalFile);
                break;
            case 2185:
                fileInfoSportBean.setOriginalFilePath(uploadBenchDataBean.exerciseDataFileAbsoulte);
                fileInfoSportBean.setFileName(uploadBenchDataBean.exerciseDataFile);
                fileInfoOriginalBean.setOriginalFilePath(uploadBenchDataBean.originalFileAbsoulte);
                fileInfoOriginalBean.setFileName(uploadBenchDataBean.originalFile);
                break;
        }
        //上传ZIP文件
        if (!needChangerFileName) {
            return;
        }
        String originalFilePath = fileInfoOriginalBean.getOriginalFilePath();
        // A path that no longer contains .txt, such as one already zipped on an earlier pass, is
        // left alone, so the file is not zipped twice.
        if (originalFilePath.contains(".txt")) {
            // replaceAll replaces every ".txt" in the string, not only a suffix. For example,
            // dir/a.txt becomes dir/a.zip, and the name a.txt becomes a.zip.
            String filePath = fileInfoOriginalBean.getOriginalFilePath().replaceAll("\\.txt", ".zip");
            String fileName = fileInfoOriginalBean.getFileName().replaceAll("\\.txt", ".zip");
            try {
                WriteFileUtils.zipFile(new File(fileInfoOriginalBean.getOriginalFilePath()), new File(filePath));
            } catch (IOException e) {
                e.printStackTrace();
                // If zipping fails, the infos and bean keep the .txt path and the .txt file is not
                // deleted, so the original is uploaded unzipped.
                return;
            }
            fileInfoOriginalBean.setOriginalFilePath(filePath);
            fileInfoOriginalBean.setFileName(fileName);
            switch (model) {
                case 2182:
                case 2183:
                    upLoadRunDataBean.originalFile = fileName;
                    upLoadRunDataBean.originalFileAbsoulte = filePath;
                    break;
                case 2179:
                    upLoadResistanceDataBean.originalFile = fileName;
                    upLoadResistanceDataBean.originalFileAbsoulte = filePath;
                    break;
                case 2185:
                    uploadBenchDataBean.originalFile = fileName;
                    uploadBenchDataBean.originalFileAbsoulte = filePath;
                    break;
            }
            // The .txt is deleted only after the zip was written and the bean repointed, so the
            // record always names a file that exists.
            WriteFileUtils.deleteFile(new File(originalFilePath));
        }
    }

    /**
     * The token only unlocks one upload. The original file always goes first. For a record whose
     * original is already on OSS, the sport file is marked sent and uploaded directly.
     */
    @Override
    public void onGetTempOssTokenSuccess() {
        // Sends whichever file is next. In the sport branch the sport flag is set before the
        // upload starts, so its onUpLoadSuccess goes straight to the completion branch.
        if (!alReadyUpLoadOriginalFile) {
            processFlag = 3;
            OssNetwork.getOssNetwork().onUploadFile(mCtx, model, fileInfoOriginalBean.getFileName(), fileInfoOriginalBean.getOriginalFilePath(), this);
        } else {
            processFlag = 3;
            alreadyUpLoadSportFile = true;
            OssNetwork.getOssNetwork().onUploadFile(mCtx, model, fileInfoSportBean.getFileName(), fileInfoSportBean.getOriginalFilePath(), this);
        }
    }

    @Override
    public void onGetTempOssTokenError(Throwable e) {
        // State 1 makes retryUpLoad fetch a new token. A message equal to "elsewhere" gives state
        // 4, which retryUpLoad has no branch for, so retries do no further work on this record.
        processFlag = 1;
        if (e != null && e.getMessage() != null && e.getMessage().contentEquals("elsewhere")) {
            processFlag = 4;
        }
        requestServerError();
    }

    @Override
    public void onUpLoadProgress(long currentSize, long totalSize) {

    }

    /**
     * May run twice per record. After the original uploads, the first block marks it sent, sets
     * orignalDataUpload to 1 and saves; the second block then marks and starts the sport file.
     * When the sport file completes, both flags are already true, so the else branch finishes. A
     * resumed record whose original was already sent gets only that second call.
     */
    @Override
    public void onUpLoadSuccess(String requestId, String filePath) {
        if (!alReadyUpLoadOriginalFile) {
            alReadyUpLoadOriginalFile = true;
            switch (model) {
                case 2182:
                case 2183:
                    upLoadRunDataBean.orignalDataUpload = 1;
                    break;
                case 2179:
                    upLoadResistanceDataBean.orignalDataUpload = 1;
                    break;
                case 2185:
                    uploadBenchDataBean.orignalDataUpload = 1;
                    break;
            }
            addDataToLocal();
        }
        if (!alreadyUpLoadSportFile) {
            alreadyUpLoadSportFile = true;
            OssNetwork.getOssNetwork().onUploadFile((App) mCtx, model, fileInfoSportBean.getFileName(), fileInfoSportBean.getOriginalFilePath(), this);
        } else {
            // State 5 is saved before the sync, so if the sync fails, a later history pass skips
            // OSS and only syncs.
            processFlag = 5;
            switch (model) {
                case 2182:
                case 2183:
                    upLoadRunDataBean.processFlag = processFlag;
                    break;
                case 2179:
                    upLoadResistanceDataBean.processFlag = processFlag;
                    break;
                case 2185:
                    uploadBenchDataBean.processFlag = processFlag;
                    break;
            }
            addDataToLocal();
            //都成功后，上传到服务器
            uploadDataToserver();
        }
    }

    @Override
    public void onUpLoadFailure(Throwable throwable) {
        // The original flag is left alone, so a retry resumes after whichever file succeeded;
        // clearing the sport flag makes the retry send the sport file again.
        processFlag = 2;
        if (alreadyUpLoadSportFile) {
            alreadyUpLoadSportFile = false;
        }
        //上传失败之后，判断是否是文件不存在
        if (throwable.getMessage().toString().contains("ENOENT")) {
            //说明文件找不到，那么就将这条数据删除
            switch (model) {
                case 2182:
                case 2183:
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteRunData(upLoadRunDataBean.no);
                    /*默认运动目标删除*/
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteSportTargetData(upLoadRunDataBean.no);
                    break;
                case 2179:
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteResistanceData(upLoadResistanceDataBean.no);
                    /*默认的运动目标删除*/
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteSportTargetData(upLoadResistanceDataBean.no);
                    break;
                case 2185:
                    DBUtil.instance().getDataInfoService().getDataInfoControl().deleteBenchData(uploadBenchDataBean.no);
                    break;
            }
            if (isHistory) {
                EventBus.getDefault().post(new UploadSuccessHistoryBean(3, true));
            } else {
                cancelTask();
                EventBus.getDefault().postSticky(new UploadSuccessBean("", "", false));
            }
        } else {
            requestServerError();
        }
    }


    /**
     * The result comes back through onSynServerSuccess or onSynServerFail, since this instance is
     * passed as the callback. A null bean for the active model is reported the same way as a
     * failed upload, without calling the server.
     */
    private void uploadDataToserver() {
        if (upLoadRunDataBean == null && upLoadResistanceDataBean == null && uploadBenchDataBean == null) {
            if (isHistory) {
                EventBus.getDefault().post(new UploadSuccessHistoryBean(2, false));
            } else {
                cancelTask();
                EventBus.getDefault().postSticky(new UploadSuccessBean("", "", false));
            }
        } else {
            switch (model) {
                case 2182:
                case 2183:
                    if (upLoadRunDataBean == null) {
                        if (isHistory) {
                            EventBus.getDefault().post(new UploadSuccessHistoryBean(2, false));
                        } else {
                            cancelTask();
                            EventBus.getDefault().postSticky(new UploadSuccessBean("", "", false));
                        }
                        return;
                    }
                    ServerRequestUtils.instance().synRunningDataToServer(mCtx, upLoadRunDataBean, this);
                    break;
                case 2179:
                    if (upLoadResistanceDataBean == null) {
                        if (isHistory) {
                            EventBus.getDefault().post(new UploadSuccessHistoryBean(2, false));
                        } else {
                            cancelTask();
                            EventBus.getDefault().postSticky(new UploadSuccessBean("", "", false));
                        }
                        return;
                    }
                    ServerRequestUtils.instance().synResistanceDataToServer(mCtx, upLoadResistanceDataBean, this);
                    break;
                case 2185:
                    if (uploadBenchDataBean == null) {
                        if (isHistory) {
                            EventBus.getDefault().post(new UploadSuccessHistoryBean(2, false));
                        } else {
                            cancelTask();
                            EventBus.getDefault().postSticky(new UploadSuccessBean("", "", false));
                        }
                        return;
                    }
                    ServerRequestUtils.instance().synBenchDataToServer(mCtx, uploadBenchDataBean, this);
                    break;
            }

        }
    }

    /**
     * Resumes from the saved state. States 0 and 3 mean nothing has started or an upload is in
     * flight, so nothing is done. State 1 refetches the token. State 2 re-sends the first file not
     * yet marked. State 5 repeats only the sync. State 4 matches no branch.
     */
    public void retryUpLoad() {
        if (processFlag == 0 || processFlag == 3) {
            return;
        }
        if (processFlag == 1) {
            OssNetwork.getOssNetwork().getTempOssToken(mCtx, this);
        } else if (processFlag == 2) {
            if (!alReadyUpLoadOriginalFile) {
                processFlag = 3;
                OssNetwork.getOssNetwork().onUploadFile(mCtx, model, fileInfoOriginalBean.getFileName(), fileInfoOriginalBean.getOriginalFilePath(), this);
            } else if (!alreadyUpLoadSportFile) {
                processFlag = 3;
                alreadyUpLoadSportFile = true;
                OssNetwork.getOssNetwork().onUploadFile(mCtx, model, fileInfoSportBean.getFileName(), fileInfoSportBean.getOriginalFilePath(), this);
            }
        } else if (processFlag == 5) {
            uploadDataToserver();
        }
    }

    /**
     * Deletes the local rows first, then notifies listeners. Only non-history 2182 passes a title,
     * read as a string resource chosen by exerciseNo; 2185 also triggers a vo2max update.
     */
    @Override
    public void onSynServerSuccess(ReportBean reportBean) {
        switch (model) {
            case 2182:
            case 2183:
                DBUtil.instance().getDataInfoService().getDataInfoControl().deleteRunData(upLoadRunDataBean.no);
                /*默认运动目标删除*/
                DBUtil.instance().getDataInfoService().getDataInfoControl().deleteSportTargetData(upLoadRunDataBean.no);
                break;
            case 2179:
                DBUtil.instance().getDataInfoService().getDataInfoControl().deleteResistanceData(upLoadResistanceDataBean.no);
                /*默认运动目标删除*/
                DBUtil.instance().getDataInfoService().getDataInfoControl().deleteSportTargetData(upLoadResistanceDataBean.no);
                break;
            case 2185:
                DBUtil.instance().getDataInfoService().getDataInfoControl().deleteBenchData(uploadBenchDataBean.no);
                break;
        }
        if (model == 2182) {
            if (isHistory) {
                EventBus.getDefault().post(new UploadSuccessHistoryBean(3, true));
            } else {
                cancelTask();
                EventBus.getDefault().postSticky(new UploadSuccessBean(reportBean.reportId, mCtx.getString(Utils.getRunningDetailsTitleNameId(upLoadRunDataBean.exerciseNo, 1)), true));
            }
        } else if (model == 2183) {
            if (isHistory) {
                EventBus.getDefault().post(new UploadSuccessHistoryBean(3, true));
            } else {
                cancelTask();
                EventBus.getDefault().postSticky(new UploadSuccessBean(reportBean.reportId, "", true));
            }
        } else if (model == 2179) {
            if (isHistory) {
                EventBus.getDefault().post(new UploadSuccessHistoryBean(3, true));
            } else {
                cancelTask();
                EventBus.getDefault().postSticky(new UploadSuccessBean(reportBean.reportId, "", true));
            }
        } else if (model == 2185) {
            if (isHistory) {
                EventBus.getDefault().post(new UploadSuccessHistoryBean(3, true));
            } else {
                cancelTask();
                EventBus.getDefault().postSticky(new UploadSuccessBean(reportBean.reportId, "", true));
            }
            /*更新vo2max*/
            JDUpdateUserVo2MaxUtils.instance().updateVo2max();
        }
        // Removes both uploaded files using the infos' paths, so the zipped original is what gets
        // deleted.
        deleteLocalFiles();
        JDApiLogs.getInstance().autoReportCount();
    }

    @Override
    public void onSynServerFail() {
        requestServerError();
    }

    private void deleteLocalFiles() {
        WriteFileUtils.deleteFile(fileInfoOriginalBean.getOriginalFilePath());
        WriteFileUtils.deleteFile(fileInfoSportBean.getOriginalFilePath());
    }


    /**
     * Counts each failure. For example, failures one to three each call retryUpLoad, and the
     * fourth saves the record with its current state and stops. Only the history path posts a
     * failure here; a new upload relies on the timeout event from setTimeOut.
     */
    public void requestServerError() {
        errorTimes++;
        if (errorTimes > 3) {
            //失败超过三次，保存到本地并通知上传失败
            addDataToLocal();
            if (isHistory) {
                EventBus.getDefault().post(new UploadSuccessHistoryBean(2, false));
            }
        } else {
            retryUpLoad();
        }
    }

    /**
     * A no of -1 means the record has no database row yet. The bean is copied into a database
     * bean, inserted, and the returned id is written back into no, so later calls in the same
     * upload update that row instead of inserting again. Returns the row id, or -1 for an unknown
     * model.
     */
    private int addDataToLocal() {
        switch (model) {
            case 2182:
            case 2183:
                if (upLoadRunDataBean.no == -1) {
                    RunDataBean runDataBean = new RunDataBean();
                    runDataBean.no = upLoadRunDataBean.no;
                    runDataBean.exerciseNo = upLoadRunDataBean.exerciseNo;
                    runDataBean.runModel = upLoadRunDataBean.runModel;
                    //连接方式
                    runDataBean.connectFlag = upLoadRunDataBean.connectFlag;
                    //开始时间
                    runDataBean.startTime = upLoadRunDataBean.startTime;
                    //文件存储相对路径
                    runDataBean.exerciseDataFile = upLoadRunDataBean.exerciseDataFile;
                    //文件绝对路径
                    runDataBean.exerciseDataFileAbsoulte = upLoadRunDataBean.exerciseDataFileAbsoulte;
                    //原始数据
                    runDataBean.originalFile = upLoadRunDataBean.originalFile;
                    //原始数据绝对路径
                    runDataBean.originalFileAbsoulte = upLoadRunDataBean.originalFileAbsoulte;
                    //gps状态
                    runDataBean.openGps = upLoadRunDataBean.openGps;
                    //公里
                    runDataBean.fullDistance = upLoadRunDataBean.fullDistance;
                    runDataBean.speed = upLoadRunDataBean.speed;
                    runDataBean.calories = upLoadRunDataBean.calories;
                    runDataBean.smo2Address = upLoadRunDataBean.smo2Address == null ? "" : upLoadRunDataBean.smo2Address;
                    runDataBean.smo2Name = upLoadRunDataBean.smo2Name == null ? "" : upLoadRunDataBean.smo2Name;
                    runDataBean.hrName = upLoadRunDataBean.hrName == null ? "" : upLoadRunDataBean.hrName;
                    runDataBean.hrAddress = upLoadRunDataBean.hrAddress == null ? "" : upLoadRunDataBean.hrAddress;
                    runDataBean.steps = upLoadRunDataBean.steps;
                    runDataBean.processFlag = processFlag;
                    // 1 means the original file is on OSS and 2 means it is not; uploadHistory
                    // checks for 1 to skip the original on resume.
                    runDataBean.orignalDataUpload = alReadyUpLoadOriginalFile ? 1 : 2;
                    /*模式*/
                    runDataBean.model = model;
                    /*耗时*/
                    runDataBean.sportTime = upLoadRunDataBean.sportTime;
                    /*消耗氧量*/
                    runDataBean.oxyConsume = upLoadRunDataBean.oxyConsume;
                    /*组队跑的UUID*/
                    runDataBean.teamCourseUUID = upLoadRunDataBean.teamCourseUUID == null ? "" : upLoadRunDataBean.teamCourseUUID;
                    /*是否使用工具跑*/
                    runDataBean.useTool = upLoadRunDataBean.useTool;

                    runDataBean.courseId = upLoadRunDataBean.courseId;

                    runDataBean.totalVo2 = upLoadRunDataBean.totalVo2;
                    runDataBean.avgVo2 = upLoadRunDataBean.avgVo2;
                    runDataBean.avgOxyTime = upLoadRunDataBean.avgOxyTime;

                    int result = DBUtil.instance().getDataInfoService().getDataInfoControl().addUploadRunData(runDataBean);
                    upLoadRunDataBean.no = result;
                    return result;
                } else {
                    // The update passes the upload bean itself, so the stored processFlag is
                    // whatever the bean holds; this class writes the bean's processFlag only when
                    // it reaches state 5.
                    DBUtil.instance().getDataInfoService().getDataInfoControl().updateRunData(upLoadRunDataBean);
                    return upLoadRunDataBean.no;
                }
            case 2179:
                if (upLoadResistanceDataBean.no == -1) {
                    ResistanceDataBean resistanceBean = new ResistanceDataBean();
                    resistanceBean.no = upLoadResistanceDataBean.no;
                    //连接方式
                    resistanceBean.connectFlag = upLoadResistanceDataBean.connectFlag;
                    //开始时间
                    resistanceBean.startTime = upLoadResistanceDataBean.startTime;
                    //文件存储相对路径
                    resistanceBean.exerciseDataFile = upLoadResistanceDataBean.exerciseDataFile;
                    //文件绝对路径
                    resistanceBean.exerciseDataFileAbsoulte = upLoadResistanceDataBean.exerciseDataFileAbsoulte;
                    //原始数据
                    resistanceBean.originalFile = upLoadResistanceDataBean.originalFile;
                    //原始数据绝对路径
                    resistanceBean.originalFileAbsoulte = upLoadResistanceDataBean.originalFileAbsoulte;
                    resistanceBean.freeWeight = upLoadResistanceDataBean.freeWeight;

                    resistanceBean.smo2Name = upLoadResistanceDataBean.smo2Name == null ? "" : upLoadResistanceDataBean.smo2Name;
                    resistanceBean.smo2Address = upLoadResistanceDataBean.smo2Address == null ? "" : upLoadResistanceDataBean.smo2Address;
                    resistanceBean.hrName = upLoadResistanceDataBean.hrName == null ? "" : upLoadResistanceDataBean.hrName;
                    resistanceBean.hrAddress = upLoadResistanceDataBean.hrAddress == null ? "" : upLoadResistanceDataBean.hrAddress;
                    resistanceBean.processFlag = processFlag;
                    resistanceBean.orignalDataUpload = alReadyUpLoadOriginalFile ? 1 : 2;
                    /*模式*/
                    resistanceBean.model = model;

                    resistanceBean.calories = upLoadResistanceDataBean.calories;
                    resistanceBean.sportTime = upLoadResistanceDataBean.sportTime;
                    resistanceBean.oxyConsume = upLoadResistanceDataBean.oxyConsume;
                    resistanceBean.exerciseNo = upLoadResistanceDataBean.exerciseNo;

                    resistanceBean.courseId = upLoadResistanceDataBean.courseId;

                    resistanceBean.totalVo2 = upLoadResistanceDataBean.totalVo2;
                    resistanceBean.avgVo2 = upLoadResistanceDataBean.avgVo2;
                    resistanceBean.avgOxyTime = upLoadResistanceDataBean.avgOxyTime;

                    int result = DBUtil.instance().getDataInfoService().getDataInfoControl().addUploadResistanceData(resistanceBean);
                    upLoadResistanceDataBean.no = result;
                    return result;
                } else {
                    DBUtil.instance().getDataInfoService().getDataInfoControl().updateResistanceData(upLoadResistanceDataBean);
                    return upLoadResistanceDataBean.no;
                }
            case 2185:
                if (uploadBenchDataBean.no == -1) {
                    BenchDataBean benchDataBean = new BenchDataBean();
                    benchDataBean.no = uploadBenchDataBean.no;
                    //开始时间
                    benchDataBean.startTime = uploadBenchDataBean.startTime;
                    //文件存储相对路径
                    benchDataBean.exerciseDataFile = uploadBenchDataBean.exerciseDataFile;
                    //文件绝对路径
                    benchDataBean.exerciseDataFileAbsoulte = uploadBenchDataBean.exerciseDataFileAbsoulte;
                    //原始数据
                    benchDataBean.originalFile = uploadBenchDataBean.originalFile;
                    //原始数据绝对路径
                    benchDataBean.originalFileAbsoulte = uploadBenchDataBean.originalFileAbsoulte;
                    //血氧名称
                    benchDataBean.smo2Name = uploadBenchDataBean.hardwareName == null ? "" : uploadBenchDataBean.hardwareName;
                    //血氧地址
                    benchDataBean.smo2Address = uploadBenchDataBean.hardwareId == null ? "" : uploadBenchDataBean.hardwareId;
                    benchDataBean.processFlag = processFlag;
                    benchDataBean.orignalDataUpload = alReadyUpLoadOriginalFile ? 1 : 2;
                    /*模式*/
                    benchDataBean.runModel = model;
                    // The bench bean has its own field names: bluetoothName and macAddress are
                    // stored in the hr columns, like hardwareName and hardwareId in the smo2
                    // columns above.
                    benchDataBean.hrName = uploadBenchDataBean.bluetoothName == null ? "" : uploadBenchDataBean.bluetoothName;
                    benchDataBean.hrAddress = uploadBenchDataBean.macAddress == null ? "" : uploadBenchDataBean.macAddress;
                    benchDataBean.exerciseNo = uploadBenchDataBean.exerciseNo;

                    int result = DBUtil.instance().getDataInfoService().getDataInfoControl().addUploadBenchData(benchDataBean);
                    uploadBenchDataBean.no = result;
                    return result;
                } else {
                    DBUtil.instance().getDataInfoService().getDataInfoControl().updateBenchData(uploadBenchDataBean);
                    return uploadBenchDataBean.no;
                }
        }
        return -1;
    }

    /*保存运动数据到本地数据库，并保存运动目标*/
    public int addDataToLocalForOneMinute(int model, SportTargetBean sportTargetBean) {
        this.model = model;
        init();
        if (!existFile()) return -1;
        initUploadFile(false);
        int localId = addDataToLocal();
        // The target row is linked by storing the local row id in exerciseUuid.
        addTargetToLocal(localId, sportTargetBean);
        return localId;
    }

    /*保存运动目标到本地数据库*/
    private void addTargetToLocal(int runId, SportTargetBean sportTargetBean) {
        // A null target skips only the target row; the exercise row has already been saved by the
        // caller.
        if (sportTargetBean == null) {
            return;
        }
        SportTargetDataBean dataBean = new SportTargetDataBean();
        dataBean.exerciseUuid = runId;
        dataBean.distance = sportTargetBean.distance;
        dataBean.oxyConsume = sportTargetBean.oxyConsume;
        dataBean.calorie = sportTargetBean.calorie;
        dataBean.time = sportTargetBean.time;
        DBUtil.instance().getDataInfoService().getDataInfoControl().addSportTargetData(dataBean);
    }

    @Override
    public void run() {
        // Runs on the caller's thread. The history path first posts a started event (1, false) and
        // reports by non-sticky events. The new path starts the upload and then arms the timeout.
        if (isHistory) {
            EventBus.getDefault().post(new UploadSuccessHistoryBean(1, false));
            uploadHistory();
        } else {
            uploadNew();
            setTimeOut();
        }
    }

    /**
     * Clears any earlier timer first. The task fires once after 10000 ms, posts a sticky failure
     * and cancels itself. EventBus keeps only the latest sticky event per type, so a later result
     * event replaces it for new subscribers.
     */
    private void setTimeOut() {
        cancelTask();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new UploadSuccessBean("", "", false));
                    cancelTask();
                }
            };
        }
        timer.schedule(timerTask, 10000);
    }

    /**
     * Cancels and nulls both fields; when nothing is armed it does nothing. It is called by every
     * non-history result path, so the timeout cannot fire after a result.
     */
    private void cancelTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
