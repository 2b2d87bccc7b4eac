/*
 * Gives typed access to the dialog_logout layout and its two text buttons, btnCancel and
 * btnLogout, which the constructor fixes once and exposes as final fields. The static inflate and
 * bind methods fill in the default component where none is given. They all end in DataBindingUtil,
 * which creates the concrete subclass.
 */
package tech.quatabex.blackhawk.databinding;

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

/**
 * Abstract binding for dialog_logout. It has no variables; LogoutDialog sets the click listeners
 * on btnCancel and btnLogout itself.
 */
public abstract class DialogLogoutBinding extends ViewDataBinding {
  /**
   * Never reassigned after construction; the concrete subclass supplies the view it mapped from
   * the btn_cancel id.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLogout;

  /**
   * btnCancel and btnLogout share a type, so the subclass must pass them in this order.
   */
  protected DialogLogoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnLogout) {
    // The base constructor runs before the two fields are assigned, so it cannot see either
    // button.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root's layout params are applied to the new tree, and attachToRoot
   * decides whether the tree is also added to that root.
   */
  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogLogoutBinding>inflate(inflater, R.layout.dialog_logout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogLogoutBinding>inflate(inflater, R.layout.dialog_logout, null, false, bindingComponent);
  }

  /**
   * Returns the binding for an existing dialog_logout view, so the buttons are that tree's views,
   * not new ones.
   */
  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLogoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_logout layout, or the cast fails.
    return (DialogLogoutBinding)bind(bindingComponent, view, R.layout.dialog_logout);
  }
}
