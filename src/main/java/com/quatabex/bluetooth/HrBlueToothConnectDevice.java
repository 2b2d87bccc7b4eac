/*
 * Holds a heart-rate device's pooled FutureTask, its HrConnectTask, its result callback and two
 * connection flags, so the connection can be torn down or asked for its battery level later.
 */
package com.quatabex.bluetooth;

import com.quatabex.control.HrConnectTask;
import com.quatabex.listeners.HrBlueToothResultCallBack;
import com.quatabex.util.ThreadPoolManager;

import java.io.Serializable;
import java.util.concurrent.FutureTask;

/**
 * 心率蓝牙连接保存的信息
 */

public class HrBlueToothConnectDevice implements Serializable {
    public FutureTask<Object> connectTask;
    public HrConnectTask task;
    public HrBlueToothResultCallBack resultCallBack;
    public boolean connected = false;
    public boolean isConnecting = false;
    public HrBlueToothConnectDevice(FutureTask<Object> connectTask, HrConnectTask task, HrBlueToothResultCallBack resultCallBack){
        this.connectTask = connectTask;
        this.task = task;
        this.resultCallBack = resultCallBack;
    }

    /**
     * Acts only while connectTask is set. It removes the task from the shared pool, tells the
     * connect task to break, then clears all three references, so a second call does nothing.
     */
    public void breakBlueTooth(){
        if(connectTask != null){
            ThreadPoolManager.getInstance().removeTask(connectTask);
            task.breakConnect();
            connectTask = null;
            task = null;
            resultCallBack = null;
        }
    }

    //获取设备的电量
    public int getDeviceElc(){
        // After breakBlueTooth has cleared the references, this returns 0 instead of asking the
        // task.
        if(connectTask == null){
            return 0;
        }else{
            int elc = task.getCurDeviceElc();
            return elc;
        }
    }
}
