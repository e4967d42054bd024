/*
 * Handles download progress broadcasts for an app update. It reads the percentage, app title,
 * target file path and force flag from the intent extras and, when enabled, posts a progress
 * notification. When progress reaches 100 it removes that notification and posts a DownloadMessage
 * on the default EventBus, so a subscriber can act on the finished file. Each broadcast uses
 * notification id 1, so repeated calls replace one entry rather than stacking.
 */
package com.drabenia.socialgame.joying.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.event.DownloadMessage;

import java.io.File;

public class UpdateAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as 0; the bar maximum is 100, so the value reads as a percentage,
        // e.g. 42 draws the bar 42% full.
        int progress = intent.getIntExtra("progress", 0);

        String appName = intent.getStringExtra("title");
        String path = intent.getStringExtra("path");
        boolean isForce = intent.getBooleanExtra("isForce", false);

        File f = new File(path);
        String fileName = f.getName();

        NotificationManager manager=null;
        // the progress notification is only shown when enabled
        if(UpdateConfig.showNotification) {
            NotificationCompat.Builder mBuilder = new NotificationCompat
                    .Builder(context, "update_notification");
            mBuilder.setContentTitle("正在下载 " + appName)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setProgress(100, progress, false);
            Notification notification = mBuilder.build();
            manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            manager.notify(1, notification);
        }
        // Only an exact 100 finishes the download here; a sender that stops at 99 never triggers
        // the message.
        if (progress == 100) {
            // manager stays null when notifications are turned off, so nothing is cancelled in
            // that case.
            if(manager!=null) {
                manager.cancel(1);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadMessage(f, isForce));
        }

    }
}
