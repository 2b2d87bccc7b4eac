/*
 * Main screen host that wires the user session, pending uploads and the tab view model together.
 * onAfter first opens the logged-in user's data in App, then retries stored uploads, then builds
 * MainViewModel and registers this activity as both its main and its menu listener. Clicks and
 * drawer rows are forwarded to the view model, and log out goes through a LogoutDialog that is
 * built on first use. onDestroy releases the view model and the UpLoadControl singleton.
 */
package tech.quatabex.blackhawk.ui;

import android.view.View;

import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityMainBinding;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.ui.dialog.LogoutDialog;
import tech.quatabex.blackhawk.ui.listeners.OnMainListener;
import tech.quatabex.blackhawk.ui.listeners.OnMainMenuListener;
import tech.quatabex.blackhawk.ui.viewmodels.MainViewModel;
import tech.quatabex.blackhawk.utils.UpLoadControl;

/**
 * Main screen: the Insight, Training and VO2max tabs with the drawer menu. Drawer rows 1 to 6 are
 * records, devices, scan, settings, help and log out.
 */
@Activity(R.layout.activity_main)
public class MainActivity extends BasePortraitActivity<ActivityMainBinding> implements OnMainListener, OnMainMenuListener {
    MainViewModel viewModel;
    LogoutDialog logoutDialog;

    @After
    public void onAfter() {
        // The user's database must be open before the view model loads the paired devices and
        // the unfinished sport from it.
        ((App) getApplication()).onUserLogin(SpsUtils.getUserInfo(this));
        // A training whose upload failed stays in the database; one is sent again each time the
        // main screen opens.
        UpLoadControl upLoadControl = UpLoadControl.instance().init(getApplication());
        if (upLoadControl.hasUnUploadRecords()) {
            upLoadControl.uploadHistoryData(true);
        }
        viewModel = new MainViewModel(getViewDataBinding(), getSupportFragmentManager());
        viewModel.setMainListener(this);
        viewModel.setMenuListener(this);
    }

    /**
     * The drawer user and the VO2max value are refreshed each time the screen comes back, for
     * example after the profile was edited.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.setMainModel();
        viewModel.updateVo2max();
    }

    @Override
    public void onDrawerClick(View v) {
        viewModel.openDrawer();
    }

    @Override
    public void onPairDeviceClick(View v) {
        viewModel.openPairDevice();
    }

    @Override
    public void onAvatarClick(View v) {
        viewModel.closeDrawer();
        viewModel.openUser();
    }

    @Override
    public void onMenuClick(View v, int position) {
        viewModel.closeDrawer();
        // Positions outside 1 to 6 match no case, so such a click only closes the drawer.
        switch (position) {
            case 1:
                viewModel.openRecords();
                break;
            case 2:
                viewModel.openDevices();
                break;
            case 3:
                viewModel.openScan();
                break;
            case 4:
                viewModel.openSettings();
                break;
            case 5:
                viewModel.openHelp();
                break;
            case 6:
                showLogoutDialog();
                break;
        }
    }

    void showLogoutDialog() {
        // The dialog and its listener are built once and reused for every later log out request.
        if (logoutDialog == null) {
            logoutDialog = new LogoutDialog(this);
            logoutDialog.setListener(this::onLogout);
        }
        // Guards against a second show while the dialog is already on screen, for example after a
        // quick double tap.
        if (!logoutDialog.isShowing()) {
            logoutDialog.show();
        }
    }

    /**
     * Clears the stored user and token and goes back to the login screen. The last account stays
     * stored so the login form is filled in.
     */
    void onLogout() {
        SpsUtils.clearUserInfo(this);
        SpsUtils.setToken(this, null);
        // Rebuilds the network client with a null token so later requests no longer carry the old
        // session. The app version name is passed again as the builder's second argument.
        JDNet.newJdNetClientBuilder(null, SystemUtils.getAppVersionName(this));
        // onLogOut runs before openLogin, and finish comes last, so the login screen is already
        // started when the main screen goes away.
        viewModel.onLogOut();
        viewModel.openLogin();
        finish();
    }

    /**
     * Back closes an open drawer first.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.isDrawerOpen()) {
            viewModel.closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is released first. Then the UpLoadControl singleton is destroyed on every
        // destruction of this screen, including after a log out, pairing the init call in onAfter.
        viewModel.onDestroy();
        viewModel.onActivityFinish();
        UpLoadControl.instance().destroy();
    }
}
