/*
 * Shows a fixed reboot notice that the back key and outside touches cannot close. Its only exit is
 * onClickOK, which the layout reaches through the binding listener.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogDeviceRebootBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceReBootListener;

public class DeviceRebootDialog extends BaseDataBindingDialog<DialogDeviceRebootBinding> implements OnDeviceReBootListener {
    public DeviceRebootDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_reboot;
    }

    @Override
    public void onAfter(DialogDeviceRebootBinding binding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.setListener(this);
    }

    @Override
    public void onClickOK(View v) {
        // Closes without notifying anyone; a caller that needs the event must use Dialog's own
        // dismiss listener.
        dismiss();
    }
}
