package com.jd.getwell.networks.beans;

/**
 * needUpgrade and forceUpgrade are ints used as flags, not booleans.
 */
public class FirmwareVersion {
  public String newVersion;
  public String downloadPath;
  public String md5;
  public int needUpgrade;//是否需要升级（大于当前版本需要升级）
  public int forceUpgrade;//是否强制升级
  public String[] releaseNotes;//升级说明文本
  public int enterWay;//进入方式,直接进入,还是在进入下载页面后进入
  public int fileSize;//文件大小
  //only for local
  public String localPath;
}
