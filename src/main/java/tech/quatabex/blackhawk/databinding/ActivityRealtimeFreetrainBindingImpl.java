/*
 * Binds a layout holding a pager and two page-indicator images to three variables: a page-change
 * listener, a pager adapter and the selected page index. Each setter stores its value, sets one
 * bit in mDirtyFlags, notifies observers and asks for a rebind. executeBindings later copies and
 * clears the bits under the lock, then updates only the views whose mask matches a set bit.
 * invalidateAll sets the bit that every mask shares, so the constructor's call to it makes the
 * first pass refresh every view.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class ActivityRealtimeFreetrainBindingImpl extends ActivityRealtimeFreetrainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // view_1 has no binding expression, so it is looked up by id into slot 4 of the bindings
        // array.
        sViewsWithIds.put(R.id.view_1, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityRealtimeFreetrainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the inflated tree: 0 the root, 1 the pager, 2 and 3
        // the two images, 4 the linear layout, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRealtimeFreetrainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (tech.quatabex.blackhawk.ui.views.MapViewPager) bindings[1]
            );
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the adapter, the
        // listener and both indicator images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask tested in executeBindings (0xc, 0xa, 0x9), so all three
                // update blocks run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (16 == variableId) {
            setListener((android.support.v4.view.ViewPager.OnPageChangeListener) variable);
        }
        else if (3 == variableId) {
            setAdapter((tech.quatabex.blackhawk.ui.adapters.RealTimeFreeTrainViewPagerAdapter) variable);
        }
        else if (59 == variableId) {
            setSelectPage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new listener reaches the pager only on the next executeBindings, not during this call.
     */
    public void setListener(@Nullable android.support.v4.view.ViewPager.OnPageChangeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setAdapter(@Nullable tech.quatabex.blackhawk.ui.adapters.RealTimeFreeTrainViewPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Example: setSelectPage(1) sets bit 0x4, and the next pass finds 0x4 & 0xc nonzero and
     * redraws both images, while the adapter and listener blocks (masks 0xa and 0x9) are skipped.
     */
    public void setSelectPage(int SelectPage) {
        this.mSelectPage = SelectPage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change is ever
        // reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        android.support.v4.view.ViewPager.OnPageChangeListener Listener = mListener;
        // adapter
        tech.quatabex.blackhawk.ui.adapters.RealTimeFreeTrainViewPagerAdapter Adapter = mAdapter;
        // selectPage
        int SelectPage = mSelectPage;
        android.graphics.drawable.Drawable selectPage0Drawable = null;
        android.graphics.drawable.Drawable selectPage1Drawable = null;

        // Only index 0 or 1 lights an indicator; any other value, such as 2, leaves both images
        // showing the unselected icon.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean selectPage0 = false;
            boolean selectPage1 = false;
            if (SelectPage == 0) {
                selectPage0 = true;
            }

            if (SelectPage == 1) {
                selectPage1 = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(selectPage0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(selectPage1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // page indicators: the image of the selected page gets the "selected" icon
            selectPage0Drawable = selectPage0 ? getDrawableFromResource(this.img1, R.drawable.icon_fragment_selected) : getDrawableFromResource(this.img1, R.drawable.icon_fragment_unselected);
            selectPage1Drawable = selectPage1 ? getDrawableFromResource(this.img2, R.drawable.icon_fragment_selected) : getDrawableFromResource(this.img2, R.drawable.icon_fragment_unselected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img1, selectPage0Drawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img2, selectPage1Drawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs when the adapter bit 0x2 or the invalidate bit 0x8 is set.
            this.viewPager.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.viewPager.setOnPageChangeListener(Listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): adapter
        flag 2 (0x4L): selectPage
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
