/*
 * Drives the app's push handling end to end under HostRunner. The test logs in, starts
 * MainActivity, and sends JPush-style broadcasts addressed to the app's package. A
 * NOTIFICATION_RECEIVED push with type 201 leaves the message badge hidden, while one with type
 * 301 makes it show the backend's unread count. A NOTIFICATION_OPENED push then starts
 * MainActivity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.drabenia.socialgame.joying.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push that arrives refreshes the message badge; a push that is opened opens the main screen. */
@RunWith(HostRunner.class)
public class JPushReceiverTest {

    /**
     * Uses the app's package both as the broadcast target and as its category, and puts the JSON
     * payload under the cn.jpush.android.EXTRA key.
     */
    private static Intent push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra);
    }

    @Test
    public void receivedPushRefreshesTheBadgeAndOpenedPushOpensMain() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity main = AppHost.start(MainActivity.class, new Intent());
        TextView badge = (TextView) main.findViewById(R.id.bottom_navi_message_unread);
        assertEquals(View.GONE, badge.getVisibility());

        // Puts one unread type 301 message on the backend for the current user, so a refresh has
        // something to count.
        AppHost.backend().messages.send(AppConfig.userId, true, 301, 1, "您有新的订单");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":201}"));
        // The sequence settle, a one-second idle of the main looper, then settle again lets
        // delayed work and whatever it starts finish before the badge is read.
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.settle();
        // The badge is still hidden after a type 201 push even though an unread message exists, so
        // this push type must not refresh the badge.
        assertEquals(View.GONE, badge.getVisibility());

        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":301}"));
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // Drains the queue of started intents, so the next one read is the one caused by the
        // opened push.
        while (AppHost.nextStarted() != null) { }
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":301}"));
        AppHost.settle();
        Intent opened = AppHost.nextStarted();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
