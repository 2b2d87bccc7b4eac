/*
 * Abstract binding for refuse_permission_dialog that exposes the dialog's five views as public
 * final fields, filled once by the constructor. It holds the listener variable and leaves
 * setListener to a subclass. The static inflate and bind overloads all resolve to DataBindingUtil
 * with R.layout.refuse_permission_dialog, passing the default component when the caller gives
 * none.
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
import tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener;

/**
 * Abstract binding for refuse_permission_dialog. The cancel and open-settings buttons are wired
 * through the listener variable.
 */
public abstract class RefusePermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelDialogAndAPP;

  @NonNull
  public final TextView openSystemPermission;

  /**
   * Held as a plain View rather than a TextView, so callers get no text methods on it.
   */
  @NonNull
  public final View reconnectAboveBtnLine;

  @NonNull
  public final TextView reconnectCenterTv;

  @NonNull
  public final TextView tvTip;

  /**
   * Null until setListener runs, and getListener returns it unchanged.
   */
  @Bindable
  protected OnRefuseStoragePermissionDialogListener mListener;

  /**
   * The subclass passes bindings[1], [2], [5], [3] and [4], in this order.
   */
  protected RefusePermissionDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView cancelDialogAndAPP, TextView openSystemPermission, View reconnectAboveBtnLine,
      TextView reconnectCenterTv, TextView tvTip) {
    // The view references are final and assigned only here, so callers may keep them for the
    // binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDialogAndAPP = cancelDialogAndAPP;
    this.openSystemPermission = openSystemPermission;
    this.reconnectAboveBtnLine = reconnectAboveBtnLine;
    this.reconnectCenterTv = reconnectCenterTv;
    this.tvTip = tvTip;
  }

  @Nullable
  public OnRefuseStoragePermissionDialogListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnRefuseStoragePermissionDialogListener listener);

  @NonNull
  public static RefusePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefusePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated dialog to root; false uses root only for layout params,
    // or uses none when root is null.
    return DataBindingUtil.<RefusePermissionDialogBinding>inflate(inflater, R.layout.refuse_permission_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RefusePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component, and the result is not attached
    // to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefusePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<RefusePermissionDialogBinding>inflate(inflater, R.layout.refuse_permission_dialog, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated dialog view, using the default component.
   */
  public static RefusePermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RefusePermissionDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a refuse_permission_dialog layout, or the cast fails.
    return (RefusePermissionDialogBinding)bind(bindingComponent, view, R.layout.refuse_permission_dialog);
  }
}
