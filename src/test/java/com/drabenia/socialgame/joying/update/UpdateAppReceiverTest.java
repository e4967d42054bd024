/*
 * Feeds download-progress broadcasts straight into `UpdateAppReceiver` and checks both outputs. A
 * partial progress shows one notification and posts nothing. A finished one at 100 clears the
 * notification and posts a `DownloadMessage`, naming the downloaded file and the force flag, on
 * the default `EventBus`.
 */
package com.drabenia.socialgame.joying.update;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drabenia.socialgame.joying.ui.event.DownloadMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateAppReceiverTest {

    /**
     * Collects every `DownloadMessage` this instance receives while registered.
     */
    private final List<DownloadMessage> messages = new ArrayList<>();

    @Subscribe
    public void onDownload(DownloadMessage message) {
        messages.add(message);
    }

    /**
     * Registered before each test and unregistered after, so the default bus keeps no reference to
     * this instance between tests.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the receiver's progress broadcast; the path's file name "update_7.apk" is what the
     * finished message must carry.
     */
    private static Intent progress(int progress) {
        return new Intent("teprinciple.update").putExtra("progress", progress).putExtra("title", "App")
                .putExtra("path", "/sdcard/update_7.apk").putExtra("isForce", true);
    }

    @Test
    public void progressIsNotifiedAndTheFinishedFileIsHandedOn() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This static flag is turned on so that progress updates produce a notification.
        UpdateConfig.showNotification = true;

        // At 40 the receiver shows one notification and posts no event yet.
        new UpdateAppReceiver().onReceive(context, progress(40));
        assertEquals(1, shadowOf(manager).size());
        assertTrue(messages.isEmpty());

        // At 100 the notification is removed and exactly one message is posted.
        new UpdateAppReceiver().onReceive(context, progress(100));
        assertEquals(0, shadowOf(manager).size());
        assertEquals(1, messages.size());
        assertEquals("update_7.apk", messages.get(0).getFile().getName());
        assertTrue(messages.get(0).isForce());
    }
}
