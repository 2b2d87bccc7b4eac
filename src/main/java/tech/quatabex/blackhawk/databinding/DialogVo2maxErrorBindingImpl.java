/*
 * Implements the error-dialog binding. It maps the layout's views into a four-slot array and keeps
 * a bitmask of pending changes: 0x1 means listener, 0x2 means content, 0x4 means refresh
 * everything. Each setter stores its value, sets its bit, fires notifyPropertyChanged and requests
 * a rebind. executeBindings later reads and clears the mask under the lock, puts content into the
 * first TextView and sets the second TextView's click listener. One reused OnClickListenerImpl
 * forwards clicks to the listener's onDeviceError, or the click listener is cleared when no
 * listener is set.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class DialogVo2maxErrorBindingImpl extends DialogVo2maxErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts view_1 in slot 3. Slots 0 to 2 hold the root and the two tagged TextViews, which is
        // why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.view_1, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private OnClickListenerImpl mListenerOnDeviceErrorAndroidViewViewOnClickListener;

    public DialogVo2maxErrorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogVo2maxErrorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched, so onFieldChange never
        // has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each view, leaving the view's tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets all pending bits so the first binding pass applies content and listener, even if
        // they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because the content mask 0x6 and the listener mask
                // 0x5 both include it.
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
        // 16 is the id this class reports for the listener and 52 the id for content, the same ids
        // it passes to notifyPropertyChanged.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxErrorListener) variable);
        }
        else if (52 == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxErrorListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORing keeps any other change that is still waiting for the next binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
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
            // Copying the mask and then zeroing it under the lock means a setter that runs during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxErrorListener listener = mListener;
        java.lang.String content = mContent;

        // 0x5 covers a listener change or a full refresh. For example, after setContent alone the
        // mask is 0x2: 0x2 & 0x5 is 0, so the click wiring is skipped, while 0x2 & 0x6 is nonzero,
        // so the text is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // read Listener != null
            if (listener != null) {
                // read Listener::onDeviceError
                if (mListenerOnDeviceErrorAndroidViewViewOnClickListener == null) {
                    mListenerOnDeviceErrorAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The same stub instance is reused, so swapping listeners does not allocate a new
                // one each time.
                androidViewViewOnClickListener = mListenerOnDeviceErrorAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read content
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, content);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read (Listener != null) ? Listener::onDeviceError : null
            // handle onClick
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxErrorListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.dialog.listeners.OnVo2maxErrorListener value) {
            this.value = value;
            // Returning null for a null value lets the caller treat "no listener" as "no click
            // handler".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached while this stub is attached to a view, which happens only after
            // setValue received a non-null listener.
            this.value.onDeviceError(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
