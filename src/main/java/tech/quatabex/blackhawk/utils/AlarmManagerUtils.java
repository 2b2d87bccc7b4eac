/*
 * Process-wide singleton that keeps the app running while the screen is off.
 * initLockScreenReceiver saves the context, registers a receiver for screen on, screen off, user
 * present and a custom OPEN_WEAK_LOCK action, and takes a partial wake lock. Screen off starts a
 * keep-live activity and screen on finishes it. startAlarm sets a wakeup alarm one minute ahead
 * that broadcasts OPEN_WEAK_LOCK back to the same receiver; closeAlarm cancels it and drops the
 * wake lock, and cancelLockScreenReceiver undoes all of it.
 */
package tech.quatabex.blackhawk.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import com.jd.getwell.utils.LogUtils;

public class AlarmManagerUtils {

    private static AlarmManagerUtils utils;
    private PendingIntent pendingIntent;
    private AlarmManager am;
    private Mreceiver mreceiver;
    private Context mContext;
    private PowerManager.WakeLock wakeLock;
    private boolean repeat = false;

    private AlarmManagerUtils() {
    }

    /**
     * Creates the instance on first use and checks again inside the lock, so two threads racing on
     * first use still create only one object.
     */
    public static AlarmManagerUtils instance() {
        if (utils == null) {
            synchronized (AlarmManagerUtils.class) {
                if (utils == null) {
                    utils = new AlarmManagerUtils();
                }
            }
        }
        return utils;
    }

    private class Mreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // 开屏
                LogUtils.e("AlarmManagerUtils------开屏");
                KeepLiveActivityManager.instance().finishKeepLiveActivity();

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // 锁屏
                LogUtils.e("AlarmManagerUtils------锁屏");
                KeepLiveActivityManager.instance().startKeepLiveActivity(mContext);
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // 解锁
                LogUtils.e("AlarmManagerUtils------解锁");
            } else if ("OPEN_WEAK_LOCK".equalsIgnoreCase(action)) {
                LogUtils.e("AlarmManagerUtils------唤醒CPU");
            }
        }
    }

    /**
     * 注册接受解锁,开屏,锁屏的action
     */
    public void initLockScreenReceiver(Context context) {
        // startAlarm and openWakeLock both read mContext, so it must be set here before either is
        // called.
        this.mContext = context;

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("OPEN_WEAK_LOCK");

        mreceiver = new Mreceiver();
        context.registerReceiver(mreceiver, filter);

        openWakeLock();
    }

    /**
     * 取消解锁,开屏,锁屏的广播接受者
     */
    public void cancelLockScreenReceiver() {
        // A call with no prior initLockScreenReceiver skips the unregister; mContext is cleared at
        // the end, so a second call skips it too.
        if (null != mContext) {
            mContext.unregisterReceiver(mreceiver);
        }
        if (pendingIntent != null && am != null) {
            am.cancel(pendingIntent);
        }
        closeWakeLock();
        mContext = null;
    }

    public void closeAlarm() {
        if (pendingIntent != null && am != null) {
            am.cancel(pendingIntent);
        }
        closeWakeLock();
    }

    public void startAlarm() {
        // Below KitKat the alarm repeats by itself and is set at most once, so later calls return
        // early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && repeat) {
            return;
        }
        if (pendingIntent != null && am != null) {
            am.cancel(pendingIntent);
        }
        am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("OPEN_WEAK_LOCK");//创建Intent,设置action
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent each time, so the
        // cancel above and the new set act on one alarm.
        pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//用intent封装一个pendingIntent,用于发送广播
        // From KitKat on, the exact alarm fires once, 60000 ms from now on the elapsed-realtime
        // clock, and nothing in this class sets it again.
        long triggerAtTime = SystemClock.elapsedRealtime() + 60 * 1000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
        } else {
            repeat = true;
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, 60 * 1000, pendingIntent);
        }
    }

    /**
     * 打开高权限锁
     */
    public void openWakeLock() {
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // The lock is built once per open/close cycle; closeWakeLock sets it to null, so the next
        // open builds a new one.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AlarmManagerUtils.class.getName());
        }
        wakeLock.acquire();
    }

    /**
     * 关闭高权限锁
     */
    public void closeWakeLock() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        wakeLock = null;
    }
}
