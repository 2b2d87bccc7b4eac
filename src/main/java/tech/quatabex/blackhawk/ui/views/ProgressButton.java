/*
 * Runs a touch-driven ring. ACTION_DOWN starts a linear animator from 0 to 360 that redraws the
 * ring, and ACTION_UP or ACTION_CANCEL cancels it and empties the ring; the listener hears each
 * step. The animator's end callback, guarded by the cancel flag, is the only path to
 * onFinishAnimation, so holding for holdMillis reports it while the finger is still down. onDraw
 * reads sweepAngle with the paints built once in init, and detaching from the window stops any
 * running fill.
 */
package tech.quatabex.blackhawk.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.R;

/**
 * Round "hold to finish" button: while it is pressed a ring fills around it, and a full ring
 * reports onFinishAnimation. Releasing before that empties the ring again.
 */
public class ProgressButton extends View {

    /** Time the button has to be held until the ring is full. */
    final long holdMillis = 2000;

    Paint fillPaint;
    Paint trackPaint;
    Paint progressPaint;
    Paint textPaint;
    RectF arcRect = new RectF();
    /**
     * Ring thickness in pixels, shared by both ring paints and used for the radii in onDraw.
     */
    float strokeWidth;
    String text;

    /** Filled part of the ring, 0 to 360 degrees. */
    float sweepAngle = 0;
    ValueAnimator animator;
    /**
     * Set by onAnimationCancel so that the onAnimationEnd which follows does not report a finish.
     */
    boolean isCancel;
    /**
     * Wall-clock time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a hold.
     */
    long downTime;

    /**
     * May be null; every call on it is checked first.
     */
    OnCircleOperationListener listener;

    public ProgressButton(@NonNull Context context) {
        super(context);
        init();
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokeWidth = SystemUtils.dip2px(getContext(), 5);
        text = getResources().getString(R.string.view_progress_end);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#E53935"));

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#FFCDD2"));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#B71C1C"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SystemUtils.dip2px(getContext(), 16));
    }

    public void setListener(OnCircleOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring runs along the edge of the view; the button face sits inside it with a small gap.
        float ringRadius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth / 2;
        // Example: in a 100 px square with a 10 px stroke, ringRadius is 50 - 5 = 45, so the
        // stroke covers 40 to 50 and stays inside the view; the face radius is 45 - 5 minus the 3
        // dp gap.
        float faceRadius = ringRadius - strokeWidth / 2 - SystemUtils.dip2px(getContext(), 3);

        canvas.drawCircle(cx, cy, faceRadius, fillPaint);
        canvas.drawCircle(cx, cy, ringRadius, trackPaint);

        arcRect.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        // The fill starts at 12 o'clock and runs clockwise.
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // drawText places the baseline, and ascent is negative, so subtracting the mean of ascent
        // and descent centres the glyphs vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onActionDown();
                }
                startProgress();
                // Returning true on the down claims the gesture, so the later up or cancel events
                // reach this view.
                return true;
            case MotionEvent.ACTION_UP:
                // Read before stopProgress resets sweepAngle to 0.
                boolean isFinish = sweepAngle >= 360;
                stopProgress();
                if (listener != null) {
                    listener.onActionUp();
                    // A release before the long-press timeout counts as a plain click.
                    if (!isFinish && System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()) {
                        // A release after a full ring never counts as a click, even when the
                        // long-press timeout is longer than holdMillis.
                        listener.onClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch never counts as a click; only onActionUp is reported.
                stopProgress();
                if (listener != null) {
                    listener.onActionUp();
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    void startProgress() {
        // Cancelling the old animator first keeps two animators from writing sweepAngle. That
        // cancel sets the shared isCancel, which is cleared next for the new run.
        if (animator != null) {
            animator.cancel();
        }
        isCancel = false;
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(holdMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Linear over holdMillis, so the ring grows 0.18 degrees per millisecond, for
                // example 180 degrees after 1000 ms.
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel; only a ring that filled up finishes.
                if (!isCancel && listener != null) {
                    listener.onFinishAnimation();
                }
            }
        });
        animator.start();
    }

    /**
     * Stops a running fill and empties the ring.
     */
    void stopProgress() {
        if (animator != null) {
            // The cancel runs onAnimationCancel before onAnimationEnd, so no finish is reported
            // for a ring that is emptied here.
            animator.cancel();
            animator = null;
        }
        sweepAngle = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A fill still running when the view leaves the window is cancelled, so no finish can be
        // reported afterwards.
        stopProgress();
    }

    public interface OnCircleOperationListener {
        /** Short tap, released before the long-press timeout. */
        void onClick();

        /** The button was pressed and the ring starts filling. */
        void onActionDown();

        /** The finger was lifted (or the touch cancelled), whether or not the ring was full. */
        void onActionUp();

        /** The ring filled up while the button was held. */
        void onFinishAnimation();
    }
}
