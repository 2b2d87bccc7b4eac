/*
 * Posts runs through ServerRequestUtils as the end of a training does, then checks the records
 * screen month by month and the report page. Months are picked by scrolling the DatePickerView to
 * a computed position and tapping the month, as a user does. The report page opened at the end of
 * a training waits for an UploadSuccessBean posted sticky on EventBus. On success it loads the
 * report URL and can share once the page's bridge reports rendering; on failure it shows a dialog
 * that closes the page. Host is started with the server before each test.
 */
package tech.quatabex.blackhawk.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.quatabex.blackhawk.testing.Screens.find;
import static tech.quatabex.blackhawk.testing.Screens.loadedUrl;
import static tech.quatabex.blackhawk.testing.Screens.next;
import static tech.quatabex.blackhawk.testing.Screens.opened;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.until;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jd.getwell.networks.beans.ReportBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;
import com.jd.getwell.networks.listeners.SyncSportDataCallBack;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.UploadSuccessBean;
import tech.quatabex.blackhawk.networks.ServerRequestUtils;
import tech.quatabex.blackhawk.testing.Host;
import tech.quatabex.blackhawk.testing.Screens;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.testing.ShadowPageWebView;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.RecordsActivity;
import tech.quatabex.blackhawk.ui.ReportWebActivity;
import tech.quatabex.blackhawk.ui.viewmodels.ReportWebViewModel;
import tech.quatabex.blackhawk.ui.views.DatePickerView;
import tech.quatabex.blackhawk.utils.Utils;

/** The records by month and the report page they lead to, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordsAndReportTest {

    ServerStandIn server;

    @Before
    public void start() throws Exception {
        server = ServerStandIn.start();
        Host.start();
    }

    /** The report page waiting for an upload, closed at the end as Android closes it. */
    ActivityController<ReportWebActivity> waiting;

    @After
    public void stopServer() throws Exception {
        // Only the report tests set waiting; the others leave it null.
        if (waiting != null) {
            // Runs the rest of the lifecycle so that the page is torn down before the server
            // stops.
            waiting.pause().stop().destroy();
        }
        ServerStandIn.stop();
    }

    /** A run posted as the app posts it at the end of a training; returns the report's uuid. */
    static String postRun(Context context, long startTime, float totalVo2) throws InterruptedException {
        // Only the fields the tests check are set: exercise 2001, start time, total VO2 and
        // calories.
        UpLoadRunDataBean run = new UpLoadRunDataBean();
        run.exerciseNo = 2001;
        run.startTime = startTime;
        run.totalVo2 = totalVo2;
        run.calories = 120;
        // A one-element array lets the callback hand its result out; null means no answer yet, and
        // failure writes an empty string, so the wait below ends either way.
        String[] report = new String[1];
        ServerRequestUtils.instance().synRunningDataToServer(context, run, new SyncSportDataCallBack() {
            @Override
            public void onSynServerSuccess(ReportBean bean) {
                report[0] = bean.reportId;
            }

            @Override
            public void onSynServerFail() {
                report[0] = "";
            }
        });
        until("the upload", () -> report[0] != null);
        return report[0];
    }

    /**
     * A time in the month that lies months before this one, on its 15th at noon, so it sits well
     * inside that month whatever today is; from 31 March, minus one month gives a day in February,
     * which is then set to the 15th.
     */
    static long monthsAgo(int months) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -months);
        day.set(Calendar.DAY_OF_MONTH, 15);
        day.set(Calendar.HOUR_OF_DAY, 12);
        return day.getTimeInMillis();
    }

    /** Scrolls the picker to the month, as a user swipes it, and taps the month. */
    static void pickMonth(RecordsActivity records, long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        // The picker starts two years before the current year.
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 2;
        // Each year is its header and its twelve months.
        int position = (day.get(Calendar.YEAR) - firstYear) * 13 + day.get(Calendar.MONTH) + 1;
        DatePickerView picker = records.findViewById(R.id.datePicker);
        // Scrolling first makes the view holder at that position exist before it is read.
        picker.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View month = picker.findViewHolderForAdapterPosition(position).itemView;
        // The label must match the month's entry in records_mouth_values, so a wrong position
        // fails here rather than later at the list.
        assertEquals(records.getResources().getStringArray(R.array.records_mouth_values)[day.get(Calendar.MONTH)],
                text(month));
        month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return find(view, TextView.class).getText().toString();
    }

    static RecyclerView list(RecordsActivity records) {
        return records.findViewById(R.id.wz_recycler_view);
    }

    @Test
    public void recordsOfThePickedMonthLeadToTheirReport() throws Exception {
        MainActivity main = Session.logIn(server, "records@mail.example", "secret12");
        // The run is two months back, so the current month, shown first, starts empty.
        String uuid = postRun(main, monthsAgo(2), 12.5f);

        Session.openDrawer(main);
        press(main, R.string.act_menu_records);
        RecordsActivity records = next(main, RecordsActivity.class);
        // getIsNull stays null until the month's answer arrives, and then it must be true.
        until("this month's empty list", () -> records.getViewDataBinding().getIsNull() != null);
        assertTrue(records.getViewDataBinding().getIsNull());

        pickMonth(records, monthsAgo(2));
        // Waits for the picked month's single record.
        until("the month's records", () -> list(records).getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list(records).findViewHolderForAdapterPosition(0).itemView;
        // The total VO2 of 12.5 posted above is the row's shown value.
        assertEquals("12.5", ((TextView) row.findViewById(R.id.tv_value)).getText().toString());

        // The row leads to the report page, whose URL carries the exercise number and the uuid
        // that postRun returned.
        row.performClick();
        ReportWebActivity report = next(records, ReportWebActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        String url = loadedUrl(report);
        assertTrue(url, url.startsWith("https://media.example/blackhawk_webpages/test/exerciseReport.html?"));
        assertTrue(url, url.contains("&&exerciseNo=2001&&reportUuid=" + uuid + "&&"));
    }

    @Test
    public void monthWithoutRecordsClearsTheListAndShowsTheEmptyState() throws Exception {
        MainActivity main = Session.logIn(server, "empty@mail.example", "secret12");
        postRun(main, monthsAgo(2), 12.5f);
        // The records screen is built straight with Robolectric rather than from the drawer.
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        pickMonth(records, monthsAgo(2));
        until("the month's records", () -> list(records).getAdapter().getItemCount() == 1);
        assertFalse(Screens.shows(records, records.getString(R.string.act_records_empty)));

        // The following month has no run, so the list empties and the empty text appears.
        pickMonth(records, monthsAgo(1));
        until("the empty month", () -> list(records).getAdapter().getItemCount() == 0);
        assertTrue(Screens.shows(records, records.getString(R.string.act_records_empty)));
    }

    ReportWebActivity openReportOfEndedTraining(MainActivity main) throws InterruptedException {
        // As the map training and the VO2max test open it when they end, before the upload is done.
        ReportWebActivity.open(main, 2001, "");
        // The page is built from the Intent that main started, and its controller is kept in
        // waiting so that stopServer can close it.
        waiting = Robolectric.buildActivity(ReportWebActivity.class, opened(main, ReportWebActivity.class)).setup();
        ReportWebActivity report = waiting.get();
        shadowOf(Looper.getMainLooper()).idle();
        // No URL is loaded before the upload result arrives.
        assertNull(loadedUrl(report));
        return report;
    }

    @Test
    @Config(shadows = ShadowPageWebView.class)
    public void reportOfAnEndedTrainingWaitsForTheUploadThenSharesItsPicture() throws Exception {
        MainActivity main = Session.logIn(server, "report@mail.example", "secret12");
        ReportWebActivity report = openReportOfEndedTraining(main);

        // The run reaches the stand-in, and the report it got is posted as UpLoadUtils posts it
        // (its whole chain, files to OSS first, is the upload's own test).
        String uuid = postRun(main, System.currentTimeMillis(), 3f);
        // The report name is the title Utils gives for exercise 2001, and the page must show the
        // same name.
        String name = main.getString(Utils.getRunningDetailsTitleNameId(2001, 1));
        // Posted sticky, so the page receives it even though it was opened before the post.
        EventBus.getDefault().postSticky(new UploadSuccessBean(uuid, name, true));
        // The report URL loads only after this event.
        until("the report page", () -> loadedUrl(report) != null);
        assertTrue(loadedUrl(report), loadedUrl(report).contains("&&exerciseNo=2001&&reportUuid=" + uuid + "&&"));
        assertEquals(name, report.getViewDataBinding().getReportName());

        // Share waits for the page, which tells the app through its bridge when it is drawn.
        report.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the page reports that it is drawn, share only shows please_wait.
        assertEquals(report.getString(R.string.please_wait), Screens.toast());
        WebView page = find(report.getWindow().getDecorView(), WebView.class);
        ReportWebViewModel.ReportWebToJs bridge = (ReportWebViewModel.ReportWebToJs) shadowOf(page).getJavascriptInterface("jsBridge");
        // Calls the object the page registered as jsBridge, as the page's script would.
        bridge.hideLoading();
        bridge.renderingFinished();
        // The second press, with rendering now reported, goes on to take the picture.
        report.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws no page, so the picture is empty and share can be pressed again.
        assertFalse(report.getViewDataBinding().getLoading());
        assertFalse(report.getViewDataBinding().getShare());
    }

    @Test
    public void failedUploadShowsItsDialogAndGotItClosesThePage() throws Exception {
        MainActivity main = Session.logIn(server, "failed@mail.example", "secret12");
        ReportWebActivity report = openReportOfEndedTraining(main);

        // What UpLoadUtils posts when the upload fails or times out.
        EventBus.getDefault().postSticky(new UploadSuccessBean("", "", false));
        // Idling delivers the sticky event to the page.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(loadedUrl(report));
        // The page removes the sticky event once handled, so a page opened later will not see this
        // failure.
        assertNull(EventBus.getDefault().getStickyEvent(UploadSuccessBean.class));

        // Got it both dismisses the dialog and finishes the page.
        Screens.pressIn(dialog, R.string.dlg_got_it);
        assertFalse(dialog.isShowing());
        assertTrue(report.isFinishing());
    }
}
