/*
 * Grid screen for picking up to a maximum number of photos from device folders, with the option of
 * adding new camera shots. Photo folders are loaded on a background thread, posted back as message
 * 201 and shown through two adapters: one for the current folder's photos and one for the folder
 * list. Selected photos live in a map keyed by file path, seeded from the intent's preselected
 * list. Confirming passes them to WzPhotoSelector.mOnCallback and finishes. Scans start once
 * read-storage permission is granted and rerun on media broadcasts and after a camera shot.
 */
package com.wz.libs.views.selector;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.wz.libs.core.WzDataBindingActivity;
import com.wz.libs.core.annotations.ActivityResult;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Broadcast;
import com.wz.libs.core.annotations.HandlerCallback;
import com.wz.libs.core.annotations.Permission;
import com.wz.libs.core.utils.StringUtils;
import com.wz.libs.core.utils.SystemUtils;
import com.wz.libs.core.utils.ToastUtils;
import com.wz.libs.core.utils.WzLog;
import com.wz.libs.databindings.WzImageSelectorActivityBinding;
import com.wz.libs.databindings.WzItemPhotoDataViewBinding;
import com.wz.libs.views.R;
import com.wz.libs.views.VerticalDecoration;
import com.wz.libs.views.selector.adapter.WzPhotoDataAdapter;
import com.wz.libs.views.selector.adapter.WzPhotoDirectoryAdapter;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoDirectory;
import com.wz.libs.views.selector.model.PhotoInfo;
import com.wz.libs.views.utils.WzPhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class WzPhotoSelectorActivity extends WzDataBindingActivity<WzImageSelectorActivityBinding> implements OnWzImageSelectorListener {
    final int GET_PHOTO_CALL_BACK_CODE = 201;
    final int REQUEST_CAMERA_CODE = 103;

    public ArrayList<PhotoDirectory> mPhotoDirectories = new ArrayList<>();
    public PhotoDirectory mCurrentPhotoDirectory = new PhotoDirectory();
    public WzPhotoSelectorConfig mConfig;
    /**
     * Keyed by path, so the same file cannot be selected twice, and values come back sorted by
     * path rather than in click order.
     */
    private TreeMap<String, PhotoInfo> mSelectedPhotos = new TreeMap<>();
    boolean showPhotoDirectory;
    WzPhotoDataAdapter mAdapter;
    WzPhotoDirectoryAdapter mDirectoryAdapter;
    /**
     * Side length in pixels used for grid cells, cover images and the folder query.
     */
    int photoWith = 0;

    @Override
    public int onCreateLayoutId() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Three columns after 16 px of spacing, using integer division: a 1080 px screen gives
        // (1080 - 16) / 3 = 354.
        photoWith = (width - 16) / 3;
        // A default folder with id 0 is shown selected until the first scan result replaces the
        // folder list.
        mCurrentPhotoDirectory = new PhotoDirectory();
        mCurrentPhotoDirectory.folderId = 0 ;
        mCurrentPhotoDirectory.isSelected = true;
        mCurrentPhotoDirectory.folderName = "所有图片";
        mCurrentPhotoDirectory.coverPhoto = new PhotoInfo();
        mCurrentPhotoDirectory.coverPhoto.width = photoWith;
        mCurrentPhotoDirectory.coverPhoto.height = photoWith;
        mCurrentPhotoDirectory.mPhotoInfos = new ArrayList<>();
        mPhotoDirectories = new ArrayList<>();
        mPhotoDirectories.add(mCurrentPhotoDirectory);
        mSelectedPhotos = new TreeMap<>();

        // Adapters are created here so they already exist when onCreatedViewDataBinding attaches
        // them.
        mAdapter = new WzPhotoDataAdapter(this);
        mAdapter.setDatas(mCurrentPhotoDirectory.mPhotoInfos);

        mDirectoryAdapter = new WzPhotoDirectoryAdapter(this);
        mDirectoryAdapter.setDatas(mPhotoDirectories);
        return R.layout.wz_image_selector_activity;
    }

    @After
    public void onCreatedViewDataBinding() {
        getViewDataBinding().setTitleName(getTitle().toString());
        // The config must be read before setUsePhotos, which fills the selection from it, and
        // before any scan, which reads isOpenCamera.
        mConfig = WzPhotoSelector.getWzPhotoSelectorConfig(getIntent());
        setUsePhotos();
        // 设置图片
        getViewDataBinding().wzRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getViewDataBinding().wzRecyclerView.setAdapter(mAdapter);
        getViewDataBinding().wzRecyclerView.addItemDecoration(new VerticalDecoration(8));
        getViewDataBinding().setCurCount(mSelectedPhotos.size());
        getViewDataBinding().setMaxCount(mConfig.maxCount);
        getViewDataBinding().setPhotoDir(mCurrentPhotoDirectory);
        getViewDataBinding().setAdapter(mDirectoryAdapter);
        getViewDataBinding().setLayoutManager(new LinearLayoutManager(this));
        getViewDataBinding().setShowPhotoDirectory(showPhotoDirectory);
        getViewDataBinding().setOnListener(this);
    }

    void setUsePhotos() {
        if (mConfig == null || mConfig.usePhotos == null || mConfig.usePhotos.size() <= 0)
            return;
        for(int i = 0 ; i < mConfig.usePhotos.size(); i++) {
            PhotoInfo  info = mConfig.usePhotos.get(i);
            mSelectedPhotos.put(info.path, info);
        }
    }

    /**
     * After each scan, the first folder in the list becomes current.
     */
    void showPhotoFolders() {
        if (mPhotoDirectories == null || mPhotoDirectories.size() <= 0) {
            WzLog.e("没有发现可显示的图片!!!");
            return;
        }
        setCurrentPhotoDirectory(mPhotoDirectories.get(0));
    }

    public void setCurrentPhotoDirectory(PhotoDirectory photoDir) {
        mCurrentPhotoDirectory = photoDir;
        getViewDataBinding().setPhotoDir(mCurrentPhotoDirectory);

        // Marks exactly the directories whose folderId matches the chosen one and clears all
        // others, so the folder list highlights the choice.
        for(int i = 0 ; i < mPhotoDirectories.size(); i++) {
            mPhotoDirectories.get(i).isSelected = false;
            if (photoDir.folderId == mPhotoDirectories.get(i).folderId) {
                mPhotoDirectories.get(i).isSelected = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The selected count is refreshed first, so the counter updates even when the adapters do not
     * exist yet.
     */
    public void notifyDataSetChanged() {
        getViewDataBinding().setCurCount(mSelectedPhotos.size());
        if (mAdapter == null)
            return;
        mAdapter.setDatas(mCurrentPhotoDirectory.mPhotoInfos);
        mAdapter.notifyDataSetChanged();

        if (mDirectoryAdapter == null)
            return;
        mDirectoryAdapter.setDatas(mPhotoDirectories);
        mDirectoryAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the folder query off the main thread and hands the result back through sendMessage;
     * mConfig must already be set because the worker reads isOpenCamera.
     */
    void getPhotoFolders() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what  = GET_PHOTO_CALL_BACK_CODE;
                msg.obj = WzPhotoUtils.getPhotoFolderInfos(WzPhotoSelectorActivity.this, mConfig.isOpenCamera, photoWith, photoWith);
                sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void onBackClicked(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCameraClicked(View view) {
        if (SystemUtils.isHasSDCard() == false) {
            ToastUtils.showToaskMsg(this, "内存卡不存在");
            return;
        }
        WzPhotoUtils.openCamera(this, REQUEST_CAMERA_CODE);
    }

    public void onItemPhotoDataClicked(WzItemPhotoDataViewBinding view, PhotoInfo data) {
        WzLog.d("图片被点击..");
        // The cell's highlight follows the toggle result, so a selection refused at the limit
        // leaves the cell unhighlighted.
        view.setSelected(removeOrSelected(data));
    }

    @Override
    public void onTitleClicked(View view) {
        showPhotoDirectory = !showPhotoDirectory;
        getViewDataBinding().setShowPhotoDirectory(showPhotoDirectory);
    }

    @Override
    public void onPhotoDirectoryBgClicked(View view) {
        showPhotoDirectory = false;
        getViewDataBinding().setShowPhotoDirectory(showPhotoDirectory);
    }

    @Override
    public void onItemPhotoDirectoryClicked(PhotoDirectory directory) {
        showPhotoDirectory = false;
        getViewDataBinding().setShowPhotoDirectory(showPhotoDirectory);
        setCurrentPhotoDirectory(directory);
    }

    @Override
    public void onCallbackClicked(View view) {
        ArrayList<PhotoInfo> photoInfos = getCallbackData();
        for (int i = 0 ; i < photoInfos.size(); i++) {
            WzLog.d("imagePath = " + photoInfos.get(i).path);
        }
        setResult(photoInfos);
    }

    @Override
    public void onPhotoPreviewClicked(View view) {
        WzPhotoSelector.openPhotoPreviewActivity(this, getCallbackData(), mConfig.maxCount);
    }

    /**
     * Besides answering, it replaces a stored entry with the passed instance of the same path, so
     * later results carry that object.
     */
    public boolean isSelected(PhotoInfo info) {
        if (info == null || StringUtils.isEmpty(info.path))
            return false;
        Object obj = mSelectedPhotos.get(info.path);
        if (obj == null)
            return false;
        mSelectedPhotos.put(info.path, info);
        return true;
    }

    /**
     * Toggles by path: a selected photo is removed, and an unselected one is added only while the
     * count is below maxCount. Example: with maxCount 1 and one photo chosen, tapping another
     * returns false and changes nothing.
     */
    public boolean removeOrSelected(PhotoInfo info) {
        int curCount = mSelectedPhotos.size();
        Object data = mSelectedPhotos.get(info.path);
        boolean _isSelected = false;
        if (data == null) {
            if (curCount < mConfig.maxCount) {
                _isSelected= true;
                mSelectedPhotos.put(info.path, info);
            }
        } else {
            _isSelected = false;
            mSelectedPhotos.remove(info.path);
        }
        curCount = mSelectedPhotos.size();
        getViewDataBinding().setCurCount(curCount);
        return _isSelected;
    }

    /**
     * Builds a fresh list on each call, so callers may change it without touching the selection.
     */
    public ArrayList<PhotoInfo> getCallbackData(){
        return  new ArrayList<>(mSelectedPhotos.values());
    }

    /**
     * The callback may be null; the screen finishes either way.
     */
    public void setResult(ArrayList<PhotoInfo> photoInfos) {
        if (WzPhotoSelector.mOnCallback != null)
            WzPhotoSelector.mOnCallback.onCallback(photoInfos);
        finish();
    }

    @HandlerCallback(201)
    public void onGetPhotosCallback(Message message) {
        // A null result is ignored and the current folders stay; otherwise the list is cleared and
        // refilled in place, then its first folder is shown.
        if (message.obj == null) return;
        mPhotoDirectories.clear();
        mPhotoDirectories.addAll((ArrayList<PhotoDirectory>) message.obj);
        showPhotoFolders();
    }

    /**
     * Only a granted read-storage permission starts the first scan; a denial shows a message and
     * the grid keeps its empty default folder.
     */
    @Permission(value = Manifest.permission.READ_EXTERNAL_STORAGE, requestCode = 301)
    public void onPremissionCallback(boolean grant) {
        if (grant) {
            WzLog.d("授权通过了...");
            getPhotoFolders();
        }  else {
            ToastUtils.showToaskMsg(this, R.string.read_sdcard_permission_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Broadcast("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
    public void onPhotoChangeAction(Intent intent) {
        // 每次图片有发生改变的时候调用此方法, 重新扫描图片信息
        WzLog.d("图片库发生变化了, 更新图片库  ");
        getPhotoFolders();
    }

    @Broadcast("com.android.camera.NEW_PICTURE")
    public void onNewPhotoCreated(Intent intent) {
        // 每次图片有发生改变的时候调用此方法, 重新扫描图片信息
        WzLog.d("onNewPhotoCreated 图片库发生变化了, 更新图片库  ");
        getPhotoFolders();
    }

    @ActivityResult(REQUEST_CAMERA_CODE)
    public void onCameraCallback(Intent intent) {
        if (intent == null) return;
        if (intent.getExtras() == null) return;

        // The thumbnail bitmap comes from the result extras under "data" and is written to the
        // file that WzPhotoUtils.getCameraFile returns.
        Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
        File file = WzPhotoUtils.getCameraFile();
        if (file == null)
            return;

        PhotoInfo info = new PhotoInfo();
        info.photoId = 1;
        info.path = file.getPath();

        int nCode = WzPhotoUtils.onPreservePhoto(this, bitmap, file);
        // A negative code means saving failed, and the selection stays unchanged.
        if (nCode < 0) {
            ToastUtils.showToaskMsg(this, "保存图片失败");
            return;
        }
        ToastUtils.showToaskMsg(this, "图片保存成功 " + file.getPath());

        // 返回 0 时将新照片加入已选列表, 否则直接返回该照片
        if (nCode == 0) {
            // The photo is added to the selection only while the count is below the limit; folders
            // are then rescanned so the new photo appears.
            if (mSelectedPhotos.size() < mConfig.maxCount)
                mSelectedPhotos.put(info.path, info);
            getPhotoFolders();
            return;
        }

        // Any positive code discards the earlier selection, returns just the new photo and
        // finishes the screen.
        mSelectedPhotos.clear();
        getPhotoFolders();

        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(info);
        setResult(photos);
    }
}
