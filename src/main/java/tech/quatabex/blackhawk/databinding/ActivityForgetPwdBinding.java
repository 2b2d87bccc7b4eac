/*
 * Declares the binding type for the forgot-password screen: final typed fields for the views that
 * have ids, plus the two bindable variables, model and listener, whose setters are left to the
 * subclass. Every static inflate overload ends in DataBindingUtil.inflate with
 * activity_forget_pwd, and bind wraps a view that is already inflated; both return the result as
 * this type. The overloads without a DataBindingComponent use the default component.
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

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.ForgetPwdModel;
import tech.quatabex.blackhawk.ui.listeners.OnForgetPwdListener;

/**
 * Typed view references for activity_forget_pwd, plus the bindable reset model and listener. The
 * subclass implements the setters.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  /**
   * The back button; its click goes to the listener's onBackClick.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * The confirm button; its click goes to the listener's onConfirmClick.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * The "get code" button; ForgetPwdViewModel runs its countdown on it.
   */
  @NonNull
  public final Button btnPinCode;

  /**
   * Three views that have ids but take no bound values; the binding only exposes them.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * The account, code and password fields write into this model as they are edited.
   */
  @Bindable
  protected ForgetPwdModel mModel;

  /**
   * Receives the clicks of back, confirm, get-code and the page root; setting it to null removes
   * those handlers.
   */
  @Bindable
  protected OnForgetPwdListener mListener;

  /**
   * Stores the view references the subclass found; _localFieldCount is the number of observed
   * fields, and the subclass passes 0.
   */
  protected ActivityForgetPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnConfirm, Button btnPinCode, View vLine1,
      View vLine2, View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnPinCode = btnPinCode;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Nullable
  public ForgetPwdModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ForgetPwdModel model);

  @Nullable
  public OnForgetPwdListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnForgetPwdListener listener);

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated layout to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityForgetPwdBinding>inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityForgetPwdBinding>inflate(inflater, R.layout.activity_forget_pwd, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from activity_forget_pwd.
   */
  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityForgetPwdBinding)bind(bindingComponent, view, R.layout.activity_forget_pwd);
  }
}
