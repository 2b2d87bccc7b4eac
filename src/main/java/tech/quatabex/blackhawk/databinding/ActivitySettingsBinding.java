/*
 * Holds a typed reference for every view in the activity_settings layout, plus two bindable
 * variables, listener and mode, so a screen can use the views without looking them up by id.
 * Callers get an instance from an inflate method, which builds a new view tree, or from bind,
 * which wraps a tree already inflated. Every path ends in the binding library's lookup keyed by
 * R.layout.activity_settings. The getters only return what the protected fields last held. Storing
 * values and rebinding the views is left to the subclass setters.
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
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.SettingsModel;
import tech.quatabex.blackhawk.ui.listeners.OnSettingsListener;

/**
 * Typed view references for activity_settings, plus the bindable settings model (named mode in the
 * layout) and the back listener. The subclass implements the setters.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so these references stay fixed for
   * the life of the binding even when the variables change.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Switch sw1;

  @NonNull
  public final Switch sw2;

  @NonNull
  public final Switch sw3;

  @NonNull
  public final Switch sw4;

  @NonNull
  public final Switch sw5;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final View v1;

  @NonNull
  public final View v1Line;

  @NonNull
  public final View v2Line;

  @NonNull
  public final View v3Line;

  @NonNull
  public final View v4Line;

  @NonNull
  public final View v5Line;

  @NonNull
  public final View v6Line;

  @NonNull
  public final View v8;

  /**
   * Null until setListener runs. getListener returns it as stored, so callers must handle null.
   */
  @Bindable
  protected OnSettingsListener mListener;

  /**
   * The switches write straight into this model's public fields.
   */
  @Bindable
  protected SettingsModel mMode;

  /**
   * Receives views already found in the inflated tree and only stores them. _localFieldCount is
   * handed to the base class unchanged.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Switch sw1, Switch sw2, Switch sw3, Switch sw4,
      Switch sw5, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v1,
      View v1Line, View v2Line, View v3Line, View v4Line, View v5Line, View v6Line, View v8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.sw1 = sw1;
    this.sw2 = sw2;
    this.sw3 = sw3;
    this.sw4 = sw4;
    this.sw5 = sw5;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.v1 = v1;
    this.v1Line = v1Line;
    this.v2Line = v2Line;
    this.v3Line = v3Line;
    this.v4Line = v4Line;
    this.v5Line = v5Line;
    this.v6Line = v6Line;
    this.v8 = v8;
  }

  /**
   * Returns the last stored listener without any rebind or check.
   */
  @Nullable
  public OnSettingsListener getListener() {
    return mListener;
  }

  /**
   * Abstract, so this class never applies a listener to the views by itself.
   */
  public abstract void setListener(@Nullable OnSettingsListener listener);

  /**
   * Returns whatever model was last stored, which may be null before setMode is called.
   */
  @Nullable
  public SettingsModel getMode() {
    return mMode;
  }

  /**
   * The annotation allows null, so a caller can clear the model as well as replace it.
   */
  public abstract void setMode(@Nullable SettingsModel mode);

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is not null, the new tree is added to root. When it is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the returned root is detached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, null, false, bindingComponent);
  }

  /**
   * The default component applies any app-wide binding adapters.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_settings. A view from another layout makes the
   * cast fail.
   */
  public static ActivitySettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySettingsBinding)bind(bindingComponent, view, R.layout.activity_settings);
  }
}
