/*
 * A single-method interface through which the selector returns its result as an ArrayList of
 * PhotoInfo.
 */
package com.wz.libs.views.selector.listeners;

import com.wz.libs.views.selector.model.PhotoInfo;

import java.util.ArrayList;

/**
 * Receives the photos chosen in the selector, just before it closes.
 */
public interface OnPhotoSelectorCallback {

    void onCallback(ArrayList<PhotoInfo> photoInfos);
}
