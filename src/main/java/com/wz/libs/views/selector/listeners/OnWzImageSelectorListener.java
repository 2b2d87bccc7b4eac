/*
 * Gathers every user action of the image selector in one interface, so a single object can serve
 * as the listener of the screen layout and of each grid and folder item. The adapters hand this
 * object to their item bindings. The grid adapter also calls it directly: onItemPhotoDataClicked
 * from the thumbnail tap and isSelected while binding.
 */
package com.wz.libs.views.selector.listeners;

import android.view.View;

import com.wz.libs.databindings.WzItemPhotoDataViewBinding;
import com.wz.libs.views.selector.model.PhotoDirectory;
import com.wz.libs.views.selector.model.PhotoInfo;

/**
 * Clicks of the photo selector screen and of its grid and folder items.
 */
public interface OnWzImageSelectorListener {

    void onBackClicked(View view);

    /**
     * The camera tile of the grid.
     */
    void onCameraClicked(View view);

    /**
     * The current folder's name; opens or closes the folder list.
     */
    void onTitleClicked(View view);

    /**
     * The dimmed area around the folder list; closes it.
     */
    void onPhotoDirectoryBgClicked(View view);

    void onItemPhotoDirectoryClicked(PhotoDirectory directory);

    /**
     * A photo of the grid; view is the item's binding, for showing the new selection state.
     */
    void onItemPhotoDataClicked(WzItemPhotoDataViewBinding view, PhotoInfo data);

    /**
     * Whether the photo is currently selected, read when a grid item is bound.
     */
    boolean isSelected(PhotoInfo info);

    /**
     * The selected-count text; returns the selection.
     */
    void onCallbackClicked(View view);

    void onPhotoPreviewClicked(View view);
}
