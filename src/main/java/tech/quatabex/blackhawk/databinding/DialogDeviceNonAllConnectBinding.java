/*
 * Declares the binding type for the dialog_device_non_all_connect layout: it exposes the view1 row
 * and two bindable variables, a listener and a content string, leaving their setters to the
 * generated implementation. The static inflate and bind factories all go through DataBindingUtil
 * with this layout id, using the default component when none is passed.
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
import android.widget.LinearLayout;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceNonAllConnectListener;

public abstract class DialogDeviceNonAllConnectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout view1;

  @Bindable
  protected OnDeviceNonAllConnectListener mListener;

  @Bindable
  protected String mContent;

  /**
   * view1 is supplied by the implementation from its bindings array; the local field count is
   * passed through to ViewDataBinding.
   */
  protected DialogDeviceNonAllConnectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
  }

  public abstract void setListener(@Nullable OnDeviceNonAllConnectListener listener);

  @Nullable
  public OnDeviceNonAllConnectListener getListener() {
    return mListener;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static DialogDeviceNonAllConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers without a custom component need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeviceNonAllConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogDeviceNonAllConnectBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_device_non_all_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceNonAllConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeviceNonAllConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself,
    // such as to a dialog.
    return (DialogDeviceNonAllConnectBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_device_non_all_connect, null, false, component);
  }

  public static DialogDeviceNonAllConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeviceNonAllConnectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already-inflated view of this layout rather than inflating a new one.
    return (DialogDeviceNonAllConnectBinding)bind(component, view, R.layout.dialog_device_non_all_connect);
  }
}
