/*
 * Declares the abstract binding for the simple web layout: four view references, three bindable
 * variables with getters, and static factories. The factories inflate or bind activity_simple_web
 * through DataBindingUtil. The setters are left to the implementation class, which stores each
 * value in its protected field and schedules a rebind; the getters return those fields as stored.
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
import android.widget.ImageButton;

import com.tencent.smtt.sdk.WebView;

import pl.droidsonroids.gif.GifImageView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnBackListener;

public abstract class ActivitySimpleWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final View v1;

  @NonNull
  public final WebView x5WebView;

  /**
   * Protected so the implementation's setter can write it directly.
   */
  @Bindable
  protected OnBackListener mListener;

  /**
   * A boxed Boolean, so it may be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected String mName;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0.
   */
  protected ActivitySimpleWebBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, GifImageView gif, View v1, WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.gif = gif;
    this.v1 = v1;
    this.x5WebView = x5WebView;
  }

  public abstract void setListener(@Nullable OnBackListener listener);

  @Nullable
  public OnBackListener getListener() {
    return mListener;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The fixed layout id ties the result to activity_simple_web, which is what makes the cast
    // hold.
    return (ActivitySimpleWebBinding)DataBindingUtil.<ActivitySimpleWebBinding>inflate(inflater, R.layout.activity_simple_web, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivitySimpleWebBinding)DataBindingUtil.<ActivitySimpleWebBinding>inflate(inflater, R.layout.activity_simple_web, null, false, bindingComponent);
  }

  public static ActivitySimpleWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySimpleWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view; that view must be the root of an activity_simple_web layout.
    return (ActivitySimpleWebBinding)bind(bindingComponent, view, R.layout.activity_simple_web);
  }
}
