/*
 * Declares the sign-up screen's binding type: final references to its buttons, checkbox, text
 * views and divider views, plus the bindable SignUpModel and OnSignUpListener, whose setters a
 * subclass must supply. The static inflate overloads build it from R.layout.activity_sign_up
 * through DataBindingUtil, using the default component when none is given. The bind overloads
 * attach it to a view that is already inflated.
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
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.SignUpModel;
import tech.quatabex.blackhawk.ui.listeners.OnSignUpListener;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPinCode;

  @NonNull
  public final CheckBox cbV1;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Written by the subclass's setter; the getter returns null until a model is set.
   */
  @Bindable
  protected SignUpModel mSignUpModel;

  @Bindable
  protected OnSignUpListener mListener;

  /**
   * The view arguments must come in this exact order, since each is stored in the field of the
   * same name; _localFieldCount is passed on unchanged.
   */
  protected ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnLogin, Button btnPinCode, CheckBox cbV1, TextView tvAnd,
      TextView tvLogin, TextView tvPrivacyPolicy, TextView tvUserAgreement, View vLine1,
      View vLine2, View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnPinCode = btnPinCode;
    this.cbV1 = cbV1;
    this.tvAnd = tvAnd;
    this.tvLogin = tvLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Nullable
  public SignUpModel getSignUpModel() {
    return mSignUpModel;
  }

  public abstract void setSignUpModel(@Nullable SignUpModel signUpModel);

  @Nullable
  public OnSignUpListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnSignUpListener listener);

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the root supplies layout parameters and receives the
    // view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySignUpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (ActivitySignUpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignUpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_sign_up layout for the cast to the binding type to
    // hold.
    return (ActivitySignUpBinding)bind(bindingComponent, view, R.layout.activity_sign_up);
  }
}
