/*
 * Binds a report screen's views to four values: a click listener, a loading flag, a share flag and
 * a user. A report name is also stored. Each setter stores its value, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes the collected bits and updates only the views
 * whose bits are set. Bit 0x1 covers the listener, 0x4 loading, 0x8 user and 0x10 share.
 * invalidateAll sets 0x20, which every mask in executeBindings includes, so it forces a full pass.
 * The two nested listener classes forward back and share clicks to the listener that is currently
 * set.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class ActivityReportWebBindingImpl extends ActivityReportWebBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids put the title layout and the web view at slots 8 and 9 of the array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 8);
        sViewsWithIds.put(R.id.x5_web_view, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvNickname;
    @NonNull
    private final android.view.View viewDivider;
    // variables
    private ActivityReportWebBindingImpl.OnClickListenerImpl mBackClickListener;
    private ActivityReportWebBindingImpl.OnClickListenerImpl1 mShareClickListener;
    // state
    private long mDirtyFlags = -1L;
    // end state

    public ActivityReportWebBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, 0 to 9. Slot 0 is the root layout, and the constructor below
        // casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReportWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.tencent.smtt.sdk.WebView) bindings[9]
            );
        // The views are found and stored by now, so each bound view's tag is cleared and left
        // free.
        this.btnBack.setTag(null);
        this.btnShare.setTag(null);
        this.gif.setTag(null);
        this.imgCache.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.viewDivider = (android.view.View) bindings[5];
        this.viewDivider.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show the starting values before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches masks 0x21, 0x24, 0x28 and 0x30, so the next pass refreshes
                // listeners, the loading view, the user views and the share views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one from a setter called after the last pass began,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnReportWebListener) variable);
        }
        else if (48 == variableId) {
            setReportName((String) variable);
        }
        else if (35 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (72 == variableId) {
            setUser((com.jd.getwell.networks.beans.UserBean) variable);
        }
        else if (56 == variableId) {
            setShare((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnReportWebListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The OR keeps bits from other setters still waiting, so several changes before one
            // pass are all applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setReportName(@Nullable String ReportName) {
        // This setter only stores the field; unlike the others it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mReportName = ReportName;
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.jd.getwell.networks.beans.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setShare(@Nullable Boolean Share) {
        this.mShare = Share;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A setter that runs after this point sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        tech.quatabex.blackhawk.ui.listeners.OnReportWebListener listener = mListener;
        java.lang.Boolean loading = mLoading;
        com.jd.getwell.networks.beans.UserBean user = mUser;
        java.lang.Boolean share = mShare;
        boolean androidDataBindingViewDataBindingSafeUnboxShare = false;
        android.view.View.OnClickListener btnShareAndroidViewViewOnClickListenerListener = null;
        java.lang.String userNickName = null;
        boolean androidDataBindingViewDataBindingSafeUnboxLoading = false;
        boolean shareBooleanFalse = false;
        android.view.View.OnClickListener btnBackAndroidViewViewOnClickListenerListener = null;
        boolean loadingBooleanFalse = false;

        // Example: setLoading(true) then setShare(null) gives 0x14. 0x14 & 0x24 is nonzero, so the
        // gif is shown. 0x14 & 0x30 is nonzero, and the null share unboxes to false, so the cache
        // image and divider become GONE. 0x14 & 0x21 is zero, so the click listeners are left as
        // they were.
        if ((dirtyFlags & 0x21L) != 0) {



                // With a null listener both local listeners stay null, and the later
                // setOnClickListener calls clear any earlier handlers from the buttons.
                if (listener != null) {
                    // read listener::onBackClick
                    if (mBackClickListener == null) {
                        mBackClickListener = new ActivityReportWebBindingImpl.OnClickListenerImpl();
                    }
                    btnBackAndroidViewViewOnClickListenerListener = mBackClickListener.setValue(listener);
                    // read listener::onShareClick
                    if (mShareClickListener == null) {
                        mShareClickListener = new ActivityReportWebBindingImpl.OnClickListenerImpl1();
                    }
                    btnShareAndroidViewViewOnClickListenerListener = mShareClickListener.setValue(listener);
                }
        }
        // safeUnbox maps a null Boolean to false, so a null loading value hides the gif rather
        // than throwing.
        if ((dirtyFlags & 0x24L) != 0) {



                // read ViewDataBinding.safeUnbox(loading)
                androidDataBindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);

                if((dirtyFlags & 0x24L) != 0) {
                    if(androidDataBindingViewDataBindingSafeUnboxLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !ViewDataBinding.safeUnbox(loading) ? View.GONE : View.VISIBLE
                    loadingBooleanFalse = !androidDataBindingViewDataBindingSafeUnboxLoading;
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // A null user leaves the nickname null, and the TextView is then set to null text.
                if (user != null) {
                    // read user.nickName
                    userNickName = user.nickName;
                }
        }
        // Share works like loading: null or false hides the cache image and the divider, and true
        // shows both.
        if ((dirtyFlags & 0x30L) != 0) {



                // read ViewDataBinding.safeUnbox(share)
                androidDataBindingViewDataBindingSafeUnboxShare = ViewDataBinding.safeUnbox(share);
                if((dirtyFlags & 0x30L) != 0) {
                    if(androidDataBindingViewDataBindingSafeUnboxShare) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !ViewDataBinding.safeUnbox(share) ? View.GONE : View.VISIBLE
                    shareBooleanFalse = !androidDataBindingViewDataBindingSafeUnboxShare;
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnBack.setOnClickListener(btnBackAndroidViewViewOnClickListenerListener);
            this.btnShare.setOnClickListener(btnShareAndroidViewViewOnClickListenerListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // GONE takes the view out of the layout, not just out of sight.
            this.gif.setVisibility(((loadingBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.imgCache.setVisibility(((shareBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.viewDivider.setVisibility(((shareBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // The avatar helper gets the whole user object, which can be null, on every user change or
        // full pass.
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userNickName);
            ImageViewBindingAdapter.setAvatar(this.profileImage, user);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnReportWebListener value;
        /**
         * This returns null for a null target, so the caller can pass the result straight to
         * setOnClickListener.
         */
        public ActivityReportWebBindingImpl.OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnReportWebListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this adapter only after setting a non-null listener, so a
            // click reaches the listener current at that bind.
            this.value.onBackClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnReportWebListener value;
        /**
         * Same contract as the back adapter, but the click is routed to onShareClick.
         */
        public ActivityReportWebBindingImpl.OnClickListenerImpl1 setValue(tech.quatabex.blackhawk.ui.listeners.OnReportWebListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
}
