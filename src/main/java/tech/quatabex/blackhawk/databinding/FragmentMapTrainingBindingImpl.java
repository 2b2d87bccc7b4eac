/*
 * Binds a training screen's views to about twenty variables and forwards part of them to two
 * included layouts, a map binding and a training-data binding. Each setter stores its value, ORs
 * one bit into the shared mask mDirtyFlags under a lock, notifies its property id and requests a
 * rebind. executeBindings later takes and clears that mask, computes visibility and text only for
 * the dirty bits, writes them onto views, passes values down to the included bindings and then
 * runs their bindings. invalidateAll sets a full-refresh bit that every mask in executeBindings
 * contains, so after it every view is rewritten.
 */
package tech.quatabex.blackhawk.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnMapTrainListener;
import tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener;
import tech.quatabex.blackhawk.ui.views.GWebView;
import tech.quatabex.blackhawk.ui.views.ProgressButton;
import tech.quatabex.blackhawk.ui.views.RealTimeProgressBar;

/**
 * Each setter owns one bit: 0x4 map visibility up through 0x80000 voice image, with 0x100000
 * meaning refresh everything; bits 0x1 and 0x2 come from changes in the included bindings.
 */
public class FragmentMapTrainingBindingImpl extends FragmentMapTrainingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout slot 14 hosts view_train_data, whose binding goes to slot 16; slot 1 hosts
        // view_map, bound at slot 15. The 22 matches the array size handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(14, 
            new String[] {"view_train_data"},
            new int[] {16},
            new int[] {R.layout.view_train_data});
        sIncludes.setIncludes(1, 
            new String[] {"view_map"},
            new int[] {15},
            new int[] {R.layout.view_map});
        // These five views have ids but no bound expressions, so they are found by id and placed
        // in slots 17 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalTimeTv, 17);
        sViewsWithIds.put(R.id.view_layout, 18);
        sViewsWithIds.put(R.id.view_2, 19);
        sViewsWithIds.put(R.id.view_4, 20);
        sViewsWithIds.put(R.id.real_progressBar, 21);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView7;

    /**
     * mapBindings walks the inflated root and fills a 22-slot array, one slot per bound, included
     * or id-only view, which the private constructor casts into fields.
     */
    public FragmentMapTrainingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMapTrainingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, matching the
        // cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RealTimeProgressBar) bindings[21]
            , (ImageView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[18]
            , (ViewMapBinding) bindings[15]
            , (ViewTrainDataBinding) bindings[16]
            , (GWebView) bindings[8]
            );
        // The tags that mapBindings used to locate each view are cleared once the view is held in
        // a field.
        this.hElcImage.setTag(null);
        this.hrValue.setTag(null);
        this.igtSmo2.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tElcImage.setTag(null);
        this.view1.setTag(null);
        this.view3.setTag(null);
        this.view5.setTag(null);
        this.webView.setTag(null);
        // invalidateAll runs last, after every field is assigned, because the first binding pass
        // reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately to
        // make them refresh too.
        viewMap.invalidateAll();
        viewRunData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewMap.hasPendingBindings()) {
            return true;
        }
        if (viewRunData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setMapVisiable((boolean) variable);
        }
        else if (22 == variableId) {
            setHasSmoDevice((boolean) variable);
        }
        else if (62 == variableId) {
            setHasMap((boolean) variable);
        }
        else if (36 == variableId) {
            setPause((boolean) variable);
        }
        else if (16 == variableId) {
            setListener((OnTrainBottomListener) variable);
        }
        else if (55 == variableId) {
            setStageName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setCurGroup((int) variable);
        }
        else if (50 == variableId) {
            setTvCenter((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setTotalGroup((int) variable);
        }
        else if (54 == variableId) {
            setProgressBottonListener((ProgressButton.OnCircleOperationListener) variable);
        }
        else if (30 == variableId) {
            setImageId((int) variable);
        }
        else if (33 == variableId) {
            setDefaultSmo2((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setMarginLeft((int) variable);
        }
        else if (28 == variableId) {
            setHasHrDevice((boolean) variable);
        }
        else if (40 == variableId) {
            setExerciseName((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setSmo2((int) variable);
        }
        else if (18 == variableId) {
            setMapListener((OnMapTrainListener) variable);
        }
        else if (39 == variableId) {
            setVoiceImage((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMapVisiable(boolean MapVisiable) {
        this.mMapVisiable = MapVisiable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setHasSmoDevice(boolean HasSmoDevice) {
        this.mHasSmoDevice = HasSmoDevice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHasMap(boolean HasMap) {
        this.mHasMap = HasMap;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setPause(boolean Pause) {
        this.mPause = Pause;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnTrainBottomListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setStageName(@Nullable java.lang.String StageName) {
        this.mStageName = StageName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setCurGroup(int CurGroup) {
        this.mCurGroup = CurGroup;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTvCenter(@Nullable java.lang.String TvCenter) {
        this.mTvCenter = TvCenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setTotalGroup(int TotalGroup) {
        this.mTotalGroup = TotalGroup;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setProgressBottonListener(@Nullable ProgressButton.OnCircleOperationListener ProgressBottonListener) {
        this.mProgressBottonListener = ProgressBottonListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setImageId(int ImageId) {
        this.mImageId = ImageId;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setDefaultSmo2(@Nullable java.lang.String DefaultSmo2) {
        this.mDefaultSmo2 = DefaultSmo2;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setMarginLeft(int MarginLeft) {
        this.mMarginLeft = MarginLeft;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setHasHrDevice(boolean HasHrDevice) {
        this.mHasHrDevice = HasHrDevice;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setExerciseName(@Nullable java.lang.String ExerciseName) {
        this.mExerciseName = ExerciseName;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSmo2(int Smo2) {
        this.mSmo2 = Smo2;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setMapListener(@Nullable OnMapTrainListener MapListener) {
        this.mMapListener = MapListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setVoiceImage(int VoiceImage) {
        this.mVoiceImage = VoiceImage;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewMap.setLifecycleOwner(lifecycleOwner);
        viewRunData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewMap((ViewMapBinding) object, fieldId);
            case 1 :
                return onChangeViewRunData((ViewTrainDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewMap(ViewMapBinding ViewMap, int fieldId) {
        // fieldId 0 stands for a change to the whole included binding; it marks bit 0x1 and
        // returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRunData(ViewTrainDataBinding ViewRunData, int fieldId) {
        // Same as for the map binding, but marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mapVisiable = mMapVisiable;
        boolean hasSmoDevice = mHasSmoDevice;
        boolean hasMap = mHasMap;
        boolean pause = mPause;
        OnTrainBottomListener Listener = mListener;
        java.lang.String stageName = mStageName;
        int curGroup = mCurGroup;
        java.lang.String tvCenter = mTvCenter;
        int totalGroup = mTotalGroup;
        ProgressButton.OnCircleOperationListener progressBottonListener = mProgressBottonListener;
        int imageId = mImageId;
        java.lang.String defaultSmo2 = mDefaultSmo2;
        int marginLeft = mMarginLeft;
        boolean hasHrDevice = mHasHrDevice;
        java.lang.String exerciseName = mExerciseName;
        int smo2 = mSmo2;
        OnMapTrainListener mapListener = mMapListener;
        int voiceImage = mVoiceImage;

        int hasSmoDeviceViewVISIBLEViewGONE = 0;
        java.lang.String viewCurGroupJavaLangStringInt = null;
        int hasHrDeviceViewVISIBLEViewGONE = 0;
        boolean smo2EqualsZero = false;
        boolean smo2EqualsNegativeOne = false;
        boolean smo2EqualsZeroOrNegativeOne = false;
        int hasMapViewVISIBLEViewGONE = 0;
        java.lang.String viewTotalGroupJavaLangStringInt = null;
        java.lang.String smo2String = null;
        java.lang.String igtSmo2Text = null;

        // progress bindings
        if ((dirtyFlags & 0x100008L) != 0) {
            // The bits ORed above 0x100000 record which side of a condition was taken; they exist
            // only in the local copy and gate later steps of this pass.
            if ((dirtyFlags & 0x100008L) != 0) {
                if(hasSmoDevice) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Both VISIBLE and GONE are derived here; GONE takes the views out of the layout
            // rather than only hiding them.
            hasSmoDeviceViewVISIBLEViewGONE = ((hasSmoDevice) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            if ((dirtyFlags & 0x100010L) != 0) {
                if(hasMap) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            hasMapViewVISIBLEViewGONE = ((hasMap) ? (View.VISIBLE) : (View.GONE));
        }
        // Text for the group counters is built only when its own bit or the full-refresh bit is
        // set; otherwise the local stays null and the view is not touched.
        if ((dirtyFlags & 0x100100L) != 0) {
            viewCurGroupJavaLangStringInt = java.lang.String.valueOf(curGroup);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            viewTotalGroupJavaLangStringInt = java.lang.String.valueOf(totalGroup);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            if ((dirtyFlags & 0x108000L) != 0) {
                if(hasHrDevice) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            hasHrDeviceViewVISIBLEViewGONE = ((hasHrDevice) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x122000L) != 0) {
            // Example: smo2 = 0 sets 0x4000000, so the -1 test below is skipped and the default
            // text is used. smo2 = 57 sets 0x2000000, the -1 test yields false, 0x20000000 is set
            // and "57" is shown.
            smo2EqualsZero = ((smo2) == (0));
            if ((dirtyFlags & 0x122000L) != 0) {
                if(smo2EqualsZero) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // The -1 comparison runs only when smo2 was not 0, since the outcome is already settled
        // otherwise.
        if ((dirtyFlags & 0x2000000L) != 0) {
            smo2EqualsNegativeOne = ((smo2) == (-1));
        }
        // a smo2 of 0 or -1 shows the default text instead of the value
        if ((dirtyFlags & 0x122000L) != 0) {
            smo2EqualsZeroOrNegativeOne = smo2EqualsZero ? true : smo2EqualsNegativeOne;
            if ((dirtyFlags & 0x122000L) != 0) {
                if(smo2EqualsZeroOrNegativeOne) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // The number is converted to a string only when it will be shown; in the 0 or -1 case
        // smo2String stays null and is not used.
        if ((dirtyFlags & 0x20000000L) != 0) {
            smo2String = java.lang.String.valueOf(smo2);
        }
        if ((dirtyFlags & 0x122000L) != 0) {
            // A null defaultSmo2 passes straight on to setText when the reading is 0 or -1.
            igtSmo2Text = smo2EqualsZeroOrNegativeOne ? defaultSmo2 : smo2String;
        }
        // batch finished
        if ((dirtyFlags & 0x108000L) != 0) {
            // The heart-rate device flag controls three views at once: the image, the value and
            // mboundView7.
            this.hElcImage.setVisibility(hasHrDeviceViewVISIBLEViewGONE);
            this.hrValue.setVisibility(hasHrDeviceViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(hasHrDeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x122000L) != 0) {
            // setText here uses the binding adapter rather than TextView.setText directly.
            TextViewBindingAdapter.setText(this.igtSmo2, igtSmo2Text);
        }
        if ((dirtyFlags & 0x100008L) != 0) {
            // The SmO2 value view, its label and its image share one visibility, driven by bit
            // 0x8.
            this.igtSmo2.setVisibility(hasSmoDeviceViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(hasSmoDeviceViewVISIBLEViewGONE);
            this.tElcImage.setVisibility(hasSmoDeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewCurGroupJavaLangStringInt);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, tvCenter);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            TextViewBindingAdapter.setText(this.view1, exerciseName);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            TextViewBindingAdapter.setText(this.view3, viewTotalGroupJavaLangStringInt);
        }
        if ((dirtyFlags & 0x100080L) != 0) {
            TextViewBindingAdapter.setText(this.view5, stageName);
        }
        // Values for the included bindings go through their own setters, which mark their own
        // dirty bits; the executeBindingsOn calls at the end then apply them.
        if ((dirtyFlags & 0x140000L) != 0) {
            this.viewMap.setMapListener(mapListener);
        }
        if ((dirtyFlags & 0x100004L) != 0) {
            this.viewMap.setMapVisiable(mapVisiable);
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            // Map visibility is applied to the included layout's root, so hiding it hides the
            // whole included map view.
            this.viewMap.getRoot().setVisibility(hasMapViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            this.viewRunData.setPause(pause);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.viewRunData.setMarginLeft(marginLeft);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            this.viewRunData.setImageId(imageId);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            this.viewRunData.setListener(Listener);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            this.viewRunData.setProgressBottonListener(progressBottonListener);
        }
        // Each training-data variable is forwarded only when its own bit or the full-refresh bit
        // is set, leaving the included binding's unchanged values alone.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.viewRunData.setVoiceImage(voiceImage);
        }
        // The web view settings depend on no variable, so they run only on a full refresh such as
        // the first pass from the constructor.
        if ((dirtyFlags & 0x100000L) != 0) {
            ViewBindingAdapter.setJavaScriptEnabled(this.webView, true);
            ViewBindingAdapter.setBackgroundTransparent(this.webView, true);
        }
        // The included bindings run after all values have been passed down, so they pick up this
        // pass's changes in the same frame.
        executeBindingsOn(viewMap);
        executeBindingsOn(viewRunData);
    }
}
