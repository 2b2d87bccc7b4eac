/*
 * Connects the single clickable text view of dialog_upload_fail to an OnUploadFialDialogListener.
 * setListener stores the listener, raises dirty bit 0x1 and requests a rebind. executeBindings
 * then wraps the listener in a reused OnClickListenerImpl and installs it on the view, or clears
 * the click handler when the listener is null. invalidateAll raises bit 0x2 instead, so both paths
 * pass the same 0x3 test and produce the same result.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;


/**
 * Binds the acknowledge button of the upload failure notice to the listener.
 */
public class DialogUploadFailBindingImpl extends DialogUploadFailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so mapBindings locates both bound views through their
        // binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerOnClickKnowAndroidViewViewOnClickListener;

    public DialogUploadFailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 mapped views: the root and the acknowledge button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogUploadFailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means the listener itself is not observed. Changes inside it never
        // trigger a rebind; only setListener or invalidateAll do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tag is cleared after mapping, just as it is for the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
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
            // The cast throws ClassCastException if a value of another type is passed under id 16.
            setListener((tech.quatabex.blackhawk.ui.dialog.listeners.OnUploadFialDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.dialog.listeners.OnUploadFialDialogListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records that the listener changed. The OR keeps any bit already pending,
            // such as the full-refresh bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first. requestRebind only schedules executeBindings and does not
        // run it immediately.
        notifyPropertyChanged(16);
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
        // Read once into a local after the flags are taken, so this pass uses one consistent value
        // even if setListener runs meanwhile.
        tech.quatabex.blackhawk.ui.dialog.listeners.OnUploadFialDialogListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickKnowAndroidViewViewOnClickListener = null;

        // With a null listener every handler stays null, so the clicks are removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listener != null) {
                    // read listener::onClickKnow
                    if (mListenerOnClickKnowAndroidViewViewOnClickListener == null) {
                        mListenerOnClickKnowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Example: setListener(a) followed by setListener(b) reuses the same wrapper,
                    // which now forwards to b, and the view receives the same object again.
                    listenerOnClickKnowAndroidViewViewOnClickListener = mListenerOnClickKnowAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when a bit in 0x3 is set, so a pass with no change leaves the view's
            // handler untouched.
            this.mboundView1.setOnClickListener(listenerOnClickKnowAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.dialog.listeners.OnUploadFialDialogListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.dialog.listeners.OnUploadFialDialogListener value) {
            this.value = value;
            // A null listener yields null, so no wrapper that would throw on click gets installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is installed on the view, because setValue
            // returns null instead of the wrapper for a null listener.
            this.value.onClickKnow(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
