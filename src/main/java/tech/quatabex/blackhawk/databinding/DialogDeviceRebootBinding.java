/*
 * Wraps the dialog_device_reboot layout and carries one bindable variable, the listener that the
 * OK button calls. An instance comes from inflate, which builds a fresh tree, or from bind, which
 * wraps an existing root. Both resolve to the binding library keyed by
 * R.layout.dialog_device_reboot. The getter returns the stored field. Putting the listener onto
 * the button is left to the concrete setListener.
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
import tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceReBootListener;

/**
 * Abstract binding for dialog_device_reboot. It has no view fields; the OK button is wired
 * through the listener variable.
 */
public abstract class DialogDeviceRebootBinding extends ViewDataBinding {
  /**
   * Null until setListener is first called, and a later null clears it again.
   */
  @Bindable
  protected OnDeviceReBootListener mListener;

  /**
   * There are no view fields to store here. The constructor only passes its arguments to the base
   * class.
   */
  protected DialogDeviceRebootBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the stored listener with no side effects, so it can be null.
   */
  @Nullable
  public OnDeviceReBootListener getListener() {
    return mListener;
  }

  /**
   * Abstract, so clicks reach the listener only through the subclass's implementation.
   */
  public abstract void setListener(@Nullable OnDeviceReBootListener listener);

  @NonNull
  public static DialogDeviceRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the tree joins root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogDeviceRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogDeviceRebootBinding>inflate(inflater, R.layout.dialog_device_reboot, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates with the default component and no parent.
   */
  @NonNull
  public static DialogDeviceRebootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeviceRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogDeviceRebootBinding>inflate(inflater, R.layout.dialog_device_reboot, null, false, bindingComponent);
  }

  /**
   * Uses the default component so app-wide adapters apply.
   */
  public static DialogDeviceRebootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeviceRebootBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_device_reboot layout, or the cast fails.
    return (DialogDeviceRebootBinding)bind(bindingComponent, view, R.layout.dialog_device_reboot);
  }
}
