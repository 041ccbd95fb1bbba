/*
 * Builds and posts local notifications that open MainActivity when tapped. A lazily created
 * singleton wraps a static NotificationManager fetched from Utils.getApp() on first use.
 * sendNotification registers the single NotifyChannel on API 26 and above and returns a configured
 * builder. The two show methods build it, post it under fixed id 1 or 2 and log, so a new post
 * replaces the earlier one with the same id. cancelNotify and cancelAll remove them again.
 */
package com.pelnozo.proo.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.ui.activity.MainActivity;

public class NotificationHelper {
    private NotificationHelper() {

    }

    private static NotificationHelper instance = null;
    private static NotificationManager notificationManager;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each creating an instance.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }

        }
        return instance;
    }

    public void cancelAll() {
        getNotificationManager().cancelAll();
    }

    /**
     * Ids 1 and 2 are the ones the show methods post under.
     */
    public void cancelNotify(int id) {
        getNotificationManager().cancel(id);
    }


    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel(NotificationHelper.NotifyChannel channel) {
        // Lights are on in red, the badge is shown, and vibration is off with a zero pattern.
        // Android accepts re-registering an existing channel id, so calling this before every
        // notification is allowed, but most settings of an existing channel are not changed by it.
        NotificationChannel notificationChannel = new NotificationChannel(channel.getChannelId(),
                channel.getChannelName(),
                channel.getImportance());
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(false);
        notificationChannel.setVibrationPattern(new long[]{0});

        NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Caches the manager in the static field on first use, so Utils.getApp() must already be
     * available by then.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public enum NotifyChannel {
        /**
         * The id and the user-visible name are the same string; high importance lets the
         * notification appear as a heads-up.
         */
        CHANNEL_RECEIVED_NEW_MESSAGE("receivedNewMessage", "receivedNewMessage", NotificationManager.IMPORTANCE_HIGH);

        private String channelId;
        private String channelName;
        private int importance;

        NotifyChannel(String channelId, String channelName, int importance) {
            this.channelId = channelId;
            this.channelName = channelName;
            this.importance = importance;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getImportance() {
            return importance;
        }
    }

    //创建通知
    public NotificationCompat.Builder sendNotification(String title, String content) {
        NotificationCompat.Builder mBuilder;
        // Notification channels exist only from API 26; below that the builder gets a null channel
        // id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotifyChannel channel = NotifyChannel.CHANNEL_RECEIVED_NEW_MESSAGE;
            createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(Utils.getApp(), channel.getChannelId());
        } else {
            mBuilder = new NotificationCompat.Builder(Utils.getApp(), (String) null);
        }

        Intent notificationIntent = new Intent(MyApplication.getContext(), MainActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later; the
        // same request code and intent on later calls return the existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getContext(),0,notificationIntent,PendingIntent.FLAG_IMMUTABLE);

        mBuilder.setContentTitle((CharSequence) title)
                .setSmallIcon(R.drawable.icon_new)
                .setLargeIcon(BitmapFactory.decodeResource(Utils.getApp().getResources(), R.drawable.icon_new, null))
                .setDefaults(4)
                .setTicker(title)
                .setPriority(2)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText(content);
        return mBuilder;
    }

    public void showNofication(String title, String content) {
        NotificationCompat.Builder builder = sendNotification(title, content);
        Notification notification = builder.build();
        // Assigning instead of OR-ing leaves auto-cancel as the only flag on the built
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        getNotificationManager().notify(1, notification);
        Log.e("AAAAAAA", "FCM---展示推送");
    }

    public void showVidoeNofication(String title, String content) {
        NotificationCompat.Builder builder = sendNotification(title, content);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Id 2 keeps this separate from showNofication's id 1, so both can be visible at the same
        // time.
        getNotificationManager().notify(2, notification);
        Log.e("AAAAAAA", "FCM---展示推送");
    }

}
