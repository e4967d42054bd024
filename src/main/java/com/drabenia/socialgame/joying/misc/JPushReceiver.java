/*
 * Handles push broadcasts by first reading a numeric type from the JSON extra, then acting on the
 * intent action. A received notification with a matching type posts a NewMessageEvent on the
 * default EventBus. An opened notification clears the notification bar and starts MainActivity.
 * Any other action is only logged.
 */
package com.drabenia.socialgame.joying.misc;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Stays -1 when the bundle or the extra is missing, the extra is not JSON, or it has no
        // int "type", because each of these throws inside the try. With -1, no event is posted
        // below.
        int type = -1;
        try {
            String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
            JSONObject jsonObject = new JSONObject(msgExtra);
            type = jsonObject.getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // Only the inclusive ranges 301–399 and 901–999 post an event; for example, 350 and
            // 999 post, but 400 and the -1 default do not.
            if ((type >= 301 && type <= 399) || (type >= 901 && type <= 999)) {
                EventBus.getDefault().post(new NewMessageEvent(type));
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //重置系统通知栏
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            // A receiver's context is not an Activity, so starting an activity from it needs a new
            // task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            Log.d("JReceiver", "Unhandled Intent - " + intent.getAction());
        }
    }
}
