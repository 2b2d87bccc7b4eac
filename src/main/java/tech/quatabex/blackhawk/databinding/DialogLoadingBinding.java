/*
 * Gives typed access to the dialog_loading layout. Every static inflate and bind method ends in
 * DataBindingUtil, which creates the concrete subclass and hands it back as this abstract type.
 * The overloads without a component fill in the default one and forward, so every path reaches
 * either DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id.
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

import tech.quatabex.blackhawk.R;

/**
 * Abstract binding for dialog_loading. The layout has no ids and no expressions, so the binding
 * holds only its root.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's slots for observable fields; the concrete subclass
   * passes 0 because the layout watches nothing.
   */
  protected DialogLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root's layout params are applied to the new tree, and attachToRoot
   * decides whether the tree is also added to that root.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, null, false, bindingComponent);
  }

  /**
   * Wraps a dialog_loading view that is already inflated instead of inflating a new one.
   */
  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_loading layout, or the cast fails.
    return (DialogLoadingBinding)bind(bindingComponent, view, R.layout.dialog_loading);
  }
}
