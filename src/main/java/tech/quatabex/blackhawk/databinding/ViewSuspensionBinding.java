/*
 * Declares the view_suspension layout binding: public references to a TextView and an ImageView
 * plus one bindable string whose setter is left to the generated subclass. The static inflate and
 * bind overloads delegate to DataBindingUtil for that layout and cast the result to this type.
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

public abstract class ViewSuspensionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView view1;

  /**
   * Written only through the subclass setter, which also notifies observers; getContent reads it
   * back unchanged.
   */
  @Bindable
  protected String mContent;

  protected ViewSuspensionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, ImageView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.view1 = view1;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * Overloads without a component use DataBindingUtil's default one, and the two-argument form
   * inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ViewSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ViewSuspensionBinding) DataBindingUtil.inflate(inflater, R.layout.view_suspension, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewSuspensionBinding) DataBindingUtil.inflate(inflater, R.layout.view_suspension, null, false, component);
  }

  public static ViewSuspensionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of creating one; the cast assumes the view comes
   * from view_suspension.
   */
  public static ViewSuspensionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewSuspensionBinding)bind(component, view, R.layout.view_suspension);
  }
}
