/*
 * Keeps one TextView, mboundView1, in step with the unitName variable and hands the other seven
 * views to the base class for callers to drive. setUnitName stores the string, sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, then writes the
 * text when bit 0x1 or 0x2 is set. With no listeners and no observed fields, mDirtyFlags is the
 * only state shared between the setter and the binding pass.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

/**
 * Shows unitName beside the value pickers. The pickers, tv_go and v_tag_bg have no expressions;
 * TrainingTargetDialog configures them and sets their clicks itself.
 */
public class DialogSelectTargetBindingImpl extends DialogSelectTargetBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven views carry ids but no expression; this table lets mapBindings place each
        // one in its slot, and the constructor reads them back from the same slots.
        sViewsWithIds.put(R.id.v_tag_bg, 2);
        sViewsWithIds.put(R.id.number_picker_1, 3);
        sViewsWithIds.put(R.id.number_picker_2, 4);
        sViewsWithIds.put(R.id.number_picker_3, 5);
        sViewsWithIds.put(R.id.number_picker_4, 6);
        sViewsWithIds.put(R.id.number_picker_5, 7);
        sViewsWithIds.put(R.id.tv_go, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogSelectTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 mapped views: the root, the unit text (1), then the id-only views 2 to 8 in document
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSelectTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: the pickers
        // come from slots 3 to 7, tv_go from slot 8, and v_tag_bg from slot 2 last. Swapping two
        // picker slots would still compile but would exchange the pickers.
        super(bindingComponent, root, 0
            , (com.shawnlin.numberpicker.NumberPicker) bindings[3]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[4]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[5]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[6]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first pass writes the unit text
        // even if setUnitName is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies in the 0x3 mask of executeBindings.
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
        // 31 is the BR id of unitName; any other id returns false.
        if (31 == variableId) {
            // A null argument passes the cast; a non-String object throws ClassCastException.
            setUnitName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitName(@Nullable java.lang.String UnitName) {
        // Written before the dirty bit is set, so the requested pass reads this value.
        this.mUnitName = UnitName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of unitName under the same id, 31, that setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setUnitName and invalidateAll start a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change made during the pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setUnitName(s) sets 0x1; 0x1 & 0x3 is 0x1, which is nonzero, so s is written. A
        // pass that runs with flags 0 skips the write.
        java.lang.String unitName = mUnitName;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null unit name clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, unitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitName
        flag 1 (0x2L): null
    flag mapping end*/
}
