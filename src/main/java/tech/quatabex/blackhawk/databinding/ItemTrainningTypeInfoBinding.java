/*
 * Declares the binding for item_trainning_type_info: the root ConstraintLayout as clRoot plus four
 * bindable variables, namely a language flag, the row position, the selected position and the
 * ExerciseType shown. Getters return the stored values. Setters are abstract and implemented by
 * the concrete subclass, which decides how the row reacts to them. Static inflate and bind methods
 * build the binding from the layout or attach to an existing root.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.getwell.networks.beans.ExerciseType;

import tech.quatabex.blackhawk.R;

/**
 * Abstract binding for one exercise type card of the training tab. The row is selected when
 * position equals selctedPosition.
 */
public abstract class ItemTrainningTypeInfoBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass finds, and final, so it always
   * refers to that view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @Bindable
  protected boolean mIsEN;

  /**
   * Both positions start at 0, so they are equal until either setter runs with a different value.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected int mSelctedPosition;

  /**
   * Null until setBean is called, and it may also be set back to null explicitly.
   */
  @Bindable
  protected ExerciseType mBean;

  protected ItemTrainningTypeInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot) {
    // The base constructor runs first with the count of observed fields, and then the root view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }

  public boolean getIsEN() {
    return mIsEN;
  }

  public abstract void setIsEN(boolean isEN);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);

  public int getSelctedPosition() {
    return mSelctedPosition;
  }

  public abstract void setSelctedPosition(int selctedPosition);

  @Nullable
  public ExerciseType getBean() {
    return mBean;
  }

  public abstract void setBean(@Nullable ExerciseType bean);

  @NonNull
  public static ItemTrainningTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated view, and when attachToRoot is true the view
   * is also added to root.
   */
  @NonNull
  public static ItemTrainningTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemTrainningTypeInfoBinding>inflate(inflater, R.layout.item_trainning_type_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTrainningTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTrainningTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<ItemTrainningTypeInfoBinding>inflate(inflater, R.layout.item_trainning_type_info, null, false, bindingComponent);
  }

  /**
   * DataBindingUtil reuses a binding already associated with this root, or creates one for
   * item_trainning_type_info.
   */
  public static ItemTrainningTypeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTrainningTypeInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a item_trainning_type_info layout, or the cast fails.
    return (ItemTrainningTypeInfoBinding)bind(bindingComponent, view, R.layout.item_trainning_type_info);
  }
}
