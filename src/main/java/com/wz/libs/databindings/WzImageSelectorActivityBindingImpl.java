/*
 * Implements the image selector binding. Each setter stores a value, marks one bit in a dirty mask
 * and requests a rebind; executeBindings later pushes only the changed values into the views. The
 * constructor resolves the layout's views into an 18-slot array, keeps the unnamed bound ones
 * privately, and schedules a first full pass. Clicks go through five small listener objects that
 * forward to the current OnWzImageSelectorListener; they are created once and retargeted on later
 * passes. The mask is shared between the setters and the binding pass and is read and written
 * under the instance lock.
 */
package com.wz.libs.databindings;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wz.libs.views.BR;
import com.wz.libs.views.R;
import com.wz.libs.views.WzRecyclerView;
import com.wz.libs.views.databindings.RecyclerViewBindingAdapter;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoDirectory;
import com.wz.libs.views.utils.WzBindingUtils;

public class WzImageSelectorActivityBindingImpl extends WzImageSelectorActivityBinding {

    /**
     * There are no included layouts. sViewsWithIds maps each id-bearing view to its slot in the
     * bindings array, which here is slots 10 through 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mPhotoDataView, 10);
        sViewsWithIds.put(R.id.titlebar, 11);
        sViewsWithIds.put(R.id.iv_clear, 12);
        sViewsWithIds.put(R.id.iv_preview, 13);
        sViewsWithIds.put(R.id.iv_take_photo, 14);
        sViewsWithIds.put(R.id.wzRecyclerView, 15);
        sViewsWithIds.put(R.id.windowView, 16);
        sViewsWithIds.put(R.id.bottomView, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The private bound views come from slots 0 to 9, with slot 0 as the root. Slot 3 is skipped
     * here because it is handed to the base class as tvChooseCount.
     */
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RecyclerView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private OnClickListenerImpl mOnListenerOnTitleClickedAndroidViewViewOnClickListener;
    /**
     * Each listener stub starts null and is created on the first pass that has a non-null
     * listener. After that it is kept and retargeted rather than replaced.
     */
    private OnClickListenerImpl1 mOnListenerOnBackClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mOnListenerOnCallbackClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mOnListenerOnPhotoPreviewClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mOnListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener;

    public WzImageSelectorActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 18-element array, placing the views with ids at
        // the slots given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WzImageSelectorActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields to the base class. Each slot is cast to the type the layout
        // declares, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[16]
            , (WzRecyclerView) bindings[15]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvChooseCount.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then forces the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x100 instead of OR-ing into it. Every block in executeBindings
        // tests that bit, so the next pass rebinds every view.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means at least one view is out of date, including the 0x100 bit set by
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter and returns false for ids this layout does not
        // declare. A null for showPhotoDirectory, maxCount or curCount fails when unboxed, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.showPhotoDirectory == variableId) {
            setShowPhotoDirectory((boolean) variable);
        }
        else if (BR.titleName == variableId) {
            setTitleName((String) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (BR.maxCount == variableId) {
            setMaxCount((int) variable);
        }
        else if (BR.onListener == variableId) {
            setOnListener((OnWzImageSelectorListener) variable);
        }
        else if (BR.photoDir == variableId) {
            setPhotoDir((PhotoDirectory) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.curCount == variableId) {
            setCurCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit, notify property
     * observers, then request a rebind. The bits run from 0x1 for showPhotoDirectory through 0x80
     * for curCount, and no view is touched until executeBindings runs.
     */
    public void setShowPhotoDirectory(boolean ShowPhotoDirectory) {
        this.mShowPhotoDirectory = ShowPhotoDirectory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showPhotoDirectory);
        super.requestRebind();
    }
    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleName);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setMaxCount(int MaxCount) {
        this.mMaxCount = MaxCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.maxCount);
        super.requestRebind();
    }
    public void setOnListener(@Nullable OnWzImageSelectorListener OnListener) {
        this.mOnListener = OnListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onListener);
        super.requestRebind();
    }
    public void setPhotoDir(@Nullable PhotoDirectory PhotoDir) {
        this.mPhotoDir = PhotoDir;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.photoDir);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setCurCount(int CurCount) {
        this.mCurCount = CurCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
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
        // Takes and clears the mask under the lock. A setter called during this pass therefore
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so every view in this pass sees the same values, even if a
        // setter runs meanwhile.
        boolean showPhotoDirectory = mShowPhotoDirectory;
        String titleName = mTitleName;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        int maxCount = mMaxCount;
        OnWzImageSelectorListener onListener = mOnListener;
        PhotoDirectory photoDir = mPhotoDir;
        RecyclerView.Adapter adapter = mAdapter;
        int curCount = mCurCount;

        boolean androidxDatabindingViewDataBindingSafeUnboxShowPhotoDirectory = false;
        int androidxDatabindingViewDataBindingSafeUnboxMaxCountAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurCount = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMaxCount = false;
        View.OnClickListener onListenerOnTitleClickedAndroidViewViewOnClickListener = null;
        String stringvalueFormatTvChooseCountGetStringRString = null;
        int androidxDatabindingViewDataBindingSafeUnboxShowPhotoDirectoryAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        View.OnClickListener onListenerOnBackClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener onListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener onListenerOnCallbackClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener onListenerOnPhotoPreviewClickedAndroidViewViewOnClickListener = null;
        String photoDirFolderName = null;

        // Mask 0x101 matches a showPhotoDirectory change or a full pass. The folder panel is then
        // shown or set to GONE, which also removes its layout space.
        if ((dirtyFlags & 0x101L) != 0) {

                // read showPhotoDirectory
                androidxDatabindingViewDataBindingSafeUnboxShowPhotoDirectory = showPhotoDirectory;
                if((dirtyFlags & 0x101L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowPhotoDirectory) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxShowPhotoDirectoryAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowPhotoDirectory) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x188 matches a change to maxCount or curCount, or a full pass, and the count text
        // uses both values. Example: after setMaxCount(9) the mask is 0x8. That passes this test
        // and the 0x108 test, so the count becomes VISIBLE because 9 > 0. It fails the 0x180 test,
        // so the preview's enabled state is left unchanged.
        if ((dirtyFlags & 0x188L) != 0) {


                if((dirtyFlags & 0x108L) != 0) {

                        // read maxCount > 0
                        androidxDatabindingViewDataBindingSafeUnboxMaxCount = (maxCount) > (0);
                    if((dirtyFlags & 0x108L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMaxCount) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read maxCount > 0 ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxMaxCountAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMaxCount) ? (View.VISIBLE) : (View.GONE));
                }
            // read WzBindingUtils.getImageSelectorCount(curCount, maxCount)
            stringvalueFormatTvChooseCountGetStringRString = WzBindingUtils.getImageSelectorCount(curCount, maxCount);


                // The preview is enabled only while curCount > 0, so zero or a negative count
                // disables it.
                if((dirtyFlags & 0x180L) != 0) {

                        // read curCount > 0
                        androidxDatabindingViewDataBindingSafeUnboxCurCount = (curCount) > (0);
                    if((dirtyFlags & 0x180L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxCurCount) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }

        // Runs only for a non-null listener; with null, the five locals stay null and the click
        // listeners below are cleared. Existing stubs are reused and pointed at the new listener
        // through setValue.
        if (((dirtyFlags & 0x110L) != 0) && ((onListener) != (null))) {

                // read onListener::onTitleClicked
                onListenerOnTitleClickedAndroidViewViewOnClickListener = (((mOnListenerOnTitleClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnTitleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnListenerOnTitleClickedAndroidViewViewOnClickListener).setValue(onListener));
                // read onListener::onBackClicked
                onListenerOnBackClickedAndroidViewViewOnClickListener = (((mOnListenerOnBackClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnListenerOnBackClickedAndroidViewViewOnClickListener).setValue(onListener));
                // read onListener::onCallbackClicked
                onListenerOnCallbackClickedAndroidViewViewOnClickListener = (((mOnListenerOnCallbackClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnCallbackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mOnListenerOnCallbackClickedAndroidViewViewOnClickListener).setValue(onListener));
                // read onListener::onPhotoPreviewClicked
                onListenerOnPhotoPreviewClickedAndroidViewViewOnClickListener = (((mOnListenerOnPhotoPreviewClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnPhotoPreviewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mOnListenerOnPhotoPreviewClickedAndroidViewViewOnClickListener).setValue(onListener));
                // read onListener::onPhotoDirectoryBgClicked
                onListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener = (((mOnListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mOnListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener).setValue(onListener));
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // When photoDir is null, photoDirFolderName stays null and that null is what gets
                // applied to the folder text view.
                if(photoDir != null) {
                    // read photoDir.folderName
                    photoDirFolderName = photoDir.folderName;
                }
        }

        // Three views share the photo-directory handler: mboundView4, mboundView7 and mboundView8.
        // Tapping any of them reaches onPhotoDirectoryBgClicked.
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView1.setOnClickListener(onListenerOnBackClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(onListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(onListenerOnTitleClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(onListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(onListenerOnPhotoDirectoryBgClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(onListenerOnPhotoPreviewClickedAndroidViewViewOnClickListener);
            this.tvChooseCount.setOnClickListener(onListenerOnCallbackClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, titleName);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPhotoDirectoryAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // The layout manager and the adapter are applied separately, each only when its own bit is
        // set (0x4 or 0x40). Changing one leaves the other as it is on the list.
        if ((dirtyFlags & 0x104L) != 0) {

            RecyclerViewBindingAdapter.setLayoutManager(this.mboundView5, layoutManager);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.mboundView5, adapter);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, photoDirFolderName);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView9.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCurCount);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.tvChooseCount, stringvalueFormatTvChooseCountGetStringRString);
        }
        // The count's visibility follows maxCount alone. With maxCount 0 the count view is GONE
        // even when curCount is positive.
        if ((dirtyFlags & 0x108L) != 0) {

            this.tvChooseCount.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMaxCountAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OnWzImageSelectorListener value;
        /**
         * Retargets the stub and returns it, or returns null when the listener is null so the view
         * receives no click listener.
         */
        public OnClickListenerImpl setValue(OnWzImageSelectorListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The binding pass calls setValue only with a non-null listener, so an attached stub
            // forwards each click together with the clicked view.
            this.value.onTitleClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OnWzImageSelectorListener value;
        /**
         * Same pattern, forwarding to onBackClicked; this stub is attached to mboundView1.
         */
        public OnClickListenerImpl1 setValue(OnWzImageSelectorListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private OnWzImageSelectorListener value;
        /**
         * Same pattern, forwarding to onCallbackClicked; this stub is attached to tvChooseCount.
         */
        public OnClickListenerImpl2 setValue(OnWzImageSelectorListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCallbackClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private OnWzImageSelectorListener value;
        /**
         * Same pattern, forwarding to onPhotoPreviewClicked; this stub is attached to mboundView9,
         * which is enabled only while curCount > 0.
         */
        public OnClickListenerImpl3 setValue(OnWzImageSelectorListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPhotoPreviewClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private OnWzImageSelectorListener value;
        /**
         * Same pattern, forwarding to onPhotoDirectoryBgClicked; this single stub serves
         * mboundView4, mboundView7 and mboundView8.
         */
        public OnClickListenerImpl4 setValue(OnWzImageSelectorListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPhotoDirectoryBgClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
