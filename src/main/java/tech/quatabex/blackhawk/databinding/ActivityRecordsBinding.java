/*
 * Declares the views and bindable variables of the records screen layout: a date picker, a plain
 * view and a recycler list, plus an empty-state flag, an adapter and a listener. The inflate
 * overloads inflate activity_records through DataBindingUtil, and the bind overloads attach to a
 * view that is already inflated. The object returned is the concrete subclass, whose setters store
 * values and schedule view updates. The getters only return the stored fields.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityRecordsBinding extends ViewDataBinding {
    @NonNull
    public final tech.quatabex.blackhawk.ui.views.DatePickerView datePicker;
    @Bindable
    protected Boolean mIsNull;
    @NonNull
    public final View tv1;
    @NonNull
    public final com.wz.libs.views.WzRecyclerView wzRecyclerView;
    @Bindable
    protected tech.quatabex.blackhawk.ui.adapters.RecordsAdapter mAdapter;
    @Bindable
    protected tech.quatabex.blackhawk.ui.listeners.OnRecordsListener mListener;
    /**
     * Stores the view references that the subclass located; _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected ActivityRecordsBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , tech.quatabex.blackhawk.ui.views.DatePickerView datePicker
        , android.view.View tv1
        , com.wz.libs.views.WzRecyclerView wzRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.tv1 = tv1;
        this.wzRecyclerView = wzRecyclerView;
    }
    /**
     * The subclass implements this and also marks its dirty bit, so the views update on the next
     * binding pass; assigning mIsNull directly would skip that step.
     */
    public abstract void setIsNull(@Nullable Boolean IsNull);
    @Nullable
    public Boolean getIsNull() {
        return mIsNull;
    }
    public abstract void setAdapter(@Nullable tech.quatabex.blackhawk.ui.adapters.RecordsAdapter Adapter);
    @Nullable
    public tech.quatabex.blackhawk.ui.adapters.RecordsAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnRecordsListener Listener);
    @Nullable
    public tech.quatabex.blackhawk.ui.listeners.OnRecordsListener getListener() {
        return mListener;
    }
    /**
     * Uses the default component registered with DataBindingUtil; with attachToRoot true the
     * inflated view is added to root.
     */
    @NonNull
    public static ActivityRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRecordsBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_records, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    public static ActivityRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRecordsBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_records, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from activity_records, and the result of bind is cast to this type.
     */
    public static ActivityRecordsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecordsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRecordsBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_records);
    }
}
