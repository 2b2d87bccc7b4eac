/*
 * Declares the binding for the main screen, whose root is a DrawerLayout holding a NavigationView
 * and an included view_main layout exposed as vMain. The constructor registers vMain as a
 * contained binding so that the two rebind together. Five variables (main listener, user, adapter,
 * menu listener and status bar height) have getters here, while the setters stay abstract, so
 * reads return the last value set even before any rebind. The inflate and bind overloads follow
 * the same pattern as the login binding and all point at R.layout.activity_main.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.getwell.networks.beans.UserBean;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.adapters.MainAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnMainListener;
import tech.quatabex.blackhawk.ui.listeners.OnMainMenuListener;

/**
 * Typed view references for activity_main: the drawer root, the navigation view and the included
 * view_main binding. The variables are handed on to the included view_main and view_main_drawer
 * bindings by the subclass.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * vMain is a full binding of its own; the variables set here reach its views only through the
   * setters the subclass implements.
   */
  @NonNull
  public final ViewMainBinding vMain;

  @Bindable
  protected OnMainListener mMainListener;

  @Bindable
  protected UserBean mUser;

  @Bindable
  protected MainAdapter mAdapter;

  @Bindable
  protected OnMainMenuListener mMenuListener;

  /**
   * A plain int, so it reads 0 until setStatusBarHeight is called.
   */
  @Bindable
  protected int mStatusBarHeight;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, NavigationView navView,
      ViewMainBinding vMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.vMain = vMain;
    // Makes this binding the container of vMain, so a rebind that vMain requests is routed through
    // this binding instead of being scheduled on its own.
    setContainedBinding(this.vMain);
  }

  @Nullable
  public OnMainListener getMainListener() {
    return mMainListener;
  }

  public abstract void setMainListener(@Nullable OnMainListener mainListener);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public MainAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable MainAdapter adapter);

  @Nullable
  public OnMainMenuListener getMenuListener() {
    return mMenuListener;
  }

  public abstract void setMenuListener(@Nullable OnMainMenuListener menuListener);

  public int getStatusBarHeight() {
    return mStatusBarHeight;
  }

  public abstract void setStatusBarHeight(int statusBarHeight);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed only in this overload and its no-parent partner; the other inflate
    // overloads just fill in defaults.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the drawer root unattached until the caller
    // adds it, for example with setContentView.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for the root view of an activity_main layout; any other view cannot
    // yield an ActivityMainBinding here.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
