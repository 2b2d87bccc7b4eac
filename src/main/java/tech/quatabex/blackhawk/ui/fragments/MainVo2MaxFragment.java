/*
 * Hosts the home VO2max page. newInstance stores an optional tab name and tab index in the
 * arguments. onAfter creates MainVo2MaxViewModel and sets the fragment as the binding's listener,
 * not the view model's. The start-test click is forwarded to onGoVo2Max, and nothing refreshes on
 * resume.
 */
package tech.quatabex.blackhawk.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Fragment;
import com.wz.libs.core.utils.StringUtils;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.FragmentMainVo2maxBinding;
import tech.quatabex.blackhawk.ui.listeners.OnMainVo2MaxListener;
import tech.quatabex.blackhawk.ui.viewmodels.MainVo2MaxViewModel;

/**
 * Fragment : 首页最大摄氧量页面
 */
@Fragment(R.layout.fragment_main_vo2max)
public class MainVo2MaxFragment extends BaseFragment<FragmentMainVo2maxBinding>
        implements OnMainVo2MaxListener {

    MainVo2MaxViewModel viewModel;

    /***获取实例**/
    public static MainVo2MaxFragment newInstance(Integer tabIndex, String fragmentTag) {
        MainVo2MaxFragment mainInsightFragment = new MainVo2MaxFragment();
        Bundle args = new Bundle();
        if (!StringUtils.isEmpty(fragmentTag)) {
            args.putString("tabName", fragmentTag);
        }
        if (tabIndex != null) {
            args.putInt("tabIndex", tabIndex);
        }

        mainInsightFragment.setArguments(args);
        return mainInsightFragment;
    }

    @After
    public void onAfter() {
        viewModel = new MainVo2MaxViewModel(getViewDataBinding());
        // The binding, not the view model, receives this listener, so layout clicks call
        // onGoVo2Max directly.
        getViewDataBinding().setListener(this);
    }

    /***点击开始测试最大摄氧量***/
    @Override
    public void onGoVo2Max(View view) {
        viewModel.onGoVo2Max();
    }


}
