/*
 * Shown after storage permission is refused. The dialog is non-cancelable and offers two layout
 * actions through the binding listener. Refusing again closes it and tells the optional
 * OnStorageRefuseListener. The settings action closes it and calls
 * SystemUitls.gotoManagePermission with the stored activity.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.app.Activity;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.RefusePermissionDialogBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener;
import tech.quatabex.blackhawk.utils.SystemUitls;

public class RefuseStoragePermissionDialog extends BaseDataBindingDialog<RefusePermissionDialogBinding> implements OnRefuseStoragePermissionDialogListener {
    Activity activity;
    private OnStorageRefuseListener mOnStorageRefuseListener;

    public RefuseStoragePermissionDialog(Activity activity) {
        super(activity, R.style.dialog);
        // This is assigned after super returns, so the field is still null while onAfter runs from
        // the base constructor. Only the click handlers, which fire later, use it.
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.refuse_permission_dialog;
    }

    @Override
    public void onAfter(RefusePermissionDialogBinding binding) {
        binding.setListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnStorageRefuseListener(OnStorageRefuseListener mOnStorageRefuseListener) {
        this.mOnStorageRefuseListener = mOnStorageRefuseListener;
    }

    @Override
    public void refuseOpenStoragePermission(View v) {
        if (isShowing())
            dismiss();
        if (null != mOnStorageRefuseListener)
            mOnStorageRefuseListener.refuseOpenStoragePermission();
    }

    @Override
    public void openSystemSettings(View v) {
        if (isShowing())
            dismiss();
        SystemUitls.gotoManagePermission(activity, 2);
    }

    public interface OnStorageRefuseListener {
        void refuseOpenStoragePermission();
    }
}
