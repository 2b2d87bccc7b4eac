/*
 * Runs a timed VO2max test screen on top of BaseTrainViewModel with run model 1001, and registers
 * itself with the shared TrainDataViewModel so that doDetailOperationBySeconds receives one
 * TrainDataBean per tick. Each tick is written to the sport file and sent to the Activity's
 * handler as UPDATE_UI. At sportTime 180 the end animation and a rest dialog appear, and at 360
 * the session stops and uploads. Base-class device callbacks update the icons, queue spoken
 * prompts and may open an error dialog that pauses the video and sets isStopTimer. Speech starts
 * only after startInitTts has run and setTtsInitialize(true) is called. stopRecordAndStartUpLoad
 * runs at most once and ends in onActivityFinish, which unregisters the listener and releases the
 * chart and views.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.amap.api.maps.MapView;
import com.jd.getwell.networks.beans.UploadBenchDataBean;
import com.jd.getwell.utils.SpsUtils;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.databinding.ActivityVo2maxBinding;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.tts.sportTts.TtsUtil;
import tech.quatabex.blackhawk.ui.ReportWebActivity;
import tech.quatabex.blackhawk.ui.dialog.Vo2MaxRestDialog;
import tech.quatabex.blackhawk.ui.dialog.Vo2maxErrorDialog;
import tech.quatabex.blackhawk.ui.view.ICusAnimationListener;
import tech.quatabex.blackhawk.ui.view.ITrainView;
import tech.quatabex.blackhawk.utils.CustomTextAnimationUtils;
import tech.quatabex.blackhawk.utils.DeviceErrorUtils;
import tech.quatabex.blackhawk.utils.ElcPictureUtils;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;
import tech.quatabex.blackhawk.utils.LineChartUtils;
import tech.quatabex.blackhawk.utils.Settings;
import tech.quatabex.blackhawk.utils.UpLoadUtils;
import tech.quatabex.blackhawk.utils.WriteFileUtils;

public class Vo2MaxViewModel extends BaseTrainViewModel<ActivityVo2maxBinding> implements TrainDataViewModel.ITrainDataViewModel {
    /**静息时间180秒*/
    private final int needRestTime = 180;
    /**检测时间180秒*/
    private final int needSportTime = 180 ;
    /**
     * Starts from the voice-reminder setting read in the constructor; closeOrOpenVoice flips it,
     * and speakTTSStart pushes it to the TTS and video view.
     */
    private boolean isVoiceOpen = true;
    private boolean ttsInitialize = false;
    /**
     * Makes speakTTSStart run its body only once, however often it is retried; onActivityFinish
     * resets it.
     */
    private boolean isTtsStarted = false;
    /**跟踪smo2设备是否需要ttd播放*/
    private boolean isSmo2NeedTts = false;
    /**跟踪hr设备是否需要ttd播放*/
    private boolean isHrNeedTts = false;

    private Handler mHandler ;
    /**
     * One Bundle is reused for every UPDATE_UI message; it is cleared and refilled on each tick.
     */
    private Bundle bundle ;
    private LineChartUtils lineChartUtils = LineChartUtils.instance();
    private UpLoadUtils upLoadUtils = UpLoadUtils.instance();
    private TtsUtil ttsUtil;
    private ICusAnimationListener iCusAnimationListener;
    private Vo2maxErrorDialog vo2maxErrorDialog;
    private Vo2MaxRestDialog vo2MaxRestDialog;
    /**
     * Holds the most recent tick's bean; getUploadBenchDataBean returns an empty bean when this is
     * still null.
     */
    private TrainDataBean upLoadTrainDataBean;

    /**
     * Guard that keeps stopRecordAndStartUpLoad from running twice, for example from both the
     * error-dialog callback and the final tick.
     */
    private boolean isUpLoading = false;

    /**
     * Message codes for the handler passed to the constructor: SPORT_START comes from autoStart,
     * UPDATE_UI from each tick, and SET_SPORT_BEGIN is the one-second retry from setDataStatus.
     */
    public static final  int SPORT_START = 1 ;
    public static final int UPDATE_UI = 2 ;
    public static final int SET_SPORT_BEGIN = 4 ;
    public static final int SPORT_REST = 5;

    /**
     * The order matters: the chart is bound before initLineChart, devices are loaded before
     * options are set, and the original-data file is created before any raw samples are appended.
     */
    public Vo2MaxViewModel(ActivityVo2maxBinding viewDataBinding, Handler handler) {
        super(viewDataBinding, 1001);

        lineChartUtils.setChart(getViewDataBinding().lineChart, SpsUtils.getUserInfo(getContext()),getContext().getApplicationContext());
        mHandler = handler ;
        boolean voiceState = Settings.getInstance(getApp()).getVoiceReminder();
        isVoiceOpen = voiceState;
        DeviceErrorUtils.init();
        ttsUtil = TtsUtil.instance();
        bundle = new Bundle();
        setVioceImageId();
        //设置默认smo2 ui 值
        ((ActivityVo2maxBinding)getViewDataBinding()).setDefaultSmo2("--");
        // This registration is undone by removeListener in onActivityFinish; without that call,
        // ticks would keep reaching a finished screen.
        TrainDataViewModel.instance().addListener(this);
        initBlueToothOperation();
        WriteFileUtils.createOriginalFile(getApp(), runModel);
        lineChartUtils.initLineChart();
        initVideoData();
    }

    private void initVideoData(){
        getViewDataBinding().surfaceView.setUri(R.raw.vo2max_progress);
    }

    /**
     * 设备当前蓝牙连接状态
     */
    private void initBlueToothOperation() {
        // Copies the service's current device list into the base-class connectDevices, then sets
        // options and operation state for the SmO2 devices in it.
        List<GetwellDeviceBean> getwellDeviceBeen = BlueToothServiceControl.instance().getwellDeviceBeans();
        connectDevices.addAll(getwellDeviceBeen);
        initOption();
        initSmo2Operation();
    }

    /**
     * 更新smo2状态,如果没有链接
     */
    private void initSmo2Operation() {
        if (connectDevices != null && connectDevices.size() > 0) {
            for (GetwellDeviceBean bean : connectDevices) {
                // Type 0 is the SmO2 device; each one whose isConnect state is 2 is marked
                // operation-done in the service by its address.
                if (bean.type == 0 && bean.isConnect == 2) {
                    BlueToothServiceControl.instance().setOperationDone(bean.address);
                }
            }
        }
    }

    /**
     * 初始化smo2设备的选项
     */
    private void initOption() {
        if (connectDevices == null) {
            return;
        }

        for (GetwellDeviceBean connectDevice : connectDevices) {
            if (connectDevice.type == 0) {
                initOptions(connectDevice.address);
            }
        }
    }

    /**
     * Starts the base-class timer thread first, then tells the Activity's handler to begin the
     * session.
     */
    public void autoStart() {
        startThread();
        mHandler.sendEmptyMessage(SPORT_START);
    }

    /**
     * Toggles voice and applies the new state to the TTS, the video view's voice state and the
     * icon in one step.
     */
    public void closeOrOpenVoice() {
        isVoiceOpen = !isVoiceOpen ;
        ttsUtil.updateLocalTTSSwitch(isVoiceOpen);
        getViewDataBinding().surfaceView.setVoiceState(isVoiceOpen);
        setVioceImageId();
    }

    /**
     * 结束动作
     *
     * @param isUpLoad 是否上传数据并打开报告
     */
    public void stopRecordAndStartUpLoad(boolean isUpLoad) {
        // A second call returns here, so stopThread, upload and finish happen once.
        if(isUpLoading){
            return;
        }
        isUpLoading = true;
        stopThread();
        // Setting isFinished stops writeToFile from appending any further ticks.
        isFinished = true;
        if(isUpLoad){
            // The file names are read before resetAllFileObject closes the output streams.
            String exerciseDataFileName = WriteFileUtils.getExerciseDataFileName();
            String originalFileName = WriteFileUtils.getOriginalFileName();
            //关闭fileoutput
            WriteFileUtils.resetAllFileObject();
            upLoadUtils.setUploadBenchDataBean(getUploadBenchDataBean(upLoadTrainDataBean, exerciseDataFileName, originalFileName,true));
            upLoadUtils.upLoadCurrentModel(getContext(),runModel,false);
            // The upload runs on its own thread while the report page opens at once for the same
            // exerciseNo.
            new Thread(upLoadUtils).start();
            ReportWebActivity.open(getContext(), exerciseNo,"");
        }
        // Finishing and TTS teardown run whether or not data was uploaded; the error dialog path
        // passes false and skips the upload.
        onActivityFinish();
        ttsUtil.onDestroy();
    }

    /**
     * Absolute paths are the content directory plus the file name: the exercise file uses
     * runModel's directory and the original file uses model 2176's. In the device loop, type 0
     * fills the hardware fields and type 1 fills the Bluetooth fields; if several devices share a
     * type, the last one wins.
     */
    public UploadBenchDataBean getUploadBenchDataBean(TrainDataBean trainBean, String exerciseDataFile, String originalFile, boolean needUpLoad) {
        UploadBenchDataBean uploadBenchDataBean = new UploadBenchDataBean();
        if (trainBean == null) {
            return uploadBenchDataBean;
        }
        uploadBenchDataBean.exerciseDataFile = exerciseDataFile;
        uploadBenchDataBean.exerciseDataFileAbsoulte = WriteFileUtils.getContentDirPath(getContext().getApplicationContext(),runModel) + exerciseDataFile;
        uploadBenchDataBean.originalFile = originalFile;
        uploadBenchDataBean.originalFileAbsoulte = WriteFileUtils.getContentDirPath(getContext().getApplicationContext(),2176) + originalFile;
        uploadBenchDataBean.exerciseNo = exerciseNo;
        uploadBenchDataBean.model = runModel;

        uploadBenchDataBean.startTime = startTimeForUpLoad;
        uploadBenchDataBean.customerId = SpsUtils.getUserInfo(getContext()).userId;

        for (GetwellDeviceBean device : connectDevices) {
            if (device.type == 0) {
                uploadBenchDataBean.hardwareId = device.address;
                uploadBenchDataBean.hardwareName = device.name;
            } else if (device.type == 1) {
                uploadBenchDataBean.macAddress = device.address;
                uploadBenchDataBean.bluetoothName = device.name;
            }
        }
        return uploadBenchDataBean;
    }

    public void startGifAndBeepSound() {
        startGif(0);
    }

    /**
     * Only one GIF drawable is held at a time; startGif stops and recycles the previous one before
     * loading the next.
     */
    GifDrawable gifDrawable = null;

    /**
     * Index 0 plays the start animation, which then starts the video. Index 2 pauses the video,
     * shows the GIF view and plays the end animation. Any other index only releases the current
     * drawable. A load failure leaves gifDrawable null, so the method returns without animating.
     */
    private void startGif(final int index){
        if(index == 2){
            getViewDataBinding().surfaceView.pause();
            getViewDataBinding().gif.setVisibility(View.VISIBLE);
        }
        if (gifDrawable != null) {
            gifDrawable.stop();
            gifDrawable.recycle();
            gifDrawable = null;
        }
        try {
            if(index == 0){
                gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.vo2max_start);
            }else if(index == 2){
                gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.vo2max_end);
            }
        }catch (IOException e){
            e.printStackTrace();
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }

        if(gifDrawable == null){
            return;
        }
        getViewDataBinding().gif.setBackground(gifDrawable);
        gifDrawable.start();
        gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopCount) {
                // The index is captured per call: only the start animation hands over to the
                // video, while the end animation just stops on its last frame.
                if(index == 0){
                    gifDrawable.stop();
                    startVideo();
                }else if(index == 2){
                    gifDrawable.stop();
                }
            }
        });
    }

    private void startVideo(){
        playVideoRaw();
        // The GIF view is hidden once the video starts, so the video shows through.
        getViewDataBinding().gif.setVisibility(View.GONE);
    }

    private void playVideoRaw() {
        getViewDataBinding().surfaceView.start();
    }

    private void setVioceImageId() {
        if (isVoiceOpen) {
            getViewDataBinding().setVoiceImage(R.mipmap.icon_voice_open);
        } else {
            getViewDataBinding().setVoiceImage(R.mipmap.icon_voice_close);
        }
    }

    public void setiCusAnimationListener(ICusAnimationListener listener) {
        iCusAnimationListener = listener;
    }

    /**
     * 初始化Tts
     */
    public void startInitTts(ITrainView iTrainView) {
        ttsUtil.initTts(exerciseNo,getActivity(), iTrainView);
    }

    /**
     * 尝试开始tts播放
     */
    public void allowTimerCountRun() {
        speakTTSStart();
    }

    public void setTtsInitialize(boolean isTtsInitialize) {
        ttsInitialize = isTtsInitialize;
        speakTTSStart();
    }

    /**
     * Called from both allowTimerCountRun and setTtsInitialize, so speech starts on whichever call
     * comes second once initialization is done.
     */
    private void speakTTSStart() {
        //tts尚未开始且已初始化完成时才开始播放
        if (!isTtsStarted && ttsInitialize) {
            ttsUtil.updateLocalTTSSwitch(isVoiceOpen);
            getViewDataBinding().surfaceView.setVoiceState(isVoiceOpen);
            isTtsStarted = true;
            ttsUtil.startSport(true, true,"");
            // The text animation shares the start with speech and reports progress through the
            // listener set by setiCusAnimationListener; onFirstSpeakFinish and updateWords forward
            // to it later.
            CustomTextAnimationUtils.instance().setup(getViewDataBinding().webView, ExerciseNoUtils.getExerciseNo(exerciseNo), iCusAnimationListener);
            CustomTextAnimationUtils.instance().start();
        }
    }

    public void onFirstSpeakFinish() {
        CustomTextAnimationUtils.instance().onFirstSpeakFinish();
    }

    public void updateWords(int step) {
        CustomTextAnimationUtils.instance().updateWords(String.valueOf(step));
    }

    /**
     * No map is used in this test, so both map getters return null.
     */
    @Override
    MapView getGaodeMapViews() {
        return null;
    }

    @Override
    com.google.android.gms.maps.MapView getGoogleMapViews() {
        return null;
    }

    @Override
    void getOriginalDatas(String code, int backDataSize, double originalSmo2, int[] otherDatas, int otherDataSize, int originalHr) {
        WriteFileUtils.appendToOriginalFileWithData(getContext(),backDataSize,originalSmo2,otherDatas, otherDataSize,originalHr);
    }

    @Override
    void addStopData(TrainDataBean trainDataBean) {

    }

    @Override
    public void setIsStopTime() {
        isStopTimer = false ;
        startGifAndBeepSound();
    }

    /**
     * Data counts as valid only when filterSmo2 >= 10 and currentHr >= 1. Otherwise
     * SET_SPORT_BEGIN is posted again after 1000 ms, for example while filterSmo2 is still -1
     * after a disconnect. Removing pending messages on success stops further retries.
     */
    public void setDataStatus() {
        if (filterSmo2 >= 10 && currentHr >= 1) {
            mHandler.removeMessages(SET_SPORT_BEGIN);
            ttsUtil.setDeviceDataTrue();
        }else{
            mHandler.sendEmptyMessageDelayed(SET_SPORT_BEGIN,1000);
        }
    }

    @Override
    void onDeviceStateChange(int type, boolean isConnect, int i) {
        if (i == 0) {
            displayIconByState(type, isConnect);
            //蓝牙设备重连,提醒连接成功
            if ((type == 0 && isSmo2NeedTts) || (type == 1 && isHrNeedTts)) {
                ttsRemindBluetooth(type, isConnect, 0);
            }
        } else {
            displayIconByState(type, false);
            ttsRemindBluetooth(type, false, 1);
        }
    }

    /**
     * 设备断开的时候显示没有设备的图表
     *
     * @param type
     * @param isConnect
     */
    private void displayIconByState(int type, boolean isConnect) {
        // Only disconnects change anything here. The -1 values make setDataStatus's validity check
        // fail until new data arrives.
        if (!isConnect) {
            if (type == 1) {
                currentHr = -1;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getViewDataBinding().ivHr.setImageResource(R.drawable.icon_no_hr);
                    }
                });
            } else {
                filterSmo2 = -1;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getViewDataBinding().ivSmo2.setImageResource(R.drawable.icon_no_som2);
                    }
                });
            }
        }
    }

    @Override
    protected void updateSmo2Elc(int i) {
        // The icon resource is computed on the calling thread and applied on the UI thread.
        final int hMipmapSourceId = ElcPictureUtils.instance().getMipmapResourcesId(getContext(), true, i);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().ivSmo2.setImageResource(hMipmapSourceId);
            }
        });
        // A level of 20 or below also flags low battery to the TTS and shows a warning banner.
        if (i <= 20) {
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
    protected void updateHrElc(int i) {
        final int hMipmapSourceId = ElcPictureUtils.instance().getMipmapResourcesId(getContext(), false, i);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().ivHr.setImageResource(hMipmapSourceId);
            }
        });
        if (i <= 20) {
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
     * @param type    0表示smo2 设备
     * @param isClose true表示已重新连接
     * @param code    0马上恢复或者断开,1慢慢恢复或者断开
     */
    private void ttsRemindBluetooth(int type, boolean isClose, int code) {
        String tip = "";
        if (type == 0) {
            if (isClose) {
                isSmo2NeedTts = false;
                tip = getContext().getString(R.string.smo2_device_reconnect);
            } else {
                // An immediate disconnect (code 0) sets no flag and opens no dialog.
                if (code == 0) {
                    //设备马上断开,不继续播放tts
                } else {
                    isSmo2NeedTts = true;
                    tip = getContext().getString(R.string.smo2_device_stop);
                    // The SmO2 value is reset to -1 so that stale readings do not pass
                    // setDataStatus.
                    filterSmo2 = -1;
                    openErrorDialog(0);
                }
            }
        } else {
            if (isClose) {
                isHrNeedTts = false;
                tip = getContext().getString(R.string.hr_device_reconnect);
            } else {
                if (code == 0) {
                    //设备马上断开,不继续播放tts
                } else {
                    isHrNeedTts = true;
                    tip = getContext().getString(R.string.hr_device_stop);
                    openErrorDialog(1);
                }
            }
        }
        ttsUtil.addWords(tip,false);
    }

    @Override
    public void doDetailOperationBySeconds(final TrainDataBean trainBean, int sportTime) {
        //判断检测阶段是否结束
        upLoadTrainDataBean = trainBean;
        // Exactly at 180 s the end GIF plays and the rest dialog opens, both on the UI thread.
        if (trainBean.sportTime == needSportTime) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startGif(2);
                    openRestDialog();
                }
            });
        }
        //这一段时间,开始中间5s的休息
        if (trainBean.sportTime - needSportTime >= 0 && trainBean.sportTime - needSportTime <= 5) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(vo2MaxRestDialog != null){
                        vo2MaxRestDialog.updateCountDown(5 - trainBean.sportTime + needSportTime);
                    }
                }
            });
        }
        //写入文件
        writeToFile(trainBean);
        //ui图标更新
        bundle.clear();
        // The Activity's handler reads the bean from the key "trainDataBean" to refresh the UI.
        Message message = mHandler.obtainMessage();
        message.what = UPDATE_UI;
        bundle.putSerializable("trainDataBean", trainBean);
        message.setData(bundle);
        mHandler.sendMessage(message);

        // 360 s is the 180-second test phase plus 180 seconds more; finishing runs on the UI
        // thread because it opens the report and touches views.
        if (trainBean.sportTime == 360) {
            //完成训练
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopRecordAndStartUpLoad(true);
                }
            });
        }
    }

    private void writeToFile(TrainDataBean trainBean) {
        if(isFinished){
            return;
        }
        // Both 0 and -1 are stored as -1, so a reading of 0 and a missing reading are written the
        // same way.
        int smo2 = (trainBean.smo2 == -1 || trainBean.smo2 == 0) ? -1 : trainBean.smo2;
        WriteFileUtils.appendToSportFileWithData(getContext().getApplicationContext(), runModel, smo2, trainBean.hr, trainBean.originalSmo2, trainBean.temp1, trainBean.temp2
                , trainBean.latitude, trainBean.longitude, trainBean.speed, 0, 0, trainBean.oxyConsume);
    }

    public void acceptDataToDrawLines(TrainDataBean dataBean) {
        // Each tick adds SmO2 and heart rate points, with the bean's max and min SmO2 passed along
        // for the chart's range.
        lineChartUtils.drawSmo2AndHrLines(dataBean.smo2, dataBean.hr, dataBean.maxSmo2, dataBean.minSmo2);
    }

    private void openRestDialog() {
        // The rest dialog is created once and reused; show is skipped if it is already visible.
        if (vo2MaxRestDialog == null) {
            vo2MaxRestDialog = new Vo2MaxRestDialog(getContext(), R.style.dialog);
        }
        if (!vo2MaxRestDialog.isShowing()) {
            vo2MaxRestDialog.show();
        }
    }

    @Override
    protected void onHrDeviceAbnormal() {
        ttsUtil.addWords(getContext().getString(R.string.h_is_not_on),false);
        // The dialog opens only while the timer is running. openErrorDialog sets isStopTimer, so
        // repeated abnormal callbacks do not reopen it.
        if (!isStopTimer) {
            openErrorDialog(1);
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceErrorUtils.showDeviceError(getActivity(), getContext().getString(R.string.h_is_not_on));
            }
        });
    }

    @Override
    protected void onHrDeviceRecovery() {
        ttsUtil.addWords(getContext().getString(R.string.h_is_recovery),false);
    }

    @Override
    protected void onSmo2DeviceAbnormal() {
        ttsUtil.addWords(getContext().getString(R.string.oxy_is_not_on),false);
        if (!isStopTimer) {
            openErrorDialog(0);
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceErrorUtils.showDeviceError(getActivity(), getContext().getString(R.string.oxy_is_not_on));
            }
        });
    }

    @Override
    protected void onSmo2DeviceRecovery() {
        ttsUtil.addWords(getContext().getString(R.string.oxy_is_recovery),false);
    }

    /**
     * 打开链接错误窗口
     *
     * @param type 0为smo2设备 1为hr设备
     */
    private void openErrorDialog(final int type) {
        // Runs entirely on the UI thread: it pauses the video, stops the timer, and creates the
        // dialog once, with a callback that ends the session without uploading.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().surfaceView.pause();
                isStopTimer = true;
                if (vo2maxErrorDialog == null) {
                    vo2maxErrorDialog = new Vo2maxErrorDialog(getContext(), R.style.dialog);
                    vo2maxErrorDialog.setVo2MaxErrorInterface(new Vo2maxErrorDialog.Vo2MaxErrorInterface() {
                        @Override
                        public void onDeviceError() {
                            stopRecordAndStartUpLoad(false);
                        }
                    });
                }
                // The message is switched per call, so one dialog serves both device types.
                vo2maxErrorDialog.updateErrorContent(type);
                if (!vo2maxErrorDialog.isShowing()) {
                    vo2maxErrorDialog.show();
                }
            }
        });
    }

    @Override
    public void onActivityFinish() {
        finish();
        super.onActivityFinish();
        TrainDataViewModel.instance().removeListener(Vo2MaxViewModel.this);
        isTtsStarted = false;
        getViewDataBinding().webView.setIgWebView(null);
        lineChartUtils.setChartNull();
        DeviceErrorUtils.onDestroy();
        getViewDataBinding().surfaceView.onDestroy();
    }
}
