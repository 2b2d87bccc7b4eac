/*
 * Declares the binding type for the wz_item_photo_preview_view layout, with one bindable variable,
 * photo, held in mPhoto. Every static inflate and bind overload passes that layout id to
 * DataBindingUtil or ViewDataBinding.bind, using the default binding component when none is given.
 * The concrete subclass wires the views and implements setPhoto.
 */
package com.wz.libs.views.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wz.libs.views.R;
import com.wz.libs.views.selector.model.PhotoInfo;

public abstract class WzItemPhotoPreviewViewBinding extends ViewDataBinding {
    /**
     * Written by setPhoto in the subclass and returned as-is by getPhoto, so it stays null until a
     * photo is set.
     */
    @Bindable
    protected PhotoInfo mPhoto;

    protected WzItemPhotoPreviewViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value into mPhoto and schedule a rebind so the preview image
     * follows the new photo.
     */
    public abstract void setPhoto(@Nullable PhotoInfo photo);

    @Nullable
    public PhotoInfo getPhoto() {
        return mPhoto;
    }

    @NonNull
    public static WzItemPhotoPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WzItemPhotoPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast matches this
        // layout.
        return (WzItemPhotoPreviewViewBinding) DataBindingUtil.<WzItemPhotoPreviewViewBinding>inflate(inflater, R.layout.wz_item_photo_preview_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WzItemPhotoPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WzItemPhotoPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (WzItemPhotoPreviewViewBinding) DataBindingUtil.<WzItemPhotoPreviewViewBinding>inflate(inflater, R.layout.wz_item_photo_preview_view, null, false, bindingComponent);
    }

    public static WzItemPhotoPreviewViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WzItemPhotoPreviewViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (WzItemPhotoPreviewViewBinding) bind(bindingComponent, view, R.layout.wz_item_photo_preview_view);
    }
}
