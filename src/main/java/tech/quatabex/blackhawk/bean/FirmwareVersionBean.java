/*
 * Describes a firmware update offer: target version, release notes, size, download path, MD5,
 * upgrade and force flags, a local file path and how the check was entered. It is filled field by
 * field from a network FirmwareVersion through copy.
 */
package tech.quatabex.blackhawk.bean;

import com.jd.getwell.networks.beans.FirmwareVersion;

public class FirmwareVersionBean {
    /**
     * 想要升级的版本号
     */
    public String newVersion;
    /**
     * 新版本描述
     */
    public String[] releaseNotes;
    /**
     * 新版本固件大小
     */
    public int fileSize;
    /**
     * 固件下载路径
     */
    public String downloadPath;
    /**
     * 固件的MD5值
     */
    public String md5;
    /**
     * 是否需要升级 1 --- 需要 0 --- 不需要
     */
    public int needUpgrade;
    /**
     * 是否强制升级 1 --- 强制 0 --- 不强制
     */
    public int forceUpgrade;
    /**
     * 本地固件绝对路径，如果此字段存在，则不需要重新下载固件
     */
    public String localPath;
    /**
     * 进入方式，1，用户手动点击；2，网络连接成功，后台静默检查新固件版本，如果有，自动下载更新
     */
    public int enterWay;

    /**
     * Copies all nine fields one to one. releaseNotes ends up pointing at the same array object
     * rather than a copy. A null argument throws NullPointerException.
     */
    public void copy(FirmwareVersion firmwareVersion) {
        this.newVersion = firmwareVersion.newVersion;
        this.releaseNotes = firmwareVersion.releaseNotes;
        this.fileSize = firmwareVersion.fileSize;
        this.downloadPath = firmwareVersion.downloadPath;
        this.md5 = firmwareVersion.md5;
        this.needUpgrade = firmwareVersion.needUpgrade;
        this.forceUpgrade = firmwareVersion.forceUpgrade;
        this.localPath = firmwareVersion.localPath;
        this.enterWay = firmwareVersion.enterWay;
    }
}
