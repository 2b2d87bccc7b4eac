/*
 * Wraps a caller's RecyclerView adapter in an inner adapter that puts header views first, then a
 * loading row, an empty-data row or the caller's items, and at most one footer last. The wrapper
 * works out each position's role from live counts: headers, footer, caller items, the loading flag
 * and the empty view. It hands holder creation and binding for item rows to the caller's adapter,
 * with positions shifted by the header count. An observer on the caller's adapter relays its
 * change events to the wrapper with the same shift. setAdapter must run before showLoadingView or
 * onLoadingDataDelayed, because the wrapper is created there.
 */
package com.wz.libs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wz.libs.core.utils.WzLog;

import java.util.ArrayList;

/**
 * 功能：可添加头部、空布局、底部的RecyclerView
 */

public class WzRecyclerView extends RecyclerView {

    /**
     * When true, onCreateViewHolder logs every view type it is asked to create.
     */
    final boolean DEBUG = true;

    OnWzRecyclerViewLoadMoreListener onLoadListener;
    private RecyclerView.Adapter mAdapter;
    private WzAdapter mWzAdapter;

    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private ArrayList<View> mFootViews = new ArrayList<>();
    private View emptyView;  //空数据
    private View loadingView;

    /**
     * Fixed negative types mark the footer, empty and loading rows. Headers use types counted up
     * from TYPE_HEADER_BASE, so header 2 gets Integer.MIN_VALUE + 2, far below these constants.
     */
    private static final int TYPE_FOOTER = -3;
    private static final int TYPE_EMPTY = -5;
    private static final int TYPE_LOADING = -6;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;

    /**
     * The loading row shows at the first position after the headers only while this is true and
     * the caller's adapter is null or empty. onChanged and onLoadingComplete clear it.
     */
    private boolean isLoadingEnable;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full data change turns loading off before refreshing, so the loading row goes away
            // once the caller reports new data through notifyDataSetChanged.
            isLoadingEnable = false;
            mWzAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Ranges are shifted by the header count, so with headers present the positions the
            // wrapper reports include the header offset.
            mWzAdapter.notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWzAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWzAdapter.notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are forwarded as one notifyItemMoved with both positions shifted by the header
            // count; itemCount is not passed on.
            mWzAdapter.notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
        }
    };

    public WzRecyclerView(Context context) {
        super(context);
    }

    public WzRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreateViews(context, attrs);
    }

    public WzRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreateViews(context, attrs);
    }

    /**
     * Reads the two custom attributes only when both a context and an attribute set are given, so
     * the one-argument constructor leaves both flags false. The field initializer for
     * isMoreLoading runs before this call, so the attribute value is the one kept.
     */
    protected void onCreateViews(Context context, @Nullable AttributeSet attrs) {
        if(context !=null && attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.WzRecyclerView);
            isLoadingEnable = a.getBoolean(R.styleable.WzRecyclerView_wz_loadingEnable,false);
            isMoreLoading = a.getBoolean(R.styleable.WzRecyclerView_wz_loadMoreEnable, false);
        }
    }

    /**
     * The wrapper reads the header list live, so a header added after setAdapter appears once the
     * wrapper is next refreshed.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Clearing first keeps at most one footer, which is why onCreateViewHolder always takes
     * mFootViews.get(0).
     */
    public void addFootView(View view) {
        mFootViews.clear();
        mFootViews.add(view);
    }

    public void setLoadingEnable(boolean loadingEnable) {
        isLoadingEnable = loadingEnable;
    }

    /**
     * Needs setAdapter to have run, because mWzAdapter is only assigned there.
     */
    public void showLoadingView() {
        setLoadingEnable(true);
        mWzAdapter.notifyDataSetChanged();
    }

    public void onLoadingDataDelayed(OnLoadingDataDelayedListener onLoadingCallBack) {
        onLoadingDataDelayed(800, onLoadingCallBack);
    }

    Handler mHandler;

    /**
     * A delay of zero or less becomes 800 ms. The Handler is made on the first call, bound to the
     * calling thread's looper, and keeps that call's listener, so later calls trigger that first
     * listener. Each call posts one more message, so two calls within the delay fire the callback
     * twice.
     */
    public void onLoadingDataDelayed(int delayedTime, final OnLoadingDataDelayedListener listener) {
        this.showLoadingView();
        if (delayedTime <= 0) {
            delayedTime = 800;
        }
        if (mHandler == null) {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (listener != null) listener.onLoading();
                }
            };
        }
        mHandler.sendEmptyMessageDelayed(1, delayedTime);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching the observer from the previous adapter stops its events reaching the new
        // wrapper.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        // A new wrapper is built on every call, even for null. With a null adapter it shows only
        // headers, the footer and, if enabled, the loading row, because getEmptyCount needs a
        // non-null adapter.
        mWzAdapter = new WzAdapter();
        super.setAdapter(mWzAdapter);
        // The observer is registered only when an adapter is supplied.
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /**
     * Returns the largest value and needs at least one element: [3, 7, 5] gives 7, and an empty
     * array throws.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    class WzAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private class SimpleViewHolder extends RecyclerView.ViewHolder {
            public SimpleViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Only a GridLayoutManager already set when the wrapper is attached gets this lookup.
            // Headers and footers span the whole row; every other row, including loading and
            // empty, takes one span.
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            //设置GridLayoutManager
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        return (isHeader(position) || isFooter(position))
                                ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            //设置StaggeredGridLayoutManager
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && (isHeader(holder.getLayoutPosition()) || isFooter(holder.getLayoutPosition()))) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header, loading, empty and footer rows are prebuilt views that need no binding. The
            // range check skips the last three because their shifted position is at or past the
            // caller's count. Example: with 1 header, 3 items and 1 footer, position 4 gives
            // adapterPos 3, which equals the count, so it returns.
            if (isHeader(position)) {
                return;
            }
            int adapterPos = position - getHeadersCount();
            if (mAdapter == null || adapterPos >= mAdapter.getItemCount()) {
                return;
            }
            mAdapter.onBindViewHolder(holder, adapterPos);

        }

        @Override
        public int getItemCount() {
            // The total is headers + footer + caller items. It adds one empty row when an empty
            // view is set and the adapter exists with no items, and one loading row when loading
            // is on, no empty row was counted and there are no items. Example: 2 headers, 1
            // footer, an empty adapter, an empty view and loading on give 2 + 1 + 0 + 1 = 4, with
            // no loading row counted.
            int itemCount;
            if (mAdapter != null) {
                itemCount = getHeadersCount() + getFootersCount() + mAdapter.getItemCount();
            } else {
                itemCount = getHeadersCount() + getFootersCount();
            }
            itemCount = itemCount + getEmptyCount();
            if (isLoadingEnable && getEmptyCount() == 0
                    && (mAdapter == null || mAdapter.getItemCount() <= 0)) {
                itemCount++;
            }
            return itemCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            if(DEBUG) WzLog.e(" onCreateViewHolder .......viewType = "+viewType );
            // With 2 headers, only types Integer.MIN_VALUE and Integer.MIN_VALUE + 1 pass this
            // test, and they map back to indexes 0 and 1.
            if (viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {

                // Each header has its own view type, offset from the base by its index, so every
                // holder is created for the one header view it shows.
                return new SimpleViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));

            } else if (viewType == TYPE_LOADING) {
                WzLog.e("  onCreateViewHolder 加载动画视图创建.... " );
                // The loading view is inflated once and reused by every later loading holder.
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wz_recycler_loading_view, parent, false);
                }
                return new SimpleViewHolder(loadingView);
            } else if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootViews.get(0));
            } else if (viewType == TYPE_EMPTY) {
                return new SimpleViewHolder(emptyView);
            } else {
                // Any other type belongs to the caller's adapter, which creates its own holder;
                // this needs mAdapter to be non-null.
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
        }


        @Override
        public int getItemViewType(int position) {

            // Roles are tested in the order header, loading, empty, footer, then caller item.
            // Loading and empty both claim the position right after the headers, and loading wins
            // when its test passes.
            if (isHeader(position)) {
                return TYPE_HEADER_BASE + position;
            } else if (isLoadingView(position)) {
                return TYPE_LOADING;
            }else if(isEmpty(position)){
                return TYPE_EMPTY;
            }
            else if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            else {
                // Positions past the caller's items that have no other role get TYPE_NORMAL.
                int adapterPos = position - getHeadersCount();
                if (mAdapter == null || adapterPos >= mAdapter.getItemCount()) {
                    return TYPE_NORMAL;
                }
                return mAdapter.getItemViewType(adapterPos);
            }
        }

        public boolean isHeader(int position) {
            return position >= 0 && position < mHeaderViews.size();
        }
        public boolean isLoadingView(int position) {
            if(!isLoadingEnable){
                return false;
            }
            if(mAdapter!=null &&mAdapter.getItemCount()>0){
                return false;
            }

            return position == (mHeaderViews.size()) ;
        }
        /**
         * Unlike getEmptyCount, this also matches when the caller's adapter is null.
         */
        public boolean isEmpty(int position) {
            if(emptyView==null){
                return false;
            }
            if(mAdapter!=null &&mAdapter.getItemCount()>0){
                return false;
            }

            return position == (mHeaderViews.size()) ;
        }

        /**
         * The footer takes the last position of getItemCount, so a count of 5 makes only position
         * 4 a footer. With no footer the range is empty and this is always false.
         */
        public boolean isFooter(int position) {
            int realCount = getItemCount();
            boolean state = (position < realCount) && (position >= realCount - mFootViews.size());
            return state;
        }


        public int getHeadersCount() {
            return mHeaderViews.size();
        }
        public int getEmptyCount() {
            if(null!= emptyView && mAdapter != null && mAdapter.getItemCount()<=0)
            return 1;
            return 0;
        }

        public int getFootersCount() {
            return mFootViews.size();
        }
    }

///////////////////////////////////////////////////////////////////////////
// 加载
///////////////////////////////////////////////////////////////////////////

    public interface OnWzRecyclerViewLoadMoreListener {
        void onLoadingMoreAction();
    }

    boolean isMoreLoading = false; //是否正在加载中
    boolean isMoreLoadingEnable = true; //是否允许加载下拉加载更多

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        isMoreLoadingEnable = loadMoreEnable;
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    /**
     * Only the flag is cleared; the loading row leaves the list when the wrapper is next notified.
     */
    public void onLoadingComplete() {
        isLoadingEnable = false;
    }

    /**
     * Resets the flag that marks a load-more as in progress.
     */
    public void onLoadMoreComplete() {
        isMoreLoading = false;
    }

    public void setOnLoadMoreListener(OnWzRecyclerViewLoadMoreListener onLoadListener) {
        this.onLoadListener = onLoadListener;

    }

    /**
     * The callback that onLoadingDataDelayed runs once its delay has passed.
     */
    public interface OnLoadingDataDelayedListener {
        void onLoading();
    }

}
