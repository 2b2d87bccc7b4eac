/*
 * Declares the binding for the training fragment layout: five views held as fields, three bindable
 * variables with getters, and abstract setters that a subclass supplies. Every static inflate and
 * bind overload ends in DataBindingUtil with fragment_main_training, and uses the default binding
 * component when none is given.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.adapters.TrainingTypeAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener;
import tech.quatabex.blackhawk.ui.views.TrainingScrollView;

public abstract class FragmentMainTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView rvTypeInfo;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final View vTagBg;

  @NonNull
  public final TrainingScrollView nsvImages;

  /**
   * The three variables start null, and each getter returns the last value stored through its
   * setter, possibly null.
   */
  @Bindable
  protected Boolean mIsUsLanguage;

  @Bindable
  protected TrainingTypeAdapter mTypeAdapter;

  @Bindable
  protected OnMainTrainingListener mListener;

  /**
   * The view fields are final and set once here; the subclass passes the views it finds in the
   * layout.
   */
  protected FragmentMainTrainingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTag, TrainingScrollView nsvImages, RecyclerView rvTypeInfo,
      TextView tvGo, View vTagBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTag = ivTag;
    this.nsvImages = nsvImages;
    this.rvTypeInfo = rvTypeInfo;
    this.tvGo = tvGo;
    this.vTagBg = vTagBg;
  }

  public abstract void setIsUsLanguage(@Nullable Boolean isUsLanguage);

  @Nullable
  public Boolean getIsUsLanguage() {
    return mIsUsLanguage;
  }

  public abstract void setTypeAdapter(@Nullable TrainingTypeAdapter typeAdapter);

  @Nullable
  public TrainingTypeAdapter getTypeAdapter() {
    return mTypeAdapter;
  }

  public abstract void setListener(@Nullable OnMainTrainingListener listener);

  @Nullable
  public OnMainTrainingListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentMainTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return DataBindingUtil.<FragmentMainTrainingBinding>inflate(inflater, R.layout.fragment_main_training, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return DataBindingUtil.<FragmentMainTrainingBinding>inflate(inflater, R.layout.fragment_main_training, null, false, bindingComponent);
  }

  public static FragmentMainTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainTrainingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to an already inflated view and casts the result; the view should come from
    // fragment_main_training.
    return (FragmentMainTrainingBinding)bind(bindingComponent, view, R.layout.fragment_main_training);
  }
}
