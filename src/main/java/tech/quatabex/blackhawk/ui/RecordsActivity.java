/*
 * Records screen that leaves list loading to RecordsViewModel and registers this activity both as
 * the screen listener and as the adapter's row listener. A tapped row opens its report with the
 * record's exerciseNo and reportUuid. The report page loads that report at once when the id is not
 * empty.
 */
package tech.quatabex.blackhawk.ui;

import android.view.View;

import com.jd.getwell.networks.beans.RecordBean;
import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityRecordsBinding;
import tech.quatabex.blackhawk.ui.adapters.RecordsAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnRecordsListener;
import tech.quatabex.blackhawk.ui.viewmodels.RecordsViewModel;

/**
 * Exercise history by month; a record opens its report.
 */
@Activity(R.layout.activity_records)
public class RecordsActivity extends BasePortraitActivity<ActivityRecordsBinding> implements OnRecordsListener, RecordsAdapter.OnRecordsAdapterListener {
    RecordsViewModel viewModel;

    @After
    public void onAfter() {
        viewModel = new RecordsViewModel(getViewDataBinding());
        viewModel.setListener(this);
        viewModel.setItemListener(this);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(RecordBean bean) {
        ReportWebActivity.open(this, bean.exerciseNo, bean.reportUuid);
    }
}
