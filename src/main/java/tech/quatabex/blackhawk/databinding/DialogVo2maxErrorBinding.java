/*
 * Declares the data-binding type for the dialog_vo2max_error layout. It exposes the LinearLayout
 * with id view_1 and holds two bindable variables: a content string and an OnVo2maxErrorListener.
 * Their setters are abstract, so a generated subclass stores the values and updates the views. The
 * static inflate and bind factories pass R.layout.dialog_vo2max_error to DataBindingUtil and use
 * the default binding component when none is given. Each cast relies on DataBindingUtil returning
 * the binding class registered for that layout.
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
import android.widget.LinearLayout;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxErrorListener;

public abstract class DialogVo2maxErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout view1;

  /**
   * Stays null until a subclass's setContent stores a value, so getContent can return null.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected OnVo2maxErrorListener mListener;

  protected DialogVo2maxErrorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
  }

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * The concrete binding stores the string, marks it dirty and schedules a rebind; the text
   * reaches the view only on the next binding pass.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public OnVo2maxErrorListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnVo2maxErrorListener listener);

  @NonNull
  public static DialogVo2maxErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the component installed through DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVo2maxErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogVo2maxErrorBinding) DataBindingUtil.<DialogVo2maxErrorBinding>inflate(inflater, R.layout.dialog_vo2max_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogVo2maxErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVo2maxErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (DialogVo2maxErrorBinding) DataBindingUtil.<DialogVo2maxErrorBinding>inflate(inflater, R.layout.dialog_vo2max_error, null, false, bindingComponent);
  }

  public static DialogVo2maxErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVo2maxErrorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from dialog_vo2max_error; the layout id lets DataBindingUtil
    // check and map the view tree.
    return (DialogVo2maxErrorBinding)bind(bindingComponent, view, R.layout.dialog_vo2max_error);
  }
}
