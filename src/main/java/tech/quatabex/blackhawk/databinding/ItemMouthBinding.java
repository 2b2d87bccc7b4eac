/*
 * Declares the typed binding for the item_mouth layout: a ConstraintLayout field tvLabel, four
 * bindable values (mouth, selected position, position and a date listener) with getters, and
 * abstract setters left to the implementation. The inflate overloads inflate item_mouth through
 * DataBindingUtil, substituting the default binding component when none is given. The bind
 * overloads attach to a view already inflated from that layout.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.adapters.DateAdapter;

public abstract class ItemMouthBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout tvLabel;
    @Bindable
    protected int mMouth;
    @Bindable
    protected int mSelectedPosition;
    @Bindable
    protected int mPosition;
    @Bindable
    protected DateAdapter.OnDateValueChangeListener mListener;

    protected ItemMouthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
    }
    /**
     * Setters are abstract; the implementation decides which dirty bit each marks and whether it
     * requests a rebind.
     */
    public abstract void setMouth(int mouth);
    public int getMouth() {
        return mMouth;
    }
    public abstract void setSelectedPosition(int selectedPosition);
    public int getSelectedPosition() {
        return mSelectedPosition;
    }
    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setListener(@Nullable DateAdapter.OnDateValueChangeListener listener);
    @Nullable
    public DateAdapter.OnDateValueChangeListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemMouthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMouthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return android.databinding.DataBindingUtil.<ItemMouthBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.item_mouth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMouthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMouthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment; the caller must add the returned root view
        // itself.
        return DataBindingUtil.<ItemMouthBinding>inflate(inflater, R.layout.item_mouth, null, false, bindingComponent);
    }
    public static ItemMouthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMouthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_mouth.
        return (ItemMouthBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.item_mouth);
    }
}
