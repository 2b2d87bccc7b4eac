/*
 * Declares the binding type for the wz_photo_preview_activity layout. It exposes six views as
 * public final fields and six bindable variables: title text, RecyclerView layout manager and
 * adapter, maximum and current selection counts, and an OnWzPhotoPreviewListener. Setters are
 * abstract so the concrete subclass can mark each change dirty and rebind. Getters return the
 * stored fields, and the static inflate and bind overloads create or attach a binding for this
 * layout through DataBindingUtil.
 */
package com.wz.libs.views.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wz.libs.views.R;
import com.wz.libs.views.selector.listeners.OnWzPhotoPreviewListener;

public abstract class WzPhotoPreviewActivityBinding extends ViewDataBinding {
    /**
     * The six view fields are filled once by the constructor from the views the subclass maps, and
     * being final they are never reassigned.
     */
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final ImageView ivTakePhoto;
    @NonNull
    public final LinearLayout titlebar;
    @NonNull
    public final TextView tvChooseCount;
    @NonNull
    public final RecyclerView wzRecyclerView;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    /**
     * Both counts are plain ints, so they read as 0 until their setters run.
     */
    @Bindable
    protected int mCurCount;
    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    protected int mMaxCount;
    @Bindable
    protected OnWzPhotoPreviewListener mOnListener;
    @Bindable
    protected String mTitleName;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The remaining arguments must be the
     * inflated layout's views in exactly this order.
     */
    protected WzPhotoPreviewActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClear, ImageView ivPreview, ImageView ivTakePhoto, LinearLayout titlebar, TextView tvChooseCount
            , RecyclerView wzRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClear = ivClear;
        this.ivPreview = ivPreview;
        this.ivTakePhoto = ivTakePhoto;
        this.titlebar = titlebar;
        this.tvChooseCount = tvChooseCount;
        this.wzRecyclerView = wzRecyclerView;
    }

    /**
     * Each setter must store its value into the matching protected field, since the getters below
     * read those fields directly.
     */
    public abstract void setTitleName(@Nullable String titleName);

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setMaxCount(int maxCount);

    public abstract void setOnListener(@Nullable OnWzPhotoPreviewListener onListener);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setCurCount(int curCount);

    @Nullable
    public String getTitleName() {
        return mTitleName;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public int getCurCount() {
        return mCurCount;
    }

    @Nullable
    public OnWzPhotoPreviewListener getOnListener() {
        return mOnListener;
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Convenience overload that falls back to the default DataBindingComponent.
     */
    @NonNull
    public static WzPhotoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WzPhotoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater rules: when true, the new view is added to root.
        return (WzPhotoPreviewActivityBinding) DataBindingUtil.<WzPhotoPreviewActivityBinding>inflate(inflater, R.layout.wz_photo_preview_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WzPhotoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WzPhotoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the result is detached and no parent layout params are applied to its
        // root.
        return (WzPhotoPreviewActivityBinding) DataBindingUtil.<WzPhotoPreviewActivityBinding>inflate(inflater, R.layout.wz_photo_preview_activity, null, false, bindingComponent);
    }

    public static WzPhotoPreviewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WzPhotoPreviewActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (WzPhotoPreviewActivityBinding) bind(bindingComponent, view, R.layout.wz_photo_preview_activity);
    }
}
