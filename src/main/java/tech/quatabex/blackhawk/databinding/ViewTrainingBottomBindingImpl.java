/*
 * Binds the training screen's bottom bar to six values: a pause flag, a click listener, a
 * progress-button listener, two image ids and one margin. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits,
 * clears them and updates only the views whose bit, or the full-rebind bit 0x40, is set.
 * invalidateAll sets only 0x40, and every mask in executeBindings includes it, so a full pass
 * writes every bound view. Three cached click wrappers forward taps on the voice image, the
 * pairing image and view2 to whichever listener is current.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener;
import tech.quatabex.blackhawk.ui.views.ProgressButton;

public class ViewTrainingBottomBindingImpl extends ViewTrainingBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_1 takes no bound value, but the superclass exposes it, so it is looked up by id and
        // placed in slot 6 of the 7-entry bindings array. Slots 0 to 5 are found by mapBindings
        // without this table.
        sViewsWithIds.put(R.id.view_1, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Voice button: gets voiceImage as its source, marginLeft as its end margin, and clicks routed
     * to onClickVoice.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Gets marginLeft as its start margin and routes clicks to onGotoDevicePairClick; its image is
     * never bound here.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // cached click listeners
    private OnClickListenerImpl mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener;
    /**
     * Like the other two wrappers, this one is created on the first rebind that has a non-null
     * listener and is reused afterwards. Later rebinds only swap the listener it forwards to.
     */
    private OnClickListenerImpl1 mListenerOnClickVoiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnClickStartStopAndroidViewViewOnClickListener;

    public ViewTrainingBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTrainingBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 2 is the progress button, 6 is view_1, 3 is view2 and 1 is view3. A
        // wrong index would cast the wrong view. The field count is 0 because no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (ProgressButton) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared only on views that receive bound values; view_1 in slot 6 takes none
        // and is left alone.
        this.progress.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        setRootTag(root);
        // Forces a full first pass before any variable is set. At that point the ints are 0, pause
        // is false so progress becomes GONE, and listener is null so all three click handlers are
        // cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone forces every block in executeBindings,
                // so narrower bits are redundant.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x40 from invalidateAll, until
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each numeric variable id to its typed setter and returns false for ids this layout
        // lacks. The boolean and int cases unbox their argument, so a null there throws
        // NullPointerException.
        boolean variableSet = true;
        if (36 == variableId) {
            setPause((boolean) variable);
        }
        else if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener) variable);
        }
        else if (54 == variableId) {
            setProgressBottonListener((ProgressButton.OnCircleOperationListener) variable);
        }
        else if (30 == variableId) {
            setImageId((int) variable);
        }
        else if (37 == variableId) {
            setMarginLeft((int) variable);
        }
        else if (39 == variableId) {
            setVoiceImage((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPause(boolean Pause) {
        // The field is written outside the lock, and only the dirty bit is guarded. Bit 0x1 makes
        // the next pass recompute the progress button's visibility.
        this.mPause = Pause;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener Listener) {
        // Bit 0x2 retargets all three click wrappers. A null listener leads to all three handlers
        // being cleared.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setProgressBottonListener(@Nullable ProgressButton.OnCircleOperationListener ProgressBottonListener) {
        // Bit 0x4 affects only the progress button's listener.
        this.mProgressBottonListener = ProgressBottonListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setImageId(int ImageId) {
        // Bit 0x8 sets view2's image source.
        this.mImageId = ImageId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setMarginLeft(int MarginLeft) {
        // Bit 0x10 pushes this single value into margins on five different views, not only left
        // margins.
        this.mMarginLeft = MarginLeft;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setVoiceImage(int VoiceImage) {
        // Bit 0x20 sets the source of the voice image mboundView4.
        this.mVoiceImage = VoiceImage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting under the lock means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pause = mPause;
        tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener listener = mListener;
        ProgressButton.OnCircleOperationListener progressBottonListener = mProgressBottonListener;
        int imageId = mImageId;
        int marginLeft = mMarginLeft;
        int voiceImage = mVoiceImage;

        int pauseViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener listenerOnClickVoiceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnGotoDevicePairClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerOnClickStartStopAndroidViewViewOnClickListener = null;

        // Example: after only setPause(true), dirtyFlags is 0x1. 0x1 & 0x41 is nonzero, so
        // visibility becomes VISIBLE, while 0x1 & 0x42 is zero, so the click handlers are left as
        // they were.
        if ((dirtyFlags & 0x41L) != 0) {
                if(pause) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            // read pause ? View.VISIBLE : View.GONE
            pauseViewVISIBLEViewGONE = ((pause) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // With a null listener this block is skipped and the three locals stay null, so
                // the block below clears the handlers rather than attaching wrappers.
                if (listener != null) {
                        // read listener::onGotoDevicePairClick
                        if (mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener == null) {
                                mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // listener is non-null here, so setValue returns the wrapper itself, and
                        // the same instance is reattached on every rebind.
                        listenerOnGotoDevicePairClickAndroidViewViewOnClickListener = mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener.setValue(listener);
                        // read listener::onClickVoice
                        if (mListenerOnClickVoiceAndroidViewViewOnClickListener == null) {
                                mListenerOnClickVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        listenerOnClickVoiceAndroidViewViewOnClickListener = mListenerOnClickVoiceAndroidViewViewOnClickListener.setValue(listener);
                        // read listener::onClickStartStop
                        if (mListenerOnClickStartStopAndroidViewViewOnClickListener == null) {
                                mListenerOnClickStartStopAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        listenerOnClickStartStopAndroidViewViewOnClickListener = mListenerOnClickStartStopAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // 0x50 is the marginLeft bit 0x10 plus the full-rebind bit 0x40. The one value is applied
        // as end, start, left, right and left margin in turn.
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdapter.setMarginEnd(this.mboundView4, marginLeft);
            ViewBindingAdapter.setMarginStart(this.mboundView5, marginLeft);
            ViewBindingAdapter.setMarginLeft(this.progress, marginLeft);
            ViewBindingAdapter.setMarginRight(this.view2, marginLeft);
            ViewBindingAdapter.setMarginLeft(this.view3, marginLeft);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ImageViewBindingAdapter.setSrcImage(this.mboundView4, voiceImage);
        }
        // Same mask as the listener block above, so handlers are set only when those locals were
        // just computed.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView4.setOnClickListener(listenerOnClickVoiceAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(listenerOnGotoDevicePairClickAndroidViewViewOnClickListener);
            this.view2.setOnClickListener(listenerOnClickStartStopAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.progress.setVisibility(pauseViewVISIBLEViewGONE);
        }
        // A null progressBottonListener is passed along too, so clearing it reaches the progress
        // button.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindingAdapter.setListener(this.progress, progressBottonListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ImageViewBindingAdapter.setSrcImage(this.view2, imageId);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener to forward to; it changes on each rebind while the wrapper object stays the
         * same.
         */
        private OnTrainBottomListener value;
        public OnClickListenerImpl setValue(OnTrainBottomListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear the click handler instead
            // of attaching a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null; the binding attaches this wrapper only after a
            // non-null setValue.
            this.value.onGotoDevicePairClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onClickVoice.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnTrainBottomListener value;
        public OnClickListenerImpl1 setValue(OnTrainBottomListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVoice(arg0);
        }
    }
    /**
     * Same pattern again, forwarding to onClickStartStop for taps on view2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OnTrainBottomListener value;
        public OnClickListenerImpl2 setValue(OnTrainBottomListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickStartStop(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pause
        flag 1 (0x2L): listener
        flag 2 (0x4L): progressBottonListener
        flag 3 (0x8L): imageId
        flag 4 (0x10L): marginLeft
        flag 5 (0x20L): voiceImage
        flag 6 (0x40L): null
        flag 7 (0x80L): pause ? View.VISIBLE : View.GONE
        flag 8 (0x100L): pause ? View.VISIBLE : View.GONE
    flag mapping end*/
}
