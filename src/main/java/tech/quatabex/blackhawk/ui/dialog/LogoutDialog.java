/*
 * Asks to confirm logout, in the dialog style, and closes on an outside touch. Its buttons get
 * direct click listeners rather than a binding listener. Cancel only dismisses, while logout
 * dismisses and then calls the optional OnLogoutDialogListener.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogLogoutBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnLogoutDialogListener;

public class LogoutDialog extends BaseDataBindingDialog<DialogLogoutBinding> {
    OnLogoutDialogListener listener;

    public LogoutDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public void setListener(OnLogoutDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public void onAfter(DialogLogoutBinding binding) {
        setCanceledOnTouchOutside(true);
        getViewDataBinding().btnCancel.setOnClickListener(view -> onCancel());
        getViewDataBinding().btnLogout.setOnClickListener(view -> onLogoutClick());
    }

    void onCancel() {
        dismiss();
    }

    void onLogoutClick() {
        // Outside touches and cancel both close without any callback, so only this path reaches
        // the listener.
        dismiss();
        if (null != listener) {
            listener.onLogoutCallback();
        }
    }
}
