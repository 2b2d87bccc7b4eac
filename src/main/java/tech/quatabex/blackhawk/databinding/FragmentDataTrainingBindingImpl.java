/*
 * Binds the data-training fragment layout to two variables, a click listener and a muscle flag,
 * and pushes their changes into three views this class holds itself. The constructor maps the
 * inflated hierarchy into a 23-slot array, passes most views to the superclass, keeps slots 0 to
 * 2, then marks everything dirty. Each setter stores its value, sets a bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Bit 0x1 stands for the listener, 0x2 for the flag
 * and 0x4 for everything.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class FragmentDataTrainingBindingImpl extends FragmentDataTrainingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array for slots 3 to 22; slots 0 to 2 are
        // not listed here and end up in mboundView0 to mboundView2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_2, 3);
        sViewsWithIds.put(R.id.view_3, 4);
        sViewsWithIds.put(R.id.tv_pace, 5);
        sViewsWithIds.put(R.id.tv_pace_unit, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
        sViewsWithIds.put(R.id.tv_distance_unit, 8);
        sViewsWithIds.put(R.id.tv_calorie, 9);
        sViewsWithIds.put(R.id.tv_speed, 10);
        sViewsWithIds.put(R.id.tv_speed_unit, 11);
        sViewsWithIds.put(R.id.view_4, 12);
        sViewsWithIds.put(R.id.view_5, 13);
        sViewsWithIds.put(R.id.tv_elapse_time, 14);
        sViewsWithIds.put(R.id.tv_interval_remain, 15);
        sViewsWithIds.put(R.id.view_6, 16);
        sViewsWithIds.put(R.id.tv_hr, 17);
        sViewsWithIds.put(R.id.tv_smo2, 18);
        sViewsWithIds.put(R.id.tv_hr_max, 19);
        sViewsWithIds.put(R.id.tv_1, 20);
        sViewsWithIds.put(R.id.lineChart, 21);
        sViewsWithIds.put(R.id.view_7, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    private OnClickListenerImpl mLabClickListener;

    // True if this component is currently dirty
    private long mDirtyFlags = -1;


    public FragmentDataTrainingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one slot for each index 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDataTrainingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // has nothing to do. The casts must follow the superclass constructor's parameter order
        // exactly.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the views this class binds are cleared after capture, and setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both variables even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. 0x4 lies inside both masks 0x5 and 0x6 in
                // executeBindings, so both views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is pending, including the 0x4 that the constructor sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 and 63 are the same variable ids the setters pass to notifyPropertyChanged; any other
        // id returns false.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnFragmentDataTrainListener) variable);
        }
        else if (63 == variableId) {
            // Casting to boolean unboxes the value, so a null variable throws NullPointerException
            // here.
            setIsMuscle((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnFragmentDataTrainListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is caught by mask 0x5 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsMuscle(boolean IsMuscle) {
        this.mIsMuscle = IsMuscle;
        synchronized(this) {
            // Bit 0x2 is caught by mask 0x6 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.quatabex.blackhawk.ui.listeners.OnFragmentDataTrainListener listener = mListener;
        OnClickListenerImpl listenerOnLabClick = null;
        int isMuscleViewGONEViewVISIBLE = 0;
        boolean isMuscle = mIsMuscle;

        // 0x5 is the listener bit 0x1 or the all bit 0x4. After only setListener, dirty is 0x1:
        // 0x1 & 0x5 is nonzero, so this block runs, while 0x1 & 0x6 is zero, so visibility is left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null listener, listenerOnLabClick stays null, and the click handler is
                // removed below.
                if (listener != null) {
                    // reuse the cached click listener, creating it on first use
                    if (mLabClickListener == null) {
                        mLabClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null listener, setValue returns the same instance, so one
                    // OnClickListenerImpl is reused and repointed on each rebind.
                    listenerOnLabClick = mLabClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(isMuscle) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // True hides mboundView1 and false shows it.
                isMuscleViewGONEViewVISIBLE = ((isMuscle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(isMuscleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null argument removes whatever click listener the view had.
            this.mboundView2.setOnClickListener(listenerOnLabClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnFragmentDataTrainListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnFragmentDataTrainListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller clear the view's listener rather
            // than install one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the delegate's onLabClick. executeBindings installs this
            // object only after setValue has received a non-null listener.
            this.value.onLabClick(arg0);        }
    }

}
