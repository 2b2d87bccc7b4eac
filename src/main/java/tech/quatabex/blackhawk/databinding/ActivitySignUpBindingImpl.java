/*
 * Binds the sign-up screen's views to a SignUpModel and an OnSignUpListener. Each setter stores
 * its variable, ORs in a dirty bit under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes only the view groups whose bits are set. Clicks
 * pass through six small cached adapter objects, and each one forwards to a single listener
 * method. Edits to the three text fields and the checkbox flow back into the model's public fields
 * through inverse listeners, which are attached once on the first pass.
 */
package tech.quatabex.blackhawk.databinding;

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
import tech.quatabex.blackhawk.ui.beans.SignUpModel;

/**
 * Concrete binding for the sign-up layout. Most view fields are filled by the superclass
 * constructor; the root and the three edit texts are kept here because no other code names them.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These views carry an id but no binding expression. Their slots 10 to 14 come after the
     * tagged views 0 to 9 in the 15-slot array that mapBindings builds.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_login, 10);
        viewsWithIds.put(R.id.v_line_1, 11);
        viewsWithIds.put(R.id.v_line_2, 12);
        viewsWithIds.put(R.id.v_line_3, 13);
        viewsWithIds.put(R.id.tv_and, 14);
    }

    /**
     * Two-way path for the checkbox: when its checked state changes, the new value is copied into
     * the model's isAgreement. With no model set, the change is dropped. Nothing here requests a
     * rebind, so the view stays the source of the new value.
     */
    private InverseBindingListener agreementCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean inst = cbV1.isChecked();
            // The field is read once into a local, so a model swapped in by another thread cannot
            // turn null between the check and the write.
            SignUpModel ifNotNull = mSignUpModel;
            if (ifNotNull != null) {
                ifNotNull.isAgreement = inst;
            }

        }
    };
    /**
     * Same pattern as the checkbox listener, for the account field; getTextString gives the
     * field's current text as a String.
     */
    private InverseBindingListener accountTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inst = TextViewBindingAdapter.getTextString(accountEdit);
            SignUpModel ifNotNull = mSignUpModel;
            if (ifNotNull != null) {
                ifNotNull.account = inst;
            }

        }
    };
    /**
     * Same pattern for the pin code field, writing into the model's pinCode.
     */
    private InverseBindingListener pinCodeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inst = TextViewBindingAdapter.getTextString(pinCodeEdit);
            SignUpModel ifNotNull = mSignUpModel;
            if (ifNotNull != null) {
                ifNotNull.pinCode = inst;
            }

        }
    };
    /**
     * Same pattern for the password field, writing into the model's pwd.
     */
    private InverseBindingListener pwdTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inst = TextViewBindingAdapter.getTextString(pwdEdit);
            SignUpModel ifNotNull = mSignUpModel;
            if (ifNotNull != null) {
                ifNotNull.pwd = inst;
            }

        }
    };
    @NonNull
    private final ConstraintLayout layoutRoot;
    /**
     * The six click adapters are created lazily on the first pass that has a non-null listener.
     * After that they are reused, and only their target listener is swapped through setValue.
     */
    private OnClickListenerImpl3 pageClickListener;
    private OnClickListenerImpl4 signUpClickListener;
    private OnClickListenerImpl2 backClickListener;
    private OnClickListenerImpl5 privacyPolicyClickListener;
    private OnClickListenerImpl agreementClickListener;
    private OnClickListenerImpl1 getPinCodeClickListener;
    @NonNull
    private final EditText accountEdit;
    @NonNull
    private final EditText pinCodeEdit;
    @NonNull
    private final EditText pwdEdit;
    // 0x1: listener, 0x2: signUpModel, 0x4: initial bind (attaches the two-way listeners)
    private long dirtyFlags = -1;

    public ActivitySignUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-slot array, one slot per tagged or id'd view,
        // indexed as the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private ActivitySignUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the model is observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
        );
        // Clearing each tag removes the layout marker that mapBindings used to find the view,
        // leaving the view's tag free for other code.
        this.btnBack.setTag(null);
        this.btnLogin.setTag(null);
        this.btnPinCode.setTag(null);
        this.cbV1.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.accountEdit = (android.widget.EditText) bindings[2];
        this.accountEdit.setTag(null);
        this.pinCodeEdit = (android.widget.EditText) bindings[3];
        this.pinCodeEdit.setTag(null);
        this.pwdEdit = (android.widget.EditText) bindings[5];
        this.pwdEdit.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserAgreement.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pending pass finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The initial-bind bit 0x4 alone is enough, because both
            // masks 0x5 and 0x6 include it, so every branch of executeBindings runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even only the initial-bind bit, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 16 and 67 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so a caller can tell the variable does not belong to this layout.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnSignUpListener) variable);
        } else if (67 == variableId) {
            setSignUpModel((tech.quatabex.blackhawk.ui.beans.SignUpModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnSignUpListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 makes the next pass refresh only the click handlers (mask 0x5) and leaves
            // the field texts alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSignUpModel(@Nullable tech.quatabex.blackhawk.ui.beans.SignUpModel SignUpModel) {
        this.mSignUpModel = SignUpModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass push all four model values into the views (mask 0x6).
            // Model fields are not observed, so calling this setter again is how direct changes to
            // the model reach the screen.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called while this pass
            // runs sets fresh bits and schedules another pass, rather than having its change lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String signUpModelAccount = null;
        java.lang.String signUpModelPinCode = null;
        java.lang.String signUpModelPwd = null;
        // With a null model these defaults are used, so the fields receive null texts and the box
        // is unchecked.
        boolean signUpModelIsAgreement = false;
        tech.quatabex.blackhawk.ui.listeners.OnSignUpListener listener = mListener;
        tech.quatabex.blackhawk.ui.beans.SignUpModel signUpModel = mSignUpModel;

        OnClickListenerImpl3 listenerPageOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerBackOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerGetPinCodeOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 listenerSignUpOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl listenerAgreementOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 listenerPrivacyPolicyOnClickAndroidViewViewOnClickListener = null;

        // Example: after only setListener the flags are 0x1. 0x1 & 0x5 is non-zero, so the
        // handlers are rebuilt; 0x1 & 0x6 is zero, so the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null listener every adapter local stays null, so the views below get a null
            // click handler.
            if (listener != null) {
                // read listener::onPageClick
                listenerPageOnClickAndroidViewViewOnClickListener = (((pageClickListener == null) ? (pageClickListener = new OnClickListenerImpl3()) : pageClickListener).setValue(listener));
                // read listener::onBackClick
                listenerBackOnClickAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new OnClickListenerImpl2()) : backClickListener).setValue(listener));
                // read listener::onGetPinCodeClick
                listenerGetPinCodeOnClickAndroidViewViewOnClickListener = (((getPinCodeClickListener == null) ? (getPinCodeClickListener = new OnClickListenerImpl1()) : getPinCodeClickListener).setValue(listener));
                // read listener::onSignUpClick
                listenerSignUpOnClickAndroidViewViewOnClickListener = (((signUpClickListener == null) ? (signUpClickListener = new OnClickListenerImpl4()) : signUpClickListener).setValue(listener));
                // read listener::onAgreementClick
                listenerAgreementOnClickAndroidViewViewOnClickListener = (((agreementClickListener == null) ? (agreementClickListener = new OnClickListenerImpl()) : agreementClickListener).setValue(listener));
                // read listener::onPrivacyPolicyClick
                listenerPrivacyPolicyOnClickAndroidViewViewOnClickListener = (((privacyPolicyClickListener == null) ? (privacyPolicyClickListener = new OnClickListenerImpl5()) : privacyPolicyClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (signUpModel != null) {
                // read signUpModel.account
                signUpModelAccount = signUpModel.account;
                // read signUpModel.pinCode
                signUpModelPinCode = signUpModel.pinCode;
                // read signUpModel.pwd
                signUpModelPwd = signUpModel.pwd;
                // read signUpModel.isAgreement
                signUpModelIsAgreement = signUpModel.isAgreement;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBack.setOnClickListener(listenerBackOnClickAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(listenerSignUpOnClickAndroidViewViewOnClickListener);
            this.btnPinCode.setOnClickListener(listenerGetPinCodeOnClickAndroidViewViewOnClickListener);
            this.layoutRoot.setOnClickListener(listenerPageOnClickAndroidViewViewOnClickListener);
            this.tvPrivacyPolicy.setOnClickListener(listenerPrivacyPolicyOnClickAndroidViewViewOnClickListener);
            this.tvUserAgreement.setOnClickListener(listenerAgreementOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // On the first pass these values go in before the watchers are attached below, so they
            // do not echo back. On later passes the watchers are live, so a changed text here
            // calls the inverse listener, which writes the same value back into the model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbV1, signUpModelIsAgreement);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, signUpModelAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeEdit, signUpModelPinCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit, signUpModelPwd);
        }
        // Only the initial bit runs this block, so the watchers and the checked listener are
        // attached once. The inverse listeners read mSignUpModel when an event fires, so a later
        // model swap needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbV1, null, agreementCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, accountTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, pinCodeTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, pwdTextAttrChanged);
        }
    }
    /**
     * setValue returns null for a null listener, so a caller that assigns the result installs no
     * handler. onClick forwards the clicked view to onAgreementClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value;
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        this.value.onAgreementClick(view); 
        }
    }
    /**
     * Forwards clicks to onBackClick; setValue follows the same null rule as the other adapters.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value;
        public OnClickListenerImpl2 setValue(tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        this.value.onBackClick(view); 
        }
    }
    /**
     * Forwards clicks to onGetPinCodeClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value;
        public OnClickListenerImpl1 setValue(tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        this.value.onGetPinCodeClick(view); 
        }
    }
    /**
     * Forwards clicks to onPageClick; it is installed on the root layout.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value;
        public OnClickListenerImpl3 setValue(tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        this.value.onPageClick(view); 
        }
    }
    /**
     * Forwards clicks to onPrivacyPolicyClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value;
        public OnClickListenerImpl5 setValue(tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        this.value.onPrivacyPolicyClick(view); 
        }
    }
    /**
     * Forwards clicks to onSignUpClick; it is installed on btnLogin.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value;
        public OnClickListenerImpl4 setValue(tech.quatabex.blackhawk.ui.listeners.OnSignUpListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        this.value.onSignUpClick(view); 
        }
    }
}
