/*
 * Posts a high-importance notification with the app logo and the given title and text, which is
 * removed when tapped. The class wraps a context so it can reach the notification service.
 */
package cn.com.elromex.newenergy.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.com.elromex.newenergy.R;

/**
 * Posts the app's notices (such as low balance while charging) to the status bar.
 */
public class NotificationUtils extends ContextWrapper {
    private static final String CHANNEL_ID = "notice";
    /**
     * Every notice uses the same id, so a new one replaces the previous notice instead of stacking
     * up.
     */
    private static final int NOTIFICATION_ID = 2;

    public NotificationUtils(Context base) {
        super(base);
    }

    public void sendNotification(String title, String content) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O a notification must name a channel. Creating a channel id that already
        // exists does not make a second channel, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .build());
    }
}
