package tech.quatabex.blackhawk.ui.dialog.listeners;

import android.view.View;

/**
 * Description ： 拒绝开启存储权限
 */
public interface OnRefuseStoragePermissionDialogListener {

    // 拒绝开启权限
    void refuseOpenStoragePermission(View view);

    // 打开系统设置
    void openSystemSettings(View view);

}
