/*
 * Same idle-time snapping as BannerScrollImpl: it takes the first visible item, moves one step if
 * the accumulated drag passes half its width, clamps to 1..count-2 and calls
 * scrollToPositionWithOffset with the stored offset. The only difference is that the drag counter
 * is cleared before the snap call instead of after it. The snap only runs when the layout manager
 * is a LinearLayoutManager.
 */
package com.wz.libs.views.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wz.libs.core.utils.WzLog;

/**
 * Same snapping as BannerScrollImpl; works with SmoothScrollLayoutManager or any other
 * LinearLayoutManager.
 */
public class BannerScrollImpl2 extends RecyclerView.OnScrollListener {

    /**
     * Not read by this class's shown methods.
     */
    private float mScale = 0.9f;

    int mCurrentPostion = 0; //当前position

    int mCurrentItemOffset; //滚动offset

    int offset = 120;

    public BannerScrollImpl2(int offset) {
        this.offset = offset;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: //空闲状态

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                    int firstPostion = linearLayoutManager.findFirstVisibleItemPosition();

                    View firstView = linearLayoutManager.findViewByPosition(firstPostion);

                    WzLog.d("滑动的位置 position = " + firstPostion);
                    // For example, with first visible 4, a 500 px item and a -260 px drag, |-260|
                    // >= 250 gives position 3.
                    mCurrentPostion = firstPostion;

                    if (Math.abs(mCurrentItemOffset) >= firstView.getWidth() / 2) {
                        mCurrentPostion = mCurrentItemOffset > 0 ? (mCurrentPostion + 1) : (mCurrentPostion - 1);
                    }

                    WzLog.d("滑动的位置 = " + mCurrentPostion);

                    int maxLegth = recyclerView.getAdapter().getItemCount();

                    // With 5 items, any result of 4 or more becomes 3 and any result of 0 or less
                    // becomes 1.
                    if (mCurrentPostion >= maxLegth - 1) {
                        mCurrentPostion = maxLegth - 2;
                    }

                    if (mCurrentPostion <= 0) {
                        mCurrentPostion = 1;
                    }

                    // Cleared before the snap request, so any dx reported during the snap counts
                    // toward the next gesture from zero.
                    mCurrentItemOffset = 0;

                    linearLayoutManager.scrollToPositionWithOffset(mCurrentPostion, offset);
                }

                break;
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mCurrentItemOffset += dx;
    }


}
