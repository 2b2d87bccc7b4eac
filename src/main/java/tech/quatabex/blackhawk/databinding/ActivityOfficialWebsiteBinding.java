/*
 * Declares the typed handle to the official website layout: its back button, title bar and web
 * view, plus a bindable listener and title that a subclass applies through the abstract setters.
 * The static inflate and bind overloads all resolve to R.layout.activity_official_website, and
 * they use the default binding component when none is given.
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
import android.widget.RelativeLayout;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnOfficialWebsiteListener;
import tech.quatabex.blackhawk.ui.views.JDWebView;

public abstract class ActivityOfficialWebsiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final JDWebView webView;

  /**
   * These fields are protected so the implementing subclass can write them in its setters; the
   * getters below read them directly.
   */
  @Bindable
  protected OnOfficialWebsiteListener mListener;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view references
   * are set once here and are final.
   */
  protected ActivityOfficialWebsiteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, RelativeLayout rlTitle, JDWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlTitle = rlTitle;
    this.webView = webView;
  }

  public abstract void setListener(@Nullable OnOfficialWebsiteListener listener);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public OnOfficialWebsiteListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityOfficialWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfficialWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityOfficialWebsiteBinding>inflate(inflater, R.layout.activity_official_website, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOfficialWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfficialWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<ActivityOfficialWebsiteBinding>inflate(inflater, R.layout.activity_official_website, null, false, bindingComponent);
  }

  public static ActivityOfficialWebsiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOfficialWebsiteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view. The cast assumes the view was inflated from
    // activity_official_website.
    return (ActivityOfficialWebsiteBinding)bind(bindingComponent, view, R.layout.activity_official_website);
  }
}
