/*
 * When scrolling stops, snaps a horizontal RecyclerView so one item sits at a fixed pixel offset
 * from the start. The step is based on the first visible item and the drag accumulated in
 * onScrolled. The result is clamped to 1..count-2, so the first and last adapter items never
 * become the snapped position.
 */
package com.wz.libs.views.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wz.libs.core.utils.WzLog;

/***
 * 滚动停止后将当前项按偏移量对齐
 */
public class BannerScrollImpl extends RecyclerView.OnScrollListener {

    /**
     * Set here but not read by this listener's shown methods.
     */
    private float mScale = 0.9f;

    int mCurrentPostion = 0; //当前position

    int mCurrentItemOffset; //滚动offset

    int offset = 120;

    public BannerScrollImpl(int offset) {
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
                    // Starts from the first visible item rather than the last snapped one, so a
                    // long fling is measured from where it stopped.
                    mCurrentPostion = firstPostion;

                    // For example, with first visible 2, a 600 px item and a 300 px drag, 300 >=
                    // 300 gives position 3.
                    if (Math.abs(mCurrentItemOffset) >= firstView.getWidth() / 2) {
                        mCurrentPostion = mCurrentItemOffset > 0 ? (mCurrentPostion + 1) : (mCurrentPostion - 1);
                    }

                    WzLog.d("滑动的位置 = " + mCurrentPostion);

                    int maxLegth = recyclerView.getAdapter().getItemCount();

                    // Clamping, not wrapping: with 7 items, 6 becomes 5 and 0 becomes 1.
                    if (mCurrentPostion >= maxLegth - 1) {
                        mCurrentPostion = maxLegth - 2;
                    }

                    if (mCurrentPostion <= 0) {
                        mCurrentPostion = 1;
                    }

                    linearLayoutManager.scrollToPositionWithOffset(mCurrentPostion, offset);

                    // Reset after the snap request so the next gesture starts counting from zero.
                    mCurrentItemOffset = 0;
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
