/*
 * Binds the pair-device screen's views to five variables: a pairing listener, start, loading and
 * sport-page flags, and a list adapter. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose bits are set. The constructor pulls seven views out of the
 * inflated layout and then calls invalidateAll, so the first pass sets every view. Three small
 * click stubs forward taps on the back button, the query text and the sport text to the one
 * listener.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class ActivityPairDeviceBindingImpl extends ActivityPairDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only rl_title is located by id; it lands in slot 6 of the bindings array, where the
        // constructor reads it as the title RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.rl_title, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final tech.quatabex.blackhawk.ui.views.SmallLoadingView mboundView3;
    @NonNull
    private final com.wz.libs.views.WzRecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private tech.quatabex.blackhawk.databinding.ActivityPairDeviceBindingImpl.OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;
    private tech.quatabex.blackhawk.databinding.ActivityPairDeviceBindingImpl.OnClickListenerImpl1 mListenerOnQueryClickAndroidViewViewOnClickListener;
    private tech.quatabex.blackhawk.databinding.ActivityPairDeviceBindingImpl.OnClickListenerImpl2 mListenerOnGotoSportAndroidViewViewOnClickListener;

    public ActivityPairDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven view slots, 0 to 6, which the private constructor
        // below casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPairDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none registered, onFieldChange has
        // nothing to react to and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Each held view has its tag set back to null once it is kept in a field; the rl_title
        // view in slot 6 is only handed to the parent and its tag is left as is.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (tech.quatabex.blackhawk.ui.views.SmallLoadingView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.wz.libs.views.WzRecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, since the rebind it requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit: every mask tested in executeBindings includes it,
                // so all views are refreshed, and it alone triggers the layout-manager setup. It
                // replaces any bits set earlier instead of adding to them, including the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, from a setter or from invalidateAll, means executeBindings still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids map to setters: 16 listener, 34 isStart, 38 isLoading, 71 isSportPage, 3
        // adapter; any other id returns false and changes nothing. For 34 and 71 the object is
        // unboxed into a primitive boolean, so passing null there throws NullPointerException.
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener) variable);
        }
        else if (34 == variableId) {
            setIsStart((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            setIsSportPage((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setAdapter((tech.quatabex.blackhawk.ui.adapters.DevicePairAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener Listener) {
        // Bits per variable: 0x1 listener, 0x2 isStart, 0x4 isLoading, 0x8 isSportPage, 0x10
        // adapter. Setting the bit under the lock keeps it from racing with executeBindings, which
        // reads and clears the flags under the same lock.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsStart(boolean IsStart) {
        this.mIsStart = IsStart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsSportPage(boolean IsSportPage) {
        this.mIsSportPage = IsSportPage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable tech.quatabex.blackhawk.ui.adapters.DevicePairAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs while views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueAndroidStringGotoSportMBooleanIsStartM = null;
        android.view.View.OnClickListener ListenerOnBackClickAndroidViewViewOnClickListener = null;
        tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener Listener = mListener;
        int isLoadingBooleanTrueViewVISIBLEViewGONE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        int isSportPageViewGONEViewVISIBLE = 0;
        boolean isStart = mIsStart;
        tech.quatabex.blackhawk.ui.adapters.DevicePairAdapter Adapter = mAdapter;
        android.view.View.OnClickListener ListenerOnQueryClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean isLoading = mIsLoading;
        boolean safeUnboxIsLoading = false;
        boolean isSportPage = mIsSportPage;
        android.view.View.OnClickListener ListenerOnGotoSportAndroidViewViewOnClickListener = null;

        // Runs when the listener changed or on a full rebind. With a null listener all three click
        // locals stay null, so the views below get null click listeners.
        if ((dirtyFlags & 0x21L) != 0) {



                if (Listener != null) {
                    // Each stub is made once and reused across passes; setValue only swaps the
                    // listener it forwards to.
                    if (mListenerOnBackClickAndroidViewViewOnClickListener == null) {
                        mListenerOnBackClickAndroidViewViewOnClickListener = new tech.quatabex.blackhawk.databinding.ActivityPairDeviceBindingImpl.OnClickListenerImpl();
                    }
                    ListenerOnBackClickAndroidViewViewOnClickListener = mListenerOnBackClickAndroidViewViewOnClickListener.setValue(Listener);
                    if (mListenerOnQueryClickAndroidViewViewOnClickListener == null) {
                        mListenerOnQueryClickAndroidViewViewOnClickListener = new tech.quatabex.blackhawk.databinding.ActivityPairDeviceBindingImpl.OnClickListenerImpl1();
                    }
                    ListenerOnQueryClickAndroidViewViewOnClickListener = mListenerOnQueryClickAndroidViewViewOnClickListener.setValue(Listener);
                    if (mListenerOnGotoSportAndroidViewViewOnClickListener == null) {
                        mListenerOnGotoSportAndroidViewViewOnClickListener = new tech.quatabex.blackhawk.databinding.ActivityPairDeviceBindingImpl.OnClickListenerImpl2();
                    }
                    ListenerOnGotoSportAndroidViewViewOnClickListener = mListenerOnGotoSportAndroidViewViewOnClickListener.setValue(Listener);
                }
        }
        // isStart picks the sport text's label from mboundView5's resources: true gives
        // goon_sport, false gives goto_sport.
        if ((dirtyFlags & 0x22L) != 0) {



                if((dirtyFlags & 0x22L) != 0) {
                    if(isStart) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read isStart ? @string/goon_sport : @string/goto_sport
                stringValueAndroidStringGotoSportMBooleanIsStartM = ((isStart) ? (mboundView5.getResources().getString(R.string.goon_sport)) : (mboundView5.getResources().getString(R.string.goto_sport)));
        }
        // A null isLoading unboxes to false. Example: isLoading TRUE makes the query text GONE and
        // the loading view VISIBLE; FALSE or null gives the reverse.
        if ((dirtyFlags & 0x24L) != 0) {


                // read ViewDataBinding.safeUnbox(isLoading)
                safeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
                if((dirtyFlags & 0x24L) != 0) {
                    if(safeUnboxIsLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read (ViewDataBinding.safeUnbox(isLoading)) ? (View.VISIBLE) : (View.GONE)
                isLoadingBooleanTrueViewVISIBLEViewGONE = ((safeUnboxIsLoading) ? (View.VISIBLE) : (View.GONE));
                // read (ViewDataBinding.safeUnbox(isLoading)) ? (View.GONE) : (View.VISIBLE)
                isLoadingViewVISIBLEViewGONE = ((safeUnboxIsLoading) ? (View.GONE) : (View.VISIBLE));
        }
        // isSportPage true shows the sport text; false hides it with GONE, so it takes no space in
        // the layout.
        if ((dirtyFlags & 0x28L) != 0) {



                if((dirtyFlags & 0x28L) != 0) {
                    if(isSportPage) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read (isSportPage) ? (View.VISIBLE) : (View.GONE)
                isSportPageViewGONEViewVISIBLE = ((isSportPage) ? (View.VISIBLE) : (View.GONE));
        }
        // View updates are grouped by the same masks as the values computed above, so a view is
        // touched only when one of its inputs or the full-rebind bit is set.
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnBack.setOnClickListener(ListenerOnBackClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(ListenerOnQueryClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(ListenerOnGotoSportAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView2.setVisibility(isLoadingViewVISIBLEViewGONE);
            // The loading view gets the raw Boolean, null included, while its visibility uses the
            // unboxed value.
            ViewBindingAdapter.setLoading(this.mboundView3, isLoading);
            this.mboundView3.setVisibility(isLoadingBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 0x30 covers an adapter change (0x10) and a full rebind (0x20); a null adapter is
            // passed through as is.
            this.mboundView4.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the full-rebind bit reaches here, so the layout manager is set on the first
            // pass and after invalidateAll, not on each adapter change.
            com.wz.libs.views.databindings.RecyclerViewBindingAdapter.setLinearLayoutManager(this.mboundView4, 1);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueAndroidStringGotoSportMBooleanIsStartM);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView5.setVisibility(isSportPageViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener value;
        /**
         * Returns null rather than itself for a null listener, so a view never gets a stub whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue last having been given a non-null listener; the stub is only
            // attached to a view in that case.
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onQueryClick; attached to mboundView2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener value;
        public OnClickListenerImpl1 setValue(tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQueryClick(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding to onGotoSport; attached to mboundView5.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener value;
        public OnClickListenerImpl2 setValue(tech.quatabex.blackhawk.ui.listeners.OnDevicePairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGotoSport(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
