/*
 * Implements ViewMainBinding. Each setter stores a variable, sets its dirty bit and requests a
 * rebind, and executeBindings takes the bits and applies only the affected parts. The listener
 * becomes two reusable click stubs that forward to onDrawerClick and onPairDeviceClick, and the
 * status-bar height becomes the root's top padding. mapBindings fills five slots, two of them
 * found by id through sViewsWithIds.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.adapters.MainAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnMainListener;

/**
 * Binds view_main: the status-bar height becomes the top padding of the root, and the two title
 * buttons call the OnMainListener. The pager and the tabs have no expressions; MainViewModel gives
 * the pager its MainAdapter and ties the tabs to it.
 */
public class ViewMainBindingImpl extends ViewMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index, and mapBindings stores the view with that id at that
        // index.
        sViewsWithIds = new SparseIntArray();
        // top_tab and vp have ids but no expressions, so they take the slots after the bound views.
        sViewsWithIds.put(R.id.top_tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnDrawerClickAndroidViewViewOnClickListener;
    /**
     * Both stubs are created on the first non-null listener and then kept, so later listeners
     * reuse the same objects.
     */
    private OnClickListenerImpl1 mListenerOnPairDeviceClickAndroidViewViewOnClickListener;

    public ViewMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 and 2 the title buttons, 3 and 4 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (tech.quatabex.blackhawk.ui.views.MainTabLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        // The two buttons and the root had binding tags to clear, while top_tab and vp were found
        // by id and are left untouched.
        this.btnDrawer.setTag(null);
        this.btnPairDevice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once all view fields are set, so the first pass sets the padding and the click
        // handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than adding to them, and 0x8 alone reaches
                // every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24, 3 and 16 are the BR ids of statusBarHeight, adapter and listener.
        if (24 == variableId) {
            // The Integer is unboxed for the int setter, so a null value throws
            // NullPointerException.
            setStatusBarHeight((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setAdapter((MainAdapter) variable);
        }
        else if (16 == variableId) {
            setListener((OnMainListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusBarHeight(int StatusBarHeight) {
        this.mStatusBarHeight = StatusBarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * The adapter is declared in the layout but no view expression reads it, so setting it only
     * records the value. The pager keeps the MainAdapter that MainViewModel put on it.
     */
    @Override
    public void setAdapter(@Nullable MainAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: setAdapter alone leaves the flags at 0x2, and since 0x2 & 0xc and 0x2 & 0x9
            // are both 0, the pass writes nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnMainListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: a new listener sets 0x4, which meets 0xc, so both buttons receive the stubs
            // again carrying the new listener, while the padding is untouched because 0x4 & 0x9 is
            // 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = mStatusBarHeight;
        OnMainListener listener = mListener;
        OnClickListenerImpl listenerOnDrawerClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnPairDeviceClickAndroidViewViewOnClickListener = null;

        // 0xc is listener (0x4) or invalidate all (0x8); a null listener clears both handlers.
        if ((dirtyFlags & 0xcL) != 0) {



                // Each stub is created once and reused. setValue points it at the current listener
                // and returns the stub, so the same object is set on its button every pass.
                if (listener != null) {
                    // read listener::onDrawerClick
                    listenerOnDrawerClickAndroidViewViewOnClickListener = (((mListenerOnDrawerClickAndroidViewViewOnClickListener == null) ? (mListenerOnDrawerClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnDrawerClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onPairDeviceClick
                    listenerOnPairDeviceClickAndroidViewViewOnClickListener = (((mListenerOnPairDeviceClickAndroidViewViewOnClickListener == null) ? (mListenerOnPairDeviceClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnPairDeviceClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnDrawer.setOnClickListener(listenerOnDrawerClickAndroidViewViewOnClickListener);
            this.btnPairDevice.setOnClickListener(listenerOnPairDeviceClickAndroidViewViewOnClickListener);
        }
        // 0x9 is statusBarHeight (0x1) or invalidate all (0x8): the title bar moves below the
        // status bar.
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: a height of 63 sets the root's top padding to 63 pixels, and the other
            // padding sides keep their values.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, statusBarHeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener this stub forwards to, set only through setValue.
         */
        private OnMainListener value;
        public OnClickListenerImpl setValue(OnMainListener value) {
            this.value = value;
            // Returning null for a null value lets a caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class setValue is called only with a non-null listener before the stub
            // is attached, so value is set whenever a click arrives.
            this.value.onDrawerClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards to onPairDeviceClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnMainListener value;
        public OnClickListenerImpl1 setValue(OnMainListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPairDeviceClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBarHeight
        flag 1 (0x2L): adapter
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
