/*
 * Drives the in-room screen through the shared AppHost and checks both sides of each action: the
 * backend's Rooms state (seat owners, locks) and the chat-room history that other members would
 * receive, which sentTypes reads back. Each test builds its accounts and room with RoomFixture,
 * logs the acting user in and opens the room through RoomFixture.enter. It then taps views and
 * calls AppHost.settle so that queued work and callbacks finish before it asserts. The RTC
 * engine's private fields are read by reflection to check the effects of the seat and mute taps.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** In a room — mic seats, mute, text, looks; what the other members see comes through NIM. */
@RunWith(HostRunner.class)
public class InRoomTest {

    /** The messages that the room's other members received, newest first, by their "type". */
    public static List<Object> sentTypes(Rooms.Room room) {
        // Filled from inside the callback, so the list is only complete after AppHost.settle below
        // has let the callback run.
        final List<Object> types = new ArrayList<>();
        // Asks for up to 100 messages from the newest end, with Long.MAX_VALUE as the start time,
        // so assertions search the recent history and not just the last message.
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(room.easemob, Long.MAX_VALUE, 100)
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    public void onSuccess(List<ChatRoomMessage> list) {
                        for (ChatRoomMessage m : list) {
                            // A message without a remote extension adds a null entry rather than
                            // being skipped.
                            Object t = m.getRemoteExtension() == null ? null : m.getRemoteExtension().get("type");
                            // Numbers are folded to int because a Long or Double from the
                            // extension map would never equal the Integer boxed from a literal
                            // such as 1022 in a contains check.
                            types.add(t instanceof Number ? ((Number) t).intValue() : t);
                        }
                    }
                    // A failed or thrown pull leaves the list empty, so the caller's contains
                    // check fails instead of this helper throwing.
                    public void onFailed(int code) {
                    }
                    public void onException(Throwable e) {
                    }
                });
        AppHost.settle();
        return types;
    }

    public static void clickSeat(Activity a, int index) {
        RecyclerView seats = a.findViewById(R.id.micRecycler);
        // findViewHolderForAdapterPosition returns null for a seat that is not laid out, and that
        // shows up here as a NullPointerException.
        seats.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppHost.settle();
    }

    @Test
    public void seatsMuteAndText() throws Exception {
        RoomFixture.Other owner = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(owner, "Seats");
        RoomFixture.Other me = RoomFixture.account();
        // Made with the owner's token before the test user logs in; the path carries this user's
        // uid and status 1.
        owner.post("chatroom/" + room.id + "/manager/" + me.uid + "/status/1");
        AppHost.logIn(me.mobile, "secret1");
        Activity a = RoomFixture.enter(room.id);
        // Two present: the owner, who joined when the room was made, and this user.
        assertEquals("在线人数:2", ((TextView) a.findViewById(R.id.onlineTv)).getText().toString());

        clickSeat(a, 2);
        assertEquals(me.uid, room.seats[2].uid);
        // Taking the seat must add a type-1022 message to the room history; sentTypes pulls the
        // history afresh on each call.
        assertTrue(sentTypes(room).contains(1022));
        Object rtc = ((App) a.getApplication()).getRtcEngine();
        // clientRole is read straight from the engine object, so this check holds only while that
        // field keeps its name and int type.
        assertEquals(1, (int) ReflectionHelpers.getField(rtc, "clientRole"));

        // Reading the current state first lets the assertion check a toggle, whatever state the
        // engine started in.
        boolean muted = ReflectionHelpers.getField(rtc, "localAudioMuted");
        a.findViewById(R.id.speakBtn).performClick();
        AppHost.settle();
        assertEquals(!muted, ReflectionHelpers.getField(rtc, "localAudioMuted"));

        a.findViewById(R.id.updownmicBtn).performClick();
        AppHost.settle();
        // A seat with no one on it holds uid 0.
        assertEquals(0, room.seats[2].uid);
        assertTrue(sentTypes(room).contains(1023));

        ((EditText) a.findViewById(R.id.msgEdit)).setText("hello all");
        a.findViewById(R.id.sendBtn).performClick();
        AppHost.settle();
        assertTrue(sentTypes(room).contains(1094));

        Map<String, Object> ext = new HashMap<>();
        ext.put("type", 1094);
        ext.put("nickname", "owner");
        // Sent as the owner directly through the local chat server, with the same type and
        // nickname extension the app's own text messages carry, so this checks that incoming text
        // reaches the screen.
        NimServer.sendToRoomAs(String.valueOf(owner.uid), room.easemob, "hi from owner", ext);
        AppHost.settle();
        // All visible texts serve as the failure message, so a miss shows what was on screen.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).toString().contains("hi from owner"));
    }

    @Test
    public void theHostLocksASeat() throws Exception {
        RoomFixture.Other me = RoomFixture.account();
        // This user owns the room, so a tap on a seat opens the host's seat dialog instead of
        // taking the seat.
        me.token = AppHost.logIn(me.mobile, "secret1");
        Rooms.Room room = RoomFixture.room(me, "MyRoom");
        Activity a = RoomFixture.enter(room.id);
        assertEquals("在线人数:1", ((TextView) a.findViewById(R.id.onlineTv)).getText().toString());
        clickSeat(a, 4);
        // The dialog is the latest one Robolectric recorded, which is the one the seat tap just
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.lockMaiBtn).performClick();
        AppHost.settle();
        assertTrue(room.seats[4].locked);
        assertTrue(sentTypes(room).contains(9998));
    }

    @Test
    public void aDiceLookReachesTheRoom() throws Exception {
        RoomFixture.Other owner = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(owner, "Looks");
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity a = RoomFixture.enter(room.id);
        a.findViewById(R.id.biaoqingBtn).performClick();
        AppHost.settle();
        // The look picker is a separate activity, started here by hand from the recorded intent.
        Activity look = AppHost.start(AppHost.nextStarted());
        RecyclerView grid = look.findViewById(R.id.fragment_recyclerView);
        // If no item has the dice title, the loop clicks nothing and the assertion below fails.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            android.widget.TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_title);
            if ("骰子".equals(title.getText().toString())) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        AppHost.settle();
        assertTrue(sentTypes(room).contains(1097));
    }

    @Test
    public void aRoomBannerOpensTheActivityPage() throws Exception {
        com.drabenia.socialgame.joying.backend.Orders.Banner banner = new com.drabenia.socialgame.joying.backend.Orders.Banner();
        // The banner's delivery fields and type are set before the room opens, so the room
        // screen's banner request returns it.
        banner.delivery = banner.deliveryaddress = 13;
        banner.type = 17;
        banner.title = "Room activity";
        banner.imgpic = "http://127.0.0.1/none.png";
        banner.address = "http://127.0.0.1/h5/activity";
        AppHost.backend().orders.banners.add(banner);
        Rooms.Room room = RoomFixture.room(RoomFixture.account(), "Events");
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity a = RoomFixture.enter(room.id);
        // Taken out again once the room screen has loaded it, which leaves the shared backend's
        // banner list as it was.
        AppHost.backend().orders.banners.remove(banner);
        android.view.ViewGroup banners = a.findViewById(R.id.zdlayout);
        // Relies on the added banner being the last child of the banner container.
        banners.getChildAt(banners.getChildCount() - 1).performClick();
        android.content.Intent open = AppHost.nextStarted();
        assertEquals(com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.activi.HuodongActivity.class.getName(), open.getComponent().getClassName());
        Activity page = AppHost.start(open);
        android.webkit.WebView web = page.findViewById(R.id.webview);
        // The page must load exactly the banner's address in its WebView.
        assertEquals(banner.address, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
