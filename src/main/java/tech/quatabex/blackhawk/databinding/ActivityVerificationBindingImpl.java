/*
 * Binds the activity_verification views to a QuickLoginModel and an OnQuickLoginListener, using a
 * bitmask of dirty flags to choose what to refresh. The constructor looks up the layout's views
 * into an 11-slot array, hands seven of them to the superclass, keeps four more as private fields
 * and schedules a full bind. setListener and setModel each set their own flag and request a
 * rebind. executeBindings then takes the flags and applies only the matching blocks: click
 * wrappers for the listener, text for the model, text watchers on a full bind. Two inverse
 * listeners copy user edits from the phone and code EditTexts back into the model's fields.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import tech.quatabex.blackhawk.ui.beans.QuickLoginModel;
import tech.quatabex.blackhawk.ui.listeners.OnQuickLoginListener;

public class ActivityVerificationBindingImpl extends ActivityVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to binding slots 7 to 10; mapBindings
        // fills slots 0 to 6 itself, and both sets are read by index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.tv_label, 7);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.vf, 8);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.v_line_1, 9);
        sViewsWithIds.put(tech.quatabex.blackhawk.R.id.v_line_2, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final EditText mboundView4;
    // listeners
    private OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnReacquireVerificationCodeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnLoginClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerOnGetVerificationCodeClickAndroidViewViewOnClickListener;

    public ActivityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array; indices 0 to 10 are each cast to a concrete view
        // type below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ViewFlipper) bindings[8]
            );
        // Tags are cleared once the views are captured in fields.
        this.btnBack.setTag(null);
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCodeTime.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll must run last so the first
        // bind sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full bind: 0x4 & 0x5 and 0x4 & 0x6 are both non-zero,
                // so every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 and 23 are the same ids this class passes to notifyPropertyChanged for the listener
        // and the model; any other id returns false so the caller knows this layout has no such
        // variable.
        if (16 == variableId) {
            setListener((OnQuickLoginListener) variable);
        }
        else if (23 == variableId) {
            setModel((QuickLoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable OnQuickLoginListener Listener) {
        // The field is written before the flag is set so a bind triggered by requestRebind reads
        // the new listener.
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x1 selects only the listener blocks, so the model-driven text is not
            // rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setModel(@Nullable QuickLoginModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 selects only the model blocks, leaving click listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a setter called while this bind runs
            // sets fresh flags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerOnGetVerificationCodeClickAndroidViewViewOnClickListener = null;
        OnQuickLoginListener listener = mListener;
        android.view.View.OnClickListener listenerOnBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnReacquireVerificationCodeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnLoginClickAndroidViewViewOnClickListener = null;
        java.lang.String tvCodeTimeResourcesGetStringQuickLoginTimeModelTime = null;
        java.lang.String modelPhone = null;
        QuickLoginModel model = mModel;
        int modelTime = 0;
        java.lang.String modelCode = null;

        // 0x5 is the listener flag plus the full-bind flag, so click wrappers are refreshed after
        // setListener or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null listener the four locals stay null, so the later setOnClickListener
                // calls remove click handling from all four views.
                if (listener != null) {
                    // read listener::onBackClick
                    listenerOnBackClickAndroidViewViewOnClickListener = (((mListenerOnBackClickAndroidViewViewOnClickListener == null) ? (mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnBackClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onReacquireVerificationCodeClick
                    listenerOnReacquireVerificationCodeClickAndroidViewViewOnClickListener = (((mListenerOnReacquireVerificationCodeClickAndroidViewViewOnClickListener == null) ? (mListenerOnReacquireVerificationCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnReacquireVerificationCodeClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onLoginClick
                    listenerOnLoginClickAndroidViewViewOnClickListener = (((mListenerOnLoginClickAndroidViewViewOnClickListener == null) ? (mListenerOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOnLoginClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onGetVerificationCodeClick
                    listenerOnGetVerificationCodeClickAndroidViewViewOnClickListener = (((mListenerOnGetVerificationCodeClickAndroidViewViewOnClickListener == null) ? (mListenerOnGetVerificationCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerOnGetVerificationCodeClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x6 is the model flag plus the full-bind flag.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, phone and code stay null and modelTime stays 0, so the fields
                // are emptied and the time label is formatted with 0.
                if (model != null) {
                    // read model.time
                    modelTime = model.time;
                    // read model.phone
                    modelPhone = model.phone;
                    // read model.code
                    modelCode = model.code;
                }
                // read tvCodeTime.getResources().getString(R.string.quick_login_time, model.time)
                tvCodeTimeResourcesGetStringQuickLoginTimeModelTime = tvCodeTime.getResources().getString(tech.quatabex.blackhawk.R.string.quick_login_time, modelTime);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // btnLogin gets the login wrapper, the button in slot 3 gets the get-code wrapper, and
            // the time label gets the reacquire wrapper.
            this.btnBack.setOnClickListener(listenerOnBackClickAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(listenerOnLoginClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(listenerOnGetVerificationCodeClickAndroidViewViewOnClickListener);
            this.tvCodeTime.setOnClickListener(listenerOnReacquireVerificationCodeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Phone text goes to the EditText in slot 2 and code text to the one in slot 4, the
            // same views the inverse listeners read back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeTime, tvCodeTimeResourcesGetStringQuickLoginTimeModelTime);
        }
        // Text watchers depend on neither variable, so they are attached only on a full bind (flag
        // 0x4), normally once after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OnQuickLoginListener value;
        /**
         * Returns null for a null listener so the caller ends up with no click handler;
         * executeBindings calls it only with a non-null listener.
         */
        public OnClickListenerImpl setValue(OnQuickLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value must be set before any click; executeBindings installs this wrapper only after
            // setValue with a non-null listener.
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Forwards clicks on the time label to onReacquireVerificationCodeClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnQuickLoginListener value;
        public OnClickListenerImpl1 setValue(OnQuickLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReacquireVerificationCodeClick(arg0);
        }
    }
    /**
     * Forwards btnLogin clicks to onLoginClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OnQuickLoginListener value;
        public OnClickListenerImpl2 setValue(OnQuickLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0);
        }
    }
    /**
     * Forwards clicks on the slot 3 button to onGetVerificationCodeClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OnQuickLoginListener value;
        public OnClickListenerImpl3 setValue(OnQuickLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGetVerificationCodeClick(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model
            QuickLoginModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Edits made while no model is set are dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.phone = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same round trip for the code EditText, writing into model.code.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // model
            QuickLoginModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            // Edits are dropped while the model is null.
            if (modelJavaLangObjectNull) {




                model.code = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
