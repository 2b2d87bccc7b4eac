/*
 * Two actions of the preview screen, named like their counterparts in OnWzImageSelectorListener.
 */
package com.wz.libs.views.selector.listeners;

import android.view.View;

/**
 * Clicks of the photo preview screen.
 */
public interface OnWzPhotoPreviewListener {

    void onBackClicked(View view);

    void onCallbackClicked(View view);
}
