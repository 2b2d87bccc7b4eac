package com.jd.getwell.networks.listeners;

import com.jd.getwell.networks.beans.ReportBean;

/**
 * Reports the outcome of a sport-data sync, handing over the ReportBean on success.
 */
public interface SyncSportDataCallBack {
    void onSynServerSuccess(ReportBean reportBean);

    void onSynServerFail();
}
