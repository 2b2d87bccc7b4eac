/*
 * Declares the view_map layout binding: a public CustomMapView reference plus a bindable listener
 * and visibility flag, whose setters are left to the generated subclass. The static inflate and
 * bind overloads all delegate to DataBindingUtil for the same layout and cast the result to this
 * type.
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
import tech.quatabex.blackhawk.ui.listeners.OnMapTrainListener;
import tech.quatabex.blackhawk.ui.views.CustomMapView;

public abstract class ViewMapBinding extends ViewDataBinding {
  @NonNull
  public final CustomMapView customMapView;

  /**
   * The bindable fields are written by the subclass setters, which also notify observers; the
   * getters here only read them.
   */
  @Bindable
  protected OnMapTrainListener mMapListener;

  @Bindable
  protected boolean mMapVisiable;

  protected ViewMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomMapView customMapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customMapView = customMapView;
  }

  public abstract void setMapListener(@Nullable OnMapTrainListener mapListener);

  @Nullable
  public OnMapTrainListener getMapListener() {
    return mMapListener;
  }

  public abstract void setMapVisiable(boolean mapVisiable);

  public boolean getMapVisiable() {
    return mMapVisiable;
  }

  /**
   * Overloads without a component use DataBindingUtil's default one; the overloads without a
   * parent inflate detached, with attachToRoot false.
   */
  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ViewMapBinding) DataBindingUtil.inflate(inflater, R.layout.view_map, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ViewMapBinding) DataBindingUtil.inflate(inflater, R.layout.view_map, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one; the cast
   * assumes the view really comes from view_map.
   */
  public static ViewMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMapBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewMapBinding)bind(component, view, R.layout.view_map);
  }
}
