/*
 * Shows a bottom sheet whose camera, album and cancel actions reach this dialog through the
 * binding's listener. Each action dismisses the sheet. Camera and album first launch an outside
 * activity through the host Activity's startActivityForResult, so results arrive in that
 * Activity's onActivityResult tagged REQUEST_CAMERA_OK or REQUEST_ALBUM_OK. After a camera result,
 * the host reads getCameraUri to find where the photo was written.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.jd.getwell.utils.LogUtils;
import com.wz.libs.views.dialogs.BaseDataBindingBottomSheetDialog;

import java.io.File;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogSelectPhotoBinding;
import tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener;
import tech.quatabex.blackhawk.utils.JDToast;

public class SelectPhotoDialog extends BaseDataBindingBottomSheetDialog<DialogSelectPhotoBinding> implements OnSelectPhotoListener {
    public static final int REQUEST_ALBUM_OK = 1001;
    public static final int REQUEST_CAMERA_OK = 1002;
    public Activity mActivity;
    /**
     * Where the camera was told to save its photo. It is null until openCamera finds a camera app,
     * and it keeps the last successful value when no camera app is found.
     */
    Uri cameraUri;
    public SelectPhotoDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    Activity getActivity() {
        return mActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_photo;
    }

    @Override
    public void onCreateViews() {
        super.onCreateViews();
        findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);//父布局去掉原生背影
        getViewDataBinding().setListener(this);
    }

    @Override
    public void onCameraClick(View view) {
        openCamera();
        dismiss();
    }

    @Override
    public void onAlbumClick(View view) {
        openAlbum();
        dismiss();
    }

    @Override
    public void onCancelClick(View view) {
        dismiss();
    }

    void openAlbum() {
        if(null == mActivity) return;
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Asks for one image from shared external media; the chosen item's Uri comes back as the
        // result intent's data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    void openCamera() {
        if(null == mActivity) return;
        Intent intent = new Intent ("android.media.action.IMAGE_CAPTURE");
        // resolveActivity returns null when no installed app handles image capture, and then the
        // toast below is shown instead of a launch.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            File imageFile = new File(Environment.getExternalStorageDirectory() ,"image.jpg");
            // The same file name is reused on every capture, so an image left by an earlier
            // capture is removed first.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            LogUtils.d("filePath = " + imageFile.getPath());
            if (Build.VERSION.SDK_INT >= 24){
                String packageName = getContext().
                        getApplicationContext().getPackageName() + ".provider";
                LogUtils.d(" 包名: " +packageName);
                cameraUri = FileProvider.getUriForFile(getContext()
                        , packageName, imageFile);
                //只授权相机访问路径
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                cameraUri = Uri.fromFile(imageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            mActivity.startActivityForResult(intent, REQUEST_CAMERA_OK);
        } else {
            JDToast.showRedMsg(getContext(), "没有找到相机");
        }

    }

    public Uri getCameraUri() {
        return cameraUri;
    }
}
