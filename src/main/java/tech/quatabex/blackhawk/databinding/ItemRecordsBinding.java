/*
 * Declares the typed binding for the item_records layout: a public TextView tvValue, a bindable
 * ItemRecordsModel with a getter and an abstract setter left to the implementation, and static
 * factories. The inflate overloads go through DataBindingUtil with the item_records layout,
 * substituting the default binding component when none is passed. The bind overloads wrap a view
 * already inflated from that layout.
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
import android.widget.TextView;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.beans.ItemRecordsModel;

public abstract class ItemRecordsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvValue;
    @Bindable
    protected ItemRecordsModel mModel;

    protected ItemRecordsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvValue = tvValue;
    }
    /**
     * How a new model marks dirty bits and refreshes tvValue is left to the implementation.
     */
    public abstract void setModel(@Nullable ItemRecordsModel model);
    @Nullable
    public ItemRecordsModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return android.databinding.DataBindingUtil.<ItemRecordsBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.item_records, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment; the caller must add the returned root view
        // itself.
        return DataBindingUtil.<ItemRecordsBinding>inflate(inflater, R.layout.item_records, null, false, bindingComponent);
    }
    public static ItemRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_records.
        return (ItemRecordsBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.item_records);
    }
}
