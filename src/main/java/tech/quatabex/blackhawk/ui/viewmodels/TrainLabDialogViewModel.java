/*
 * Fills the lap-summary dialog's bound views from one TrainLabDataBean. Unit labels are set first,
 * then each metric is formatted, with "--" shown for values treated as absent. A null bean still
 * sets the units but leaves every other field as it was.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import com.jd.getwell.utils.FloatUtils;
import com.wz.libs.core.utils.StringUtils;

import tech.quatabex.blackhawk.bean.TrainLabDataBean;
import tech.quatabex.blackhawk.databinding.DialogTrainLabBinding;
import tech.quatabex.blackhawk.utils.DateUtils;
import tech.quatabex.blackhawk.utils.JDUtilUtils;

public class TrainLabDialogViewModel extends BaseViewModel<DialogTrainLabBinding> {

    public TrainLabDialogViewModel(DialogTrainLabBinding binding) {
        super(binding);
    }

    public void ansyTrainLabData(TrainLabDataBean beans) {
        initUnits();
        caculateLabData(beans);
    }

    private void initUnits() {
        getViewDataBinding().tvDistanceUnit.setText(JDUtilUtils.getDistanceUnit());
        getViewDataBinding().tvPaceUnit.setText(JDUtilUtils.getPaceUnit());
        getViewDataBinding().tvSpeedUnit.setText(JDUtilUtils.getSpeedUnit());
    }

    private void caculateLabData(TrainLabDataBean bean) {

        if (bean == null) {
            return;
        }
        // A pace of 60 or less counts as no reading and shows "--". For example, 45 shows "--",
        // while 300 is formatted as a time.
        getViewDataBinding().tvPace.setText(bean.pace <= 60 ? "--" : DateUtils.changeStyleBySeconds(bean.pace));
        // An exact zero total shows "--". Any other value is rounded by formatToOne.
        getViewDataBinding().tvCalorie.setText(bean.totalVo2 == 0 ? "--" : String.valueOf(FloatUtils.formatToOne(bean.totalVo2)));
        getViewDataBinding().tvDiatance.setText(String.valueOf(JDUtilUtils.conversionDistance(bean.distance)));
        // sportTime is scaled by 1000 before formatting, so 90 is passed as 90000.
        getViewDataBinding().tvLapTime.setText(DateUtils.toFormatHHmmss(bean.sportTime * 1000));
        // For heart rate and SmO2 bounds, zero or any negative value shows "--" rather than a
        // number.
        getViewDataBinding().tvMaxHr.setText(bean.maxHr <= 0 ? "--" : String.valueOf(bean.maxHr));
        getViewDataBinding().tvMinHr.setText(bean.minHr <= 0 ? "--" : String.valueOf(bean.minHr));
        getViewDataBinding().tvMaxSmo2.setText(bean.maxSmo2 <= 0 ? "--" : String.valueOf(bean.maxSmo2));
        getViewDataBinding().tvMinSmo2.setText(bean.minSmo2 <= 0 ? "--" : String.valueOf(bean.minSmo2));
        // Speed passes through the same conversion used for distance.
        getViewDataBinding().tvSpeed.setText(String.valueOf(JDUtilUtils.conversionDistance(bean.speed)));
        // An empty or missing lap name falls back to the fixed label "Lap 0".
        getViewDataBinding().tvTabName.setText(StringUtils.isEmpty(bean.labName)? "Lap 0":bean.labName);
    }

}
