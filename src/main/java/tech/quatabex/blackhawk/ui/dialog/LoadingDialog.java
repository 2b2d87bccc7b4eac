/*
 * Shows a loading indicator in the dialog style that ignores outside touches. setCancelable is
 * never called, so the back key can still cancel it.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDataBindingDialog<DialogLoadingBinding> {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onAfter(DialogLoadingBinding binding) {
        setCanceledOnTouchOutside(false);
    }
}
