/*
 * Shows a non-cancelable "device not connected" message naming heart rate, muscle oxygen or both.
 * update picks the wording from a state code and writes the formatted text into the binding's
 * content. The layout's two buttons reach onClose and onGotoOfficialWebsite through the binding
 * listener, and both forward to the optional DeviceNonAllConnectInterface.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.Locale;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogDeviceNonAllConnectBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceNonAllConnectListener;

public class DeviceNonAllConnectDialog extends BaseDataBindingDialog<DialogDeviceNonAllConnectBinding> implements OnDeviceNonAllConnectListener {
    public DeviceNonAllConnectInterface deviceNonAllConnectInterface;

    public DeviceNonAllConnectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_non_all_connect;
    }

    @Override
    public void onAfter(DialogDeviceNonAllConnectBinding binding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.setListener(this);
    }

    public void setDeviceNonAllConnectInterface(DeviceNonAllConnectInterface deviceNonAllConnectInterface) {
        this.deviceNonAllConnectInterface = deviceNonAllConnectInterface;
    }

    /**
     * Maps connectState to device wording. 0 joins the heart-rate and muscle-oxygen strings around
     * the "and" string with spaces, 1 gives heart rate alone, and any other value, negatives
     * included, gives muscle oxygen. For example, update(1) formats unconnect_device with the
     * heart_rate text and sets the result as the binding's content.
     */
    public void update(int connectState) {
        String content;
        switch (connectState) {
            case 0:
                content = getContext().getString(R.string.heart_rate) + " " + getContext().getString(R.string.and) + " " + getContext().getString(R.string.muscle_oxygen);
                break;
            case 1:
                content = getContext().getString(R.string.heart_rate);
                break;
            default:
                content = getContext().getString(R.string.muscle_oxygen);
                break;
        }
        getViewDataBinding().setContent(String.format(Locale.getDefault(), getContext().getString(R.string.unconnect_device), content));
    }

    @Override
    public void onClose(View v) {
        // With no interface registered the click does nothing. This handler never dismisses, so
        // the dialog stays showing unless the receiver closes it.
        if (null != deviceNonAllConnectInterface) {
            deviceNonAllConnectInterface.onClose();
        }
    }

    @Override
    public void onGotoOfficialWebsite(View v) {
        if (null != deviceNonAllConnectInterface) {
            deviceNonAllConnectInterface.onGotoOfficialWebsite();
        }
    }

    public interface DeviceNonAllConnectInterface {
        void onClose();

        void onGotoOfficialWebsite();
    }
}
