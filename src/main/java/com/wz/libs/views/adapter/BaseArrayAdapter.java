/*
 * Keeps items of type A in a list whose size is the item count; none of the mutators notify the
 * adapter, so callers must do that after changing data.
 */
package com.wz.libs.views.adapter;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;

public abstract class BaseArrayAdapter<A, T extends ViewDataBinding> extends BaseAdapter<T> {

    ArrayList<A> datas = new ArrayList<>();

    /**
     * Clears before adding, so passing null leaves the list empty.
     */
    public void setDatas(ArrayList<A> datas) {
        this.datas.clear();
        addDatas(datas);
    }

    public void addDatas(ArrayList<A> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public void addItemData(A data) {
        this.datas.add(data);
    }

    /**
     * Returns the backing list itself, so edits made through it change what the adapter shows.
     */
    public ArrayList<A> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void clearDatas(){
        datas.clear();
    }
}
