/*
 * Implements the user screen binding: it resolves 22 views from the layout, and on each binding
 * pass copies fields of the current UserModel into text fields, an avatar view and an enabled
 * state, and wraps the OnUserListener in small stub objects attached as click listeners and text
 * watchers. Each setter ORs a bit into mDirtyFlags and requests a rebind; executeBindings
 * snapshots and clears the bits under the lock, then updates only the views tied to what changed.
 * Three inverse listeners copy edits in the three password fields back into the model, so data
 * flows both ways.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.UserModel;
import tech.quatabex.blackhawk.ui.listeners.OnUserListener;

public class ActivityUserBindingImpl extends ActivityUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-only views fill slots 13 to 21 of the bindings array; the constructor takes the
        // views bound by expressions from slots 0 to 12.
        sViewsWithIds.put(R.id.v_1, 13);
        sViewsWithIds.put(R.id.v_2, 14);
        sViewsWithIds.put(R.id.v_1_line, 15);
        sViewsWithIds.put(R.id.v_2_line, 16);
        sViewsWithIds.put(R.id.tv_label_name, 17);
        sViewsWithIds.put(R.id.tv_label_name_3, 18);
        sViewsWithIds.put(R.id.v_pwd_1_line, 19);
        sViewsWithIds.put(R.id.v_pwd_2_line, 20);
        sViewsWithIds.put(R.id.v_pwd_3_line, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final EditText mboundView9;
    // listeners
    private OnClickListenerImpl mListenerOnBackClickAndroidViewViewOnClickListener;
    /**
     * Each stub is created once on the first pass with a listener and reused afterwards; later
     * passes only swap the OnUserListener inside it.
     */
    private OnClickListenerImpl1 mListenerOnEditUserClickAndroidViewViewOnClickListener;
    private AfterTextChangedImpl mListenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private OnClickListenerImpl2 mListenerOnPageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerOnChangePhotoCLickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerOnUpdatePwdClickAndroidViewViewOnClickListener;

    public ActivityUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: 13 bound views in slots 0 to 12 plus the 9 id-only views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[13]
            , (View) bindings[15]
            , (View) bindings[14]
            , (View) bindings[16]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            );
        // Clears the binding tags of every bound view; setRootTag then stores this binding on
        // root.
        this.edConfim.setTag(null);
        this.ivUser.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDate.setTag(null);
        this.tvHeight.setTag(null);
        this.tvSex.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both masks 0x5 and 0x6 include, so the first pass binds every view
        // and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is dropped and only the
                // rebind-all bit remains.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 and 29 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (16 == variableId) {
            setListener((OnUserListener) variable);
        }
        else if (29 == variableId) {
            setUserModel((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnUserListener Listener) {
        // Only the dirty bit is set inside the lock; bit 0x1 later selects the listener blocks
        // guarded by mask 0x5.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding first, then schedules executeBindings instead
        // of running it now.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setUserModel(@Nullable UserModel UserModel) {
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 0x2 selects the model blocks guarded by mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setter that runs during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and model are read once into locals so the whole pass works from one
        // consistent pair.
        OnUserListener listener = mListener;
        boolean userModelIsFemale = false;
        Drawable userModelIsFemaleTvSexAndroidDrawableRightTvSexAndroidDrawableLeftTvSexAndroidDrawableTopTvSexAndroidDrawableBottom = null;
        View.OnClickListener listenerOnEditUserClickAndroidViewViewOnClickListener = null;
        TextViewBindingAdapter.AfterTextChanged listenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        View.OnClickListener listenerOnPageClickAndroidViewViewOnClickListener = null;
        View.OnClickListener listenerOnBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerOnChangePhotoCLickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 listenerOnUpdatePwdClickAndroidViewViewOnClickListener = null;
        String userModelConfimPwd = null;
        String userModelCurrentPwd = null;
        String userModelAvatar = null;
        String userModelHeightAndUnit = null;
        String userModelBirthdayFormat = null;
        String userModelIsFemaleTvSexAndroidStringProfileWomanTvSexAndroidStringProfileMan = null;
        String userModelNewPwd = null;
        String userModelWeightAndUnit = null;
        String userModelNickName = null;
        boolean userModelIsAllPwd = false;
        UserModel userModel = mUserModel;
        // These defaults stand when the model is null: every text is null, isAllPwd is false and
        // sex is 0, so userModelIsFemale becomes true and the woman label and drawable are shown.
        int userModelSex = 0;

        // 0x5 is the listener bit 0x1 plus the rebind-all bit 0x4. Example: after only setListener
        // the flags are 0x1, so 0x1 & 0x5 = 0x1 runs this block while 0x1 & 0x6 = 0 skips the
        // model blocks.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null listener every local stub stays null, so the later block removes all
            // click listeners and the shared after-text callback.
            if(listener != null) {
                if (mListenerOnBackClickAndroidViewViewOnClickListener == null) {
                    mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the stub itself for a non-null listener; the stub looks up the
                // listener only when a click arrives.
                listenerOnBackClickAndroidViewViewOnClickListener = mListenerOnBackClickAndroidViewViewOnClickListener.setValue(listener);

                if (mListenerOnEditUserClickAndroidViewViewOnClickListener == null) {
                    mListenerOnEditUserClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                listenerOnEditUserClickAndroidViewViewOnClickListener = mListenerOnEditUserClickAndroidViewViewOnClickListener.setValue(listener);

                if (mListenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                    mListenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                }
                listenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = mListenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(listener);

                if (mListenerOnPageClickAndroidViewViewOnClickListener == null) {
                    mListenerOnPageClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                listenerOnPageClickAndroidViewViewOnClickListener = mListenerOnPageClickAndroidViewViewOnClickListener.setValue(listener);

                if (mListenerOnChangePhotoCLickAndroidViewViewOnClickListener == null) {
                    mListenerOnChangePhotoCLickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                listenerOnChangePhotoCLickAndroidViewViewOnClickListener = mListenerOnChangePhotoCLickAndroidViewViewOnClickListener.setValue(listener);

                if (mListenerOnUpdatePwdClickAndroidViewViewOnClickListener == null) {
                    mListenerOnUpdatePwdClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                listenerOnUpdatePwdClickAndroidViewViewOnClickListener = mListenerOnUpdatePwdClickAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no model nothing is read and the defaults declared above flow into the
                // views.
                if (userModel != null) {
                    // read userModel.heightAndUnit
                    userModelHeightAndUnit = userModel.getHeightAndUnit();
                    // read userModel.isAllPwd
                    userModelIsAllPwd = userModel.isAllPwd();
                    // read userModel.weightAndUnit
                    userModelWeightAndUnit = userModel.getWeightAndUnit();
                    // read userModel.newPwd
                    userModelNewPwd = userModel.newPwd;
                    // read userModel.sex
                    userModelSex = userModel.sex;
                    // read userModel.currentPwd
                    userModelCurrentPwd = userModel.currentPwd;
                    // read userModel.avatar
                    userModelAvatar = userModel.avatar;
                    // read userModel.birthdayFormat
                    userModelBirthdayFormat = userModel.getBirthdayFormat();
                    // read userModel.confimPwd
                    userModelConfimPwd = userModel.confimPwd;
                    // read userModel.nickName
                    userModelNickName = userModel.nickName;
                }


                // read userModel.sex == 0
                userModelIsFemale = (userModelSex == 0);
            if((dirtyFlags & 0x6L) != 0) {
                if(userModelIsFemale) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read userModel.sex == 0 ? @string/profile_woman : @string/profile_man
                userModelIsFemaleTvSexAndroidStringProfileWomanTvSexAndroidStringProfileMan = ((userModelIsFemale) ? (tvSex.getResources().getString(R.string.profile_woman)) : (tvSex.getResources().getString(R.string.profile_man)));
                // read userModel.sex == 0 ? @drawable/tp_sex_woman : @drawable/tp_sex_man
                userModelIsFemaleTvSexAndroidDrawableRightTvSexAndroidDrawableLeftTvSexAndroidDrawableTopTvSexAndroidDrawableBottom = ((userModelIsFemale) ? ((Drawable) getDrawableFromResource(tvSex, R.drawable.tp_sex_woman)) : ((Drawable) getDrawableFromResource(tvSex, R.drawable.tp_sex_man)));
        }
        // Uses the same 0x6 mask as the read block, so views are written only from values read in
        // this pass; after setUserModel alone, 0x2 & 0x6 = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // keeps these two-way fields from looping with their inverse listeners.
            TextViewBindingAdapter.setText(this.edConfim, userModelConfimPwd);
            ImageViewBindingAdapter.setAvatar(this.ivUser, userModelAvatar);

            TextViewBindingAdapter.setText(this.mboundView10, userModelNewPwd);
            // The view in slot 12 is enabled only when isAllPwd is true, and is disabled when
            // there is no model.
            this.mboundView12.setEnabled(userModelIsAllPwd);
            TextViewBindingAdapter.setText(this.mboundView3, userModelNickName);

            TextViewBindingAdapter.setText(this.mboundView9, userModelCurrentPwd);
            TextViewBindingAdapter.setText(this.tvDate, userModelBirthdayFormat);
            TextViewBindingAdapter.setText(this.tvHeight, userModelHeightAndUnit);
            // The drawable and the label both follow userModelIsFemale: sex 0 gives the woman pair
            // and any other value the man pair.
            TextViewBindingAdapter.setDrawableTop(this.tvSex, userModelIsFemaleTvSexAndroidDrawableRightTvSexAndroidDrawableLeftTvSexAndroidDrawableTopTvSexAndroidDrawableBottom);
            TextViewBindingAdapter.setText(this.tvSex, userModelIsFemaleTvSexAndroidStringProfileWomanTvSexAndroidStringProfileMan);
            TextViewBindingAdapter.setText(this.tvWeight, userModelWeightAndUnit);
        }
        // Guarded by the listener mask, so a new model alone leaves the attached listeners as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {

            // Each password field gets the shared after-text callback plus its own inverse
            // listener, which writes that field's text into the matching model field.
            TextViewBindingAdapter.setTextWatcher(this.edConfim, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, listenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, edConfimandroidTextAttrChanged);
            this.ivUser.setOnClickListener(listenerOnChangePhotoCLickAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(listenerOnPageClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(listenerOnBackClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, listenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, mboundView10androidTextAttrChanged);
            this.mboundView12.setOnClickListener(listenerOnUpdatePwdClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(listenerOnEditUserClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, listenerOnAfterPwdTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, mboundView9androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OnUserListener value;
        /**
         * Returns null for a null listener, so the view gets no listener at all rather than a stub
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(OnUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the view in slot 1 to onBackClick of the listener stored at the
            // last pass.
            value.onBackClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private OnUserListener value;
        public OnClickListenerImpl1 setValue(OnUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the view in slot 8 to onEditUserClick.
            value.onEditUserClick(arg0); 
        }
    }
    /**
     * One instance serves all three password fields, so the listener sees the same callback
     * whichever field changed.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private OnUserListener value;
        public AfterTextChangedImpl setValue(OnUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Receives the Editable of whichever field changed; the callback does not say which
            // field it was.
            value.onAfterPwdTextChanged(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private OnUserListener value;
        public OnClickListenerImpl2 setValue(OnUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to the root layout, so clicks on the page background reach onPageClick.
            value.onPageClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private OnUserListener value;
        public OnClickListenerImpl3 setValue(OnUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to the avatar view ivUser and forwards its clicks to onChangePhotoCLick.
            value.onChangePhotoCLick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private OnUserListener value;
        public OnClickListenerImpl4 setValue(OnUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to the view in slot 12, whose enabled state follows isAllPwd.
            value.onUpdatePwdClick(arg0); 
        }
    }
    /**
     * Runs on each text change of edConfim and stores the full current text in confimPwd of the
     * model held at that moment; with no model the edit is dropped.
     */
    private InverseBindingListener edConfimandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userModel.confimPwd
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edConfim);
            // localize variables for thread safety
            // userModel
            UserModel userModel = mUserModel;
            // userModel != null
            boolean userModelJavaLangObjectNull = false;
            // userModel != null
            userModelJavaLangObjectNull = (userModel) != (null);
            // The test uses the local copy, so a concurrent setUserModel(null) cannot clear the
            // model between the check and the write.
            if (userModelJavaLangObjectNull) {
                userModel.confimPwd = ((String) callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as above for the field in slot 10, writing into newPwd.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userModel.newPwd
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // userModel
            UserModel userModel = mUserModel;
            // userModel != null
            boolean userModelJavaLangObjectNull = false;
            // userModel != null
            userModelJavaLangObjectNull = (userModel) != (null);
            // Writes straight into the public field, so no dirty bit is set and no rebind follows
            // this edit.
            if (userModelJavaLangObjectNull) {
                userModel.newPwd = ((String) callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the field in slot 9, writing into currentPwd.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userModel.currentPwd
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // userModel
            UserModel userModel = mUserModel;
            // userModel != null
            boolean userModelJavaLangObjectNull = false;
            // userModel != null
            userModelJavaLangObjectNull = (userModel) != (null);
            // An edit made while no model is set is not stored anywhere, and the next model's
            // value replaces the field text on the following pass.
            if (userModelJavaLangObjectNull) {
                userModel.currentPwd = ((String) callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): userModel
        flag 2 (0x4L): null
    flag mapping end*/
}
