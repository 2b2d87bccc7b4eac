/*
 * Wraps the train-lab layout in a dialog and leaves all data display to TrainLabDialogViewModel,
 * which is built around the binding once onAfter runs.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.TrainLabDataBean;
import tech.quatabex.blackhawk.databinding.DialogTrainLabBinding;
import tech.quatabex.blackhawk.ui.viewmodels.TrainLabDialogViewModel;

public class TrainLabDialog extends BaseDataBindingDialog<DialogTrainLabBinding> {
    TrainLabDialogViewModel viewModel;
    public TrainLabDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_train_lab;
    }

    @Override
    public void onAfter(DialogTrainLabBinding viewDataBinding) {
        viewModel = new TrainLabDialogViewModel(viewDataBinding);
    }

    /**
     * viewModel is created only in onAfter, so this must be called after the binding exists; the
     * data is passed on unchanged.
     */
    public void ansyTrainLabData(TrainLabDataBean data){
        viewModel.ansyTrainLabData(data);
    }
}
