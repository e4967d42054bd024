/*
 * Checks the chat-room tab end to end against the in-process backend. The test seeds twelve rooms,
 * has one account reward a gift in the first room, and publishes a banner that points at that
 * room. It then logs in as a new account, switches to the tab, and follows one path: the type
 * tabs, the hot list's first page and its load-more, the banner tap, and the ticker that opens the
 * ranking boards.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.BangDanActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.RoomFixture;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat-room tab — banners, room types, the room lists with paging, the ranking boards. */
@RunWith(HostRunner.class)
public class ChatTabTest {

    @Test
    public void listsBannersAndBoards() throws Exception {
        Rooms.Room first = null;
        // Each room gets its own fresh owner account, so the names run Tab1 to Tab12 and `first`
        // keeps the Tab1 room.
        for (int i = 1; i <= 12; i++) {
            Rooms.Room r = RoomFixture.room(RoomFixture.account(), "Tab" + i);
            if (first == null) first = r;
        }
        RoomFixture.Other fan = RoomFixture.account();
        // The fan is given 100 diamonds directly in backend state so that the gift reward below
        // can be paid.
        AppHost.backend().state.users.get(fan.uid).diamonds = 100;
        RoomFixture.come(fan, first);
        // This reward is what puts the first room on the rooms' board that is checked at the end
        // of the test.
        fan.post("chatroom/" + first.id + "/gift/reward?uids=" + first.owner + "&chatroom_redpacket_id=2&amount=3");
        Orders.Banner banner = new Orders.Banner();
        // Type 15 with `urlid` set to the room id makes a tap open that room, as the assertions
        // after the banner click check.
        banner.delivery = banner.deliveryaddress = 12;
        banner.type = 15;
        banner.urlid = first.id;
        banner.title = "Tab banner";
        AppHost.backend().orders.banners.add(banner);

        // A separate new account is logged in, so the viewer owns none of the seeded rooms.
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity main = AppHost.start(MainActivity.class, new Intent());
        main.findViewById(R.id.bottom_navi_chatroom).performClick();
        AppHost.settle();
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("精选", "热门", "交友")));

        // the hot list: three rooms on top, the rest of the first page of ten below; more on load
        IndexChatRoomFragment tab = null;
        // The tab fragment is found by scanning the fragment manager; if none matches, `tab` stays
        // null and the next line throws.
        for (android.support.v4.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexChatRoomFragment) tab = (IndexChatRoomFragment) f;
        }
        RecyclerView list = tab.currentTagFragment.recyclerView;
        assertEquals("0", tab.currentTagFragment.getArguments().getString("type"));
        // The first page holds ten rooms and three of them sit on top, so the adapter holds 10 - 3
        // = 7 rows.
        assertEquals(7, list.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshlayout)).autoLoadMore();
        AppHost.settle();
        // Load-more fetches the two remaining rooms (12 - 10), so the adapter grows from 7 to 9
        // rows.
        assertEquals(9, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(main).contains("Tab1"));

        MZBannerView<?> banners = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banners.getVisibility());
        // The first page of the banner pager is clicked; the started intent is only recorded, so
        // it is read back with `nextStarted`.
        banners.getViewPager().getChildAt(0).performClick();
        Intent open = AppHost.nextStarted();
        assertEquals(GoingChatRoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.id, open.getIntExtra("chatroom_id", 0));

        // the ticker's first row opens the boards on the rooms' board: the room that got 3 x 5 diamonds
        ViewGroup ticker = main.findViewById(R.id.limitScroll);
        ticker.getChildAt(0).performClick();
        // `nextStarted` only records the intent, so the boards activity is started explicitly
        // before its texts can be read.
        Activity boards = AppHost.start(AppHost.nextStarted());
        assertEquals(BangDanActivity.class, boards.getClass());
        AppHost.settle();
        // The 15 is the charm total that the gift reward earlier is expected to produce for Tab1.
        assertTrue(AppHost.texts(boards).toString(), AppHost.texts(boards).containsAll(java.util.Arrays.asList("Tab1", "魅力 15")));
    }
}
