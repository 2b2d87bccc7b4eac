/*
 * Gives typed access to the views of the activity_vo2max layout, including a GIF view, a line
 * chart, a ProgressButton, a CycleSurfaceView and a GWebView. It holds bindable values for heart
 * rate, maximum heart rate, SmO2, a default SmO2 string, a voice image and two listeners. Each
 * getter only reads its protected field. The setters are abstract, so a concrete subclass decides
 * how each value reaches the views. The static inflate and bind methods create or attach the
 * binding for R.layout.activity_vo2max through DataBindingUtil.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import pl.droidsonroids.gif.GifImageView;

import tech.quatabex.blackhawk.ui.listeners.OnVo2MaxListener;
import tech.quatabex.blackhawk.ui.views.CycleSurfaceView;
import tech.quatabex.blackhawk.ui.views.GWebView;
import tech.quatabex.blackhawk.ui.views.ProgressButton;

public abstract class ActivityVo2maxBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ImageView ivHr;

  @NonNull
  public final ImageView ivSmo2;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ProgressButton progress;

  @NonNull
  public final CycleSurfaceView surfaceView;

  @NonNull
  public final ConstraintLayout textLongPress;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvHrMax;

  @NonNull
  public final TextView tvSmo2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final GWebView webView;

  /**
   * An int value that reads as 0 until a subclass setter stores something else.
   */
  @Bindable
  protected int mVoiceImage;

  /**
   * The only String value here; it may be null, unlike the int values, which default to 0.
   */
  @Bindable
  protected String mDefaultSmo2;

  @Bindable
  protected int mHrMax;

  @Bindable
  protected int mHr;

  @Bindable
  protected int mSmo2;

  /**
   * Activity-level callbacks; the ProgressButton gets its own listener type in the next field.
   */
  @Bindable
  protected OnVo2MaxListener mListener;

  /**
   * Typed as ProgressButton.OnCircleOperationListener, so it fits the progress view; null until
   * set.
   */
  @Bindable
  protected ProgressButton.OnCircleOperationListener mProgressBottonListener;

  /**
   * The subclass looks up all sixteen views and passes them in this fixed order; a layout change
   * alters this signature.
   */
  protected ActivityVo2maxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, GifImageView gif, ImageView ivHr, ImageView ivSmo2, LineChart lineChart,
      ProgressButton progress, CycleSurfaceView surfaceView, ConstraintLayout textLongPress,
      TextView tv1, TextView tvHr, TextView tvHrMax, TextView tvSmo2, TextView tvTime,
      ConstraintLayout view1, ConstraintLayout view2, View viewBg, GWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
    this.ivHr = ivHr;
    this.ivSmo2 = ivSmo2;
    this.lineChart = lineChart;
    this.progress = progress;
    this.surfaceView = surfaceView;
    this.textLongPress = textLongPress;
    this.tv1 = tv1;
    this.tvHr = tvHr;
    this.tvHrMax = tvHrMax;
    this.tvSmo2 = tvSmo2;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBg = viewBg;
    this.webView = webView;
  }

  /**
   * The setters are abstract: storing the value and refreshing views belongs to the subclass,
   * while the getters here only read fields.
   */
  public abstract void setVoiceImage(int voiceImage);

  public int getVoiceImage() {
    return mVoiceImage;
  }

  public abstract void setDefaultSmo2(@Nullable String defaultSmo2);

  @Nullable
  public String getDefaultSmo2() {
    return mDefaultSmo2;
  }

  public abstract void setHrMax(int hrMax);

  public int getHrMax() {
    return mHrMax;
  }

  public abstract void setHr(int hr);

  public int getHr() {
    return mHr;
  }

  public abstract void setSmo2(int smo2);

  public int getSmo2() {
    return mSmo2;
  }

  public abstract void setListener(@Nullable OnVo2MaxListener listener);

  @Nullable
  public OnVo2MaxListener getListener() {
    return mListener;
  }

  /**
   * Accepts null, which leaves the getter returning null.
   */
  public abstract void setProgressBottonListener(
      @Nullable ProgressButton.OnCircleOperationListener progressBottonListener);

  @Nullable
  public ProgressButton.OnCircleOperationListener getProgressBottonListener() {
    return mProgressBottonListener;
  }

  @NonNull
  public static ActivityVo2maxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVo2maxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only because the layout id is activity_vo2max, the layout this binding
    // type belongs to.
    return (ActivityVo2maxBinding)DataBindingUtil.<ActivityVo2maxBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_vo2max, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVo2maxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVo2maxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false means the returned view hierarchy is not attached to any
    // parent.
    return (ActivityVo2maxBinding)DataBindingUtil.<ActivityVo2maxBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_vo2max, null, false, bindingComponent);
  }

  public static ActivityVo2maxBinding bind(@NonNull View view) {
    // For a view already inflated from activity_vo2max; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVo2maxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must come from activity_vo2max, since that layout id is what
    // ViewDataBinding.bind receives.
    return (ActivityVo2maxBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_vo2max);
  }
}
