/*
 * Concrete binding for the photo preview screen that pushes the six variables into views. Each
 * setter stores its value, ORs its own dirty bit (0x1 for title through 0x20 for current count)
 * and requests a rebind, while invalidateAll sets bit 0x40. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose inputs changed. These are the title text,
 * the selection count text and visibility, the back and callback click listeners, and the
 * RecyclerView's layout manager and adapter. Two reusable listener classes forward clicks to the
 * current OnWzPhotoPreviewListener.
 */
package com.wz.libs.views.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wz.libs.views.BR;
import com.wz.libs.views.R;
import com.wz.libs.views.databindings.RecyclerViewBindingAdapter;
import com.wz.libs.views.selector.listeners.OnWzPhotoPreviewListener;
import com.wz.libs.views.utils.WzBindingUtils;

public class WzPhotoPreviewActivityBindingImpl extends WzPhotoPreviewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that only have ids get fixed slots 5 to 8 in the mapped array, while slots 0 to 4
        // come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.iv_preview, 7);
        sViewsWithIds.put(R.id.iv_take_photo, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mOnListenerOnBackClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOnListenerOnCallbackClickedAndroidViewViewOnClickListener;

    public WzPhotoPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the five tagged views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WzPhotoPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field; for example, tvChooseCount is slot 3
        // and wzRecyclerView is slot 4.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[4]
        );
        // mboundView0 to mboundView2 are the root, the back button and the title text, which are
        // bound but kept private.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvChooseCount.setTag(null);
        this.wzRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all bindings, including null listeners
        // and the default counts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with only bit 6, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, leaving state untouched.
        boolean variableSet = true;
        if (BR.titleName == variableId) {
            setTitleName((String) variable);
        } else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (BR.maxCount == variableId) {
            // The value is unboxed from Integer, so passing null for maxCount or curCount throws
            // NullPointerException.
            setMaxCount((Integer) variable);
        } else if (BR.onListener == variableId) {
            setOnListener((OnWzPhotoPreviewListener) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (BR.curCount == variableId) {
            setCurCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized (this) {
            // Each setter ORs its bit under the lock shared with executeBindings, then notifies
            // observers of that property and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleName);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    @Override
    public void setMaxCount(int MaxCount) {
        this.mMaxCount = MaxCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.maxCount);
        super.requestRebind();
    }

    @Override
    public void setOnListener(@Nullable OnWzPhotoPreviewListener OnListener) {
        this.mOnListener = OnListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onListener);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setCurCount(int CurCount) {
        this.mCurCount = CurCount;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.curCount);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so bits set by setters after this point
            // trigger another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String titleName = mTitleName;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        int maxCount = mMaxCount;
        OnWzPhotoPreviewListener onListener = mOnListener;
        android.support.v7.widget.RecyclerView.Adapter adapter = mAdapter;
        int curCount = mCurCount;
        OnClickListenerImpl onListenerOnBackClickedAndroidViewViewOnClickListener = null;
        int chooseCountVisibility = 0;
        java.lang.String chooseCountText = null;
        OnClickListenerImpl1 onListenerOnCallbackClickedAndroidViewViewOnClickListener = null;

        // 0x64 means curCount, maxCount or full invalidation, since the count text depends on both
        // counts.
        if ((dirtyFlags & 0x64L) != 0) {

            // read WzBindingUtils.getImageSelectorCount(curCount, maxCount)
            chooseCountText = WzBindingUtils.getImageSelectorCount(curCount, maxCount);
            // Visibility depends on maxCount alone. For example, maxCount 9 shows the count view,
            // while 0 or a negative value hides it with GONE.
            if ((dirtyFlags & 0x44L) != 0) {
                if ((dirtyFlags & 0x44L) != 0) {
                    if (maxCount > 0) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }
                // read (maxCount) > (0) ? View.VISIBLE : View.GONE
                chooseCountVisibility = ((maxCount) > (0) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            // When onListener is null, both local listeners stay null, so the rebind below removes
            // the click handlers. Otherwise the cached listener objects are created once and
            // retargeted through setValue.
            if (onListener != null) {
                // read onListener::onBackClicked
                onListenerOnBackClickedAndroidViewViewOnClickListener = (((mOnListenerOnBackClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnListenerOnBackClickedAndroidViewViewOnClickListener).setValue(onListener));
                // read onListener::onCallbackClicked
                onListenerOnCallbackClickedAndroidViewViewOnClickListener = (((mOnListenerOnCallbackClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnCallbackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnListenerOnCallbackClickedAndroidViewViewOnClickListener).setValue(onListener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            // The back button and the count text are rebound together because both listeners
            // derive from the same onListener bit.
            this.mboundView1.setOnClickListener(onListenerOnBackClickedAndroidViewViewOnClickListener);
            this.tvChooseCount.setOnClickListener(onListenerOnCallbackClickedAndroidViewViewOnClickListener);
        }
        // The title text updates on bit 0x1 or on invalidation.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, titleName);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvChooseCount, chooseCountText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.tvChooseCount.setVisibility(chooseCountVisibility);
        }
        // The layout manager (0x2) and the adapter (0x10) are applied separately, so changing one
        // does not reset the other.
        if ((dirtyFlags & 0x42L) != 0) {

            RecyclerViewBindingAdapter.setLayoutManager(this.wzRecyclerView, layoutManager);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.wzRecyclerView, adapter);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target listener, replaced on each rebind through setValue.
         */
        private OnWzPhotoPreviewListener value;

        /**
         * Returns null for a null listener, so the view ends up with no click handler rather than
         * one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(OnWzPhotoPreviewListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to onBackClicked on the current target.
            value.onBackClicked(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnWzPhotoPreviewListener value;

        public OnClickListenerImpl1 setValue(OnWzPhotoPreviewListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the first stub, forwarding to onCallbackClicked for the choose-count
            // text.
            value.onCallbackClicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): titleName
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): maxCount
        flag 3 (0x8L): onListener
        flag 4 (0x10L): adapter
        flag 5 (0x20L): curCount
        flag 6 (0x40L): null
        flag 7 (0x80L): maxCount > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): maxCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
