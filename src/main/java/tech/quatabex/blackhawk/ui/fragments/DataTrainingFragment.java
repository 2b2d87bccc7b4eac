/*
 * Shows live figures for one training session and feeds them to a chart. newInstance stores an
 * optional tab name and the exercise number in the arguments. onAfter reads the number back, picks
 * the muscle or non-muscle layout, and builds DataTrainViewModel from the binding, the fragment
 * handler and the number. Each TrainDataBean from the handler callback tagged 2 fills the text
 * fields and then goes to the view model.
 */
package tech.quatabex.blackhawk.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.jd.getwell.utils.FloatUtils;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Fragment;
import com.wz.libs.core.annotations.HandlerCallback;
import com.wz.libs.core.utils.StringUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.databinding.FragmentDataTrainingBinding;
import tech.quatabex.blackhawk.ui.listeners.OnFragmentDataTrainListener;
import tech.quatabex.blackhawk.ui.viewmodels.DataTrainViewModel;
import tech.quatabex.blackhawk.utils.DateUtils;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;
import tech.quatabex.blackhawk.utils.JDUtilUtils;

/**
 * description ： 数据训练
 */

@Fragment(R.layout.fragment_data_training)
public class DataTrainingFragment extends BaseFragment<FragmentDataTrainingBinding>
        implements OnFragmentDataTrainListener {

    /**
     * Created in onAfter; onLabClick, the handler callback and onDestroy all use it, so they rely
     * on onAfter having run first.
     */
    DataTrainViewModel dataTrainViewModel;

    public static DataTrainingFragment newInstance(String fragmentTag, int exerciseNo) {
        DataTrainingFragment dataTrainingFragment = new DataTrainingFragment();
        Bundle args = new Bundle();
        // A null or empty tag is left out, so getString("tabName") returns null.
        if (!StringUtils.isEmpty(fragmentTag)) {
            args.putString("tabName", fragmentTag);
        }
        args.putInt("exerciseNo", exerciseNo);

        dataTrainingFragment.setArguments(args);
        return dataTrainingFragment;
    }

    @After
    public void onAfter() {
        // Stays 0 without arguments, and Bundle.getInt also gives 0 for a missing key; 0 falls
        // into the muscle branch.
        int exerciseNo = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            exerciseNo = bundle.getInt("exerciseNo");
        }

        // 3001 为肌肉训练
        if (exerciseNo != 0 && ExerciseNoUtils.getExerciseNo(exerciseNo) != 3001) {
            // A number that ExerciseNoUtils maps to anything but 3001 turns the muscle layout off;
            // a mapped 3001 or a raw 0 turns it on.
            getViewDataBinding().setIsMuscle(false);
        } else {
            getViewDataBinding().setIsMuscle(true);
        }
        getViewDataBinding().setListener(this);
        dataTrainViewModel = new DataTrainViewModel(getViewDataBinding(), getWzFragmentHandler(), exerciseNo);
        /****初始化单位*******/
        initUnits();
    }

    /***初始化单位*****/
    private void initUnits() {
        // Unit labels come from JDUtilUtils, the same helper that converts the distance and speed
        // values shown in the handler callback.
        getViewDataBinding().tvDistanceUnit.setText(JDUtilUtils.getDistanceUnit());
        getViewDataBinding().tvPaceUnit.setText(JDUtilUtils.getPaceUnit());
        getViewDataBinding().tvSpeedUnit.setText(JDUtilUtils.getSpeedUnit());
    }

    @Override
    public void onLabClick(View view) {
        dataTrainViewModel.onLabClick();
    }


    /**
     * Elapsed seconds are multiplied by 1000 before formatting. For smo2, hr and heartRate, a
     * value of 0 or -1 shows "--". Pace shows "--" at 60 or below: 60 gives "--" and 61 is
     * formatted. Zero calories, distance or speed show "--". Speed uses the same
     * conversionDistance as distance.
     */
    @HandlerCallback(2)
    public void updateUIHandlerCallBack(Message message) {
        TrainDataBean trainDataBean = (TrainDataBean) message.getData().getSerializable("trainDataBean");
        // A message without the bean leaves every field and the chart unchanged.
        if (trainDataBean == null) {
            return;
        }

        // 运动时间
        getViewDataBinding().tvElapseTime.setText(DateUtils.toFormatHHmmss(trainDataBean.sportTime * 1000));

        // 间歇
        getViewDataBinding().tvIntervalRemain.setText("--");
        // 血氧S
        getViewDataBinding().tvSmo2.setText((trainDataBean.smo2 == 0 || trainDataBean.smo2 == -1) ? "--" : String.valueOf(trainDataBean.smo2));
        // 心率
        getViewDataBinding().tvHr.setText((trainDataBean.hr == 0 || trainDataBean.hr == -1) ? "--" : String.valueOf(trainDataBean.hr));
        // 最大心率
        getViewDataBinding().tvHrMax.setText((trainDataBean.heartRate == 0 || trainDataBean.heartRate == -1) ? "--" : String.valueOf(trainDataBean.heartRate));
        // 配速
        getViewDataBinding().tvPace.setText(trainDataBean.pace <= 60 ? "--" : DateUtils.changeStyleBySeconds(trainDataBean.pace));
        // 卡路里 calorie
        getViewDataBinding().tvCalorie.setText(trainDataBean.totalVo2 == 0f ? "--" : String.valueOf(FloatUtils.formatToOne(trainDataBean.totalVo2)));
        // 距离 distance
        getViewDataBinding().tvDistance.setText(trainDataBean.distance == 0f ? "--" : String.valueOf(JDUtilUtils.conversionDistance(trainDataBean.distance)));
        // 速度
        getViewDataBinding().tvSpeed.setText(trainDataBean.speed == 0d ? "--" : String.valueOf(JDUtilUtils.conversionDistance((float) trainDataBean.speed)));

        // 设置折线图数据
        dataTrainViewModel.acceptDataToDrawLinesAndDialogData(trainDataBean);
    }

    /**
     * The view model is released before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        dataTrainViewModel.onDestroy();
        super.onDestroy();
    }
}
