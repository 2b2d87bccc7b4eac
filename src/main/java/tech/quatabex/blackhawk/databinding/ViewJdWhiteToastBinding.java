/*
 * Abstract base binding for view_jd_white_toast that holds the message and declares setMsg. Its
 * static inflate and bind overloads reach DataBindingUtil with R.layout.view_jd_white_toast,
 * filling in the default component when the caller gives none.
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

/**
 * Base type for view_jd_white_toast; the message is held in mMsg and applied by the implementing class.
 */
public abstract class ViewJdWhiteToastBinding extends ViewDataBinding {
  /**
   * Marked bindable so changes to it can be observed and pushed to the layout.
   */
  @Bindable
  protected String mMsg;

  /**
   * localFieldCount is how many observable fields the subclass watches, and
   * ViewJdWhiteToastBindingImpl passes 0.
   */
  protected ViewJdWhiteToastBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount);
  }
  /**
   * Implementations store the message and schedule a rebind; a null message is allowed.
   */
  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    // Returns the last value set, null until setMsg is called.
    return mMsg;
  }

  @NonNull
  public static ViewJdWhiteToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default component, so binding adapters registered for the whole app
    // take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJdWhiteToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, root must be non-null.
    return DataBindingUtil.<ViewJdWhiteToastBinding>inflate(inflater, R.layout.view_jd_white_toast, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewJdWhiteToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJdWhiteToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflate; the caller places the returned root.
    return DataBindingUtil.<ViewJdWhiteToastBinding>inflate(inflater, R.layout.view_jd_white_toast, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static ViewJdWhiteToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewJdWhiteToastBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of view_jd_white_toast, checked against that layout id.
    return (ViewJdWhiteToastBinding)bind(bindingComponent, view, R.layout.view_jd_white_toast);
  }
}
