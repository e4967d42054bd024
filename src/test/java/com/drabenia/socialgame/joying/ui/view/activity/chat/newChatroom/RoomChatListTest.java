/*
 * Checks the room's chat list page. A message sent before the user entered and one sent while the
 * page is open must both show, and text sent from the page must reach the room history and the
 * screen. The page is the NimChatListFragment on the room pager's second page, found through the
 * fragment manager.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimChatListFragment;
import com.netease.nimlib.local.NimServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The room's chat list page — earlier messages, new ones from others, and sending from it. */
@RunWith(HostRunner.class)
public class RoomChatListTest {

    @Test
    public void theListShowsAndSends() throws Exception {
        RoomFixture.Other owner = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(owner, "Talk");
        Map<String, Object> ext = new HashMap<>();
        ext.put("type", 1094);
        ext.put("nickname", "owner");
        // Sent before the user logs in, so it can only appear through the history loaded on entry.
        NimServer.sendToRoomAs(String.valueOf(owner.uid), room.easemob, "said before", ext);
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity a = RoomFixture.enter(room.id);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.settle();
        View page = null;
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            // page stays null if no such fragment exists, and the later findViewById call then
            // throws.
            if (f instanceof NimChatListFragment) page = f.getView();
        }
        NimServer.sendToRoomAs(String.valueOf(owner.uid), room.easemob, "said now", ext);
        AppHost.settle();
        String shown = AppHost.texts(a).toString();
        assertTrue(shown, shown.contains("said before") && shown.contains("said now"));

        ((EditText) page.findViewById(R.id.msgEdit)).setText("from the list");
        page.findViewById(R.id.sendBtn).performClick();
        AppHost.settle();
        // Three type-1094 messages are expected: the two from the owner and this one. A lost or
        // doubled send changes the count.
        assertEquals(3, Collections.frequency(InRoomTest.sentTypes(room), 1094));
        assertTrue(AppHost.texts(a).toString().contains("from the list"));
    }
}
