/*
 * Draws a line chart for one list item as a custom View: a grid, a bottom label per column, a
 * polyline through the entry values with a gradient fill beneath it, and a dot on each point.
 * setEntries sets the data and the column count, and onLayout turns the view size into the column
 * step itemX and the row step itemY. onDraw then paints its layers in a fixed order. A tap maps
 * its x to the nearest column through findItemIndex and is reported to OnItemClickListener. The
 * highlight line is drawn only when the selected position from setSelectedColumn equals this
 * view's position. Of the setters, only setRowAndColumn calls invalidate; the others just store
 * values for the next draw.
 */
package com.wz.libs.views.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.wz.libs.views.beans.Entry;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemLineChart extends View {


    /**
     * Every constructor runs init after super, so the paints are set up however the view is
     * created.
     */
    public ItemLineChart(Context context) {
        super(context);
        init();
    }

    public ItemLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    int padding = 10;
    /**
     * Value placed at the top of the chart area. A value of 0 sits at the bottom, and values above
     * max are drawn above the top.
     */
    float max = 200;
    Paint mLinePaint = new Paint(); //线画笔
    Paint mLineBgPaint = new Paint();
    Paint mYGridPaint = new Paint(); //网格画笔
    Paint mXGridPaint = new Paint(); //网格画笔
    Paint mCirclePaint = new Paint(); //圆点画笔
    Paint mRingPaint = new Paint();
    Paint mBottomTextPaint = new Paint(); //底部文字画笔
    Paint mHeightLinePaint = new Paint(); //选中竖线画笔
    /**
     * Counts of horizontal and vertical grid lines, stored as floats, so the step divisions stay
     * in floating point.
     */
    float yCounts = 6f;
    float xCounts = 8f;
    /**
     * Pixel steps between columns and between horizontal lines. Both are set in onLayout, and
     * itemX is set again in setEntries.
     */
    float itemX;
    float itemY;
    int heightLine = -1; //第几个点被选中了,要显示竖直阴影线
    int position = -1;          //正在展示的view所在item的position ,只有该view展示时 才能显示选中line
    /**
     * Height of the strip under the chart that holds the bottom labels; it is 40dp once the view
     * is laid out.
     */
    float mTextHeight;
    float mChartHeight;         //去除 mTextHeight的高度
    ArrayList<Entry> entries = new ArrayList<>();
    BottomValueFormatter bottomValueFormatter;

    /**
     * onDrawColors copies these onto the paints on every draw, so the color setters take effect on
     * the next redraw.
     */
    int lineColor = Color.parseColor("#FB7557");
    int circleColor = Color.parseColor("#FF0000");
    int ringColor = Color.parseColor("#FFFFFF");
    int startBgColor = Color.parseColor("#D0EA334F");
    int endBgColor = Color.parseColor("#00FC6231");
    int bottomTextColor = Color.parseColor("#828282");

    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * index is the tapped column, and itemX is its pixel x from getItemX. rawX is the tap's
         * screen x, and selectPosition receives this view's position from setPosition.
         */
        void onItemClick(Entry entry, int selectPosition, int index, float itemX, float rawX);
    }

    void init() {
        mYGridPaint.setStrokeWidth(dip2px(1));
        mYGridPaint.setStyle(Paint.Style.STROKE);
        mYGridPaint.setColor(Color.parseColor("#0D000000"));
        mYGridPaint.setAntiAlias(true);
        mYGridPaint.setDither(false);

        mXGridPaint.setStrokeWidth(dip2px(1));
        mXGridPaint.setStyle(Paint.Style.STROKE);
        mXGridPaint.setColor(Color.parseColor("#0D000000"));
        mXGridPaint.setAntiAlias(true);
        mXGridPaint.setDither(false);
        // Vertical grid lines are dashed, 10px on and 10px off.
        mXGridPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        mLinePaint.setStrokeWidth(dip2px(2));
        mLinePaint.setColor(lineColor);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(false);

        // The fill paint gets its gradient shader in onLayout and again on every draw.
        mLineBgPaint.setStrokeWidth(0);
        mLineBgPaint.setStyle(Paint.Style.FILL);

        mCirclePaint.setStrokeWidth(2);
        mCirclePaint.setColor(circleColor);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(false);

        mRingPaint.setStrokeWidth(2);
        mRingPaint.setColor(ringColor);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setDither(false);

        mBottomTextPaint.setStrokeWidth(2);
        mBottomTextPaint.setTextSize(dip2px(12));
        mBottomTextPaint.setColor(bottomTextColor);
        mBottomTextPaint.setAntiAlias(true);
        mBottomTextPaint.setDither(false);

        mHeightLinePaint.setStrokeWidth(dip2px(2));
        mHeightLinePaint.setColor(Color.parseColor("#FF6161"));
        mHeightLinePaint.setAntiAlias(true);
        mHeightLinePaint.setDither(false);

        bottomValueFormatter = new BottomValueFormatter();
    }

    //点击事件
    float mX;
    /**
     * mX and mY hold the down position, which is compared with the up position to tell a tap from
     * a drag.
     */
    float mY;
    /**
     * Defaults to 0 while position defaults to -1, so no column is highlighted until both are set.
     */
    int selectPosition; //当前选中的item position

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("onTouchEvent : ", " event.getX() = " + event.getX() + " event.getY() = " + event.getY());
        Log.d("onTouchEvent : ", " event.getRawX() = " + event.getRawX() + " event.getRawY() = " + event.getRawY());
        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the rest
        // of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Only an exact match counts as a tap; any movement at all between down and up is
                // ignored.
                if (event.getX() == mX && event.getY() == mY) {
                    heightLine = findItemIndex(mX);
                    // Taps past the last entry, or with no entries, clear the highlight. A tap near
                    // the left edge rounds to index 0.
                    if (entries == null || heightLine > entries.size() - 1) {
                        heightLine = -1;
                    } else {
                        Entry entry = entries.get(heightLine);
                        if (entry == null || entry.value == null) {
                            heightLine = -1;
                        } else {
                            float itemX = getItemX(heightLine);
                            Log.d("onTouchEvent : ", " 点击事件触发了 getItemX(heightLine) =  " + itemX);
                            // heightLine is kept for index 0, but the listener is called only for
                            // index 1 and above.
                            if (onItemClickListener != null && entries != null && heightLine > 0) {
                                onItemClickListener.onItemClick(entries.get(heightLine), position, heightLine, itemX, event.getRawX());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("LineChart", "  getHeight=" + getHeight() + ",  getWidth = " + getWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.e("LineChart.onLayout", "  getHeight=" + getHeight() + ",  getWidth = " + getWidth());
        // Example at density 2: mTextHeight is 80px, so a 400px tall view gets mChartHeight 320
        // and, with yCounts 6, an itemY of 64.
        mTextHeight = dip2px(40);
        mChartHeight = getHeight() - mTextHeight;
        // The width spans xCounts - 1 gaps, at least one. Example: width 700 and xCounts 8 give
        // itemX 100.
        itemX = getWidth() / Math.max(xCounts - 1, 1);
        itemY = mChartHeight / (yCounts - 1);

        //背景色
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, mChartHeight, new int[]{startBgColor, endBgColor}, null, Shader.TileMode.REPEAT);
        mLineBgPaint.setShader(linearGradient);
    }

    int findItemIndex(float mX) {
        // Points sit at (i - 0.5) * itemX, so adding 0.5 before rounding picks the nearest point.
        // Example: with itemX 100 the points are at 50, 150 and 250, and a tap at x 130 gives 1.8,
        // which rounds to 2 (x 150).
        float value = mX / itemX + 0.5f; // 加 0.5 后取整, 得到最近的 index
        Log.e("findItemIndex:", " {mX = " + mX + " itemX = " + itemX + " value = " + mX / itemX + " 取整后 value =" + value + " } ");
        // DecimalFormat rounds half to even by default, so an exact 2.5 becomes 2.
        DecimalFormat decimalFormat = new DecimalFormat("0");//格式化为整数
        return Integer.parseInt(decimalFormat.format(value));
    }

    /**
     * 获取划线的起始、结束点的x轴坐标
     *
     * @param value
     * @return
     */
    float getItemX(int value) {
        // Example: itemX 100 gives -50 for index 0, 50 for index 1 and 250 for index 3, so index 0
        // lies half a step left of the view's edge.
        return value * itemX - itemX / 2f;
    }

    /**
     * 获取划线的起始、结束点的y轴坐标
     * itemY 为 y轴每一格的间距
     * @param value
     * @return
     */
    float getItemY(int value) {
        // Row 0 is the top edge, and row yCounts - 1 lands on mChartHeight, the top of the label
        // strip.
        return value * itemY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layer order: grid first, then labels, then the polyline and its fill, with the dots on
        // top.
        onDrawColors();
        onDrawGridBackground(canvas);
        onDrawBottomLabel(canvas);
        onDrawPolyline(canvas);
        onDrawCircle(canvas);
    }

    void onDrawColors() {
        mLinePaint.setColor(lineColor);
        mCirclePaint.setColor(circleColor);
        mRingPaint.setColor(ringColor);
        mBottomTextPaint.setColor(bottomTextColor);

        // Rebuilt on every draw, so a new setLineBgColor or a changed chart height is picked up.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, mChartHeight, new int[]{startBgColor, endBgColor}, null, Shader.TileMode.REPEAT);
        mLineBgPaint.setShader(linearGradient);
    }

    void onDrawGridBackground(Canvas canvas) {
        // Draws horizontal lines for rows 0 to yCounts - 1, for example 6 lines when yCounts is 6.
        for (int i = 0; i < yCounts; i++) {
            canvas.drawLine(0, getItemY(i), getWidth(), getItemY(i), mYGridPaint);
        }
        for (int i = 0; i < xCounts; i++) {
            canvas.drawLine(getItemX(i), 0, getItemX(i), mChartHeight, mXGridPaint);
            // The solid highlight is drawn over column heightLine's dashed line only in the list
            // item whose position matches the selected one.
            if (selectPosition == position && i == heightLine) {
                canvas.drawLine(getItemX(i), 0, getItemX(i), mChartHeight, mHeightLinePaint);
            }

        }
    }


    /**
     * 绘制底部文字
     *
     * @param canvas
     */
    void onDrawBottomLabel(Canvas canvas) {
        for (int i = 0; i < xCounts; i++) {
            // Labels stop at the first column with no entry.
            if (entries == null || i >= entries.size()) {
                return;
            }
            String label = bottomValueFormatter.getLabel(entries.get(i), i);
            // A formatter may return null or an empty string to leave a column blank.
            if (label == null || "".equals(label)) {
                continue;
            }
            Rect rect = new Rect();
            mBottomTextPaint.getTextBounds(label, 0, label.length(), rect);
            // Centers the label under its point. Example: a 30px wide label under a point at x 150
            // starts at x 135.
            int textWidth = rect.width();
            //文字起始x坐标（居中） - 文字宽度/2
            //文字y坐标 为底部文字区域的中间
            canvas.drawText(label, getItemX(i) - textWidth / 2, mChartHeight + mTextHeight / 2, mBottomTextPaint);
        }
    }


    void onDrawPolyline(Canvas canvas) {
        if (entries != null && entries.size() > 0) {
            Path path = new Path();
            // Null values are skipped. x and y hold the last drawn point, so a gap is bridged by
            // one straight segment between its neighbours.
            Float mLastStartX = null;
            Float mLastStartY = null;
            Float mLastEndX = null;
            float x = 0;
            float y = 0;
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).value != null) {
                    // 按 当前值 / max 的比例换算 y 坐标, y轴向下为正
                    float yAount = mChartHeight;
                    // The local itemY and itemX hide the fields and hold this point's pixel
                    // position. Example: mChartHeight 320 and max 200 put value 50 at y 320 - 0.25
                    // * 320 = 240.
                    float curValue = entries.get(i).value.floatValue();
                    float itemY = yAount - ((curValue / max) * yAount);
                    float itemX = getItemX(i);
                    if (mLastStartY == null) {
                        mLastStartX = itemX;
                        mLastStartY = itemY;
                        //给路径设置开始点
                        path.moveTo(mLastStartX, mLastStartY);
                    } else {
                        // Each segment is drawn at once, while the path collects the same points
                        // as the outline of the fill.
                        mLastEndX = getItemX(i);
                        //添加下一个点
                        path.lineTo(getItemX(i), itemY);
                        //画线
                        canvas.drawLine(x, y, getItemX(i), itemY, mLinePaint);
                    }
                    x = getItemX(i);
                    y = itemY;
                }
            }
            // With fewer than two non-null values, mLastEndX stays null, so no fill is drawn and a
            // single point gets only its dot. Otherwise the three lineTo calls enclose the area
            // between the line and the chart bottom, from the first to the last drawn point.
            if (mLastStartX == null || mLastStartY == null || mLastEndX == null) {
                return;
            }
            // 从最后一个点 连到底部
            path.lineTo(mLastEndX, mChartHeight);
            //添加下一个点
            path.lineTo(mLastStartX, mChartHeight);
            path.lineTo(mLastStartX, mLastStartY);
            //填充背景
            canvas.drawPath(path, mLineBgPaint);
        }
    }

    void onDrawCircle(Canvas canvas) {
        if (entries != null && entries.size() > 0) {
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).value != null) {
                    Log.e(" onDrawCircle ", " index =  " + i + "  floatValue = " + entries.get(i).value.floatValue());
                    // 按 当前值 / max 的比例换算 y 坐标, y轴向下为正
                    float yAount = mChartHeight;
                    // Uses the same value-to-y mapping as onDrawPolyline. The 3dp ring is then
                    // covered by the 2dp dot, leaving a 1dp border in ringColor.
                    float itemY = yAount - ((entries.get(i).value.floatValue() / max) * yAount);

                    //外层圆
                    canvas.drawCircle(getItemX(i), itemY, dip2px(3), mRingPaint);
                    //内层圆
                    canvas.drawCircle(getItemX(i), itemY, dip2px(2), mCirclePaint);
                }
            }
        }
    }

    /**
     * 设置正在显示列表的item的position
     *
     * @param position
     */
    public void setPosition(int position) {
        // Compared with selectPosition in onDrawGridBackground and passed to the click listener.
        this.position = position;
    }

    /**
     * 设置最大值
     *
     * @param value
     */
    public void setMaxValue(float value) {
        // Used on the next draw, where each point's height is value / max of the chart height.
        this.max = value;
    }

    /**
     * 设置y轴几条线
     * 设置x轴几条线
     *
     * @param baseLine
     * @param column
     */
    public void setRowAndColumn(int baseLine, int column) {
        // itemX and itemY keep their old values until the next layout, and a later setEntries
        // replaces the column count with its own.
        this.xCounts = column;
        this.yCounts = baseLine;
        invalidate();
    }

    public void setSelectedColumn(int selectPosition, int heightLine) {
        // The new highlight shows on the next draw.
        this.selectPosition = selectPosition;
        this.heightLine = heightLine;
    }

    /**
     * 设置线的颜色
     *
     * @param color
     */
    public void setLineColor(int color) {
        lineColor = color;
    }

    /**
     * 设置内层圆点颜色
     *
     */

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /**
     * 设置外层圆环颜色
     *
     */

    public void setRingColor(int color) {
        ringColor = color;
    }

    /**
     * 设置线背景色
     *
     * @param startColor
     * @param endColor
     */
    public void setLineBgColor(int startColor, int endColor) {
        startBgColor = startColor;
        endBgColor = endColor;
    }

    /**
     * 设置底部字体颜色
     *
     * @param color
     */
    public void setBottomTextColor(int color) {
        bottomTextColor = color;
    }


    /**
     * 设置底部label格式化接口
     *
     * @param bottomValueFormatter
     */
    public void setBottomValueFormatter(BottomValueFormatter bottomValueFormatter) {
        this.bottomValueFormatter = bottomValueFormatter;
    }


    /**
     * 设置数据
     *
     * @param entries
     */
    public void setEntries(ArrayList<Entry> entries) {
        // The list is kept by reference, so later changes to it appear on the next draw. A null
        // list leaves xCounts and itemX as they were, and the chart then draws no data.
        this.entries = entries;
        if (this.entries != null) {
            // Column count is size - 1 (5 entries give 4), so the last entry gets no grid line or
            // label and sits at the right edge. The spacing follows at once, as a recycled row
            // keeps its size and gets no new layout.
            xCounts = this.entries.size() - 1;
            itemX = getWidth() / Math.max(xCounts - 1, 1);
        }
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public int dip2px(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 3dp is 8.25 + 0.5 = 8.75, cast to 8.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null stops the callback; taps still update heightLine.
        this.onItemClickListener = onItemClickListener;
    }

}
