/*
 * A plain holder with public, unvalidated fields; WzPhotoDirectoryAdapter passes each instance to
 * a folder row's binding.
 */
package com.wz.libs.views.selector.model;

import java.util.ArrayList;

/**
 * A media-store folder (bucket) with its photos; folderId -1 is the combined "all photos" folder.
 * isSelected marks the folder whose photos the grid shows.
 */
public class PhotoDirectory {

    public int folderId;
    public String folderName;
    public boolean isSelected;
    public PhotoInfo coverPhoto;
    public ArrayList<PhotoInfo> mPhotoInfos;
}
