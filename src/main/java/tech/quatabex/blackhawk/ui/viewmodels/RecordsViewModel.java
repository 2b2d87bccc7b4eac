/*
 * Loads training records one calendar month at a time into a RecordsAdapter. The constructor binds
 * the adapter, makes the date picker reload page 1 of the chosen month, and loads the current
 * month at once. onLoadReportList turns a year and a 1-based month into a first-day to last-day
 * range, and records sends it. The callback passes the items to setRecords, which either fills the
 * list or clears it and sets the binding's empty flag.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.RecordBean;
import com.jd.getwell.networks.beans.Records;
import com.jd.getwell.networks.params.RecordsParams;
import com.jd.getwell.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import tech.quatabex.blackhawk.databinding.ActivityRecordsBinding;
import tech.quatabex.blackhawk.networks.HBNetCallback;
import tech.quatabex.blackhawk.ui.adapters.RecordsAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnRecordsListener;

/**
 * 历史记录
 */
public class RecordsViewModel extends BaseViewModel<ActivityRecordsBinding> {

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public RecordsViewModel(ActivityRecordsBinding viewDataBinding) {
        super(viewDataBinding);
        getViewDataBinding().setAdapter(new RecordsAdapter());
        getViewDataBinding().datePicker.setOnDatePickerValueChangeListener((year, month) -> onLoadReportList(year, month, 1));
        onLoadRecords();

    }

    /**
     * Builds a sample record: smo2Credit takes the integer part of met, e.g. 7.8 gives 7, and met
     * itself is set only for exercise type 1001.
     */
    RecordBean getDemo(int type, Float met) {
        RecordBean bean = new RecordBean();
        bean.smo2Credit = met.intValue();
        bean.exerciseNo = type;
        bean.exerciseBeginTime = System.currentTimeMillis();
        if (type == 1001) {
            bean.met = met;
        }
        return bean;
    }

    public void setListener(OnRecordsListener listener) {
        getViewDataBinding().setListener(listener);
    }

    public void setItemListener(RecordsAdapter.OnRecordsAdapterListener listener) {
        if (getViewDataBinding().getAdapter() == null) {
            return;
        }
        getViewDataBinding().getAdapter().setListener(listener);
    }

    void setRecords(ArrayList<RecordBean> records) {
        // Null and empty lists are handled alike: the adapter is emptied and refreshed, and isNull
        // switches the binding to its empty state.
        if (records == null || records.size() <= 0) {
            getViewDataBinding().getAdapter().clearDatas();
            getViewDataBinding().getAdapter().notifyDataSetChanged();
            getViewDataBinding().setIsNull(true);
            return;
        }
        getViewDataBinding().setIsNull(false);
        getViewDataBinding().getAdapter().setDatas(records);
        getViewDataBinding().getAdapter().notifyDataSetChanged();
    }


    public void onLoadRecords() {
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to give the 1-based month onLoadReportList
        // expects.
        onLoadReportList(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, 1);
    }

    /*******************************************************
     * 历史记录
     *******************************************************/
    void onLoadReportList(int data_y, int data_m, int currentPage) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, data_y);       //设置年
        // Example: data_m = 2 sets MONTH to March, then day 0 rolls back to the last day of
        // February, 28 or 29 depending on the year.
        c.set(Calendar.MONTH, data_m);      //设置为下一个月
        c.set(Calendar.DAY_OF_MONTH, 0);       //回到当月最后一天
        RecordsParams params = new RecordsParams();
        // Built by concatenation and not zero-padded, unlike endDate: month 2 yields Y-2-1 while
        // endDate reads Y-02-28.
        params.beginDate = data_y + "-" + data_m + "-1";
        params.endDate = format.format(c.getTime());
        params.pageSize = 100;
        params.currentPage = currentPage;

        records(params);

    }

    void records(RecordsParams recordsParams) {

        HBNetCallback<JDCallbackBean<Records>> callback = new HBNetCallback<JDCallbackBean<Records>>(getActivity()) {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReLoginDone() {
                // After a re-login the same parameters are sent again.
                records(recordsParams);
            }

            @Override
            public void onResponse(JDCallbackBean<Records> recordsJDCallbackBean) {
                // A missing body, pageData or items list is shown as an empty month rather than as
                // an error.
                if (recordsJDCallbackBean.body == null || recordsJDCallbackBean.body.pageData == null || recordsJDCallbackBean.body.pageData.items == null) {
                    setRecords(null);
                    return;
                }

                LogUtils.e("刷新界面.... ");
                setRecords(recordsJDCallbackBean.body.pageData.items);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The base failure handling runs first, then the list is cleared so the previous
                // month's records are not left on screen.
                super.onFailure(throwable);
                setRecords(null);
            }
        };

        getDefaultApi().records(recordsParams).enqueue(callback);
    }

}
