/*
 * Drives one live, map-based training session: it restores earlier totals when resuming, reads the
 * paired blood-oxygen and heart-rate devices, and turns each per-second TrainDataBean into file
 * rows, periodic local checkpoints, spoken warnings, UI messages and, for team courses, STOMP
 * messages. TrainDataViewModel pushes samples into doDetailOperationBySeconds, which fans out to
 * ansySmo2AndHr, writeToFile, sendData and a UPDATE_UI message for the fragment's Handler.
 * connectFlag, set by initConnectStatus, is the shared state that decides which columns are
 * written, which voice prompts start and which warning rules run. Spoken prompts start only once
 * both the TTS engine is ready and the timer is allowed to run. A session ends through
 * stopRecordAndStartUpLoad, which either discards short sessions or marks the upload that
 * onDestroy later performs.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quatabex.bluetooth.BlueToothDevInfo;
import com.quatabex.util.Constants;
import com.google.android.gms.maps.MapView;
import com.google.gson.Gson;
import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.utils.JDNetUtils;
import com.jd.getwell.utils.FloatUtils;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.java_websocket.WebSocket;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.bean.TeamCourseDataBean;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.databinding.FragmentMapTrainingBinding;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.tts.sportTts.TtsUtil;
import tech.quatabex.blackhawk.ui.ReportWebActivity;
import tech.quatabex.blackhawk.ui.listeners.MapTrainStageProgressInterface;
import tech.quatabex.blackhawk.ui.view.ICusAnimationListener;
import tech.quatabex.blackhawk.ui.view.ITrainView;
import tech.quatabex.blackhawk.utils.CustomTextAnimationUtils;
import tech.quatabex.blackhawk.utils.DeviceErrorUtils;
import tech.quatabex.blackhawk.utils.ElcPictureUtils;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;
import tech.quatabex.blackhawk.utils.PermissionUtils;
import tech.quatabex.blackhawk.utils.Settings;
import tech.quatabex.blackhawk.utils.SportTargetUtils;
import tech.quatabex.blackhawk.utils.WriteFileUtils;

import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.client.StompClient;

/**
 * Registers itself with TrainDataViewModel in the constructor and unregisters in onActivityFinish,
 * so samples keep arriving only for the lifetime of the session.
 */
public class MapTrainViewModel extends BaseTrainViewModel<FragmentMapTrainingBinding> implements TrainDataViewModel.ITrainDataViewModel, MapTrainStageProgressInterface {
    /**
     * Message codes sent to the Handler passed in from the owning screen; that Handler, not this
     * class, reacts to them.
     */
    public static final int SPORT_START = 0x01;
    public static final int UPDATE_UI = 0x02;
    public static final int UPLOADING_TIPS = 0x03;
    /**
     * Starts from the stored voice-reminder setting and is then flipped in memory by
     * closeOrOpenVoice.
     */
    private boolean isVoiceOpen = true;
    private boolean ttsInitialize = false;
    /**
     * Guards speakTTSStart so the start prompt, callback wiring and text animation run once per
     * session; onActivityFinish clears it.
     */
    private boolean isTtsStarted = false;
    /**
     * Set when a long enough session is stopped; onDestroy checks it to run the final upload, and
     * a second stop request while it is set only sends UPLOADING_TIPS.
     */
    private boolean isUpLoading = false;
    /**
     * Set only after a device-stop prompt was spoken, so the matching reconnect prompt is spoken
     * only for a drop the user already heard about.
     */
    private boolean isSmo2NeedTts = false;
    protected boolean smoDeviceBreak = false;
    private boolean isHrNeedTts = false;
    private boolean isSocketConnect = false;
    /**
     * One of the four state codes described at initConnectStatus; chosen from the number and type
     * of devices present.
     */
    private int connectFlag;
    private int labIndex = 0;
    private Handler mHandler;
    /**
     * A single Bundle reused for every UPDATE_UI message; it is cleared before each new sample is
     * put in.
     */
    private Bundle bundle;
    private UpLoadRunDataBean upLoadRunDataBean;
    /**
     * The most recent sample, kept so stopRecordAndStartUpLoad can judge session length and
     * onUploadData can build the final record from it.
     */
    private TrainDataBean upLoadTrainDataBean;
    private UpLoadResistanceDataBean upLoadResistanceDataBean;
    private ICusAnimationListener iCusAnimationListener;
    private TtsUtil ttsUtil = null;
    private SportTargetBean sportTargetBean;
    private String teamCourseUUID;
    private String courseId;
    private StompClient mStompClient;
    private Subscription lifecycleSubscription;
    /**
     * Posted with a 5000 ms delay when the STOMP connection closes; onActivityFinish removes it so
     * no reconnect starts after the screen is gone.
     */
    private Runnable socketRunnable = new Runnable() {
        @Override
        public void run() {
            createSocket();
        }
    };
    private UserBean userBean;
    /**
     * Counts of consecutive qualifying samples used by ansySmo2AndHr; a warning fires when a count
     * reaches an exact value, so the count must be reset for it to fire again.
     */
    private int hrSustainedTime = 0;
    private int smo2SustainedTime = 0;
    private int hr100SustainedTime = 0;
    /**
     * Time in milliseconds of the last serious heart-rate warning; starting at 0 lets the first
     * warning pass the two-minute throttle at once.
     */
    private long hr100SustainedTimes = 0;

    /**
     * Time in milliseconds of the last general health warning, used the same way as
     * hr100SustainedTimes.
     */
    private long sustainedTimes = 0;

    public MapTrainViewModel(FragmentMapTrainingBinding viewDataBinding, int exerciseNo,
                             Handler handler, String teamCourseUUID, SportTargetBean targetBean,
                             UpLoadRunDataBean upLoadRunData, UpLoadResistanceDataBean upLoadResistanceData,
                             String courseId) {
        // Order matters here: initSportData must run before WriteFileUtils.createOriginalFile
        // because it reopens the previous session's files with WriteFileUtils.init, and the device
        // list must be read before anything uses connectFlag.
        super(viewDataBinding, exerciseNo);
        ttsUtil = TtsUtil.instance();
        this.mHandler = handler;
        bundle = new Bundle();
        isUpLoading = false;
        smoDeviceBreak = false;
        DeviceErrorUtils.init();
        isVoiceOpen = Settings.getInstance(getApp()).getVoiceReminder();
        this.teamCourseUUID = teamCourseUUID;
        this.courseId = courseId;
        userBean = SpsUtils.getUserInfo(getApp());
        setVioceImageId();
        getViewDataBinding().setDefaultSmo2("--");
        TrainDataViewModel.instance().addListener(this);
        this.sportTargetBean = targetBean;
        initTarget(targetBean);
        initSportData(upLoadRunData, upLoadResistanceData);
        initBlueToothOperation();
        // The socket is opened only for team courses, identified by a non-empty teamCourseUUID.
        WriteFileUtils.createOriginalFile(getApp(), runModel);
        if (!StringUtils.isEmpty(teamCourseUUID))
            createSocket();
        setExerciseName(exerciseNo);
    }

    private void setExerciseName(int exerciseNo) {
        // The code maps 2001 to the running label, 2004 to riding and 3001 to muscle training; any
        // other mapped value leaves the exercise name unset.
        if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001)
            getViewDataBinding().setExerciseName(getString(R.string.training_running));
        else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004)
            getViewDataBinding().setExerciseName(getString(R.string.training_riding));
        else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001)
            getViewDataBinding().setExerciseName(getString(R.string.training_muscle));
    }

    /**
     * Restores totals from an unfinished session; with both beans null nothing is restored and the
     * column count is left untouched.
     */
    private void initSportData(UpLoadRunDataBean upLoadRunData, UpLoadResistanceDataBean upLoadResistanceDataBean) {
        this.upLoadRunDataBean = upLoadRunData;
        this.upLoadResistanceDataBean = upLoadResistanceDataBean;
        if (upLoadRunData == null && upLoadResistanceDataBean == null)
            return;
        // A run bean wins when both are present; the resistance branch adds no distance, only
        // calories.
        if (upLoadRunData != null) {
            lastSportTime = upLoadRunData.sportTime;
            fullDistance += upLoadRunData.fullDistance;
            calories += upLoadRunData.calories;
            lastOxygenConsu = upLoadRunData.oxyConsume;
            avgOxygen = (float) upLoadRunData.avgVo2;
            avgOxyTime = upLoadRunData.avgOxyTime;
            // WriteFileUtils.init receives the column count still stored for the earlier session,
            // so the reset to 1 below must stay after both calls.
            WriteFileUtils.init(getContext(), runModel, upLoadRunData.exerciseDataFile, upLoadRunData.originalFile, App.dataManager.getSportColumnCount());
        } else {
            lastSportTime = upLoadResistanceDataBean.sportTime;
            fullDistance += 0;
            calories += upLoadResistanceDataBean.calories;
            lastOxygenConsu = upLoadResistanceDataBean.oxyConsume;
            avgOxygen = (float) upLoadResistanceDataBean.avgVo2;
            avgOxyTime = upLoadResistanceDataBean.avgOxyTime;
            WriteFileUtils.init(getContext(), runModel, upLoadResistanceDataBean.exerciseDataFile, upLoadResistanceDataBean.originalFile, App.dataManager.getSportColumnCount());
        }
        App.dataManager.setSportColumnCount(1);
    }

    /**
     * Hooks the target milestones to speech: only the second milestone and the final target
     * trigger a prompt, the other two callbacks are empty.
     */
    private void initTarget(SportTargetBean targetBean) {
        SportTargetUtils.instance().updateTargetBean(targetBean, getViewDataBinding().realProgressBar);
        SportTargetUtils.instance().setListener(new SportTargetUtils.OnTargetFinishListener() {
            @Override
            public void onFirstFinish() {
            }

            @Override
            public void onSecondFinish() {
                ttsUtil.setSportHalfFinish();
            }

            @Override
            public void onThridFinish() {

            }

            @Override
            public void onTargetFinish() {
                ttsUtil.setSportFinish();
            }
        });
    }

    private void setVioceImageId() {
        if (isVoiceOpen) {
            getViewDataBinding().setVoiceImage(R.mipmap.icon_voice_open);
        } else {
            getViewDataBinding().setVoiceImage(R.mipmap.icon_voice_close);
        }
    }


    /**
     * Snapshots the service's device list into both connectDevices, which tracks the live set, and
     * uploadConnectDevices, which records what goes into the upload.
     */
    private void initBlueToothOperation() {
        List<GetwellDeviceBean> getwellDeviceBeans = BlueToothServiceControl.instance().getwellDeviceBeans();
        connectDevices.addAll(getwellDeviceBeans);
        uploadConnectDevices.addAll(getwellDeviceBeans);
        initConnectStatus();
        initOption();
        initSmo2Operation();
    }

    //根据已连接设备设置连接状态：0x661 无设备，0x662 血氧和心率，0x663 仅血氧，0x664 仅心率
    private void initConnectStatus() {
        // With two devices both are assumed present; with one device its type decides, type 0
        // being treated as the blood-oxygen device and anything else as heart rate. A missing
        // reading is marked with -1 in filterSmo2 or currentHr.
        if (connectDevices == null || connectDevices.size() == 0) {
            connectFlag = 0x661;
            getViewDataBinding().setHasHrDevice(false);
            getViewDataBinding().setHasSmoDevice(false);
            filterSmo2 = -1;
            currentHr = -1;
            setCalorieState(1);
        } else if (connectDevices.size() == 2) {
            connectFlag = 0x662;
            getViewDataBinding().setHasHrDevice(true);
            getViewDataBinding().setHasSmoDevice(true);
            setCalorieState(2);
        } else if (connectDevices.get(0).type == 0) {
            connectFlag = 0x663;
            getViewDataBinding().setHasHrDevice(false);
            getViewDataBinding().setHasSmoDevice(true);
            currentHr = -1;
            setCalorieState(1);
        } else {
            connectFlag = 0x664;
            getViewDataBinding().setHasHrDevice(true);
            getViewDataBinding().setHasSmoDevice(false);
            filterSmo2 = -1;
            setCalorieState(2);
        }
        // Resetting the counters and both throttle timestamps lets warnings fire again right away
        // after the device set changes.
        hrSustainedTime = 0;
        smo2SustainedTime = 0;
        hr100SustainedTime = 0;
        hr100SustainedTimes = 0;
        sustainedTimes = 0;
    }

    /**
     * Sends the option setup only to type 0 devices; a null list skips it.
     */
    private void initOption() {
        if (connectDevices == null) {
            return;
        }
        for (GetwellDeviceBean deviceBean : connectDevices) {
            if (deviceBean.type == 0) {
                initOptions(deviceBean.address);
            }
        }
    }

    public int getConnectFlag() {
        return connectFlag;
    }

    /**
     * Only type 0 devices whose isConnect equals 2 are marked as done with the service.
     */
    private void initSmo2Operation() {
        if (connectDevices != null && connectDevices.size() > 0) {
            for (GetwellDeviceBean getwellDeviceBean : connectDevices) {
                if (getwellDeviceBean.type == 0 && getwellDeviceBean.isConnect == 2)
                    BlueToothServiceControl.instance().setOperationDone(getwellDeviceBean.address);
            }
        }
    }

    public void startInitTts(ITrainView iTtsInit) {
        ttsUtil.initTts(exerciseNo, getActivity(), iTtsInit);
    }

    /**
     * The worker thread is started before SPORT_START is posted so the Handler reacts to a session
     * that is already running.
     */
    public void autoStart() {
        startThread();
        mHandler.sendEmptyMessage(MapTrainViewModel.SPORT_START);
    }

    /**
     * allowTimerCountRun and setTtsInitialize both call speakTTSStart; whichever of the two
     * happens last actually starts speech, because speakTTSStart needs ttsInitialize set and
     * isTtsStarted still false.
     */
    public void allowTimerCountRun() {
        speakTTSStart();
    }

    public void setTtsInitialize(boolean ttsInitialize) {
        this.ttsInitialize = ttsInitialize;
        speakTTSStart();
    }

    private void speakTTSStart() {
        if (!isTtsStarted && ttsInitialize) {
            ttsUtil.updateLocalTTSSwitch(isVoiceOpen);
            isTtsStarted = true;
            // The two booleans passed to startSport follow the devices present: the first is true
            // when a blood-oxygen device is connected (0x663 or 0x662), the second when a
            // heart-rate device is (0x664 or 0x662).
            if (connectFlag == 0x661) {
                ttsUtil.startSport(false, false, courseId);
            } else if (connectFlag == 0x664) {
                ttsUtil.startSport(false, true, courseId);
            } else if (connectFlag == 0x663) {
                ttsUtil.startSport(true, false, courseId);
            } else {
                ttsUtil.startSport(true, true, courseId);
            }
            ttsUtil.setInterface(this);
            CustomTextAnimationUtils.instance().setup(getViewDataBinding().webView, ExerciseNoUtils.getExerciseNo(exerciseNo), iCusAnimationListener);
            CustomTextAnimationUtils.instance().start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // stopRecordAndStartUpLoad finishes the activity first and leaves the final upload to this
        // point; sessions that were discarded skip it.
        if (isUpLoading) {
            onUploadData();
        }
        LogUtils.e("finish-------------22222222222222");
        DeviceErrorUtils.onDestroy();
        ttsUtil.onSportFinish();
        onActivityFinish();
    }


    /**
     * Captures both file names before WriteFileUtils.resetAllFileObject, then builds a finished
     * record (finish = 1) from the last sample and uploads it on a new thread so onDestroy does
     * not wait for the network.
     */
    private void onUploadData() {
        String exerciseDataFileName = WriteFileUtils.getExerciseDataFileName();
        String originalFileName = WriteFileUtils.getOriginalFileName();
        WriteFileUtils.resetAllFileObject();
        if (runModel == 2179) {
            upLoadUtils.setUpLoadResistanceDataBean(getUpLoadResistanceDataBean(upLoadTrainDataBean, exerciseDataFileName, originalFileName, true));
        } else {
            upLoadUtils.setUpLoadRunDataBean(getUpLoadRunDataBean(upLoadTrainDataBean, exerciseDataFileName, originalFileName, true));
        }
        upLoadUtils.upLoadCurrentModel(getContext(), runModel, false);
        new Thread(upLoadUtils).start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public MapView getGoogleMapViews() {
        return getViewDataBinding().viewMap.customMapView.getGoogleMapView();
    }

    @Override
    public com.amap.api.maps.MapView getGaodeMapViews() {
        return getViewDataBinding().viewMap.customMapView.getGaodeMapView();
    }

    @Override
    public void enableMyLocation() {
        super.enableMyLocation();
    }

    @Override
    public void startLocationUpdates() {
        super.startLocationUpdates();
    }

    /**
     * isFinished stops rows being appended after the session ends. Without a blood-oxygen device
     * (0x661, 0x664) the raw oxygen and both temperature columns are written as 0; otherwise an
     * smo2 of 0 or -1 is stored as -1, so both mean no reading.
     */
    private void writeToFile(TrainDataBean trainDataBean) {
        if (isFinished) return;
        if (connectFlag == 0x661 || connectFlag == 0x664) {
            WriteFileUtils.appendToSportFileWithData(getContext().getApplicationContext(), runModel, trainDataBean.smo2,
                    trainDataBean.hr, 0, 0, 0, trainDataBean.latitude,
                    trainDataBean.longitude, trainDataBean.speed, labIndex, 0, trainDataBean.oxyConsume);
        } else {
            int smo2 = trainDataBean.smo2 == -1 || trainDataBean.smo2 == 0 ? -1 : trainDataBean.smo2;
            WriteFileUtils.appendToSportFileWithData(getContext().getApplicationContext(), runModel, smo2, trainDataBean.hr,
                    trainDataBean.originalSmo2, trainDataBean.temp1, trainDataBean.temp2, trainDataBean.latitude,
                    trainDataBean.longitude, trainDataBean.speed, labIndex, 0, trainDataBean.oxyConsume);
        }
    }

    /**
     * Forwards each raw sensor frame unchanged to the original-data file, separate from the
     * per-second sport file.
     */
    @Override
    protected void getOriginalDatas(String address, int totalSize, double smo2, int[] nirPropertys, int smoTemperature1, int smoTemperatureValue2) {
        WriteFileUtils.appendToOriginalFileWithData(getContext(), totalSize, smo2, nirPropertys, smoTemperature1, smoTemperatureValue2);
    }

    @Override
    void addStopData(TrainDataBean trainDataBean) {
        if (connectFlag == 0x661 || connectFlag == 0x664) {
            WriteFileUtils.appendToSportFileWithData(getContext().getApplicationContext(), runModel, trainDataBean.smo2,
                    trainDataBean.hr, 0, 0, 0, trainDataBean.latitude,
                    trainDataBean.longitude, trainDataBean.speed, labIndex, 1, trainDataBean.oxyConsume);
        } else {
            int smo2 = trainDataBean.smo2 == -1 || trainDataBean.smo2 == 0 ? -1 : trainDataBean.smo2;
            WriteFileUtils.appendToSportFileWithData(getContext().getApplicationContext(), runModel, smo2, trainDataBean.hr,
                    trainDataBean.originalSmo2, trainDataBean.temp1, trainDataBean.temp2, trainDataBean.latitude,
                    trainDataBean.longitude, trainDataBean.speed, labIndex, 1, trainDataBean.oxyConsume);
        }
    }

    /**
     * Called at sportTime 55 and then at every later multiple of 30; the local record id returned
     * by upLoadUtils is kept in the bean's no field so removeLocalData can delete that record if
     * the session is later discarded.
     */
    private void addDataToLocalForOneMinute(TrainDataBean upLoadTrainDataBean) {
        if (isFinished) return;
        String exerciseDataFileName = WriteFileUtils.getExerciseDataFileName();
        String originalFileName = WriteFileUtils.getOriginalFileName();
        if (runModel == 2179) {
            upLoadUtils.setUpLoadResistanceDataBean(getUpLoadResistanceDataBean(upLoadTrainDataBean, exerciseDataFileName, originalFileName, false));
            upLoadResistanceDataBean.no = upLoadUtils.addDataToLocalForOneMinute(runModel, sportTargetBean);
        } else {
            upLoadUtils.setUpLoadRunDataBean(getUpLoadRunDataBean(upLoadTrainDataBean, exerciseDataFileName, originalFileName, false));
            upLoadRunDataBean.no = upLoadUtils.addDataToLocalForOneMinute(runModel, sportTargetBean);
        }
    }

    /**
     * Deletes the local record and both files for whichever beans exist; a bean restored from an
     * earlier session is deleted as well.
     */
    private void removeLocalData() {
        if (upLoadRunDataBean != null) {
            DBUtil.instance().getDataInfoService().getDataInfoControl().removeUnFinishSport(upLoadRunDataBean.no);
            WriteFileUtils.deleteFile(upLoadRunDataBean.originalFileAbsoulte);
            WriteFileUtils.deleteFile(upLoadRunDataBean.exerciseDataFileAbsoulte);
        }
        if (upLoadResistanceDataBean != null) {
            DBUtil.instance().getDataInfoService().getDataInfoControl().removeUnFinishSport(upLoadResistanceDataBean.no);
            WriteFileUtils.deleteFile(upLoadResistanceDataBean.originalFileAbsoulte);
            WriteFileUtils.deleteFile(upLoadResistanceDataBean.exerciseDataFileAbsoulte);
        }
    }


    /**
     * Creates the bean lazily and fills it in place, so periodic checkpoints and the final upload
     * share one object. A null sample returns the bean without changes. startTime is set only
     * while it is still 0, which keeps the start time of a resumed session.
     */
    private UpLoadResistanceDataBean getUpLoadResistanceDataBean(TrainDataBean trainDataBean, String exerciseDataFile, String originalFile, boolean isEndUpLoad) {
        if (upLoadResistanceDataBean == null)
            upLoadResistanceDataBean = new UpLoadResistanceDataBean();
        if (trainDataBean == null) return upLoadResistanceDataBean;
        upLoadResistanceDataBean.exerciseDataFile = exerciseDataFile;
        upLoadResistanceDataBean.exerciseDataFileAbsoulte = WriteFileUtils.getContentDirPath(getContext().getApplicationContext(), runModel) + exerciseDataFile;
        upLoadResistanceDataBean.originalFile = originalFile;
        // The original-data file is always placed under the directory for model 2176, whatever
        // runModel is.
        upLoadResistanceDataBean.originalFileAbsoulte = WriteFileUtils.getContentDirPath(getContext().getApplicationContext(), 2176) + originalFile;
        upLoadResistanceDataBean.connectFlag = connectFlag;
        if (upLoadResistanceDataBean.startTime == 0) upLoadResistanceDataBean.startTime = startTimeForUpLoad;
        upLoadResistanceDataBean.freeWeight = 60;
        if (uploadConnectDevices != null && uploadConnectDevices.size() > 0) {
            // When several devices share a type, the last one in the list supplies the address and
            // name.
            for (GetwellDeviceBean uploadConnectDevice : uploadConnectDevices) {
                if (uploadConnectDevice.type == 0) {
                    upLoadResistanceDataBean.smo2Address = uploadConnectDevice.address;
                    upLoadResistanceDataBean.smo2Name = uploadConnectDevice.name;
                } else if (uploadConnectDevice.type == 1) {
                    upLoadResistanceDataBean.hrAddress = uploadConnectDevice.address;
                    upLoadResistanceDataBean.hrName = uploadConnectDevice.name;
                }
            }
        }
        // finish is 1 only for the final upload and 0 for checkpoints.
        upLoadResistanceDataBean.finish = isEndUpLoad ? 1 : 0;
        upLoadResistanceDataBean.sportTime = trainDataBean.sportTime;
        upLoadResistanceDataBean.avgVo2 = avgOxygen;
        upLoadResistanceDataBean.totalVo2 = getTotalVo2();
        upLoadResistanceDataBean.exerciseNo = exerciseNo;
        upLoadResistanceDataBean.courseId = courseId;
        upLoadResistanceDataBean.avgOxyTime = avgOxyTime;
        return upLoadResistanceDataBean;
    }

    /**
     * Same lazy fill-in-place pattern as the resistance bean, with extra run fields. openGps is 2
     * for exercise numbers 20011 and 20041 or any number mapping to 3001, otherwise 1; for example
     * 20011 gives 2 and 20010 gives 1, unless it maps to 3001.
     */
    public UpLoadRunDataBean getUpLoadRunDataBean(TrainDataBean trainDataBean, String exerciseDataFile, String originalFile, boolean isEndUpLoad) {
        int openGps = 1;
        if (exerciseNo == 20011 || exerciseNo == 20041 || ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
            openGps = 2;
        }
        if (upLoadRunDataBean == null)
            upLoadRunDataBean = new UpLoadRunDataBean();
        if (trainDataBean == null) return upLoadRunDataBean;
        upLoadRunDataBean.exerciseDataFile = exerciseDataFile;
        upLoadRunDataBean.exerciseDataFileAbsoulte = WriteFileUtils.getContentDirPath(getContext().getApplicationContext(), runModel) + exerciseDataFile;
        upLoadRunDataBean.originalFile = originalFile;
        upLoadRunDataBean.originalFileAbsoulte = WriteFileUtils.getContentDirPath(getContext().getApplicationContext(), 2176) + originalFile;
        upLoadRunDataBean.totalVo2 = trainDataBean.totalVo2;
        upLoadRunDataBean.connectFlag = connectFlag;
        upLoadRunDataBean.exerciseNo = exerciseNo;
        upLoadRunDataBean.fullDistance = trainDataBean.distance;
        upLoadRunDataBean.openGps = openGps;
        upLoadRunDataBean.runModel = runModel;
        upLoadRunDataBean.speed = trainDataBean.speed;
        // Kept from the first fill so checkpoints and the final upload report the same start time.
        if (upLoadRunDataBean.startTime == 0) upLoadRunDataBean.startTime = startTimeForUpLoad;
        upLoadRunDataBean.steps = 0;
        if (uploadConnectDevices != null && uploadConnectDevices.size() > 0) {
            for (GetwellDeviceBean uploadConnectDevice : uploadConnectDevices) {
                if (uploadConnectDevice.type == 0) {
                    upLoadRunDataBean.smo2Address = uploadConnectDevice.address;
                    upLoadRunDataBean.smo2Name = uploadConnectDevice.name;
                } else if (uploadConnectDevice.type == 1) {
                    upLoadRunDataBean.hrAddress = uploadConnectDevice.address;
                    upLoadRunDataBean.hrName = uploadConnectDevice.name;
                }
            }
        }
        upLoadRunDataBean.finish = isEndUpLoad ? 1 : 0;
        upLoadRunDataBean.sportTime = trainDataBean.sportTime;
        upLoadRunDataBean.avgVo2 = avgOxygen;
        upLoadRunDataBean.totalVo2 = getTotalVo2();
        upLoadRunDataBean.useTool = useTool;
        upLoadRunDataBean.teamCourseUUID = teamCourseUUID;
        upLoadRunDataBean.courseId = courseId;
        upLoadRunDataBean.avgOxyTime = avgOxyTime;
        return upLoadRunDataBean;
    }

    public void setiCusAnimationListener(ICusAnimationListener iCusAnimationListener) {
        this.iCusAnimationListener = iCusAnimationListener;
    }

    /**
     * Releases everything this view model registered: the sample listener, the STOMP lifecycle
     * subscription and client, and any pending reconnect, so no callback reaches a finished
     * screen.
     */
    @Override
    public void onActivityFinish() {
        super.onActivityFinish();
        Constants.sportFilePath = "";
        PermissionUtils.setmRequestPermissionDialogNull();
        TrainDataViewModel.instance().removeListener(this);
        isTtsStarted = false;
        getViewDataBinding().webView.setIgWebView(null);
        if (lifecycleSubscription != null) {
            lifecycleSubscription.unsubscribe();
            lifecycleSubscription = null;
        }
        if (mStompClient != null) {
            mStompClient.disconnect();
            mStompClient = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(socketRunnable);
        }
    }

    /**
     * Speaks the warning on the calling thread but shows the dialog on the UI thread, since this
     * callback is not assumed to run there.
     */
    @Override
    protected void onHrDeviceAbnormal() {
        ttsUtil.addWords(getContext().getString(R.string.h_is_not_on), false);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceErrorUtils.showDeviceError(getActivity(), getContext().getString(R.string.h_is_not_on));
            }
        });
    }

    @Override
    protected void onHrDeviceRecovery() {
        ttsUtil.addWords(getContext().getString(R.string.h_is_recovery), false);
    }

    public void onFirstSpeakFinish() {
        CustomTextAnimationUtils.instance().onFirstSpeakFinish();
    }

    /**
     * Passes the index as text to the animation, for example 3 becomes "3".
     */
    public void updateWords(int pieIndex) {
        CustomTextAnimationUtils.instance().updateWords(String.valueOf(pieIndex));
    }

    /**
     * Flips the flag and pushes it to the speech engine at once so prompts already queued follow
     * the new setting.
     */
    public void closeOrOpenVoice() {
        isVoiceOpen = !isVoiceOpen;
        ttsUtil.updateLocalTTSSwitch(isVoiceOpen);
        setVioceImageId();
    }

    /**
     * A session shorter than 60 seconds of sport time, or one with no sample yet, is thrown away:
     * files are reset, local records deleted and the screen closed. A longer one is marked
     * finished and uploading, the report screen opens and the upload itself runs in onDestroy.
     */
    public void stopRecordAndStartUpLoad() {
        if (isUpLoading) {
            mHandler.sendEmptyMessage(UPLOADING_TIPS);
            return;
        }
        // sportTime 59 takes the discard path, 60 takes the upload path.
        if (upLoadTrainDataBean == null || upLoadTrainDataBean.sportTime < 60) {
            isFinished = true;
            WriteFileUtils.resetAllFileObject();
            removeLocalData();
            stopThread();
            ttsUtil.onDestroy();
            getActivity().finish();
            return;
        } else {
            isFinished = true;
            isUpLoading = true;
            stopThread();
            ttsUtil.onCourseBeatDestroy();
            ReportWebActivity.open(getContext(), exerciseNo, "");
            getActivity().finish();
            LogUtils.e("finish-------------1111111111111111");
        }
    }

    @Override
    void onDeviceStateChange(int type, boolean disconnectNoOperation, int old) {
        if (old == 0) {
            displayIconByState(type, disconnectNoOperation);
            if (type == 0 && isSmo2NeedTts || type == 1 && isHrNeedTts)
                ttsRemindBluetooth(type, disconnectNoOperation, 0);
        } else {
            displayIconByState(type, false);
            ttsRemindBluetooth(type, false, 1);
        }
    }

    /**
     * Only acts when disconnectNoOperation is false: type 1 clears the heart rate, any other type
     * clears the oxygen reading and shows the no-oxygen icon on the UI thread.
     */
    private void displayIconByState(int type, boolean disconnectNoOperation) {
        if (!disconnectNoOperation) {
            if (type == 1) {
                currentHr = -1;
            } else {
                filterSmo2 = -1;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getViewDataBinding().tElcImage.setImageResource(R.drawable.icon_no_som2);
                    }
                });
            }
        }
    }

    /**
     * Example: an oxygen device drops with old 1, so the stop phrase is queued and isSmo2NeedTts
     * is set; later a change with old 0 and disconnectNoOperation true passes the flag check,
     * queues the reconnect phrase and clears the flag. A drop reported with old 0 sets
     * smoDeviceBreak but selects no phrase.
     */
    private void ttsRemindBluetooth(int type, boolean disconnectNoOperation, int old) {
        String words = "";
        if (type == 0) {
            if (disconnectNoOperation) {
                isSmo2NeedTts = false;
                smoDeviceBreak = false;
                words = getContext().getString(R.string.smo2_device_reconnect);
            } else {
                smoDeviceBreak = true;
                if (old != 0) {
                    isSmo2NeedTts = true;
                    words = getContext().getString(R.string.smo2_device_stop);
                }
            }
        } else {
            if (disconnectNoOperation) {
                isHrNeedTts = false;
                words = getContext().getString(R.string.hr_device_reconnect);
            } else {
                if (old != 0) {
                    isHrNeedTts = true;
                    words = getContext().getString(R.string.hr_device_stop);
                }
            }
        }
        ttsUtil.addWords(words, false);
    }

    public boolean isStartStop() {
        return isStartStopSport;
    }

    /**
     * Reloads the live list from the service, disconnects and drops each device whose isConnect is
     * not 2, then recomputes connectFlag from what is left.
     */
    public void destroyUnConnectDevice() {
        List<GetwellDeviceBean> removeDevice = new ArrayList<>();
        connectDevices.clear();
        connectDevices.addAll(BlueToothServiceControl.instance().getwellDeviceBeans());
        for (GetwellDeviceBean connectDevice : connectDevices) {
            if (connectDevice.isConnect != 2) {
                BlueToothServiceControl.instance().breakBlueToothDevice(connectDevice);
                removeDevice.add(connectDevice);
            }
        }
        connectDevices.removeAll(removeDevice);
        initConnectStatus();
    }

    /**
     * For each live oxygen device, compares it with every recorded oxygen device: a different
     * address gets the option and data commands sent again, while the same address, if connected,
     * only refreshes the battery icon.
     */
    public void onReStartSport() {
        connectDevices.clear();
        connectDevices.addAll(BlueToothServiceControl.instance().getwellDeviceBeans());
        for (GetwellDeviceBean connectDevice : connectDevices) {
            if (connectDevice.type == 0) {
                for (GetwellDeviceBean uploadConnectDevice : uploadConnectDevices) {
                    if (uploadConnectDevice.type == 0) {
                        if (!connectDevice.address.equalsIgnoreCase(uploadConnectDevice.address)) {
                            initOption();
                            initDataIntegerCmd(connectDevice.address);
                        } else {
                            if (connectDevice.isConnect == 2) {
                                int curDeviceElc = getCurDeviceElc(connectDevice);
                                updateSmo2Elc(curDeviceElc);
                            }
                        }
                    }
                }
            }
        }
        // An empty upload list takes the whole live list; otherwise each recorded entry of a
        // matching type has its name and address overwritten in place, and a type not yet recorded
        // is appended.
        if (uploadConnectDevices.size() == 0) {
            uploadConnectDevices.addAll(connectDevices);
        } else {
            for (GetwellDeviceBean connectDevice : connectDevices) {
                boolean hasDeviceForType = false;
                for (GetwellDeviceBean uploadConnectDevice : uploadConnectDevices) {
                    if (connectDevice.type == uploadConnectDevice.type) {
                        hasDeviceForType = true;
                        uploadConnectDevice.name = connectDevice.name;
                        uploadConnectDevice.address = connectDevice.address;
                    }
                }
                if (!hasDeviceForType)
                    uploadConnectDevices.add(connectDevice);
            }
        }
        initConnectStatus();
    }

    /**
     * Builds a lookup object holding only type and address, which is all the service is given to
     * find the battery level.
     */
    protected int getCurDeviceElc(GetwellDeviceBean connectDevice) {
        BlueToothDevInfo blueToothDevInfo = new BlueToothDevInfo();
        blueToothDevInfo.type = connectDevice.type;
        blueToothDevInfo.address = connectDevice.address;
        return BlueToothServiceControl.instance().getCurDeviceElc(blueToothDevInfo);
    }

    /**
     * The image resource is resolved on the calling thread and only set on the UI thread. At 20 or
     * below the low-battery flag is set and the dialog is shown on each such call.
     */
    @Override
    protected void updateSmo2Elc(final int elc) {
        final int resId = ElcPictureUtils.instance().getMipmapResourcesId(getContext(), true, elc);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().tElcImage.setImageResource(resId);
            }
        });
        if (elc <= 20) {
            ttsUtil.setSmo2ElectrcityLower(true);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceErrorUtils.showDeviceBetLow(getActivity(), getContext().getString(R.string.bettary_low));
                }
            });
        }
    }

    @Override
    protected void onSmo2DeviceAbnormal() {
        ttsUtil.addWords(getContext().getString(R.string.oxy_is_not_on), false);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceErrorUtils.showDeviceError(getActivity(), getContext().getString(R.string.oxy_is_not_on));
            }
        });
    }

    @Override
    protected void onSmo2DeviceRecovery() {
        ttsUtil.addWords(getContext().getString(R.string.oxy_is_recovery), false);
    }

    @Override
    protected void updateHrElc(int elc) {
        if (elc <= 20) {
            ttsUtil.setSmo2ElectrcityLower(true);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceErrorUtils.showDeviceBetLow(getActivity(), getContext().getString(R.string.bettary_low));
                }
            });
        }
    }


    /**
     * Connects to the group-class server with the user id as a query parameter. OPENED enables
     * sendData, CLOSED disables it and schedules a new attempt, and ERROR is only logged; each
     * retry builds a new client and subscription in these same fields.
     */
    private void createSocket() {
        String groupClassIp = JDNetUtils.getGroupClassIp();
        String userId = userBean.userId;
        mStompClient = Stomp.over(WebSocket.class, groupClassIp+"gs-guide-websocket?userId=" + userId);
        lifecycleSubscription = mStompClient.lifecycle().subscribe(new Action1<LifecycleEvent>() {
            @Override
            public void call(LifecycleEvent lifecycleEvent) {
                switch (lifecycleEvent.getType()) {
                    case OPENED:
                        LogUtils.d("sdh", "Stomp connection opened");
                        isSocketConnect = true;
                        break;
                    case ERROR:
                        LogUtils.e("Stomp Error" + lifecycleEvent.getException());
                        break;
                    case CLOSED:
                        LogUtils.d("sdh", "Stomp connection closed");
                        isSocketConnect = false;
                        retryConnect();
                        break;
                }
            }
        });
        mStompClient.connect();
    }


    private void retryConnect() {
        mHandler.postDelayed(socketRunnable, 5000);
    }

    /**
     * Drops the sample silently until the lifecycle has reported OPENED; send results are only
     * logged.
     */
    private void sendData(TrainDataBean trainDataBean) {
        if (mStompClient == null || !isSocketConnect) return;
        mStompClient.send("/topic/teamCourse/" + teamCourseUUID, ansyDataToSocket(trainDataBean))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("send Success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.e("send Error");
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        LogUtils.e("send Next");
                    }
                });
    }

    /**
     * Serialises the current time, user id, smo2, hr, heartRate, sport time and total VO2 to JSON
     * with a new Gson instance per call.
     */
    private String ansyDataToSocket(TrainDataBean trainDataBean) {
        Gson gson = new Gson();
        TeamCourseDataBean teamCourseDataBean = new TeamCourseDataBean(System.currentTimeMillis(),
                userBean.userId, trainDataBean.smo2, trainDataBean.hr, trainDataBean.heartRate,
                trainDataBean.sportTime, trainDataBean.totalVo2);
        return gson.toJson(teamCourseDataBean);
    }

    @Override
    public void onReLocation() {
        super.onReLocation();
    }

    /**
     * isStartStopSport is read after super.startOrStop() runs, so the course beat follows whatever
     * state that call leaves.
     */
    @Override
    public void startOrStop() {
        super.startOrStop();
        if (isStartStopSport)
            ttsUtil.onCourseBeatPause();
        else
            ttsUtil.onCourseBeatResume();
    }

    @Override
    public void doDetailOperationBySeconds(TrainDataBean trainDataBean, int labIndex) {
        this.labIndex = labIndex;
        upLoadTrainDataBean = trainDataBean;
        ttsUtil.setSportData(trainDataBean, false, useTool);
        // For sportTime 55 a checkpoint is written; 56 to 59 are skipped; 60, 90, 120 and so on
        // each write one.
        if (trainDataBean.sportTime == 55 || (trainDataBean.sportTime > 55 && trainDataBean.sportTime % 30 == 0)) {
            addDataToLocalForOneMinute(trainDataBean);
        }
        ansySmo2AndHr(trainDataBean);
        writeToFile(trainDataBean);
        sendData(trainDataBean);
        // The same Bundle is cleared and reused, then attached to a fresh Message from the
        // Handler.
        bundle.clear();
        Message message = mHandler.obtainMessage();
        message.what = UPDATE_UI;
        bundle.putSerializable("trainDataBean", trainDataBean);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    /**
     * Distance is rounded to one decimal before the target check; the last argument is always 0.
     */
    public void updateSportState(TrainDataBean trainDataBean) {
        SportTargetUtils.instance().updateSportState(trainDataBean.sportTime, FloatUtils.formatToOne(trainDataBean.distance), trainDataBean.totalVo2, 0);
    }

    /**
     * Runs only for exercise numbers mapping to 2001 or 2004. With oxygen only, readings below 10
     * are ignored, 10 to 20 add one and above 20 reset; the warning fires when the count becomes
     * exactly 20.
     */
    private void ansySmo2AndHr(TrainDataBean trainDataBean) {
        if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001 ||
                ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004) {
            if (connectFlag == 0x663) {
                if (trainDataBean.smo2 >= 10) {
                    if (trainDataBean.smo2 <= 20) {
                        smo2SustainedTime++;
                    } else {
                        smo2SustainedTime = 0;
                    }
                    if (smo2SustainedTime == 20) {
                        ttsHealthEarlyWarning();
                    }
                }
            } else {
                if (connectFlag == 0x664) {
                    // With heart rate only and hr above 0, the threshold is 85 from age 50 up and
                    // 90 below; 10 consecutive samples at or above it trigger the warning, and 5
                    // consecutive samples above 100 trigger the serious one.
                    if (trainDataBean.hr > 0) {
                        if (userBean.age >= 50) {
                            if (trainDataBean.heartRate >= 85) {
                                hrSustainedTime++;
                            } else {
                                hrSustainedTime = 0;
                            }
                        } else {
                            if (trainDataBean.heartRate >= 90) {
                                hrSustainedTime++;
                            } else {
                                hrSustainedTime = 0;
                            }
                        }
                        if (hrSustainedTime == 10) {
                            ttsHealthEarlyWarning();
                        }
                        if (trainDataBean.heartRate > 100) {
                            hr100SustainedTime++;
                        } else {
                            hr100SustainedTime = 0;
                        }
                        if (hr100SustainedTime == 5) {
                            ttsSeriousHealthEarlyWarning();
                        }
                    }
                } else if (connectFlag == 0x662) {
                    // With both devices, a sample counts only if smo2 is at least 10 and hr above
                    // 0. The heart-rate count here only grows on high readings and is reset
                    // together with the oxygen count when smo2 rises above 20. Example at age 30:
                    // smo2 stays at 18 for 20 samples and heartRate is 92 in at least 10 of them,
                    // so at the 20th sample the warning fires.
                    if (!(trainDataBean.smo2 < 10 || trainDataBean.hr <= 0)) {
                        if (userBean.age >= 50) {
                            if (trainDataBean.heartRate >= 85) {
                                hrSustainedTime++;
                            }
                        } else {
                            if (trainDataBean.heartRate >= 90) {
                                hrSustainedTime++;
                            }
                        }
                        if (trainDataBean.smo2 <= 20) {
                            smo2SustainedTime++;
                        } else {
                            smo2SustainedTime = 0;
                            hrSustainedTime = 0;
                        }
                        if (smo2SustainedTime == 20 && hrSustainedTime >= 10) {
                            ttsHealthEarlyWarning();
                        }
                    }
                    // The serious check runs for any valid heart rate even when the oxygen reading
                    // is below 10.
                    if (trainDataBean.hr > 0 && trainDataBean.heartRate > 100) {
                        hr100SustainedTime++;
                    } else {
                        hr100SustainedTime = 0;
                    }
                    if (hr100SustainedTime == 5) {
                        ttsSeriousHealthEarlyWarning();
                    }
                } else {
                    // With no devices both counts are simply kept at zero.
                    hrSustainedTime = 0;
                    smo2SustainedTime = 0;
                }
            }
        }
    }

    /**
     * Throttled to one warning per 120000 ms (2 × 60 × 1000); the speech and the UI-thread dialog
     * are both skipped inside that window.
     */
    private void ttsHealthEarlyWarning() {
        if (System.currentTimeMillis() - sustainedTimes > 2 * 60 * 1000) {
            sustainedTimes = System.currentTimeMillis();
            ttsUtil.addWords(getString(R.string.exercise_too_fast), false);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceErrorUtils.showDeviceError(getActivity(), getString(R.string.caveat_exercise));
                }
            });
        }
    }

    /**
     * Uses its own timestamp, so a serious warning is not blocked by a recent general warning and
     * the other way round.
     */
    private void ttsSeriousHealthEarlyWarning() {
        if (System.currentTimeMillis() - hr100SustainedTimes > 2 * 60 * 1000) {
            hr100SustainedTimes = System.currentTimeMillis();
            ttsUtil.addWords(getString(R.string.heartrate_exceeded), false);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceErrorUtils.showDeviceError(getActivity(), getString(R.string.heartrate_exceeded));
                }
            });
        }
    }

    /**
     * Binding setters are called on the UI thread because stage updates may arrive from another
     * thread.
     */
    @Override
    public void onUpdateStage(final int curStage, final int totalStage) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().setCurGroup(curStage);
                getViewDataBinding().setTotalGroup(totalStage);
            }
        });
    }

    @Override
    public void onUpdateStageName(final String stageName) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().setStageName(stageName);
            }
        });
    }
}
