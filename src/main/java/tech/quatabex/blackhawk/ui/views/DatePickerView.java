/*
 * Horizontal RecyclerView of dates backed by a DateAdapter. When the adapter reports a newly
 * selected item, the view smooth-scrolls that item to the middle of the list and forwards its year
 * and month to the registered listener. CenterLayoutManager and CenterSmoothScroller make both of
 * the manager's smooth-scroll overloads end with the target item centred, not just made visible.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import tech.quatabex.blackhawk.ui.adapters.DateAdapter;

public class DatePickerView extends RecyclerView {
    /**
     * Optional; while null, selection changes only scroll the list.
     */
    OnDatePickerValueChangeListener onDatePickerValueChangeListener;

    public DatePickerView(Context context) {
        super(context);
        onCreateViews();
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreateViews();
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreateViews();
    }

    void onCreateViews() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);
        // Each view gets a fresh adapter, and its listener closes over layoutManager.
        DateAdapter dateAdapter = new DateAdapter();
        dateAdapter.setOnDateValueChangeListener(new DateAdapter.OnDateValueChangeListener() {
            @Override
            public void onDateValueChanged(DateAdapter.DateItemBean item, int position) {
                layoutManager.smoothScrollToPosition(DatePickerView.this,position);
                if (onDatePickerValueChangeListener != null) {
                    // item.mouth is passed on as the month argument.
                    onDatePickerValueChangeListener.onDatePickerValueChanged(item.year, item.mouth);
                }
            }
        });
        setAdapter(dateAdapter);
        // Called from the constructor, before any caller can set onDatePickerValueChangeListener,
        // so a change reported here reaches no outer listener.
        dateAdapter.setSelectedToCurrent();
    }

    public void setOnDatePickerValueChangeListener(OnDatePickerValueChangeListener onDatePickerValueChangeListener) {
        this.onDatePickerValueChangeListener = onDatePickerValueChangeListener;
    }

    public interface OnDatePickerValueChangeListener {
        void onDatePickerValueChanged(int year, int month);
    }

    public class CenterLayoutManager extends LinearLayoutManager {
        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        /**
         * Overload without State, used by the adapter callback; both overloads build the same
         * centring scroller.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
            CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the centre of the box minus the centre of the view, ignoring snapPreference;
            // for a box 0..1000 and a view 700..900 that is 500 - 800 = -300, moving the view to
            // 400..600.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }

}
