/*
 * Abstract binding for the view_google_map layout, exposing its com.google.android.gms MapView as
 * the public final field mapview. Each static inflate or bind overload reaches DataBindingUtil or
 * ViewDataBinding.bind with R.layout.view_google_map. The overloads that take no component
 * substitute DataBindingUtil.getDefaultComponent().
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

import com.google.android.gms.maps.MapView;

import tech.quatabex.blackhawk.R;

public abstract class ViewGoogleMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapview;

  protected ViewGoogleMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      MapView mapview) {
    super(bindingComponent, root, localFieldCount);
    // Assigned once from the view that the subclass found when mapping the layout.
    this.mapview = mapview;
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return DataBindingUtil.<ViewGoogleMapBinding>inflate(inflater, R.layout.view_google_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<ViewGoogleMapBinding>inflate(inflater, R.layout.view_google_map, null, false, bindingComponent);
  }

  public static ViewGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGoogleMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of a view_google_map layout, since bind selects
    // the binding by that layout id.
    return (ViewGoogleMapBinding)bind(bindingComponent, view, R.layout.view_google_map);
  }
}
