/*
 * Runs a live training screen. It unpacks the launch arguments into a MapTrainViewModel, forwards
 * lifecycle, TTS, button and animation events to that model, and renders the sport data the model
 * sends back through the fragment's handler. A map is shown unless the exercise number selects a
 * map-less mode, in which case a WebView animation shows SMO2 or heart rate instead. The binding's
 * pause flag holds the start/stop button state. Opening device pairing records whether sport was
 * running so that state can be restored on return. Most callbacks use the view model without a
 * null check, so it must be created in onCreateView first.
 */
package tech.quatabex.blackhawk.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.utils.FloatUtils;
import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.annotations.Fragment;
import com.wz.libs.core.annotations.HandlerCallback;
import com.wz.libs.core.utils.StringUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.databinding.FragmentMapTrainingBinding;
import tech.quatabex.blackhawk.ui.PairDeviceActivity;
import tech.quatabex.blackhawk.ui.dialog.OpenGpsDialog;
import tech.quatabex.blackhawk.ui.listeners.OnMapTrainListener;
import tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener;
import tech.quatabex.blackhawk.ui.view.ICusAnimationListener;
import tech.quatabex.blackhawk.ui.view.IGWebView;
import tech.quatabex.blackhawk.ui.view.IOpenGpsDialog;
import tech.quatabex.blackhawk.ui.view.ITrainView;
import tech.quatabex.blackhawk.ui.viewmodels.MapTrainViewModel;
import tech.quatabex.blackhawk.ui.views.ProgressButton;
import tech.quatabex.blackhawk.utils.DateUtils;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;
import tech.quatabex.blackhawk.utils.JDToast;
import tech.quatabex.blackhawk.utils.JDUtilUtils;
import tech.quatabex.blackhawk.utils.PermissionUtils;
import tech.quatabex.blackhawk.utils.SystemUitls;

@Fragment(R.layout.fragment_map_training)
public class MapTrainingFragment extends BaseFragment<FragmentMapTrainingBinding> implements IGWebView, ITrainView, ICusAnimationListener, OnTrainBottomListener, ProgressButton.OnCircleOperationListener, OnMapTrainListener, IOpenGpsDialog {

    /**
     * Request code matched in onRequestPermissionsResult for the fine-location permission.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code for PairDeviceActivity; onActivityResult uses it to restore the sport state
     * after pairing.
     */
    private final int START_PAIR_ACTIVITY = 9;
    /**
     * Handler callback id that runs dismissHold.
     */
    private final int HOLD_DISMISS = 16;
    /**
     * Request code passed to SystemUitls.openGpsPermission when the user accepts the GPS dialog.
     */
    private final int OPEN_GPS_CALLBACK = 1;

    MapTrainViewModel viewModel;
    /**
     * Value of viewModel.isStartStop() at the moment pairing was opened; read back in
     * onActivityResult.
     */
    private boolean lastSportState = false;
    /**
     * Blocks opening pairing twice; it is set before startActivityForResult and cleared when the
     * pairing result arrives.
     */
    private boolean gotoPairPage = false;
    /**
     * False for map-less exercises; it decides the GPS check, location handling and whether a
     * WebView animation replaces the map.
     */
    private boolean hasMap = true;
    int exerciseNo;
    UpLoadResistanceDataBean upLoadResistanceDataBean;
    UpLoadRunDataBean upLoadRunDataBean;
    SportTargetBean sportTargetBean;
    String teamCourseUUID;
    String courseId;
    OpenGpsDialog openGpsDialog;

    public MapTrainingFragment() {
        // Required empty public constructor
    }

    /**
     * Packs every value into the arguments Bundle so the framework can recreate the fragment.
     * tabName is stored only when non-empty and is not read back in onCreateView.
     */
    public static MapTrainingFragment newInstance(String tabName, String teamCourseUUID, int exerciseNo, SportTargetBean sportTargetBean,
                                                  UpLoadRunDataBean upLoadRunDataBean,
                                                  UpLoadResistanceDataBean upLoadResistanceDataBean, String courseId) {
        MapTrainingFragment fragment = new MapTrainingFragment();
        Bundle args = new Bundle();
        if (!StringUtils.isEmpty(tabName)) {
            args.putString("tabName", tabName);
        }
        args.putString("teamCourseUUID", teamCourseUUID);
        args.putInt("exerciseNo", exerciseNo);
        args.putParcelable("sportTargetBean", sportTargetBean);
        args.putSerializable("upLoadRunDataBean", upLoadRunDataBean);
        args.putSerializable("upLoadResistanceDataBean", upLoadResistanceDataBean);
        args.putString("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getViewDataBinding().setListener(this);
        getViewDataBinding().setProgressBottonListener(this);
        getViewDataBinding().setMapListener(this);
        // The map and data panel start hidden; onAnimationFinish reveals them after the intro
        // animation.
        getViewDataBinding().setMapVisiable(false);
        getViewDataBinding().viewLayout.setVisibility(View.GONE);
        // With no arguments, the fields keep their defaults (exerciseNo 0, the rest null), and
        // those defaults go to the view model.
        Bundle args = this.getArguments();
        if (args != null) {
            exerciseNo = args.getInt("exerciseNo");
            teamCourseUUID = args.getString("teamCourseUUID");
            sportTargetBean = args.getParcelable("sportTargetBean");
            upLoadRunDataBean = (UpLoadRunDataBean) args.getSerializable("upLoadRunDataBean");
            upLoadResistanceDataBean = (UpLoadResistanceDataBean) args.getSerializable("upLoadResistanceDataBean");
            courseId = args.getString("courseId");
        }
        // The view model gets the binding and this fragment's handler, so its updates reach the
        // handler callbacks below.
        viewModel = new MapTrainViewModel(getViewDataBinding(), exerciseNo, getWzFragmentHandler(), teamCourseUUID, sportTargetBean, upLoadRunDataBean, upLoadResistanceDataBean, courseId);
        // A mapped exercise number of 3001, or a raw 20041 or 20011, selects map-less mode. For
        // example, exerciseNo 20041 sets hasMap false, which skips the GPS check and location
        // setup, and onAnimationFinish later loads a WebView page instead of showing the map.
        if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001 || exerciseNo == 20041 || exerciseNo == 20011) {
            hasMap = false;
        }
        getViewDataBinding().setHasMap(hasMap);
        if (hasMap) {
            checkLocalPermissions();
        }
        // Runs after hasMap is decided and before location, WebView and TTS setup; autoStart comes
        // last, once the animation listener is registered.
        viewModel.onCreate(savedInstanceState);
        enableMyLocation();
        initWebView();
        viewModel.setiCusAnimationListener(this);
        viewModel.startInitTts(this);
        viewModel.autoStart();
        initUnits();
        return view;
    }

    /**
     * Checks only whether GPS is switched on. When it is off, it shows an OpenGpsDialog that is
     * created on first need and reused on later calls.
     */
    private void checkLocalPermissions() {
        if (!PermissionUtils.isGpsOpenOnly(getContext().getApplicationContext())) {
            if (openGpsDialog == null) {
                openGpsDialog = new OpenGpsDialog(getContext(), R.style.dialog);
                openGpsDialog.setiOpenGpsDialog(this);
            }
            openGpsDialog.onShow();
        }
    }

    @Override
    public void onOpenGps() {
        SystemUitls.openGpsPermission(getActivity(), OPEN_GPS_CALLBACK);
    }

    private void initUnits() {
        // Unit labels come from JDUtilUtils, the same helper that converts the distance values
        // shown in updateUIHandlerCallBack.
        getViewDataBinding().viewRunData.tvPaceUnit.setText(JDUtilUtils.getPaceUnit());
        getViewDataBinding().viewRunData.tvDistanceUnit.setText(JDUtilUtils.getDistanceUnit());
    }

    @HandlerCallback(3)
    public void reportAlreadyUpload() {
        JDToast.showRedMsg(getContext(), getString(R.string.report_uploading));
    }

    @HandlerCallback(1)
    public void startSportHandlerCallBack(Message msg) {
        viewModel.allowTimerCountRun();
        startSportState();
    }

    @HandlerCallback(2)
    public void updateUIHandlerCallBack(Message msg) {
        // Handler callback 2 reads a Serializable "trainDataBean" from the message data; if it is
        // missing, the UI is left unchanged.
        TrainDataBean trainDataBean = (TrainDataBean) msg.getData().getSerializable("trainDataBean");
        if (trainDataBean == null) {
            return;
        }
        // sportTime is in seconds and is converted to milliseconds for toFormatHHmmss; for
        // example, 125 becomes 125000.
        getViewDataBinding().totalTimeTv.setText(DateUtils.toFormatHHmmss(trainDataBean.sportTime * 1000));
        getViewDataBinding().setSmo2(trainDataBean.smo2);
        // A heart rate of 0 or -1 renders as "--".
        getViewDataBinding().hrValue.setText(trainDataBean.hr == 0 || trainDataBean.hr == -1 ? "--" : String.valueOf(trainDataBean.hr));
        // A pace of 60 or less shows "--"; for example, 59 gives "--" and 300 is formatted by
        // changeStyleBySeconds.
        getViewDataBinding().viewRunData.tvPace.setText(trainDataBean.pace <= 60 ? "--" : DateUtils.changeStyleBySeconds(trainDataBean.pace));
        getViewDataBinding().viewRunData.tvTotalvo2.setText(trainDataBean.totalVo2 == 0 ? "--" : String.valueOf(FloatUtils.formatToOne(trainDataBean.totalVo2)));
        getViewDataBinding().viewRunData.tvDistance.setText(trainDataBean.distance == 0 ? "--" : String.valueOf(JDUtilUtils.conversionDistance(trainDataBean.distance)));
        getViewDataBinding().viewRunData.tvO2.setText(trainDataBean.oxyConsume == 0 ? "--" : String.valueOf((int) trainDataBean.oxyConsume));
        // In map-less mode, every update also pushes the values into the WebView animation.
        if (!hasMap) {
            updateAnimation(trainDataBean.smo2, trainDataBean.hr);
        }
        String value = "";
        // The zone text depends on the connect flag. Flag 1636 uses the heartRate field, while hr
        // feeds the numeric readout; flags 1635 and 1634 use smo2. Any other flag leaves the text
        // empty, so the no_device string is shown.
        if (viewModel.getConnectFlag() == 1636) {
            value = areaSettingByHrRatio(trainDataBean.heartRate);
        } else if (viewModel.getConnectFlag() == 1635 || viewModel.getConnectFlag() == 1634) {
            value = areaSettingBySmo2(trainDataBean.smo2);
        }
        value = StringUtils.isEmpty(value) ? getString(R.string.no_device) : value;
        getViewDataBinding().setTvCenter(value);
        // The view model receives the same bean after the UI has been updated.
        if (viewModel != null) {
            viewModel.updateSportState(trainDataBean);
        }
    }

    /**
     * SMO2 zones are: below 50 extreme, 50–59 high, 60–70 burn, above 70 hot. A value of 0 or -1
     * returns an empty string; for example, 65 gives area_burn.
     */
    private String areaSettingBySmo2(int smo2) {
        if (smo2 == -1 || smo2 == 0) {
            return "";
        } else if (50 > smo2) {
            return getString(R.string.extrem_no_aeroic);
        } else if (smo2 >= 50 && smo2 < 60) {
            return getString(R.string.area_high);
        } else if (smo2 >= 60 && smo2 <= 70) {
            return getString(R.string.area_burn);
        } else {
            return getString(R.string.area_hot);
        }
    }

    /**
     * Ratio zones are: 65 or less hot, 66–75 burn, 76–90 high, above 90 extreme. For example, 80
     * gives area_high, and negative values other than -1 fall into the first zone.
     */
    private String areaSettingByHrRatio(int hrRatio) {
        if (hrRatio == 0 || hrRatio == -1) {
            return "";
        } else if (65 >= hrRatio) {
            return getString(R.string.area_hot);
        } else if (hrRatio > 65 && hrRatio <= 75) {
            return getString(R.string.area_burn);
        } else if (hrRatio > 75 && hrRatio <= 90) {
            return getString(R.string.area_high);
        } else {
            return getString(R.string.area_extreme);
        }
    }

    /**
     * JavaScript must be enabled because updateAnimation drives the loaded pages through
     * javascript: URLs.
     */
    private void initWebView() {
        getViewDataBinding().webView.setIgWebView(this);
        WebSettings webSettings = getViewDataBinding().webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The view model and the WebView are resumed here and paused in onPause, so the two calls
        // stay paired.
        viewModel.onResume();
        getViewDataBinding().webView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
        getViewDataBinding().webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    /**
     * Runs only in map mode and delegates to the view model.
     */
    private void enableMyLocation() {
        if (hasMap) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                viewModel.enableMyLocation();
            } else {
                viewModel.enableMyLocation();
            }
        }
    }

    @Override
    public void onMeasureOk() {
        // Loads a local text-animation page, passing the "ready" string and a 1000 transform
        // interval as query parameters.
        String text = "file:///android_asset/webpage/html/customTextAnimation.html?text=" + getString(R.string.ready) + "&&transformInterval=1000";
        getViewDataBinding().webView.loadUrl(text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // Location is enabled again only if fine location was granted; a denial does
                // nothing.
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    enableMyLocation();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK starts location updates; any other result is ignored.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.startLocationUpdates();
            }
        } else if (requestCode == START_PAIR_ACTIVITY) {
            // Clears the guard so pairing can open again. Because gotoDevicePairActivity started
            // sport if it was paused, sport is toggled back when it was not running before;
            // onReStartSport then follows in every case.
            gotoPairPage = false;
            if (resultCode == Activity.RESULT_OK) {
                viewModel.destroyUnConnectDevice();
            }
            if (!lastSportState) { // 如果之前是暂停状态
                onClickStartStop(null); // 点击暂停
            }
            viewModel.onReStartSport();
        }
    }

    @Override
    public void onAnimationFinish() {
        // Map mode hides the WebView and shows the map. Map-less mode loads the heart-rate page
        // only when the exercise is not 3001 and the flag is 1636; otherwise it loads the SMO2
        // page.
        if (hasMap) {
            getViewDataBinding().webView.setVisibility(View.GONE);
            getViewDataBinding().setMapVisiable(true);
        } else {
            if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
                getViewDataBinding().webView.loadUrl("file:///android_asset/webpage/html/smo2AerobicAnimation.html");
            } else if (viewModel.getConnectFlag() == 1636) {
                getViewDataBinding().webView.loadUrl("file:///android_asset/webpage/html/hrAnimation.html");
            } else {
                getViewDataBinding().webView.loadUrl("file:///android_asset/webpage/html/smo2AerobicAnimation.html");
            }
        }
        // The data panel appears before the device-state check and the timer setup.
        getViewDataBinding().viewLayout.setVisibility(View.VISIBLE);
        viewModel.checkDeviceState();
        viewModel.setIsStopTime();
    }

    /**
     * Pushes live values into the loaded page through JavaScript. For exercise 3001, only the SMO2
     * page is updated, and only with flag 1634 or 1635. A non-positive SMO2 is sent as 75; for
     * example, 0 becomes updateParam('smo2Value',75). The hr value is passed through unchanged.
     */
    private void updateAnimation(int smo2, int hr) {
        if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
            if ((viewModel.getConnectFlag() == 1634) || (viewModel.getConnectFlag() == 1635)) {
                if (smo2 > 0) {
                    getViewDataBinding().webView.loadUrl("javascript:smo2Animation.updateParam('smo2Value'," + smo2 + ")");
                } else {
                    getViewDataBinding().webView.loadUrl("javascript:smo2Animation.updateParam('smo2Value'," + 75 + ")");
                }
            }
        } else {
            if (viewModel.getConnectFlag() == 1636) {
                getViewDataBinding().webView.loadUrl("javascript:hrAnimation.updateParam('hrPercentValue'," + hr + ")");
            } else if ((viewModel.getConnectFlag() == 1635) || (viewModel.getConnectFlag() == 1634)) {
                getViewDataBinding().webView.loadUrl("javascript:smo2Animation.updateParam('smo2Value'," + (smo2 > 0 ? smo2 : 75) + ")");
            }
        }
    }

    @Override
    public void onTtsInitialize() {
        viewModel.setTtsInitialize(true);
    }

    @Override
    public void onTtsInitFailed() {
        // A failure is logged but reported to the view model the same way as success.
        LogUtils.e("tts error");
        viewModel.setTtsInitialize(true);
    }

    @Override
    public void onFirstSpeakFinish() {
        viewModel.onFirstSpeakFinish();
    }

    @Override
    public void onLastSpeakFinish() {

    }

    @Override
    public void speakCountDown(int seconds) {
        viewModel.updateWords(seconds);
    }

    @Override
    public void onClickVoice(View v) {
        viewModel.closeOrOpenVoice();
    }

    @Override
    public void onGotoDevicePairClick(View view) {
        gotoDevicePairActivity();
    }

    /**
     * Keeps sport running while on the pairing page. It records the prior state, starts sport if
     * it was stopped, and sends isStart as true once the sport time is above zero.
     */
    public void gotoDevicePairActivity() {
        if (gotoPairPage) {
            return;
        }
        gotoPairPage = true;
        lastSportState = viewModel.isStartStop();
        if (!viewModel.isStartStop()) { // 如果之前是未启动状态
            onClickStartStop(null); // 点击启动运动
        }
        Intent intent = new Intent(getActivity(), PairDeviceActivity.class);
        intent.putExtra("isStart", viewModel.getSportTime() > 0);
        intent.putExtra("isSportPage", true);
        intent.putExtra("canDo", true);
        startActivityForResult(intent, START_PAIR_ACTIVITY);
    }


    @Override
    public void onClickStartStop(View view) {
        // Toggles on the binding's pause flag. The button look changes first, then
        // viewModel.startOrStop switches the actual state.
        if (getViewDataBinding().getPause()) { // 如果之前是暂停状态
            startSportState(); // 点击开始
        } else {
            stopSportState(); // 点击暂停
        }
        viewModel.startOrStop();
    }

    private void startSportState() {
        getViewDataBinding().setPause(false);
        getViewDataBinding().setMarginLeft(0);
        getViewDataBinding().setImageId(R.mipmap.icon_train_stop);
    }

    private void stopSportState() {
        getViewDataBinding().setPause(true);
        // In the paused look, the icon is shifted by the text_60 dimension.
        getViewDataBinding().setMarginLeft((int) getResources().getDimension(R.dimen.text_60));
        getViewDataBinding().setImageId(R.mipmap.icon_train_start);
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onActionDown() {
        // Shows the long-press hint while the finger is down; onActionUp hides it.
        getViewDataBinding().viewRunData.textLongPress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionUp() {
        getViewDataBinding().viewRunData.textLongPress.setVisibility(View.GONE);
    }

    @HandlerCallback(HOLD_DISMISS)
    public void dismissHold(Message msg) {
        getViewDataBinding().viewRunData.textLongPress.setVisibility(View.GONE);
    }

    @Override
    public void onFinishAnimation() {
        // When the finishing animation ends, recording stops and the upload begins.
        viewModel.stopRecordAndStartUpLoad();
    }

    @Override
    public void onReLocation(View view) {
        viewModel.onReLocation();
    }
}
