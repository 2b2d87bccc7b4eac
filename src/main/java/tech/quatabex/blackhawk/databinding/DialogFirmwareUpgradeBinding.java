/*
 * Wraps the dialog_firmware_upgrade layout and holds the one bindable variable, the listener
 * behind its cancel and upgrade buttons. Callers obtain it by inflating the layout or by binding
 * an existing root, and every path resolves through the binding library with
 * R.layout.dialog_firmware_upgrade. getListener returns the stored field. Attaching the handlers
 * to the buttons is the job of the concrete setListener.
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
import tech.quatabex.blackhawk.ui.listeners.OnFirmwareUpgradeListener;

/**
 * Abstract binding for dialog_firmware_upgrade. The cancel and upgrade buttons are wired through
 * the listener variable.
 */
public abstract class DialogFirmwareUpgradeBinding extends ViewDataBinding {
  /**
   * Null until setListener runs. A later null clears it.
   */
  @Bindable
  protected OnFirmwareUpgradeListener mListener;

  /**
   * No views are stored at this level. The arguments go straight to the base class.
   */
  protected DialogFirmwareUpgradeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the stored value as is, possibly null.
   */
  @Nullable
  public OnFirmwareUpgradeListener getListener() {
    return mListener;
  }

  /**
   * Abstract, so the buttons are wired only through the subclass.
   */
  public abstract void setListener(@Nullable OnFirmwareUpgradeListener listener);

  @NonNull
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot true adds the tree to root. With false, root only provides
   * layout parameters.
   */
  @NonNull
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogFirmwareUpgradeBinding>inflate(inflater, R.layout.dialog_firmware_upgrade, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates with the default component and no parent.
   */
  @NonNull
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogFirmwareUpgradeBinding>inflate(inflater, R.layout.dialog_firmware_upgrade, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component.
   */
  public static DialogFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFirmwareUpgradeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_firmware_upgrade layout, or the cast fails.
    return (DialogFirmwareUpgradeBinding)bind(bindingComponent, view, R.layout.dialog_firmware_upgrade);
  }
}
