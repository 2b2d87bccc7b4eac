/*
 * Shows a device-error message that names the failing sensor, and passes the single button's
 * action to a Vo2MaxErrorInterface set by the caller. Back presses and outside touches are
 * ignored, so the dialog stays up until that button runs with an interface set or the caller
 * dismisses it.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogVo2maxErrorBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxErrorListener;

/**
 * Description: 最大摄氧量错误弹窗，提示设备异常信息
 */
public class Vo2maxErrorDialog extends BaseDataBindingDialog<DialogVo2maxErrorBinding>
    implements OnVo2maxErrorListener{
    /**
     * Kept for the string lookups in updateErrorContent.
     */
    private Context mContext;
    private Vo2MaxErrorInterface vo2MaxErrorInterface;
    public Vo2maxErrorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vo2max_error;
    }

    @Override
    public void onAfter(DialogVo2maxErrorBinding viewDataBinding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getViewDataBinding().setListener(this);
    }

    @Override
    public void onDeviceError(View view) {
        // With no interface set, the button neither notifies anyone nor dismisses the dialog.
        if (vo2MaxErrorInterface != null) {
            vo2MaxErrorInterface.onDeviceError();
            dismiss();
        }
    }

    public void setVo2MaxErrorInterface(Vo2MaxErrorInterface vo2MaxErrorInterface) {
        this.vo2MaxErrorInterface = vo2MaxErrorInterface;
    }

    /**
     * A code of 0 selects the muscle-oxygen name and any other code selects the heart-rate name.
     * That name fills the device_error format string, using the default locale.
     */
    public void updateErrorContent(int deviceError){
        int strId = deviceError == 0 ? R.string.muscle_oxygen : R.string.heart_rate;
        String contentStr = String.format(Locale.getDefault(), mContext.getString(R.string.device_error), mContext.getString(strId));
        getViewDataBinding().setContent(contentStr);
    }

    public interface Vo2MaxErrorInterface{
        void onDeviceError();
    }
}
