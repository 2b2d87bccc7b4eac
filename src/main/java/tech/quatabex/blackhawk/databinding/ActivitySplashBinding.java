/*
 * Gives a typed handle to the single gif view in the activity_splash layout. Callers get it by
 * inflating the layout or by binding an existing root. With no variables, the binding only exposes
 * the view and adds no click or data wiring.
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

import pl.droidsonroids.gif.GifImageView;

import tech.quatabex.blackhawk.R;

/**
 * Typed view reference for activity_splash: the gif view that plays the start-up animation. The
 * layout declares no variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Final and set once, so the same view object is returned for as long as the binding lives.
   */
  @NonNull
  public final GifImageView gif;

  /**
   * Only stores the view that the subclass found in the inflated tree. _localFieldCount is passed
   * through unchanged.
   */
  protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, GifImageView gif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
  }

  /**
   * Routes to the four-argument form with the default component, so app-wide adapters still apply.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot only adds the tree to root when root is not null. Otherwise root just supplies
    // layout parameters.
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the result is a detached tree that the caller must add itself.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_splash tree, or the cast fails.
   */
  public static ActivitySplashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
