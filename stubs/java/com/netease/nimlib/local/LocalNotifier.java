// Part of the in-process stand-in for the NetEase NIM SDK: the status bar notification for a
// received P2P message, built from the StatusBarNotificationConfig given to NIMClient.init. A tap
// opens the notification entrance with the message under NimIntent.EXTRA_NOTIFY_CONTENT.
package com.netease.nimlib.local;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

final class LocalNotifier {
    private static final String CHANNEL = "nim_message";

    private LocalNotifier() {
    }

    static void notify(String title, IMMessage message) {
        Context context = NIMClient.getContext();
        StatusBarNotificationConfig config = NIMClient.getOptions() == null ? null : NIMClient.getOptions().statusBarNotificationConfig;
        if (context == null || config == null || config.notificationEntrance == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        Intent intent = new Intent(context, config.notificationEntrance)
                .putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, messages)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        int id = message.getSessionId().hashCode();
        PendingIntent pending = PendingIntent.getActivity(context, id, intent, flags);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // Of the StatusBarNotificationConfig, only the entrance, small icon and folding flag are
        // read, so its ring, vibration and light settings have no effect here, unlike in the SDK.
        builder.setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message.getContent())
                .setWhen(message.getTime())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(config.notificationFolded ? 0 : id, builder.build());
    }
}
