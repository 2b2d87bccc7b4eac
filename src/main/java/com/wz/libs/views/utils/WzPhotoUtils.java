/*
 * Finds image files through the MediaStore content provider and groups them into folder models for
 * the photo selector; it also saves bitmaps to disk and registers them with the gallery. The
 * public getPhotoFolderInfos reads image rows and keeps those whose file passes isPhotoFile. It
 * fills each kept photo's thumbnail through getPhotoThumbnail and hands the map, keyed by photo
 * id, to the private grouping overload that builds the directory list. On the saving side,
 * onPreservePhoto writes a JPEG and then calls onPreservePhotoToGallery, while getCameraFile and
 * openCamera prepare a target file and start the system camera. All methods are static and share
 * no state besides the photoNames table.
 */
package com.wz.libs.views.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.wz.libs.core.utils.WzLog;
import com.wz.libs.views.selector.WzPhotoSelector;
import com.wz.libs.views.selector.model.PhotoDirectory;
import com.wz.libs.views.selector.model.PhotoInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 图片相关工具类
 */
public class WzPhotoUtils {

    /**
     * Matching is a suffix test that ignores case: "IMG.JPG" matches,
     * and so would "xpng". The duplicate "bmp" entry has no effect.
     */
    static String[] photoNames = new String[]{"bmp", "bmp", "jpeg", "jpg", "png", "gif", "tif", "tiff"};

    /**
     * 判断文件是否为图片文件, 根据文件名称判断
     * @param imagePath
     * @return
     */
    public static boolean isPhotoFile(String imagePath) {
        // A file that is missing or has zero length fails before any suffix test. A null path
        // makes the File constructor throw NullPointerException, which the scan in
        // getPhotoFolderInfos catches.
        File file = new File(imagePath);
        if (file.exists() && file.length() > 0) {
            String filename = file.getName();
            for (int i = 0; i < photoNames.length; i++) {
                // The name is trimmed and lower-cased with Locale.ROOT so the result does not vary
                // with the device language; the first matching suffix returns true.
                if (filename.trim().toLowerCase(Locale.ROOT).endsWith(photoNames[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询所有图片 目录信息,供图片选择器 使用
     *
     * @param context
     * @param addedAllPhotoItem 是否添加 拍照 按钮
     * @param width             图片 item的宽度
     * @param height            图片 item的高度
     * @return
     */
    public static ArrayList<PhotoDirectory> getPhotoFolderInfos(Context context, boolean addedAllPhotoItem, int width, int height) {
        // The loop below reads only the id, DATA, bucket id and bucket name, looking up each
        // column index by name, so the order of this array does not matter to it.
        String STORE_IMAGES[] = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION,
        };
        // Keyed by image id. SparseArray keeps its keys sorted ascending, so the grouping step
        // walks photos from the smallest id up, whatever order the query returned.
        SparseArray<PhotoInfo> photoInfoMap = new SparseArray<>();
        Cursor cursor = null;
        try {
            // Rows come sorted by image id, highest first.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, "", null, MediaStore.Images.Media._ID + " desc");
            // Any exception in the loop, such as a null cursor or a null DATA path, ends the scan.
            // The photos already put in the map are still grouped below, because the map lives
            // outside the try.
            while (cursor.moveToNext()) {
                int bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                int photoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                WzLog.e(" imagePath = " + path);
                if (isPhotoFile(path)) {// 只收集 图片文件
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.folderId = bucketId;
                    photoInfo.photoId = photoId;
                    photoInfo.folderName = folderName;
                    photoInfo.path = path;
                    photoInfo.width = width;
                    photoInfo.height = height;
                    // One extra thumbnail query runs for each kept image; when no thumbnail row
                    // matches, thumbnailPath is simply not assigned.
                    photoInfo = getPhotoThumbnail(context, photoInfo);
                    // A repeated id would replace the earlier entry, so each id appears at most
                    // once in the result.
                    photoInfoMap.put(photoId, photoInfo);
                }
            }
        } catch (Exception e) {
            WzLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Grouping runs even after a failed query, so the caller gets an empty list rather than an
        // exception when nothing was collected.
        return getPhotoFolderInfos(photoInfoMap, addedAllPhotoItem, width, height);
    }

    /**
     * 查询缩略图并生成图片目录信息
     *
     * @param context
     * @param photoInfoMap      图片信息集合
     * @param image_id_in       缩略图查询条件
     * @param addedAllPhotoItem 是否添加 拍照 按钮
     * @param width             图片 item的宽度
     * @param height            图片 item的高度
     * @return
     */
    private static ArrayList<PhotoDirectory> getPhotoFolderInfosAndThums(Context context, SparseArray<PhotoInfo> photoInfoMap, StringBuilder image_id_in, boolean addedAllPhotoItem, int width, int height) {
        String STORE_THUMBNAIL[] = {MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.IMAGE_ID};
        Cursor cursor = null;
        try {
            // image_id_in is used as the whole WHERE clause of the thumbnail query, so the caller
            // must pass a complete selection.
            cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, STORE_THUMBNAIL, image_id_in.toString(), null, null);
            while (cursor.moveToNext()) {
                int photoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                String tumbail = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                // Thumbnail rows whose image id is not in the map are skipped; matching PhotoInfo
                // objects are changed in place.
                PhotoInfo photoInfo = photoInfoMap.get(photoId);
                if (photoInfo != null) {
                    photoInfo.thumbnailPath = tumbail;
                }
            }
        } catch (Exception e) {
            WzLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The same grouping as the public scan, applied after the thumbnails are attached.
        return getPhotoFolderInfos(photoInfoMap, addedAllPhotoItem, width, height);
    }

    /**
     * 将信息转换为 目录model
     *
     * @param photoInfoMap
     * @return
     */
    private static ArrayList<PhotoDirectory> getPhotoFolderInfos(SparseArray<PhotoInfo> photoInfoMap, boolean addedAllPhotoItem, int width, int height) {
        ArrayList<PhotoDirectory> directories = new ArrayList<>();
        // A null or empty map gives an empty list, without the all-photos directory and without
        // the camera entry.
        if (photoInfoMap == null || photoInfoMap.size() <= 0) {
            return directories;
        }
        SparseArray<PhotoDirectory> photoDirectories = new SparseArray<>();

        // The all-photos directory always comes first in a non-empty result and uses folderId -1;
        // real buckets are collected in their own SparseArray.
        PhotoDirectory allPhotoDirectory = new PhotoDirectory();
        allPhotoDirectory.folderId = -1;
        allPhotoDirectory.folderName = "所有图片";
        allPhotoDirectory.mPhotoInfos = new ArrayList<>();
        if (addedAllPhotoItem) {// 增加 拍照 按钮
            // The camera entry is marked by a null path and photoId -1. It goes first in the
            // all-photos list but never becomes the cover.
            PhotoInfo allPhotoInfo = new PhotoInfo();
            allPhotoInfo.path = null;
            allPhotoInfo.width = width;
            allPhotoInfo.height = height;
            allPhotoInfo.photoId = -1;
            allPhotoDirectory.mPhotoInfos.add(allPhotoInfo);
        }
        directories.add(allPhotoDirectory);
        // 循环遍历 所有的图片
        for (int i = 0; i < photoInfoMap.size(); i++) {
            PhotoInfo photoInfo = photoInfoMap.valueAt(i);
            // 获取第一张图片 为背景图片
            if (allPhotoDirectory.coverPhoto == null) {
                // Because the camera entry is added without setting coverPhoto, the cover is the
                // first real photo, which is the one with the smallest id.
                allPhotoDirectory.coverPhoto = photoInfo;
            }
            allPhotoDirectory.mPhotoInfos.add(photoInfo);

            // 将图片添加到 对应的目录文件夹集合里
            PhotoDirectory photoDirectory = photoDirectories.get(photoInfo.folderId);
            // Example: ids 3 and 9 in bucket 7 and id 5 in bucket 2 give all-photos [3, 5, 9],
            // bucket 2 [5] and bucket 7 [3, 9]. Each bucket's cover is its first photo.
            if (photoDirectory == null) {
                photoDirectory = new PhotoDirectory();
                photoDirectory.folderId = photoInfo.folderId;
                photoDirectory.folderName = photoInfo.folderName;
                photoDirectory.coverPhoto = photoInfo;
                photoDirectory.mPhotoInfos = new ArrayList<>();
                photoDirectories.put(photoDirectory.folderId, photoDirectory);
            }
            photoDirectory.mPhotoInfos.add(photoInfo);
        }
        // 遍历 photoDirectories 转化成 arrayList
        for (int i = 0; i < photoDirectories.size(); i++) {
            WzLog.e(" PhotoDirectory == " + photoDirectories.valueAt(i).folderId);
            // Buckets follow in ascending bucket id, as SparseArray sorts its keys, so the example
            // yields all-photos, bucket 2, then bucket 7.
            directories.add(photoDirectories.valueAt(i));
        }
        return directories;
    }

    /**
     * 获取图片 缩略图
     *
     * @param context
     * @param photoInfo
     * @return
     */
    public static PhotoInfo getPhotoThumbnail(Context context, PhotoInfo photoInfo) {
        Cursor cursor = null;
        try {
            String STORE_THUMBNAIL[] = {MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.IMAGE_ID};
            // Looks up thumbnails for this single image id, passed as a string argument; only the
            // first matching row is used.
            cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, STORE_THUMBNAIL, MediaStore.Images.Thumbnails.IMAGE_ID + " = ?", new String[]{photoInfo.photoId + ""}, null);
            if (cursor.moveToFirst()) {
                String tumbail = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                photoInfo.thumbnailPath = tumbail;
            }
        } catch (Exception e) {
            WzLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The same PhotoInfo passed in is returned, changed in place, even when the query throws.
        return photoInfo;
    }

    /**
     * 将图片保存到 sd卡内
     *
     * @param context
     * @param bm       图片的bitmap
     * @param tempFile 待保存到sd卡的图片文件
     * @return
     */
    public static int onPreservePhoto(Context context, Bitmap bm, File tempFile) {
        FileOutputStream fos = null;
        try {
            // Opening the stream creates or truncates tempFile. If it cannot be opened, -1 is
            // returned and nothing is sent to the gallery.
            fos = new FileOutputStream(tempFile);
            // Quality 100 is the highest JPEG setting.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Passes through the gallery result: 0, 1 or -1 as returned by
            // onPreservePhotoToGallery.
            return onPreservePhotoToGallery(context, bm, tempFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // fos is null when opening failed, so the close step is skipped in that case; errors
            // from flush or close are only printed.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 将图片保存到相册, 前提需要先保存到 sd卡
	 * 调用系统Media扫描以把照片显示在手机相册上
	 *
	 * @param context
	 * @param bm
	 * @param tempFile
	 *
	 * @return
	 */
    public static int onPreservePhotoToGallery(Context context, Bitmap bm, File tempFile) {
        // DATA holds the file's path, and the width and height come from the bitmap, so bm should
        // be the bitmap written to tempFile.
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.TITLE, "Wz_Photo");
        cv.put(MediaStore.Images.Media.DISPLAY_NAME, tempFile.getName());
        cv.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cv.put(MediaStore.Images.Media.ORIENTATION, 0);
        cv.put(MediaStore.Images.Media.DATA, tempFile.getPath());
        cv.put(MediaStore.Images.Media.WIDTH, bm.getWidth());
        cv.put(MediaStore.Images.Media.HEIGHT, bm.getHeight());
        try {
            // Returns 0 after a successful insert, 1 when the insert gives null and a media-scan
            // broadcast is sent instead, and -1 when any step throws.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            if (uri == null) {
                WzLog.e("Failed to insert MediaStore!!!");
                // The fallback asks the media scanner to index the file through its file Uri, so
                // the photo can still reach the gallery.
                Uri uri2 = Uri.fromFile(tempFile);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri2);
                context.sendBroadcast(intent);
                WzLog.d("broadcast " + "ACTION_MEDIA_SCANNER_SCAN_FILE ");
                return 1;
            }
            // Carries the new content Uri to receivers listening for new camera pictures.
            context.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
            WzLog.d("broadcast " + "com.android.camera.NEW_PICTURE ");
        } catch (Exception e) {
            WzLog.e(e);
            return -1;
        }
        return 0;
    }

    /**
     * 创建图片文件,供图片摄像使用
     *
     * @return
     */
    public static File getCameraFile() {
        // The directory comes from the selector's shared config; when it is null, the method
        // returns null and creates nothing.
        File pictureDir = WzPhotoSelector.WZ_PHOTO_CONFIG.getCameraDirectory();
        if (pictureDir == null) {
            WzLog.e("图片保存目录不存在");
            return null;
        }
        // Names use the current time in milliseconds, so two calls within the same millisecond get
        // the same name.
        String fileName = "wz_" + System.currentTimeMillis() + ".jpg";
        File file = new File(pictureDir.getPath() + "/" + fileName);
        try {
            // The boolean result is ignored, so a name that already exists is still returned. Only
            // an exception, such as a missing parent directory, yields null.
            file.createNewFile();
        } catch (Exception e) {
            WzLog.e("图片文件创建失败");
            e.printStackTrace();
            return null;
        }
        return file;
    }


    /**
     * 启动相机
     *
     * @param activity
     * @param requestCode
     */
    public static void openCamera(Activity activity, int requestCode) {
        // The result comes back to the activity's onActivityResult under requestCode; no extras
        // are put on the intent.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(takePictureIntent, requestCode);
    }
}
