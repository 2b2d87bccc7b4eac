/*
 * Holds direct references to the thirteen text views of the dialog_train_lab layout and offers
 * static factories that either inflate that layout or attach to a root that is already inflated.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.dialog_train_lab. The
 * overloads without a component pass the default DataBindingComponent, and the concrete subclass
 * fills the final fields through the protected constructor. The class declares no bindable
 * variables, so callers set text on the public fields themselves.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;

/**
 * Abstract binding for dialog_train_lab. It has no variables; TrainLabDialogViewModel writes the
 * lap values into the text views directly.
 */
public abstract class DialogTrainLabBinding extends ViewDataBinding {
  /**
   * Each view field is public and final: it is assigned once in the constructor from the views the
   * subclass finds and is never swapped afterwards.
   */
  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDiatance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvLapTime;

  @NonNull
  public final TextView tvMaxHr;

  @NonNull
  public final TextView tvMaxSmo2;

  @NonNull
  public final TextView tvMinHr;

  @NonNull
  public final TextView tvMinSmo2;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceUnit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTabName;

  /**
   * All thirteen views are TextViews, so a shifted argument order still compiles but puts the
   * wrong view in a field.
   */
  protected DialogTrainLabBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvCalorie, TextView tvDiatance, TextView tvDistanceUnit, TextView tvLapTime,
      TextView tvMaxHr, TextView tvMaxSmo2, TextView tvMinHr, TextView tvMinSmo2, TextView tvPace,
      TextView tvPaceUnit, TextView tvSpeed, TextView tvSpeedUnit, TextView tvTabName) {
    // The base constructor must run first. _localFieldCount is the number of observable fields the
    // subclass tracks, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalorie = tvCalorie;
    this.tvDiatance = tvDiatance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvLapTime = tvLapTime;
    this.tvMaxHr = tvMaxHr;
    this.tvMaxSmo2 = tvMaxSmo2;
    this.tvMinHr = tvMinHr;
    this.tvMinSmo2 = tvMinSmo2;
    this.tvPace = tvPace;
    this.tvPaceUnit = tvPaceUnit;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTabName = tvTabName;
  }

  @NonNull
  public static DialogTrainLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated view, and when attachToRoot is true the view
   * is also added to root.
   */
  @NonNull
  public static DialogTrainLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogTrainLabBinding>inflate(inflater, R.layout.dialog_train_lab, root, attachToRoot, bindingComponent);
  }

  /**
   * Shortcut for the two-argument overload below with the default component, so the returned root
   * has no parent.
   */
  @NonNull
  public static DialogTrainLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTrainLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent. The caller must add the returned root itself.
    return DataBindingUtil.<DialogTrainLabBinding>inflate(inflater, R.layout.dialog_train_lab, null, false, bindingComponent);
  }

  /**
   * DataBindingUtil reuses a binding already associated with this root view, or creates one for
   * this layout if there is none.
   */
  public static DialogTrainLabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTrainLabBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_train_lab layout, or the cast fails.
    return (DialogTrainLabBinding)bind(bindingComponent, view, R.layout.dialog_train_lab);
  }
}
