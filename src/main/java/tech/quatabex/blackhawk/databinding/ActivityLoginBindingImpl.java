/*
 * Implements the login binding by recording changes as bits in mDirtyFlags and applying them in
 * executeBindings. Each setter stores its value, ORs in its own bit (0x1 isEnglish, 0x2
 * loginModel, 0x4 listener), notifies the property and asks for a rebind, while invalidateAll sets
 * 0x8 so that every section runs. executeBindings copies and clears the flags under the lock, then
 * updates visibility, text and click handlers only for the groups whose bits are set. Typed text
 * flows the other way through two InverseBindingListeners that write into whichever LoginModel is
 * current, and provider clicks are routed through _internalCallbackOnClick to the current
 * listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.generated.callback.OnClickListener;
import tech.quatabex.blackhawk.ui.beans.LoginModel;
import tech.quatabex.blackhawk.ui.listeners.OnLoginListener;

/**
 * Binds the login layout to an OnLoginListener and a LoginModel. The account and password fields
 * are two-way bound to the model, the six sign-in provider buttons report through generated
 * callbacks with ids 1 to 6, and isEnglish chooses which provider row is shown.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots for views that are found by id rather than by a binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        // The two separators have ids but no expressions, so they follow the bound views 0 to 13.
        sViewsWithIds.put(R.id.v_line_1, 14);
        sViewsWithIds.put(R.id.v_line_2, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * There is no mboundView4 field, because slot 4 is the login button held as btnLogin in the
     * superclass.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * mboundView6 is shown when isEnglish is true and mboundView11 when it is false.
     */
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * These four adapters are created lazily the first time a non-null listener is bound, then
     * reused; on each rebind, setValue points them at the current listener.
     */
    private OnClickListenerImpl mListenerOnPageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnForgetPwdClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnLoginClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerOnSignUpClickAndroidViewViewOnClickListener;

    /**
     * Copies the account text back into LoginModel.account on every edit. Nothing is written while
     * the model is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Reads mLoginModel at the moment of the edit, so after setLoginModel the typed text goes
        // to the new model even before the next rebind has run.
        @Override
        public void onChange() {
            // Inverse of loginModel.account
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            LoginModel loginModel = mLoginModel;

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {

                // This is a plain field assignment with no notify call, so the write starts no
                // rebind and the text shown is not set back from the model.
                loginModel.account = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Copies the password text back into LoginModel.pwd on every edit.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Works like the account listener but targets the password field; while the model is null,
        // the typed password is kept nowhere.
        @Override
        public void onChange() {
            // Inverse of loginModel.pwd
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            boolean loginModelJavaLangObjectNull = false;
            LoginModel loginModel = mLoginModel;

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {

                loginModel.pwd = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the view tree once and fills the array that the private constructor reads
     * slot by slot.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 to 13 are the root and the tagged views, 14 and 15 the id-only separators.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which is why onFieldChange always
        // returns false. Slot 4 is the button and slots 14 and 15 are the separators.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Clears the layout tag by which mapBindings found each view, leaving the view's tag free
        // for other code.
        this.btnLogin.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, which is how a later bind or
        // DataBindingUtil.getBinding call on that root finds it.
        setRootTag(root);
        // listeners: the source id is the platform code passed to onOauth2Click
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Sets the all-bit and schedules the first pass, which is the only pass that attaches the
        // text watchers and the provider callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them, and no pending work is lost,
                // because every section test (0x8, 0x9, 0xa, 0xc) includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True before the first pass, since the field starts with all bits set, and again
            // after any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        // 47, 21 and 16 are the BR ids of isEnglish, loginModel and listener.
        if (47 == variableId) {
            // The value is unboxed for setIsEnglish, so a null Boolean cannot be passed here.
            setIsEnglish((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setLoginModel((LoginModel) variable);
        }
        else if (16 == variableId) {
            setListener((OnLoginListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnglish(boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            // Each setter sets only its own bit, so the next pass redoes only the views that
            // depend on that variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setLoginModel(@Nullable LoginModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            // Worked case: after setLoginModel alone the flags are 0x2. In executeBindings, 0x2 &
            // 0xa is non-zero, so both texts are set, while the 0x9, 0xc and 0x8 sections are
            // skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnLoginListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a field change to handle and never a
        // rebind from this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and zeroed under the lock, a setter that runs during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once after the flags, so the whole pass works from one snapshot
        // even if a setter runs meanwhile.
        boolean isEnglish = mIsEnglish;
        LoginModel loginModel = mLoginModel;
        OnLoginListener listener = mListener;
        java.lang.String loginModelAccount = null;
        java.lang.String loginModelPwd = null;
        int isEnglishViewVISIBLEViewGONE = 0;
        int isEnglishViewGONEViewVISIBLE = 0;
        OnClickListenerImpl listenerOnPageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnForgetPwdClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerOnLoginClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerOnSignUpClickAndroidViewViewOnClickListener = null;

        // 0x9 is isEnglish (0x1) or invalidate all (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                    if(isEnglish) {
                            // Bits 0x10 to 0x80 only record which branch was taken.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read isEnglish ? View.VISIBLE : View.GONE
                isEnglishViewVISIBLEViewGONE = ((isEnglish) ? (View.VISIBLE) : (View.GONE));
                // read isEnglish ? View.GONE : View.VISIBLE
                isEnglishViewGONEViewVISIBLE = ((isEnglish) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xa is loginModel (0x2) or invalidate all. A null model leaves both texts null, which
        // clears the fields.
        if ((dirtyFlags & 0xaL) != 0) {



                if (loginModel != null) {
                    // read loginModel.account
                    loginModelAccount = loginModel.account;
                    // read loginModel.pwd
                    loginModelPwd = loginModel.pwd;
                }
        }
        // 0xc is listener (0x4) or invalidate all; a null listener clears the click handlers.
        if ((dirtyFlags & 0xcL) != 0) {



                if (listener != null) {
                    // read listener::onPageClick
                    listenerOnPageClickAndroidViewViewOnClickListener = (((mListenerOnPageClickAndroidViewViewOnClickListener == null) ? (mListenerOnPageClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnPageClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onForgetPwdClick
                    listenerOnForgetPwdClickAndroidViewViewOnClickListener = (((mListenerOnForgetPwdClickAndroidViewViewOnClickListener == null) ? (mListenerOnForgetPwdClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnForgetPwdClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onLoginClick
                    listenerOnLoginClickAndroidViewViewOnClickListener = (((mListenerOnLoginClickAndroidViewViewOnClickListener == null) ? (mListenerOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOnLoginClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onSignUpClick
                    listenerOnSignUpClickAndroidViewViewOnClickListener = (((mListenerOnSignUpClickAndroidViewViewOnClickListener == null) ? (mListenerOnSignUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerOnSignUpClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // This section also runs when the listener became null; all four locals are then null
            // and the views are left with no click handler.
            this.btnLogin.setOnClickListener(listenerOnLoginClickAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(listenerOnPageClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(listenerOnForgetPwdClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(listenerOnSignUpClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setText leaves the view alone when its content already matches, so a rebind after
            // typing does not reset the text or move the cursor.
            TextViewBindingAdapter.setText(this.mboundView1, loginModelAccount);
            TextViewBindingAdapter.setText(this.mboundView2, loginModelPwd);
        }
        // Only the invalidate-all bit attaches the text watchers and the provider callbacks, so
        // they are set once. The callbacks read mListener at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the last argument is non-null, so the watcher's only job is to call the inverse
            // listener when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            // The six provider views each get their own OnClickListener, and each one is tied to
            // the source id it was built with.
            this.mboundView7.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView12.setOnClickListener(mCallback5);
            this.mboundView13.setOnClickListener(mCallback6);
        }
        // With isEnglish true, mboundView6 gets VISIBLE and mboundView11 gets GONE; false swaps
        // them, so exactly one of the two rows is shown.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView6.setVisibility(isEnglishViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(isEnglishViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read at click time; a click before the listener is set is ignored.
        OnLoginListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // listener.onOauth2Click(callbackArg_0, sourceId), sourceId being 1 to 6
            switch(sourceId) {
                // Each case forwards its own id unchanged, so a click on the view holding
                // mCallback3 reaches onOauth2Click with 3.
                case 1: {
                    listener.onOauth2Click(callbackArg_0, 1);
                    break;
                }
                case 2: {
                    listener.onOauth2Click(callbackArg_0, 2);
                    break;
                }
                case 3: {
                    listener.onOauth2Click(callbackArg_0, 3);
                    break;
                }
                case 4: {
                    listener.onOauth2Click(callbackArg_0, 4);
                    break;
                }
                case 5: {
                    listener.onOauth2Click(callbackArg_0, 5);
                    break;
                }
                case 6: {
                    listener.onOauth2Click(callbackArg_0, 6);
                    break;
                }
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null listener, so the view gets no handler at all rather
         * than an adapter with nothing to call.
         */
        private OnLoginListener value;
        public OnClickListenerImpl setValue(OnLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings attaches this adapter only after
            // setValue was given a non-null listener.
            this.value.onPageClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to onForgetPwdClick; it is attached
     * to mboundView3.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnLoginListener value;
        public OnClickListenerImpl1 setValue(OnLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgetPwdClick(arg0); 
        }
    }
    /**
     * Same shape again, forwarding to onLoginClick; it is attached to btnLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OnLoginListener value;
        public OnClickListenerImpl2 setValue(OnLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0); 
        }
    }
    /**
     * Same shape again, forwarding to onSignUpClick; it is attached to mboundView5.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OnLoginListener value;
        public OnClickListenerImpl3 setValue(OnLoginListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignUpClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEnglish
        flag 1 (0x2L): loginModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): isEnglish ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isEnglish ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isEnglish ? View.GONE : View.VISIBLE
        flag 7 (0x80L): isEnglish ? View.GONE : View.VISIBLE
    flag mapping end*/
}
