/*
 * Wires the records screen: a back button, a recycler list, an empty-state text and two unbound
 * views, driven by an OnRecordsListener, a nullable Boolean isNull and a RecordsAdapter. Setters
 * store the value, set one bit in mDirtyFlags, notify observers and request a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views whose mask includes a
 * set bit. Clicks on the back button go through a reusable OnClickListenerImpl that forwards to
 * the current listener's onBackClick. The layout manager is applied only when the invalidate bit
 * is set, which the constructor ensures for the first pass.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnRecordsListener;

public class ActivityRecordsBindingImpl extends ActivityRecordsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views carry no binding expressions, so they are located by id into slots 4 and
        // 5.
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.datePicker, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;

    public ActivityRecordsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 the back button, 2 the recycler list, 3 the empty-state text, 4
        // and 5 the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRecordsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tech.quatabex.blackhawk.ui.views.DatePickerView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.wz.libs.views.WzRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.wzRecyclerView.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass applies the layout manager, the adapter, the
        // visibility and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0x9, 0xa, 0xc and 0x8
                // itself).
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
        // These ids match the notifyPropertyChanged calls below; the method returns false for an
        // id this layout does not use.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnRecordsListener) variable);
        }
        else if (69 == variableId) {
            setIsNull((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setAdapter((tech.quatabex.blackhawk.ui.adapters.RecordsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnRecordsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * null is allowed here and counts as false when the visibility is computed.
     */
    public void setIsNull(@Nullable java.lang.Boolean IsNull) {
        this.mIsNull = IsNull;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setAdapter(@Nullable tech.quatabex.blackhawk.ui.adapters.RecordsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets setter calls made during this pass
            // mark work for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        tech.quatabex.blackhawk.ui.listeners.OnRecordsListener Listener = mListener;
        // isNull
        java.lang.Boolean IsNull = mIsNull;
        // adapter
        tech.quatabex.blackhawk.ui.adapters.RecordsAdapter Adapter = mAdapter;
        android.view.View.OnClickListener listenerOnBackClickAndroidViewViewOnClickListener = null;
        int isNullVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // The wrapper is created once and reused, and only its target changes. With a null
            // listener the click listener stays null, so the back button's click handler is
            // removed.
            if (Listener != null) {
                // read listener::onBackClick
                listenerOnBackClickAndroidViewViewOnClickListener = (((mListenerOnBackClickAndroidViewViewOnClickListener == null) ? (mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnBackClickAndroidViewViewOnClickListener).setValue(Listener));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns null into false. Example: true leaves visibility at 0
            // (View.VISIBLE), while false or null gives View.GONE.
            boolean isNullUnboxed = safeUnbox(IsNull);
            if ((dirtyFlags & 0xaL) != 0) {
                if(isNullUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // mboundView3 is visible only while isNull is true
            if (!isNullUnboxed) {
                isNullVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setVisibility(isNullVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only after invalidateAll, in practice the first pass after construction,
            // because no setter sets bit 0x8.
            com.wz.libs.views.databindings.RecyclerViewBindingAdapter.setLinearLayoutManager(this.wzRecyclerView, 1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on the adapter bit 0x4 or the invalidate bit 0x8, and hands the current adapter
            // to the list.
            com.wz.libs.views.databindings.RecyclerViewBindingAdapter.setAdapter(this.wzRecyclerView, Adapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setOnClickListener(listenerOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // listener.onBackClick
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current target, replaced on each binding pass in which the listener bit is set.
         */
        private OnRecordsListener value;
        public OnClickListenerImpl setValue(OnRecordsListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so a later setValue redirects clicks without
            // registering the listener again.
            this.value.onBackClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): isNull
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
