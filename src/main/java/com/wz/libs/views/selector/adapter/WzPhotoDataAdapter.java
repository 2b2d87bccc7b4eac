/*
 * Fills the selector's photo grid from BaseArrayAdapter's data list. Each bind pushes the
 * position, photo, listener and current selection state into the item binding and attaches a new
 * tap handler to the thumbnail. It then runs the bindings at once rather than on the next frame,
 * so a recycled cell is up to date before it is laid out.
 */
package com.wz.libs.views.selector.adapter;

import android.view.View;

import com.wz.libs.databindings.WzItemPhotoDataViewBinding;
import com.wz.libs.views.R;
import com.wz.libs.views.adapter.BaseArrayAdapter;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoInfo;

/**
 * Grid of the selector: one wz_item_photo_data_view per photo, or the camera tile for a photoId
 * of 0 or below. A tap on a photo goes to onItemPhotoDataClicked with the item's binding.
 */
public class WzPhotoDataAdapter extends BaseArrayAdapter<PhotoInfo, WzItemPhotoDataViewBinding> {

    OnWzImageSelectorListener mOnListener;

    public WzPhotoDataAdapter(OnWzImageSelectorListener onListener) {
        this.mOnListener = onListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wz_item_photo_data_view;
    }

    @Override
    public void onBindViewDataBinding(final WzItemPhotoDataViewBinding viewDataBinding, int position) {
        final PhotoInfo photo = getDatas().get(position);
        viewDataBinding.setPosition(position);
        viewDataBinding.setPhoto(photo);
        viewDataBinding.setOnListener(mOnListener);
        // The adapter keeps no selection itself; it asks the listener on every bind, so a rebind
        // reflects the latest choice.
        viewDataBinding.setSelected(mOnListener.isSelected(photo));
        // Only the thumbnail takes the tap; it is hidden on the camera tile, which has its own.
        viewDataBinding.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnListener.onItemPhotoDataClicked(viewDataBinding, photo);
            }
        });
        viewDataBinding.executePendingBindings();
    }
}
