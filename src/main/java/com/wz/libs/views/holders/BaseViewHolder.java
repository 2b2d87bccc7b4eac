/*
 * Lets a RecyclerView adapter keep each item's typed binding with its view, so binding code
 * reaches child views through the binding instead of findViewById.
 */
package com.wz.libs.views.holders;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * ViewHolder that keeps the item's binding; the item view is the binding's root.
 */
public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T mViewDataBinding;

    public BaseViewHolder(T viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.mViewDataBinding = viewDataBinding;
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }
}
