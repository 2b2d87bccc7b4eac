/*
 * Owns one Bluetooth RFCOMM serial link to a device address. It connects a socket, then runs a
 * loop on the shared thread pool that polls the input stream and passes each received chunk on
 * with the address. Outgoing commands are written to the same socket. reConnect tears the link
 * down and starts a timer that retries startConnect every 5 seconds. The read loop cancels that
 * timer once a connection succeeds, and closeConnection cancels it too.
 */
package com.quatabex.control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.quatabex.listeners.Smo2BlueToothCallBack;
import com.quatabex.util.ThreadPoolManager;
import com.jd.getwell.utils.LogUtils;
import com.jd.hd_deal.HdDataDeal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.FutureTask;

public class Smo2BleManager {

    /*      从硬件读取的数据    */
    private InputStream is;
    /**
     * Receives the connect and disconnect notices; it is set anew on every startConnect.
     */
    private Smo2BlueToothCallBack smo2BlueToothCallBack;


    //////////////////////////////////////////////////////////
    ///参数变量
    ////////////////////////////////////////////////////
    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    private BluetoothDevice _device = null;     // 蓝牙设备
    private BluetoothSocket _socket = null;     // 蓝牙通信socket
    /**
     * Single read-loop task; it is reused while non-null and cleared by closeConnection, so the
     * next connection builds a fresh one.
     */
    private FutureTask<Object> readTask = null;
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();    // 获取本地蓝牙适配器，即蓝牙设备
    /**
     * Keeps the read loop running; it is set true before each connect and false by
     * closeConnection.
     */
    private boolean startReadThread = true;
    private Timer myTimer = null;
    private TimerTask myTimerTask = null;

    private String address;


    /**
     * 初始化蓝牙连接
     *
     * @param address 蓝牙mac地址
     */
    public void startConnect(String address, Smo2BlueToothCallBack smo2BlueToothCallBack) {
        this.smo2BlueToothCallBack = smo2BlueToothCallBack;
        this.address = address;
        // Without a local adapter the method returns without calling the callback.
        if (_bluetooth == null) {
            return;
        }
        // 设备支持蓝牙，打开
        if (!_bluetooth.isEnabled()) {
            _bluetooth.enable();
        }
        startReadThread = true;
        try {
            _device = _bluetooth.getRemoteDevice(address);  // 得到远程蓝牙设备
            _socket = _device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID)); // 建立通信的socket
        } catch (IOException e) {
            smo2BlueToothCallBack.onSmo2DisConnected();
            return;
        }
        // 该连接到设备
        try {
            if (null == _socket) {
                _socket = _device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID));
            }
            // connect() blocks until the link is up or fails. On failure the callback hears
            // onSmo2DisConnected and the socket is closed and discarded, so a timer-driven retry
            // starts from a fresh socket.
            _socket.connect();
        } catch (IOException e) {
            smo2BlueToothCallBack.onSmo2DisConnected();
            try {
                if (_socket != null) {
                    _socket.close(); // 关闭socket
                }
                _socket = null;
            } catch (IOException ex) {
                ex.printStackTrace();
                // 蓝牙连接断开出错
            }
            e.printStackTrace();
            return;// 如果出错则直接退出
        }
        // 蓝牙串口流
        try {
            if (null != _socket) {
                is = _socket.getInputStream();//InputStream 对象
            }

        } catch (IOException e) {
            smo2BlueToothCallBack.onSmo2DisConnected();
            return;
        }
        //开始读取数据
        try {
            if (null == readTask) {
                readTask = new FutureTask<Object>(new ReadDataTask(), null);
            }
            ThreadPoolManager.getInstance().execte(readTask);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when there is no socket; write errors are only printed, so callers never see a
     * failure.
     */
    public void sendCmdToBlueTooth(byte[] bytes) {
        try {
            if (_socket != null) {
                OutputStream os = _socket.getOutputStream();
                if (os != null) {
                    os.write(bytes);
                    os.flush();
                    LogUtils.e("sendCmdToBlueTooth==>" + bytes.length);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭连接
     */
    public void closeConnection() {
        // The retry timer is stopped first so it cannot reopen the link while the link is being
        // closed. Cancelling the read task with interruption ends its loop at the next sleep.
        stopTask();
        startReadThread = false;
        try {
            if (_socket != null) {
                _socket.close();
                _socket = null;
            }
            if (is != null) {
                is.close();
                is = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != readTask) {
            readTask.cancel(true);
            ThreadPoolManager.getInstance().removeTask(readTask);
        }
        readTask = null;
    }

    /**
     * 获取硬件返回的数据
     */

    private class ReadDataTask implements Runnable {
        @Override
        public void run() {
            byte[] temp = new byte[1024];
            int bytes;
            byte[] sendbyte = new byte[1024];
            // This task is submitted only after a successful connect, so the reconnect timer is
            // cancelled here before the connection is reported.
            stopTask();
            if (smo2BlueToothCallBack != null) {
                smo2BlueToothCallBack.onSmo2Connected();
            }
            while (startReadThread) {
                try {
                    // Drains whatever is already buffered, up to 1024 bytes per read, and copies
                    // each chunk into sendbyte before passing it on with its byte count. The 10 ms
                    // sleeps stop the poll from spinning when no data arrives.
                    while (is != null && is.available() > 0) {
                        bytes = is.read(temp);//is 为输入流对象
                        int index = 0;
                        for (int i = 0; i < bytes; i++) {
                            sendbyte[index] = temp[i];
                            index++;
                        }
                        if (bytes != 0) {
                            withdrawResult(temp, bytes);
                            HdDataDeal.sendData(sendbyte,bytes,address);
                        }
                        Thread.sleep(10);
                    }

                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                    break;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // 线程被中断时结束读取
                    break;
                }
            }
        }
    }

    private StringBuilder tempSb;


    /**
     * 获取蓝牙返回的结果
     *
     * @param data   字节数组
     * @param length 数组长度
     */
    public String withdrawResult(byte[] data, int length) {
        if (null == tempSb) {
            tempSb = new StringBuilder();
        }
        tempSb.setLength(0);
        for (int index = 0; index < length; index++) {
            String hex = Integer.toHexString(data[index] & 0xff);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            tempSb.append(hex);
        }
        return tempSb.toString();

    }



    /**
     * 重新连接
     */
    public void reConnect() {
        // The order matters: closeConnection itself stops the timer, so the timer must be started
        // after the close.
        closeConnection();
        startTask();
    }

    private void startTask() {
        stopTask();
        myTimerTask = new TimerTask() {
            @Override
            public void run() {
                startConnect(address, smo2BlueToothCallBack);
            }
        };
        myTimer = new Timer();
        // The first attempt runs at once and then every 5000 ms until stopTask. Each attempt is a
        // full startConnect on the timer's thread.
        myTimer.schedule(myTimerTask, 0, 5000);
    }

    private void stopTask() {

        if (null != myTimerTask) {
            myTimerTask.cancel();
            myTimerTask = null;
        }
        if (null != myTimer) {
            myTimer.cancel();
            myTimer = null;
        }
    }
}
