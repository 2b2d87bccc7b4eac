/*
 * Concrete binding for view_train_data that owns an included view_training_bottom binding and
 * forwards its six variables to it. Each setter stores the value, sets one bit in mDirtyFlags,
 * notifies the property id and requests a rebind. executeBindings then snapshots and clears the
 * bits and pushes only the changed values to the child before running the child's bindings. Bit
 * 0x40 is set by invalidateAll and matches every forwarding test, so a full invalidation resends
 * all six values. Reads and writes of mDirtyFlags happen inside synchronized(this).
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.ui.views.ProgressButton;

public class ViewTrainDataBindingImpl extends ViewTrainDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 10 binding slots in all; setIncludes(1, ...) places the include inside the
        // view in slot 1, and its binding goes into slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"view_training_bottom"},
            new int[] {2},
            new int[] {tech.quatabex.blackhawk.R.layout.view_training_bottom});
        // Maps each view id to its slot in the bindings array, e.g. tv_pace lands in bindings[3],
        // which the constructor passes as tvPace.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_pace, 3);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_pace_unit, 4);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_distance, 5);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_distance_unit, 6);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_totalvo2, 7);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_o2, 8);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.text_long_press, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final tech.quatabex.blackhawk.databinding.ViewTrainingBottomBinding mboundView1;

    public ViewTrainDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 10-element array, using sIncludes and
        // sViewsWithIds to decide which slot each view goes in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewTrainDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root view; clearing the layout tags here and on view1 removes the markers
        // the mapping step relied on.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tech.quatabex.blackhawk.databinding.ViewTrainingBottomBinding) bindings[2];
        // Registering the child as contained links it to this binding, so it is rebound together
        // with its parent.
        setContainedBinding(this.mboundView1);
        this.view1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the child receives every initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x40 alone makes every
                // forwarding test in executeBindings pass.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so its own views refresh even if no value sent to it
        // changes.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if either this binding or the included child has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // leaves everything unchanged and returns false. The primitive values are unboxed, so a
        // null for id 36, 30, 37 or 39 throws NullPointerException.
        if (36 == variableId) {
            setPause((boolean) variable);
        }
        else if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener) variable);
        }
        else if (54 == variableId) {
            setProgressBottonListener((tech.quatabex.blackhawk.ui.views.ProgressButton.OnCircleOperationListener) variable);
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
        // Setter pattern: store, mark dirty under the lock, notify, then schedule. Several setter
        // calls before the rebind runs add their bits together and are handled in one pass.
        this.mPause = Pause;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setProgressBottonListener(@Nullable ProgressButton.OnCircleOperationListener ProgressBottonListener) {
        this.mProgressBottonListener = ProgressBottonListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setImageId(int ImageId) {
        this.mImageId = ImageId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setMarginLeft(int MarginLeft) {
        this.mMarginLeft = MarginLeft;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setVoiceImage(int VoiceImage) {
        this.mVoiceImage = VoiceImage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so both bindings follow one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter call that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pause = mPause;
        tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener listener = mListener;
        tech.quatabex.blackhawk.ui.views.ProgressButton.OnCircleOperationListener progressBottonListener = mProgressBottonListener;
        int imageId = mImageId;
        int marginLeft = mMarginLeft;
        int voiceImage = mVoiceImage;

        // Each mask is one variable's bit plus 0x40. For example, after only setImageId the
        // snapshot is 0x8, so only the 0x48 test passes and only setImageId is forwarded.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView1.setPause(pause);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView1.setMarginLeft(marginLeft);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setImageId(imageId);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView1.setProgressBottonListener(progressBottonListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView1.setVoiceImage(voiceImage);
        }
        // Runs the child's pending bindings now, so its views reflect the forwarded values in the
        // same pass.
        executeBindingsOn(mboundView1);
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
    flag mapping end*/
}
