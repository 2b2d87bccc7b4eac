/*
 * Holds a max and a current value set from outside; each setter stores its value and invalidates.
 * onDraw paints the full rounded track and then a fill whose width is the ratio of the two values,
 * capped at full width and kept at least as wide as the bar is high.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with rounded ends showing how far the workout is toward its sport target. The
 * max and the progress share one unit (seconds, kcal, oxygen or distance).
 */
public class RealTimeProgressBar extends View {

    Paint trackPaint;
    Paint progressPaint;
    RectF rect = new RectF();

    /**
     * Defaults to 100, so progress set before setMax is drawn against 100.
     */
    float max = 100;
    float curProgress = 0;

    public RealTimeProgressBar(@NonNull Context context) {
        super(context);
        init();
    }

    public RealTimeProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RealTimeProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setCurProgress(float curProgress) {
        this.curProgress = curProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // Progress past the target keeps the bar full.
        float ratio = Math.min(curProgress / max, 1f);
        // Zero or negative progress draws only the track.
        if (ratio <= 0) {
            return;
        }
        // The filled part is never narrower than the bar is high, so its round ends stay round.
        rect.right = Math.max(getWidth() * ratio, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
