/*
 * Shows a non-cancelable permission request with chainable setters: setContent replaces the
 * layout's text and setDialogOnCallback registers a DialogOnCallback. Both layout buttons dismiss
 * first and then report to the callback as negative or positive, passing the dialog itself.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogRequestPermissionBinding;
import tech.quatabex.blackhawk.ui.listeners.OnRequestPermissionDialogClickListener;

public class RequestPermissonDialog extends BaseDataBindingDialog<DialogRequestPermissionBinding> implements OnRequestPermissionDialogClickListener {
    private DialogOnCallback mCallback;

    public RequestPermissonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_request_permission;
    }

    @Override
    public void onAfter(DialogRequestPermissionBinding binding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.setListener(this);
    }

    public RequestPermissonDialog setContent(String content) {
        // Null or empty content leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(content))
            getViewDataBinding().tvContent.setText(content);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onCancelClick(View v) {
        dismiss();
        if (null != mCallback)
            mCallback.negative(this);
    }

    @Override
    public void onSureClick(View v) {
        dismiss();
        if (null != mCallback)
            mCallback.positive(this);
    }

    public RequestPermissonDialog setDialogOnCallback(DialogOnCallback mCallback) {
        // A null argument is ignored, so this method cannot clear a callback once one is set. A
        // later non-null call replaces it.
        if (null != mCallback)
            this.mCallback = mCallback;
        return this;
    }

    public interface DialogOnCallback {
        void positive(RequestPermissonDialog dialog);

        void negative(RequestPermissonDialog dialog);
    }
}
