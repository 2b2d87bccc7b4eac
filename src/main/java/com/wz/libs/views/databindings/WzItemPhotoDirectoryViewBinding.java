/*
 * Binding class for the wz_item_photo_directory_view layout: it holds the ivFolderCheck image view
 * and two bindable variables, a PhotoDirectory and an OnWzImageSelectorListener. The setters are
 * abstract, so a concrete subclass stores the values and refreshes the views, while the getters
 * here only read the fields. Static inflate methods build a new view tree from the layout, and
 * bind methods wrap a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.wz.libs.views.databindings;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wz.libs.views.R;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoDirectory;

public abstract class WzItemPhotoDirectoryViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFolderCheck;

  /**
   * Bindable variables set by a subclass and returned by the getters below; both may be null.
   */
  @Bindable
  protected PhotoDirectory mPhotoDirectory;

  @Bindable
  protected OnWzImageSelectorListener mOnListener;

  /**
   * Receives the image view already found in _root; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected WzItemPhotoDirectoryViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFolderCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFolderCheck = ivFolderCheck;
  }

  public abstract void setPhotoDirectory(@Nullable PhotoDirectory photoDirectory);

  @Nullable
  public PhotoDirectory getPhotoDirectory() {
    return mPhotoDirectory;
  }

  public abstract void setOnListener(@Nullable OnWzImageSelectorListener onListener);

  @Nullable
  public OnWzImageSelectorListener getOnListener() {
    return mOnListener;
  }

  @NonNull
  public static WzItemPhotoDirectoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WzItemPhotoDirectoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WzItemPhotoDirectoryViewBinding>inflate(inflater, R.layout.wz_item_photo_directory_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WzItemPhotoDirectoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WzItemPhotoDirectoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return DataBindingUtil.<WzItemPhotoDirectoryViewBinding>inflate(inflater, R.layout.wz_item_photo_directory_view, null, false, bindingComponent);
  }

  public static WzItemPhotoDirectoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WzItemPhotoDirectoryViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding ViewDataBinding.bind returns for this layout id, so the view must come
    // from wz_item_photo_directory_view.
    return (WzItemPhotoDirectoryViewBinding)bind(bindingComponent, view, R.layout.wz_item_photo_directory_view);
  }
}
