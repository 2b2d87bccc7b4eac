/*
 * Turns one OnSelectPhotoListener into three View.OnClickListener adapters: clicks on mboundView1
 * call onCameraClick, clicks on mboundView2 call onAlbumClick, and clicks on mboundView3 call
 * onCancelClick. setListener stores the listener, sets dirty bit 0x1 under the instance lock and
 * requests a rebind. executeBindings takes and clears the bits, retargets the cached adapters and
 * installs them, or installs null on all three rows when no listener is set. Nothing is observed,
 * so only the setter and invalidateAll start a pass.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;


/**
 * Binds the camera, album and cancel rows of the photo source sheet to the listener.
 */
public class DialogSelectPhotoBindingImpl extends DialogSelectPhotoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view in this layout has a binding expression, so mapBindings finds all
     * four through their binding tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mListenerOnCameraClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnAlbumClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnCancelClickAndroidViewViewOnClickListener;

    public DialogSelectPhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 mapped views: the root and the camera, album and cancel rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelectPhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, and no views are handed to the base class, which exposes
        // only the listener.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // The field initializer has already run; this call replaces its all-ones value with 0x2,
        // so the first pass sets all three click handlers, to null while no listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It lies in mask 0x3, so a full invalidate rebinds
                // every click handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a bit set by setListener on another thread is
        // seen; the result stays true until executeBindings clears the flags.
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
        // Only id 16, the listener, is accepted. Any other id returns false.
        if (16 == variableId) {
            // A null argument passes the cast and clears the listener; an object of another type
            // throws ClassCastException.
            setListener((tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener Listener) {
        // The field is written before the dirty bit, so the pass requested below reads the new
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable listener property hear the change under id 16, the same id
        // setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the listener object never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three handlers in this pass come from the same listener even if
        // setListener runs at the same time.
        tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener listener = mListener;
        android.view.View.OnClickListener listenerOnCameraClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnAlbumClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnCancelClickAndroidViewViewOnClickListener = null;

        // With a null listener every handler stays null, so the clicks are removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listener != null) {
                    // read listener::onCameraClick
                    if (mListenerOnCameraClickAndroidViewViewOnClickListener == null) {
                        // Built once and then retargeted through setValue on later passes, so
                        // rebinding does not allocate new adapters.
                        mListenerOnCameraClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the adapter itself here, because listener is already known
                    // to be non-null.
                    listenerOnCameraClickAndroidViewViewOnClickListener = mListenerOnCameraClickAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onAlbumClick
                    if (mListenerOnAlbumClickAndroidViewViewOnClickListener == null) {
                        mListenerOnAlbumClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    listenerOnAlbumClickAndroidViewViewOnClickListener = mListenerOnAlbumClickAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onCancelClick
                    if (mListenerOnCancelClickAndroidViewViewOnClickListener == null) {
                        mListenerOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    listenerOnCancelClickAndroidViewViewOnClickListener = mListenerOnCancelClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setListener(a), the pass sees 0x1 & 0x3 = 0x1, points the three
            // adapters at a and installs them; a later setListener(null) sets 0x1 again, the null
            // check skips the adapters, and all three rows get null.
            this.mboundView1.setOnClickListener(listenerOnCameraClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(listenerOnAlbumClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(listenerOnCancelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener value) {
            this.value = value;
            // A null listener yields null, so no wrapper that would throw on click gets installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dereferences value without a check; the binding attaches this adapter only after
            // setValue has stored a non-null listener.
            this.value.onCameraClick(arg0); 
        }
    }
    /**
     * Same retargetable pattern, forwarding the click to onAlbumClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener value;
        public OnClickListenerImpl1 setValue(tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener value) {
            this.value = value;
            // A null listener yields null, so no wrapper that would throw on click gets installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlbumClick(arg0); 
        }
    }
    /**
     * Same retargetable pattern, forwarding the click to onCancelClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener value;
        public OnClickListenerImpl2 setValue(tech.quatabex.blackhawk.ui.listeners.OnSelectPhotoListener value) {
            this.value = value;
            // A null listener yields null, so no wrapper that would throw on click gets installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
