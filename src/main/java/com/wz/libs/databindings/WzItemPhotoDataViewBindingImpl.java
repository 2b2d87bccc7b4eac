/*
 * Implements the photo cell binding with dirty bits: each setter records a bit and requests a
 * rebind, and executeBindings later reads the bits and updates only the views tied to the changed
 * variables. Bit 0x1 covers the listener, 0x2 the selection, 0x8 the photo and 0x10 a full
 * refresh; 0x10 falls inside every branch mask, so invalidateAll redraws everything. The photo's
 * id decides whether the thumbnail and check mark show or the LinearLayout does, and its width and
 * height size the thumbnail, the LinearLayout and the root. Selection picks the check mark's
 * background colour, and the listener reaches LinearLayout clicks through a reused
 * OnClickListenerImpl.
 */
package com.wz.libs.databindings;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wz.libs.views.BR;
import com.wz.libs.views.R;

public class WzItemPhotoDataViewBindingImpl extends WzItemPhotoDataViewBinding {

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
    private final LinearLayout mboundView2;
    // listeners
    private OnClickListenerImpl mOnListenerOnCameraClickedAndroidViewViewOnClickListener;
    // dirty flag

    private long mDirtyFlags = -1L;

    public WzItemPhotoDataViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four tagged views into the array; the private
        // constructor reads index 0 as the root frame, 1 as the thumbnail, 2 as the LinearLayout
        // and 3 as the check mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WzItemPhotoDataViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        // initialize
        this.ivCheck.setTag(null);
        // Clears the tags that marked these views for mapBindings; setRootTag then stores this
        // binding on the root view so it can be found from that view again.
        this.ivThumb.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.photoDataRootView.setTag(null);

        setRootTag(root);
        // With every branch marked dirty, the first executeBindings applies all values, including
        // the defaults, before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone matches the 0x11, 0x12 and 0x18 masks,
            // so any bits already set would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // except setPosition.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not use. For selected and position the cast
        // unboxes, so passing a null value throws NullPointerException.
        boolean variableSet = true;
        if (BR.onListener == variableId) {
            setOnListener((com.wz.libs.views.selector.listeners.OnWzImageSelectorListener) variable);
        } else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        } else if (BR.position == variableId) {
            setPosition((int) variable);
        } else if (BR.photo == variableId) {
            setPhoto((com.wz.libs.views.selector.model.PhotoInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnListener(@Nullable com.wz.libs.views.selector.listeners.OnWzImageSelectorListener OnListener) {
        this.mOnListener = OnListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onListener);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Only stores the value. It sets no dirty bit, sends no property change and requests no
        // rebind, and executeBindings never reads it, so a position change alone never refreshes
        // the views.
        this.mPosition = Position;
    }

    @Override
    public void setPhoto(@Nullable com.wz.libs.views.selector.model.PhotoInfo Photo) {
        this.mPhoto = Photo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a setter that runs during this pass
            // sets fresh bits that the next pass picks up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals once makes every view in this pass use the same set of
        // values.
        com.wz.libs.views.selector.listeners.OnWzImageSelectorListener onListener = mOnListener;
        boolean selected = mSelected;
        com.wz.libs.views.selector.model.PhotoInfo photo = mPhoto;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        int colorSelectedColorNormal = 0;
        int photoPhotoId = 0;
        int photoPhotoIdInt0ViewVisibleViewGone = 0;
        int photoPhotoIdInt0ViewGoneViewVisible = 0;
        OnClickListenerImpl onListenerOnCameraClickedAndroidViewViewOnClickListener = null;
        int photoLayoutWidthInt0 = 0;
        android.graphics.drawable.Drawable ivCheckAndroidDrawableColorSelectedColorNormal = null;
        int photoLayoutHeightInt0 = 0;

        if ((dirtyFlags & 0x11L) != 0) {


                // The impl is created on first need and then reused, and setValue returns it
                // carrying the new listener. If the listener is null this stays null, and the
                // click handler on the LinearLayout is removed below.
                if (onListener != null) {
                    // read onListener::onCameraClicked
                    onListenerOnCameraClickedAndroidViewViewOnClickListener = (((mOnListenerOnCameraClickedAndroidViewViewOnClickListener == null) ? (mOnListenerOnCameraClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnListenerOnCameraClickedAndroidViewViewOnClickListener).setValue(onListener));
                }
                androidViewViewOnClickListener = onListenerOnCameraClickedAndroidViewViewOnClickListener;
        }
        // When selected is true the colour resource is wz_photo_selected, otherwise
        // wz_photo_normal. It is resolved through ivCheck's context and then turned into a
        // drawable for the background.
        if ((dirtyFlags & 0x12L) != 0) {


                if ((dirtyFlags & 0x12L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read selected ? @color/wz_photo_selected : @color/wz_photo_normal
            colorSelectedColorNormal = getColorFromResource(ivCheck, selected ? R.color.wz_photo_selected : R.color.wz_photo_normal);
            ivCheckAndroidDrawableColorSelectedColorNormal = Converters.convertColorToDrawable(colorSelectedColorNormal);
        }
        // Example: a photo with photoId 5 makes the check mark and thumbnail VISIBLE and the
        // LinearLayout GONE; an id of 0 or less gives the reverse.
        if ((dirtyFlags & 0x18L) != 0) {


                // A null photo leaves width, height and id at 0, so it takes the id-0 case
                // (LinearLayout shown) and each sized view receives 0 for width and height.
                if (photo != null) {
                        // read photo.width
                        photoLayoutWidthInt0 = photo.width;
                        // read photo.photoId
                        photoPhotoId = photo.photoId;
                        // read photo.height
                        photoLayoutHeightInt0 = photo.height;
                }


                // read (photo.photoId) > (0)
                boolean photoPhotoIdPhotoId0Int0 = (photoPhotoId) > (0);
            if((dirtyFlags & 0x18L) != 0) {
                if(photoPhotoIdPhotoId0Int0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read (photo.photoId) > (0) ? View.VISIBLE : View.GONE
                photoPhotoIdInt0ViewVisibleViewGone = ((photoPhotoIdPhotoId0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (photo.photoId) > (0) ? View.GONE : View.VISIBLE
                photoPhotoIdInt0ViewGoneViewVisible = ((photoPhotoIdPhotoId0Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs when the listener bit or the full-refresh bit is set. A null value removes any
            // earlier click handler.
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindingAdapter.setBackground(this.ivCheck, ivCheckAndroidDrawableColorSelectedColorNormal);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The sizes from the photo go to the thumbnail, the LinearLayout and the root in the
            // same pass, so all three stay the same size.
            this.ivCheck.setVisibility(photoPhotoIdInt0ViewVisibleViewGone);
            com.wz.libs.views.databindings.ViewBindingAdapter.setLayoutWidth(this.ivThumb, photoLayoutWidthInt0);
            com.wz.libs.views.databindings.ViewBindingAdapter.setLayoutHeight(this.ivThumb, photoLayoutHeightInt0);
            // Receives the photo object itself, which may be null.
            com.wz.libs.views.databindings.ViewBindingAdapter.setWzPhotoPath(this.ivThumb, photo);
            this.ivThumb.setVisibility(photoPhotoIdInt0ViewVisibleViewGone);
            com.wz.libs.views.databindings.ViewBindingAdapter.setLayoutWidth(this.mboundView2, photoLayoutWidthInt0);
            com.wz.libs.views.databindings.ViewBindingAdapter.setLayoutHeight(this.mboundView2, photoLayoutHeightInt0);
            this.mboundView2.setVisibility(photoPhotoIdInt0ViewGoneViewVisible);
            com.wz.libs.views.databindings.ViewBindingAdapter.setLayoutWidth(this.photoDataRootView, photoLayoutWidthInt0);
            com.wz.libs.views.databindings.ViewBindingAdapter.setLayoutHeight(this.photoDataRootView, photoLayoutHeightInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener that clicks are forwarded to; it is replaced on each setValue call.
         */
        private com.wz.libs.views.selector.listeners.OnWzImageSelectorListener value;
        public OnClickListenerImpl setValue(com.wz.libs.views.selector.listeners.OnWzImageSelectorListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCameraClicked. The impl is only attached to a view
            // while value is non-null, as setValue ensures.
            this.value.onCameraClicked(arg0); 
        }
    }
}
