/*
 * Declares the data-binding type for the fragment_data_training layout. It exposes a LineChart, a
 * set of TextViews, several plain Views and a ConstraintLayout as public final fields that callers
 * update directly. It also holds two bindable variables, an OnFragmentDataTrainListener and a
 * boolean isMuscle, whose setters are abstract and supplied by a generated subclass. The static
 * inflate and bind factories pass R.layout.fragment_data_training to DataBindingUtil and use the
 * default component when none is given.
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
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnFragmentDataTrainListener;

public abstract class FragmentDataTrainingBinding extends ViewDataBinding {
  /**
   * A chart view from the MPAndroidChart library; this binding only holds the reference, and
   * callers fill it with data themselves.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvElapseTime;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvHrMax;

  @NonNull
  public final TextView tvIntervalRemain;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceUnit;

  @NonNull
  public final TextView tvSmo2;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  /**
   * Typed as plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Unlike the other viewN fields, this one is a ConstraintLayout, so child views can be added or
   * constrained through it.
   */
  @NonNull
  public final ConstraintLayout view6;

  @NonNull
  public final View view7;

  /**
   * Stays null until the subclass's setListener runs.
   */
  @Bindable
  protected OnFragmentDataTrainListener mListener;

  /**
   * Defaults to false until setIsMuscle is called, so any layout expressions using it see false on
   * the first pass.
   */
  @Bindable
  protected boolean mIsMuscle;

  /**
   * The subclass passes views positionally, so the parameter order must match the field list
   * exactly; swapping two TextViews of the same type would still compile.
   */
  protected FragmentDataTrainingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LineChart lineChart, TextView tv1, TextView tvCalorie,
      TextView tvDistance, TextView tvDistanceUnit, TextView tvElapseTime, TextView tvHr,
      TextView tvHrMax, TextView tvIntervalRemain, TextView tvPace, TextView tvPaceUnit,
      TextView tvSmo2, TextView tvSpeed, TextView tvSpeedUnit, View view2, View view3, View view4,
      View view5, ConstraintLayout view6, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.tv1 = tv1;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvElapseTime = tvElapseTime;
    this.tvHr = tvHr;
    this.tvHrMax = tvHrMax;
    this.tvIntervalRemain = tvIntervalRemain;
    this.tvPace = tvPace;
    this.tvPaceUnit = tvPaceUnit;
    this.tvSmo2 = tvSmo2;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Nullable
  public OnFragmentDataTrainListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnFragmentDataTrainListener listener);

  /**
   * Named getIsMuscle rather than isMuscle because the bindable property itself is called
   * isMuscle.
   */
  public boolean getIsMuscle() {
    return mIsMuscle;
  }

  /**
   * The concrete binding stores the flag and schedules a rebind; the views change only on the next
   * binding pass.
   */
  public abstract void setIsMuscle(boolean isMuscle);

  @NonNull
  public static FragmentDataTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the fragment view to root directly; fragment code typically passes
    // false and lets the framework attach it.
    return (FragmentDataTrainingBinding) DataBindingUtil.<FragmentDataTrainingBinding>inflate(inflater, R.layout.fragment_data_training, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDataTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, layout parameters from the root XML element are not resolved against a
    // container.
    return (FragmentDataTrainingBinding) DataBindingUtil.<FragmentDataTrainingBinding>inflate(inflater, R.layout.fragment_data_training, null, false, bindingComponent);
  }

  public static FragmentDataTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDataTrainingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from fragment_data_training so its tagged views line up with the fields
    // above.
    return (FragmentDataTrainingBinding)bind(bindingComponent, view, R.layout.fragment_data_training);
  }
}
