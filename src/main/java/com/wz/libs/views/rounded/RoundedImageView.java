/*
 * Clips an image view's drawing to a rounded rectangle the size of the whole view. onSizeChanged
 * rebuilds the clip path once per size change, and onDraw only applies it around the normal image
 * drawing, so the path stays empty until the view first gets a size.
 */
package com.wz.libs.views.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose content is clipped to rounded corners of 8dp.
 */
public class RoundedImageView extends AppCompatImageView {

    final Path mClipPath = new Path();
    final RectF mRect = new RectF();
    float mCornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 8dp in px; at density 2 it is 16px.
        mCornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before the canvas goes back to the caller.
        canvas.restoreToCount(save);
    }
}
