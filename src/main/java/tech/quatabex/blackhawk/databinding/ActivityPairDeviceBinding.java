/*
 * Declares the typed handle to the pair device layout. It exposes the back button and title bar
 * views, plus five bindable values (a loading flag, start flag, sport page flag, listener and
 * adapter) that a subclass applies through abstract setters. Getters return the last stored
 * values. The inflate and bind overloads all resolve to R.layout.activity_pair_device, using the
 * default binding component unless one is given.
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
import tech.quatabex.blackhawk.ui.adapters.DevicePairAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener;

public abstract class ActivityPairDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Boxed, so unlike the two primitive flags it can hold null, and getIsLoading may return null.
   * The primitive flags read as false until they are set.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected boolean mIsStart;

  @Bindable
  protected boolean mIsSportPage;

  @Bindable
  protected OnDevicePairListener mListener;

  @Bindable
  protected DevicePairAdapter mAdapter;

  /**
   * Only two views are exposed as fields here. The local field count is passed through for
   * whatever observable fields the subclass watches.
   */
  protected ActivityPairDeviceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, RelativeLayout rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlTitle = rlTitle;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setIsStart(boolean isStart);

  public abstract void setIsSportPage(boolean isSportPage);

  public abstract void setListener(@Nullable OnDevicePairListener listener);

  public abstract void setAdapter(@Nullable DevicePairAdapter adapter);

  @Nullable
  public DevicePairAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public boolean getIsStart() {
    return mIsStart;
  }

  public boolean getIsSportPage() {
    return mIsSportPage;
  }

  @Nullable
  public OnDevicePairListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityPairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root, which is given as the
    // parent.
    return DataBindingUtil.<ActivityPairDeviceBinding>inflate(inflater, R.layout.activity_pair_device, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPairDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return DataBindingUtil.<ActivityPairDeviceBinding>inflate(inflater, R.layout.activity_pair_device, null, false, bindingComponent);
  }

  public static ActivityPairDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPairDeviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding found for the view, so the view must have been inflated from
    // activity_pair_device.
    return (ActivityPairDeviceBinding)bind(bindingComponent, view, R.layout.activity_pair_device);
  }
}
