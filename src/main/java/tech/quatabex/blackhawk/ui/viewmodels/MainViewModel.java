/*
 * Drives the main screen: it sets up the view pager and its tab strip, shows the stored user,
 * opens and closes the side drawer, and launches the other screens. The constructor registers this
 * object with the default EventBus, so sticky page-change events switch the pager through
 * showPage. It stays registered until onDestroy is called. Loading of base data and the check for
 * unfinished sport sessions both start once, during construction. Each device that reaches
 * connection state 2 is recorded once in beanList and written to the database, the app data
 * manager and the Bluetooth service's pair list.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.JDToast;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.databinding.ActivityMainBinding;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.LoginActivity;
import tech.quatabex.blackhawk.ui.PairDeviceActivity;
import tech.quatabex.blackhawk.ui.RecordsActivity;
import tech.quatabex.blackhawk.ui.ScanActivity;
import tech.quatabex.blackhawk.ui.SettingsActivity;
import tech.quatabex.blackhawk.ui.SimpleWebActivity;
import tech.quatabex.blackhawk.ui.UserActivity;
import tech.quatabex.blackhawk.ui.adapters.MainAdapter;
import tech.quatabex.blackhawk.ui.beans.MainPageBean;
import tech.quatabex.blackhawk.ui.beans.PreLoadBaseDataModel;
import tech.quatabex.blackhawk.ui.beans.UnFinishSportModel;
import tech.quatabex.blackhawk.ui.listeners.OnMainListener;
import tech.quatabex.blackhawk.ui.listeners.OnMainMenuListener;
import tech.quatabex.blackhawk.utils.JDUpdateUserVo2MaxUtils;

/**
 * This screen answers each of the base class's type queries at the end of the class with 0 and
 * ignores onDeviceStateChange.
 */
public class MainViewModel extends BlueToothDataControlViewModel<ActivityMainBinding> {

    /**
     * Devices already stored during this view model's lifetime. Matching is by address, ignoring
     * case, so a reconnect of the same device is not stored a second time.
     */
    List<GetwellDeviceBean> beanList = new ArrayList<>();
    PreLoadBaseDataModel preLoadBaseDataModel;
    UnFinishSportModel unFinishSportModel;

    public MainViewModel(ActivityMainBinding activityMainBinding, FragmentManager fragmentManager) {
        super(activityMainBinding);
        // Because the subscriber method is sticky, registering here delivers a MainPageBean that
        // was posted before this screen existed.
        EventBus.getDefault().register(this);
        getViewDataBinding().vMain.vp.setAdapter(new MainAdapter(getContext(), fragmentManager));
        // The tab strip takes its tabs from the pager's adapter, so this call has to come after
        // setAdapter.
        getViewDataBinding().vMain.topTab.setupWithViewPager(getViewDataBinding().vMain.vp);
        // Binds the user read from shared preferences. Call it again after the stored user changes
        // to refresh the header.
        setMainModel();

        preLoadBaseDataModel = new PreLoadBaseDataModel();
        preLoadBaseDataModel.startPreLoadBaseData(getActivity());

        unFinishSportModel = new UnFinishSportModel();
        unFinishSportModel.ansyUnFinishedSport(getActivity());
    }

    public void setMainListener(OnMainListener listener) {
        getViewDataBinding().setMainListener(listener);
    }

    public void setMenuListener(OnMainMenuListener listener) {
        getViewDataBinding().setMenuListener(listener);
    }

    /**
     * Both drawer methods check the current state first, so calling either one when the drawer is
     * already in that state does nothing.
     */
    public void closeDrawer() {
        if (!isDrawerOpen()) {
            return;
        }

        getViewDataBinding().drawerLayout.closeDrawer(Gravity.START);
    }

    public void openDrawer() {
        if (isDrawerOpen()) {
            return;
        }

        getViewDataBinding().drawerLayout.openDrawer(Gravity.START);
    }

    public boolean isDrawerOpen() {
        return getViewDataBinding().drawerLayout.isDrawerOpen(Gravity.START);
    }

    /**
     * Opens pairing from the main page with enterWay 0 and isSportPage false. It passes canDo
     * true, and the pairing view model ignores item taps when its canDo is false.
     */
    public void openPairDevice() {
        Intent intent = new Intent(getContext(), PairDeviceActivity.class);
        intent.putExtra("isSportPage", false);
        intent.putExtra("enterWay", 0);
        intent.putExtra("canDo", true);
        getActivity().startActivity(intent);
    }

    public void openUser() {
        Intent intent = new Intent(getContext(), UserActivity.class);
        getActivity().startActivity(intent);
    }

    public void openAboutUser() {
        Intent intent = new Intent(getContext(), AboutYouActivity.class);
        getActivity().startActivity(intent);
    }

    public void openLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    public void openRecords() {
        openSimpleActivity(RecordsActivity.class);
    }

    /**
     * Opens the same pairing screen as openPairDevice, but with enterWay 1, which selects a
     * different entry mode for the device list. isSportPage is not set here.
     */
    public void openDevices() {
        Intent intent = new Intent(getContext(), PairDeviceActivity.class);
        intent.putExtra("enterWay", 1);
        intent.putExtra("canDo", true);
        getContext().startActivity(intent);
    }

    public void openSettings() {
        openSimpleActivity(SettingsActivity.class);
    }

    public void openScan() {
        openSimpleActivity(ScanActivity.class);
    }

    public void openHelp() {
        SimpleWebActivity.openFAQ(getContext());
    }

    public void setMainModel() {
        UserBean user = SpsUtils.getUserInfo(getApp());

        getViewDataBinding().setUser(user);
    }

    public void updateVo2max(){
        JDUpdateUserVo2MaxUtils.instance().updateUserVo2Max(getApp());
    }

    /**
     * Events are delivered on the main thread. Because the subscription is sticky, the last posted
     * page still reaches a screen that registers later. Null events are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPageChangeMessage(MainPageBean mainPageBean){
        if(mainPageBean == null){
            return;
        }
        showPage(mainPageBean.pageIndex);
    }

    /**
     * Accepts pager indexes 0 to 2 only. For example, index 3 is logged as an error and the
     * current page stays.
     */
    void showPage(int index){
        if(index < 0 || index > 2){
            LogUtils.e("非法的界面下标");
            return;
        }

        getViewDataBinding().vMain.vp.setCurrentItem(index);
    }

    /**
     * Unregisters only while registered, so a second call has no further effect.
     */
    public void onDestroy(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onUpDateDeviceState(GetwellDeviceBean bean) {
        // Remember each newly connected device once and store it as paired
        if(bean.isConnect == 2){
            boolean isHaveDevice = false;
            // When the list is empty, the address scan is skipped and the first connected device
            // is stored directly.
            if(beanList.size() == 0){
                beanList.add(bean);
                addToLocal(bean);
            }else{
                // Example: if beanList holds AA:BB, an event for aa:bb matches ignoring case and
                // is skipped, while a new address is added and stored.
                for(GetwellDeviceBean b : beanList){
                    if(b.address.equalsIgnoreCase(bean.address)){
                        isHaveDevice = true;
                    }
                }

                if(!isHaveDevice){
                    beanList.add(bean);
                    addToLocal(bean);
                }
            }
        }
    }

    /**
     * Writes the pairing in order: to the database, then to the in-memory app data manager, then
     * it asks the Bluetooth service to reload its paired devices. The toast is posted to the UI
     * thread because the caller's thread is not assumed to be the UI thread.
     */
    private void addToLocal(final GetwellDeviceBean bean){
        BlueToothPairBean pairBean = new BlueToothPairBean();
        pairBean.version = 0;
        // Any device type other than 0 is stored as type 1.
        pairBean.type = (bean.type == 0 ? 0 : 1);
        pairBean.address = bean.address;
        pairBean.name = bean.name;
        pairBean.time = System.currentTimeMillis();

        DBUtil.instance().getDataInfoService().getDataInfoControl().addBlueToothPairDevice(pairBean);
        App.dataManager.addBlueToothPairBean(pairBean);
        BlueToothServiceControl.instance().updatePairDevices();

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tips = bean.type == 0 ? getContext().getString(R.string.t1) : getContext().getString(R.string.h1);
                // The prefix depends on whether the type is 0. The toast shows the address instead
                // of the name when getDeviceName() returns true.
                JDToast.showMsg(getContext(), tips + (bean.getDeviceName() ? bean.address : bean.name) + getContext().getString(R.string.pair_success));
            }
        });
    }

    @Override
    protected int getType515() {
        return 0;
    }

    @Override
    void onDeviceStateChange(int type, boolean connect, int state) {

    }

    @Override
    protected int getIsTypeRun() {
        return 0;
    }

    @Override
    protected int getIsRistance() {
        return 0;
    }

    public void onLogOut(){

    }

}
