/*
 * Declares the binding for the fragment_map_training layout: fifteen fields fixed at construction,
 * thirteen views and two child bindings, plus eighteen bindable values. Each value pairs an
 * abstract setter, left to a subclass, with a getter that returns the stored field, so booleans
 * and ints read as false or 0 and strings and listeners as null until a setter runs. Static
 * inflate and bind factories build a new view tree or attach to an existing one, defaulting to
 * DataBindingUtil's default component when none is given.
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

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnMapTrainListener;
import tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener;
import tech.quatabex.blackhawk.ui.views.GWebView;
import tech.quatabex.blackhawk.ui.views.ProgressButton;
import tech.quatabex.blackhawk.ui.views.RealTimeProgressBar;

public abstract class FragmentMapTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hElcImage;

  @NonNull
  public final TextView hrValue;

  @NonNull
  public final TextView igtSmo2;

  @NonNull
  public final RealTimeProgressBar realProgressBar;

  @NonNull
  public final ImageView tElcImage;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView view5;

  @NonNull
  public final ConstraintLayout viewLayout;

  /**
   * One of two child bindings; the constructor registers both as contained right after assigning
   * them.
   */
  @NonNull
  public final ViewMapBinding viewMap;

  @NonNull
  public final ViewTrainDataBinding viewRunData;

  @NonNull
  public final GWebView webView;

  /**
   * Bindable fields are written only through the subclass setters; this class reads them in its
   * getters and nowhere else.
   */
  @Bindable
  protected boolean mHasSmoDevice;

  @Bindable
  protected int mSmo2;

  @Bindable
  protected String mDefaultSmo2;

  @Bindable
  protected boolean mHasHrDevice;

  @Bindable
  protected String mTvCenter;

  @Bindable
  protected boolean mMapVisiable;

  @Bindable
  protected OnMapTrainListener mMapListener;

  @Bindable
  protected boolean mPause;

  @Bindable
  protected int mMarginLeft;

  @Bindable
  protected int mImageId;

  @Bindable
  protected OnTrainBottomListener mListener;

  @Bindable
  protected ProgressButton.OnCircleOperationListener mProgressBottonListener;

  @Bindable
  protected int mVoiceImage;

  @Bindable
  protected boolean mHasMap;

  @Bindable
  protected String mStageName;

  @Bindable
  protected String mExerciseName;

  @Bindable
  protected int mTotalGroup;

  @Bindable
  protected int mCurGroup;

  /**
   * Takes the component, root and local field count for the superclass, then the views already
   * cast by the subclass, in parameter order.
   */
  protected FragmentMapTrainingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView hElcImage, TextView hrValue, TextView igtSmo2,
      RealTimeProgressBar realProgressBar, ImageView tElcImage, TextView totalTimeTv, TextView view1,
      TextView view2, TextView view3, TextView view4, TextView view5, ConstraintLayout viewLayout,
      ViewMapBinding viewMap, ViewTrainDataBinding viewRunData, GWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hElcImage = hElcImage;
    this.hrValue = hrValue;
    this.igtSmo2 = igtSmo2;
    this.realProgressBar = realProgressBar;
    this.tElcImage = tElcImage;
    this.totalTimeTv = totalTimeTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewLayout = viewLayout;
    this.viewMap = viewMap;
    // setContainedBinding makes this binding the container of the child, so rebind requests from
    // viewMap and viewRunData are routed through it.
    setContainedBinding(this.viewMap);;
    this.viewRunData = viewRunData;
    setContainedBinding(this.viewRunData);;
    this.webView = webView;
  }

  /**
   * Every setter here is abstract, so which views a value updates depends on the concrete binding.
   */
  public abstract void setHasSmoDevice(boolean hasSmoDevice);

  public boolean getHasSmoDevice() {
    return mHasSmoDevice;
  }

  public abstract void setSmo2(int smo2);

  public int getSmo2() {
    return mSmo2;
  }

  public abstract void setDefaultSmo2(@Nullable String defaultSmo2);

  @Nullable
  public String getDefaultSmo2() {
    return mDefaultSmo2;
  }

  public abstract void setHasHrDevice(boolean hasHrDevice);

  public boolean getHasHrDevice() {
    return mHasHrDevice;
  }

  public abstract void setTvCenter(@Nullable String tvCenter);

  @Nullable
  public String getTvCenter() {
    return mTvCenter;
  }

  public abstract void setMapVisiable(boolean mapVisiable);

  public boolean getMapVisiable() {
    return mMapVisiable;
  }

  public abstract void setMapListener(@Nullable OnMapTrainListener mapListener);

  @Nullable
  public OnMapTrainListener getMapListener() {
    return mMapListener;
  }

  public abstract void setPause(boolean pause);

  public boolean getPause() {
    return mPause;
  }

  public abstract void setMarginLeft(int marginLeft);

  public int getMarginLeft() {
    return mMarginLeft;
  }

  public abstract void setImageId(int imageId);

  public int getImageId() {
    return mImageId;
  }

  public abstract void setListener(@Nullable OnTrainBottomListener Listener);

  @Nullable
  public OnTrainBottomListener getListener() {
    return mListener;
  }

  public abstract void setProgressBottonListener(
      @Nullable ProgressButton.OnCircleOperationListener progressBottonListener);

  @Nullable
  public ProgressButton.OnCircleOperationListener getProgressBottonListener() {
    return mProgressBottonListener;
  }

  public abstract void setVoiceImage(int voiceImage);

  public int getVoiceImage() {
    return mVoiceImage;
  }

  public abstract void setHasMap(boolean hasMap);

  public boolean getHasMap() {
    return mHasMap;
  }

  public abstract void setStageName(@Nullable String stageName);

  @Nullable
  public String getStageName() {
    return mStageName;
  }

  public abstract void setExerciseName(@Nullable String exerciseName);

  @Nullable
  public String getExerciseName() {
    return mExerciseName;
  }

  public abstract void setTotalGroup(int totalGroup);

  public int getTotalGroup() {
    return mTotalGroup;
  }

  public abstract void setCurGroup(int curGroup);

  public int getCurGroup() {
    return mCurGroup;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with DataBindingUtil's default
   * component.
   */
  @NonNull
  public static FragmentMapTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentMapTrainingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.fragment_map_training, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMapTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentMapTrainingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.fragment_map_training, null, false, component);
  }

  public static FragmentMapTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_map_training; the cast relies on the binding found
   * for that layout being of this type.
   */
  public static FragmentMapTrainingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentMapTrainingBinding)bind(component, view, tech.quatabex.blackhawk.R.layout.fragment_map_training);
  }
}
