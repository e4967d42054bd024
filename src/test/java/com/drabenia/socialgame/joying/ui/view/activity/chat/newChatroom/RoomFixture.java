package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.app.Activity;
import android.content.Intent;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.netease.nimlib.local.NimServer;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Accounts and rooms made by other clients for the chat-room tests, and the way into a room. */
public class RoomFixture {

    /** Another account: its mobile, log-in token and uid. */
    public static class Other {
        public String mobile, token;
        public int uid;

        public Api.Json post(String path) throws Exception {
            return Api.post(AppHost.backend(), path, "", token);
        }
    }

    public static Other account() throws Exception {
        Other o = new Other();
        o.mobile = AppHost.newAccount("secret1");
        Api.Json info = Api.post(AppHost.backend(), "user/login", "mobile=" + o.mobile + "&password=secret1", null).data();
        o.token = info.s("auth_token");
        o.uid = info.i("uid");
        return o;
    }

    /** A room published by a new account, which comes in (server and chat) and takes the host seat. */
    public static Rooms.Room room(Other owner, String title) throws Exception {
        int id = owner.post("chatroom/group/publish?title=" + title + "&type=1&cover=&intro=").data().i("id");
        Rooms.Room r = AppHost.backend().rooms.rooms.get(id);
        come(owner, r);
        return r;
    }

    /** Another account comes into a room: on the server and in the chat room. */
    public static void come(Other o, Rooms.Room r) throws Exception {
        o.post("chatroom/" + r.id + "/group/join");
        NimServer.enterRoomAs(String.valueOf(o.uid), r.easemob, null);
    }

    /** The user opens a room as the app does (the gate), and the room screen it leads to. */
    public static Activity enter(int roomId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GoingChatRoomActivity.permissions);
        AppHost.start(GoingChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoingChatRoomActivity.class)
                .putExtra("chatroom_id", roomId));
        Intent next = AppHost.nextStarted();
        return next == null ? null : AppHost.start(next);
    }
}
