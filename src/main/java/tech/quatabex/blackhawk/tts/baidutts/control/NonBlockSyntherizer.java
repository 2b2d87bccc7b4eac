/*
 * Moves init and release onto a private HandlerThread. The constructor starts the thread and
 * queues INIT, and release queues RELEASE behind it. Messages on one looper run in the order they
 * were sent, so a release can never overtake an earlier init. After RELEASE the looper quits, so
 * messages sent later are not handled.
 */
package tech.quatabex.blackhawk.tts.baidutts.control;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import tech.quatabex.blackhawk.tts.baidutts.listener.SyntherizerListener;

/**
 * MySyntherizer whose init and release run on its own HandlerThread, so the caller is never
 * blocked; the outcome reaches the SyntherizerListener on that thread. Construction starts the
 * init at once.
 */
public class NonBlockSyntherizer extends MySyntherizer {

    /**
     * Message codes for tHandler; only their being distinct matters.
     */
    private static final int INIT = 1;

    private static final int RELEASE = 11;

    private HandlerThread hThread;

    private Handler tHandler;

    public NonBlockSyntherizer(Context context, InitConfig initConfig, Handler mainHandler, SyntherizerListener listener) {
        super(context, mainHandler, listener);
        initThread();
        runInHandlerThread(INIT, initConfig);
    }

    private void initThread() {
        hThread = new HandlerThread("NonBlockSyntherizer-thread");
        hThread.start();
        // Bound to the new thread's looper, so handleMessage runs there rather than on the
        // caller's thread.
        tHandler = new Handler(hThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case INIT:
                        init((InitConfig) msg.obj);
                        break;
                    case RELEASE:
                        // Calls the parent release directly; calling this class's release here
                        // would queue RELEASE again instead of releasing.
                        NonBlockSyntherizer.super.release((Boolean) msg.obj);
                        // The thread ends after the release; this object is not used again.
                        hThread.quit();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Queued behind a pending init, so an engine is never released before it was set up.
     */
    @Override
    public void release(boolean reInit) {
        // reInit is boxed to Boolean for msg.obj and unboxed again in handleMessage.
        runInHandlerThread(RELEASE, reInit);
    }

    private void runInHandlerThread(int action, Object obj) {
        tHandler.obtainMessage(action, obj).sendToTarget();
    }
}
