/*
 * Fills in the pairing screen's binding: it finds seven views in the inflated layout and tracks
 * which of its two variables changed with bits in mDirtyFlags. In executeBindings it copies the
 * model's organization and nick names into two text views and hooks the back and pairing buttons
 * to the listener. Setters only mark bits and request a rebind; executeBindings takes and clears
 * the bits under the object lock before touching views. The constructor ends with invalidateAll so
 * the first pass updates every bound view.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPairingBindingImpl extends ActivityPairingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_1 and iv_user are found by id into slots 5 and 6; they are handed to the parent as
        // tv1 and ivUser and are never updated here.
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_1, 5);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.iv_user, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private tech.quatabex.blackhawk.databinding.ActivityPairingBindingImpl.OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;
    private tech.quatabex.blackhawk.databinding.ActivityPairingBindingImpl.OnClickListenerImpl1 mListenerOnPairingClickAndroidViewViewOnClickListener;

    public ActivityPairingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPairingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root ConstraintLayout, 1 back button, 2 nick name text (tvName), 3
        // organization text, 4 pairing button, 5 tv1, 6 ivUser.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.btnPairing.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only views that executeBindings updates have their tag reset; tv1 and ivUser keep
        // theirs.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is part of both masks tested in executeBindings
                // (0x5 and 0x6), so a full pass refreshes clicks and texts. It overwrites the
                // current bits rather than adding to them.
                mDirtyFlags = 0x4L;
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
        // Id 16 sets the listener and 23 the model; any other id is ignored and reported with
        // false. A wrongly typed object makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnPairingListener) variable);
        }
        else if (23 == variableId) {
            setModel((tech.quatabex.blackhawk.ui.beans.PairingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnPairingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 marks the listener as changed and 0x2 below marks the model; both are set under
            // the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable tech.quatabex.blackhawk.ui.beans.PairingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear in one locked step, so a setter called during the view updates
            // sets a new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOrganizationName = null;
        android.view.View.OnClickListener ListenerOnBackClickAndroidViewViewOnClickListener = null;
        tech.quatabex.blackhawk.ui.listeners.OnPairingListener Listener = mListener;
        android.view.View.OnClickListener ListenerOnPairingClickAndroidViewViewOnClickListener = null;
        tech.quatabex.blackhawk.ui.beans.PairingModel Model = mModel;
        java.lang.String modelNickName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves both click locals null, which clears the click listeners
                // on both buttons.
                if (Listener != null) {
                    if (mListenerOnBackClickAndroidViewViewOnClickListener == null) {
                        mListenerOnBackClickAndroidViewViewOnClickListener = new tech.quatabex.blackhawk.databinding.ActivityPairingBindingImpl.OnClickListenerImpl();
                    }
                    ListenerOnBackClickAndroidViewViewOnClickListener = mListenerOnBackClickAndroidViewViewOnClickListener.setValue(Listener);
                    if (mListenerOnPairingClickAndroidViewViewOnClickListener == null) {
                        mListenerOnPairingClickAndroidViewViewOnClickListener = new tech.quatabex.blackhawk.databinding.ActivityPairingBindingImpl.OnClickListenerImpl1();
                    }
                    ListenerOnPairingClickAndroidViewViewOnClickListener = mListenerOnPairingClickAndroidViewViewOnClickListener.setValue(Listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model gives null for both names, so both text views are set from null.
                // The names are read only when setModel or invalidateAll marks the model dirty;
                // later changes to fields of the same model object do not refresh the texts.
                if (Model != null) {
                    // read model.organizationName
                    modelOrganizationName = Model.organizationName;
                    // read model.nickName
                    modelNickName = Model.nickName;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The pairing button and the back button in slot 1 are updated together whenever the
            // listener or full-rebind bit is set.
            this.btnPairing.setOnClickListener(ListenerOnPairingClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(ListenerOnBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelOrganizationName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNickName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnPairingListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnPairingListener value) {
            this.value = value;
            // Returning null for a null listener means the button gets no listener instead of a
            // stub whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwarding to onPairingClick; attached to
     * btnPairing.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnPairingListener value;
        public OnClickListenerImpl1 setValue(tech.quatabex.blackhawk.ui.listeners.OnPairingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPairingClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
    flag mapping end*/
}
