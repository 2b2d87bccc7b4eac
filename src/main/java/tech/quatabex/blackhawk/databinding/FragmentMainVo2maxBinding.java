/*
 * Declares the binding for the fragment_main_vo2max layout: fourteen view references fixed at
 * construction, one bindable listener with an abstract setter, and static inflate and bind
 * factories. Every factory without a component argument delegates to its counterpart using
 * DataBindingUtil's default component, and the layout-based ones cast DataBindingUtil's result to
 * this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnMainVo2MaxListener;

public abstract class FragmentMainVo2maxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvGo;

  /**
   * Written only by a subclass's setListener and read by getListener; null until a listener is
   * set.
   */
  @Bindable
  protected OnMainVo2MaxListener mListener;

  /**
   * The superclass receives the component, root and local field count; the views arrive already
   * cast by the subclass, in parameter order.
   */
  protected FragmentMainVo2maxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView img1, ImageView img2, ImageView img3, ImageView img4,
      ImageView img5, ImageView img6, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7, TextView tvGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvGo = tvGo;
  }

  public abstract void setListener(@Nullable OnMainVo2MaxListener Listener);

  @Nullable
  public OnMainVo2MaxListener getListener() {
    return mListener;
  }

  /**
   * Inflates under root, attaching the result only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMainVo2maxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainVo2maxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentMainVo2maxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.fragment_main_vo2max, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainVo2maxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMainVo2maxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentMainVo2maxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.fragment_main_vo2max, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast relies
   * on the binding found for that layout being of this type.
   */
  public static FragmentMainVo2maxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainVo2maxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentMainVo2maxBinding)bind(component, view, tech.quatabex.blackhawk.R.layout.fragment_main_vo2max);
  }
}
