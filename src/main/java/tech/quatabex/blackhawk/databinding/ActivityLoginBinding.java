/*
 * Declares the login screen's binding: three typed view fields, the isEnglish, loginModel and
 * listener variables with getters and abstract setters, and static factory methods. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_login, and bind wraps a view
 * that is already inflated. Both return the concrete subclass, whose setters store the value and
 * schedule a rebind, so reading a getter right after a setter gives the new value before the views
 * change.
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

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.LoginModel;
import tech.quatabex.blackhawk.ui.listeners.OnLoginListener;

/**
 * Typed view references for activity_login, plus the bindable language flag, login model and
 * listener. The subclass implements the setters.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * vLine1 and vLine2 are found by view id and carry no bound expression, so the binding never
   * writes to them.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * True shows the international sign-in providers, false the Chinese ones.
   */
  @Bindable
  protected boolean mIsEnglish;

  /**
   * Read through getLoginModel(). The account and password fields write into it as they are
   * edited.
   */
  @Bindable
  protected LoginModel mLoginModel;

  /**
   * Target of every click on the screen. It is read again at click time for the provider buttons,
   * so replacing it takes effect there without a rebind.
   */
  @Bindable
  protected OnLoginListener mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it watches no
   * observable objects.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  public boolean getIsEnglish() {
    return mIsEnglish;
  }

  public abstract void setIsEnglish(boolean isEnglish);

  @Nullable
  public LoginModel getLoginModel() {
    return mLoginModel;
  }

  public abstract void setLoginModel(@Nullable LoginModel loginModel);

  @Nullable
  public OnLoginListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnLoginListener listener);

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the root unattached; the caller adds it to a
    // window or parent itself.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for the root view of an activity_login layout, which bind recognises by
    // its layout tag.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
