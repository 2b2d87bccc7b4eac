/*
 * Connects the fragment_main_vo2max layout to its one listener. Setting the listener marks bit 0x1
 * and a full refresh marks bit 0x2; executeBindings, which acts when either is pending, attaches
 * or clears the click handler on the go text. The constructor maps fifteen view slots, hands
 * fourteen to the superclass fields and ends with invalidateAll, so the first pass always sets the
 * handler. A reusable stub forwards clicks to onGoVo2Max.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class FragmentMainVo2maxBindingImpl extends FragmentMainVo2maxBinding {

    /**
     * No included layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 through 14 are found by id; slots 0 and 1 are left for mapBindings to fill
     * otherwise, and all numbers must match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_1, 2);
        sViewsWithIds.put(R.id.img_2, 3);
        sViewsWithIds.put(R.id.img_3, 4);
        sViewsWithIds.put(R.id.img_4, 5);
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.tv_2, 7);
        sViewsWithIds.put(R.id.tv_3, 8);
        sViewsWithIds.put(R.id.img_5, 9);
        sViewsWithIds.put(R.id.img_6, 10);
        sViewsWithIds.put(R.id.tv_4, 11);
        sViewsWithIds.put(R.id.tv_5, 12);
        sViewsWithIds.put(R.id.tv_6, 13);
        sViewsWithIds.put(R.id.tv_7, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl goVo2MaxClickListener;

    /**
     * The array size of 15 makes indices 0 to 14 line up with the id map above.
     */
    public FragmentMainVo2maxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is not field order: img1 to img4 come from 2 to 5, img5 and img6 from 9 and 10,
     * tv1 to tv3 from 6 to 8, tv4 to tv7 from 11 to 14, and tvGo from 1.
     */
    private FragmentMainVo2maxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the 0x3 mask in executeBindings includes, so the next pass
     * reattaches the handler even when the listener is unchanged.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 16 is accepted, cast to the listener type; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnMainVo2MaxListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view changes only later, when executeBindings consumes bit 0x1.
     */
    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnMainVo2MaxListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Takes and zeroes the bits under the lock, then wraps a non-null listener in the reused stub.
     * Example: setListener(null) leaves dirtyFlags at 0x1, 0x1 & 0x3 is nonzero, the local stays
     * null, and setOnClickListener(null) clears the handler.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.quatabex.blackhawk.ui.listeners.OnMainVo2MaxListener listener = mListener;
        OnClickListenerImpl tvGoTvGoAndroidViewViewOnClickListenerListenerOnGoVo2Max = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (listener != null) {
                // read listener::onGoVo2Max
                tvGoTvGoAndroidViewViewOnClickListenerListenerOnGoVo2Max = (((goVo2MaxClickListener == null) ? (goVo2MaxClickListener = new OnClickListenerImpl()) : goVo2MaxClickListener).setValue(listener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvGo.setOnClickListener(tvGoTvGoAndroidViewViewOnClickListenerListenerOnGoVo2Max);
        }
    }

    /**
     * Nothing observable is tracked, matching the local field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnMainVo2MaxListener value;
        /**
         * Returning null for a null target lets the result go straight to setOnClickListener;
         * executeBindings calls this only with a non-null listener, so onClick always has a
         * target.
         */
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnMainVo2MaxListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGoVo2Max(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
