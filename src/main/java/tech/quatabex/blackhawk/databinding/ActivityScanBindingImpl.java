/*
 * Binds the scan screen to a listener and an int permission state. Setters store a value, set
 * dirty bit 0x1 for the listener or 0x2 for the state, and request a rebind. executeBindings then
 * applies only the changed parts. The back button uses a reused adapter that is swapped in each
 * time the listener changes. The permission button uses a callback made once, which reads the
 * current listener and state at click time. Any state of zero or more hides the background view,
 * the permission button and its text; a negative state shows them.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnScanListener;

public class ActivityScanBindingImpl extends ActivityScanBinding implements tech.quatabex.blackhawk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These place the root views group at slot 5 and the v_1 view at slot 6 of the bindings
        // array.
        sViewsWithIds.put(R.id.rl_root_views, 5);
        sViewsWithIds.put(R.id.v_1, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View viewBackground;
    @NonNull
    private final android.widget.Button btnPermission;
    @NonNull
    private final android.widget.ImageButton btnBack;
    // variables
    private ActivityScanBindingImpl.OnClickListenerImpl mBackClickListener;
    /**
     * This is built once in the constructor with source id 1, and every click on it is routed to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener openPermissionCallback;
    // state
    private long mDirtyFlags = -1L;
    // end state

    public ActivityScanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. Slots 1 to 4 hold the background, the text, the permission button
        // and the back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewBackground = (android.view.View) bindings[1];
        this.viewBackground.setTag(null);
        this.btnPermission = (android.widget.Button) bindings[3];
        this.btnPermission.setTag(null);
        this.btnBack = (android.widget.ImageButton) bindings[4];
        this.btnBack.setTag(null);
        this.tvNotPer.setTag(null);
        setRootTag(root);
        // listeners
        openPermissionCallback = new tech.quatabex.blackhawk.generated.callback.OnClickListener(this, 1);
        // The permission callback already exists at this point, so the full pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches masks 0x5, 0x6 and 0x4, so a full pass sets the back listener, the
                // visibility and the permission click handler.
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
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnScanListener) variable);
        }
        else if (43 == variableId) {
            // The value for id 43 must be a non-null Integer, since it is unboxed to int for the
            // setter.
            setIsNotPermissions((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnScanListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsNotPermissions(int IsNotPermissions) {
        this.mIsNotPermissions = IsNotPermissions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // The bits are snapshotted and cleared under the lock, so a setter running during the
            // pass sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        tech.quatabex.blackhawk.ui.listeners.OnScanListener listener = mListener;
        int isNotPermissions = mIsNotPermissions;
        android.view.View.OnClickListener btnBackAndroidViewViewOnClickListenerListener = null;
        boolean isNotPermissionsIntEqual0 = false;
        int viewBackgroundViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves the local value null, so setOnClickListener clears the
                // back button's handler.
                if (listener != null) {
                    // read listener::onBackClick
                    if (mBackClickListener == null) {
                        mBackClickListener = new ActivityScanBindingImpl.OnClickListenerImpl();
                    }
                    btnBackAndroidViewViewOnClickListenerListener = mBackClickListener.setValue(listener);
                }
        }
        // Example: setIsNotPermissions(-1) gives 0x2, and 0x2 & 0x6 is nonzero. -1 >= 0 is false,
        // so VISIBLE is chosen and the three permission views appear. A value of 0 or 5 picks
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read isNotPermissions >= 0
                    isNotPermissionsIntEqual0 = isNotPermissions >= 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(isNotPermissionsIntEqual0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            if (isNotPermissionsIntEqual0) {
                    // read isNotPermissions < 0 ? View.VISIBLE : View.GONE
                    viewBackgroundViewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                    // read isNotPermissions < 0 ? View.VISIBLE : View.GONE
                    viewBackgroundViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnBack.setOnClickListener(btnBackAndroidViewViewOnClickListenerListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views always share one visibility value, so they appear and disappear
            // together.
            this.viewBackground.setVisibility(viewBackgroundViewVISIBLEViewGONE);
            this.btnPermission.setVisibility(viewBackgroundViewVISIBLEViewGONE);
            this.tvNotPer.setVisibility(viewBackgroundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full pass sets this. The callback reads its data at click time, so later
            // changes need no reattach.
            this.btnPermission.setOnClickListener(openPermissionCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final tech.quatabex.blackhawk.ui.listeners.OnScanListener listener = mListener;
        // isNotPermissions
        int isNotPermissions = mIsNotPermissions;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener and the state are read when the click happens, so the latest state is
        // passed even if no binding pass has run since it changed. A null listener makes the click
        // do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onOpenPermissionClick(callbackArg_0, isNotPermissions);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnScanListener value;
        /**
         * This returns null for a null target. The caller calls it only with a non-null listener,
         * so onClick always has a target.
         */
        public ActivityScanBindingImpl.OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnScanListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
}
