/*
 * Binds a drawer layout to a UserBean and an OnMainMenuListener. Each setter stores its value,
 * sets one dirty bit, notifies observers and requests a rebind; executeBindings later takes and
 * clears the bits under the instance lock and updates only the views whose inputs changed. The
 * avatar image and name text follow the user, and an avatar click goes to onAvatarClick through
 * one reused OnClickListenerImpl. Six text views share fixed callbacks that come back through
 * _internalCallbackOnClick with ids 1 to 6 and reach onMenuClick.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jd.getwell.networks.beans.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.generated.callback.OnClickListener;
import tech.quatabex.blackhawk.ui.listeners.OnMainMenuListener;

/**
 * Implementing OnClickListener.Listener lets each generated callback call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ViewMainDrawerBindingImpl extends ViewMainDrawerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps six view ids to slots 9 to 14 of the bindings array; these views have no binding
        // expressions, so they are found by id rather than by tag, and the slot numbers are the
        // indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line_1, 9);
        sViewsWithIds.put(R.id.v_line_2, 10);
        sViewsWithIds.put(R.id.v_line_3, 11);
        sViewsWithIds.put(R.id.v_line_4, 12);
        sViewsWithIds.put(R.id.v_line_5, 13);
        sViewsWithIds.put(R.id.v_line_6, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    private OnClickListenerImpl mListenerOnAvatarClickAndroidViewViewOnClickListener;

    public ViewMainDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, 0 through 14: slots 0 to 8 are tagged views and slots 9 to 14 come
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewMainDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange returning false; slots 1 and 2 become ivUser and tvName in the base class.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.ivUser.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 6);
        // Each callback carries a source id from 1 to 6: mCallback4 (id 1) is attached to
        // mboundView3 and mCallback9 (id 6) to mboundView8, so view N reports id N minus 2.
        mCallback8 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Must come after the callbacks are created, because the initial-bind bit it sets makes
        // the first pass attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone makes every branch of executeBindings run,
                // since both masks 0x5 and 0x6 include it.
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

    /**
     * Routes a variable id to its typed setter and returns false, changing nothing, for any other
     * id; a value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (16 == variableId) {
                setListener((OnMainMenuListener) variable);
            }
            else if (72 == variableId) {
                setUser((UserBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnMainMenuListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the listener bit is set, so the next pass refreshes the avatar click handler
            // and leaves the user views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter called while views are being
        // updated leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnMainMenuListener listener = mListener;
        UserBean user = mUser;
        String userNickName = null;
        OnClickListenerImpl listenerOnAvatarClickAndroidViewViewOnClickListener = null;

        // 0x5 means the listener changed or this is the initial bind; with a null listener the
        // local stays null, and that null later clears the avatar's click handler.
        if ((dirtyFlags & 0x5L) != 0) {
                if (listener != null) {
                    // read listener::onAvatarClick(android.view.View)
                    if (mListenerOnAvatarClickAndroidViewViewOnClickListener == null) {
                        mListenerOnAvatarClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the shared instance for a non-null listener, so one wrapper
                    // object is reused across rebinds and only its target changes.
                    listenerOnAvatarClickAndroidViewViewOnClickListener = mListenerOnAvatarClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // 0x6 means the user changed or this is the initial bind; a null user gives a null
        // nickname, and both adapters still receive the nulls. Example: setUser(u) sets only 0x2,
        // so this branch runs and the 0x5 and 0x4 branches are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (user != null) {
                    // read user.nickName
                    userNickName = user.nickName;
                }


                ImageViewBindingAdapter.setAvatar(this.ivUser, user);
                TextViewBindingAdapter.setText(this.tvName, userNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivUser.setOnClickListener(listenerOnAvatarClickAndroidViewViewOnClickListener);
        }
        // Only the initial bind attaches these, because each callback reads mListener when
        // clicked, so a later listener change needs no rebinding here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean listenerNotNull = false;
        // The listener is read at click time rather than at bind time, so the latest one passed to
        // setListener gets the event; with none set, the click is dropped.
        OnMainMenuListener listener = mListener;

        switch(sourceId) {
            // Example: a tap on mboundView5 fires mCallback6, arrives here with sourceId 3, and
            // calls onMenuClick(view, 3).
            case 1: {
                // listener.onMenuClick(callbackArg_0, 1)
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onMenuClick(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // listener.onMenuClick(callbackArg_0, 2)
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onMenuClick(callbackArg_0, 2);
                }
                break;
            }
            case 3: {
                // listener.onMenuClick(callbackArg_0, 3)
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onMenuClick(callbackArg_0, 3);
                }
                break;
            }
            case 4: {
                // listener.onMenuClick(callbackArg_0, 4)
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onMenuClick(callbackArg_0, 4);
                }
                break;
            }
            case 5: {
                // listener.onMenuClick(callbackArg_0, 5)
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onMenuClick(callbackArg_0, 5);
                }
                break;
            }
            case 6: {
                // listener.onMenuClick(callbackArg_0, 6)
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onMenuClick(callbackArg_0, 6);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OnMainMenuListener value;
        public OnClickListenerImpl setValue(OnMainMenuListener value) {
            this.value = value;
            // Returning null for a null listener lets executeBindings pass null to
            // setOnClickListener, which removes the handler instead of installing a wrapper with
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAvatarClick(arg0); 
        }
    }
    // dirty flag bits: 0x1 listener, 0x2 user, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
