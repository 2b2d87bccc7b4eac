/*
 * Draws a grey ring with a blue quarter arc that spins. A repeating ValueAnimator turns the arc's
 * start angle from 0 to 360 degrees every 900 ms, and each update stores startAngle and
 * invalidates so onDraw redraws it. show() records isShow, sets visibility and starts or stops the
 * animator. Attach and detach restart and stop it around the view's time in a window. The animator
 * field is non-null exactly while an animation runs.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wz.libs.core.utils.SystemUtils;

/**
 * Small spinner: a turning arc on a light ring, shown and started with show(true).
 */
public class SmallLoadingView extends View {

    Paint trackPaint;
    Paint arcPaint;
    RectF rect = new RectF();
    float strokeWidth;

    /**
     * Degrees in 0..360, written by the animator's updates and read by onDraw.
     */
    float startAngle = 0;
    boolean isShow;
    ValueAnimator animator;

    public SmallLoadingView(@NonNull Context context) {
        super(context);
        init();
    }

    public SmallLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmallLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokeWidth = SystemUtils.dip2px(getContext(), 2.5f);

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

    /**
     * Shows the spinner and turns it, or stops it and hides the view (GONE).
     */
    public void show(boolean isShow) {
        this.isShow = isShow;
        setVisibility(isShow ? VISIBLE : GONE);
        if (isShow) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    void startAnimation() {
        // A running animator is kept, so a repeated show(true), or an attach after show(true),
        // does not start a second one.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cleared so the next startAnimation builds a fresh animator.
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // List rows are detached and attached again while scrolling; a shown spinner turns again.
        if (isShow) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops without touching isShow, so onAttachedToWindow can resume a spinner that is still
        // meant to be shown.
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the circle, so half of it lies outside the radius; taking off a
        // whole strokeWidth keeps it inside. In a 40 by 30 view with a 2.5 stroke, radius is 12.5
        // and the outer edge reaches 13.75 of the available 15.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // A 90-degree sweep drawn without the centre, so it shows as an open arc along the ring.
        canvas.drawArc(rect, startAngle, 90, false, arcPaint);
    }
}
