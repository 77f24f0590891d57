package com.app.common.util.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.st.main.R;
import com.st.publiclib.base.BaseApplication;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Posts a notification for an IM message that arrives while the app is in the background; tapping
 * it brings the app to the front. ChatActivity clears these notifications when it opens.
 */
public class ImMessageHandler {
    private static final String CHANNEL_ID = "im_message";
    private static final int NOTIFICATION_ID = 6004;
    private static ImMessageHandler instance;

    public static synchronized ImMessageHandler getInstance() {
        if (instance == null) {
            instance = new ImMessageHandler();
        }
        return instance;
    }

    public void handleMessage(V2TIMMessage msg) {
        Context context = BaseApplication.getInstance();
        if (context == null || msg == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.im_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setSmallIcon(R.drawable.public_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.im_notification_text))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
