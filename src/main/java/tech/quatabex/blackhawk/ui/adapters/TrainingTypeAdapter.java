/*
 * Shows exercise types as a single-choice list in which selectedPosition marks the chosen row and
 * starts at the first one. A click on a row's root view reads that row's position from its
 * binding, updates the selection and redraws only the rows involved. getSelected returns the
 * chosen ExerciseType to the caller.
 */
package tech.quatabex.blackhawk.ui.adapters;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.jd.getwell.networks.beans.ExerciseType;
import com.jd.getwell.utils.LogUtils;
import com.wz.libs.views.adapter.BaseAdapter;
import com.wz.libs.views.adapter.BaseArrayAdapter;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ItemTrainningTypeInfoBinding;

public class TrainingTypeAdapter extends BaseArrayAdapter<ExerciseType, ItemTrainningTypeInfoBinding> {

    int selectedPosition = 0;
    /**
     * Passed unchanged to every row binding on each bind.
     */
    boolean isEN;

    public TrainingTypeAdapter(boolean isEN) {
        this.isEN = isEN;
    }

    @NonNull
    @Override
    public BaseAdapter<ItemTrainningTypeInfoBinding>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        holder.mViewDataBinding.clRoot.setOnClickListener(view -> {
            // The binding's position is set in onBindViewDataBinding, so this reports the row's
            // current index.
            onItemClick(holder.mViewDataBinding.getPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewDataBinding(ItemTrainningTypeInfoBinding binding, int position) {
        binding.setIsEN(isEN);
        binding.setPosition(position);
        binding.setSelctedPosition(selectedPosition);
        binding.setBean(getDatas().get(position));
    }


    void onItemClick(int position) {
        LogUtils.e("  onItemClick = " + position);
        // i holds the row to clear; tapping the already selected row sets it to -1 so only that
        // row is redrawn and the selection stays. For example, with row 2 selected a tap on row 5
        // redraws rows 2 and 5.
        int i = selectedPosition;
        if (position == selectedPosition) {
            i = -1;
        }
        selectedPosition = position;
        if (i >= 0)
            notifyItemChanged(i);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void clearDatas() {
        super.clearDatas();
        selectedPosition = 0;
    }

    public ExerciseType getSelected() {
        // Returns null when the index is past the data, such as an empty list with the default of
        // 0.
        return selectedPosition >= getDatas().size() ? null : getDatas().get(selectedPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trainning_type_info;
    }
}
