/*
 * Provides the typed binding for the image selector screen layout. It exposes the layout's named
 * views as final fields and holds the eight values the layout reads. Static factories inflate the
 * layout or attach to an existing view. The getters read the protected fields directly, but every
 * setter is abstract, so a concrete subclass must store the value and schedule the refresh.
 * Callers get an instance through inflate or bind and then push values through the setters. The
 * views change on the next binding pass, not inside the setter call.
 */
package com.wz.libs.databindings;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wz.libs.views.R;
import com.wz.libs.views.WzRecyclerView;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoDirectory;

public abstract class WzImageSelectorActivityBinding extends ViewDataBinding {

    /**
     * Views that carry an id in the layout arrive already resolved through the constructor and are
     * never reassigned, so a caller can hold onto them for the binding's lifetime.
     */
    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ImageView ivTakePhoto;

    @NonNull
    public final LinearLayout mPhotoDataView;

    @NonNull
    public final LinearLayout titlebar;

    @NonNull
    public final TextView tvChooseCount;

    @NonNull
    public final FrameLayout windowView;

    @NonNull
    public final WzRecyclerView wzRecyclerView;

    /**
     * These fields hold the current values of the layout variables. A subclass writes them in its
     * setters, and the getters return them unchanged. A getter therefore reflects the last set
     * call even before the views have been refreshed.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    @Bindable
    protected int mCurCount;

    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    protected int mMaxCount;

    @Bindable
    protected OnWzImageSelectorListener mOnListener;

    @Bindable
    protected PhotoDirectory mPhotoDir;

    @Bindable
    protected boolean mShowPhotoDirectory;

    @Bindable
    protected String mTitleName;

    /**
     * Receives the root and the child views already located in it. localFieldCount tells the base
     * class how many observable fields the subclass watches.
     */
    protected WzImageSelectorActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout bottomView, ImageView ivClear, ImageView ivPreview, ImageView ivTakePhoto, LinearLayout mPhotoDataView, LinearLayout titlebar, TextView tvChooseCount, FrameLayout windowView, WzRecyclerView wzRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomView = bottomView;
        this.ivClear = ivClear;
        this.ivPreview = ivPreview;
        this.ivTakePhoto = ivTakePhoto;
        this.mPhotoDataView = mPhotoDataView;
        this.titlebar = titlebar;
        this.tvChooseCount = tvChooseCount;
        this.windowView = windowView;
        this.wzRecyclerView = wzRecyclerView;
    }

    /**
     * Declared abstract so the subclass can record which value changed alongside storing it; the
     * same holds for every setter below.
     */
    public abstract void setShowPhotoDirectory(boolean mShowPhotoDirectory);

    @Nullable
    public String getTitleName() {
        return this.mTitleName;
    }

    public abstract void setTitleName(@Nullable String mTitleName);

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager mLayoutManager);

    public abstract void setMaxCount(int mMaxCount);

    @Nullable
    public OnWzImageSelectorListener getOnListener() {
        return this.mOnListener;
    }

    public abstract void setOnListener(@Nullable OnWzImageSelectorListener mOnListener);

    public boolean getShowPhotoDirectory() {
        return this.mShowPhotoDirectory;
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.mLayoutManager;
    }

    public int getMaxCount() {
        return this.mMaxCount;
    }

    @Nullable
    public PhotoDirectory getPhotoDir() {
        return this.mPhotoDir;
    }

    public abstract void setPhotoDir(@Nullable PhotoDirectory mPhotoDir);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter mAdapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return this.mAdapter;
    }

    public int getCurCount() {
        return this.mCurCount;
    }

    public abstract void setCurCount(int mCurCount);

    @NonNull
    public static WzImageSelectorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WzImageSelectorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable DataBindingComponent bindingComponent) {
        // Inflates this screen's layout resource and casts the result to this binding type.
        return DataBindingUtil.<WzImageSelectorActivityBinding>inflate(inflater, R.layout.wz_image_selector_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WzImageSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WzImageSelectorActivityBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WzImageSelectorActivityBinding>inflate(inflater, R.layout.wz_image_selector_activity, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component,
     * instead of inflating a new hierarchy.
     */
    public static WzImageSelectorActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WzImageSelectorActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds the given view against this layout's resource id and casts the result to this
        // type.
        return (WzImageSelectorActivityBinding)bind(bindingComponent, view, R.layout.wz_image_selector_activity);
    }
}
