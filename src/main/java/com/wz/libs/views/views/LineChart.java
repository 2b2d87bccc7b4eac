/*
 * Draws a scrollable line chart: it inflates a layout with a horizontal RecyclerView of
 * LineChartAdapter items, a floating marker text layout and a right-hand text view, and paints the
 * left axis labels and red baselines on its own canvas. onLayout sets the label column width and
 * the row spacing that onDraw and getLeftItemY rely on, so drawing is only correct after layout
 * has run. The adapter reports taps through onItemClick, which fills in the marker and places it.
 * Scrolling hides the marker, adds to the mDx offset and reports the first visible position to the
 * listener. Styling setters pass through to the adapter, and the formatters supply the label text.
 */
package com.wz.libs.views.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wz.libs.views.R;
import com.wz.libs.views.adapter.LineChartAdapter;
import com.wz.libs.views.beans.Entry;

import java.util.ArrayList;
import java.util.Calendar;

public class LineChart extends ConstraintLayout implements LineChartAdapter.OnItemClickListener {

    LineChartAdapter mLineChartAdapter;
    RecyclerView recyclerView;
    TextView mTvDate;
    TextView mTvValue;
    LinearLayout mTextLayout;
    /**
     * Number of grid positions from top to bottom; position 0 is the top edge, and the height is
     * split into row - 1 gaps.
     */
    int row = 6;
    /**
     * Value drawn at the top of the plot; the adapter gets the same value so that points and axis
     * labels share one scale.
     */
    float leftMaxValue = 200;
    float leftMinValue = 0;

    LeftValueFormatter leftValueFormatter;
    MarkerFormatter markerFormatter;
    BaseLineFormatter baseLineFormatter;
    Paint mPaint = new Paint();
    Paint mBaselinePaint = new Paint();
    Paint mBaselineTextPaint = new Paint();

    /**
     * Baseline values in data units; each one is converted to a y position at draw time.
     */
    ArrayList<Float> mBaseLines = new ArrayList<>();

    int labelWidth;
    float leftLabelHeight;
    float itemY;

    /**
     * Running sum of horizontal scroll deltas, used to turn a content x into an on-screen x.
     */
    int mDx = 0;
    /**
     * Set to -1 when nothing is selected, otherwise the selected x in content coordinates.
     */
    float mSelectedLineX = -1;
    OnLineChartViewChangedListener onLineChartViewChangedListener;
    TextView mTvRight;

    public LineChart(Context context) {
        super(context);
        onCrateViews();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCrateViews();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCrateViews();
    }

    void onCrateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_line_chart, this, true);
        recyclerView = findViewById(R.id.rlv);
        mTextLayout = findViewById(R.id.lv_line_chart_1);
        mTvDate = findViewById(R.id.tv_line_chart_data);
        mTvValue = findViewById(R.id.tv_line_chart_value);
        mTvRight = findViewById(R.id.tv_line_chart_right_value);
        // The marker is hidden with alpha rather than visibility, so it stays laid out and keeps
        // the width that onItemClick clamps with.
        mTextLayout.setAlpha(0);

        recyclerView.setHasFixedSize(true);
        mLineChartAdapter = new LineChartAdapter();
        mLineChartAdapter.setLeftMaxValue(leftMaxValue);
        mLineChartAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mLineChartAdapter);

        mBaselinePaint.setStrokeWidth(dip2px(1));
        mBaselinePaint.setColor(Color.parseColor("#FF0000"));
        mBaselinePaint.setAntiAlias(true);
        mBaselinePaint.setDither(false);

        mBaselineTextPaint.setTextSize(dip2px(12));
        mBaselineTextPaint.setColor(Color.parseColor("#FF0000"));
        mBaselineTextPaint.setAntiAlias(true);
        mBaselineTextPaint.setDither(false);

        mPaint.setTextSize(dip2px(12));
        mPaint.setColor(Color.parseColor("#D0D0D0"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(false);

        // ViewGroups skip onDraw by default; without this the axis labels and baselines would
        // never be painted.
        setWillNotDraw(false);

        leftValueFormatter = new LeftValueFormatter();
        markerFormatter = new MarkerFormatter();
        baseLineFormatter = new BaseLineFormatter();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state change outside a layout pass, and every change to idle, clears the
                // adapter's selection and reports the first visible item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || !recyclerView.isComputingLayout()) {
                    if(getLineChartAdapter().getSelectedLine() > 0){
                        getLineChartAdapter().clearSelectedLine();
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager){
                        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        if(onLineChartViewChangedListener != null){
                            onLineChartViewChangedListener.onLineChartChanged(firstVisibleItemPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling back gives a negative dx, so mDx tracks the net offset.
                mDx += dx;
                // Any horizontal movement hides the marker, because it would no longer sit over
                // the tapped point.
                if(dx != 0){
                    mTextLayout.setAlpha(0);
                }
                Log.e(" onScrolled "," { dx = " + dx + " dy =" + dy + " mDx = " + mDx + " } ");
            }
        });
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The 45dp label column is kept free by moving the RecyclerView right by the same width.
        labelWidth = dip2px(45);
        recyclerView.setX(labelWidth);
        // The bottom 40dp is left out of the axis height; for example, a 640px view at density 2
        // gives 560px, and with 6 rows itemY is 112px.
        leftLabelHeight = getHeight() - dip2px(40);
        itemY = leftLabelHeight / (row - 1);
    }

    float getItemY(int position) {
        return itemY * position;
    }

    // Maps a value onto the vertical axis, with leftMaxValue at the top
    float getLeftItemY(float value) {
        // Worked example: with max 200, height 560 and value 50, y = 560 - 0.25 * 560 = 420. A
        // value of 0 lands on the bottom line, and values above the max give a negative y.
        float v = leftLabelHeight - ((value) / leftMaxValue * leftLabelHeight);
        return v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < row; i++) {
            if (i == 0) {
                continue;
            }
            // Labels step down evenly from the max; with 200 and 6 rows, i = 1..5 gives 160, 120,
            // 80, 40, 0. Row 0, the top edge, gets no label.
            String label = leftValueFormatter.getLabel(leftMaxValue - (leftMaxValue / (row - 1)) * i, i);
            Rect rect = new Rect();
            mPaint.getTextBounds(label, 0, label.length(), rect);
            // Centered across the label column; adding half the text height puts the text roughly
            // centered on the row line.
            canvas.drawText(label, labelWidth / 2 - rect.width() / 2, getItemY(i) + rect.height() / 2, mPaint);
        }
        onDrawBaseLine(canvas);
    }

    public void onDrawBaseLine(Canvas canvas) {
        if (mBaseLines == null) {
            return;
        }
        for (int i = 0; i < mBaseLines.size(); i++) {
            String label = baseLineFormatter.getValue(mBaseLines.get(i));
            float leftItemY = getLeftItemY(mBaseLines.get(i));
            Rect rect = new Rect();
            // Bounds are measured with mPaint, which has the same 12dp text size as the baseline
            // text paint, so the centering still matches.
            mPaint.getTextBounds(label, 0, label.length(), rect);
            canvas.drawText(label, labelWidth / 2 - rect.width() / 2, rect.height() / 2 + leftItemY, mBaselineTextPaint);
            // The line starts at the right edge of the label column and runs to the full view
            // width.
            canvas.drawLine(labelWidth, leftItemY, getWidth(), leftItemY, mBaselinePaint);
        }
    }

    public void addBaseLine(float value) {
        mBaseLines.add(value);
        invalidate();
    }

    public void clearBaseLine() {
        // Only the list is emptied; the lines already drawn stay until the next redraw.
        mBaseLines.clear();
    }

    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; for example, 45dp at density 2.625 is
        // 118.125, which becomes 118.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onItemClick(Entry entry, float x, float rawX, int position) {
        // The selection is reset first, so an invalid tap leaves nothing selected.
        mSelectedLineX = -1;
        if (position < 0 || entry == null || entry.value == null) {
            mTextLayout.setAlpha(0);
            return;
        }
        String label = markerFormatter.getLabel(entry, position);
        String value = markerFormatter.getValue(entry, position);
        mTvDate.setText(label);
        mTvValue.setText(value);
        // Converts the in-item x to a content x, treating each item as one recycler width wide; x
        // = 30, position 2 and width 1000 give 2030, and with mDx 1900 the on-screen x is 130,
        // which is used only in the log line.
        mSelectedLineX = x + ((float) position * recyclerView.getWidth());
        float lineXOnScreen = mSelectedLineX - mDx;
        Log.e(" LineChart2 "," x = " + x + " mDx = " + mDx + " 在屏幕的位置为 value = " + lineXOnScreen  + " 在 " + position +  " 屏 recyclerView.getWidth() = " + recyclerView.getWidth());

        // Center the marker on the touch point, kept inside the view bounds
        float pointX = rawX - mTextLayout.getWidth() / 2;
        // Clamped to the view on both sides; with a 1080 view and a 300 marker, rawX 1000 gives
        // 850, which is pulled back to 780, and rawX 100 gives -50, which becomes 0.
        if(pointX + mTextLayout.getWidth() > getWidth()){
            pointX = getWidth() - mTextLayout.getWidth();
        }
        if(pointX < 0){
            pointX = 0;
        }
        mTextLayout.setX(pointX);
        mTextLayout.setAlpha(1);
    }

    public String getMapKey(int position) {
        return "map-" + position;
    }

    public String getYYYYMMDD(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the + 1; the fields are not zero-padded.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public LineChartAdapter getLineChartAdapter() {
        return mLineChartAdapter;
    }

    public void setLeftMaxValue(float leftMaxValue) {
        this.leftMaxValue = leftMaxValue;
        // Keeps the adapter's vertical scale in step with the axis labels.
        getLineChartAdapter().setLeftMaxValue(this.leftMaxValue);
    }

    public void setLeftMinValue(float leftMinValue) {
        this.leftMinValue = leftMinValue;
        getLineChartAdapter().setLeftMaxValue(this.leftMaxValue);
    }

    public float getLeftMaxValue() {
        return leftMaxValue;
    }

    public void setLineColor(int color) {
        getLineChartAdapter().setLineColor(color);
    }

    public void setCircleColor(int color) {
        getLineChartAdapter().setCircleColor(color);
    }

    public void setRingColor(int color) {
        getLineChartAdapter().setRingColor(color);
    }

    public void setLineBgColor(int colorStart, int colorEnd) {
        getLineChartAdapter().setLineBgColor(colorStart, colorEnd);
    }

    public void setBottomTextColor(int color) {
        getLineChartAdapter().setBottomTextColor(color);
    }

    public void setLeftValueFormatter(LeftValueFormatter leftValueFormatter) {
        this.leftValueFormatter = leftValueFormatter;
    }

    public void setMarkerFormatter(MarkerFormatter markerFormatter) {
        this.markerFormatter = markerFormatter;
    }

    public void setBaseLineFormatter(BaseLineFormatter baseLineFormatter) {
        this.baseLineFormatter = baseLineFormatter;
    }

    public void scrollToPosition(final int position){
        int position1 = position;
        // -1 means the last item; an empty adapter gives -1 again.
        if(position == -1){
            position1 = mLineChartAdapter.getItemCount() - 1;
        }
        recyclerView.scrollToPosition(position1);
    }

    public interface OnLineChartViewChangedListener{
        void onLineChartChanged(int firstVisibleItemPosition);
    }

    public void setRightText(String rightText) {
        // A null argument leaves the current text unchanged.
        if(rightText == null){
            return;
        }
        mTvRight.setText(rightText);
    }

    public void setOnLineChartViewChangedListener(OnLineChartViewChangedListener listener) {
        onLineChartViewChangedListener = listener;
    }

    public void clearSelectedLine() {
        // Only hides the marker; mSelectedLineX and the adapter's selection are left as they are.
        mTextLayout.setAlpha(0);
    }
}
