/*
 * Gives typed access to the views of the activity_verification layout and holds the two bindable
 * variables, a QuickLoginModel and an OnQuickLoginListener. The static inflate and bind methods
 * either inflate that layout or attach to a view already inflated from it, and return this type
 * through DataBindingUtil. Each getter only reads its protected field. The setters are abstract,
 * so a concrete subclass decides how a new model or listener reaches the views.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import tech.quatabex.blackhawk.ui.beans.QuickLoginModel;
import tech.quatabex.blackhawk.ui.listeners.OnQuickLoginListener;

/**
 * Each view field is final and assigned once in the constructor, so a layout change that adds or
 * removes an id view also changes this constructor's parameter list.
 */
public abstract class ActivityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvCodeTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final ViewFlipper vf;

  /**
   * Written by the subclass's setModel, and read back as is by getModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected QuickLoginModel mModel;

  /**
   * Holds the click callback object; null until setListener runs, and getListener returns it
   * unchanged.
   */
  @Bindable
  protected OnQuickLoginListener mListener;

  /**
   * The subclass passes the views in this order after looking them up from the inflated root;
   * _localFieldCount is passed on to ViewDataBinding untouched.
   */
  protected ActivityVerificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnLogin, TextView tvCodeTime,
      TextView tvLabel, View vLine1, View vLine2, ViewFlipper vf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.tvCodeTime = tvCodeTime;
    this.tvLabel = tvLabel;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vf = vf;
  }

  /**
   * Abstract because storing the model must also mark the bound views for refresh, which only the
   * subclass knows how to do.
   */
  public abstract void setModel(@Nullable QuickLoginModel model);

  @Nullable
  public QuickLoginModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnQuickLoginListener listener);

  @Nullable
  public OnQuickLoginListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so behaviour matches the four-argument overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because R.layout.activity_verification is the layout this binding type
    // belongs to; pointing it at another layout id would fail at the cast.
    return (ActivityVerificationBinding)DataBindingUtil.<ActivityVerificationBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_verification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the caller must add binding.getRoot() to a parent
    // or to the activity itself.
    return (ActivityVerificationBinding)DataBindingUtil.<ActivityVerificationBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_verification, null, false, bindingComponent);
  }

  public static ActivityVerificationBinding bind(@NonNull View view) {
    // For views already inflated from activity_verification, for example a content view set
    // elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout id, so the view passed in must come from
    // this same layout.
    return (ActivityVerificationBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_verification);
  }
}
