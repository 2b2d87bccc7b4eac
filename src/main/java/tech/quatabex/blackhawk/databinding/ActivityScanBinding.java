/*
 * Base type for the scan screen's binding. It exposes three views as final fields, along with a
 * bindable listener and an int permission state that subclasses keep through the abstract setters.
 * The static inflate overloads inflate the scan layout through DataBindingUtil. The overloads that
 * take no component pass the default component. The bind overloads wrap a view that is already
 * inflated from that layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnScanListener;

public abstract class ActivityScanBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRootViews;
    @NonNull
    public final TextView tvNotPer;
    @NonNull
    public final View v1;
    @Bindable
    protected OnScanListener mListener;
    @Bindable
    protected int mIsNotPermissions;

    /**
     * The views come from the subclass, which finds them in the inflated layout before calling
     * this constructor.
     */
    protected ActivityScanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlRootViews
        , TextView tvNotPer
        , View v1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRootViews = rlRootViews;
        this.tvNotPer = tvNotPer;
        this.v1 = v1;
    }
    public abstract void setListener(@Nullable OnScanListener listener);
    @Nullable
    public OnScanListener getListener() {
        return mListener;
    }

    public abstract void setIsNotPermissions(int isNotPermissions);

    public int getIsNotPermissions() {
        return mIsNotPermissions;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityScanBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This variant uses no parent and does not attach, so the caller places the root view
        // itself.
        return DataBindingUtil.<ActivityScanBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_scan, null, false, bindingComponent);
    }
    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the scan layout, since the lookup is keyed
        // on that layout id.
        return (ActivityScanBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_scan);
    }
}
