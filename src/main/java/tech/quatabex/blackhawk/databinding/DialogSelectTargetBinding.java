/*
 * Declares the typed binding for the target picker dialog: seven view fields that callers use
 * directly, a bindable unit name, and factory methods for R.layout.dialog_select_target. The view
 * fields are fixed once by the constructor, so a caller can configure the pickers and buttons
 * without going through binding expressions. Every inflate and bind overload ends in
 * DataBindingUtil with that one layout id, and the overloads that take no DataBindingComponent
 * pass the default one.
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

import com.shawnlin.numberpicker.NumberPicker;

import tech.quatabex.blackhawk.R;

/**
 * Abstract binding for dialog_select_target. numberPicker1 picks the target type and pickers 2 to
 * 5 hold the values of each type; unitName is shown next to the value pickers.
 */
public abstract class DialogSelectTargetBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker numberPicker1;

  @NonNull
  public final NumberPicker numberPicker2;

  @NonNull
  public final NumberPicker numberPicker3;

  @NonNull
  public final NumberPicker numberPicker4;

  @NonNull
  public final NumberPicker numberPicker5;

  @NonNull
  public final TextView tvGo;

  /**
   * Typed as a plain View, so the layout can use any view class for it.
   */
  @NonNull
  public final View vTagBg;

  /**
   * Null until setUnitName is called; the only binding expression in the layout reads it.
   */
  @Bindable
  protected String mUnitName;

  /**
   * The five pickers share a type, so the subclass must pass them in this order.
   */
  protected DialogSelectTargetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      NumberPicker numberPicker1, NumberPicker numberPicker2, NumberPicker numberPicker3,
      NumberPicker numberPicker4, NumberPicker numberPicker5, TextView tvGo, View vTagBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberPicker1 = numberPicker1;
    this.numberPicker2 = numberPicker2;
    this.numberPicker3 = numberPicker3;
    this.numberPicker4 = numberPicker4;
    this.numberPicker5 = numberPicker5;
    this.tvGo = tvGo;
    this.vTagBg = vTagBg;
  }

  @Nullable
  public String getUnitName() {
    return mUnitName;
  }

  /**
   * DialogSelectTargetBindingImpl stores the value, marks it dirty and requests a rebind; writing
   * mUnitName directly would leave the text unchanged.
   */
  public abstract void setUnitName(@Nullable String unitName);

  @NonNull
  public static DialogSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The component passed here decides which binding adapters run while the views are bound.
    return DataBindingUtil.<DialogSelectTargetBinding>inflate(inflater, R.layout.dialog_select_target, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogSelectTargetBinding>inflate(inflater, R.layout.dialog_select_target, null, false, bindingComponent);
  }

  public static DialogSelectTargetBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectTargetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_select_target layout, or the cast fails.
    return (DialogSelectTargetBinding)bind(bindingComponent, view, R.layout.dialog_select_target);
  }
}
