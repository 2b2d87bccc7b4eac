/*
 * Carries one selector entry and implements Parcelable so it can travel in an Intent or Bundle.
 * The parcel form is the seven fields in a fixed order: writeToParcel writes them and the Parcel
 * constructor reads them back through CREATOR. Adding or reordering a field means changing both
 * methods together.
 */
package com.wz.libs.views.selector.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.wz.libs.core.utils.StringUtils;

import java.io.File;

/**
 * One image of the device's media store, as shown in the selector grid. photoId 0 or below marks
 * the camera tile rather than a photo. width and height are the size of the grid cell in px.
 */
public class PhotoInfo implements Parcelable {

    public int photoId;
    public String path;
    public String thumbnailPath;
    public int width;
    public int height;
    public int folderId;
    public String folderName;

    public PhotoInfo() {
    }

    /**
     * The thumbnail when its file exists, otherwise the image itself.
     */
    public String getBindingPhotoPath() {
        // The file check runs on every call, so a thumbnail deleted after the scan falls back to
        // path.
        if (!StringUtils.isEmpty(thumbnailPath) && new File(thumbnailPath).exists()) {
            return thumbnailPath;
        }
        return path;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PhotoInfo(Parcel in) {
        photoId = in.readInt();
        path = in.readString();
        thumbnailPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        folderId = in.readInt();
        folderName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(photoId);
        dest.writeString(path);
        dest.writeString(thumbnailPath);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(folderId);
        dest.writeString(folderName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            // Parcel uses this when reading typed arrays; the entries stay null until they are
            // filled.
            return new PhotoInfo[size];
        }
    };
}
