/*
 * Declares the binding for dialog_upload_fail: one bindable listener variable and static factories
 * that inflate the layout or wrap an existing root. The getter returns the stored field. The
 * setter is abstract so the concrete subclass can mark the binding dirty and refresh the click
 * handler whenever the listener changes. Inflate overloads without a component delegate to the
 * ones with a component, passing the default DataBindingComponent.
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
import tech.quatabex.blackhawk.ui.dialog.listeners.OnUploadFialDialogListener;

/**
 * Abstract binding for dialog_upload_fail. The single button is wired through the listener
 * variable.
 */
public abstract class DialogUploadFailBinding extends ViewDataBinding {
  @Bindable
  protected OnUploadFialDialogListener mListener;

  protected DialogUploadFailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public OnUploadFialDialogListener getListener() {
    // Returns the stored listener, which is null until one is set.
    return mListener;
  }

  public abstract void setListener(@Nullable OnUploadFialDialogListener listener);

  @NonNull
  public static DialogUploadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated view, and when attachToRoot is true the view
   * is also added to root.
   */
  @NonNull
  public static DialogUploadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogUploadFailBinding>inflate(inflater, R.layout.dialog_upload_fail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUploadFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUploadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogUploadFailBinding>inflate(inflater, R.layout.dialog_upload_fail, null, false, bindingComponent);
  }

  /**
   * Shortcut with the default component. DataBindingUtil returns the existing binding for this
   * root if there is one, otherwise it creates one.
   */
  public static DialogUploadFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUploadFailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_upload_fail layout, or the cast fails.
    return (DialogUploadFailBinding)bind(bindingComponent, view, R.layout.dialog_upload_fail);
  }
}
