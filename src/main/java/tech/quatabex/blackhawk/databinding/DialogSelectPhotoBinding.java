/*
 * Declares the typed binding for the photo source dialog: the bindable listener field and factory
 * methods that inflate or bind R.layout.dialog_select_photo. Every inflate and bind overload ends
 * in DataBindingUtil with that one layout id. The overloads that take no DataBindingComponent pass
 * the default one. DialogSelectPhotoBindingImpl supplies setListener and the view wiring.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener;

/**
 * Abstract binding for dialog_select_photo. The camera, album and cancel rows are wired through
 * the listener variable.
 */
public abstract class DialogSelectPhotoBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter, and null until a listener is given; while it is null, the
   * rows carry no click handlers.
   */
  @Bindable
  protected OnSelectPhotoListener mListener;

  protected DialogSelectPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public OnSelectPhotoListener getListener() {
    return mListener;
  }

  /**
   * DialogSelectPhotoBindingImpl stores the value, marks it dirty and requests a rebind; writing
   * mListener directly would skip those steps and leave the rows unchanged.
   */
  public abstract void setListener(@Nullable OnSelectPhotoListener listener);

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The component passed here decides which binding adapters run while the views are bound.
    return DataBindingUtil.<DialogSelectPhotoBinding>inflate(inflater, R.layout.dialog_select_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogSelectPhotoBinding>inflate(inflater, R.layout.dialog_select_photo, null, false, bindingComponent);
  }

  public static DialogSelectPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_select_photo layout, or the cast fails.
    return (DialogSelectPhotoBinding)bind(bindingComponent, view, R.layout.dialog_select_photo);
  }
}
