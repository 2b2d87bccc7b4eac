/*
 * Attaches a BannerScrollImpl to a RecyclerView, snapping settled items with an offset computed
 * from 25 dp.
 */
package com.wz.libs.views.banner;

import android.support.v7.widget.RecyclerView;

import com.wz.libs.core.utils.SystemUtils;

public class CenterBanner {

    public static void with(RecyclerView recyclerView) {

        int offset = SystemUtils.dip2px(recyclerView.getContext(), 25.0f);
        recyclerView.addOnScrollListener(new BannerScrollImpl(offset));
    }


}
