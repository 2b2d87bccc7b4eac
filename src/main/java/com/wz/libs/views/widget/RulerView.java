/*
 * Draws and drives a horizontal ruler picker. setValue turns the range into mMaxIndex steps and
 * the value into mSelectedIndex. mOffset is the scroll position in px, and onDraw paints only the
 * ticks near the centre relative to it. A drag moves mOffset through scrollToOffset, which updates
 * the selected index and notifies the listener. A fast release hands off to a Scroller that
 * computeScroll steps each frame, and every gesture ends with settle snapping mOffset onto the
 * selected tick.
 */
package com.wz.libs.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Horizontal scale picker. The scale runs from minValue to maxValue in steps of per; every tick is
 * one step and every perCount-th tick is a long tick labelled with a whole number, counting up by
 * one from (int) minValue. The tick under the centre line is the selected value; dragging or
 * flinging the scale changes it and the scale settles on the nearest tick.
 */
public class RulerView extends View {

    /**
     * Distance between two ticks in px.
     */
    float mTickSpacing;
    /**
     * These are the heights of the short and long tick lines; the long one plus two text sizes
     * sets the measured height.
     */
    float mShortTickHeight;
    float mLongTickHeight;

    /**
     * The number of ticks per labelled unit; onDraw's long-tick test takes the index modulo this.
     */
    int mPerCount = 10;
    float mMinValue = 0;
    float mMaxValue = 100;
    /**
     * The value change per tick; only getValue uses it, and the tick layout ignores it.
     */
    float mPer = 1;
    /**
     * Number of steps from minValue to maxValue.
     */
    int mMaxIndex = 100;
    /**
     * The index of the tick under the centre line, kept within 0..mMaxIndex by clampIndex.
     */
    int mSelectedIndex;
    /**
     * Scroll position: the px distance of the centre line from the minValue tick.
     */
    float mOffset;

    Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Scroller mScroller;
    VelocityTracker mVelocityTracker;
    int mMinFlingVelocity;
    int mMaxFlingVelocity;
    /**
     * The x of the previous touch event; each move scrolls by the difference from it.
     */
    float mLastX;

    OnValueChangeListener mOnValueChangeListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to px with the display density; at density 3 the
        // spacing is 24px.
        mTickSpacing = 8 * density;
        mShortTickHeight = 12 * density;
        mLongTickHeight = 24 * density;

        mTickPaint.setColor(Color.parseColor("#9E9E9E"));
        mTickPaint.setStrokeWidth(1 * density);
        mTextPaint.setColor(Color.parseColor("#616161"));
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndicatorPaint.setColor(Color.parseColor("#FB7557"));
        mIndicatorPaint.setStrokeWidth(3 * density);

        // The Scroller animates flings of mOffset; the fling velocity bounds come from the
        // system's scaled touch settings.
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Sets up the scale and moves it to selectorValue (clamped to the range) without calling the
     * listener. selectorValue and maxValue are in the labels' units, perCount ticks to a unit. For
     * example (10, 65, 10, 300, 0.1f) is a kg scale with a long tick for every kg, and
     * (16, 154, 22, 661, 0.1f) a pound scale with 16 ticks to the pound, whose value moves 0.1 a
     * tick.
     */
    public void setValue(int perCount, float selectorValue, float minValue, float maxValue, float per) {
        // A running fling is stopped first, so computeScroll does not move the scale away from the
        // new value.
        mScroller.forceFinished(true);
        mPerCount = perCount;
        mMinValue = minValue;
        mMaxValue = maxValue;
        mPer = per;
        // Steps are counted at perCount per unit: (10, 65, 10, 300, 0.1f) gives round(290 * 10) =
        // 2900 steps and a selected index of round(55 * 10) = 550.
        mMaxIndex = Math.round((maxValue - minValue) * perCount);
        mSelectedIndex = clampIndex(Math.round((selectorValue - minValue) * perCount));
        // The offset is derived from the index, so the selected tick sits exactly under the centre
        // line; index 550 at density 1 (8px spacing) is 4400px.
        mOffset = mSelectedIndex * mTickSpacing;
        invalidate();
    }

    /**
     * The selected value, minValue plus whole steps.
     */
    float getValue() {
        // In the kg example, index 551 gives 10 + 551 * 0.1, about 65.1 in float arithmetic.
        return mMinValue + mSelectedIndex * mPer;
    }

    /**
     * Called with the new value whenever the tick under the centre line changes by touch.
     */
    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        mOnValueChangeListener = onValueChangeListener;
    }

    int clampIndex(int index) {
        // Keeps an index inside 0..mMaxIndex; with 2900 steps, -3 becomes 0 and 3000 becomes 2900.
        return Math.max(0, Math.min(index, mMaxIndex));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the long tick, room for the label below it (two text sizes) and the
        // padding; resolveSize lets an exact or smaller parent size win.
        int height = (int) (mLongTickHeight + mTextPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        // The width takes whatever the parent offers, since getDefaultSize uses the spec size for
        // exact and at-most specs.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick i is drawn at centerX + i * spacing - mOffset, so the point mOffset px from the
        // minValue tick falls on the centre line.
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        // Only the ticks inside the view are drawn.
        int first = clampIndex((int) Math.floor((mOffset - centerX) / mTickSpacing));
        // Half a view width either side of the offset covers the visible span; a width of 400px,
        // offset of 4400px and spacing of 8px give ticks 525 to 575.
        int last = clampIndex((int) Math.ceil((mOffset + centerX) / mTickSpacing));
        for (int i = first; i <= last; i++) {
            float x = centerX + i * mTickSpacing - mOffset;
            // Every perCount-th index from minValue is long; with perCount 10, indices 0, 10 and
            // 20 are long.
            boolean isLong = i % mPerCount == 0;
            canvas.drawLine(x, top, x, top + (isLong ? mLongTickHeight : mShortTickHeight), mTickPaint);
            if (isLong) {
                // The label counts whole units from the truncated minValue: index 550 with
                // perCount 10 and minValue 10 shows 65.
                String label = String.valueOf((int) mMinValue + i / mPerCount);
                // The baseline sits 1.5 text sizes below the end of the long tick.
                canvas.drawText(label, x, top + mLongTickHeight + mTextPaint.getTextSize() * 1.5f, mTextPaint);
            }
        }
        // The indicator is drawn last so it lies over the ticks, and it reaches half a short tick
        // beyond the long ones.
        canvas.drawLine(centerX, top, centerX, top + mLongTickHeight + mShortTickHeight / 2, mIndicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is one tracker per gesture; it is created lazily here and released on up or
        // cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling where it is.
                mScroller.forceFinished(true);
                mLastX = event.getX();
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // A finger moving left raises the offset, which brings higher values to the
                // centre; moving from x 300 to 290 adds 10px.
                scrollToOffset(mOffset + mLastX - x);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // The velocity is in px per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getXVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The velocity is negated because the offset grows as the finger moves left;
                    // the fling's x range is the whole scale, from 0 to mMaxIndex spacings.
                    mScroller.fling((int) mOffset, 0, -velocity, 0, 0, (int) (mMaxIndex * mTickSpacing), 0, 0);
                    invalidate();
                } else {
                    // A slow release snaps straight to the selected tick.
                    settle();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // This runs as the view is drawn; each call advances the fling one step, and the
        // invalidate in scrollToOffset leads to the next call.
        if (mScroller.computeScrollOffset()) {
            scrollToOffset(mScroller.getCurrX());
            // When the fling ends, the scale snaps to the tick it selected on the way.
            if (mScroller.isFinished()) {
                settle();
            }
        }
    }

    void recycleVelocityTracker() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    /**
     * Moves the scale, clamped to its ends, and reports a change of the selected tick.
     */
    void scrollToOffset(float offset) {
        // Clamping stops the scale at 0 and at mMaxIndex spacings, which is 2900 * 8 = 23200px for
        // the kg example at density 1.
        mOffset = Math.max(0, Math.min(offset, mMaxIndex * mTickSpacing));
        // The nearest tick is selected: an offset of 4403px at 8px spacing is 550.4, which rounds
        // to 550.
        int index = clampIndex(Math.round(mOffset / mTickSpacing));
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mOnValueChangeListener != null) {
                mOnValueChangeListener.onValueChange(getValue());
            }
        }
        invalidate();
    }

    /**
     * Lines the selected tick up with the centre line.
     */
    void settle() {
        // After a drag, mOffset can be up to half a spacing off the selected tick; this removes
        // that remainder without calling the listener, since the index is unchanged.
        mOffset = mSelectedIndex * mTickSpacing;
        invalidate();
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
