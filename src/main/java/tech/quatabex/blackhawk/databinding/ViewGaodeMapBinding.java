/*
 * Abstract binding for the view_gaode_map layout, exposing its MapView from the com.amap maps
 * library as a public final field. The static inflate and bind overloads all end in
 * DataBindingUtil or ViewDataBinding.bind with R.layout.view_gaode_map. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;

import tech.quatabex.blackhawk.R;

public abstract class ViewGaodeMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  protected ViewGaodeMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      MapView mapView) {
    super(bindingComponent, root, localFieldCount);
    // Set once from the view found while mapping the inflated layout.
    this.mapView = mapView;
  }

  @NonNull
  public static ViewGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ViewGaodeMapBinding>inflate(inflater, R.layout.view_gaode_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewGaodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view gets no parent layout parameters and is not attached.
    return DataBindingUtil.<ViewGaodeMapBinding>inflate(inflater, R.layout.view_gaode_map, null, false, bindingComponent);
  }

  public static ViewGaodeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGaodeMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast works because bind looks the binding up by layout id, so view must be the root of a
    // view_gaode_map layout.
    return (ViewGaodeMapBinding)bind(bindingComponent, view, R.layout.view_gaode_map);
  }
}
