/*
 * Runs the insight tab. It loads the V2Report, binds it as a MainInsightModel and controls the
 * pull-to-refresh indicator. apiNum holds the JDApiLogs report count from the last successful
 * load, and onRefresh compares against it to skip a reload when nothing has changed. Item clicks
 * open the records or report pages, or post a MainPageBean through EventBus when the matching data
 * is missing.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.Met;
import com.jd.getwell.networks.beans.Running;
import com.jd.getwell.networks.beans.V2Report;
import com.jd.getwell.networks.utils.JDApiLogs;
import com.jd.getwell.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import tech.quatabex.blackhawk.databinding.FragmentMainInsightBinding;
import tech.quatabex.blackhawk.networks.HBNetCallback;
import tech.quatabex.blackhawk.ui.RecordsActivity;
import tech.quatabex.blackhawk.ui.ReportWebActivity;
import tech.quatabex.blackhawk.ui.beans.MainInsightModel;
import tech.quatabex.blackhawk.ui.beans.MainPageBean;
import tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener;

public class MainInsightViewModel extends BaseViewModel<FragmentMainInsightBinding> {
    /**
     * Starting at -1 means the first comparison differs from any non-negative report count, so the
     * first refresh is not skipped.
     */
    int apiNum = -1;

    public MainInsightViewModel(FragmentMainInsightBinding viewDataBinding) {
        super(viewDataBinding);
    }

    public void setListener(OnMainInsightListener listener) {
        getViewDataBinding().refreshLayout.setOnRefreshListener(listener);
        getViewDataBinding().setListener(listener);
    }

    void setModel(V2Report report) {
        // The unit and language flags are read again on every load, so a changed setting shows up
        // on the next report.
        getViewDataBinding().setIsUnitUs(isUnitUs());
        getViewDataBinding().setModel(new MainInsightModel(report, isUnitUs(), isUsLanguage()));
    }

    public void onRefresh() {
        // A refresh that is already in progress is ignored. Otherwise this method only switches
        // the indicator on after 300 ms; it does not start the load itself.
        if (getViewDataBinding().refreshLayout.isRunning()) {
            LogUtils.d("正在刷新数据...");
            return;
        }
        if (apiNum == JDApiLogs.getInstance().getReportCount()) {
            LogUtils.d("当前界面的数据版本已是最新");
            closeRefresh();
            return;
        }
        getViewDataBinding().refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().refreshLayout.setRefreshing(true);
            }
        }, 300);

    }

    void closeRefresh() {
        // When the indicator is not running there is nothing to close; otherwise it is switched
        // off after 100 ms.
        if (!getViewDataBinding().refreshLayout.isRunning()) return;
        getViewDataBinding().refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().refreshLayout.setRefreshing(false);
            }
        }, 100);

    }

    public void onGetReports() {

        LogUtils.d("发现新大陆了.. onGetReports...正在加载中.... ");

        // The count is read before the request. If it changes while the request is in flight,
        // apiNum keeps the older value, so the next refresh still reloads.
        final int reportCount = JDApiLogs.getInstance().getReportCount();
        HBNetCallback<JDCallbackBean<V2Report>> netCallback = new HBNetCallback<JDCallbackBean<V2Report>>(getActivity()) {
            @Override
            public void onCompleted() {
                // apiNum is set to the loaded report count only when a response arrives,
                // so the next refresh compares against that value.
                closeRefresh();
            }

            @Override
            public void onReLoginDone() {
                // After a re-login finishes, the same report request is sent again.
                onGetReports();
            }

            @Override
            public void onResponse(JDCallbackBean<V2Report> body) {
                setModel(body.body);
                apiNum = reportCount;
            }
        };
        getDefaultApi().report().enqueue(netCallback);
    }

    /**
     * Codes 1, 2 and 3 choose exercises, training and MET; any other value does nothing.
     */
    public void onItemClick(int what) {
        switch (what) {
            case 1:
                onExecisesClick();
                break;

            case 2:
                onTrainingClick();
                break;

            case 3:
                onMetClick();
                break;
        }
    }

    void sendPageMessage(int page) {
        MainPageBean bean = new MainPageBean(page);
        EventBus.getDefault().post(bean);
    }


    void onExecisesClick() {
        // With no exercises the user is sent to page 1, as onTrainingClick also does, while a
        // missing MET sends page 2.
        if (!getViewDataBinding().getModel().hasExercises()) {
            sendPageMessage(1);
            return;
        }
        openSimpleActivity(RecordsActivity.class);
    }

    void onTrainingClick() {
        if (!getViewDataBinding().getModel().hasRunning()) {
            sendPageMessage(1);
            return;
        }
        Running bean = getViewDataBinding().getModel().running;
        ReportWebActivity.open(getContext(), bean.exerciseCode, bean.reportUid);
    }

    void onMetClick() {
        if (!getViewDataBinding().getModel().hasMet()) {
            sendPageMessage(2);
            return;
        }

        Met bean = getViewDataBinding().getModel().met;
        // MET reports open with the fixed exercise code 1001 rather than a code taken from the
        // bean.
        ReportWebActivity.open(getContext(), 1001, bean.reportUid);
    }


}
