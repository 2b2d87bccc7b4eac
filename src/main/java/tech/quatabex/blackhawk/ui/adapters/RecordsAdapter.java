/*
 * Shows a list of RecordBean entries, wrapping each in an ItemRecordsModel for the item layout and
 * passing a tapped row's bean to an optional listener.
 */
package tech.quatabex.blackhawk.ui.adapters;

import com.jd.getwell.networks.beans.RecordBean;
import com.wz.libs.views.adapter.BaseArrayAdapter;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ItemRecordsBinding;
import tech.quatabex.blackhawk.ui.beans.ItemRecordsModel;

public class RecordsAdapter extends BaseArrayAdapter<RecordBean, ItemRecordsBinding> {

    public interface OnRecordsAdapterListener {
        void onItemClick(RecordBean bean);
    }

    OnRecordsAdapterListener listener;

    public void setListener(OnRecordsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewDataBinding(ItemRecordsBinding binding, int position) {
        binding.setModel(new ItemRecordsModel(getDatas().get(position)));
        // The click handler is replaced on every bind so it captures the position this view
        // currently shows; without a listener taps are ignored.
        binding.getRoot().setOnClickListener(view -> onItemClick(position));
    }

    void onItemClick(int position) {
        if (listener == null) return;
        listener.onItemClick(getDatas().get(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_records;
    }
}
