/*
 * Runs the device pairing screen: it lists devices the Bluetooth service knows about or finds,
 * connects a device the user taps, and drives a firmware upgrade from the dialog through the
 * download to the flashing step. The constructor adds this object as a service listener and marks
 * the connect page active, and onActivityFinish undoes both. Service callbacks that change the
 * list are posted to the UI thread before reaching the adapter. Two fields hold the upgrade state:
 * upgradeAddress, set when the upgrade dialog opens, and updateType, the last progress type
 * reported. Together they decide when the failure toast shows and when taps on type-0 devices are
 * refused.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.app.Activity;

import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.FirmwareVersionBean;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.databinding.ActivityPairDeviceBinding;
import tech.quatabex.blackhawk.filedownloader.FileDownloadUtil;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.service.listener.BlueToothServiceListener;
import tech.quatabex.blackhawk.ui.OfficialWebsiteActivity;
import tech.quatabex.blackhawk.ui.adapters.DevicePairAdapter;
import tech.quatabex.blackhawk.ui.dialog.DeviceNonAllConnectDialog;
import tech.quatabex.blackhawk.ui.dialog.DeviceRebootDialog;
import tech.quatabex.blackhawk.ui.dialog.FirmwareDialog;
import tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairClickListener;
import tech.quatabex.blackhawk.ui.view.IBlueToothView;
import tech.quatabex.blackhawk.ui.view.IFileDownload;
import tech.quatabex.blackhawk.utils.Md5Utils;
import tech.quatabex.blackhawk.utils.OwlToastUtil;

public class PairDeviceViewModel extends BaseViewModel<ActivityPairDeviceBinding>
        implements BlueToothServiceListener,
        OnItemDevicePairClickListener {

    /**
     * Used to post callbacks to the UI thread. It is set to null in onActivityFinish.
     */
    private Activity mAct;
    /**
     * Entry mode, passed to the adapter together with the device list on every refresh.
     */
    private int enterWay;
    private DevicePairAdapter adapter;
    private DeviceNonAllConnectDialog deviceNonAllConnectDialog;
    private DeviceRebootDialog deviceRebootDialog;
    private FirmwareDialog firmwareDialog;
    /**
     * An empty string means no upgrade is in progress. It is set when the upgrade dialog opens and
     * cleared when an upgrade reports success (type 3) or failure (type 4), or the download fails.
     */
    private String upgradeAddress;
    /**
     * The last type from onVersionUpDateBack, where types 1, 3 and 4 are acted on. It is reset to
     * 0 when the user confirms an upgrade.
     */
    private int updateType;
    private IBlueToothView iBlueToothView;
    /**
     * When false, onItemClick ignores every tap.
     */
    private boolean canDo;

    public PairDeviceViewModel(ActivityPairDeviceBinding viewDataBinding, Activity activity, int enterWay,
                               IBlueToothView iBlueToothView, boolean canDo) {
        super(viewDataBinding);
        upgradeAddress = "";
        updateType = 0;

        this.mAct = activity;
        this.iBlueToothView = iBlueToothView;
        this.enterWay = enterWay;
        this.canDo = canDo;

        // Matched by removeListener in onActivityFinish; until then, the service keeps calling
        // into this object.
        BlueToothServiceControl.instance().addListeners(this);

        //设置当前界面为连接界面
        BlueToothServiceControl.instance().setConnectPage(true);

        initAdapter();
    }

    /**
     * Creates and binds the adapter only once, but reloads the service's full device list into it
     * on every call. That reload is how a new search replaces the rows.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new DevicePairAdapter();
            adapter.setListener(this);
            getViewDataBinding().setAdapter(adapter);
        }

        adapter.setData(BlueToothServiceControl.instance().getwellDeviceBeans(), enterWay);
    }

    /**
     * Shows the loading state before asking the service to search again. onSearchFinish or
     * stopSearchDevice turns it off.
     */
    public void startSearchBlueTooth() {
        getViewDataBinding().setIsLoading(true);
        BlueToothServiceControl.instance().reSearchBlueTooth();
    }

    public void onQueryDevices() {
        initAdapter();
        //刷新清楚数据
        startSearchBlueTooth();
    }

    public void stopSearchDevice() {
        getViewDataBinding().setIsLoading(false);
        BlueToothServiceControl.instance().stopSearchDevice();
    }

    @Override
    public void onSearchDevice(GetwellDeviceBean getwellDeviceBean) {
        // Each found device goes straight to the adapter and is not checked for duplicates here.
        adapter.addGetwellDevice(getwellDeviceBean);
    }

    @Override
    public void onClearSearchDevices() {
        initAdapter();
        getViewDataBinding().setIsLoading(true);
    }

    @Override
    public void onSearchFinish() {
        getViewDataBinding().setIsLoading(false);
    }

    @Override
    public void onUpDateDeviceState(final GetwellDeviceBean getwellDeviceBean) {
        // Adapter updates change views, and this callback's thread is not assumed to be the UI
        // thread.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateData(getwellDeviceBean);
                // While an upgrade address is set, a state update for a device that is not in
                // state 2 shows the failure toast, unless the service has already reported type 2
                // or 3.
                if (!StringUtils.isEmpty(upgradeAddress) && getwellDeviceBean.isConnect != 2
                        && updateType != 2 && updateType != 3) {
                    OwlToastUtil.showToastMessage(getContext(), getString(R.string.firmware_upgrade_fail));
                }
            }
        });
    }

    @Override
    public void onGetDeviceVersion(final String address, final int vsersion) {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateData(address, vsersion);
            }
        });
    }

    @Override
    public void onVersionUpDateBack(final int type, final double percent, final String address) {
        LogUtils.e("updateBack ---  type: " + type + "--percent: " + percent);
        // Stored before posting, so onUpDateDeviceState sees the newest type even before this
        // runnable runs.
        updateType = type;
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    // Progress of 10 or less is skipped because a successful download already set
                    // the bar to 10. For example, 8.5 is ignored and 42.7 shows as 42.
                    if (percent > 10) {
                        adapter.updateUpgradeProgress(address, (int) percent);
                    }
                } else if (type == 3) {
                    adapter.updateUpgradeProgress(address, 100);
                    // On success the device is connected again through destroySmo2Device. The
                    // address is then cleared, so type-0 devices can be tapped again.
                    destroySmo2Device(address);
                    upgradeAddress = "";
                    OwlToastUtil.showToastMessage(getContext(), getString(R.string.firmware_upgrade_success));
                } else if (type == 4) {
                    // -1 is the same failure value the adapter receives when the download fails.
                    adapter.updateUpgradeProgress(address, -1);
                    upgradeAddress = "";
                    OwlToastUtil.showToastMessage(getContext(), getString(R.string.firmware_upgrade_fail));
                }
            }
        });
    }

    @Override
    public void onReBootDevice(String address) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onOpenRebootDialog();
            }
        });
    }

    /**
     * The dialog is created once and reused. The isShowing check stops repeated reboot callbacks
     * from calling show again.
     */
    private void onOpenRebootDialog() {
        if (deviceRebootDialog == null) {
            deviceRebootDialog = new DeviceRebootDialog(getContext(), R.style.dialog);
        }

        if (!deviceRebootDialog.isShowing()) {
            deviceRebootDialog.show();
        }
    }

    @Override
    public void onOpenBlueTooth() {
        iBlueToothView.onOpenBlueTooth();
    }

    @Override
    public void onOpenLocationPermission() {
        iBlueToothView.onOpenLocationPermission();
    }

    @Override
    public void operationDone() {

    }

    /**
     * Finds the device by address, ignoring case, in the service's current list and asks the
     * service to connect it. A null or empty list, or no match, does nothing.
     */
    private void destroySmo2Device(String address) {
        List<GetwellDeviceBean> getwellDeviceBeanList = BlueToothServiceControl.instance().getwellDeviceBeans();

        if (getwellDeviceBeanList == null || getwellDeviceBeanList.size() == 0) {
            return;
        }

        GetwellDeviceBean bean = null;

        for (GetwellDeviceBean b : getwellDeviceBeanList) {
            if (b.address.equalsIgnoreCase(address)) {
                bean = b;
                break;
            }
        }

        if (bean != null) {
            BlueToothServiceControl.instance().startConnectDevice(bean);
        }
    }

    @Override
    public void onItemClick(final GetwellDeviceBean getwellDeviceBean) {
        // During an upgrade only type-0 devices are refused, with a toast; devices of other types
        // still connect.
        if (!canDo) return;
        if (!StringUtils.isEmpty(upgradeAddress) && getwellDeviceBean.type == 0) {
            OwlToastUtil.showToastMessage(getContext(), getString(R.string.upgrading_no_others));
        } else {
            BlueToothServiceControl.instance().startConnectDevice(getwellDeviceBean);
        }
    }

    @Override
    public void onUpgrateClick(String address, int version) {
        // Set on every click, including when the dialog is reused. The listener reads this field
        // when the user confirms, so the upgrade targets the address tapped last.
        upgradeAddress = address;
        if (firmwareDialog == null) {
            firmwareDialog = new FirmwareDialog(getContext(), R.style.dialog);
            // The dialog and its listener are built once, on the first upgrade click.
            firmwareDialog.setListener(new FirmwareDialog.OnFirmWareUpgradeListener() {
                @Override
                public void onGoUpgrade() {
                    // Resets the last reported type and shows 0% before the download starts.
                    updateType = 0;
                    adapter.updateUpgradeProgress(upgradeAddress, 0);
                    startDownLoad();
                }
            });
        }

        if (!firmwareDialog.isShowing()) {
            firmwareDialog.show();
        }
    }

    /**
     * A missing firmware description fails at once with -1 and the failure toast. Otherwise the
     * file is downloaded and shown as 10%, then checked against its MD5. Only a matching file is
     * passed to the service for flashing, and the service reports progress back through
     * onVersionUpDateBack.
     */
    private void startDownLoad() {
        final FirmwareVersionBean firmwareVersionBean = App.dataManager.getFirmwareVersionBean();
        if (firmwareVersionBean == null) {
            adapter.updateUpgradeProgress(upgradeAddress, -1);
            upgradeAddress = "";
            OwlToastUtil.showToastMessage(getContext(), getString(R.string.firmware_upgrade_fail));
            return;
        }

        FileDownloadUtil.instance().setiFileDownload(new IFileDownload() {
            @Override
            public void onDownloadSuccess() {
                if (adapter != null) {
                    adapter.updateUpgradeProgress(upgradeAddress, 10);
                }

                if (Md5Utils.isFileSuccess(firmwareVersionBean.localPath, firmwareVersionBean.md5)) {
                    // newVersion is parsed as a decimal integer; a value that is not numeric
                    // throws NumberFormatException.
                    BlueToothServiceControl.instance().startFirmwareUpgrade(upgradeAddress, 0, firmwareVersionBean.localPath, Integer.valueOf(firmwareVersionBean.newVersion));
                }
            }

            @Override
            public void onDownloadError() {
                if (adapter != null) {
                    adapter.updateUpgradeProgress(upgradeAddress, -1);
                }
                upgradeAddress = "";
                OwlToastUtil.showToastMessage(getContext(), getString(R.string.firmware_upgrade_fail));
            }

            @Override
            public void onProgress(int progress, int total) {

            }
        });

        //暂停历史任务，开始新的下载
        FileDownloadUtil.instance().pauseDownLoad();

        // Only this one firmware URL is queued.
        List<String> downloadPaths = new ArrayList<>();
        downloadPaths.add(firmwareVersionBean.downloadPath);

        // localPath must be filled in before the download starts, because onDownloadSuccess reads
        // it for the MD5 check and the upgrade call.
        firmwareVersionBean.localPath = FileDownloadUtil.instance().getLocalVideoUrl(firmwareVersionBean.downloadPath);
        FileDownloadUtil.instance().startDownload(downloadPaths, true, null);
    }

    /**
     * Reverses the constructor's listener registration and connect-page flag. Afterwards mAct and
     * adapter are null, so no other method here should be called.
     */
    public void onActivityFinish() {
        //设置当前界面为非连接界面
        BlueToothServiceControl.instance().setConnectPage(false);
        BlueToothServiceControl.instance().removeListener(this);
        mAct = null;
        firmwareDialog = null;
        adapter = null;
    }

    /**
     * The remaining listener callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onHrData(String address, int heartRate, int hrState) {
    }

    @Override
    public void onHrElc(String heartRate, int elc) {

    }

    @Override
    public void onDeviceConnectStateChange(int deviceType, String address, boolean isDisconnect) {

    }

    @Override
    public void onGetSmo2(String address, int deviceType, double smo2, int precent, int rhb, int interval, double o2hb) {

    }

    @Override
    public void onGetSmo2FromHd(long timeout, double smo2, int state, double length, String address) {

    }

    @Override
    public void onGetElc(String address, int elc) {

    }

    @Override
    public void onGetOriginalData(String heartRate, int hrbLength, double hrbStrength, int[] hrwave, int timeout, int extra) {

    }

    @Override
    public void onDeviceStopConnect(int deviceType, String address) {

    }

    @Override
    public void onDeviceAbnormal(String address) {

    }

    @Override
    public void onDeviceRecovery(String address) {

    }

    /**
     * The dialog is created once, but its connection flag is refreshed from getConnectFlag each
     * time it opens.
     */
    public void openErrorDialog() {
        if (deviceNonAllConnectDialog == null) {
            deviceNonAllConnectDialog = new DeviceNonAllConnectDialog(getContext(), R.style.dialog);
            deviceNonAllConnectDialog.setDeviceNonAllConnectInterface(new DeviceNonAllConnectDialog.DeviceNonAllConnectInterface() {
                @Override
                public void onClose() {
                    deviceNonAllConnectDialog.dismiss();
                }

                @Override
                public void onGotoOfficialWebsite() {
                    deviceNonAllConnectDialog.dismiss();
                    // Dismisses the dialog first, then opens the website screen.
                    openSimpleActivity(OfficialWebsiteActivity.class);
                }
            });
        }
        deviceNonAllConnectDialog.update(getConnectFlag());

        if (!deviceNonAllConnectDialog.isShowing()) {
            deviceNonAllConnectDialog.show();
        }
    }


    /**
     * Returns 0 when neither device is connected (or the service has none), 2 if a type-1 device
     * is connected, and 1 if only a type-0 device is connected.
     */
    public int getConnectFlag() {
        List<GetwellDeviceBean> beans = BlueToothServiceControl.instance().getwellDeviceBeans();
        if (beans.size() == 0) return 0;
        boolean connect0 = false;
        boolean connect1 = false;
        for (GetwellDeviceBean bean : beans) {
            if (bean.isConnect == 2 && bean.type == 0) connect0 = true;
            if (bean.isConnect == 2 && bean.type == 1) connect1 = true;
        }

        // Example: a type-0 and a type-1 device both in state 2 give 2, the same as a type-1
        // device alone, while a lone type-0 device in any other state gives 0.
        return connect1 ? 2 : (connect0 ? 1 : 0);
    }

}
