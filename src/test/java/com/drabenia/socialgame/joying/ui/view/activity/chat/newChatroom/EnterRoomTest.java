/*
 * Tests the room gate, GoingChatRoomActivity, which takes a room id. The gate either refuses with
 * a toast and finishes, asks for a password, or starts ChatRoomActivity. The refusals cover a
 * missing room, a closed room, a kicked member and a user who already hosts a room. A full entry
 * is checked on the backend, in the NIM room and on the Agora engine's channel, and then reversed
 * by leaving.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.widget.pwd.PasswordInputView;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.netease.nimlib.local.NimServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enter a room through the gate (each status code), the password check, NIM and Agora, leave. */
@RunWith(HostRunner.class)
public class EnterRoomTest {

    private Activity gate(int roomId) {
        // The gate's required permissions are granted before it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GoingChatRoomActivity.permissions);
        return AppHost.start(GoingChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoingChatRoomActivity.class)
                .putExtra("chatroom_id", roomId));
    }

    private void refused(int roomId, String toast) {
        Activity g = gate(roomId);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(g.isFinishing());
        // A refusal finishes the gate without starting any next screen.
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void theGateRefusesByStatus() throws Exception {
        RoomFixture.Other owner = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(owner, "Closed");
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        // An id with no room behind it.
        refused(999999, "聊天室不存在或者不可用");

        // The owner closes the room through the backend.
        owner.post("chatroom/" + room.id + "/ownerclose");
        refused(room.id, "聊天室已关闭");

        RoomFixture.Other host = RoomFixture.account();
        Rooms.Room other = RoomFixture.room(host, "Open");
        RoomFixture.Other me = RoomFixture.account();
        me.token = AppHost.logIn(me.mobile, "secret1");
        RoomFixture.come(me, other);
        // The host kicks me after me has come into the room.
        host.post("chatroom/" + other.id + "/group/shot?uid=" + me.uid);
        refused(other.id, "你已被踢出了该房间");

        Rooms.Room mine = RoomFixture.room(me, "Mine");
        // me now hosts Mine, so joining a third account's room is refused.
        assertEquals(me.uid, mine.host);
        refused(RoomFixture.room(RoomFixture.account(), "Third").id, "你已是其他聊天室主播,不能加入其他房间");
    }

    @Test
    public void aPasswordRoomAsksForItsPassword() throws Exception {
        RoomFixture.Other owner = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(owner, "Secret");
        // Sets the password 123456 on the room through the edit endpoint.
        owner.post("chatroom/new/edit?chatroomId=" + room.id + "&title=Secret&is_close=1&is_open=1&wheat_mode=2&password=123456&is_index=1&tong_quality=1");
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        gate(room.id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        PasswordInputView input = dialog.findViewById(R.id.password_view);
        input.setText("654321");
        // The check runs on settling after the text is set, with no button tap.
        AppHost.settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password starts nothing.
        assertNull(AppHost.nextStarted());
        input.setText("123456");
        AppHost.settle();
        Intent next = AppHost.nextStarted();
        assertEquals(ChatRoomActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void enterThenLeave() throws Exception {
        RoomFixture.Other owner = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(owner, "Lobby");
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity a = RoomFixture.enter(room.id);
        assertTrue(AppHost.texts(a).contains("Lobby"));
        // Entry is recorded in three places: the backend room members, the NIM room member list by
        // user id, and the RTC engine's channel named by the room id.
        assertTrue(room.members.containsKey(AppConfig.userId));
        assertTrue(NimServer.roomMembers(room.easemob).contains(String.valueOf(AppConfig.userId)));
        Object rtc = ((com.drabenia.socialgame.joying.base.App) a.getApplication()).getRtcEngine();
        assertEquals(String.valueOf(room.id), ReflectionHelpers.getField(rtc, "channel"));

        // back in while still a member: code 103, straight to the room
        gate(room.id);
        assertEquals(ChatRoomActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // Leaving takes the leave button and then exitTv in the dialog it opens.
        a.findViewById(R.id.leaveBtn).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitTv).performClick();
        AppHost.settle();
        assertTrue(a.isFinishing());
        assertFalse(room.members.containsKey(AppConfig.userId));
        // Leaving clears the RTC channel as well as the backend membership.
        assertNull(ReflectionHelpers.getField(rtc, "channel"));
    }
}
