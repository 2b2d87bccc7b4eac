/*
 * Implements the about-you binding. It gathers the layout's views into a 25-slot array, keeps a
 * bit mask of which variables changed, and on each rebind pushes only the affected values into the
 * views. The button gets a click adapter forwarding to the listener, the EditText shows
 * model.nickname and writes edits back into it, and two TextViews show the weight and height
 * strings. Setters mark a bit, announce the change and request a rebind. executeBindings later
 * reads and clears the bits under the object's lock.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class ActivityAboutYouBindingImpl extends ActivityAboutYouBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_1, 5);
        sViewsWithIds.put(R.id.v_2, 6);
        sViewsWithIds.put(R.id.v_3, 7);
        sViewsWithIds.put(R.id.v_4, 8);
        sViewsWithIds.put(R.id.v_1_line, 9);
        sViewsWithIds.put(R.id.v_1_name, 10);
        sViewsWithIds.put(R.id.rg_units, 11);
        sViewsWithIds.put(R.id.rb_eu, 12);
        sViewsWithIds.put(R.id.rb_us, 13);
        sViewsWithIds.put(R.id.sw_sex, 14);
        sViewsWithIds.put(R.id.v_2_line, 15);
        sViewsWithIds.put(R.id.tv_2_name, 16);
        sViewsWithIds.put(R.id.number_picker_month, 17);
        sViewsWithIds.put(R.id.number_picker_day, 18);
        sViewsWithIds.put(R.id.number_picker_year, 19);
        sViewsWithIds.put(R.id.v_3_line, 20);
        sViewsWithIds.put(R.id.tv_3_name, 21);
        sViewsWithIds.put(R.id.rv_weight, 22);
        sViewsWithIds.put(R.id.tv_4_name, 23);
        sViewsWithIds.put(R.id.rv_height, 24);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click adapter created on first need and reused, so a rebind only swaps its target listener
     * instead of allocating a new one.
     */
    private OnClickListenerImpl mListenerOnConfirmClickAndroidViewViewOnClickListener;
    /**
     * Bit mask of pending changes: 0x1 listener, 0x2 model, 0x4 height, 0x8 weight, 0x10 full
     * refresh. It starts as all ones, and the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAboutYouBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, one more than the highest index, 24, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAboutYouBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[18]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[17]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[19]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            , (com.wz.libs.views.widget.RulerView) bindings[24]
            , (com.wz.libs.views.widget.RulerView) bindings[22]
            , (tech.quatabex.blackhawk.ui.views.SexSwitch) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[8]
            );
        // Clears the tags on the bound views now that mapBindings has located them, then tags the
        // root as this binding's.
        this.btnGo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks a full refresh and schedules the first bind, so the views are set even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask checked in executeBindings includes that
                // bit. For example, 0x10 & 0x11 is non-zero, so the click listener is applied on a
                // full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged: 16 listener, 23
        // model, 26 height, 32 weight. Any other id returns false and changes nothing. A value of
        // the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener) variable);
        }
        else if (23 == variableId) {
            setModel((tech.quatabex.blackhawk.ui.beans.AboutYouModel) variable);
        }
        else if (26 == variableId) {
            setHeight((String) variable);
        }
        else if (32 == variableId) {
            setWeight((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the mask,
            // so a change made while a bind is running is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable tech.quatabex.blackhawk.ui.beans.AboutYouModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setHeight(@Nullable String Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setWeight(@Nullable String Weight) {
        this.mWeight = Weight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (local field count 0), so field-change
        // callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and resetting the mask in one locked step means a setter called
            // during this pass schedules a fresh rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener listener = mListener;
        tech.quatabex.blackhawk.ui.beans.AboutYouModel model = mModel;
        java.lang.String height = mHeight;
        java.lang.String weight = mWeight;
        java.lang.String modelNickname = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Example: after only setListener, dirtyFlags is 0x1. Since 0x1 & 0x11 is non-zero, the
        // button is rebound. 0x1 & 0x12, & 0x18 and & 0x14 are all zero, so no text is touched.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null listener the value stays null, so the button's click handler is
                // cleared.
                if (listener != null) {
                    // read listener::onConfirmClick(android.view.View)
                    androidViewViewOnClickListener = (((mListenerOnConfirmClickAndroidViewViewOnClickListener == null) ? (mListenerOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnConfirmClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // A null model leaves modelNickname null, so the EditText is given null text.
                if (model != null) {
                    // read model.nickname
                    modelNickname = model.nickname;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnGo.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNickname);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher carrying the inverse listener is attached only when 0x10 is set, which
            // means on the first bind and after invalidateAll, and not on each variable change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The weight string goes into mboundView3 and the height string into mboundView4, each
            // only when its own bit or the full-refresh bit is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, weight);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, height);
        }
    }
    /**
     * Reverse path: on each text change it reads the EditText and stores the text in
     * model.nickname, and with no model the edit is dropped. It sets no dirty bit, so the EditText
     * is not rewritten by its own edit.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into model.nickname
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tech.quatabex.blackhawk.ui.beans.AboutYouModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.nickname = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * setValue stores the listener and returns this, or null for a null listener so the button
     * gets no handler. onClick calls value without a null check. That works in this binding
     * because the adapter is attached only after setValue with a non-null listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
}
