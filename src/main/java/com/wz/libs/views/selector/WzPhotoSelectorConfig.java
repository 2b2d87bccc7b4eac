/*
 * Options for the selector screen, copied into intent extras by WzPhotoSelector and read back
 * there.
 */
package com.wz.libs.views.selector;

import com.wz.libs.views.selector.model.PhotoInfo;

import java.util.ArrayList;

public class WzPhotoSelectorConfig {

    public int maxCount;
    public boolean isOpenCamera;    // 是否开启拍照功能
    public int requestCode;         // 正常不用设置,
    public ArrayList<PhotoInfo> usePhotos = new ArrayList<>(); // 设置当前已选择的

}
