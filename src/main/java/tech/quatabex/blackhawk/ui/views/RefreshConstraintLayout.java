/*
 * Tracks each touch with downY, isDragging and offset. onInterceptTouchEvent takes a downward pull
 * from the children once it passes the touch slop and no child can scroll up, and onTouchEvent
 * then turns the finger distance into offset. On release the offset either starts
 * setRefreshing(true) or animates back to zero. The offset scrolls the layout itself, and
 * dispatchDraw paints the spinner in the gap that opens above the content: it grows with the pull
 * and turns with spinAngle while isRunning.
 */
package tech.quatabex.blackhawk.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.wz.libs.core.utils.SystemUtils;

/**
 * ConstraintLayout with pull-to-refresh: pulling down past the refresh height moves the content
 * down, shows a turning spinner in the gap and calls OnRefreshListener.onRefresh(). The content
 * stays down until setRefreshing(false).
 */
public class RefreshConstraintLayout extends ConstraintLayout {

    /**
     * May be null; setRefreshing checks it first.
     */
    OnRefreshListener onRefreshListener;

    /** True from setRefreshing(true) until setRefreshing(false). */
    boolean isRunning;

    /**
     * System touch slop in pixels; smaller moves never start a drag.
     */
    int touchSlop;
    /** Pull distance that starts a refresh, and where the content rests while refreshing. */
    int refreshHeight;
    /**
     * Where the gesture began; moved to the point where dragging starts, so the offset grows from
     * 0 there.
     */
    float downY;
    /**
     * Shared by both touch handlers: set in either one and cleared on up or cancel.
     */
    boolean isDragging;
    /** How far the content is moved down. */
    float offset;

    /**
     * The running offset animation; each new one cancels the last, so two never write offset at
     * once.
     */
    ValueAnimator offsetAnimator;
    /**
     * Not null exactly while the spinner turns; startSpin returns early when it is set.
     */
    ValueAnimator spinAnimator;
    float spinAngle;

    Paint trackPaint;
    Paint arcPaint;
    RectF arcRect = new RectF();
    float spinnerRadius;

    public RefreshConstraintLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RefreshConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        refreshHeight = SystemUtils.dip2px(getContext(), 64);
        spinnerRadius = SystemUtils.dip2px(getContext(), 12);

        float strokeWidth = SystemUtils.dip2px(getContext(), 3);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * true moves the content to the refresh height, starts the spinner and calls onRefresh();
     * false stops the spinner and moves the content back.
     */
    public void setRefreshing(boolean refreshing) {
        // A refresh started from code calls onRefresh as well, not just one started by a pull.
        if (refreshing) {
            isRunning = true;
            animateOffsetTo(refreshHeight);
            startSpin();
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            isRunning = false;
            stopSpin();
            // Animates back from whatever offset the content has now.
            animateOffsetTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Intercept sees every down, so downY is current for the check below even when a
                // child takes the touch.
                downY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward pull is taken over unless a refresh runs or a child can still scroll up.
                if (!isRunning && ev.getY() - downY > touchSlop && !canChildScrollUp()) {
                    isDragging = true;
                    // Resetting downY makes the offset start from 0 at the takeover point instead
                    // of jumping by the slop.
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            default:
                break;
        }
        // Returning true takes over the rest of the gesture from the children.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // A touch on an empty part of the layout can start a pull as well.
                return !isRunning;
            case MotionEvent.ACTION_MOVE:
                // Moves that follow a takeover in onInterceptTouchEvent already have isDragging
                // set; this starts a drag for touches that began on the layout itself.
                if (!isDragging && !isRunning && event.getY() - downY > touchSlop) {
                    isDragging = true;
                    downY = event.getY();
                }
                // Example: with refreshHeight 128 px, a finger 300 px below downY gives offset
                // 150, enough to refresh on release; 600 px is capped at 256.
                if (isDragging) {
                    // Damped: the content follows half the finger distance, up to twice the refresh height.
                    setOffset(Math.max(0, Math.min((event.getY() - downY) / 2, refreshHeight * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // Compared with the damped offset, so the finger has to travel twice the
                    // refresh height.
                    if (offset >= refreshHeight) {
                        setRefreshing(true);
                    } else {
                        animateOffsetTo(0);
                    }
                }
                // Up and cancel are consumed even when no drag took place.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            // -1 asks about scrolling up; a single child with content above its top is enough to
            // leave the gesture to it.
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the content down by offset pixels; the layout is scrolled, so its background stays.
     */
    void setOffset(float offset) {
        this.offset = offset;
        // A negative scroll y moves the children down on screen; the scroll is truncated to whole
        // pixels while offset keeps the fraction.
        scrollTo(0, (int) -offset);
        invalidate();
    }

    void animateOffsetTo(float target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted animation carries on from where the
        // content is.
        offsetAnimator = ValueAnimator.ofFloat(offset, target);
        offsetAnimator.setDuration(250);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
            }
        });
        offsetAnimator.start();
    }

    void startSpin() {
        if (spinAnimator != null) {
            return;
        }
        spinAnimator = ValueAnimator.ofFloat(0, 360);
        spinAnimator.setDuration(900);
        // Repeats until stopSpin, one full turn every 900 ms.
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                spinAngle = (float) animation.getAnimatedValue();
                // Each frame invalidates, so dispatchDraw draws the new angle.
                invalidate();
            }
        });
        spinAnimator.start();
    }

    void stopSpin() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A refresh that was still running when the view left the window keeps its spinner.
        if (isRunning) {
            startSpin();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless spin while the view is detached; isRunning stays true, so
        // onAttachedToWindow can start it again.
        stopSpin();
        if (offsetAnimator != null) {
            // The offset stays wherever the cancelled animation left it.
            offsetAnimator.cancel();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset <= 0) {
            return;
        }
        // The canvas is scrolled with the content, so the gap above it lies at negative y.
        float cx = getWidth() / 2f;
        // Example: offset 128 px puts the spinner's centre at y = -64, halfway between the
        // layout's top and the moved content.
        float cy = -offset / 2;
        arcRect.set(cx - spinnerRadius, cy - spinnerRadius, cx + spinnerRadius, cy + spinnerRadius);
        canvas.drawCircle(cx, cy, spinnerRadius, trackPaint);
        if (isRunning) {
            // A 90-degree arc rotating with spinAngle; at angle 0 it starts at 12 o'clock.
            canvas.drawArc(arcRect, spinAngle - 90, 90, false, arcPaint);
        } else {
            // While pulling, the arc grows with the distance and is whole at the refresh height.
            canvas.drawArc(arcRect, -90, 360 * Math.min(offset / refreshHeight, 1f), false, arcPaint);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
