/*
 * Sets up an order between a new buyer and the logged-in seller directly in backend state, sends
 * the buyer's chat messages through NimServer, and opens the private chat screen for the buyer.
 * The test checks the title, the earlier message, a message that arrives while the screen is open,
 * and the banner. Pressing the banner's second button must move the order from status 2 to 3.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.netease.nimlib.local.NimServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A private chat with the buyer of an order: its messages, new ones arriving, and the order banner's accept. */
@RunWith(HostRunner.class)
public class NimChatOrderTest {

    @Test
    public void showsTheChatAndAcceptsTheOrderFromItsBanner() throws Exception {
        Backend b = AppHost.backend();
        State.User buyer = b.state.byMobile(AppHost.newAccount("secret1"));
        String me = AppHost.newAccount("secret1");
        AppHost.logIn(me, "secret1");
        Orders.Order o = new Orders.Order();
        // The order id is derived from the buyer uid: buyer uid 12 gives order 900012.
        o.id = 900000 + buyer.uid;
        o.buyer = buyer.uid;
        o.seller = AppConfig.userId;
        o.status = 2;
        // beginTime is in seconds, 900 s (15 minutes) from now.
        o.beginTime = System.currentTimeMillis() / 1000 + 900;
        b.orders.orders.put(o.id, o);
        // MainActivity is started before the first message is sent, so the app's screens are
        // running when the message comes in.
        AppHost.start(MainActivity.class, new Intent());
        NimServer.sendAs(String.valueOf(buyer.uid), String.valueOf(AppConfig.userId), "请尽快接单", null);

        Activity chat = AppHost.start(NimChatOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NimChatOrderActivity.class).putExtra("account", buyer.uid));
        assertEquals(buyer.nickname, ((TextView) chat.findViewById(R.id.navigation_title)).getText().toString());
        assertTrue(AppHost.texts(chat).contains("请尽快接单"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.statusLayout).getVisibility());
        assertTrue(AppHost.texts(chat).contains("取消接单"));

        NimServer.sendAs(String.valueOf(buyer.uid), String.valueOf(AppConfig.userId), "在吗", null);
        // Settling lets the second message, sent while the chat is open, reach the screen.
        AppHost.settle();
        assertTrue(AppHost.texts(chat).contains("在吗"));

        ViewGroup buttons = (ViewGroup) chat.findViewById(R.id.guanzhulayout);
        // The accept action is the second child of guanzhulayout; once it settles, the same order
        // object in backend state must read status 3.
        buttons.getChildAt(1).performClick();
        AppHost.settle();
        assertEquals(3, o.status);
        assertFalse(AppHost.texts(chat).contains("确认接单"));
    }
}
