/*
 * Checks MainActivity's message tab and MessageListActivity, using messages put into the backend
 * and a private chat sent through NimServer. The first test seeds one system message and one chat,
 * checks the tab badge and both lists, then opens each one and checks that the unread marks are
 * gone after MainActivity pauses and resumes. The second test checks, in the list screen, that one
 * order message opens its order detail while another opens nothing. Main-looper time is advanced
 * in places so that timed work posted by the screens runs before the next check.
 */
package com.drabenia.socialgame.joying.ui.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderDetialActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderTestAccess;
import org.robolectric.RuntimeEnvironment;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.netease.nimlib.local.NimServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The message tab lists order/system messages and recent private chats; unread counts clear when read. */
@RunWith(HostRunner.class)
public class MessageTabTest {

    @Test
    public void listsMessagesAndChatsAndClearsUnreadWhenRead() throws Exception {
        Backend b = AppHost.backend();
        String peerMobile = AppHost.newAccount("secret1");
        State.User peer = b.state.byMobile(peerMobile);
        String me = AppHost.newAccount("secret1");
        AppHost.logIn(me, "secret1");
        // The logged-in user's id, set by AppHost.logIn, receives both the seeded message and the
        // chat.
        int uid = AppConfig.userId;
        // Seeds one message for the user, with 0 where the second test passes an order id; its
        // text is what the system list later shows.
        b.messages.send(uid, false, 901, 0, "系统维护通知");

        ActivityController<MainActivity> c = AppHost.launch(MainActivity.class, new Intent());
        MainActivity main = c.get();
        // sendAs delivers a chat text from the peer's uid to the user's uid, both as strings, with
        // null as the last argument.
        NimServer.sendAs(String.valueOf(peer.uid), String.valueOf(uid), "在吗", null);
        AppHost.settle();
        // Settle, advance one second, then settle again, so the work that the delayed tasks start
        // is finished before the tab is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.settle();
        main.findViewById(R.id.bottom_navi_message).performClick();
        AppHost.settle();
        // The badge reads 2: one unread system message plus one unread chat.
        assertEquals("2", text(main, R.id.bottom_navi_message_unread));

        RecyclerView lists = (RecyclerView) main.findViewById(R.id.message_recyclerview);
        // Two fixed rows, as in MessageAdapterTest: row 0 has nothing unread, and row 1, the
        // system row, holds the seeded notice.
        assertEquals(2, lists.getChildCount());
        assertEquals(View.GONE, lists.getChildAt(0).findViewById(R.id.item_unread).getVisibility());
        assertEquals(View.VISIBLE, lists.getChildAt(1).findViewById(R.id.item_unread).getVisibility());
        RecyclerView chats = (RecyclerView) main.findViewById(R.id.contact_recyclerview);
        assertEquals(1, chats.getChildCount());
        View chat = chats.getChildAt(0);
        assertEquals(peer.nickname, text(chat, R.id.item_text));
        assertEquals("在吗", text(chat, R.id.item_content));
        assertEquals("1", text(chat, R.id.item_unread));

        // the system list: its message shows, and it counts as read
        while (AppHost.nextStarted() != null) { }
        lists.getChildAt(1).performClick();
        Intent open = AppHost.nextStarted();
        // The system row opens the list with type 9, whose screen title is the system heading.
        assertEquals(9, open.getIntExtra("type", 0));
        Activity list = AppHost.start(open);
        assertEquals("系统", text(list, R.id.navigation_title));
        assertTrue(AppHost.texts(list).contains("系统维护通知"));

        // the private chat: opening it reads it
        chat.performClick();
        Intent talk = AppHost.nextStarted();
        assertEquals(NimChatOrderActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(peer.uid, talk.getIntExtra("account", 0));
        Activity chatScreen = AppHost.start(talk);
        assertTrue(AppHost.texts(chatScreen).contains("在吗"));
        // Closing the chat screen and then pausing and resuming MainActivity makes the tab reload
        // its counts.
        chatScreen.finish();

        c.pause().resume();
        AppHost.settle();
        // Once both are read, the badge and each row's unread mark are hidden rather than showing
        // 0.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navi_message_unread).getVisibility());
        assertEquals(View.GONE, lists.getChildAt(1).findViewById(R.id.item_unread).getVisibility());
        assertEquals(View.GONE, chats.getChildAt(0).findViewById(R.id.item_unread).getVisibility());
    }

    @Test
    public void anOrderMessageOpensItsOrderAndOthersOpenNothing() throws Exception {
        // Its id is passed along with a second, later message, so the list holds two rows.
        Orders.Order o = OrderTestAccess.paidOrder(); // the backend tells the companion of it
        AppHost.backend().messages.send(AppConfig.userId, true, 341, o.id, "订单已评价");

        Activity list = AppHost.start(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", 4));
        assertEquals("教学", text(list, R.id.navigation_title));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.fragment_peach_recyclerview);
        // The message seeded last sits in row 0, above the automatic one.
        assertEquals("订单已评价", text(rows.getChildAt(0), R.id.messageTv));
        assertEquals("您有新的订单,请及时处理", text(rows.getChildAt(1), R.id.messageTv));
        while (AppHost.nextStarted() != null) { }
        // Although this row was sent with the order id, tapping it launches nothing.
        rows.getChildAt(0).performClick();
        AppHost.settle();
        assertEquals(null, AppHost.nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.getChildAt(1).performClick();
        AppHost.settle();
        Intent detail = AppHost.nextStarted();
        assertEquals(OrderDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(o.id, detail.getIntExtra("orderId", 0));
        assertEquals(2, detail.getIntExtra("orderType", 0));
    }

    /**
     * Two overloads: one searches a whole activity, the other a single row's view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
