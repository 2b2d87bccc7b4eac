/*
 * Shows an upload-failure notice that closes only through its acknowledge button; that button
 * dismisses the dialog and then tells the registered listener.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogUploadFailBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnUploadFialDialogListener;

/**
 * Description: 运动总结上传失败弹窗，禁用弹窗外部点击和返回键
 */
public class UpLoadFailDialog extends BaseDataBindingDialog<DialogUploadFailBinding>
        implements OnUploadFialDialogListener {
    private OnUploadFialListener uploadFialListener;
    public UpLoadFailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upload_fail;
    }

    @Override
    public void onAfter(DialogUploadFailBinding viewDataBinding) {
        // The layout's click binding calls onClickKnow on this dialog.
        viewDataBinding.setListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClickKnow(View view) {
        dismiss();
        // Called after dismiss. With no listener set, the button only closes the dialog.
        if (uploadFialListener != null) uploadFialListener.onClickKnow();
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void addListener(OnUploadFialListener listener){
        this.uploadFialListener = listener;
    }

    public interface OnUploadFialListener{
        void onClickKnow();
    }
}
