/*
 * Abstract binding for view_main whose four view references are fixed once by the constructor from
 * the array the implementing binding maps. Each variable getter returns whatever the last setter
 * stored, with 0 or null before any set. The static inflate and bind overloads go through
 * DataBindingUtil with R.layout.view_main, using the default component when none is passed.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.adapters.MainAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnMainListener;
import tech.quatabex.blackhawk.ui.views.MainTabLayout;

/**
 * Typed view references for view_main, the content of the main screen: the title bar (drawer
 * button, tabs, pair-device button) over the page pager. The variables come down from
 * activity_main; the subclass implements the setters.
 */
public abstract class ViewMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDrawer;

  @NonNull
  public final ImageButton btnPairDevice;

  @NonNull
  public final MainTabLayout topTab;

  @NonNull
  public final ViewPager vp;

  /**
   * A primitive int, so it reads 0 until set, and the implementation applies it as the root's top
   * padding in pixels.
   */
  @Bindable
  protected int mStatusBarHeight;

  /**
   * Stored here, but no view expression in ViewMainBindingImpl reads it.
   */
  @Bindable
  protected MainAdapter mAdapter;

  /**
   * The implementation turns this into the click handlers of btnDrawer and btnPairDevice.
   */
  @Bindable
  protected OnMainListener mListener;

  protected ViewMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDrawer, ImageButton btnPairDevice,
      MainTabLayout topTab, ViewPager vp) {
    // Assigned once and final, so the references stay valid for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrawer = btnDrawer;
    this.btnPairDevice = btnPairDevice;
    this.topTab = topTab;
    this.vp = vp;
  }

  public int getStatusBarHeight() {
    return mStatusBarHeight;
  }

  /**
   * ViewMainBindingImpl reaches this from setVariable by unboxing an Integer, so a null variable
   * throws there.
   */
  public abstract void setStatusBarHeight(int statusBarHeight);

  @Nullable
  public MainAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable MainAdapter adapter);

  @Nullable
  public OnMainListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnMainListener listener);

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViewMainBinding>inflate(inflater, R.layout.view_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's layout_ attributes yield no layout params, and the view is not
    // attached.
    return DataBindingUtil.<ViewMainBinding>inflate(inflater, R.layout.view_main, null, false, bindingComponent);
  }

  public static ViewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be a view_main root, since the result is cast to this type.
    return (ViewMainBinding)bind(bindingComponent, view, R.layout.view_main);
  }
}
