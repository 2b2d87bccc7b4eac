/*
 * Static entry point that launches the selector and preview screens and decodes their intent
 * extras. Each launch first makes sure a shared WzPhotoConfig exists, which creates its
 * directories on first use. The selector's result callback is kept in a static field that
 * WzPhotoSelectorActivity reads when it finishes. Both screens share the max-count and photo-list
 * extra keys.
 */
package com.wz.libs.views.selector;

import android.content.Context;
import android.content.Intent;

import com.wz.libs.views.selector.listeners.OnPhotoSelectorCallback;
import com.wz.libs.views.selector.model.PhotoInfo;

import java.util.ArrayList;

public class WzPhotoSelector {

    public static final String EXTRA_PHOTO_SELECTOR_MAX_COUNT = "wz_ps_photo_max_count";
    public static final String EXTRA_PHOTO_SELECTOR_CAMERA = "wz_ps_photo_camera";
    public static final String EXTRA_PHOTO_SELECTOR_USE_PHOTOS = "wz_ps_use_photos";
    public static final String EXTRA_PHOTO_SELECTOR_REQUEST_CODE = "wz_ps_request_code";

    public static WzPhotoConfig WZ_PHOTO_CONFIG;
    /**
     * Holds only the most recent callback; each call to the three-argument
     * openPhotoSelectorActivity replaces it.
     */
    public static OnPhotoSelectorCallback mOnCallback;


    public static void onBuilder(WzPhotoConfig config) {
        WZ_PHOTO_CONFIG = config;
    }

    static private void onCreateConfig(Context context) {
        // Built lazily only if onBuilder was never called, so a config supplied earlier wins.
        if (WZ_PHOTO_CONFIG == null)
            WZ_PHOTO_CONFIG = new WzPhotoConfig.Builder(context).build();
    }

    public static void openPhotoSelectorActivity(Context context, WzPhotoSelectorConfig wzConfig, OnPhotoSelectorCallback onCallback) {
        onCreateConfig(context);
        mOnCallback = onCallback;
        Intent intent = new Intent(context, WzPhotoSelectorActivity.class);
        intent.putExtra(EXTRA_PHOTO_SELECTOR_USE_PHOTOS, wzConfig.usePhotos);
        intent.putExtra(EXTRA_PHOTO_SELECTOR_CAMERA, wzConfig.isOpenCamera);
        intent.putExtra(EXTRA_PHOTO_SELECTOR_MAX_COUNT, wzConfig.maxCount);
        intent.putExtra(EXTRA_PHOTO_SELECTOR_REQUEST_CODE, wzConfig.requestCode);
        context.startActivity(intent);
    }

    /**
     * Defaults: camera on, at most one photo, request code 101 and no preselected photos.
     */
    public static void openPhotoSelectorActivity(Context context, OnPhotoSelectorCallback onCallback) {
        WzPhotoSelectorConfig wzConfig = new WzPhotoSelectorConfig();
        wzConfig.isOpenCamera = true;
        wzConfig.maxCount = 1;
        wzConfig.requestCode = 101;
        openPhotoSelectorActivity(context, wzConfig, onCallback);
    }



    public static void openPhotoPreviewActivity(Context context, ArrayList<PhotoInfo> useConfig, int maxCount) {
        onCreateConfig(context);
        Intent intent = new Intent(context, WzPhotoPreviewActivity.class);
        intent.putExtra(EXTRA_PHOTO_SELECTOR_MAX_COUNT, maxCount);
        intent.putParcelableArrayListExtra(EXTRA_PHOTO_SELECTOR_USE_PHOTOS, useConfig);
        context.startActivity(intent);
    }

    /**
     * Missing extras fall back to camera off, max count 1 and request code 101; usePhotos becomes
     * null when absent, replacing the empty list the config starts with.
     */
    static public WzPhotoSelectorConfig getWzPhotoSelectorConfig(Intent intent) {
        WzPhotoSelectorConfig config = new WzPhotoSelectorConfig();
        config.isOpenCamera = intent.getBooleanExtra(EXTRA_PHOTO_SELECTOR_CAMERA, false);
        config.maxCount = intent.getIntExtra(EXTRA_PHOTO_SELECTOR_MAX_COUNT, 1);
        config.usePhotos = intent.getParcelableArrayListExtra(EXTRA_PHOTO_SELECTOR_USE_PHOTOS);
        config.requestCode = intent.getIntExtra(EXTRA_PHOTO_SELECTOR_REQUEST_CODE, 101);
        return config;
    }

    /**
     * Always returns a config object; callers must check mPhotoInfos, which is null when the extra
     * is absent.
     */
    static public WzPhotoPreivewConfig getWzPreivewData(Intent intent) {
        WzPhotoPreivewConfig config = new WzPhotoPreivewConfig();
        config.maxCount = intent.getIntExtra(EXTRA_PHOTO_SELECTOR_MAX_COUNT, 1);
        config.mPhotoInfos = intent.getParcelableArrayListExtra(EXTRA_PHOTO_SELECTOR_USE_PHOTOS);
        return config;
    }

}
