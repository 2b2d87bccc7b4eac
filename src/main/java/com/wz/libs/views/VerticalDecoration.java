/*
 * Adds fixed spacing below each item of a RecyclerView.
 */
package com.wz.libs.views;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the rows of a list or grid: every item gets space px below it. Used with a
 * three-column photo grid, so the cells stay side by side.
 */
public class VerticalDecoration extends RecyclerView.ItemDecoration {

    int space;

    public VerticalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every cell in a grid row gets the same bottom space, so the rows stay aligned; the last
        // row gets it too, because no position is checked.
        outRect.bottom = space;
    }
}
