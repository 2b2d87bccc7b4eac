package com.jd.getwell.networks.beans;

/**
 * 语言
 */
public enum Language {
  /**
   * 中文
   */
  CN,
  /**
   * 英语
   */
  US
}
