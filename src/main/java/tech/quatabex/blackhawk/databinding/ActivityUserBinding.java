/*
 * Declares the binding for the activity_user layout: the views the layout exposes by id become
 * final public fields, and a listener and a user model are the two variables its expressions read.
 * The static inflate and bind methods go through DataBindingUtil with R.layout.activity_user,
 * using the default DataBindingComponent when none is given. Setters are abstract so the concrete
 * subclass can flag what changed and request a rebind, while getters just return the stored field.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.UserModel;
import tech.quatabex.blackhawk.ui.listeners.OnUserListener;

public abstract class ActivityUserBinding extends ViewDataBinding {
    @NonNull
    public final EditText edConfim;
    @NonNull
    public final CircleImageView ivUser;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvLabelName;
    @NonNull
    public final TextView tvLabelName3;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final View v1;
    @NonNull
    public final View v1Line;
    @NonNull
    public final View v2;
    @NonNull
    public final View v2Line;
    @NonNull
    public final View vPwd1Line;
    @NonNull
    public final View vPwd2Line;
    @NonNull
    public final View vPwd3Line;
    /**
     * Written by the subclass's setListener and read at rebind time to route clicks and password
     * text changes.
     */
    @Bindable
    protected OnUserListener mListener;
    /**
     * Source of the texts, avatar and enabled state shown on screen; getUserModel returns it as
     * stored.
     */
    @Bindable
    protected UserModel mUserModel;

    /**
     * Receives views the subclass has already looked up; _localFieldCount goes to ViewDataBinding,
     * and ActivityUserBindingImpl passes 0.
     */
    protected ActivityUserBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, EditText edConfim, CircleImageView ivUser,
        TextView tvDate, TextView tvHeight, TextView tvLabelName, TextView tvLabelName3, TextView tvSex,
        TextView tvWeight, View v1, View v1Line, View v2, View v2Line, View vPwd1Line, View vPwd2Line,
        View vPwd3Line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edConfim = edConfim;
        this.ivUser = ivUser;
        this.tvDate = tvDate;
        this.tvHeight = tvHeight;
        this.tvLabelName = tvLabelName;
        this.tvLabelName3 = tvLabelName3;
        this.tvSex = tvSex;
        this.tvWeight = tvWeight;
        this.v1 = v1;
        this.v1Line = v1Line;
        this.v2 = v2;
        this.v2Line = v2Line;
        this.vPwd1Line = vPwd1Line;
        this.vPwd2Line = vPwd2Line;
        this.vPwd3Line = vPwd3Line;
    }

    public abstract void setListener(@Nullable OnUserListener listener);

    @Nullable
    public OnUserListener getListener() {
        return mListener;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so views change on the
     * next binding pass rather than inside this call.
     */
    public abstract void setUserModel(@Nullable UserModel userModel);

    @Nullable
    public UserModel getUserModel() {
        return mUserModel;
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each shorter overload fills in the default DataBindingComponent and delegates to the
        // fuller one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserBinding>inflate(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attach, so the returned root is not added to any view
        // group.
        return DataBindingUtil.<ActivityUserBinding>inflate(inflater, R.layout.activity_user, null, false, bindingComponent);
    }
    public static ActivityUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view that was inflated from R.layout.activity_user.
        return (ActivityUserBinding)bind(bindingComponent, view, R.layout.activity_user);
    }
}
