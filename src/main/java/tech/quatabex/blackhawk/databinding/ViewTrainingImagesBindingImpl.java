/*
 * Binds the training-images layout. The constructor finds nine views by id plus the root, passes
 * them to the superclass and schedules a first pass. pageWidth arrives through setVariable or
 * setPageWidth and is kept in the superclass field. No view takes a value from it, so
 * executeBindings only clears the pending flags.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class ViewTrainingImagesBindingImpl extends ViewTrainingImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the 10-entry bindings array, and slot 0 holds the root
        // ConstraintLayout. Example: tv_2_name lands in slot 5, which the constructor passes on as
        // tv2Name.
        sViewsWithIds.put(R.id.v_1, 1);
        sViewsWithIds.put(R.id.tv_1_name, 2);
        sViewsWithIds.put(R.id.v_1_image, 3);
        sViewsWithIds.put(R.id.v_2, 4);
        sViewsWithIds.put(R.id.tv_2_name, 5);
        sViewsWithIds.put(R.id.v_2_image, 6);
        sViewsWithIds.put(R.id.v_3, 7);
        sViewsWithIds.put(R.id.tv_3_name, 8);
        sViewsWithIds.put(R.id.v_3_image, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ViewTrainingImagesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewTrainingImagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // Only the root's tag is cleared; the nine id-mapped views are passed on as found.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it keeps hasPendingBindings true until
                // executeBindings runs.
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
        // 53 is the pageWidth id. A null argument fails when unboxed to int, and any other id
        // returns false.
        if (53 == variableId) {
            setPageWidth((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageWidth(int PageWidth) {
        // Only stores the value. No dirty bit is set and no change is announced, so nothing is
        // rebound when it changes.
        this.mPageWidth = PageWidth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags under the lock is all this pass does, since no view here depends
            // on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageWidth
        flag 1 (0x2L): null
    flag mapping end*/
}
