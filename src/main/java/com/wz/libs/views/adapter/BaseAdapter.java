/*
 * Generic RecyclerView adapter for data-binding layouts. onCreateViewHolder inflates the
 * subclass's getLayoutId layout into a binding of type T and wraps it in the inner ViewHolder.
 * onBindViewHolder then passes that holder's binding and the adapter position to
 * onBindViewDataBinding, and subclasses still supply getItemCount.
 */
package com.wz.libs.views.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wz.libs.views.holders.BaseViewHolder;

public abstract class BaseAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<BaseAdapter<T>.ViewHolder> {

    public abstract void onBindViewDataBinding(T viewDataBinding, int position);

    public abstract int getLayoutId();

    @NonNull
    @Override
    public BaseAdapter<T>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), getLayoutId(), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        T viewDataBinding = viewHolder.getViewDataBinding();
        onBindViewDataBinding(viewDataBinding, i);
    }

    public class ViewHolder extends BaseViewHolder<T> {
        public ViewHolder(T viewDataBinding) {
            super(viewDataBinding);
        }
    }

}
