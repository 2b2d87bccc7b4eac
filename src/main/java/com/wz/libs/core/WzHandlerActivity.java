/*
 * Gives an activity one Handler of its own, built in the constructor, and sends every message that
 * handler dispatches to the abstract onMainHandleMessage. The nested handler reaches the activity
 * only through a WeakReference. It drops messages once the activity has been collected or is
 * finishing. The other public methods forward straight to that handler, so subclasses can post
 * runnables and send, query or remove messages without holding a Handler themselves. All of them
 * share the single mWzMainHandler field.
 */
package com.wz.libs.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * WzBaseActivity 处理MainHandler
 *
 */
public abstract class WzHandlerActivity extends WzBaseActivity {
    /**
     * Protected, so a subclass can replace it; every forwarding method below reads this field at
     * call time, so a replacement takes over all of them.
     */
    protected MyHandler mWzMainHandler;

    public Handler getWzMainHandler() {
        return mWzMainHandler;
    }

    public WzHandlerActivity() {
        // Created in the constructor, so it exists before any lifecycle callback; the no-argument
        // Handler binds to the Looper of the thread running this constructor.
        mWzMainHandler = new MyHandler(this);
    }


    /**
     * 结果处理
     */
    public abstract void onMainHandleMessage(Message message);

    /**
     * 使用静态Handler 防止内存泄漏
     */
    private static class MyHandler extends Handler {
        /**
         * As a static nested class it holds no implicit outer reference; once the activity is
         * collected, get() yields null while queued messages may remain.
         */
        WeakReference<WzHandlerActivity> weakReference;

        public MyHandler(WzHandlerActivity activity) {
            weakReference = new WeakReference<WzHandlerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WzHandlerActivity activity = weakReference.get();
            // Messages that arrive after finish() or after collection are dropped, not re-queued,
            // so delivery near teardown is not guaranteed.
            if (activity != null && !activity.isFinishing()) {
                activity.onMainHandleMessage(msg);
            }
        }
    }

    // ================= HANDLER  START========================
    public final Message obtainMessage() {
        // Messages come from the shared pool with this handler as their target, so calling
        // sendToTarget() on them also ends in onMainHandleMessage.
        return mWzMainHandler.obtainMessage();
    }

    public final Message obtainMessage(int what) {
        return mWzMainHandler.obtainMessage(what);
    }

    public final Message obtainMessage(int what, Object obj) {
        return mWzMainHandler.obtainMessage(what, obj);
    }

    public final Message obtainMessage(int what, int arg1, int arg2) {
        return mWzMainHandler.obtainMessage(what, arg1, arg2);
    }

    public final Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return mWzMainHandler.obtainMessage(what, arg1, arg2, obj);
    }

    public final boolean post(Runnable r) {
        return mWzMainHandler.post(r);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return mWzMainHandler.postAtTime(r, uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return mWzMainHandler.postAtTime(r, token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mWzMainHandler.postDelayed(r, delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return mWzMainHandler.postAtFrontOfQueue(r);
    }

    public final void removeCallbacks(Runnable r) {
        mWzMainHandler.removeCallbacks(r);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        mWzMainHandler.removeCallbacks(r, token);
    }

    public final boolean sendMessage(Message msg) {
        return mWzMainHandler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return mWzMainHandler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mWzMainHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return mWzMainHandler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mWzMainHandler.sendMessageDelayed(msg, delayMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis, String methodName) {
        Bundle data = msg.getData();
        if (data == null) {
            data = new Bundle();
        }
        // Writes the name under key "methodName" in the message's data Bundle, overwriting any
        // earlier value there, so the receiver can read it with
        // msg.getData().getString("methodName").
        data.putString("methodName", methodName);
        msg.setData(data);
        return mWzMainHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Unlike its neighbours this one is not final, so a subclass may override it.
     */
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return mWzMainHandler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return mWzMainHandler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        mWzMainHandler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        mWzMainHandler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mWzMainHandler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return mWzMainHandler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object object) {
        return mWzMainHandler.hasMessages(what, object);
    }

    // ================= HANDLER  END ========================

}
