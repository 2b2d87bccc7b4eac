/*
 * Shows a non-cancelable prompt with two layout actions reached through the binding listener.
 * onCancel closes the dialog. onEnd only asks the optional OnLessTimeToUpLoad to end the current
 * test and leaves the dialog showing, so the receiver must dismiss it.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogSportLessTimeBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnLessTimeToUploadDialogListener;

public class LessTimeToUpLoadDialog extends BaseDataBindingDialog<DialogSportLessTimeBinding> implements OnLessTimeToUploadDialogListener {
    private OnLessTimeToUpLoad mOnLessTimeToUpLoad;

    public LessTimeToUpLoadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sport_less_time;
    }

    @Override
    public void onAfter(DialogSportLessTimeBinding binding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.setListener(this);
    }

    @Override
    public void onCancel(View v) {
        // The isShowing guard makes a cancel click do nothing when the dialog is not showing.
        if (isShowing())
            dismiss();
    }

    @Override
    public void onEnd(View v) {
        if (null != mOnLessTimeToUpLoad)
            mOnLessTimeToUpLoad.endCurrentTest();
    }

    public void setOnLessTimeToUpLoad(OnLessTimeToUpLoad mOnLessTimeToUpLoad) {
        this.mOnLessTimeToUpLoad = mOnLessTimeToUpLoad;
    }

    public interface OnLessTimeToUpLoad {
        void endCurrentTest();
    }
}
