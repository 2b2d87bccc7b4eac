/*
 * Supplies the preview screen's pages from BaseArrayAdapter's list; each bind hands the position's
 * PhotoInfo to the page binding and runs the bindings immediately. Unlike the grid adapters, it
 * takes no listener.
 */
package com.wz.libs.views.selector.adapter;

import com.wz.libs.views.R;
import com.wz.libs.views.adapter.BaseArrayAdapter;
import com.wz.libs.views.databinding.WzItemPhotoPreviewViewBinding;
import com.wz.libs.views.selector.model.PhotoInfo;

/**
 * Pages of the preview screen, one full image per wz_item_photo_preview_view.
 */
public class WzPhotoPreviewAdapter extends BaseArrayAdapter<PhotoInfo, WzItemPhotoPreviewViewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.wz_item_photo_preview_view;
    }

    @Override
    public void onBindViewDataBinding(WzItemPhotoPreviewViewBinding viewDataBinding, int position) {
        viewDataBinding.setPhoto(getDatas().get(position));
        viewDataBinding.executePendingBindings();
    }
}
