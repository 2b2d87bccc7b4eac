/*
 * Connects the device-connection dialog's views to a listener and a content string. setListener
 * and setContent store their value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind;
 * invalidateAll sets 0x4 instead. executeBindings takes and clears the bits under the lock, writes
 * the content into the message text when 0x2 or 0x4 is set, and wires the close icon and the view1
 * row to the listener when 0x1 or 0x4 is set. The two nested classes adapt the listener's onClose
 * and onGotoOfficialWebsite to View.OnClickListener.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceNonAllConnectListener;

public class DialogDeviceNonAllConnectBindingImpl extends DialogDeviceNonAllConnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views, slots 0 to 3, are located through the tags the layout
        // puts on bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mListenerOnGotoOfficialWebsiteAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnCloseAndroidViewViewOnClickListener;

    public DialogDeviceNonAllConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDeviceNonAllConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so the first pass pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x4, the bit both masks in executeBindings include.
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
        // Ids 16 and 52 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceNonAllConnectListener) variable);
        }
        else if (52 == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceNonAllConnectListener Listener) {
        // The value is stored before the bit is set, so the rebind that sees the bit reads the new
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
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
            // Read-and-clear happens in one locked step so a setter racing with this pass marks
            // work for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.quatabex.blackhawk.ui.dialog.listeners.OnDeviceNonAllConnectListener listener = mListener;
        java.lang.String content = mContent;
        OnClickListenerImpl listenerOnGotoOfficialWebsiteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnCloseAndroidViewViewOnClickListener = null;
        // Mask 0x5 is listener or all; the wrappers are made once and reused, and a null listener
        // leaves both locals null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (listener != null) {
                // read listener::onGotoOfficialWebsite
                if (mListenerOnGotoOfficialWebsiteAndroidViewViewOnClickListener == null) {
                    mListenerOnGotoOfficialWebsiteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                listenerOnGotoOfficialWebsiteAndroidViewViewOnClickListener = mListenerOnGotoOfficialWebsiteAndroidViewViewOnClickListener.setValue(listener);
                // read listener::onClose
                if (mListenerOnCloseAndroidViewViewOnClickListener == null) {
                    mListenerOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                listenerOnCloseAndroidViewViewOnClickListener = mListenerOnCloseAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        // Mask 0x6 is content or all, so the message text is rewritten only when the content
        // changes or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, content);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Passing null here removes the click handlers, which happens whenever the
                // listener was cleared.
                this.mboundView3.setOnClickListener(listenerOnCloseAndroidViewViewOnClickListener);
                this.view1.setOnClickListener(listenerOnGotoOfficialWebsiteAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OnDeviceNonAllConnectListener value;
        /**
         * Returns null for a null listener so no wrapper with a null target is attached; onClick
         * relies on this and calls value without a null check.
         */
        public OnClickListenerImpl setValue(OnDeviceNonAllConnectListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGotoOfficialWebsite(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnDeviceNonAllConnectListener value;
        /**
         * Same contract as the other wrapper; this one forwards clicks to onClose and is attached
         * to the close icon, mboundView3.
         */
        public OnClickListenerImpl1 setValue(OnDeviceNonAllConnectListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
