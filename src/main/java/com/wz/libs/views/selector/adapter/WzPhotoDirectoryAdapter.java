/*
 * Fills the selector's folder list. Each row binding receives its PhotoDirectory and the selector
 * listener, which the row uses for its tap. The bindings run immediately, so a recycled row shows
 * its own folder at once.
 */
package com.wz.libs.views.selector.adapter;

import com.wz.libs.views.R;
import com.wz.libs.views.adapter.BaseArrayAdapter;
import com.wz.libs.views.databindings.WzItemPhotoDirectoryViewBinding;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoDirectory;

/**
 * Folder list of the selector; a tap on a row goes to onItemPhotoDirectoryClicked.
 */
public class WzPhotoDirectoryAdapter extends BaseArrayAdapter<PhotoDirectory, WzItemPhotoDirectoryViewBinding> {

    OnWzImageSelectorListener mOnListener;

    public WzPhotoDirectoryAdapter(OnWzImageSelectorListener onListener) {
        this.mOnListener = onListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wz_item_photo_directory_view;
    }

    @Override
    public void onBindViewDataBinding(WzItemPhotoDirectoryViewBinding viewDataBinding, int position) {
        viewDataBinding.setPhotoDirectory(getDatas().get(position));
        viewDataBinding.setOnListener(mOnListener);
        viewDataBinding.executePendingBindings();
    }
}
