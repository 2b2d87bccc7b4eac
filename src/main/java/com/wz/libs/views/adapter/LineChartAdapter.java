/*
 * Pages of line charts, one ItemLineChart per item, each sized to fill the RecyclerView. Entries
 * come from a map keyed by "map-" plus the position, and the item count is the map's size. Colors
 * and the max value are copied onto each chart on every bind. A chart's click is routed back
 * through onItemClick, which toggles a single selected position and column, refreshes the affected
 * rows and forwards the result to the outside listener.
 */
package com.wz.libs.views.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.wz.libs.views.beans.Entry;
import com.wz.libs.views.views.BottomValueFormatter;
import com.wz.libs.views.views.ItemLineChart;

import java.util.ArrayList;
import java.util.HashMap;

public class LineChartAdapter extends RecyclerView.Adapter<LineChartAdapter.ViewHolder> implements ItemLineChart.OnItemClickListener {

    int row = 6;
    int column = 8;

    /**
     * Given to every chart as its max value on bind; changing it affects only rows bound
     * afterwards.
     */
    float leftMaxValue = 200.0f;

    OnItemClickListener onItemClickListener;

    /**
     * Together with selectColumn, names the one selected line; -1 in both means nothing is
     * selected.
     */
    int selectPosition = -1;
    int selectColumn = -1;

    /**
     * Parsed as #RRGGBB or #AARRGGBB; the background gradient runs from a partly opaque start
     * color to a fully transparent end color.
     */
    int lineColor = Color.parseColor("#FB7557");
    int circleColor = Color.parseColor("#FF0000");
    int ringColor = Color.parseColor("#FFFFFF");
    int startBgColor = Color.parseColor("#D0EA334F");
    int endBgColor = Color.parseColor("#00FC6231");
    int bottomTextColor = Color.parseColor("#828282");
    BottomValueFormatter bottomValueFormatter;

    /**
     * Keys must run from map-0 to map-(size-1), because getItemCount uses the size and
     * onBindViewHolder looks up keys by position.
     */
    HashMap<String, ArrayList<Entry>> hashMap = new HashMap<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        ItemLineChart itemLineChart = new ItemLineChart(viewGroup.getContext());
        // The adapter listens to every chart it creates, so all clicks pass through its selection
        // logic.
        itemLineChart.setOnItemClickListener(this);

        Log.e("onCreateViewHolder", "  viewGroup.getWidth() = " + viewGroup.getWidth() + " viewGroup.getHeight() = " + viewGroup.getHeight());
        // Uses the parent's size at creation time, so each chart fills the visible area; a parent
        // not yet laid out gives 0 by 0.
        itemLineChart.setLayoutParams(new ViewGroup.LayoutParams(viewGroup.getWidth(), viewGroup.getHeight()));

        return new ViewHolder(itemLineChart);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        Log.d(" onBindViewHolder  ", " onBindViewHolder : row = " + row + " column = " + column);
        // All style values are pushed on every bind because holders are recycled and may still
        // carry another row's state.
        viewHolder.getItemLineChart().setMaxValue(leftMaxValue);
        viewHolder.getItemLineChart().setLineColor(lineColor);
        viewHolder.getItemLineChart().setCircleColor(circleColor);
        viewHolder.getItemLineChart().setRingColor(ringColor);
        viewHolder.getItemLineChart().setBottomTextColor(bottomTextColor);
        viewHolder.getItemLineChart().setLineBgColor(startBgColor, endBgColor);
        if (bottomValueFormatter != null) {
            viewHolder.getItemLineChart().setBottomValueFormatter(bottomValueFormatter);
        }

        viewHolder.setPosition(i);
        // Every row receives the same global selection; the chart gets its own position to compare
        // against.
        viewHolder.setSelectedColumn(selectPosition, selectColumn);

        // A missing key yields null, which is passed straight to the chart.
        viewHolder.setEntries(hashMap.get(getMapKey(i)));

    }

    @Override
    public int getItemCount() {
        return hashMap.size();
    }

    @Override
    public void onItemClick(Entry entry, int position, int column, float x, float rawX) {

        Log.d(" onItemClick  ", "position = " + position + " column = " + column);

        // Clicking the line that is already selected clears the selection and redraws only that
        // row.
        if (position == selectPosition && column == selectColumn) {
            selectColumn = -1;
            selectPosition = -1;
            if (position > -1) {
                notifyItemChanged(position);
            }
            Log.d(" onItemClick  ", "点击相同的线了, 取消选择");
        } else {
            // For a new selection, the old row is redrawn first (with selectColumn already
            // cleared), then the new row is redrawn. For example, moving from row 2 to row 5
            // notifies rows 2 and 5.
            selectColumn = -1;
            if (selectPosition > -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = position;
            selectColumn = column;
            if (selectPosition > -1) {
                notifyItemChanged(selectPosition);
            }
        }

        // The listener receives selectPosition after the update, so it gets -1 when the click
        // deselected the line.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(entry, x, rawX, selectPosition);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull ItemLineChart itemView) {
            super(itemView);
        }

        public void setRowAndColumn(int row, int column) {
            ((ItemLineChart) itemView).setRowAndColumn(row, column);
        }

        public void setSelectedColumn(int position, int column) {
            ((ItemLineChart) itemView).setSelectedColumn(position, column);
        }

        public void setPosition(int position) {
            ((ItemLineChart) itemView).setPosition(position);
        }

        public void setEntries(ArrayList<Entry> entries) {
            ((ItemLineChart) itemView).setEntries(entries);
        }

        public ItemLineChart getItemLineChart(){
            return ((ItemLineChart) itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Entry entry, float x, float rawX, int selectPosition);
    }

    /**
     * For example, position 3 maps to "map-3".
     */
    String getMapKey(int mapKey) {
        return "map-" + mapKey;
    }

    /**
     * A null map is ignored and the old data and selection are kept. Otherwise the selection is
     * reset and the entries are copied into the adapter's own map. No notification is sent, so the
     * caller must notify the adapter.
     */
    public void setHashMap(HashMap<String, ArrayList<Entry>> hashMap) {
        if (hashMap == null) {
            return;
        }
        this.selectColumn = -1;
        this.selectPosition = -1;
        this.hashMap.clear();
        this.hashMap.putAll(hashMap);
    }

    public void setLeftMaxValue(float leftMaxValue) {
        this.leftMaxValue = leftMaxValue;
    }

    public void setBottomValueFormatter(BottomValueFormatter bottomValueFormatter) {
        this.bottomValueFormatter = bottomValueFormatter;
    }

    ///////////////////////////////////////////////////////////////////////////
    // line 样式
    ///////////////////////////////////////////////////////////////////////////


    public void setLineColor(int lineColor) {
        // Like the other style setters, this only takes effect on the next bind.
        this.lineColor = lineColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public void setLineBgColor(int startBgColor, int endBgColor) {
        this.startBgColor = startBgColor;
        this.endBgColor = endBgColor;
    }

    //底部字体颜色
    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 添加数据部分
    ///////////////////////////////////////////////////////////////////////////

    public ArrayList<Entry> getItemData(int position) {
        // Returns null when no entry exists for the position.
        return hashMap.get(getMapKey(position));
    }

    /**
     * Redraws the previously selected row but does not call the click listener.
     */
    public void clearSelectedLine(){
        selectColumn = -1;
        if (selectPosition > -1) {
            notifyItemChanged(selectPosition);
        }
        selectPosition = -1;
    }

    public int getSelectedLine(){
        // Returns the selected column index, not the row; -1 when nothing is selected.
        return selectColumn;
    }
}
