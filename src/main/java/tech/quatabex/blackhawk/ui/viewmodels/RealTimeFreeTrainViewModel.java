/*
 * Sets up the real-time free-training screen as a ViewPager. The constructor builds a
 * RealTimeFreeTrainViewPagerAdapter from the fragment manager, BLE device address, exercise
 * numbers, sport target and upload beans, and binds it. A page-change listener then keeps the
 * binding's selectPage equal to the pager's selected page.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;

import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.databinding.ActivityRealtimeFreetrainBinding;
import tech.quatabex.blackhawk.ui.adapters.RealTimeFreeTrainViewPagerAdapter;

/**
 * 自由训练
 *
 * 实时训练
 */
public class RealTimeFreeTrainViewModel extends BaseViewModel<ActivityRealtimeFreetrainBinding> {

    public RealTimeFreeTrainViewModel(ActivityRealtimeFreetrainBinding viewDataBinding, FragmentManager fm, String bleDeviceAddress, int exerciseNo, SportTargetBean sportTarget, UpLoadRunDataBean runData,
                                      UpLoadResistanceDataBean resistanceData, String exerciseItemNo) {
        super(viewDataBinding);
        RealTimeFreeTrainViewPagerAdapter adapter = new RealTimeFreeTrainViewPagerAdapter(fm, bleDeviceAddress, exerciseNo, sportTarget, runData, resistanceData, exerciseItemNo);
        viewDataBinding.setAdapter(adapter);

        setPageChangedListener();
    }

    /*******************************************************************************
     * private method
     ******************************************************************************/

    private void setPageChangedListener() {
        getViewDataBinding().setListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is mirrored; the scroll and scroll-state callbacks are empty, so
                // selectPage changes when a new page is selected, not while dragging.
                getViewDataBinding().setSelectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
