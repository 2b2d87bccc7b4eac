/*
 * Implements the forgot-password binding by mapping the inflated views into slots and tracking
 * pending work in dirty bits: setModel sets 0x1, setListener 0x2 and invalidateAll 0x4, and each
 * then requests a rebind. executeBindings takes and clears the bits, then updates only the parts
 * they name. Those parts are the text of the three fields, the click handlers, and, on the first
 * pass only, the text watchers that feed edits back into the model. Model fields are read per
 * rebind and not observed, so a change made to them in code shows only after setModel or
 * invalidateAll.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.ForgetPwdModel;
import tech.quatabex.blackhawk.ui.listeners.OnForgetPwdListener;

/**
 * Binds the forgot-password layout to an OnForgetPwdListener and a ForgetPwdModel. The account,
 * code and password fields are two-way bound to the model's public fields.
 */
public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separators have ids but no expressions, so they follow the bound views 0 to 6.
        sViewsWithIds.put(R.id.v_line_1, 7);
        sViewsWithIds.put(R.id.v_line_2, 8);
        sViewsWithIds.put(R.id.v_line_3, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The account field, two-way bound to model.email.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * The code field, two-way bound to model.code.
     */
    @NonNull
    private final EditText mboundView3;
    /**
     * The password field, two-way bound to model.pwd.
     */
    @NonNull
    private final EditText mboundView5;
    // listeners
    private OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;
    /**
     * Each click adapter is created when first needed and then reused; a rebind only changes the
     * listener it forwards to.
     */
    private OnClickListenerImpl1 mListenerOnConfirmClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnGetPinCodeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerOnPageClickAndroidViewViewOnClickListener;

    /**
     * Copies the account text back into ForgetPwdModel.email. Nothing is written while the model
     * is null.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            boolean modelJavaLangObjectNull = false;
            ForgetPwdModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.email = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Writes the code field's text into model.code; mModel is read at the time of the edit, so the
     * text goes to whichever model is set then.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            boolean modelJavaLangObjectNull = false;
            ForgetPwdModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.code = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Writes the password text into model.pwd, and does nothing while no model is set.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwd
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            boolean modelJavaLangObjectNull = false;
            ForgetPwdModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.pwd = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * The mapper calls this with the inflated root; mapBindings finds the tagged and id views and
     * fills the slot array.
     */
    public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 6 are the root and the tagged views, 7 to 9 the id-only separators.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers decide which view each field gets: 1 is back, 6 confirm, 4 get-code, 0 the
     * root, and 2, 3 and 5 the text fields.
     */
    private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // The mapping tags are cleared once each view is held in a field; setRootTag then marks
        // the root as belonging to this binding.
        this.btnBack.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnPinCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Setting all work pending means the first executeBindings also installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ors: any pending 0x1 or 0x2 is covered, because both
                // execute masks include 0x4.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding unchanged and returns false, so a caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 23 and 16 are the BR ids of model and listener.
        if (23 == variableId) {
            setModel((ForgetPwdModel) variable);
        }
        else if (16 == variableId) {
            setListener((OnForgetPwdListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ForgetPwdModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding object that model changed; this is separate from the
        // rebind that updates the views.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnForgetPwdListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed local fields, so nothing outside the setters
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // pass sets fresh bits for a later rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works on one model and one
        // listener.
        ForgetPwdModel model = mModel;
        OnForgetPwdListener listener = mListener;
        java.lang.String modelEmail = null;
        java.lang.String modelCode = null;
        java.lang.String modelPwd = null;
        OnClickListenerImpl listenerOnBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnConfirmClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerOnGetPinCodeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerOnPageClickAndroidViewViewOnClickListener = null;

        // 0x5 is model (0x1) or invalidate all (0x4). A null model clears the three fields.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.email
                    modelEmail = model.email;
                    // read model.code
                    modelCode = model.code;
                    // read model.pwd
                    modelPwd = model.pwd;
                }
        }
        // 0x6 is listener (0x2) or invalidate all; a null listener clears the click handlers.
        if ((dirtyFlags & 0x6L) != 0) {



                // setValue returns the reused adapter only for a non-null listener; the first bind
                // creates each adapter, and later binds point it at the new listener.
                if (listener != null) {
                    // read listener::onBackClick
                    listenerOnBackClickAndroidViewViewOnClickListener = (((mListenerOnBackClickAndroidViewViewOnClickListener == null) ? (mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnBackClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onConfirmClick
                    listenerOnConfirmClickAndroidViewViewOnClickListener = (((mListenerOnConfirmClickAndroidViewViewOnClickListener == null) ? (mListenerOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnConfirmClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onGetPinCodeClick
                    listenerOnGetPinCodeClickAndroidViewViewOnClickListener = (((mListenerOnGetPinCodeClickAndroidViewViewOnClickListener == null) ? (mListenerOnGetPinCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOnGetPinCodeClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onPageClick
                    listenerOnPageClickAndroidViewViewOnClickListener = (((mListenerOnPageClickAndroidViewViewOnClickListener == null) ? (mListenerOnPageClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerOnPageClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Handlers are set only when the listener or invalidate-all bit is set, so a
            // model-only change leaves them in place.
            this.btnBack.setOnClickListener(listenerOnBackClickAndroidViewViewOnClickListener);
            this.btnConfirm.setOnClickListener(listenerOnConfirmClickAndroidViewViewOnClickListener);
            this.btnPinCode.setOnClickListener(listenerOnGetPinCodeClickAndroidViewViewOnClickListener);
            // A click on the page root goes to onPageClick.
            this.mboundView0.setOnClickListener(listenerOnPageClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text is set only on the model or invalidate-all bit; TextViewBindingAdapter.setText
            // skips a field whose text is already equal, so an edit echoed back through the model
            // does not reset it.
            TextViewBindingAdapter.setText(this.mboundView2, modelEmail);
            TextViewBindingAdapter.setText(this.mboundView3, modelCode);
            TextViewBindingAdapter.setText(this.mboundView5, modelPwd);
        }
        // Only the invalidate-all bit attaches the text watchers, so they are installed once.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each watcher calls its InverseBindingListener when the text changes, and that
            // listener copies the text into the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener a click is forwarded to; setValue replaces it on each rebind.
         */
        private OnForgetPwdListener value;
        public OnClickListenerImpl setValue(OnForgetPwdListener value) {
            this.value = value;
            // Returns null for a null listener, so the view gets no handler rather than one
            // forwarding to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * The same pattern for the confirm button, forwarding to onConfirmClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnForgetPwdListener value;
        public OnClickListenerImpl1 setValue(OnForgetPwdListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
    /**
     * The same pattern for the get-code button, forwarding to onGetPinCodeClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OnForgetPwdListener value;
        public OnClickListenerImpl2 setValue(OnForgetPwdListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGetPinCodeClick(arg0); 
        }
    }
    /**
     * The same pattern for the page root, forwarding to onPageClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OnForgetPwdListener value;
        public OnClickListenerImpl3 setValue(OnForgetPwdListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPageClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
