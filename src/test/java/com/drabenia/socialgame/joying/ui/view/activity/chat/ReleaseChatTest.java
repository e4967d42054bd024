/*
 * Walks the release screen from choosing a type to a created room. It picks the type tagged 唱歌
 * from the four in the list, and returns a JPEG written to the cache directory as the picker
 * result for the cover. It checks that submitting without a title only shows a toast, then submits
 * with a title. The new room is found in backend state by owner, and its title, type, uploaded
 * cover, opening intent and listing on the chat tab are checked.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Create a room (name, type, cover) on the release screen; the room is then opened and is
 * found in the chat tab's lists. Only the room list fragment that no screen hosts opens the
 * release screen, so the test opens it directly.
 */
@RunWith(HostRunner.class)
public class ReleaseChatTest {

    @Test
    public void aNewRoomOpensAndIsListed() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        AppHost.start(MainActivity.class, new Intent());
        Activity a = AppHost.start(ReleaseChatActivity.class, new Intent());
        RecyclerView types = a.findViewById(R.id.release_type);
        assertEquals(4, types.getAdapter().getItemCount());
        // Tags are matched by text rather than by position, and the loop stops at the first match;
        // all four rows must have view holders bound for this lookup.
        for (int i = 0; i < 4; i++) {
            TextView tag = types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tag);
            if ("唱歌".equals(tag.getText().toString())) {
                types.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }

        // A 64x64 bitmap of one colour, saved as JPEG at quality 90, is the cover file.
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff66aa33);
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Read permission is granted before the cover tap, so the tap is expected to start a
        // picker for result. That request is answered with RESULT_OK and the file's Uri.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.release_image).performClick();
        AppHost.settle();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        AppHost.settle();

        a.findViewById(R.id.release_go).performClick();
        // The toast is read right after the click, before settling.
        assertEquals("请输入标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        ((EditText) a.findViewById(R.id.release_title_input)).setText("Night songs");
        a.findViewById(R.id.release_go).performClick();
        AppHost.settle();

        Rooms.Room room = null;
        // If the user owned several rooms, the last one iterated would be kept; this account was
        // created at the start of the test.
        for (Rooms.Room r : AppHost.backend().rooms.rooms.values()) if (r.owner == AppConfig.userId) room = r;
        assertNotNull(room);
        assertEquals("Night songs", room.title);
        // Choosing 唱歌 is expected to store type 2.
        assertEquals(2, room.type);
        // The cover key must name a file in the backend's music file store.
        assertTrue(AppHost.backend().music.files.containsKey(room.coverKey));
        Intent open = AppHost.nextStarted();
        assertEquals(GoingChatRoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(room.id, open.getIntExtra("chatroom_id", 0));
        assertTrue(a.isFinishing());

        // A new MainActivity is started so the chat tab loads its lists after the room exists.
        Activity main = AppHost.start(MainActivity.class, new Intent());
        main.findViewById(R.id.bottom_navi_chatroom).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(main).contains("Night songs"));
    }
}
