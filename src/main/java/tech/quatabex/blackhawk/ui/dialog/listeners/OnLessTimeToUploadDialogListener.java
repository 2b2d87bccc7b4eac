package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

/**
 * Description ：运动时长过短提示弹窗
 */
public interface OnLessTimeToUploadDialogListener {

    /***点击结束按钮***/
    void onEnd(View view);

    /***点击返回按钮***/
    void onCancel(View view);
}
