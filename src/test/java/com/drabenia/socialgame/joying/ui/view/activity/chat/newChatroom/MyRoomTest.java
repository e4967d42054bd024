/*
 * Follows a new account with no room from the Mine tab into the room management screen, where a
 * commit creates a room, and checks that the new room is then opened. pick answers the image
 * picker by hand. The room name is supplied by feeding a result straight to the management screen,
 * without starting the edit screen.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "my room" on the Mine tab — without a room the settings screen makes one, which then opens. */
@RunWith(HostRunner.class)
public class MyRoomTest {

    /**
     * Takes the view's id rather than the view itself; otherwise it runs the same picker exchange
     * as the pick in ManageRoomTest.
     */
    private static void pick(Activity a, int tap, File file) {
        a.findViewById(tap).performClick();
        AppHost.settle();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle();
    }

    @Test
    public void aFirstRoomIsMadeFromTheMineTab() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity main = AppHost.start(MainActivity.class, new Intent());
        main.findViewById(R.id.bottom_navi_mine).performClick();
        AppHost.settle();
        main.findViewById(R.id.mychatroomlayout).performClick();
        AppHost.settle();
        // For an account without a room, the Mine tab's room entry leads to the management screen.
        Intent intent = AppHost.nextStarted();
        assertEquals(ChatManagerActivity.class.getName(), intent.getComponent().getClassName());
        Activity manage = AppHost.start(intent);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine.jpg");
        Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        pick(manage, R.id.fengmianLayout, jpg);
        pick(manage, R.id.bgLayout, jpg);
        manage.findViewById(R.id.commitBtn).performClick();
        // A commit with covers but no name is refused with a toast, which is checked before
        // settle.
        assertEquals("请输入15位房间名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        manage.findViewById(R.id.roomNameLayout).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(manage).getNextStartedActivityForResult();
        // The edit screen's answer is simulated: RESULT_OK with the new name under the extra key
        // value.
        shadowOf(manage).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("value", "My first room"));
        AppHost.settle();
        manage.findViewById(R.id.commitBtn).performClick();
        AppHost.settle();

        Rooms.Room room = null;
        // The room is found by owner uid; if several matched, the last one iterated would be kept.
        for (Rooms.Room r : AppHost.backend().rooms.rooms.values()) if (r.owner == AppConfig.userId) room = r;
        assertNotNull(room);
        assertEquals("My first room", room.title);
        assertTrue(AppHost.backend().music.files.containsKey(room.coverKey));
        // After a successful commit, the next started screen is the room gate, carrying the new
        // room's id.
        Intent open = AppHost.nextStarted();
        assertEquals(GoingChatRoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(room.id, open.getIntExtra("chatroom_id", 0));
    }
}
