/*
 * Shows live training data for one exercise. TrainDataViewModel pushes a TrainDataBean to this
 * listener, which forwards it to the fragment's Handler as an UPDATE_UI message.
 * acceptDataToDrawLinesAndDialogData then draws the SmO2 and heart-rate lines and the interval
 * time. A lab dialog opened by onLabClick shares the ansyLabData flag with the drawing path, so
 * opening it restarts the interval count. onDestroy undoes the listener registration and the chart
 * setup.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.bean.TrainLabDataBean;
import tech.quatabex.blackhawk.databinding.FragmentDataTrainingBinding;
import tech.quatabex.blackhawk.ui.dialog.TrainLabDialog;
import tech.quatabex.blackhawk.utils.DateUtils;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;
import tech.quatabex.blackhawk.utils.LineChartUtils;

public class DataTrainViewModel extends BaseViewModel<FragmentDataTrainingBinding> implements TrainDataViewModel.ITrainDataViewModel {

    public static final int UPDATE_UI = 2; //update train ui
    private TrainLabDialog trainLabDialog;
    private boolean canClickLab = false; //enabled once training data has arrived
    private Handler mHandler;
    private int exerciseNo;
    private Bundle bundle;
    private int intervalRemainTime = 0;
    private boolean ansyLabData = true;
    private LineChartUtils lineChartUtils = LineChartUtils.instance();
    /**
     * Field initializers run after super() returns, so getContext is available and userBean is
     * ready before the constructor body hands it to setChart.
     */
    UserBean userBean = SpsUtils.getUserInfo(getContext());

    public DataTrainViewModel(final FragmentDataTrainingBinding viewDataBinding, Handler mHandler, int exerciseNo) {
        super(viewDataBinding);

        lineChartUtils.setChart(getViewDataBinding().lineChart, userBean, getApp());
        intervalRemainTime = 0;
        canClickLab = false;
        this.mHandler = mHandler;
        this.exerciseNo = exerciseNo;
        bundle = new Bundle();

        TrainDataViewModel.instance().addListener(this);

        lineChartUtils.initLineChart();
    }

    @Override
    public void doDetailOperationBySeconds(TrainDataBean trainDataBean, int remainIntervalTime) {
        // One Bundle is reused for every message and cleared first, so it carries only the latest
        // bean under the "trainDataBean" key.
        bundle.clear();
        Message message = mHandler.obtainMessage();
        message.what = UPDATE_UI;
        bundle.putSerializable("trainDataBean", trainDataBean);
        message.setData(bundle);
        mHandler.sendMessage(message);
        canClickLab = true;
    }


    public void onLabClick() {
        if (!canClickLab) {
            return;
        }

        // Exercise number 0, or one that ExerciseNoUtils maps to 3001, has no lab view, and clicks
        // are ignored until the first data tick.
        if (exerciseNo == 0 || ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
            return;
        }
        //Parsing laboratory data
        ansyLabData = true;
        // Setting ansyLabData just before this makes the next data tick rebase the interval timer.
        // The dialog is created once and reused, and it is filled only when lab data exists.
        TrainLabDataBean labDataBean = TrainDataViewModel.instance().getTrainLabDataBean();
        if (trainLabDialog == null) {
            trainLabDialog = new TrainLabDialog(getContext(), R.style.dialog);
        }

        if (trainLabDialog != null && !trainLabDialog.isShowing()) {
            trainLabDialog.show();
        }

        if (trainLabDialog != null && labDataBean != null) {
            trainLabDialog.ansyTrainLabData(labDataBean);
        }
    }

    public void acceptDataToDrawLinesAndDialogData(TrainDataBean trainDataBean) {
        if (ansyLabData) { //Whether to set initial value
            if (exerciseNo == 0 || ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
            } else {
                ansyLabData = false;
                // Rebases the interval on the current sportTime minus one, so the display starts
                // at one second: with sportTime 120 it shows 00:00:01, and at 121 it shows
                // 00:00:02. For excluded exercises the base stays 0 and the full sportTime is
                // shown.
                intervalRemainTime = trainDataBean.sportTime - 1;
            }
        }
        //Draw lines
        lineChartUtils.drawSmo2AndHrLines(trainDataBean.smo2, trainDataBean.hr
                , trainDataBean.maxSmo2, trainDataBean.minSmo2);
        //Set the remaining time, changes in seconds
        getViewDataBinding().tvIntervalRemain.setText(DateUtils.toFormatHHmmss(1000 * (trainDataBean.sportTime - intervalRemainTime)));
    }

    /**
     * Undoes the listener registration from the constructor and releases the chart set up there.
     */
    public void onDestroy() {
        TrainDataViewModel.instance().removeListener(this);
        lineChartUtils.setChartNull();
    }
}
