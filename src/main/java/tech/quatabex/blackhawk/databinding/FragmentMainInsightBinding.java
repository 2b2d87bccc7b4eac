/*
 * Declares the abstract binding for the main insight layout: a public final field for each view
 * with an id, three bindable variables with getters, and abstract setters that a subclass must
 * implement. The constructor only stores the views a subclass passes in, in parameter order. The
 * static inflate and bind methods hand the layout resource to DataBindingUtil or
 * ViewDataBinding.bind and cast what comes back, so the concrete class is chosen there. View
 * fields fall into groups by the prefixes v1, v2 and v3, with v2 carrying extra Muscle views.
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

import pl.droidsonroids.gif.GifImageView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.MainInsightModel;
import tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener;
import tech.quatabex.blackhawk.ui.views.RefreshConstraintLayout;

public abstract class FragmentMainInsightBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor and never reassigned, so holders may keep
   * references to them for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * GifImageView comes from the android-gif-drawable library.
   */
  @NonNull
  public final GifImageView loadingGif;

  /**
   * RefreshConstraintLayout is this app's own view type from its ui.views package.
   */
  @NonNull
  public final RefreshConstraintLayout refreshLayout;

  @NonNull
  public final View v1;

  @NonNull
  public final ConstraintLayout v1Data;

  @NonNull
  public final View v1Line;

  @NonNull
  public final TextView v1Name;

  @NonNull
  public final TextView v1NameDesc;

  /**
   * Each group has both a Data and a NotData layout; nothing in this class chooses which one
   * shows.
   */
  @NonNull
  public final ConstraintLayout v1NotData;

  @NonNull
  public final TextView v1Number;

  @NonNull
  public final TextView v1Param1;

  @NonNull
  public final TextView v1Param2;

  @NonNull
  public final TextView v1Param3;

  @NonNull
  public final TextView v1ParamValue1;

  @NonNull
  public final TextView v1ParamValue2;

  @NonNull
  public final TextView v1ParamValue4;

  @NonNull
  public final View v2;

  @NonNull
  public final ConstraintLayout v2Data;

  @NonNull
  public final View v2Line;

  /**
   * Only v2 has a separate MuscleData layout, with its own number and three name and value pairs.
   */
  @NonNull
  public final ConstraintLayout v2MuscleData;

  @NonNull
  public final TextView v2MuscleNumber;

  @NonNull
  public final TextView v2Name;

  @NonNull
  public final TextView v2NameDesc;

  @NonNull
  public final ConstraintLayout v2NotData;

  @NonNull
  public final TextView v2Number;

  @NonNull
  public final TextView v2Param1;

  @NonNull
  public final TextView v2Param2;

  @NonNull
  public final TextView v2Param3;

  @NonNull
  public final TextView v2Param4;

  @NonNull
  public final TextView v2Param5;

  @NonNull
  public final TextView v2Param6;

  @NonNull
  public final TextView v2ParamMuscle1;

  @NonNull
  public final TextView v2ParamMuscle2;

  @NonNull
  public final TextView v2ParamMuscle3;

  @NonNull
  public final TextView v2ParamMuscleValue1;

  @NonNull
  public final TextView v2ParamMuscleValue2;

  @NonNull
  public final TextView v2ParamMuscleValue3;

  @NonNull
  public final TextView v2ParamValue1;

  @NonNull
  public final TextView v2ParamValue2;

  @NonNull
  public final TextView v2ParamValue3;

  @NonNull
  public final TextView v2ParamValue4;

  @NonNull
  public final TextView v2ParamValue5;

  @NonNull
  public final TextView v2ParamValue6;

  @NonNull
  public final View v3;

  @NonNull
  public final ConstraintLayout v3Data;

  @NonNull
  public final TextView v3Name;

  @NonNull
  public final TextView v3NameDesc;

  @NonNull
  public final ConstraintLayout v3NotData;

  @NonNull
  public final TextView v3Number;

  @NonNull
  public final TextView v3Param1;

  @NonNull
  public final TextView v3Param2;

  @NonNull
  public final TextView v3Param3;

  @NonNull
  public final TextView v3Param4;

  @NonNull
  public final TextView v3ParamValue1;

  @NonNull
  public final TextView v3ParamValue2;

  @NonNull
  public final TextView v3ParamValue3;

  @NonNull
  public final TextView v3ParamValue4;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false, and readers must handle
   * all three.
   */
  @Bindable
  protected Boolean mIsUnitUs;

  @Bindable
  protected MainInsightModel mModel;

  /**
   * Holds the listener for this layout's events and is null until one is set.
   */
  @Bindable
  protected OnMainInsightListener mListener;

  /**
   * The long parameter list must match, in order, the casts the subclass passes. No null checks
   * are made, so a missing view leaves its field null.
   */
  protected FragmentMainInsightBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, GifImageView loadingGif, RefreshConstraintLayout refreshLayout,
      View v1, ConstraintLayout v1Data, View v1Line, TextView v1Name, TextView v1NameDesc,
      ConstraintLayout v1NotData, TextView v1Number, TextView v1Param1, TextView v1Param2,
      TextView v1Param3, TextView v1ParamValue1, TextView v1ParamValue2, TextView v1ParamValue4,
      View v2, ConstraintLayout v2Data, View v2Line, ConstraintLayout v2MuscleData,
      TextView v2MuscleNumber, TextView v2Name, TextView v2NameDesc, ConstraintLayout v2NotData,
      TextView v2Number, TextView v2Param1, TextView v2Param2, TextView v2Param3, TextView v2Param4,
      TextView v2Param5, TextView v2Param6, TextView v2ParamMuscle1, TextView v2ParamMuscle2,
      TextView v2ParamMuscle3, TextView v2ParamMuscleValue1, TextView v2ParamMuscleValue2,
      TextView v2ParamMuscleValue3, TextView v2ParamValue1, TextView v2ParamValue2,
      TextView v2ParamValue3, TextView v2ParamValue4, TextView v2ParamValue5, TextView v2ParamValue6,
      View v3, ConstraintLayout v3Data, TextView v3Name, TextView v3NameDesc,
      ConstraintLayout v3NotData, TextView v3Number, TextView v3Param1, TextView v3Param2,
      TextView v3Param3, TextView v3Param4, TextView v3ParamValue1, TextView v3ParamValue2,
      TextView v3ParamValue3, TextView v3ParamValue4) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.loadingGif = loadingGif;
    this.refreshLayout = refreshLayout;
    this.v1 = v1;
    this.v1Data = v1Data;
    this.v1Line = v1Line;
    this.v1Name = v1Name;
    this.v1NameDesc = v1NameDesc;
    this.v1NotData = v1NotData;
    this.v1Number = v1Number;
    this.v1Param1 = v1Param1;
    this.v1Param2 = v1Param2;
    this.v1Param3 = v1Param3;
    this.v1ParamValue1 = v1ParamValue1;
    this.v1ParamValue2 = v1ParamValue2;
    this.v1ParamValue4 = v1ParamValue4;
    this.v2 = v2;
    this.v2Data = v2Data;
    this.v2Line = v2Line;
    this.v2MuscleData = v2MuscleData;
    this.v2MuscleNumber = v2MuscleNumber;
    this.v2Name = v2Name;
    this.v2NameDesc = v2NameDesc;
    this.v2NotData = v2NotData;
    this.v2Number = v2Number;
    this.v2Param1 = v2Param1;
    this.v2Param2 = v2Param2;
    this.v2Param3 = v2Param3;
    this.v2Param4 = v2Param4;
    this.v2Param5 = v2Param5;
    this.v2Param6 = v2Param6;
    this.v2ParamMuscle1 = v2ParamMuscle1;
    this.v2ParamMuscle2 = v2ParamMuscle2;
    this.v2ParamMuscle3 = v2ParamMuscle3;
    this.v2ParamMuscleValue1 = v2ParamMuscleValue1;
    this.v2ParamMuscleValue2 = v2ParamMuscleValue2;
    this.v2ParamMuscleValue3 = v2ParamMuscleValue3;
    this.v2ParamValue1 = v2ParamValue1;
    this.v2ParamValue2 = v2ParamValue2;
    this.v2ParamValue3 = v2ParamValue3;
    this.v2ParamValue4 = v2ParamValue4;
    this.v2ParamValue5 = v2ParamValue5;
    this.v2ParamValue6 = v2ParamValue6;
    this.v3 = v3;
    this.v3Data = v3Data;
    this.v3Name = v3Name;
    this.v3NameDesc = v3NameDesc;
    this.v3NotData = v3NotData;
    this.v3Number = v3Number;
    this.v3Param1 = v3Param1;
    this.v3Param2 = v3Param2;
    this.v3Param3 = v3Param3;
    this.v3Param4 = v3Param4;
    this.v3ParamValue1 = v3ParamValue1;
    this.v3ParamValue2 = v3ParamValue2;
    this.v3ParamValue3 = v3ParamValue3;
    this.v3ParamValue4 = v3ParamValue4;
  }

  /**
   * Abstract, so storing the value and any rebind are left to the subclass; getIsUnitUs only
   * returns the field.
   */
  public abstract void setIsUnitUs(@Nullable Boolean isUnitUs);

  @Nullable
  public Boolean getIsUnitUs() {
    // Returns null until a value is stored.
    return mIsUnitUs;
  }

  public abstract void setModel(@Nullable MainInsightModel model);

  @Nullable
  public MainInsightModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnMainInsightListener listener);

  @Nullable
  public OnMainInsightListener getListener() {
    // Null until a listener is stored, so callers must check it before use.
    return mListener;
  }

  /**
   * Uses the default component set on DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentMainInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate is generic in its return type, so it is pinned to ViewDataBinding
    // and then cast. The cast holds as long as this layout maps to this binding.
    return (FragmentMainInsightBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_main_insight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params from the root's layout
    // attributes, so whoever adds the view must supply them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentMainInsightBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_main_insight, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMainInsightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainInsightBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes the layout id so the data binding library can pick the binding class for it, then
    // casts the result to this type.
    return (FragmentMainInsightBinding)bind(component, view, R.layout.fragment_main_insight);
  }
}
