/*
 * TabLayout that, when bound to a ViewPager, gives each tab a TextView inflated from item_main_tab
 * and restyles it as selection changes: the selected tab gets MainTab_Selected and unselected tabs
 * get MainTab_Normal. Binding replaces the custom views and then styles tab 0 as selected without
 * changing the selection. Every update also resets the text from tab.getText().
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;

public class MainTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {


    public MainTabLayout(Context context) {
        super(context);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // super builds the tabs from the adapter, so custom views can only be attached after this
        // call.
        super.setupWithViewPager(viewPager);
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                View tabView = getTabView(tab);
                tab.setCustomView(tabView);
            }
        }
        this.addOnTabSelectedListener(this);
        if(getTabCount() >0){
            updateTabTextView(getTabAt(0), true);
        }
    }

    private TextView getTabView(Tab tab) {
        // Inflated with a null parent, so layout params on the root of item_main_tab are dropped.
        TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_main_tab, null);
        tabView.setText(tab.getText());
        return tabView;
    }


    private void updateTabTextView(Tab tab, boolean selected) {
        if (selected) {
            // The custom view is the inflated TextView itself, and findViewById finds it only if
            // that root carries tv_tab_name.
            TextView tvName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            tvName.setTextAppearance(getContext(), R.style.MainTab_Selected);
            tvName.setText(tab.getText());
        } else {
            TextView tvName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            tvName.setTextAppearance(getContext(), R.style.MainTab_Normal);
            tvName.setText(tab.getText());
        }
    }

    @Override
    public void onTabSelected(Tab tab) {
        updateTabTextView(tab, true);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        updateTabTextView(tab, false);
    }

    @Override
    public void onTabReselected(Tab tab) {
    }
}
