/*
 * Shows a non-cancelable firmware upgrade prompt whose layout buttons call onCancel and
 * onGoUpgrade through the binding listener. Both dismiss the dialog, and only onGoUpgrade then
 * notifies the optional OnFirmWareUpgradeListener set through setListener.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogFirmwareUpgradeBinding;
import tech.quatabex.blackhawk.ui.listeners.OnFirmwareUpgradeListener;

public class FirmwareDialog extends BaseDataBindingDialog<DialogFirmwareUpgradeBinding> implements OnFirmwareUpgradeListener {
    /**
     * This differs from the similarly named OnFirmwareUpgradeListener that the class implements:
     * that one receives layout clicks, while this one receives the upgrade decision.
     */
    private OnFirmWareUpgradeListener listener;

    public FirmwareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_firmware_upgrade;
    }

    @Override
    public void onAfter(DialogFirmwareUpgradeBinding binding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getViewDataBinding().setListener(this);
    }

    @Override
    public void onCancel(View v) {
        dismiss();
    }

    @Override
    public void onGoUpgrade(View v) {
        // Dismissing first means the dialog is already closing when the listener starts the
        // upgrade. With a null listener only the dismiss happens.
        dismiss();
        if (null != listener) {
            listener.onGoUpgrade();
        }
    }

    public void setListener(OnFirmWareUpgradeListener listener) {
        this.listener = listener;
    }

    public interface OnFirmWareUpgradeListener {
        void onGoUpgrade();
    }
}
