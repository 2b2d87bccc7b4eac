/*
 * Gives typed access to the dialog_open_gps layout, holding one bindable variable, the
 * OnOpenGpsDialogListener that drives its buttons. Reads go straight to mListener. Writes must go
 * through the abstract setListener, so the subclass can mark the listener dirty and schedule a
 * rebind. The static inflate and bind methods supply the default component when none is given and
 * end in DataBindingUtil.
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
import tech.quatabex.blackhawk.ui.dialog.listeners.OnOpenGpsDialogListener;

/**
 * Abstract binding for dialog_open_gps. The open and cancel buttons are wired through the
 * listener variable.
 */
public abstract class DialogOpenGpsBinding extends ViewDataBinding {
  /**
   * Assigning this field directly skips the dirty flag, so the buttons would keep their old
   * handlers until some other rebind runs.
   */
  @Bindable
  protected OnOpenGpsDialogListener mListener;

  protected DialogOpenGpsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the listener last set, or null before any setListener call.
   */
  @Nullable
  public OnOpenGpsDialogListener getListener() {
    return mListener;
  }

  /**
   * Null is allowed and leaves both buttons without handlers after the next pass.
   */
  public abstract void setListener(@Nullable OnOpenGpsDialogListener listener);

  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root's layout params are applied to the new tree, and attachToRoot
   * decides whether it is added.
   */
  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogOpenGpsBinding>inflate(inflater, R.layout.dialog_open_gps, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogOpenGpsBinding>inflate(inflater, R.layout.dialog_open_gps, null, false, bindingComponent);
  }

  public static DialogOpenGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOpenGpsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_open_gps layout, or the cast fails.
    return (DialogOpenGpsBinding)bind(bindingComponent, view, R.layout.dialog_open_gps);
  }
}
