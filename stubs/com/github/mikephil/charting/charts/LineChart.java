/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A view that draws each data set of its LineData as a polyline in the set's colour. The x range
 * and the y range (left axis) are the ones set on the axes, or else the extent of the entries.
 * This stand-in has no touch gestures.
 */
public class LineChart extends View {

    private static final int LABEL_COUNT = 6;

    private LineData mData;
    private XAxis mXAxis = new XAxis();
    private YAxis mAxisLeft = new YAxis();
    private YAxis mAxisRight = new YAxis();
    private Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private boolean mDrawGridBackground = false;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mGridPaint.setStrokeWidth(mDensity);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Sets the data and redraws.
     */
    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getLineData() {
        return mData;
    }

    public void setTouchEnabled(boolean enabled) {
        // Nothing to switch: this stand-in does not handle touches.
    }

    public void setDragEnabled(boolean enabled) {
        // Nothing to switch: this stand-in does not drag.
    }

    public void setScaleEnabled(boolean enabled) {
        // Nothing to switch: this stand-in does not scale.
    }

    public void setPinchZoom(boolean enabled) {
        // Nothing to switch: this stand-in does not zoom.
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(12f * mDensity);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float[] x = range(mXAxis, true);
        float[] y = range(mAxisLeft, false);

        // Room for the labels outside the plot.
        mContent.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = mXAxis.getTextSize() * mDensity * 1.5f;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                mContent.top += h;
            } else {
                mContent.bottom -= h;
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mContent.left += mAxisLeft.getTextSize() * mDensity * 3f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            mContent.right -= mAxisRight.getTextSize() * mDensity * 3f;
        }
        if (mLegend.isEnabled()) {
            mContent.bottom -= mLegend.getTextSize() * mDensity * 1.8f;
        }

        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mGridPaint);
        }
        drawXAxis(canvas, x);
        drawYAxis(canvas, mAxisLeft, y, true);
        // The right axis is labelled from the left axis's range here, so its own custom minimum
        // and maximum are ignored; MPAndroidChart gives the right axis its own range, taken from
        // its settings and from the sets that depend on it.
        drawYAxis(canvas, mAxisRight, y, false);

        canvas.save();
        canvas.clipRect(mContent);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, x, y);
        }
        canvas.restore();

        drawLegend(canvas);
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && text.length() > 0) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(mDescription.getTextSize() * mDensity);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - mTextPaint.descent(), mTextPaint);
        }
    }

    /**
     * {min, max} of the axis: the set values, else the extent of all entries' x or y. An empty
     * range is widened by 1 each way.
     */
    private float[] range(AxisBase axis, boolean isX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                float v = isX ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        // This stub uses the bare extent of the entries, while MPAndroidChart's YAxis by default
        // pads a range computed from the data by 10% above and below. With no entries the range
        // falls back to 0..0 and is then widened to -1..1.
        if (axis.isAxisMinCustom()) {
            min = axis.getAxisMinimum();
        }
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        }
        // This stub also replaces a custom maximum that is below the custom minimum, using
        // min-1..min+1, so min 5 and max 3 give 4..6. MPAndroidChart widens only a range of zero
        // width.
        if (max <= min) {
            min -= 1f;
            max = min + 2f;
        }
        return new float[]{min, max};
    }

    private float toPxX(float v, float[] x) {
        return mContent.left + (v - x[0]) / (x[1] - x[0]) * mContent.width();
    }

    private float toPxY(float v, float[] y) {
        return mContent.bottom - (v - y[0]) / (y[1] - y[0]) * mContent.height();
    }

    /**
     * Label spacing: a sixth of the range, but never less than the axis granularity.
     */
    private float step(AxisBase axis, float[] r) {
        // Labels start at the range minimum and step by exactly a fifth of the range, so 0..13
        // gives steps of 2.6, shown after rounding as 0, 3, 5, 8, 10, 13. MPAndroidChart instead
        // rounds the interval to a significant figure and starts at a multiple of it.
        return Math.max((r[1] - r[0]) / (LABEL_COUNT - 1), axis.getGranularity());
    }

    private String label(float v, float step) {
        return step >= 1f ? String.valueOf(Math.round(v)) : String.format("%.1f", v);
    }

    private void drawXAxis(Canvas canvas, float[] x) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = top ? mContent.top : mContent.bottom;
        mGridPaint.setColor(Color.GRAY);
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mGridPaint);
        }
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float step = step(mXAxis, x);
        for (float v = x[0]; v <= x[1] + step / 1000f; v += step) {
            float px = toPxX(v, x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mGridPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                float ty = top ? lineY - mTextPaint.descent() - mDensity : lineY - mTextPaint.ascent() + mDensity;
                canvas.drawText(label(v, step), px, ty, mTextPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] y, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? mContent.left : mContent.right;
        mGridPaint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mGridPaint);
        }
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(axis.getTextSize() * mDensity);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float step = step(axis, y);
        for (float v = y[0]; v <= y[1] + step / 1000f; v += step) {
            float py = toPxY(v, y);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContent.left, py, mContent.right, py, mGridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float tx = left ? lineX - 4f * mDensity : lineX + 4f * mDensity;
                canvas.drawText(label(v, step), tx, py - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
    }

    /**
     * Draws the live entries of one set: all of them when it runs left to right or has no
     * position, otherwise the first curPosition.
     */
    private void drawDataSet(Canvas canvas, ILineDataSet set, float[] x, float[] y) {
        List<Entry> values = set.getValues();
        int count = values.size();
        if (!set.isLeftToRightLine() && set.getCurPosition() >= 0) {
            count = Math.min(count, set.getCurPosition());
        }
        if (count <= 0) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < count; i++) {
            Entry e = values.get(i);
            if (i == 0) {
                mPath.moveTo(toPxX(e.getX(), x), toPxY(e.getY(), y));
            } else {
                mPath.lineTo(toPxX(e.getX(), x), toPxY(e.getY(), y));
            }
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(mPath, mLinePaint);

        if (set.isDrawCirclesEnabled() || mData.isDrawValuesEnabled()) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(set.getCircleColor());
            mTextPaint.setColor(set.getColor());
            mTextPaint.setTextSize(9f * mDensity);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                Entry e = values.get(i);
                float px = toPxX(e.getX(), x);
                float py = toPxY(e.getY(), y);
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(px, py, 4f * mDensity, mLinePaint);
                }
                if (mData.isDrawValuesEnabled()) {
                    canvas.drawText(label(e.getY(), 0f), px, py - 6f * mDensity, mTextPaint);
                }
            }
        }

        Bitmap guide = set.getGuideBitmap();
        if (guide != null) {
            Entry last = values.get(count - 1);
            canvas.drawBitmap(guide, toPxX(last.getX(), x) - guide.getWidth() / 2f,
                    toPxY(last.getY(), y) - guide.getHeight() / 2f, null);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float size = mLegend.getTextSize() * mDensity;
        float left = getPaddingLeft();
        float baseline = getHeight() - getPaddingBottom() - size * 0.4f;
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        mLinePaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.length() == 0) {
                continue;
            }
            mLinePaint.setColor(set.getColor());
            canvas.drawRect(left, baseline - size * 0.8f, left + size * 0.8f, baseline, mLinePaint);
            left += size * 1.2f;
            canvas.drawText(label, left, baseline, mTextPaint);
            left += mTextPaint.measureText(label) + size;
        }
    }
}
