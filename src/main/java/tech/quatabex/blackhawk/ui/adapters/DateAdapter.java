/*
 * Supplies a RecyclerView with a scrolling year and month picker. The constructor fills one flat
 * list, giving each year a header entry followed by its twelve month entries, and each entry's
 * type decides which layout is inflated and bound. A tap on a month label goes through
 * setItemSelected, which stores the tapped position in selectedIndex, redraws all rows and passes
 * the entry to the registered listener. setSelectedToCurrent moves the selection to the current
 * month, and the listener must already be set for its callback to fire.
 */
package tech.quatabex.blackhawk.ui.adapters;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wz.libs.core.utils.WzLog;

import java.util.ArrayList;
import java.util.Calendar;

import tech.quatabex.blackhawk.databinding.ItemMouthBinding;
import tech.quatabex.blackhawk.databinding.ItemYearBinding;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DataViewHolder> {


    /**
     * Receives the chosen entry and its index in the flat list, both after a tap and from
     * setSelectedToCurrent.
     */
    public interface OnDateValueChangeListener {
        void onDateValueChanged(DateItemBean dateItemBean, int position);
    }

    OnDateValueChangeListener onDateValueChangeListener;
    /**
     * Number of years before the current one that the constructor lists; with 2 the list runs from
     * the current year minus two up to the current year plus one.
     */
    int flag = 2;
    /**
     * The constructor replaces these defaults with the device calendar's current year and month.
     */
    int year = 2018;
    int mouth = 7;

    /**
     * An index into itemBeans, not a month number; 1 is the January entry of the first year until
     * a tap or setSelectedToCurrent changes it.
     */
    private int selectedIndex = 1;
    ArrayList<DateItemBean> itemBeans = new ArrayList<>();

    public DateAdapter() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12, matching the month
        // entries.
        mouth = calendar.get(Calendar.MONTH) + 1;

        for (int i = flag; i >= 0; i--) {
            DateItemBean yearItem = new DateItemBean();
            // A mouth of -1 marks a year header; getItemViewType and onBindViewHolder both test
            // mouth <= 0 to tell headers from months.
            yearItem.mouth = -1;
            yearItem.year = year - i;
            itemBeans.add(yearItem);
            for (int j = 0; j < 12; j++) {
                DateItemBean itemBean = new DateItemBean();
                itemBean.year = year - i;
                itemBean.mouth = (j + 1);
                itemBeans.add(itemBean);
            }
        }
        // The following year is appended after the loop, giving four blocks of 13 entries, 52 in
        // all.
        DateItemBean yearItem = new DateItemBean();
        yearItem.mouth = -1;
        yearItem.year = year + 1;
        itemBeans.add(yearItem);
        for (int j = 0; j < 12; j++) {
            DateItemBean itemBean = new DateItemBean();
            itemBean.year = year + 1;
            itemBean.mouth = (j + 1);
            itemBeans.add(itemBean);
        }
    }

    /**
     * Linear search for the entry matching the current year and month; with the list built for
     * year Y, month 3 of Y sits at index 29 (header at 26, January at 27). Rows are not redrawn
     * here, so the highlight follows on the next bind.
     */
    public void setSelectedToCurrent() {
        for (int i = 0; i < itemBeans.size(); i++) {
            if (itemBeans.get(i).year == year && itemBeans.get(i).mouth == mouth) {
                selectedIndex = i;
                if (onDateValueChangeListener!=null){
                    onDateValueChangeListener.onDateValueChanged(itemBeans.get(i),selectedIndex);
                }
                break;
            }
        }

    }


    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == 0) {
            ItemYearBinding itemHomeRecyclerBinding = ItemYearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DateAdapter.DataViewHolder(itemHomeRecyclerBinding);
        } else {

            ItemMouthBinding itemHomeRecyclerBinding1 = ItemMouthBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The binding's position variable is set in onBindViewHolder, so the click reports the
            // row's current index in itemBeans.
            itemHomeRecyclerBinding1.tvLabel.setOnClickListener(view -> {

                setItemSelected(view, itemHomeRecyclerBinding1.getPosition());
            });
            return new DateAdapter.DataViewHolder(itemHomeRecyclerBinding1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder dataViewHolder, int i) {

        if (itemBeans.get(i).mouth <= 0) {
            dataViewHolder.setTextValue("" + itemBeans.get(i).year);
        } else {
            // Passing selectedIndex lets the month layout compare it with this row's position to
            // show the selection.
            dataViewHolder.setTextValue(itemBeans.get(i).mouth, i, selectedIndex);
        }

    }

    public void setItemSelected(View view, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        WzLog.d(" 选中了 = " + this.selectedIndex);
        // Every row is redrawn because both the old and the new selected row need to change.
        notifyDataSetChanged();
        if (onDateValueChangeListener != null) {
            onDateValueChangeListener.onDateValueChanged(itemBeans.get(this.selectedIndex), selectedIndex);
        }
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemBeans.get(position).mouth <= 0 ? 0 : 1;
    }

    public void setOnDateValueChangeListener(OnDateValueChangeListener onDateValueChangeListener) {
        this.onDateValueChangeListener = onDateValueChangeListener;
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding viewDataBinding;

        public DataViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }

        /**
         * The casts hold because onBindViewHolder calls each overload only for the row type whose
         * binding getItemViewType chose.
         */
        public void setTextValue(int mouth, int position, int selectedPosition) {
            ((ItemMouthBinding) this.viewDataBinding).setMouth(mouth);
            ((ItemMouthBinding) this.viewDataBinding).setPosition(position);
            ((ItemMouthBinding) this.viewDataBinding).setSelectedPosition(selectedPosition);
        }

        public void setTextValue(String value) {
            ((ItemYearBinding) this.viewDataBinding).setValue(value);
        }
    }

    public class DateItemBean {
        public int year;
        public int mouth;


    }


}
