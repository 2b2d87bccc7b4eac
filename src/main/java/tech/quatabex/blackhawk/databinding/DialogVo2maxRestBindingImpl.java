/*
 * Implements the rest-dialog binding. It maps four view slots and tracks pending work in a
 * bitmask: 0x1 for a listener change, 0x2 for a full refresh. setListener stores the listener,
 * sets its bit and requests a rebind. executeBindings then takes and clears the mask and sets or
 * clears the click handler of the first tagged TextView. A single reused OnClickListenerImpl
 * forwards each click to the listener's onFinish.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class DialogVo2maxRestBindingImpl extends DialogVo2maxRestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // view_1 and tv_time fill slots 2 and 3, after the root in slot 0 and the tagged TextView
        // in slot 1, giving the array size of 4.
        sViewsWithIds.put(R.id.view_1, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private OnClickListenerImpl mListenerOnFinishAndroidViewViewOnClickListener;

    public DialogVo2maxRestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogVo2maxRestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is swapped relative to the superclass parameters: slot 3 becomes tvTime
        // and slot 2 becomes view1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tag mapBindings used, so the view's tag is free once mapping is done.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers the listener block, because the mask tested there is 0x3.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16, the listener, belongs to this layout; any other id returns false.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxRestListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxRestListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORing keeps a pending refresh bit, so a rebind that was already requested is not
            // lost.
            mDirtyFlags |= 0x1L;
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
            // Zeroing the mask inside the lock lets setter calls made during this pass queue work
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxRestListener listener = mListener;

        // Runs on a listener change (0x1) or a full refresh (0x2). For example, a mask of 0x1
        // gives 0x1 & 0x3 = 1, so the handler is reset.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Listener != null
            if (listener != null) {
                // read Listener::onFinish
                if (mListenerOnFinishAndroidViewViewOnClickListener == null) {
                    mListenerOnFinishAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Reuses one stub instance and swaps its target instead of allocating a handler
                // per change.
                androidViewViewOnClickListener = mListenerOnFinishAndroidViewViewOnClickListener.setValue(listener);
            }
            // read (Listener != null) ? Listener::onFinish : null
            // handle onClick
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxRestListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxRestListener value) {
            this.value = value;
            // A null value yields a null handler, so the view becomes not clickable through this
            // binding.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only runs while the stub is attached, which requires a non-null value from setValue.
            this.value.onFinish(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
