/*
 * Wires the two clickable text views of a refuse-storage-permission dialog layout to the methods
 * of one OnRefuseStoragePermissionDialogListener. The public constructor has mapBindings collect
 * the inflated views into a six-slot array, and the private constructor passes them to the
 * superclass as typed fields. setListener, or setVariable with id 16, stores the listener, sets a
 * dirty bit and asks for a rebind. executeBindings later reads and clears the dirty bits under the
 * lock, wraps the listener in reusable click adapters and installs them. mDirtyFlags, guarded by
 * synchronized(this), is the state that the setters and the rebind pass share.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class RefusePermissionDialogBindingImpl extends RefusePermissionDialogBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reconnect_center_tv, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.reconnect_above_btn_line, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOpenSystemSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerRefuseOpenStoragePermissionAndroidViewViewOnClickListener;

    public RefusePermissionDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: the root, two clickable views and three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RefusePermissionDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases. The casts are positional, so their order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views. setRootTag then ties this
        // binding to the root so it can be found from the view, and invalidateAll makes the first
        // pass run.
        this.cancelDialogAndAPP.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openSystemPermission.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 forces a full pass, and executeBindings tests
                // the mask 0x3. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
                // click listeners are set even though no listener has been given yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters write under, so a bit set on another thread is
            // not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 16 returns false, which tells the caller that this layout has no such
        // variable.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORs the bit in so that a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Only schedules the rebind; the click listeners change when executeBindings runs, not
        // here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that a setListener arriving
            // mid-pass sets a fresh bit and triggers another rebind instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener listener = mListener;
        android.view.View.OnClickListener listenerOpenSystemSettingsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerRefuseOpenStoragePermissionAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener both locals stay null, so the setOnClickListener(null)
                // calls below remove the old handlers. With a listener, each adapter is created
                // once, kept in its field and re-pointed through setValue.
                if (listener != null) {
                    // read @{listener::openSystemSettings(null)}
                    listenerOpenSystemSettingsAndroidViewViewOnClickListener = (((mListenerOpenSystemSettingsAndroidViewViewOnClickListener == null) ? (mListenerOpenSystemSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOpenSystemSettingsAndroidViewViewOnClickListener).setValue(listener));
                    // read @{listener::refuseOpenStoragePermission(null)}
                    listenerRefuseOpenStoragePermissionAndroidViewViewOnClickListener = (((mListenerRefuseOpenStoragePermissionAndroidViewViewOnClickListener == null) ? (mListenerRefuseOpenStoragePermissionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerRefuseOpenStoragePermissionAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Cancel view goes to refuseOpenStoragePermission and the settings view to
            // openSystemSettings, each receiving the clicked view.
            this.cancelDialogAndAPP.setOnClickListener(listenerRefuseOpenStoragePermissionAndroidViewViewOnClickListener);
            this.openSystemPermission.setOnClickListener(listenerOpenSystemSettingsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener value;
        /**
         * Returning null for a null value lets a caller pass the result straight to
         * setOnClickListener as "no handler".
         */
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSystemSettings(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener value;
        public OnClickListenerImpl1 setValue(tech.quatabex.blackhawk.ui.dialog.listeners.OnRefuseStoragePermissionDialogListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.refuseOpenStoragePermission(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
