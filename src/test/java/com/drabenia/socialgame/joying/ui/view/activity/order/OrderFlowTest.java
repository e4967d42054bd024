/*
 * Robolectric tests that drive one order through the detail, feedback, cancel and rating screens
 * and assert the backend Orders state after each tap. OrderFixtures prepares the setup over HTTP:
 * it creates a companion whose approved listing costs 10 yuan, gives a new buyer a balance of 50,
 * and places one balance-paid order. The app's session switches between buyer and companion
 * through AppHost.logIn. Each step taps a bottom-bar button by its text with OrderFixtures.action,
 * which settles afterwards, and then checks o.status and the balances.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.widget.fileupload.FileChooseContainer;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class OrderFlowTest {

    @Test
    public void myOrdersListsItAndTheBuyerCancelsBeforeItIsTaken() throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        // buyer(50) also logs the app in as this buyer and stores buyerToken, which order uses to
        // place the order over HTTP.
        State.User buyer = OrderFixtures.buyer(50);
        Orders.Order o = OrderFixtures.order(a, OrderFixtures.buyerToken);
        Activity list = AppHost.start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("订单编号:" + o.number));
        // clickItem lays out the list so the view holder at position 0, the only order, exists
        // before it is tapped.
        OrderFixtures.clickItem((RecyclerView) list.findViewById(R.id.fragment_peach_recyclerview), 0);
        // The tap only records the intent for the detail screen, so the test starts that activity
        // itself.
        Activity detail = AppHost.start(AppHost.nextStarted());
        assertTrue(AppHost.texts(detail).contains("等待接单"));
        OrderFixtures.action(detail, "取消订单");
        // Cancelling before the order is taken gives status 9 and returns the 10 yuan, so the
        // balance is back at the 50 it started with.
        assertEquals(9, o.status);
        assertEquals(50, buyer.money);
        assertTrue(AppHost.texts(detail).contains("已取消"));
    }

    @Test
    public void acceptServeReportCompleteAndRate() throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        State.User buyer = OrderFixtures.buyer(50);
        Orders.Order o = OrderFixtures.order(a, OrderFixtures.buyerToken);
        // The seller is fetched now so its balance can be checked once the order completes.
        State.User seller = AppHost.backend().state.users.get(a.uid);

        OrderFixtures.asSeller(a);
        // In these tests the companion opens the detail with orderType 2 and the buyer with
        // orderType 1.
        Activity detail = OrderFixtures.detail(o, 2);
        OrderFixtures.action(detail, "确认接单,通知对方");
        assertEquals(3, o.status);
        // Accepting closes the detail screen, so each later step opens a fresh detail.
        assertTrue(detail.isFinishing());

        o.beginTime = System.currentTimeMillis() / 1000 - 60; // the begin time has come
        // "buyer1" is the password that OrderFixtures.buyer created the buyer's account with.
        AppHost.logIn(buyer.mobile, "buyer1");
        detail = OrderFixtures.detail(o, 1);
        assertTrue(AppHost.texts(detail).contains("服务中"));
        OrderFixtures.action(detail, "遇到问题");
        // "遇到问题" starts the feedback screen for a result, and the test launches that screen from
        // the recorded intent.
        Activity feedback = AppHost.start(shadowOf(detail).getNextStartedActivityForResult().intent);
        // The test expects reason row 1 to produce the "服务态度差" text that o.feedbackText is
        // asserted to start with.
        OrderFixtures.clickItem((RecyclerView) feedback.findViewById(R.id.reasonList), 1);
        ((EditText) feedback.findViewById(R.id.phoneEdit)).setText("13900000000");
        OrderFixtures.pickPhoto(feedback, (FileChooseContainer) feedback.findViewById(R.id.publish_image));
        OrderFixtures.click(feedback, R.id.submitBtn);
        // Submitting involves a photo upload as well as the report, so settle is repeated up to
        // five times until the order reaches status 6.
        for (int i = 0; i < 5 && o.status != 6; i++) AppHost.settle();
        assertEquals(6, o.status);
        assertTrue(o.feedbackText.startsWith("服务态度差"));
        // feedbackImages is a comma-separated list. Its first name must be a key in the backend's
        // stored files, which shows the picked photo was uploaded.
        assertTrue(AppHost.backend().music.files.containsKey(o.feedbackImages.split(",")[0]));

        detail = OrderFixtures.detail(o, 1);
        assertTrue(AppHost.texts(detail).contains("申诉中"));
        OrderFixtures.action(detail, "取消申诉");
        // Withdrawing the appeal moves the order from 6 back to 4, the in-service state in which
        // "完成订单" is offered.
        assertEquals(4, o.status);

        detail = OrderFixtures.detail(o, 1);
        OrderFixtures.action(detail, "完成订单");
        assertEquals(5, o.status);
        // Completing the order pays the companion the price of one unit: 10 yuan, from a balance
        // of 0.
        assertEquals(10, seller.money);

        detail = OrderFixtures.detail(o, 1);
        OrderFixtures.action(detail, "去评价");
        Activity rate = AppHost.start(shadowOf(detail).getNextStartedActivityForResult().intent);
        ((ScaleRatingBar) rate.findViewById(R.id.rattingBar)).setRating(4);
        ((TagFlowLayout) rate.findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
        ((CheckBox) rate.findViewById(R.id.nimingBox)).setChecked(true);
        ((EditText) rate.findViewById(R.id.pjTv)).setText("很准时");
        // The rating form sends 4 stars, the first tag, the anonymous flag and the typed text.
        // status 99 and the stored star and anonymous values confirm it was received.
        OrderFixtures.click(rate, R.id.discussBtn);
        AppHost.settle();
        assertEquals(99, o.status);
        assertEquals(4, o.star);
        assertTrue(o.anonymous);
        detail = OrderFixtures.detail(o, 1);
        assertTrue(AppHost.texts(detail).contains("订单已完成"));
    }

    @Test
    public void companionCancelsWithReasonsAndTheBuyerIsRefunded() throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        State.User buyer = OrderFixtures.buyer(50);
        Orders.Order o = OrderFixtures.order(a, OrderFixtures.buyerToken);
        // Placing the order already took the 10-yuan price: 50 − 10 = 40.
        assertEquals(40, buyer.money);
        OrderFixtures.asSeller(a);
        Activity detail = OrderFixtures.detail(o, 2);
        OrderFixtures.action(detail, "取消接单");
        Activity cancel = AppHost.start(shadowOf(detail).getNextStartedActivityForResult().intent);
        // The chosen reason row's text is joined to the typed text with a colon. With row 2 this
        // gives "不想要了:临时有事" in o.reason.
        OrderFixtures.clickItem((RecyclerView) cancel.findViewById(R.id.reasonList), 2);
        ((EditText) cancel.findViewById(R.id.complain_suggestion)).setText("临时有事");
        OrderFixtures.click(cancel, R.id.submitBtn);
        AppHost.settle();
        assertEquals(9, o.status);
        assertEquals("不想要了:临时有事", o.reason);
        // The companion's cancellation refunds the buyer in full, bringing 40 back to 50.
        assertEquals(50, buyer.money);
    }
}
