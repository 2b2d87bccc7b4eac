/*
 * Declares the real-time free-training screen's binding: two images, a linear layout and a
 * MapViewPager as public views, plus a page-change listener, a pager adapter and a selected page
 * index as bindable variables. The inflate and bind overloads all target
 * activity_realtime_freetrain, falling back to DataBindingUtil's default component. Storing the
 * variables and pushing them into the views is left to a subclass through the three abstract
 * setters.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tech.quatabex.blackhawk.ui.adapters.RealTimeFreeTrainViewPagerAdapter;
import tech.quatabex.blackhawk.ui.views.MapViewPager;

public abstract class ActivityRealtimeFreetrainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final LinearLayout view1;
    @NonNull
    public final MapViewPager viewPager;

    @Bindable
    protected ViewPager.OnPageChangeListener mListener;
    @Bindable
    protected RealTimeFreeTrainViewPagerAdapter mAdapter;
    /**
     * A primitive int, so getSelectPage returns 0 until setSelectPage stores another value.
     */
    @Bindable
    protected int mSelectPage;

    /**
     * Views arrive already located; the constructor only keeps them and passes the observed-field
     * count to ViewDataBinding.
     */
    protected ActivityRealtimeFreetrainBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, ImageView img1, ImageView img2, LinearLayout view1,
            MapViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img1 = img1;
        this.img2 = img2;
        this.view1 = view1;
        this.viewPager = viewPager;
    }

    @Nullable
    public ViewPager.OnPageChangeListener getListener() {
        // Null until a listener is set; getAdapter likewise returns null until an adapter is set.
        return mListener;
    }




    @Nullable
    public RealTimeFreeTrainViewPagerAdapter getAdapter() {
        return mAdapter;
    }




    public int getSelectPage() {
        return mSelectPage;
    }




    @NonNull
    public static ActivityRealtimeFreetrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealtimeFreetrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot are passed straight to the inflation of
        // activity_realtime_freetrain.
        return (ActivityRealtimeFreetrainBinding) DataBindingUtil.<ActivityRealtimeFreetrainBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_realtime_freetrain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRealtimeFreetrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealtimeFreetrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must add the root view itself.
        return (ActivityRealtimeFreetrainBinding) DataBindingUtil.<ActivityRealtimeFreetrainBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_realtime_freetrain, null, false, bindingComponent);
    }

    public static ActivityRealtimeFreetrainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRealtimeFreetrainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view tree was inflated from activity_realtime_freetrain.
        return (ActivityRealtimeFreetrainBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_realtime_freetrain);
    }

    public abstract void setListener(@Nullable ViewPager.OnPageChangeListener Listener);
    public abstract void setAdapter(@Nullable RealTimeFreeTrainViewPagerAdapter Adapter);
    /**
     * Takes a plain int, so the selected page has no null state.
     */
    public abstract void setSelectPage(int selectPage);

}
