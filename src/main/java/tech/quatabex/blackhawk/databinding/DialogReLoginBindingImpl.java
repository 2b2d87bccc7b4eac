/*
 * Drives the re-login layout from the loading variable. setLoading stores the value, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags. When 0x1 or the
 * full-refresh bit 0x2 was set, it sets the visibility of btnLogout and of the SmallLoadingView in
 * slot 2 and hands the value to ViewBindingAdapter.setLoading.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

/**
 * While loading is true the login button is hidden and the small spinner in its place runs;
 * btn_cancel has no expression and is only looked up by id.
 */
public class DialogReLoginBindingImpl extends DialogReLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btn_cancel is listed, in slot 3. btn_logout and the spinner are reached through
        // binding tags because bindings write to them. Slots 1 to 3 must match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final tech.quatabex.blackhawk.ui.views.SmallLoadingView mboundView2;

    public DialogReLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 mapped views: the root, btn_logout (1), the spinner (2) and btn_cancel (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogReLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is btnCancel then btnLogout, so slot 3 goes first and slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // btn_logout was found through its binding tag, so that tag is cleared along with the
        // root's and the spinner's.
        this.btnLogout.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (tech.quatabex.blackhawk.ui.views.SmallLoadingView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass hides the spinner and shows the button even if
        // setLoading was never called.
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
        // 35 is the BR id of loading; any other id returns false.
        if (35 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // The field is written before the flag, so the pass requested below sees the new value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable maps to setLoading.
        notifyPropertyChanged(35);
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
        // Takes a snapshot read once, so the visibility changes and the spinner call use the same
        // value within a pass.
        java.lang.Boolean loading = mLoading;
        boolean safeUnboxLoading = false;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewDataBinding.safeUnbox(loading)
                // A null loading counts as false, so the button shows until loading is set.
                safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: setLoading(true) gives btnLogout INVISIBLE and the spinner VISIBLE;
                // setLoading(false) or null gives btnLogout VISIBLE and the spinner GONE.
                if(safeUnboxLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read (ViewDataBinding.safeUnbox(loading)) ? (View.VISIBLE) : (View.GONE)
                loadingViewVISIBLEViewGONE = ((safeUnboxLoading) ? (View.VISIBLE) : (View.GONE));
                // read (ViewDataBinding.safeUnbox(loading)) ? (View.INVISIBLE) : (View.VISIBLE)
                loadingViewINVISIBLEViewVISIBLE = ((safeUnboxLoading) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The button keeps its space while hidden, so the spinner sits where it was and a
            // second tap cannot start another request.
            this.btnLogout.setVisibility(loadingViewINVISIBLEViewVISIBLE);
            // setLoading receives the raw Boolean, which may be null, not the unboxed value.
            ViewBindingAdapter.setLoading(this.mboundView2, loading);
            // When not loading, the spinner is taken out of the layout, unlike the button, which
            // keeps its space while hidden.
            this.mboundView2.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
        flag 2 (0x4L): ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ViewDataBinding.safeUnbox(loading) ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(loading) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
