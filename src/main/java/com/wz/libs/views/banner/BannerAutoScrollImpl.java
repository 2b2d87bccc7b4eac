/*
 * Scroll listener for a looping banner. It counts the horizontal drag, and when scrolling stops it
 * moves the current position by one step if the drag passed half an item width. The position wraps
 * within 1 to count-2 and the item is snapped to a fixed offset. startAuto keeps a Handler posting
 * a runnable that smooth-scrolls to the next item; that timer pauses while the view is detached.
 * onScrolledChangedCallback scales the current item and its neighbours vertically according to the
 * accumulated drag.
 */
package com.wz.libs.views.banner;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BannerAutoScrollImpl extends RecyclerView.OnScrollListener {

    /**
     * Vertical scale of the neighbouring items when the current item is centred.
     */
    private float mScale = 0.9f;

    /**
     * Changes only in idle handling and startAuto; smoothScrollToNext targets mCurrentPostion + 1
     * without updating it.
     */
    int mCurrentPostion = 0; //当前position

    /**
     * Sum of dx since the last snap; positive means the content moved toward later items.
     */
    int mCurrentItemOffset; //水平滚动距离

    /**
     * Pixel offset passed to scrollToPositionWithOffset when snapping.
     */
    int offset = 120;

    private Handler mBannerHandler;

    private Runnable mBannerRunnable;

    private View.OnAttachStateChangeListener mAttachListener;

    private RecyclerView mAutoView;

    public BannerAutoScrollImpl(int offset) {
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

                    View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());

                    // The first visible view's width sets the threshold. For example, with a 600
                    // px item, a drag of 300 px or more advances by one step and a drag of -300 px
                    // or less goes back one step.
                    if (Math.abs(mCurrentItemOffset) >= firstView.getWidth() / 2) {
                        mCurrentPostion = mCurrentItemOffset > 0 ? (mCurrentPostion + 1) : (mCurrentPostion - 1);
                    }

                    int maxLegth = recyclerView.getAdapter().getItemCount();

                    // Wraps the ends. With 7 items, landing on 6 jumps to 1 and landing on 0 jumps
                    // to 5, so the resting position stays in 1..5.
                    if (mCurrentPostion == maxLegth - 1) {
                        mCurrentPostion = 1;
                    }

                    if (mCurrentPostion == 0) {
                        mCurrentPostion = maxLegth - 2;
                    }

                    linearLayoutManager.scrollToPositionWithOffset(mCurrentPostion, offset);

                    // Reset so the next gesture's drag is measured from zero.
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

    public void onScrolledChangedCallback(RecyclerView recyclerView) {

        // The visible extent is the denominator. For example, a 500 px drag over a 1000 px extent
        // gives scale 0.5; the current item goes to 0.95 and the neighbours to 0.95. The floor of
        // 0.0001 keeps scale above zero.
        int mOffset = recyclerView.computeHorizontalScrollExtent();
        //位置偏移的缩放因子
        float scale = (float) Math.max(Math.abs(mCurrentItemOffset) * 1.0 / mOffset, 0.0001);


        View leftView = null;
        View rightView = null;
        View currentView = null;
        // A left neighbour exists only after position 0, and a right neighbour only before the
        // last item.
        if (mCurrentPostion > 0) {
            leftView = recyclerView.getLayoutManager().findViewByPosition(mCurrentPostion - 1);
        }
        currentView = recyclerView.getLayoutManager().findViewByPosition(mCurrentPostion);
        if (mCurrentPostion < recyclerView.getAdapter().getItemCount() - 1) {
            rightView = recyclerView.getLayoutManager().findViewByPosition(mCurrentPostion + 1);
        }


        if (leftView != null) {
            //y方向为当前的缩放值
            leftView.setScaleY(mScale + (1 - mScale) * (scale));

        }
        if (currentView != null) {
            //y方向为当前的缩放值
            currentView.setScaleY(1 + (mScale - 1) * (scale));
        }
        if (rightView != null) {
            //y方向为当前的缩放值
            rightView.setScaleY(mScale + (1 - mScale) * (scale));
        }

    }

    /**
     * 平滑滚动到下一个位置
     * @param recyclerView
     */
    private void smoothScrollToNext(RecyclerView recyclerView) {
        recyclerView.smoothScrollToPosition(mCurrentPostion + 1);
    }


    /**
     * Each call posts a new repeating runnable on a new Handler, replacing any earlier one; it
     * pauses while the view is detached and resumes on reattach. Use the current thread's looper.
     */
    public void startAuto(RecyclerView recyclerView, int position, long delay) {

        // Sets the starting position and scrolls there before the timer begins.
        mCurrentPostion = position;

        recyclerView.smoothScrollToPosition(mCurrentPostion);

        // Stops the earlier runnable and detaches the earlier listener from the earlier view, so
        // only one timer is active.
        if (mBannerHandler != null) {
            mBannerHandler.removeCallbacks(mBannerRunnable);
            mAutoView.removeOnAttachStateChangeListener(mAttachListener);
        }
        mAutoView = recyclerView;
        mBannerHandler = new Handler();
        mBannerRunnable = new Runnable() {
            @Override
            public void run() {
                smoothScrollToNext(recyclerView);
                // The runnable reposts itself, so it repeats every delay ms until removed.
                mBannerHandler.postDelayed(this, delay);
            }
        };
        mAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removes before posting, so reattaching never leaves two copies queued.
                mBannerHandler.removeCallbacks(mBannerRunnable);
                mBannerHandler.postDelayed(mBannerRunnable, delay);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mBannerHandler.removeCallbacks(mBannerRunnable);
            }
        };
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
        // The first automatic step comes after one full delay.
        mBannerHandler.postDelayed(mBannerRunnable, delay);
    }
}
