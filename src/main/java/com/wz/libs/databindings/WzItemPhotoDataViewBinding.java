/*
 * Declares the binding contract for one photo grid cell. It holds the three bound views (a check
 * mark, a thumbnail and the cell root) and four bindable variables, and leaves each setter
 * abstract so a subclass decides how a change marks views for refresh. Each inflate and bind
 * factory goes through DataBindingUtil with the wz_item_photo_data_view layout and casts the
 * result to this type, so they depend on that layout producing an instance of this class. The
 * getters only read the protected fields that the subclass setters write.
 */
package com.wz.libs.databindings;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wz.libs.views.R;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoInfo;

public abstract class WzItemPhotoDataViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final FrameLayout photoDataRootView;

  /**
   * The subclass setters write these fields and the getters read them, so until a setter runs the
   * getters return 0, false and null.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected PhotoInfo mPhoto;

  @Bindable
  protected OnWzImageSelectorListener mOnListener;

  protected WzItemPhotoDataViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivCheck, ImageView ivThumb, FrameLayout photoDataRootView) {
    super(bindingComponent, root, localFieldCount);
    this.ivCheck = ivCheck;
    this.ivThumb = ivThumb;
    this.photoDataRootView = photoDataRootView;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setPhoto(@Nullable PhotoInfo photo);

  @Nullable
  public PhotoInfo getPhoto() {
    return mPhoto;
  }

  public abstract void setOnListener(@Nullable OnWzImageSelectorListener onListener);

  @Nullable
  public OnWzImageSelectorListener getOnListener() {
    return mOnListener;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; when it is false, root only supplies layout params.
   */
  @NonNull
  public static WzItemPhotoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WzItemPhotoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes that the binding DataBindingUtil builds for this layout id is a subclass of
    // this type.
    return (WzItemPhotoDataViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.wz_item_photo_data_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WzItemPhotoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view has no parent layout params and is never attached;
   * the caller must add it to a parent.
   */
  @NonNull
  public static WzItemPhotoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (WzItemPhotoDataViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.wz_item_photo_data_view, null, false, bindingComponent);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one, using the
   * default component.
   */
  public static WzItemPhotoDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WzItemPhotoDataViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (WzItemPhotoDataViewBinding)bind(bindingComponent, view, R.layout.wz_item_photo_data_view);
  }
}
