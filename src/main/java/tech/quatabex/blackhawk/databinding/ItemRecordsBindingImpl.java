/*
 * Fills one item_records row from an ItemRecordsModel by writing its times, value and unit strings
 * into three text views. setModel stores the model, raises dirty bit 0x1 and requests a rebind,
 * while invalidateAll raises bit 0x2. executeBindings takes and clears the bits under the lock. If
 * any bit in 0x3 is set, it reads the three getters and writes their results with
 * TextViewBindingAdapter.setText. The value view is the parent's public tvValue field; the time
 * and unit views are private to this class.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Shows one record row: the start time, the value (MET or total VO2) in tvValue and its unit.
 */
public class ItemRecordsBindingImpl extends ItemRecordsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so all four views are found through their binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRecordsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 mapped views: the root, the time (1), tv_value (2) and the unit (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecordsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the parent's tvValue. The 0 means no observable fields are watched, so
        // changes made inside the model after setModel appear only when setModel or invalidateAll
        // runs again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // tvValue is cleared like the other views because it is also a bound view.
        this.tvValue.setTag(null);
        setRootTag(root);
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
        // True from any setModel or invalidateAll until the next executeBindings takes the flags.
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
        // 23 is the BR id of model; any other id returns false.
        if (23 == variableId) {
            // The cast throws ClassCastException if id 23 is given a value of another type.
            setModel((tech.quatabex.blackhawk.ui.beans.ItemRecordsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tech.quatabex.blackhawk.ui.beans.ItemRecordsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit, so the 0x3 test passes in either case.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        java.lang.String modelTimes = null;
        java.lang.String modelValue = null;
        java.lang.String modelUnit = null;
        // Taken once after the flags are read, so all three texts come from the same model even if
        // setModel runs meanwhile.
        tech.quatabex.blackhawk.ui.beans.ItemRecordsModel model = mModel;

        // A null model leaves all three texts null, so the row shows empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.times
                    modelTimes = model.getTimes();
                    // read model.value
                    modelValue = model.getValue();
                    // read model.unit
                    modelUnit = model.getUnit();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text has not changed, so
            // rebinding the same model does not reset the views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTimes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, modelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
