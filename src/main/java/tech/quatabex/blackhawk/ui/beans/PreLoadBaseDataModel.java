/*
 * Runs startup work for an activity in five steps. It restores paired Bluetooth devices from the
 * local database and auto-connects, then records a new log file path and uploads older logs one at
 * a time. Next it loads device configuration from the database and refreshes it from the server,
 * fetches the latest firmware version, and creates an offline style file when the language is not
 * English. startPreLoadBaseData must be called first because it sets mAct, whose application
 * context every later step uses. The network requests are queued asynchronously, so their results
 * reach App.dataManager and Constants after the method returns.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.app.Activity;

import com.quatabex.util.Constants;
import com.jd.getwell.networks.beans.DeviceConf;
import com.jd.getwell.networks.beans.FirmwareVersion;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.utils.FileUitls;
import com.jd.getwell.utils.LanguageUtils;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.bean.DeviceConfBean;
import tech.quatabex.blackhawk.bean.FirmwareVersionBean;
import tech.quatabex.blackhawk.db.DBUtil;
import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.utils.DateUtils;
import tech.quatabex.blackhawk.utils.FileReadUtils;
import tech.quatabex.blackhawk.utils.UploadFileUtils;
import tech.quatabex.blackhawk.utils.WriteFileUtils;

public class PreLoadBaseDataModel {

    private Activity mAct;
    /**
     * Counts failed uploads within one upload chain, and the chain stops at the third failure.
     */
    private int errorTimes = 0;
    private int errorMaxTimes = 3;

    public void startPreLoadBaseData(Activity act) {
        mAct = act;
        //蓝牙连接
        getPairedDevices();
        //创建Smo2库日志文件并上传旧日志
        createSmo2LibLog();
        //获取用户的设备配置列表
        getUserDevicesConf();
        //获取当前最新固件版本
        getLatestFirmwareVersion();
        //非英文模式时创建离线样式文件
        if (!LanguageUtils.isEnglish()) {
            FileReadUtils.createOfflineStyle(act);
        }
    }

    /**
     * 连接蓝牙
     */
    private void getPairedDevices() {
        ArrayList<BlueToothPairBean> blueToothPairBeans = DBUtil.instance().getDataInfoService().getDataInfoControl().getCurUseBlueToothPairDevice();
        App.dataManager.setBlueToothPairBeans(blueToothPairBeans);
        // autoConnect runs only when at least one stored device was found, but the list is handed
        // to App.dataManager either way.
        if (blueToothPairBeans.size() != 0)
            BlueToothServiceControl.instance().autoConnect();

    }

    /**
     * 创建Smo2库日志文件
     */
    private void createSmo2LibLog() {
        // Reset so each startup gets a fresh retry budget for the upload chain.
        errorTimes = 0;
        String _logcatPath = WriteFileUtils.getContentDirPath(mAct.getApplicationContext(), 0);
        //创建日志文件路径
        File logPathFile = new File(_logcatPath);
        if (!logPathFile.exists()) {
            logPathFile.mkdirs();
        }

        // If the path exists as a plain file or could not be created, this throws out of
        // startPreLoadBaseData. The device-configuration, firmware and offline-style steps then
        // never run.
        if (!logPathFile.isDirectory()) {
            throw new IllegalArgumentException("The logcat folder path is not a directory: " + _logcatPath);
        }
        UserBean user = SpsUtils.getUserInfo(mAct.getApplicationContext());
        // Adds a separator so the folder and the file name join into one path.
        if (!_logcatPath.endsWith("/")) {
            _logcatPath += '/';
        }
        String fileName = user.userId + "_" + DateUtils.getCurrentTimeNew() + "_log.txt";
        // Only the path is recorded here, and this method writes no file. The same name is passed
        // on so the upload scan skips the current log.
        Constants.filePath = _logcatPath + fileName;
        startUploadLog(logPathFile, fileName);
    }

    /**
     * 上传日志服务器
     *
     * @param logPathFile 日志存放路径
     * @param currLogName 新创建的txt日志
     */
    private void startUploadLog(File logPathFile, String currLogName) {
        // Each call starts at most one upload and then breaks out of the loop. The next file is
        // picked from the upload callback, so the folder drains one file per round until no
        // candidate is left. Files come in whatever order listFiles returns them.
        if (logPathFile == null) {
            return;
        }
        File[] logFiles = logPathFile.listFiles();
        if (logFiles != null && logFiles.length > 0) {
            for (File file : logFiles) {
                //过滤掉本地日志文件以及文件夹
                if (!file.isDirectory() && !file.getName().equalsIgnoreCase(currLogName)) {
                    // Empty files are deleted rather than uploaded, and files with extensions
                    // other than .txt and .zip are left alone.
                    if (file.length() == 0L) {
                        file.delete();
                    } else if (file.getName().endsWith(".txt")) {
                        // replaceAll takes a regex, hence the escaped dot, so "a.txt" becomes
                        // "a.zip". The zip is written beside the original, which is deleted after
                        // zipping.
                        String zipName = file.getName().replaceAll("\\.txt", ".zip");
                        String zipPath = file.getAbsolutePath().replaceAll("\\.txt", ".zip");
                        try {
                            FileUitls.zipFile(file, new File(zipPath));
                            file.delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        startUploadFile(zipName, zipPath, logPathFile, currLogName);
                        break;
                    } else if (file.getName().endsWith(".zip")) {
                        startUploadFile(file.getName(), file.getAbsolutePath(), logPathFile, currLogName);
                        break;
                    }
                }
            }
        }

    }

    /**
     * 上传文件到云端
     */
    private void startUploadFile(final String fileName, final String filePath, final File logPathFile, final String currLogName) {
        UploadFileUtils uploadFileUtils = UploadFileUtils.instance();
        // On success the zip is deleted and the folder is rescanned for the next file. On error
        // the file stays and the scan repeats while errorTimes is below 3, so the first and second
        // failures retry and the third ends the chain.
        uploadFileUtils.setData(mAct.getApplicationContext(), fileName, filePath, new UploadFileUtils.UploadListener() {
            @Override
            public void onSuccess() {
                File file = new File(filePath);
                if (file.exists())
                    file.delete();
                startUploadLog(logPathFile, currLogName);
            }

            @Override
            public void onError() {
                errorTimes++;
                if (errorTimes < errorMaxTimes) {
                    startUploadLog(logPathFile, currLogName);
                }
            }
        });
        new Thread(uploadFileUtils).start();

    }

    /**
     * 获取设备配置信息列表
     */
    private void getUserDevicesConf() {
        DeviceConfBean deviceConfBean = DBUtil.instance().getDataInfoService().getDataInfoControl().getDeviceConfBean();
        App.dataManager.setDeviceConfBean(deviceConfBean);
        // The cached database values are published first so Constants and App.dataManager have
        // something before the server answers. With no cached bean, both Constants fields become
        // null.
        Constants.nearDevices = deviceConfBean != null && deviceConfBean.nearDevices != null ? deviceConfBean.nearDevices : null;
        Constants.orgDevices = deviceConfBean != null && deviceConfBean.orgDevices != null ? deviceConfBean.orgDevices : null;
        Call<JDCallbackBean<DeviceConf>> call = JDNet.getDefaultJDNetClient().createApi().getUserDevicesConf();
        call.enqueue(new JDNetCallback<JDCallbackBean<DeviceConf>>(mAct.getApplicationContext()) {
            @Override
            public void onResponse(JDCallbackBean<DeviceConf> deviceConfJDCallbackBean) {
                // A server response with a body replaces both the in-memory and the stored
                // configuration. On failure or an empty body, this class leaves the cached values
                // in place.
                if (deviceConfJDCallbackBean != null && deviceConfJDCallbackBean.body != null) {
                    DeviceConfBean deviceConfBean = new DeviceConfBean();
                    deviceConfBean.nearDevices = deviceConfJDCallbackBean.body.nearDevices;
                    deviceConfBean.orgDevices = deviceConfJDCallbackBean.body.orgDevices;
                    Constants.nearDevices = deviceConfJDCallbackBean.body.nearDevices;
                    Constants.orgDevices = deviceConfJDCallbackBean.body.orgDevices;
                    App.dataManager.setDeviceConfBean(deviceConfBean);
                    //Do sql saved
                    DBUtil.instance().getDataInfoService().getDataInfoControl().addProximalDistal(deviceConfBean);
                }
            }

            @Override
            public void onFailure(Call<JDCallbackBean<DeviceConf>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                LogUtils.e("getDevice error--");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 获取当前最新的固件版本
     */
    private void getLatestFirmwareVersion() {

        Call<JDCallbackBean<FirmwareVersion>> call = JDNet.getDefaultJDNetClient().createApi().getLatestFirmwareVersion();
        call.enqueue(new JDNetCallback<JDCallbackBean<FirmwareVersion>>(mAct.getApplicationContext()) {
            @Override
            public void onResponse(JDCallbackBean<FirmwareVersion> firmwareVersionJDCallbackBean) {
                // There is no cached fallback here, so App.dataManager gets no firmware version
                // from this class until a response with a body arrives.
                if (firmwareVersionJDCallbackBean != null && firmwareVersionJDCallbackBean.body != null) {
                    FirmwareVersionBean firmwareVersionBean = new FirmwareVersionBean();
                    firmwareVersionBean.copy(firmwareVersionJDCallbackBean.body);
                    App.dataManager.setFirmwareVersionBean(firmwareVersionBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }


}
