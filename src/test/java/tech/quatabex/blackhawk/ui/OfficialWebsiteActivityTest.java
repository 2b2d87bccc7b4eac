/*
 * Walks from the devices screen's not-connected notice to the official website screen. It grants
 * location access, starts Host, and opens PairDeviceActivity as a sport page. It then taps the
 * go-to-sport text and the notice's card. The intent that this starts is fed into
 * OfficialWebsiteActivity, whose web view must have loaded the site with JavaScript enabled.
 */
package tech.quatabex.blackhawk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.testing.Host;

/** The official site, reached from the device list's notice that a sensor is not connected. */
@RunWith(RobolectricTestRunner.class)
public class OfficialWebsiteActivityTest {

    @Test
    public void notConnectedNoticeOpensTheOfficialSite() {
        // Location access is granted first, so the devices screen shows no location rationale
        // dialog; otherwise that dialog could be the latest one when the notice is looked up
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Host.start();
        PairDeviceActivity devices = Robolectric.buildActivity(PairDeviceActivity.class,
                new Intent().putExtra("isSportPage", true).putExtra("canDo", true)).setup().get();
        // Runs the work posted on the main looper, so the screen's views and listeners are in
        // place before anything is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // No sensor is connected: going on to the sport shows the notice, whose card leads to the site.
        clickText(devices.getWindow().getDecorView(), devices.getString(R.string.goto_sport));
        shadowOf(Looper.getMainLooper()).idle();
        // The card is view_1 of the newest dialog, and tapping it must also close that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The intent started by the card is passed into buildActivity, so the site screen receives
        // the same action and extras.
        Intent next = shadowOf(devices).getNextStartedActivity();
        OfficialWebsiteActivity site = Robolectric.buildActivity(OfficialWebsiteActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = site.getViewDataBinding().webView;
        assertEquals("https://official-site.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /**
     * Collects every view under the given root that the platform's text search matches, then
     * clicks the first one; if nothing matches, get(0) throws IndexOutOfBoundsException.
     */
    static void clickText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
