/*
 * Binding adapters that let layout XML set up RecyclerView and WzRecyclerView: adapter, layout
 * managers, item decorations, header and footer views, and a load-more listener. Data binding
 * calls the static method registered for an attribute each time its expression is evaluated. Each
 * method taking an object value returns early when that value is null, so an unset expression
 * leaves the current setup in place. Where one attribute has several overloads, the type of the
 * bound expression picks one, such as a View versus a ViewDataBinding for headers and footers.
 */
package com.wz.libs.views.databindings;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wz.libs.views.HorizontalDecoration;
import com.wz.libs.views.VerticalDecoration;
import com.wz.libs.views.WzRecyclerView;

/**
 * Each entry maps an attribute name to a method name for data binding's setter lookup.
 */
@BindingMethods({
        @BindingMethod(type = RecyclerView.class,
                attribute = "android:setAdapter",
                method = "setAdapter"),
        @BindingMethod(type = RecyclerView.class,
                attribute = "android:setLayoutManager",
                method = "setLayoutManager"),
        @BindingMethod(type = RecyclerView.class,
                attribute = "android:setItemDecoration",
                method = "setItemDecoration"),
        @BindingMethod(type = WzRecyclerView.class,
                attribute = "android:headerView",
                method = "addHeaderView"),
        @BindingMethod(type = WzRecyclerView.class,
                attribute = "android:linearLayoutManager",
                method = "setLinearLayoutManager"),
        @BindingMethod(type = WzRecyclerView.class,
                attribute = "android:verticalDecoration",
                method = "setVerticalDecoration"),
        @BindingMethod(type = RecyclerView.class,
                attribute = "android:horizontalDecoration",
                method = "setHorizontalDecoration"),
        @BindingMethod(type = WzRecyclerView.class,
                attribute = "android:loadMoreListener",
                method = "setOnLoadMoreListener"),
        @BindingMethod(type = RecyclerView.class,
                attribute = "android:setGridLayoutManager",
                method = "setGridLayoutManager"),
        @BindingMethod(type = RecyclerView.class,
                attribute = "android:setLinearLayoutManager",
                method = "setLinearLayoutManager"),
})
public class RecyclerViewBindingAdapter {

    // A null adapter is not passed on, so the RecyclerView keeps whatever adapter it already had.
    @BindingAdapter("android:setAdapter")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (adapter == null) {
            return;
        }
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("android:setLayoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (recyclerView == null || layoutManager == null) {
            return;
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    // Adds rather than replaces: each call with a non-null decoration appends it to the
    // RecyclerView's decoration list, so rebinding with another object leaves both in effect.
    @BindingAdapter("android:setItemDecoration")
    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration == null) {
            return;
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    // Attaches the binding's root view as the header; data binding picks this overload when the
    // expression is a ViewDataBinding and the View overload below otherwise.
    @BindingAdapter("android:headerView")
    public static void addHeaderView(WzRecyclerView recyclerView, ViewDataBinding bindingView) {
        if (bindingView == null) {
            return;
        }
        recyclerView.addHeaderView(bindingView.getRoot());
    }

    @BindingAdapter("android:headerView")
    public static void addHeaderView(WzRecyclerView recyclerView, View view) {
        if (view == null) {
            return;
        }
        recyclerView.addHeaderView(view);
    }

    // Footer counterparts of the header adapters, delegating to WzRecyclerView.addFootView with
    // the same null skip and the same choice between View and ViewDataBinding.
    @BindingAdapter("android:footView")
    public static void addFootView(WzRecyclerView recyclerView, View view) {
        if (view == null) {
            return;
        }
        recyclerView.addFootView(view);
    }

    @BindingAdapter("android:footView")
    public static void addFootView(WzRecyclerView recyclerView, ViewDataBinding bindingView) {
        if (bindingView == null) {
            return;
        }
        recyclerView.addFootView(bindingView.getRoot());
    }

    // Builds a fresh LinearLayoutManager from the view's context on every call and passes the
    // primitive orientation straight to setOrientation, for example 1 for vertical or 0 for
    // horizontal.
    @BindingAdapter("android:linearLayoutManager")
    public static void setLinearLayoutManager(RecyclerView recyclerView, int orientation) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
    }

    // space goes to VerticalDecoration unchanged; like setItemDecoration, each call adds one more
    // decoration on top of any already present.
    @BindingAdapter("android:verticalDecoration")
    public static void setVerticalDecoration(RecyclerView recyclerView, int space) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addItemDecoration(new VerticalDecoration(space));
    }

    @BindingAdapter("android:horizontalDecoration")
    public static void setHorizontalDecoration(RecyclerView recyclerView, int space) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addItemDecoration(new HorizontalDecoration(space));
    }

    // Load-more is switched on only together with a non-null listener, so a null listener leaves
    // both the enable flag and any earlier listener as they were.
    @BindingAdapter("android:loadMoreListener")
    public static void setOnLoadMoreListener(WzRecyclerView recyclerView, WzRecyclerView.OnWzRecyclerViewLoadMoreListener onWzRecyclerViewLoadMoreListener) {
        if (recyclerView == null || onWzRecyclerViewLoadMoreListener == null) {
            return;
        }
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadMoreListener(onWzRecyclerViewLoadMoreListener);
    }

    @BindingAdapter("android:setGridLayoutManager")
    public static void setGridLayoutManager(RecyclerView recyclerView, Integer spanCount) {
        // Keeps a null boxed value and counts of zero or less away from GridLayoutManager, which
        // rejects span counts below one; for example spanCount 3 gives a three-column grid in the
        // default vertical orientation.
        if (recyclerView == null || spanCount == null || spanCount <= 0) {
            return;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    // Boxed variant: null and negative values are skipped, so orientations of zero (horizontal)
    // and above are applied here.
    @BindingAdapter("android:setLinearLayoutManager")
    public static void setLinearLayoutManager(RecyclerView recyclerView, Integer orientation) {
        if (recyclerView == null || orientation == null || orientation < 0) {
            return;
        }
        // Each accepted call replaces the RecyclerView's current layout manager with this new one.
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
    }
}
