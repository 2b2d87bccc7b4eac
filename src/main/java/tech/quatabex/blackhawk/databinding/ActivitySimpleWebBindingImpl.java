/*
 * Concrete binding for the simple web screen. It keeps a back-button listener, a loading flag and
 * a name string, and copies them into the views when executeBindings runs. Each setter stores its
 * value, ORs in its own dirty bit under the lock and requests a rebind. The pass then refreshes
 * only the views tied to the bits it finds, and the initial-bind bit selects all of them. The
 * loading flag switches the GIF between visible and gone, and the name goes into the name text
 * view.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;

public class ActivitySimpleWebBindingImpl extends ActivitySimpleWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These views have an id but no expression. Their slots 4 and 5 follow the tagged views 0 to 3
     * in the six-slot array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_1, 4);
        viewsWithIds.put(R.id.x5_web_view, 5);
    }

    @NonNull
    private final ConstraintLayout layoutRoot;
    /**
     * Created on the first pass that has a non-null listener and reused afterwards; only its
     * target is swapped.
     */
    private OnClickListenerImpl backClickListener;
    @NonNull
    private final TextView nameText;
    // 0x1: listener, 0x2: loading, 0x4: name, 0x8: initial bind
    private long dirtyFlags = -1;

    public ActivitySimpleWebBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActivitySimpleWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (pl.droidsonroids.gif.GifImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (com.tencent.smtt.sdk.WebView) bindings[5]
        );
        this.btnBack.setTag(null);
        this.gif.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        // Clearing the tag frees the marker that mapBindings used to locate this view.
        this.nameText.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the initial bit 0x8. Each mask (0x9, 0xa, 0xc) contains that
            // bit, so the next pass refreshes all three view groups.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 16, 35 and 42 match the ids the setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnBackListener) variable);
        } else if (35 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (42 == variableId) {
            setName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnBackListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // Bit 0x2 alone selects only the GIF visibility branch (mask 0xa).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized (this) {
            // Bit 0x4 alone selects only the name text (mask 0xc).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        tech.quatabex.blackhawk.ui.listeners.OnBackListener listener = mListener;
        boolean Loading = false;
        java.lang.String Name = mName;
        int androidVisibilityLoadingViewGONEViewVISIBLE = 0;
        java.lang.Boolean loadingBoxed = mLoading;
        OnClickListenerImpl listenerBackOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener leaves the local null, so btnBack gets a null click handler.
            if (listener != null) {
                // read listener::onBackClick
                listenerBackOnClickAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new OnClickListenerImpl()) : backClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns null into false. Example: setLoading(null) sets 0x2, and 0x2 & 0xa
            // is non-zero, so Loading is false and the GIF becomes GONE. setLoading(true) gives
            // VISIBLE instead.
            Loading = ViewDataBinding.safeUnbox(loadingBoxed);
            if ((dirtyFlags & 0xaL) != 0) {
                if (Loading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // loading ? View.VISIBLE : View.GONE
            androidVisibilityLoadingViewGONEViewVISIBLE = ((Loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.btnBack.setOnClickListener(listenerBackOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.gif.setVisibility(androidVisibilityLoadingViewGONEViewVISIBLE);
        }
        // Example: after only setName the flags are 0x4. 0x4 & 0x9 and 0x4 & 0xa are both zero, so
        // only the text is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, Name);
        }
    }
    /**
     * setValue returns null for a null listener, so no handler is installed. onClick forwards the
     * view to onBackClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnBackListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnBackListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        this.value.onBackClick(view); 
        }
    }
}
