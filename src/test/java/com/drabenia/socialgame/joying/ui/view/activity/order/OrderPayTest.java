/*
 * Robolectric tests of the pay screen that XiaDanActivity opens after an order is placed. toPay
 * fills in the order form. pay taps a payment row and the pay button, then reports the newly
 * created backend order, or null when none was created. From the assertions: row 0 needs the
 * WeChat client, row 1 (Alipay) leaves the order unpaid at status 1, and row 2 pays from the
 * balance. The last test reaches the order form from a companion's card in a voice room and
 * applies a coupon. It checks that the coupon is only consumed by the order that is actually paid.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.InRoomTest;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.RoomFixture;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class OrderPayTest {

    /** Places an order for one unit from XiaDanActivity and opens the pay screen. */
    private static Activity toPay(Orders.Adder a) throws Exception {
        // XiaDanActivity takes the listing id from "play_id".
        Activity xiadan = AppHost.start(XiaDanActivity.class, new Intent(RuntimeEnvironment.getApplication(), XiaDanActivity.class).putExtra("play_id", a.id));
        // pickTime confirms the default begin time in the form's private time dialog, which the
        // order must have before it can be submitted.
        OrderFixtures.pickTime(xiadan);
        // discussBtn submits the form. The pay screen it opens is started on the next line from
        // the recorded intent.
        OrderFixtures.click(xiadan, R.id.discussBtn);
        return AppHost.start(AppHost.nextStarted());
    }

    /**
     * Whether a tap created an order is judged by the size of the backend order map before and
     * after. No new entry means a refused payment and a null result.
     */
    private static Orders.Order pay(Activity pay, int row) {
        int before = AppHost.backend().orders.orders.size();
        OrderFixtures.clickItem((RecyclerView) pay.findViewById(R.id.recyvlerview), row);
        OrderFixtures.click(pay, R.id.payBtn);
        // settle runs twice so that work queued during the first round also finishes before the
        // order count is compared.
        AppHost.settle();
        AppHost.settle();
        return AppHost.backend().orders.orders.size() == before ? null : AppHost.backend().orders.orders.get(lastId());
    }

    /**
     * Returns the last key in the map's iteration order, which pay takes as the newest order; on
     * an empty map it returns 0.
     */
    private static int lastId() {
        int id = 0;
        for (int k : AppHost.backend().orders.orders.keySet()) id = k;
        return id;
    }

    @Test
    public void balancePaysAndOpensPaySuccess() throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        State.User buyer = OrderFixtures.buyer(50);
        Activity pay = toPay(a);
        // One unit of the 10-yuan listing shows as "￥10.0".
        assertEquals("￥10.0", ((TextView) pay.findViewById(R.id.totalNumTv)).getText().toString());
        Orders.Order o = pay(pay, 2);
        assertEquals(2, o.status);
        // Row 2 pays from the balance: the order reaches status 2 and the balance falls from 50 to
        // 40.
        assertEquals(40, buyer.money);
        Intent next = AppHost.nextStarted();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity done = AppHost.start(next);
        // The success screen shows the listing's game and service, "王者荣耀 陪练".
        assertTrue(AppHost.texts(done).toString(), AppHost.texts(done).contains("王者荣耀 陪练"));
    }

    @Test
    public void balanceShortIsRefusedWeChatNeedsItsClientAndAlipayStaysUnpaid() throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        // A balance of 5 is below the 10-yuan price, so only the balance row shows "余额不足".
        State.User buyer = OrderFixtures.buyer(5);
        Activity pay = toPay(a);
        RecyclerView rows = pay.findViewById(R.id.recyvlerview);
        for (int i = 0; i < 3; i++) { // 余额不足 on the balance row only
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, MyWalletTest.row(rows, i).findViewById(R.id.unmathTv).getVisibility());
        }
        // The refused balance payment creates no order and leaves the 5 untouched.
        assertNull(pay(pay, 2));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(5, buyer.money);

        assertNull(pay(pay, 0)); // WeChat pay needs the WeChat client, which this machine lacks
        assertEquals("请先安装微信客户端...", ShadowToast.getTextOfLatestToast());
        // Alipay still creates an order, but it stays unpaid at status 1. A toast starting with
        // "支付" is shown and no success screen is launched.
        Orders.Order o = pay(pay, 1);
        assertEquals(1, o.status);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付"));
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void aRoomMembersCardOrdersWithACouponThatOnlyThePaidOrderUses() throws Exception {
        RoomFixture.Other seller = RoomFixture.account();
        // The companion is a RoomFixture account that publishes the listing with its own token and
        // uid, so that account's card can lead to this listing.
        Orders.Adder a = OrderFixtures.listing(seller.token, seller.uid);
        Rooms.Room room = RoomFixture.room(RoomFixture.account(), "Orders");
        RoomFixture.come(seller, room);
        // After joining a room created by a third account, the companion posts newfreewheat at
        // position 2. Seat index 1, clicked below, is expected to open this companion's card.
        seller.post("chatroom/" + room.id + "/newfreewheat?position=2");
        State.User buyer = OrderFixtures.buyer(50);
        // The coupon expires an hour from now. Applied to the 10-yuan total it brings the price to
        // ￥7.0, which the assertions below check.
        State.Coupon c = AppHost.backend().profiles.give(buyer, 0, "3", "10", System.currentTimeMillis() / 1000 + 3600);
        InRoomTest.clickSeat(RoomFixture.enter(room.id), 1);
        Activity card = AppHost.start(AppHost.nextStarted());
        assertTrue(AppHost.texts(card).contains("陪练"));
        OrderFixtures.click(card, R.id.dialog_order);
        Activity xiadan = AppHost.start(AppHost.nextStarted());
        // The form shows "有红包" because the buyer holds a usable coupon.
        assertTrue(AppHost.texts(xiadan).contains("有红包"));
        OrderFixtures.pickTime(xiadan);
        OrderFixtures.click(xiadan, R.id.hblayout);
        Intent hbIntent = shadowOf(xiadan).getNextStartedActivityForResult().intent;
        Activity hb = AppHost.start(hbIntent);
        OrderFixtures.clickItem((RecyclerView) hb.findViewById(R.id.recyvlerview), 0);
        assertTrue(hb.isFinishing());
        shadowOf(xiadan).receiveResult(hbIntent, Activity.RESULT_OK, shadowOf(hb).getResultIntent());
        // With the coupon applied, the total drops from 10 to ￥7.0.
        assertEquals("￥7.0", ((TextView) xiadan.findViewById(R.id.matchTotalMoneyTv)).getText().toString());
        OrderFixtures.click(xiadan, R.id.discussBtn);
        Activity pay = AppHost.start(AppHost.nextStarted());
        // An unpaid Alipay order must not consume the coupon, so c.used is still false afterwards.
        assertEquals(1, pay(pay, 1).status); // Alipay stays unpaid: the red packet stays free
        assertFalse(c.used);
        Orders.Order o = pay(pay, 2);
        assertEquals(a.id, o.adderId);
        assertEquals(c.id, o.couponId);
        // The paid order carries the coupon id, and the balance is charged the discounted price:
        // 50 − 7 = 43.
        assertEquals(43, buyer.money);
        assertTrue(c.used);
    }
}
