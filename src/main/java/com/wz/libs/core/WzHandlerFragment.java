/*
 * Gives a support Fragment its own Handler, built in the constructor, and routes each dispatched
 * message to the abstract onMainHandleDispatchMessage. The nested handler keeps only a
 * WeakReference to the fragment and skips dispatch when the fragment is gone or detached. The
 * public methods forward to that handler unchanged, so subclasses can post runnables and send,
 * query or remove messages through the single mWzFragmentHandler field.
 */
package com.wz.libs.core;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class WzHandlerFragment extends Fragment {
    protected MyHandler mWzFragmentHandler;

    public Handler getWzFragmentHandler() {
        return mWzFragmentHandler;
    }

    public WzHandlerFragment() {
        super();
        // The framework re-creates fragments through the no-argument constructor, so each new
        // instance gets a fresh handler bound to the Looper of the constructing thread.
        mWzFragmentHandler = new MyHandler(this);
    }

    /**
     * With no access modifier this method is package-private, so only subclasses declared in
     * com.wz.libs.core can implement it.
     */
    abstract void onMainHandleDispatchMessage(Message msg);

    private static class MyHandler extends Handler {
        WeakReference<WzHandlerFragment> weakReference;

        public MyHandler(WzHandlerFragment fragment) {
            // A weak reference lets the fragment be collected while messages are still queued;
            // get() then returns null.
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WzHandlerFragment fragment = weakReference.get();
            // Only collection and isDetached() stop delivery; a fragment that is not detached
            // still receives messages after its view is destroyed.
            if (fragment != null && !fragment.isDetached()) {
                fragment.onMainHandleDispatchMessage(msg);
            }
        }
    }


    // ================= HANDLER  START========================
    public final Message obtainMessage() {
        return mWzFragmentHandler.obtainMessage();
    }

    public final Message obtainMessage(int what) {
        return mWzFragmentHandler.obtainMessage(what);
    }

    public final Message obtainMessage(int what, Object obj) {
        return mWzFragmentHandler.obtainMessage(what, obj);
    }

    public final Message obtainMessage(int what, int arg1, int arg2) {
        return mWzFragmentHandler.obtainMessage(what, arg1, arg2);
    }

    public final Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return mWzFragmentHandler.obtainMessage(what, arg1, arg2, obj);
    }

    public final boolean post(Runnable r) {
        return mWzFragmentHandler.post(r);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return mWzFragmentHandler.postAtTime(r, uptimeMillis);
    }

    /**
     * The token lets removeCallbacks(r, token) or removeCallbacksAndMessages(token) cancel this
     * runnable selectively; uptimeMillis uses the SystemClock.uptimeMillis() time base.
     */
    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return mWzFragmentHandler.postAtTime(r, token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mWzFragmentHandler.postDelayed(r, delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return mWzFragmentHandler.postAtFrontOfQueue(r);
    }

    public final void removeCallbacks(Runnable r) {
        mWzFragmentHandler.removeCallbacks(r);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        mWzFragmentHandler.removeCallbacks(r, token);
    }

    public final boolean sendMessage(Message msg) {
        return mWzFragmentHandler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return mWzFragmentHandler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mWzFragmentHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return mWzFragmentHandler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mWzFragmentHandler.sendMessageDelayed(msg, delayMillis);
    }
    /**
     * Not final, unlike the other forwarders, so subclasses may override it.
     */
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return mWzFragmentHandler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return mWzFragmentHandler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        mWzFragmentHandler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        mWzFragmentHandler.removeMessages(what, object);
    }

    /**
     * A null token removes every pending callback and message on this handler.
     */
    public final void removeCallbacksAndMessages(Object token) {
        mWzFragmentHandler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return mWzFragmentHandler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object object) {
        return mWzFragmentHandler.hasMessages(what, object);
    }

    // ================= HANDLER  END ========================
}
