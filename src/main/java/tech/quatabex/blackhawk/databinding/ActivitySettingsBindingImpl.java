/*
 * Binds a settings screen to a SettingsModel and an OnSettingsListener, with five switches bound
 * both ways. The setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and pushes only the affected
 * values into the views. The back button's clicks go through one reused OnClickListenerImpl to the
 * listener. Each switch's checked change is written back into the current model by its own
 * InverseBindingListener, and the full-refresh bit 0x4 is the only case that attaches those
 * listeners.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.SettingsModel;
import tech.quatabex.blackhawk.ui.listeners.OnSettingsListener;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * Null because the layout has no included sub-layouts; it is passed to mapBindings as is.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array, for views that need a reference
     * but carry no binding expression. Slots 0 to 6 are not in this table; the constructor clears
     * their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_1, 7);
        sViewsWithIds.put(R.id.v_1_line, 8);
        sViewsWithIds.put(R.id.v_2_line, 9);
        sViewsWithIds.put(R.id.v_6_line, 10);
        sViewsWithIds.put(R.id.v_8, 11);
        sViewsWithIds.put(R.id.v_3_line, 12);
        sViewsWithIds.put(R.id.v_4_line, 13);
        sViewsWithIds.put(R.id.v_5_line, 14);
        sViewsWithIds.put(R.id.tv_1, 15);
        sViewsWithIds.put(R.id.tv_2, 16);
        sViewsWithIds.put(R.id.tv_3, 17);
        sViewsWithIds.put(R.id.tv_4, 18);
        sViewsWithIds.put(R.id.tv_5, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 20 slots, one more than the highest index used, which is
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local observable fields, so onFieldChange is never needed. Each slot is then cast
     * to its view type in the order the superclass constructor expects: slot 1 is the back button,
     * 2 to 6 the switches, 15 to 19 the text views and 7 to 14 the plain views.
     */
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Bound views have their tags cleared once mapping has used them.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sw1.setTag(null);
        this.sw2.setTag(null);
        this.sw3.setTag(null);
        this.sw4.setTag(null);
        this.sw5.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind so the views show the initial listener and model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not OR-ed, and 0x4 overlaps both masks 0x5 and 0x6.
                // The next executeBindings therefore pushes the click listener, the switch states
                // and the inverse listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings; the read is done under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 routes to setListener and id 19 to setMode; any other id returns false. A value of
        // the wrong type for a known id fails on the cast.
        if (16 == variableId) {
            setListener((OnSettingsListener) variable);
        }
        else if (19 == variableId) {
            setMode((SettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnSettingsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable SettingsModel Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        // localize variables for thread safety
        android.widget.CompoundButton.OnCheckedChangeListener androidCheckedAttrChanged = (android.widget.CompoundButton.OnCheckedChangeListener)null;
        android.widget.CompoundButton.OnCheckedChangeListener androidCheckedAttrChanged1 = (android.widget.CompoundButton.OnCheckedChangeListener)null;
        android.widget.CompoundButton.OnCheckedChangeListener androidCheckedAttrChanged2 = (android.widget.CompoundButton.OnCheckedChangeListener)null;
        android.widget.CompoundButton.OnCheckedChangeListener androidCheckedAttrChanged3 = (android.widget.CompoundButton.OnCheckedChangeListener)null;
        android.widget.CompoundButton.OnCheckedChangeListener androidCheckedAttrChanged4 = (android.widget.CompoundButton.OnCheckedChangeListener)null;
        // If mode is null these defaults stay false, so every switch is shown unchecked.
        boolean voiceReminder = false;
        tech.quatabex.blackhawk.ui.listeners.OnSettingsListener listener = mListener;
        OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener = null;
        boolean textReminder = false;
        boolean autoConnect = false;
        boolean deviceBatteryReminder = false;
        tech.quatabex.blackhawk.ui.beans.SettingsModel mode = mMode;
        boolean units = false;

        // 0x5 covers the listener bit (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // When the listener is null the local stays null, so the back button is given a
                // null click listener.
                if (listener != null) {
                    // read listener::onBackClick
                    mListenerOnBackClickAndroidViewViewOnClickListener = (this.mListenerOnBackClickAndroidViewViewOnClickListener == null) ? (this.mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mListenerOnBackClickAndroidViewViewOnClickListener;
                    // setValue gives back the same cached instance, retargeted, so no new object
                    // is made on each rebind.
                    mListenerOnBackClickAndroidViewViewOnClickListener = mListenerOnBackClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // 0x6 covers the mode bit (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                if (mode != null) {
                    // read mode.voiceReminder
                    voiceReminder = mode.voiceReminder;
                    // read mode.autoConnect
                    autoConnect = mode.autoConnect;
                    // read mode.units
                    units = mode.units;
                    // read mode.textReminder
                    textReminder = mode.textReminder;
                    // read mode.deviceBatteryReminder
                    deviceBatteryReminder = mode.deviceBatteryReminder;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBack.setOnClickListener(mListenerOnBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mapping: sw1 shows textReminder, sw2 voiceReminder, sw3 deviceBatteryReminder, sw4
            // autoConnect and sw5 units; the inverse listeners below write to the same fields.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sw1, textReminder);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sw2, voiceReminder);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sw3, deviceBatteryReminder);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sw4, autoConnect);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sw5, units);
        }
        // Only on a full refresh. The inverse listeners read mMode when the event fires, so a
        // later setMode does not need them attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sw1, (android.widget.CompoundButton.OnCheckedChangeListener)androidCheckedAttrChanged, sw1androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sw2, (android.widget.CompoundButton.OnCheckedChangeListener)androidCheckedAttrChanged1, sw2androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sw3, (android.widget.CompoundButton.OnCheckedChangeListener)androidCheckedAttrChanged2, sw3androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sw4, (android.widget.CompoundButton.OnCheckedChangeListener)androidCheckedAttrChanged3, sw4androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sw5, (android.widget.CompoundButton.OnCheckedChangeListener)androidCheckedAttrChanged4, sw5androidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OnSettingsListener value;
        public OnClickListenerImpl setValue(OnSettingsListener value) {
            this.value = value;
            // Returning null when there is no target lets executeBindings clear the button's
            // handler instead of installing an empty one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onBackClick.
            this.value.onBackClick(arg0); 
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener sw1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mode.textReminder
            boolean newValue = sw1.isChecked();
            SettingsModel mode = mMode;
            // mode != null
            boolean modeJavaLangObjectNull = false;
            // mode.textReminder = newValue
            boolean modeTextReminder = newValue;
            // mode is not null
            modeJavaLangObjectNull = (mode) != (null);
            if (modeJavaLangObjectNull) {
                mode.textReminder = modeTextReminder;
            }
        }
    };
    /**
     * Same write-back for sw2 into voiceReminder, skipped when mMode is null.
     */
    private android.databinding.InverseBindingListener sw2androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mode.voiceReminder
            boolean newValue = sw2.isChecked();
            SettingsModel mode = mMode;
            // mode != null
            boolean modeJavaLangObjectNull = false;
            // mode.voiceReminder = newValue
            boolean modeVoiceReminder = newValue;
            // mode is not null
            modeJavaLangObjectNull = (mode) != (null);
            if (modeJavaLangObjectNull) {
                mode.voiceReminder = modeVoiceReminder;
            }
        }
    };
    /**
     * Same write-back for sw5 into units, skipped when mMode is null.
     */
    private android.databinding.InverseBindingListener sw5androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mode.units
            boolean newValue = sw5.isChecked();
            SettingsModel mode = mMode;
            // mode != null
            boolean modeJavaLangObjectNull = false;
            // mode.units = newValue
            boolean modeUnits = newValue;
            // mode is not null
            modeJavaLangObjectNull = (mode) != (null);
            if (modeJavaLangObjectNull) {
                mode.units = modeUnits;
            }
        }
    };
    /**
     * Same write-back for sw3 into deviceBatteryReminder, skipped when mMode is null.
     */
    private android.databinding.InverseBindingListener sw3androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mode.deviceBatteryReminder
            boolean newValue = sw3.isChecked();
            SettingsModel mode = mMode;
            // mode != null
            boolean modeJavaLangObjectNull = false;
            // mode.deviceBatteryReminder = newValue
            boolean modeDeviceBatteryReminder = newValue;
            // mode is not null
            modeJavaLangObjectNull = (mode) != (null);
            if (modeJavaLangObjectNull) {
                mode.deviceBatteryReminder = modeDeviceBatteryReminder;
            }
        }
    };
    /**
     * Same write-back for sw4 into autoConnect, skipped when mMode is null.
     */
    private android.databinding.InverseBindingListener sw4androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mode.autoConnect
            boolean newValue = sw4.isChecked();
            SettingsModel mode = mMode;
            // mode != null
            boolean modeJavaLangObjectNull = false;
            // mode.autoConnect = newValue
            boolean modeAutoConnect = newValue;
            // mode is not null
            modeJavaLangObjectNull = (mode) != (null);
            if (modeJavaLangObjectNull) {
                mode.autoConnect = modeAutoConnect;
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): mode
        flag 2 (0x4L): null
    flag mapping end*/
}
