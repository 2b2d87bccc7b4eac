/*
 * Holds the three main tabs as fragments created once in the constructor, in the fixed order
 * insight, training, vo2max. The pager gets the same instances back on each request, and each tab
 * title is read from its fragment's arguments.
 */
package tech.quatabex.blackhawk.ui.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.fragments.MainInsightFragment;
import tech.quatabex.blackhawk.ui.fragments.MainTrainingFragment;
import tech.quatabex.blackhawk.ui.fragments.MainVo2MaxFragment;

public class MainAdapter extends com.wz.libs.views.adapter.BaseViewPagerAdapter {

    ArrayList<Fragment> views = new ArrayList<>();

    public MainAdapter(Context context, FragmentManager fm) {
        super(fm);
        views.clear();
        views.add(MainInsightFragment.newInstance(0,context.getString(R.string.insight)));
        views.add(MainTrainingFragment.newInstance(1,context.getString(R.string.training)));
        views.add(MainVo2MaxFragment.newInstance(2,context.getString(R.string.vo2max)));

    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the "tabName" argument, so each fragment's newInstance must store
        // its localized string under that key.
        return views.get(position).getArguments().getString("tabName");
    }
}
