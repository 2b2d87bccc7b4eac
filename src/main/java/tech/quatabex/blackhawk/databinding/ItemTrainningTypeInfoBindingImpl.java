/*
 * Turns four variables into the look of one exercise-type card: a language flag, the card's
 * position, the selected position and an ExerciseType bean. Each setter stores its value, ORs its
 * own bit into mDirtyFlags and requests a rebind. executeBindings then takes those bits and runs
 * each view update only when its mask meets a changed input or the full-refresh bit. The root gets
 * its selected state, the first text gets the bean title and its line limit, and the second text
 * gets the description.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Shows one exercise type card: its title and description, selected when position equals
 * selctedPosition. English titles may wrap to a second line.
 */
public class ItemTrainningTypeInfoBindingImpl extends ItemTrainningTypeInfoBinding  {

    /**
     * Both stay null because the layout includes no other layouts and maps no view by id alone, so
     * mapBindings fills only the tagged slots.
     */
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
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemTrainningTypeInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 mapped views: the root (cl_root), the title (1) and the description (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array that mapBindings filled: slot 0 goes up to the superclass as clRoot, and
     * slots 1 and 2 become the title and description texts.
     */
    private ItemTrainningTypeInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.clRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, so the first pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask below (0x11, 0x16, 0x18) contains it.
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
        // 60 isEN, 8 position, 46 selctedPosition, 25 bean. Unboxing a null Integer or Boolean
        // here throws, so the primitive variables must not be set to null.
        if (60 == variableId) {
            setIsEN((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (46 == variableId) {
            setSelctedPosition((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setBean((com.jd.getwell.networks.beans.ExerciseType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes its field outside the lock and only its bit inside it, and
     * executeBindings reads the field later, so several quick changes fold into one pass with the
     * latest values.
     */
    @Override
    public void setIsEN(boolean IsEN) {
        this.mIsEN = IsEN;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelctedPosition(int SelctedPosition) {
        this.mSelctedPosition = SelctedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.jd.getwell.networks.beans.ExerciseType Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the constructor passes 0 for the count, so there
     * is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEN = mIsEN;
        int position = mPosition;
        int selctedPosition = mSelctedPosition;
        com.jd.getwell.networks.beans.ExerciseType bean = mBean;
        // These defaults remain only when a branch is skipped, and each view write below is
        // guarded by the same mask as the branch that computes its value, so a default never
        // reaches a view.
        int isENInt2Int1 = 0;
        boolean selctedPositionPosition = false;
        java.lang.String beanTitle = null;
        java.lang.String beanDesc = null;

        // Example: setIsEN(false) sets 0x1, which meets 0x11 and limits the title to 1 line, while
        // 0x1 & 0x16 and 0x1 & 0x18 are 0, so the selection and the texts are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(isEN) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read isEN ? 2 : 1
                isENInt2Int1 = ((isEN) ? (2) : (1));
        }
        // A change to either position, or a full refresh, re-evaluates the selection.
        if ((dirtyFlags & 0x16L) != 0) {

                // read selctedPosition == position
                selctedPositionPosition = (selctedPosition) == (position);
            // Example: with position 2 and selctedPosition 2 the card is selected.
            // setSelctedPosition(5) then sets only 0x4, which meets 0x16 so the state becomes
            // false, but misses 0x18 so the texts are not rewritten.
            if((dirtyFlags & 0x16L) != 0) {
                if(selctedPositionPosition) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // A null bean leaves both texts null, so the card shows empty.
        if ((dirtyFlags & 0x18L) != 0) {

                // Only the bean bit or a full refresh re-reads title and desc, so editing the same
                // bean's fields without calling setBean shows nothing until such a pass.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.desc
                    beanDesc = bean.desc;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // The selected look comes from the state-aware background of cl_root.
            this.clRoot.setSelected(selctedPositionPosition);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDesc);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setMaxLines(isENInt2Int1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEN
        flag 1 (0x2L): position
        flag 2 (0x4L): selctedPosition
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
        flag 5 (0x20L): selctedPosition == position ? true : false
        flag 6 (0x40L): selctedPosition == position ? true : false
        flag 7 (0x80L): isEN ? 2 : 1
        flag 8 (0x100L): isEN ? 2 : 1
    flag mapping end*/
}
