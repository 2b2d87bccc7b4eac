/*
 * Shows one item_mouth entry: text taken from the records_mouth_values string array at index mouth
 * - 1, enabled only when the item's position equals the selected position. The mouth, position and
 * selectedPosition setters each set a dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock and updates the text, the enabled state, or both. The listener is
 * stored but drives no view update.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class ItemMouthBindingImpl extends ItemMouthBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMouthBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 goes to the base class's tvLabel and slot 1 is the TextView that receives the text
     * and enabled state.
     */
    private ItemMouthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks tested in executeBindings (0x12 and 0x1c), so it
                // forces the text and the enabled state to refresh.
                mDirtyFlags = 0x10L;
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
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.adapters.DateAdapter.OnDateValueChangeListener) variable);
        }
        else if (65 == variableId) {
            setMouth((Integer) variable);
        }
        else if (8 == variableId) {
            setPosition((Integer) variable);
        }
        else if (41 == variableId) {
            setSelectedPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.adapters.DateAdapter.OnDateValueChangeListener listener) {
        this.mListener = listener;
    }
    @Override
    public void setMouth(int mouth) {
        // Bit 0x2 refreshes only the text.
        this.mMouth = mouth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        // Position (0x4) and selectedPosition (0x8) both feed the enabled state.
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringTvVisitRecordsMouthPositionMouth = null;
        int position = 0;
        int selectedPosition = 0;
        // mouth is read directly from the field before the masks are checked; the text step uses
        // it only under 0x12.
        int mouth = mMouth;
        android.content.res.Resources mboundView1Resources = null;
        boolean selectedPositionEqualsPosition = false;

        if ((dirtyFlags & 0x12L) != 0) {

                    // Example: mouth 1 reads index 0. getFromArray returns null for an index
                    // outside the array, such as mouth 0 giving -1, so the text is then set to
                    // null.
                    mboundView1Resources = mboundView1.getResources();
                    // read @array/records_mouth_values[mouth - 1]
                    androidStringTvVisitRecordsMouthPositionMouth = getFromArray(mboundView1Resources.getStringArray(R.array.records_mouth_values), mouth - 1);
        }

        // Example: selectedPosition 2 and position 2 enable the text, while position 3 disables
        // it.
        if ((dirtyFlags & 0x1cL) != 0) {
                        position = mPosition;
                        selectedPosition = mSelectedPosition;

                    // read selectedPosition == position
                    selectedPositionEqualsPosition = (selectedPosition) == (position);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(selectedPositionEqualsPosition) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Enabled state and text are written in separate steps, so a change to mouth alone
            // leaves the enabled state untouched.
            this.mboundView1.setEnabled(selectedPositionEqualsPosition);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringTvVisitRecordsMouthPositionMouth);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): mouth
        flag 2 (0x4L): position
        flag 3 (0x8L): selectedPosition
        flag 4 (0x10L): null
        flag 5 (0x20L): selectedPosition == position ? true : false
        flag 6 (0x40L): selectedPosition == position ? true : false
    flag mapping end*/
}
