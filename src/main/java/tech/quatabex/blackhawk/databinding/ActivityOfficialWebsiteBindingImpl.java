/*
 * Implements the official website binding. The root LinearLayout, back button and title TextView
 * come from the layout's tagged views, while the title bar and web view are found by id. setTitle
 * and setListener record dirty bits and schedule a rebind. executeBindings then writes the title
 * text and wires the back button to the listener's onBackClick through one reused click adapter.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnOfficialWebsiteListener;
import tech.quatabex.blackhawk.ui.views.JDWebView;

public class ActivityOfficialWebsiteBindingImpl extends ActivityOfficialWebsiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed into slots 3 and 4; slots 0
        // to 2 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;

    public ActivityOfficialWebsiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOfficialWebsiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (RelativeLayout) bindings[3]
            , (JDWebView) bindings[4]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit. It appears in both masks in executeBindings, so
                // both the title and the click listener are reapplied.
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
        // 16 and 51 are the listener and title ids, the same ids the setters pass to
        // notifyPropertyChanged.
        if (16 == variableId) {
            setListener((OnOfficialWebsiteListener) variable);
        }
        else if (51 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnOfficialWebsiteListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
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
        OnTitleListenerGuard: ;
        OnOfficialWebsiteListener listener = mListener;
        String title = mTitle;
        OnClickListenerImpl listenerOnBackClickAndroidViewViewOnClickListener = null;

        // 0x5 is the listener bit 0x1 plus the invalidation bit 0x4. A null listener leaves the
        // local null, so the button's click listener is cleared.
        if ((dirtyFlags & 0x5L) != 0) {

                // The adapter is created once and reused, with only its target swapped, so
                // repeated setListener calls allocate nothing.
                if (listener != null) {
                    // read listener::onBackClick
                    listenerOnBackClickAndroidViewViewOnClickListener = (((mListenerOnBackClickAndroidViewViewOnClickListener == null) ? (mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnBackClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBack.setOnClickListener(listenerOnBackClickAndroidViewViewOnClickListener);
        }
        // 0x6 is the title bit 0x2 plus 0x4. A null title is passed to the adapter as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    /**
     * Forwards clicks to onBackClick on the held listener. setValue returns null for a null
     * listener, so the caller installs no click handler in that case.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OnOfficialWebsiteListener value;
        public OnClickListenerImpl setValue(OnOfficialWebsiteListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
