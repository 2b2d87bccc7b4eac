/*
 * Declares the data-binding type for the dialog_vo2max_rest layout. It exposes the tv_time
 * TextView and the view_1 LinearLayout and holds one bindable OnVo2maxRestListener, whose setter
 * is left to a generated subclass. The static inflate and bind factories pass
 * R.layout.dialog_vo2max_rest to DataBindingUtil, using the default component when none is given.
 * Each cast relies on DataBindingUtil returning the binding registered for that layout.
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
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxRestListener;

public abstract class DialogVo2maxRestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout view1;

  /**
   * Stays null until the subclass's setListener stores one; getListener returns whatever was last
   * stored.
   */
  @Bindable
  protected OnVo2maxRestListener mListener;

  protected DialogVo2maxRestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvTime, LinearLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.view1 = view1;
  }

  @Nullable
  public OnVo2maxRestListener getListener() {
    return mListener;
  }

  /**
   * The concrete binding stores the listener, flags it dirty and schedules a rebind that updates
   * the click handler.
   */
  public abstract void setListener(@Nullable OnVo2maxRestListener listener);

  @NonNull
  public static DialogVo2maxRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVo2maxRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The attachToRoot flag decides whether the inflated root is added to root or only uses its
    // layout parameters.
    return (DialogVo2maxRestBinding) DataBindingUtil.<DialogVo2maxRestBinding>inflate(inflater, R.layout.dialog_vo2max_rest, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogVo2maxRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVo2maxRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return (DialogVo2maxRestBinding) DataBindingUtil.<DialogVo2maxRestBinding>inflate(inflater, R.layout.dialog_vo2max_rest, null, false, bindingComponent);
  }

  public static DialogVo2maxRestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVo2maxRestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from dialog_vo2max_rest so DataBindingUtil can map its tagged
    // children.
    return (DialogVo2maxRestBinding)bind(bindingComponent, view, R.layout.dialog_vo2max_rest);
  }
}
