/*
 * Generated binding for one photo-directory row. The setters store a variable, set its dirty bit
 * and request a rebind. executeBindings takes a snapshot of the bits and clears them under the
 * lock, works out only the values whose bits are set, and then writes them to the views. One
 * OnClickListenerImpl is created lazily and refilled on each rebind, so the row's click always
 * reports the directory it was last bound with.
 */
package com.wz.libs.views.databindings;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wz.libs.views.BR;
import com.wz.libs.views.R;
import com.wz.libs.views.selector.listeners.OnWzImageSelectorListener;
import com.wz.libs.views.selector.model.PhotoDirectory;
import com.wz.libs.views.selector.model.PhotoInfo;

import java.util.ArrayList;

/**
 * Dirty bits: 0x1 photoDirectory, 0x2 onListener, 0x4 full rebind. The row click needs both
 * variables, so its mask is 0x7; cover, name, count and check mark depend on photoDirectory only
 * (mask 0x5). Bits 0x8 and 0x10 only record the isSelected branch taken.
 */
public class WzItemPhotoDirectoryViewBindingImpl extends WzItemPhotoDirectoryViewBinding {

    /**
     * No included layouts and no views found only by id; every view is located by its tag in
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    private OnClickListenerImpl mOnListenerOnItemPhotoDirectoryClickedAndroidViewViewOnClickListener;

    public WzItemPhotoDirectoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: 0 the row, 1 the cover, 2 the folder name, 3 the photo count and 4
        // the check mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WzItemPhotoDirectoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched locally. The check-mark view,
        // bindings[4], is handed to the superclass as ivFolderCheck, and the other four are kept
        // here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            );
        // The tags were needed only to locate the views during mapBindings, so they are cleared
        // afterwards.
        this.ivFolderCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root to this binding, so the data binding runtime can find it again
        // from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x4 alone matches both
                // masks (0x7 and 0x5), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so a binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than these two returns false, which tells the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.photoDirectory == variableId) {
            setPhotoDirectory((PhotoDirectory) variable);
        }
        else if (BR.onListener == variableId) {
            setOnListener((OnWzImageSelectorListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoDirectory(@Nullable PhotoDirectory PhotoDirectory) {
        this.mPhotoDirectory = PhotoDirectory;
        synchronized(this) {
            // Setting 0x1 means the next pass refreshes the cover, name, count and check mark
            // (mask 0x5) and also rebuilds the click listener (mask 0x7).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photoDirectory);
        super.requestRebind();
    }

    @Override
    public void setOnListener(@Nullable OnWzImageSelectorListener OnListener) {
        this.mOnListener = OnListener;
        synchronized(this) {
            // 0x2 does not overlap 0x5, so a new listener only rebinds the row's click, leaving
            // the text and images alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a setter that
        // runs during the pass marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoDirectory photoDirectory = mPhotoDirectory;
        OnWzImageSelectorListener onListener = mOnListener;
        PhotoInfo photoDirectoryCoverPhoto = null;
        String photoDirectoryFolderName = null;
        ArrayList<PhotoInfo> photoDirectoryMPhotoInfos = null;
        int photoDirectoryMPhotoInfosSize = 0;
        String mboundView3AndroidStringWzPhotoCountPhotoDirectoryMPhotoInfosSize = null;
        boolean photoDirectoryIsSelected = false;
        int photoDirectoryIsSelectedViewVISIBLEViewGONE = 0;
        OnClickListenerImpl onListenerOnItemPhotoDirectoryClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // read onListener::onItemPhotoDirectoryClicked(photoDirectory)
                if (onListener != null) {
                    // The listener object is reused across passes. setValue returns null when
                    // onListener is null, so a null listener leaves the local value null.
                    onListenerOnItemPhotoDirectoryClickedAndroidViewViewOnClickListener = (((mOnListenerOnItemPhotoDirectoryClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnItemPhotoDirectoryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnListenerOnItemPhotoDirectoryClickedAndroidViewViewOnClickListener).setValue(onListener, photoDirectory));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // A null photoDirectory leaves the cover and name null, the count at 0 and the
                // check mark hidden.
                if (photoDirectory != null) {
                    // read photoDirectory.coverPhoto
                    photoDirectoryCoverPhoto = photoDirectory.coverPhoto;
                    // read photoDirectory.folderName
                    photoDirectoryFolderName = photoDirectory.folderName;
                    // read photoDirectory.mPhotoInfos
                    photoDirectoryMPhotoInfos = photoDirectory.mPhotoInfos;
                    // read photoDirectory.isSelected
                    photoDirectoryIsSelected = photoDirectory.isSelected;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(photoDirectoryIsSelected) {
                            // 0x10 and 0x8 are set only on the local copy and are not read again
                            // in this method.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // A null directory or photo list leaves the size at 0, which is still formatted
                // into the count text.
                if (photoDirectoryMPhotoInfos != null) {
                    // read photoDirectory.mPhotoInfos.size()
                    photoDirectoryMPhotoInfosSize = photoDirectoryMPhotoInfos.size();
                }
                // read photoDirectory.isSelected ? View.VISIBLE : View.GONE
                photoDirectoryIsSelectedViewVISIBLEViewGONE = ((photoDirectoryIsSelected) ? (View.VISIBLE) : (View.GONE));


                // read @string/wz_photo_count(photoDirectory.mPhotoInfos.size())
                mboundView3AndroidStringWzPhotoCountPhotoDirectoryMPhotoInfosSize = mboundView3.getResources().getString(R.string.wz_photo_count, photoDirectoryMPhotoInfosSize);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivFolderCheck.setVisibility(photoDirectoryIsSelectedViewVISIBLEViewGONE);
            ViewBindingAdapter.setWzPhotoPath(this.mboundView1, photoDirectoryCoverPhoto);
            TextViewBindingAdapter.setText(this.mboundView2, photoDirectoryFolderName);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringWzPhotoCountPhotoDirectoryMPhotoInfosSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value removes the row's click handler; a non-null one also makes the row
            // clickable.
            this.mboundView0.setOnClickListener(onListenerOnItemPhotoDirectoryClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OnWzImageSelectorListener value;
        private PhotoDirectory photoDirectory;
        /**
         * Keeps the directory bound when the listener was set, so the click reports that row's
         * directory. A null target gives no click listener.
         */
        public OnClickListenerImpl setValue(OnWzImageSelectorListener value, PhotoDirectory photoDirectory) {
            this.value = value;
            this.photoDirectory = photoDirectory;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is never null here, because setValue returns null instead of this object
            // whenever the listener is missing.
            this.value.onItemPhotoDirectoryClicked(photoDirectory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoDirectory
        flag 1 (0x2L): onListener
        flag 2 (0x4L): null
        flag 3 (0x8L): photoDirectory.isSelected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): photoDirectory.isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
