/*
 * Shared Bluetooth values: result flags for device and heart-rate connections, socket connection
 * states and two-device connection-count flags. It also holds two fixed command byte arrays, plus
 * mutable static file paths and device lists.
 */
package com.quatabex.util;

import java.util.List;

public class Constants {


    public static final int BLUE_TOOTH_DEV_FLAG_SAME_MAC = 0x111;//连接相同mac地址的蓝牙设备
    public static final int BLUE_TOOTH_DEV_FLAG_DIFF_MAC = 0x112;//连接不同mac地址的蓝牙设备
    public static final int BLUE_TOOTH_DEV_FLAG_CONNECT_SUCCESS = 0x221;//蓝牙连接成功
    public static final int BLUE_TOOTH_DEV_FLAG_CONNECT_FAIL = 0x222;//蓝牙连接失败

    public static final int BLUE_TOOTH_HR_FLAG_SAME_MAC = 0x113;//连接相同mac地址的蓝牙设备
    public static final int BLUE_TOOTH_HR_FLAG_DIFF_MAC = 0x114;//连接不同mac地址的蓝牙设备
    /**
     * The heart-rate success and fail flags reuse 0x221 and 0x222 from the device flags. A single
     * switch therefore cannot list both sets of names as separate cases.
     */
    public static final int BLUE_TOOTH_HR_FLAG_CONNECT_SUCCESS = 0x221;//蓝牙连接成功
    public static final int BLUE_TOOTH_HR_FLAG_CONNECT_FAIL = 0x222;//蓝牙连接失败

    public static final int BLUE_TOOTH_SOCKET_CONNECT_STATUS_UN_CONNECT = 0x551;//未连接
    public static final int BLUE_TOOTH_SOCKET_CONNECT_STATUS_CONNECTING = 0x552;//正在连接
    public static final int BLUE_TOOTH_SOCKET_CONNECT_STATUS_ALREADY_CONNECT = 0x553;//已经连接成功
    public static final int BLUE_TOOTH_SOCKET_CONNECT_STATUS_START_THREAD = 0x554;//开始通信线程

    public static final int CONNECT_COUNT_FLAG_BOTH_DISCONNECT = 0x661; // 双蓝牙设备均断开连接
    public static final int CONNECT_COUNT_FLAG_BOTH_CONNECT = 0x662; // 双蓝牙设备均已连接
    public static final int CONNECT_COUNT_FLAG_ONLY_T = 0x663; // 仅连接T蓝牙设备
    public static final int CONNECT_COUNT_FLAG_ONLY_H = 0x664; // 仅连接H蓝牙设备

    public static final byte[] COMMAND_STOP_0x64 = new byte[]{0x73, 0x64, 0x01, 0x00}; // 结束放电
    public static final byte[] COMMAND_RESET = new byte[]{0x73, (byte) 0xff, 0x00, 0x02}; // falgs = 0x02 不带重启标识

    public static String filePath = "";
    public static String sportFilePath = "";
    /**
     * Both lists start as null, so callers must check them before iterating.
     */
    public  static List<String> orgDevices = null;// server后台返回设备节点
    public  static List<String> nearDevices = null;// 附近搜索到的设备列表


}
