/*
 * Lets the user pick a training target type and an amount, then reports both to a listener.
 * numberPicker1 picks the type, and its 1-based value is used directly as the TIME, VO2, DISTANCE
 * or CALORIE constant. Each type has its own amount picker (2, 3, 4 and 5 in that order), and only
 * the one matching the selected type is made visible, together with its unit. The amount pickers
 * are filled once in onCreateViews, show narrows the type range by run mode, and the Go button
 * turns the visible picker's label back into a float.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.jd.getwell.utils.LogUtils;
import com.shawnlin.numberpicker.NumberPicker;
import com.wz.libs.core.utils.WzLog;
import com.wz.libs.views.dialogs.BaseDataBindingBottomSheetDialog;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogSelectTargetBinding;

public class TrainingTargetDialog extends BaseDataBindingBottomSheetDialog<DialogSelectTargetBinding> {
    /**
     * These constant values double as numberPicker1 positions and, minus one, as getUnit modes.
     */
    public static final int TIME = 1;
    public static final int VO2 = 2;
    public static final int DISTANCE = 3;
    public static final int CALORIE = 4;
    OnTrainingTargetDialogListener listener;
    int runMode;
    /**
     * Initial numberPicker1 value, so the sheet opens on TIME.
     */
    int mCurrentTarget;
    boolean isUnitUs;
    public TrainingTargetDialog(@NonNull Context context, boolean isUnitUs) {
        super(context);
        runMode = DISTANCE;
        mCurrentTarget = TIME;
        this.isUnitUs = isUnitUs;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_target;

    }

    @Override
    public void onCreateViews() {
        super.onCreateViews();
        String[] stringArray = getContext().getResources().getStringArray(R.array.training_target_names);
        getViewDataBinding().numberPicker1.setMinValue(1);
        getViewDataBinding().numberPicker1.setMaxValue(stringArray.length);
        getViewDataBinding().numberPicker1.setDisplayedValues(stringArray);
        getViewDataBinding().numberPicker1.setValue(mCurrentTarget);
        getViewDataBinding().numberPicker1.setOnValueChangedListener(this::onValueChange);
        getViewDataBinding().tvGo.setOnClickListener(v -> onTrainingStartClick());
        getViewDataBinding().vTagBg.setOnClickListener(v -> onClosed());
        setTargetValues();


    }


    void setTargetValues() {
        setTargetValue(getViewDataBinding().numberPicker2, getTargetValues(TIME));
        // VO2 starts at position 61, which shows the label "60"; the other pickers use the default
        // position 2.
        setTargetValue(getViewDataBinding().numberPicker3, getTargetValues(VO2), 61);
        setTargetValue(getViewDataBinding().numberPicker4, getTargetValues(DISTANCE));
        setTargetValue(getViewDataBinding().numberPicker5, getTargetValues(CALORIE));
        getViewDataBinding().numberPicker2.setVisibility(View.VISIBLE);
        getViewDataBinding().numberPicker3.setVisibility(View.GONE);
        getViewDataBinding().numberPicker4.setVisibility(View.GONE);
        getViewDataBinding().numberPicker5.setVisibility(View.GONE);
        // Matches the initial TIME selection, since getUnit(0) is "min".
        getViewDataBinding().setUnitName(getUnit(0));
    }



    void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        WzLog.d(" oldVal = " + oldVal + " newVal = " + newVal);
        //更新表单详情及控件
        showTargetValue(newVal);
    }


    /**
     * Builds labels by keeping every step-th integer below length, which gives length / step
     * entries. TIME: 485/5 = 97 labels, 0, 5, ... 480. DISTANCE: 401 labels, 0 to 400. VO2: 301
     * labels, 0 to 300. CALORIE: 10025/25 = 401 labels, each i/10 as a float, so 0.0, 2.5, ...
     * 1000.0. Any other target gets 500 labels, 0 to 499.
     */
    String[] getTargetValues(int target) {
        int length = 500;
        int step = 1;
        switch (target) {
            case TIME:
                length = 481 + 4;
                step = 5;
                break;
            case DISTANCE:
                length = 401;
                break;
            case CALORIE:
                length = 10001 + 24;
                step = 25;
                break;
            case VO2:
                length = 300 + 1;
                break;
            default:
                break;
        }
        // Every length here is a multiple of its step, so this size equals the number of kept
        // integers and the loop fills every slot.
        String[] targets = new String[length / step];
        int n = 0;
        for (int i = 0; i < length; i++){
            if (i % step == 0){
                targets[n] = !(target == CALORIE) ? i + "" : (float) i / 10 + "";
                n++;
            }
        }
        return targets;
    }

    void setTargetValue(NumberPicker picker, String[] values) {
        setTargetValue(picker, values, 2);
    }

    /**
     * The picker runs from 1 to values.length with the labels shown, so picker value v displays
     * values[v - 1], and selectIndex is such a 1-based value. Wrapping is off, so scrolling stops
     * at the first and last labels.
     */
    void setTargetValue(NumberPicker picker, String[] values, int selectIndex){
        picker.clearDisappearingChildren();
        picker.setMinValue(1);
        picker.setMaxValue(values.length);
        picker.setDisplayedValues(values);
        picker.setValue(selectIndex);
        picker.setFadingEdgeEnabled(true);
        picker.setScrollerEnabled(true);
        picker.setWrapSelectorWheel(false);
    }

    /**
     * Takes a 0-based type index, one less than the type constants. Any other value gives an empty
     * unit.
     */
    String getUnit(int mode) {
        String unit = "";
        switch (mode) {
            case 0:
                unit = "min";
                break;
            case 1:
                unit = "L";
                break;
            case 2:
                unit = isUnitUs ? "mi" : "km";
                break;
            case 3:
                unit = "kcal";
                break;
            default:
                break;
        }
        return unit;
    }

    /**
     * mode is a type constant. All amount pickers are hidden first, then only the matching one is
     * shown. numberPicker2 is set INVISIBLE, which keeps its space in the layout, while the others
     * are set GONE. For mode 3 (DISTANCE) the unit is getUnit(2), which is mi or km.
     */
    void showTargetValue(int mode) {
        getViewDataBinding().setUnitName(getUnit(mode - 1));
        getViewDataBinding().numberPicker2.setVisibility(View.INVISIBLE);
        getViewDataBinding().numberPicker3.setVisibility(View.GONE);
        getViewDataBinding().numberPicker4.setVisibility(View.GONE);
        getViewDataBinding().numberPicker5.setVisibility(View.GONE);
        switch (mode) {
            case TIME:
                getViewDataBinding().numberPicker2.setVisibility(View.VISIBLE);
                break;
            case DISTANCE:
                getViewDataBinding().numberPicker4.setVisibility(View.VISIBLE);
                break;
            case VO2:
                getViewDataBinding().numberPicker3.setVisibility(View.VISIBLE);
                break;
            case CALORIE:
                getViewDataBinding().numberPicker5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the selected label back into a number; for example, CALORIE position 2 gives 2.5.
     * Returns 0 for a null picker, a value below 1 or a null label, and parseFloat throws on a
     * non-numeric label.
     */
    float getValue(NumberPicker picker) {
        if (picker == null) {
            return 0;
        }
        int value = picker.getValue();
        if (value < 1) {
            return 0;
        }
        String str = picker.getDisplayedValues()[value - 1];
        if (str == null) {
            return 0;
        }
        return Float.parseFloat(str);
    }

    void onClosed() {
        dismiss();
    }

    void onTrainingStartClick() {
        LogUtils.e("onTrainingStartClick = ");
        // The type picker's value is the mode constant itself. An unknown value leaves the TIME
        // picker chosen below.
        int mode = getViewDataBinding().numberPicker1.getValue();
        WzLog.d("mode = " + mode);
        Float value;
        NumberPicker targetPicker = getViewDataBinding().numberPicker2;
        switch (mode) {
            case TIME:
                targetPicker = getViewDataBinding().numberPicker2;
                break;
            case VO2:
                targetPicker = getViewDataBinding().numberPicker3;
                break;
            case DISTANCE:
                targetPicker = getViewDataBinding().numberPicker4;
                break;
            case CALORIE:
                targetPicker = getViewDataBinding().numberPicker5;
                break;
            default:
                break;
        }
        value = getValue(targetPicker);
        LogUtils.e("onTrainingStartClick " + " mode = " + mode + " value = " + value + " isNull = " + (listener == null));
        // With no listener the selection is dropped, but the sheet still closes.
        if (listener != null) {
            listener.onTargetValueCallback(mode, value);
        }
        dismiss();
    }

    public void showMuscle(boolean isUnitUs){
        show(5, isUnitUs);
    }

    public void showRunning(boolean isUnitUs){
        show(3, isUnitUs);
    }

    /**
     * Limits the type picker to TIME through DISTANCE, or to TIME and VO2 for run modes 2 and 5
     * (showMuscle passes 5, showRunning passes 3). It then shows the amount picker for the current
     * type before opening the sheet.
     */
    public void show(int runMode, boolean isUnitUs) {
        this.runMode = runMode;
        this.isUnitUs = isUnitUs;
        getViewDataBinding().numberPicker1.setMinValue(TIME);
        getViewDataBinding().numberPicker1.setMaxValue(3);
        //模式2和5,设置最大值为2
        if(runMode == 2 || runMode == 5){
            getViewDataBinding().numberPicker1.setMinValue(TIME);
            getViewDataBinding().numberPicker1.setMaxValue(VO2);
        }
        showTargetValue(getViewDataBinding().numberPicker1.getValue());
        super.show();
    }

    public void setListener(OnTrainingTargetDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the mode constant and the chosen amount just before the sheet is dismissed.
     */
    public interface OnTrainingTargetDialogListener {
        void onTargetValueCallback(int mode, float value);
    }
}
