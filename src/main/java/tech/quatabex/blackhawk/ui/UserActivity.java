/*
 * Drives the user profile screen. Clicks and the password text-change event go to the
 * UserViewModel built in the after-hook. System callbacks for permissions and activity results are
 * routed to it by numeric code. Password-length changes go to the view model on every edit.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;

import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import java.util.Arrays;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityUserBinding;
import tech.quatabex.blackhawk.ui.listeners.OnUserListener;
import tech.quatabex.blackhawk.ui.viewmodels.UserViewModel;

@Activity(R.layout.activity_user)
public class UserActivity extends BasePortraitActivity<ActivityUserBinding> implements OnUserListener{
    UserViewModel viewModel;

    @After
    public void onAfter(){
        viewModel = new UserViewModel(getViewDataBinding());
        viewModel.setListener(this);
    }

    @Override
    public void onChangePhotoCLick(View view) {
        LogUtils.d("onChangePhotoCLick...");
        viewModel.onChangeAvatar();
    }

    @Override
    public void onEditUserClick(View view) {
        viewModel.openEditUser();
    }

    @Override
    public void onUpdatePwdClick(View view) {
        LogUtils.d("onUpdatePwdClick...");
        viewModel.onUpdatePwd();
    }

    @Override
    public void onAfterPwdTextChanged(Editable editable) {
        LogUtils.d("密码长度变化...");
        viewModel.onPwdLengthChange();
    }

    @Override
    public void onPageClick(View view) {
        viewModel.hideInputMethod(view);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("拍照权限回调 = "+requestCode + " permissions = "+Arrays.toString(permissions));
        // camera permission request
        if (requestCode == 4001) {
            viewModel.onCameraPermissionsCallback(permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("onActivityResult requestCode = "+requestCode + "  resultCode = "+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before any request code, so a result of 101 always takes the
        // edit-user path, whatever request it answers. The remaining branches match on requestCode
        // alone and ignore resultCode. For example, a result code of 0 with request 1002 still
        // calls onCameraCallback.
        if (resultCode == 101) {
            if(data == null){
                LogUtils.e(" 没有可用数据.. ");
                return;
            }
            //修改用户信息返回
            LogUtils.d(" 修改用户信息返回 ");
            viewModel.onEditUserCallback(data);
        }else if(requestCode == 1001){
            // An album result with no intent or no URI is ignored without logging.
            if(data == null || data.getData() == null){
                return;
            }
            LogUtils.d("data.getData().getPath() = "+data.getData().getPath());
            viewModel.onAlbumCallback(data.getData());
        }else if(requestCode == 1002){
            // The camera and crop branches pass nothing from the returned intent to the view
            // model.
            viewModel.onCameraCallback();
        }else if(requestCode == 3001){
            LogUtils.e(" 图片裁剪!!!! ");
            viewModel.onPictureCallback();
        }
    }
}
