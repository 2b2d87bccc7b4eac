/*
 * Hosts the home insight page. newInstance stores an optional tab name and tab index in the
 * arguments. onAfter creates MainInsightViewModel from the binding and registers the fragment as
 * its listener. Every onResume reloads through the view model. Item clicks must pass
 * TouchUtils.isValid before the position is forwarded, and onRefresh asks the view model for
 * reports.
 */
package tech.quatabex.blackhawk.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.TouchUtils;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Fragment;
import com.wz.libs.core.utils.StringUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.FragmentMainInsightBinding;
import tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener;
import tech.quatabex.blackhawk.ui.viewmodels.MainInsightViewModel;

/**
 * Fragment : 首页洞察页面
 */
@Fragment(R.layout.fragment_main_insight)
public class MainInsightFragment extends BaseFragment<FragmentMainInsightBinding>
        implements OnMainInsightListener {

    MainInsightViewModel viewModel;

    /***获取实例**/
    public static MainInsightFragment newInstance(Integer tabIndex, String fragmentTag) {
        MainInsightFragment mainInsightFragment = new MainInsightFragment();
        Bundle args = new Bundle();
        if (!StringUtils.isEmpty(fragmentTag)) {
            args.putString("tabName", fragmentTag);
        }
        // A null index stores no "tabIndex" key, so readers get Bundle's default.
        if (tabIndex != null) {
            args.putInt("tabIndex", tabIndex);
        }

        mainInsightFragment.setArguments(args);
        return mainInsightFragment;
    }

    @After
    public void onAfter() {
        viewModel = new MainInsightViewModel(getViewDataBinding());
        viewModel.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(" 重新加载一次................... ");
        viewModel.onRefresh();

    }

    @Override
    public void onItemClick(View view, int position) {
        LogUtils.e(" dkjfklajsdkfj = " + position);
        // A click that fails the touch check is logged but dropped.
        if(!TouchUtils.isValid()){
            return;
        }
        viewModel.onItemClick(position);
    }

    @Override
    public void onRefresh() {
        viewModel.onGetReports();
    }
}
