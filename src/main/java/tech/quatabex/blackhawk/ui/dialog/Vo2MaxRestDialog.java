/*
 * Shows a rest countdown that the caller drives through updateCountDown. The dialog closes when
 * the count reaches 0 or when the layout's finish action fires.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogVo2maxRestBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxRestListener;

/**
 * Description: 最大摄氧量休息倒计时弹窗
 */
public class Vo2MaxRestDialog extends BaseDataBindingDialog<DialogVo2maxRestBinding>
        implements OnVo2maxRestListener{

    public Vo2MaxRestDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vo2max_rest;
    }

    @Override
    public void onAfter(DialogVo2maxRestBinding viewDataBinding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getViewDataBinding().setListener(this);
    }

    @Override
    public void onFinish(View view) {
        dismiss();
    }

    /**
     * Shows the value with an "s" suffix, so 30 becomes "30s". Only exactly 0 dismisses, so
     * negative values leave the dialog open.
     */
    public void updateCountDown(int time){
        getViewDataBinding().tvTime.setText(time + "s");
        if (time == 0) dismiss();
    }
}
