/*
 * Gives typed access to the dialog_request_permission layout: one text view, tvContent, fixed at
 * construction, and one bindable variable holding the OnRequestPermissionDialogClickListener.
 * Reads go straight to mListener. Writes go through the abstract setListener, which the concrete
 * subclass implements. The static inflate and bind methods fill in the default component where
 * none is given and end in DataBindingUtil, which creates that subclass.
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
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnRequestPermissionDialogClickListener;

/**
 * Abstract binding for dialog_request_permission. tvContent carries the explanation text, which
 * the dialog may replace; the two buttons are wired through the listener variable.
 */
public abstract class DialogRequestPermissionBinding extends ViewDataBinding {
  /**
   * The field is public and final, so callers can change the view's text directly, but the
   * reference itself never changes after construction.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Write this through setListener, the abstract hook a concrete subclass implements, rather than
   * assigning the field directly.
   */
  @Bindable
  protected OnRequestPermissionDialogClickListener mListener;

  protected DialogRequestPermissionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * Returns null unless a listener has been set.
   */
  @Nullable
  public OnRequestPermissionDialogClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnRequestPermissionDialogClickListener listener);

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root's layout params are applied to the new tree, and attachToRoot
   * decides whether it is added.
   */
  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogRequestPermissionBinding>inflate(inflater, R.layout.dialog_request_permission, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogRequestPermissionBinding>inflate(inflater, R.layout.dialog_request_permission, null, false, bindingComponent);
  }

  public static DialogRequestPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses an existing dialog_request_permission view, so tvContent points at the text view in that
   * tree.
   */
  public static DialogRequestPermissionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_request_permission layout, or the cast fails.
    return (DialogRequestPermissionBinding)bind(bindingComponent, view, R.layout.dialog_request_permission);
  }
}
