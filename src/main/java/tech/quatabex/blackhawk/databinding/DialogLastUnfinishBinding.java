/*
 * Wraps the dialog_last_unfinish layout and holds one bindable variable, the listener for its
 * resume and cancel buttons. An instance comes from inflate, for a new tree, or from bind, for an
 * existing root, and both go through the binding library with R.layout.dialog_last_unfinish. The
 * getter returns the stored field. The concrete setListener puts the handlers onto the buttons.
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
import tech.quatabex.blackhawk.ui.dialog.listeners.OnUnFinishSportListener;

/**
 * Abstract binding for dialog_last_unfinish. The resume and cancel buttons are wired through the
 * listener variable.
 */
public abstract class DialogLastUnfinishBinding extends ViewDataBinding {
  /**
   * Null until setListener is called. A later null clears it again.
   */
  @Bindable
  protected OnUnFinishSportListener mListener;

  /**
   * There are no view fields here. The arguments only reach the base class.
   */
  protected DialogLastUnfinishBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the stored listener unchanged, possibly null.
   */
  @Nullable
  public OnUnFinishSportListener getListener() {
    return mListener;
  }

  /**
   * Abstract, so the buttons get handlers only through the subclass.
   */
  public abstract void setListener(@Nullable OnUnFinishSportListener listener);

  @NonNull
  public static DialogLastUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the tree is added to root. Otherwise root only
   * lends layout parameters.
   */
  @NonNull
  public static DialogLastUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogLastUnfinishBinding>inflate(inflater, R.layout.dialog_last_unfinish, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates with the default component and no parent.
   */
  @NonNull
  public static DialogLastUnfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLastUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogLastUnfinishBinding>inflate(inflater, R.layout.dialog_last_unfinish, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component.
   */
  public static DialogLastUnfinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLastUnfinishBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_last_unfinish layout, or the cast fails.
    return (DialogLastUnfinishBinding)bind(bindingComponent, view, R.layout.dialog_last_unfinish);
  }
}
