/*
 * Keeps an SmO2 device's pooled FutureTask, its Smo2ConnectTask and its result callback together,
 * so the connection can be torn down with one call.
 */
package com.quatabex.bluetooth;

import com.quatabex.control.Smo2ConnectTask;
import com.quatabex.listeners.Smo2BlueToothResultCallBack;
import com.quatabex.util.ThreadPoolManager;

import java.io.Serializable;
import java.util.concurrent.FutureTask;

/**
 * smo2保存蓝牙连接的信息
 */

public class Smo2BlueToothConnectDevice implements Serializable {
    public FutureTask<Object> connectTask;
    public Smo2ConnectTask task;
    public Smo2BlueToothResultCallBack smo2BlueToothResultCallBack;
    public Smo2BlueToothConnectDevice(FutureTask<Object> connectTask, Smo2ConnectTask task, Smo2BlueToothResultCallBack smo2BlueToothResultCallBack){
        this.connectTask = connectTask;
        this.task = task;
        this.smo2BlueToothResultCallBack = smo2BlueToothResultCallBack;
    }

    /**
     * Guarded by connectTask: it removes the task from the thread pool, breaks the task's
     * connection and nulls every reference, so repeated calls do nothing.
     */
    public void breakBlueTooth(){
        if(connectTask != null){
            ThreadPoolManager.getInstance().removeTask(connectTask);
            task.breakConnect();
            connectTask = null;
            task = null;
            smo2BlueToothResultCallBack = null;
        }
    }
}
