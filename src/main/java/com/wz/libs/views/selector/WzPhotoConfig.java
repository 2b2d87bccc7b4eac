/*
 * Resolves three directories under the SD card root, for camera shots, cached images and cached
 * files, and creates any missing levels. The Builder seeds each relative path from a private
 * preferences file, and its setters may override them. build hands the paths to the private
 * constructor, which creates the folders at once. With no SD card the constructor stops early and
 * every directory field stays null, so getCameraDirectory then returns null.
 */
package com.wz.libs.views.selector;

import android.content.Context;
import android.content.SharedPreferences;

import com.wz.libs.core.utils.StringUtils;
import com.wz.libs.core.utils.SystemUtils;

import java.io.File;
import java.io.Serializable;

public class WzPhotoConfig implements Serializable {

    File mSDCardFile, mCacheFile, mCacheImgFile;
    File mCameraFile;

    public static class Builder {

        public String cameraPath = "/wz/camera";
        public String cacheImgPath = "/wz/cache/images";
        public String cacheFilePath = "/wz/cache/files";
        SharedPreferences wzPrefs;

        public Builder(Context context) {
            wzPrefs = context.getSharedPreferences("wz_config.setting", Context.MODE_PRIVATE);
            // Each lookup uses the path's default value as its preference key, and falls back to
            // that same value when nothing is stored.
            cameraPath = wzPrefs.getString(cameraPath, cameraPath);
            cacheImgPath = wzPrefs.getString(cacheImgPath, cacheImgPath);
            cacheFilePath = wzPrefs.getString(cacheFilePath, cacheFilePath);
        }

        public Builder setCameraPath(String cameraPathDir) {
            this.cameraPath = cameraPathDir;
            return this;
        }

        public Builder setCacheImgPath(String cacheImgPathDir) {
            this.cacheImgPath = cacheImgPathDir;
            return this;
        }

        public Builder setCacheFilePath(String cacheFilePath) {
            this.cacheFilePath = cacheFilePath;
            return this;
        }

        public WzPhotoConfig build() {
            return new WzPhotoConfig(this);
        }
    }

    private WzPhotoConfig(Builder builder) {
        if (SystemUtils.isHasSDCard() == false)
            return;
        // The root must be set before onCreateDirectory runs, since every path it builds is
        // prefixed with it.
        mSDCardFile = SystemUtils.getSDCardDir();
        mCacheFile = onCreateDirectory(builder.cacheFilePath);
        mCacheImgFile = onCreateDirectory(builder.cacheImgPath);
        mCameraFile = onCreateDirectory(builder.cameraPath);
    }

    private File onCreateDirectory(String filePath) {
        File pathFile = null;
        if (StringUtils.isEmpty(filePath))
            return pathFile;
        // Example: "/wz/camera" splits into "", "wz" and "camera", so the loop checks root + "/",
        // root + "/wz/" and root + "/wz/camera/" in turn, creates each missing level with mkdir,
        // and returns the last one.
        String[] paths = filePath.split("/");
        String subPath = "";
        for (int i = 0 ;  i < paths.length; i++) {
            subPath += paths[i] + "/";
            pathFile = new File(mSDCardFile.getPath()+ subPath);
            if (pathFile.exists() == false)
                pathFile.mkdir();
        }
        return pathFile;
    }

    public File getCameraDirectory() {
        return mCameraFile;
    }
}
