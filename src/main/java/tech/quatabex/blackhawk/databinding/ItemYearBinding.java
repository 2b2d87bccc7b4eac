/*
 * Abstract binding for item_year that keeps the bound String and leaves setValue to the
 * implementing class. It also offers static inflate and bind entry points that all end in
 * DataBindingUtil with R.layout.item_year.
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

/**
 * Abstract binding for the year header of the records date list. Its only variable is the text
 * shown.
 */
public abstract class ItemYearBinding extends ViewDataBinding {
  @Bindable
  protected String mValue;

  /**
   * localFieldCount is the number of observable fields the subclass listens to, and
   * ItemYearBindingImpl passes 0.
   */
  protected ItemYearBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * Null is accepted, and once bound through TextViewBindingAdapter it leaves the year text empty.
   */
  public abstract void setValue(@Nullable String value);

  @NonNull
  public static ItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, or none when it is null.
    return DataBindingUtil.<ItemYearBinding>inflate(inflater, R.layout.item_year, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<ItemYearBinding>inflate(inflater, R.layout.item_year, null, false, bindingComponent);
  }

  /**
   * Shortcut for the two-argument bind, using the app's default component.
   */
  public static ItemYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemYearBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a item_year layout, or the cast fails.
    return (ItemYearBinding)bind(bindingComponent, view, R.layout.item_year);
  }
}
