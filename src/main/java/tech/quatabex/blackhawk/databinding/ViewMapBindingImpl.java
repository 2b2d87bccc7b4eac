/*
 * Binds the view_map layout to a visibility flag and an OnMapTrainListener. Setting either value
 * marks one dirty bit and requests a rebind, and executeBindings then applies only the changed
 * parts. The flag shows or hides both the map view and the image button, and the listener's
 * onReLocation becomes the button's click handler through a reused OnClickListenerImpl. The
 * constructor maps the three views and then calls invalidateAll, so the first pass sets
 * everything.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import tech.quatabex.blackhawk.ui.listeners.OnMapTrainListener;
import tech.quatabex.blackhawk.ui.views.CustomMapView;

public class ViewMapBindingImpl extends ViewMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both tables are null, so mapBindings locates every bound view by its tag alone.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageButton mboundView2;

  private OnClickListenerImpl mMapListenerOnReLocationAndroidViewViewOnClickListener;

  public ViewMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the map view, 2 the image button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomMapView) bindings[1]
    );
    this.customMapView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone satisfies both masks 0x5 and 0x6, so the first pass applies visibility and the
      // click handler together.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The value for id 66 is unboxed by setMapVisiable, so it must be a non-null Boolean; any
    // other id returns false without changing state.
    if (66 == variableId) {
      setMapVisiable((Boolean) variable);
    } else if (18 == variableId) {
      setMapListener((OnMapTrainListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMapVisiable(boolean MapVisiable) {
    this.mMapVisiable = MapVisiable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setMapListener(@Nullable OnMapTrainListener MapListener) {
    this.mMapListener = MapListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean mapVisiable = mMapVisiable;
    OnMapTrainListener mapListener = mMapListener;
    int mapVisiableViewVISIBLEViewGONE = 0;
    OnClickListenerImpl mapListenerOnReLocationAndroidViewViewOnClickListener = null;

    // 0x5 means visibility changed or this is the initial bind. false maps to GONE, so the hidden
    // views take no layout space; e.g. setMapVisiable(false) sets bit 0x1, and the next pass hides
    // both views without touching the click handler.
    if ((dirtyFlags & 0x5L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        if (mapVisiable) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // read mapVisiable ? View.VISIBLE : View.GONE
      mapVisiableViewVISIBLEViewGONE = (mapVisiable) ? View.VISIBLE
          : View.GONE;
    }
    // 0x6 means the listener changed or this is the initial bind; one wrapper is created lazily
    // and then retargeted, and a null listener leaves the local null, which clears the button's
    // handler.
    if ((dirtyFlags & 0x6L) != 0) {
      if (mapListener != null) {
        // read mapListener::onReLocation
        if (mMapListenerOnReLocationAndroidViewViewOnClickListener == null) {
          mMapListenerOnReLocationAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        mapListenerOnReLocationAndroidViewViewOnClickListener = mMapListenerOnReLocationAndroidViewViewOnClickListener
            .setValue(mapListener);
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Both views get the same value, so the button is shown exactly when the map is.
      this.customMapView.setVisibility(mapVisiableViewVISIBLEViewGONE);
      this.mboundView2.setVisibility(mapVisiableViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView2.setOnClickListener(mapListenerOnReLocationAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {

    private OnMapTrainListener value;

    public OnClickListenerImpl setValue(OnMapTrainListener value) {
      this.value = value;
      // Returning null for a null listener makes setOnClickListener remove the handler instead of
      // installing a wrapper with no target.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onReLocation(arg0);
    }
  }

  // dirty flag bits: 0x1 mapVisiable, 0x2 mapListener, 0x4 initial bind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
