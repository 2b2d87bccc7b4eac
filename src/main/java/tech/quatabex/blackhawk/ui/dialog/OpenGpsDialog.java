/*
 * Asks the user to turn on GPS in a non-cancelable dialog whose layout actions reach openGps and
 * cancel through the binding listener. Both close through the guarded onDismiss, and openGps then
 * calls the optional IOpenGpsDialog. onShow and onDismiss let callers toggle visibility repeatedly
 * without calling show or dismiss twice.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogOpenGpsBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnOpenGpsDialogListener;
import tech.quatabex.blackhawk.ui.view.IOpenGpsDialog;

public class OpenGpsDialog extends BaseDataBindingDialog<DialogOpenGpsBinding> implements OnOpenGpsDialogListener {
    private IOpenGpsDialog iOpenGpsDialog;

    public OpenGpsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_gps;
    }

    @Override
    public void openGps(View v) {
        onDismiss();
        if (null != iOpenGpsDialog) {
            iOpenGpsDialog.onOpenGps();
        }
    }

    /**
     * This overloads Dialog.cancel() rather than overriding it. It takes a View and only
     * dismisses, so a cancel listener set on the dialog is not called.
     */
    @Override
    public void cancel(View v) {
        onDismiss();
    }

    public void setiOpenGpsDialog(IOpenGpsDialog iOpenGpsDialog) {
        this.iOpenGpsDialog = iOpenGpsDialog;
    }

    @Override
    public void onAfter(DialogOpenGpsBinding binding) {
        getViewDataBinding().setListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void onDismiss() {
        if (isShowing())
            dismiss();
    }

    public void onShow() {
        if (!isShowing())
            show();
    }
}
