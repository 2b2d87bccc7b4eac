/*
 * Concrete binding for dialog_train_lab that finds the root and the thirteen text views by id and
 * hands them to the abstract parent. The static id table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor casts each slot to the matching parent
 * parameter. The layout has no variables, so the dirty-flag cycle only records that a rebind is
 * pending: invalidateAll sets a bit, and executeBindings clears it without writing to any view.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

/**
 * The lap summary layout has no variables. Its thirteen text views are found by id only and
 * filled by TrainLabDialogViewModel.
 */
public class DialogTrainLabBindingImpl extends DialogTrainLabBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indexes read in the private constructor. Slot 0 holds
        // the root, so the text views start at 1.
        sViewsWithIds.put(R.id.tv_tab_name, 1);
        sViewsWithIds.put(R.id.tv_lap_time, 2);
        sViewsWithIds.put(R.id.tv_diatance, 3);
        sViewsWithIds.put(R.id.tv_distance_unit, 4);
        sViewsWithIds.put(R.id.tv_pace, 5);
        sViewsWithIds.put(R.id.tv_pace_unit, 6);
        sViewsWithIds.put(R.id.tv_speed, 7);
        sViewsWithIds.put(R.id.tv_speed_unit, 8);
        sViewsWithIds.put(R.id.tv_calorie, 9);
        sViewsWithIds.put(R.id.tv_max_hr, 10);
        sViewsWithIds.put(R.id.tv_min_hr, 11);
        sViewsWithIds.put(R.id.tv_max_smo2, 12);
        sViewsWithIds.put(R.id.tv_min_smo2, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogTrainLabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 mapped views: the root and the thirteen text views, numbered in document order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogTrainLabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. The casts reorder slots into the
        // parent's parameter order: for example, tvCalorie comes from slot 9 because tv_calorie
        // was put at 9 in the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, and then setRootTag attaches
        // this binding to the root so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. The flag field starts as all ones, but here it is overwritten
        // to the single bit 0x1.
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
            // True between invalidateAll and the next executeBindings, because nothing else in
            // this class sets bits.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so hasPendingBindings reports false after
        // this pass. No view is written here.
        long dirtyFlags = 0;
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
