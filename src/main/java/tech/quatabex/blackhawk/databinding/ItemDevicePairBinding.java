/*
 * Declares the binding for one item_device_pair row: four views referenced by field and five
 * bindable variables, namely the device bean, the click listener, an image id and two boolean
 * switches. Getters return the stored fields. The setters are abstract so the concrete subclass
 * can flag each change and rebind. Static inflate and bind methods create the binding from the
 * layout or attach to an existing root, and use the default DataBindingComponent when none is
 * given.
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
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairListener;

/**
 * Abstract binding for one row of the device pairing list. The subclass shows the device, its
 * signal image, the upgrade state and the divider line.
 */
public abstract class ItemDevicePairBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned once in the constructor from the views the subclass finds,
   * and they never change afterwards.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView view1;

  @NonNull
  public final ImageView view4;

  /**
   * The object variables are nullable and stay null until their setters run.
   */
  @Bindable
  protected GetwellDeviceBean mDevice;

  @Bindable
  protected OnItemDevicePairListener mListener;

  /**
   * The primitive variables start at 0 and false until their setters are called, unlike the
   * nullable object variables above.
   */
  @Bindable
  protected int mImageId;

  @Bindable
  protected boolean mShowLine;

  @Bindable
  protected boolean mNeedUpgrade;

  /**
   * The subclass passes bindings[8], [1], [4] and [3], in this order.
   */
  protected ItemDevicePairBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      ImageView img1, TextView tvName, TextView view1, ImageView view4) {
    // The base constructor runs first with the count of observed fields, and then each view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.tvName = tvName;
    this.view1 = view1;
    this.view4 = view4;
  }

  @Nullable
  public GetwellDeviceBean getDevice() {
    // Returns the stored device, which is null until setDevice is called.
    return mDevice;
  }

  public abstract void setDevice(@Nullable GetwellDeviceBean device);

  @Nullable
  public OnItemDevicePairListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnItemDevicePairListener listener);

  /**
   * Returns 0 until setImageId is called.
   */
  public int getImageId() {
    return mImageId;
  }

  public abstract void setImageId(int imageId);

  public boolean getShowLine() {
    return mShowLine;
  }

  public abstract void setShowLine(boolean showLine);

  public boolean getNeedUpgrade() {
    return mNeedUpgrade;
  }

  public abstract void setNeedUpgrade(boolean needUpgrade);

  @NonNull
  public static ItemDevicePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated view, and when attachToRoot is true the view
   * is also added to root.
   */
  @NonNull
  public static ItemDevicePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemDevicePairBinding>inflate(inflater, R.layout.item_device_pair, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDevicePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDevicePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<ItemDevicePairBinding>inflate(inflater, R.layout.item_device_pair, null, false, bindingComponent);
  }

  /**
   * DataBindingUtil reuses a binding already associated with this root, or creates one for
   * item_device_pair.
   */
  public static ItemDevicePairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDevicePairBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a item_device_pair layout, or the cast fails.
    return (ItemDevicePairBinding)bind(bindingComponent, view, R.layout.item_device_pair);
  }
}
