/*
 * Gives typed access to the dialog_re_login layout: two text buttons fixed at construction, plus
 * one bindable Boolean, loading. Reads of loading return the field as it is. Writes must go
 * through the abstract setLoading, so the subclass marks the value dirty and schedules a rebind.
 * The static inflate and bind methods supply the default component when none is given and end in
 * DataBindingUtil, which creates the concrete subclass.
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

/**
 * Abstract binding for dialog_re_login. ReLoginDialog sets the clicks on btnCancel and btnLogout
 * itself; the loading variable swaps the login button for a spinner while the request runs.
 */
public abstract class DialogReLoginBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this from slot 3, btn_cancel, while btnLogout comes from slot 1,
   * so the constructor argument order and the slot order differ.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLogout;

  /**
   * The value is boxed so it can be null; the subclass treats null as false.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * btnCancel and btnLogout share a type, so the subclass must pass them in this order.
   */
  protected DialogReLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
  }

  /**
   * Returns the raw value, which is null until setLoading is first called.
   */
  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @NonNull
  public static DialogReLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root's layout params are applied to the new tree, and attachToRoot
   * decides whether it is added.
   */
  @NonNull
  public static DialogReLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogReLoginBinding>inflate(inflater, R.layout.dialog_re_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogReLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogReLoginBinding>inflate(inflater, R.layout.dialog_re_login, null, false, bindingComponent);
  }

  /**
   * Wraps an existing dialog_re_login view, so both buttons point at that tree's views.
   */
  public static DialogReLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogReLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_re_login layout, or the cast fails.
    return (DialogReLoginBinding)bind(bindingComponent, view, R.layout.dialog_re_login);
  }
}
