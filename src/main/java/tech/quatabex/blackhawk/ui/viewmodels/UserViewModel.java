/*
 * Drives the user-centre screen. It binds locally stored user info at once, then replaces it with
 * the server copy, and handles avatar and password changes. The avatar flow runs from a camera
 * permission check, to the photo dialog, to the system crop into a fixed external-storage file, to
 * an upload of that file, and finally to a profile update carrying the returned object key. The
 * hosting activity must forward its permission and activity results to the matching callbacks here
 * in that order. Every network call re-issues itself after a re-login, and user data returned by
 * the server is saved locally before it is rebound.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.listeners.OnOssUploadListener;
import com.jd.getwell.networks.params.ChangePasswordParams;
import com.jd.getwell.networks.params.UpdateInfoParams;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.SystemUtils;
import com.wz.libs.core.utils.WzLog;

import java.io.File;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityUserBinding;
import tech.quatabex.blackhawk.networks.HBLoadingNetCallback;
import tech.quatabex.blackhawk.networks.HBNetCallback;
import tech.quatabex.blackhawk.networks.JDOss;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.beans.UserModel;
import tech.quatabex.blackhawk.ui.dialog.LoadingDialog;
import tech.quatabex.blackhawk.ui.dialog.SelectPhotoDialog;
import tech.quatabex.blackhawk.ui.listeners.OnUserListener;
import tech.quatabex.blackhawk.utils.AvatarUtils;

/**
 * 用户中心.
 */
public class UserViewModel extends BaseViewModel<ActivityUserBinding> {
    // 修改头像
    public static final int CAMERA_REQUEST_CODE = 4001;
    // 裁剪图片的回调
    public static final int IMAGE_CROP_CODE = 3001;
    // 编辑用户信息的回调
    public static final int RESULT_EDIT_USER_CODE = 5001;

    /**
     * Created on the first showPhotoDialog and reused afterwards; it also supplies the camera
     * output uri that onCameraCallback reads.
     */
    SelectPhotoDialog photoDialog;
    LoadingDialog loadingDialog;

    public UserViewModel(ActivityUserBinding binding) {
        super(binding);

        // Cached info is shown immediately, and getUserInfo's response overwrites it when it
        // arrives.
        setUserModel(SpsUtils.getUserInfo(getContext()));

        getUserInfo();
    }

    public void setListener(OnUserListener listener) {
        getViewDataBinding().setListener(listener);
    }

    // 关闭键盘
    public void hideInputMethod(View view) {
        SystemUtils.hideInputMethod(getContext(), view);
    }

    /**
     * A null bean is ignored so the current binding stays. Otherwise a new UserModel is built with
     * the language flag and bound.
     */
    void setUserModel(@Nullable UserBean userBean) {
        if (userBean == null)
            return;

        UserModel viewModel = new UserModel(userBean, isUsLanguage());
        //用户头像模型和用户信息模型
        getViewDataBinding().setUserModel(viewModel);
    }

    // 打开修改头像Window
    void showPhotoDialog() {
        if (photoDialog == null)
            photoDialog = new SelectPhotoDialog(getActivity());

        if (!photoDialog.isShowing())
            photoDialog.show();
    }

    // 刷新用户模型的密码状态
    public void onPwdLengthChange() {
        // Setting the same model again makes the binding re-read it, which refreshes
        // password-dependent state.
        getViewDataBinding().setUserModel(getViewDataBinding().getUserModel());
    }

    // 修改头像
    public void onChangeAvatar() {
        // Without camera permission, a request is sent with CAMERA_REQUEST_CODE and the dialog is
        // deferred to onCameraPermissionsCallback.
        int opsPermissionCamera = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (opsPermissionCamera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            return;
        }

        showPhotoDialog();
    }

    // 打开编辑用户信息界面
    public void openEditUser() {
        // Assumes a bound user model exists. The edit screen is opened for RESULT_EDIT_USER_CODE,
        // and its result comes back through onEditUserCallback.
        AboutYouModel userModel = getViewDataBinding().getUserModel().toAboutYouModel();
        AboutYouActivity.openForResult(getActivity(), RESULT_EDIT_USER_CODE, userModel, false);
    }

    public void onEditUserCallback(Intent data) {
        if (data == null)
            return;

        // The edit screen returns the user under the JD_USER extra. If the extra is absent the
        // value is null, which setUserModel ignores.
        setUserModel((UserBean) data.getParcelableExtra("JD_USER"));
    }

    public void onAlbumCallback(Uri imgUri) {
        openCrop(imgUri);
    }

    public void onCameraCallback() {
        // Relies on photoDialog having been created by showPhotoDialog before the camera was
        // launched.
        openCrop(photoDialog.getCameraUri());
    }

    public void onCameraPermissionsCallback(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read, matching the single permission requested in
        // onChangeAvatar.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPhotoDialog();
            return;
        }
        // 权限被拒绝
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
            showToast(R.string.camera_permissions_closed);
            return;
        }
        // 权限申请拒绝
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showToast(R.string.camera_permissions_denied);
            return;
        }
    }

    /**
     * Crop output target. openCrop sets it, and the no-argument onPictureCallback reads it, so it
     * stays null if no crop was started.
     */
    File cacheFile;

    // 打开编辑图片
    void openCrop(@Nullable Uri uri) {
        if (uri == null) {
            LogUtils.e(" 没有可用的资源");
            return;
        }

        // Deleting any earlier output means a crop that writes nothing leaves no file, and
        // onPictureCallback then stops instead of uploading an old image.
        cacheFile = new File(Environment.getExternalStorageDirectory(), "jd_user_avatar.jpg");
        if (cacheFile.exists())
            cacheFile.delete();

        // Asks the system crop activity for a square 150x150 JPEG. The image is written to
        // cacheFile rather than returned in the intent, and read access to the source uri is
        // granted.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");//设置要裁剪的图片
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        getActivity().startActivityForResult(intent, IMAGE_CROP_CODE);
    }

    public void onPictureCallback() {
        onPictureCallback(cacheFile);
    }

    public void onPictureCallback(File imgFile) {
        // An upload starts only when the file exists, the bound user model reports itself
        // complete, and its user id is non-empty.
        if (imgFile == null || !imgFile.exists()) {
            LogUtils.e(" 文件不存在... ");
            return;
        }

        if (getViewDataBinding().getUserModel() == null || !getViewDataBinding().getUserModel().isUserCompletion()) {
            LogUtils.d(" 用户信息不全!!无法上传图片 ");
            return;
        }

        String userId = getViewDataBinding().getUserModel().userId;
        if (TextUtils.isEmpty(userId)) {
            LogUtils.d("未登陆账号信息", new Throwable("未登陆账号信息"));
            return;
        }

        // 用户私有头像
        String avatarFileName = AvatarUtils.getUserAvatarFileName(userId);

        WzLog.d("fileName = " + avatarFileName);

        onUploadAvatar(avatarFileName, imgFile.getPath());

    }

    /**
     * The dialog is created lazily and is not shown while the activity is finishing or while it is
     * already visible.
     */
    void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());

        if (!getActivity().isFinishing() && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    void closeLoading() {
        // There is nothing to dismiss if the dialog was never created; dismissal is also skipped
        // once the activity is finishing.
        if (loadingDialog == null || getActivity().isFinishing())
            return;

        loadingDialog.dismiss();
    }

    // 上传头像
    void onUploadAvatar(String fileName, String filePath) {
        // Loading stays visible through the upload and the updateInfo call that follows. It is
        // closed on upload failure or in updateInfo's onCompleted.
        showLoading();

        JDOss jdOss = new JDOss(getApp());
        jdOss.onUploadAvatar(fileName, filePath, new OnOssUploadListener() {
            @Override
            public void onUpLoadSuccess(String uploadFile, String objectKey) {
                LogUtils.d("filePath = " + objectKey);

                // The returned object key becomes the avatar value. The model is rebound to show
                // it and then converted into the profile update request.
                getViewDataBinding().getUserModel().avatar = objectKey;
                getViewDataBinding().setUserModel(getViewDataBinding().getUserModel());

                UpdateInfoParams updateInfoParams = getViewDataBinding().getUserModel().toUpdateInfoParams();
                updateInfo(updateInfoParams);
            }

            @Override
            public void onUpLoadProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onUpLoadCompleted() {

            }

            @Override
            public void onUpLoadFailure(Throwable throwable) {
                LogUtils.d("头像上传失败");
                // On failure no profile update is sent, so the loading dialog is closed here.
                closeLoading();
                showRedMsg(R.string.avatar_upload_failed);
            }
        });
    }

    // 更新用户信息
    void updateInfo(final UpdateInfoParams params) {
        // Resends the same params after a re-login. A successful response is persisted and rebound
        // through onGetUserInfoDone.
        getDefaultApi().updateInfo(params)
                .enqueue(new HBNetCallback<JDCallbackBean<UserBean>>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        closeLoading();
                    }

                    @Override
                    public void onReLoginDone() {
                        updateInfo(params);
                    }

                    @Override
                    public void onResponse(JDCallbackBean<UserBean> callbackBean) {
                        LogUtils.d("修改成功");

                        onGetUserInfoDone(callbackBean.body);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A null throwable is ignored without any message.
                        if (t == null)
                            return;

                        showRedMsg(getJDMessage(t));
                    }
                });
    }

    // 从服务器获取用户信息
    void getUserInfo() {
        // Uses the loading variant of the callback and calls itself again after a re-login.
        getDefaultApi().getUserInfo()
                .enqueue(new HBLoadingNetCallback<JDCallbackBean<UserBean>>(getActivity()) {
                    @Override
                    public void onReLoginDone() {
                        getUserInfo();
                    }

                    @Override
                    public void onResponse(JDCallbackBean<UserBean> callbackBean) {
                        onGetUserInfoDone(callbackBean.body);
                    }
                });
    }

    void onGetUserInfoDone(UserBean bean) {
        // The bean is stored before binding, so the next construction of this view model starts
        // from it.
        SpsUtils.setUserInfo(getContext(), bean);

        setUserModel(bean);
    }

    public void onUpdatePwd() {
        // Password params come from the bound model. Success has no handling beyond the callback's
        // own, and failure shows the throwable's raw message.
        ChangePasswordParams params = getViewDataBinding().getUserModel().toChangePasswordParams();

        changePassword(params);
    }

    void changePassword(final ChangePasswordParams params) {
        getDefaultApi().changePassword(params)
                .enqueue(new HBLoadingNetCallback<JDCallbackBean>(getActivity()) {
                    @Override
                    public void onReLoginDone() {
                        changePassword(params);
                    }

                    @Override
                    public void onResponse(JDCallbackBean callbackBean) {

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (t == null)
                            return;

                        showRedMsg(t.getMessage());
                    }
                });
    }
}
