/*
 * Holds the drawer layout's views as final fields and exposes two bindable variables, the menu
 * listener and the user, whose setters the concrete binding implements. Every inflate overload
 * ends in DataBindingUtil.inflate with R.layout.view_main_drawer. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so both forms yield the same kind of
 * binding. bind wraps a view that was already inflated from that layout. The view fields are fixed
 * at construction; only mListener and mUser change afterwards, through the setters.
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

import com.jd.getwell.networks.beans.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnMainMenuListener;

/**
 * Typed view references for view_main_drawer (avatar, nickname and the separators of the six menu
 * rows), plus the bindable menu listener and user. The subclass implements the setters.
 */
public abstract class ViewMainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  /**
   * Holds the listener the layout uses for drawer menu clicks; null until setListener is called,
   * and getListener returns it as stored.
   */
  @Bindable
  protected OnMainMenuListener mListener;

  /**
   * Holds the user the avatar and name views are bound from; null until setUser runs.
   */
  @Bindable
  protected UserBean mUser;

  /**
   * Called by the concrete binding with the views it found in the layout; _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected ViewMainDrawerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivUser, TextView tvName, View vLine1, View vLine2,
      View vLine3, View vLine4, View vLine5, View vLine6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.tvName = tvName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
  }

  @Nullable
  public OnMainMenuListener getListener() {
    return mListener;
  }

  /**
   * Abstract, so the concrete binding decides how a new listener reaches the views.
   */
  public abstract void setListener(@Nullable OnMainMenuListener listener);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable UserBean user);

  @NonNull
  public static ViewMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return DataBindingUtil.<ViewMainDrawerBinding>inflate(inflater, R.layout.view_main_drawer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return DataBindingUtil.<ViewMainDrawerBinding>inflate(inflater, R.layout.view_main_drawer, null, false, bindingComponent);
  }

  public static ViewMainDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMainDrawerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type, so view must have been inflated from view_main_drawer.
    return (ViewMainDrawerBinding)bind(bindingComponent, view, R.layout.view_main_drawer);
  }
}
