/*
 * Hosts the home training page. newInstance stores an optional tab name and tab index in the
 * arguments. onAfter creates MainTrainingViewModel and registers the fragment as its listener, and
 * each onResume refreshes it. A tap on the target opens the view model's target dialog, and go
 * starts through onGo. Neither click passes a touch check.
 */
package tech.quatabex.blackhawk.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Fragment;
import com.wz.libs.core.utils.StringUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.FragmentMainTrainingBinding;
import tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener;
import tech.quatabex.blackhawk.ui.viewmodels.MainTrainingViewModel;

/**
 * Fragment : 首页训练页面
 */
@Fragment(R.layout.fragment_main_training)
public class MainTrainingFragment extends BaseFragment<FragmentMainTrainingBinding>
        implements OnMainTrainingListener {

    MainTrainingViewModel viewModel;

    /***获取实例**/
    public static MainTrainingFragment newInstance(Integer tabIndex, String fragmentTag) {
        MainTrainingFragment mainTrainFragment = new MainTrainingFragment();
        Bundle args = new Bundle();
        if (!StringUtils.isEmpty(fragmentTag)) {
            args.putString("tabName", fragmentTag);
        }
        if (tabIndex != null) {
            args.putInt("tabIndex", tabIndex);
        }

        mainTrainFragment.setArguments(args);
        return mainTrainFragment;
    }

    @After
    public void onAfter() {
        viewModel = new MainTrainingViewModel(getViewDataBinding());
        viewModel.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the page reloads it.
        viewModel.onRefresh();
    }

    /***点击选择运动***/
    @Override
    public void onTargetClick(View view) {
        viewModel.showTargetDialog();
    }

    /***点击go***/
    @Override
    public void onGoClick(View view) {
        viewModel.onGo();
    }
}
