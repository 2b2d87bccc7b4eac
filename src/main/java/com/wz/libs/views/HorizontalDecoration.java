/*
 * Adds fixed spacing after each item of a horizontal RecyclerView.
 */
package com.wz.libs.views;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the items of a horizontal list: every item gets space px on its right.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    int space;

    public HorizontalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last item gets the space as well, because no position is checked; left, top and
        // bottom keep the values passed in.
        outRect.right = space;
    }
}
