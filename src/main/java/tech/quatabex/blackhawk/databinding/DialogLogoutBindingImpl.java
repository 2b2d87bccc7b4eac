/*
 * Holds the concrete binding for the logout layout. The static id table routes btn_cancel and
 * btn_logout into binding slots 1 and 2, and the private constructor hands those slots to the base
 * class as the public buttons. The dirty-flag methods only keep the rebind cycle going, since no
 * expression writes to any view.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

/**
 * The logout layout has no variables. btn_cancel and btn_logout are found by id only, and
 * LogoutDialog sets their click listeners itself.
 */
public class DialogLogoutBindingImpl extends DialogLogoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the cast order in the private constructor: slot 1 becomes
        // btnCancel and slot 2 becomes btnLogout. Swapping them would swap the public fields.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_logout, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogLogoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 mapped views: the root, btn_cancel and btn_logout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLogoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The buttons are mapped through their ids, not through tags, so only the root's tag is
        // cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit so the first pass runs, though that pass only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is reported as set, as the generator does for
        // layouts without a data block.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock in one step, so a bit set meanwhile is either
        // consumed here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
