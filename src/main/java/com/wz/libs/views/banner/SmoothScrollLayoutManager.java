/*
 * LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a slower fixed
 * speed per pixel, so calls such as BannerAutoScrollImpl's automatic step glide more slowly.
 * scrollToPosition and scrollToPositionWithOffset just pass through to the base class, so jumps
 * stay instant.
 */
package com.wz.libs.views.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

/**
 * 该方式仅针对LinearLayoutManager，但是LinearLayoutManager自带有smoothScrollToPosition，一般不会轻易覆写
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * @param context
     */
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    /**
     * @param context
     * @param orientation
     * @param reverseLayout
     */
    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call; starting it replaces any smooth scroll already
        // running in this layout manager.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            /**
             * 计算滑动速度
             *
             * @param displayMetrics
             * @return
             */
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, scaled by screen density. At 480 dpi this is 150/480 =
                // 0.3125 ms per pixel, so a 1000 px scroll takes about 313 ms of travel.
                return 150f / displayMetrics.densityDpi;
            }

        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }
}
