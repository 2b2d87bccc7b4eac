/*
 * Auto-advancing banner built on BannerAutoScrollImpl. The constructor installs the scroll
 * listener and jumps to position 1, and startAuto begins the repeating timer from that same
 * position.
 */
package com.wz.libs.views.banner;

import android.support.v7.widget.RecyclerView;

import com.wz.libs.core.utils.SystemUtils;

/**
 * 基于 RecyclerView 的自动轮播
 */
public class RecyclerViewBanner {

    RecyclerView mRecyclerView;

    long time;

    BannerAutoScrollImpl impl;

    public RecyclerViewBanner(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        int offset = SystemUtils.dip2px(mRecyclerView.getContext(), 25.0f);
        this.impl =  new BannerAutoScrollImpl(offset);
        this.mRecyclerView.addOnScrollListener(impl);
        // Starts at 1 because the listener's snapping keeps positions within 1..count-2.
        this.mRecyclerView.scrollToPosition(1);
    }

    public void startAuto(long time) {
        this.time = time;
        // The interval is in milliseconds, with a floor of 200. For example, startAuto(50) runs
        // every 200 ms.
        if (this.time < 200) {
            this.time = 200;
        }
        if (mRecyclerView == null) {
            throw new RuntimeException(" recyclerView is null ");
        }

        if (mRecyclerView.getAdapter() == null) {
            throw new RuntimeException(" adapter is null !!!");
        }

        // With zero or one item there is nothing to rotate, so no timer is started.
        if (mRecyclerView.getAdapter().getItemCount() <= 1) {
            return;
        }

        // Calling this again replaces the earlier timer.
        this.impl.startAuto(mRecyclerView, 1, this.time);

    }

}
