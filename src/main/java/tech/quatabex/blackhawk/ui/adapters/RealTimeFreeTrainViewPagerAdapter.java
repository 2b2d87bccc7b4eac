/*
 * Backs a two-page training screen whose fragments are created once in the constructor and
 * returned as the same instances by getItem. Page 0 is the map page, which receives the device
 * address, exercise type, target, both upload data beans and the medal, and page 1 is the data
 * page, which gets only the exercise type.
 */
package tech.quatabex.blackhawk.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.wz.libs.views.adapter.BaseViewPagerAdapter;

import java.util.ArrayList;

import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.ui.fragments.DataTrainingFragment;
import tech.quatabex.blackhawk.ui.fragments.MapTrainingFragment;

public class RealTimeFreeTrainViewPagerAdapter extends BaseViewPagerAdapter {

    ArrayList<Fragment> views = new ArrayList<>();

    public RealTimeFreeTrainViewPagerAdapter(FragmentManager fm, String macAddress, int exerciseTypeCode, SportTargetBean sportTarget, UpLoadRunDataBean upLoadRunDataBean, UpLoadResistanceDataBean upLoadResistanceDataBean, String medal) {
        super(fm);

        views.add(MapTrainingFragment.newInstance("mapTraining" ,macAddress, exerciseTypeCode, sportTarget, upLoadRunDataBean, upLoadResistanceDataBean, medal));

        views.add(DataTrainingFragment.newInstance("dataTraining", exerciseTypeCode));
    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
