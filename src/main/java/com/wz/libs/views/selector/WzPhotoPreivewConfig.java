/*
 * Plain holder filled from intent extras by WzPhotoSelector.getWzPreivewData.
 */
package com.wz.libs.views.selector;

import com.wz.libs.views.selector.model.PhotoInfo;

import java.util.ArrayList;

public class WzPhotoPreivewConfig {

    public int maxCount;
    public ArrayList<PhotoInfo> mPhotoInfos;
}
