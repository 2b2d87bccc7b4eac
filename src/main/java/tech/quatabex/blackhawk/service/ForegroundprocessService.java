/*
 * Puts the process in the foreground as soon as the service is created, by showing a
 * low-importance ongoing notification. It does nothing else: it handles no commands and cannot be
 * bound. On Android 8 and later the notification channel is registered first, because the builder
 * names that channel.
 */
package tech.quatabex.blackhawk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import tech.quatabex.blackhawk.R;

/**
 * Foreground service that keeps the process alive during training, started and stopped by
 * ForegroundProcessUtils. It only shows the ongoing notification.
 */
public class ForegroundprocessService extends Service {

    /**
     * A fixed id, so repeated starts replace the same notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Used both when the channel is created and by the builder; the two must match.
     */
    private static final String CHANNEL_ID = "training";

    /**
     * startForeground runs in onCreate, well within the 5 s that startForegroundService allows.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from API 26; on older systems no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.training_notification_channel), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.training_notification))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
