/*
 * Declares the typed binding for the short-session dialog: the bindable
 * OnLessTimeToUploadDialogListener field and factory methods for R.layout.dialog_sport_less_time.
 * Every inflate and bind overload ends in DataBindingUtil with that one layout id. The overloads
 * that take no DataBindingComponent pass the default one. DialogSportLessTimeBindingImpl supplies
 * setListener and the button wiring.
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
import tech.quatabex.blackhawk.ui.dialog.listeners.OnLessTimeToUploadDialogListener;

/**
 * Abstract binding for dialog_sport_less_time. The end and back buttons are wired through the
 * listener variable.
 */
public abstract class DialogSportLessTimeBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter, and null until a listener is given; while it is null,
   * neither button has a click handler.
   */
  @Bindable
  protected OnLessTimeToUploadDialogListener mListener;

  protected DialogSportLessTimeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public OnLessTimeToUploadDialogListener getListener() {
    // Returns the stored field as is, with no side effect and no rebind.
    return mListener;
  }

  /**
   * DialogSportLessTimeBindingImpl stores the value, marks it dirty and requests a rebind; writing
   * mListener directly would skip those steps and leave the buttons unchanged.
   */
  public abstract void setListener(@Nullable OnLessTimeToUploadDialogListener listener);

  @NonNull
  public static DialogSportLessTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSportLessTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The component passed here decides which binding adapters run while the views are bound.
    return DataBindingUtil.<DialogSportLessTimeBinding>inflate(inflater, R.layout.dialog_sport_less_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSportLessTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSportLessTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogSportLessTimeBinding>inflate(inflater, R.layout.dialog_sport_less_time, null, false, bindingComponent);
  }

  public static DialogSportLessTimeBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSportLessTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_sport_less_time layout, or the cast fails.
    return (DialogSportLessTimeBinding)bind(bindingComponent, view, R.layout.dialog_sport_less_time);
  }
}
