/*
 * ViewPager that lets Gaode and Google map views keep horizontal drags: canScroll reports any view
 * whose class name matches either MapView as scrollable, so the pager does not start a page swipe
 * over it.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class MapViewPager extends ViewPager {

    public MapViewPager(@NonNull Context context) {
        super(context);
    }

    public MapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Compares the runtime class name, so a subclass of either MapView does not match.
        if (v.getClass().getName().equalsIgnoreCase("com.amap.api.maps.MapView")||v.getClass().getName().equalsIgnoreCase("com.google.android.gms.maps.MapView")) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }
}
