/*
 * Report page that either loads a known report at once or waits for the upload result. onAfter
 * picks the path from reportUuid: a non-empty id goes straight to ReportWebViewModel.onLoading,
 * while an empty one registers with EventBus so onUploadResult receives the sticky result the
 * upload posts. onDestroy unregisters only when that registration happened. Share results come
 * back under REQUEST_SHARE.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.Extra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.UploadSuccessBean;
import tech.quatabex.blackhawk.databinding.ActivityReportWebBinding;
import tech.quatabex.blackhawk.ui.listeners.OnReportWebListener;
import tech.quatabex.blackhawk.ui.viewmodels.ReportWebViewModel;

/**
 * Report web page of one exercise. Opened with an empty report id at the end of a session, it
 * waits for the sticky UploadSuccessBean that the upload posts and loads that report, or shows
 * the upload-failed dialog.
 */
@Activity(R.layout.activity_report_web)
public class ReportWebActivity extends BasePortraitActivity<ActivityReportWebBinding> implements OnReportWebListener {
    public static final String EXTRA_EXERCISE_NO = "exerciseNo";
    public static final String EXTRA_REPORT_UUID = "reportUuid";
    /**
     * Request code of the share chooser started by ReportWebViewModel.
     */
    final int REQUEST_SHARE = 3001;

    @Extra(EXTRA_EXERCISE_NO)
    Integer exerciseNo;

    @Extra(EXTRA_REPORT_UUID)
    String reportUuid;

    ReportWebViewModel viewModel;

    @After
    public void onAfter() {
        viewModel = new ReportWebViewModel(getViewDataBinding());
        viewModel.setListener(this);
        if (TextUtils.isEmpty(reportUuid)) {
            // Because the subscriber is sticky, a result posted before this registration is still
            // delivered at once, on the main thread.
            EventBus.getDefault().register(this);
        } else {
            viewModel.onLoading(exerciseNo, reportUuid);
        }
    }

    /**
     * The event is removed once read, so a later report page does not take an old result.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUploadResult(UploadSuccessBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        if (!bean.isSuccess()) {
            // On failure the report is never loaded; the dialog's callback closes the screen.
            viewModel.onUploadFailed(() -> finish());
            return;
        }
        // The report name comes from the upload result, since it was not passed in the intent.
        getViewDataBinding().setReportName(bean.getReportName());
        viewModel.onLoading(exerciseNo, bean.getUuid());
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onShareClick(View v) {
        viewModel.onShare();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored; any return from the share chooser is reported to
        // the view model.
        if (requestCode == REQUEST_SHARE) {
            viewModel.onActivityResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The direct-load path never registers, so this check limits unregister to the screens
        // that did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * An empty report id means the report is still being uploaded.
     */
    public static void open(Context context, Integer exerciseNo, String reportUuid) {
        Intent intent = new Intent(context, ReportWebActivity.class);
        intent.putExtra(EXTRA_EXERCISE_NO, exerciseNo);
        intent.putExtra(EXTRA_REPORT_UUID, reportUuid);
        context.startActivity(intent);
    }
}
