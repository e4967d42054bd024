/*
 * Prepares a real order in the backend and checks that the companion screen can start taking
 * orders and grab that order. The seller publishes a service listing, the backend approves it, and
 * a funded buyer orders it an hour ahead. The fragment is then hosted in a bare activity while
 * logged in as the seller. The test checks the order row, the banner dots and a banner tap, the
 * toggle that starts taking orders, and the grab that moves the order to status 3.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.Orders;

import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The companion's side of the play tab. The app shows it from PlayHomeFragment after the play
 * home loads, and only after the boss page, which a blank colour stops (README, "What hidden
 * strings stop"); so the fragment is hosted here as PlayHomeFragment adds it, with the
 * taking-orders state the home would pass.
 */
@RunWith(HostRunner.class)
public class PlayBabyFragmentTest {

    /**
     * Logs in through the API and returns the auth token, without changing the app's logged-in
     * account.
     */
    private static String token(String mobile, String password) throws Exception {
        return Api.post(AppHost.backend(), "user/login", "mobile=" + mobile + "&password=" + password, null).data().s("auth_token");
    }

    @Test
    public void takeOrdersAcceptOne() throws Exception {
        Backend b = AppHost.backend();
        String seller = AppHost.newAccount("seller1");
        // The seller publishes a listing; it stays unusable until the review below approves it.
        Api.post(b, "adder/releaseadder", "game_id=1&adder_game_id=11&adder_service_id=1&adder_service_price_id=1"
                + "&tag=1&content=陪你练&service_path=&code=&is_display_position=1", token(seller, "seller1"));
        Orders.Adder a = null;
        // The listing is found by the seller's uid; if none matches, `a` is null and the review
        // call throws.
        for (Orders.Adder x : b.orders.adders.values()) if (x.uid == b.state.byMobile(seller).uid) a = x;
        b.orders.review(a.id, true);
        String buyer = AppHost.newAccount("buyer1");
        // The buyer's money balance is credited with 20 before placing the order.
        b.wallet.move(b.state.byMobile(buyer), "money", 20, "充值", 1, 0);
        // The start time is one hour ahead (3600000 ms) and is formatted to the minute for the
        // order form.
        String begin = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 3600000));
        int id = Api.post(b, "adder/" + a.id + "/store/order", "begin_time=" + begin + "&num=1&red_packet_id=0&pay_type=3&message=",
                token(buyer, "buyer1")).data().i("id");

        // The app session switches to the seller, so the fragment's requests act for the
        // companion.
        AppHost.logIn(seller, "seller1");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        PlayBabyFragment f = PlayBabyFragment.newInstance(2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppHost.settle();
        RecyclerView list = host.findViewById(R.id.fragment_baby_recyclerview);
        // A manual measure and layout make the adapter create a holder for position 0; without
        // them `findViewHolderForAdapterPosition` returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("(用户直接下单)", ((TextView) row.findViewById(R.id.item_desc)).getText().toString());

        // the play banners: one dot each; a tap opens the banner's target by its type (17: the web page)
        assertEquals(2, ((ViewGroup) host.findViewById(R.id.play_baby_indicator)).getChildCount());
        ViewPager pager = ((MZBannerView) host.findViewById(R.id.play_boss_banner)).getViewPager();
        // EXACTLY specs give the pager a real size, so its pages exist as children to click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        pager.getChildAt(0).performClick();
        Intent web = AppHost.nextStarted();
        assertTrue(web.getComponent().getClassName().endsWith("CommonWebViewActivity"));
        assertEquals(b.orders.banners.get(0).address, web.getStringExtra("url"));

        host.findViewById(R.id.play_baby_action).performClick();
        // The click posts work to the main looper, which is idled before the backend response is
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.settle();
        assertEquals("开始接单成功", ShadowToast.getTextOfLatestToast());
        // The backend's receipt map now holds 1 for the seller's uid, and the button switches to
        // its stop label.
        assertEquals(Integer.valueOf(1), b.orders.receipt.get(b.state.byMobile(seller).uid));
        assertEquals("停止接单", ((TextView) host.findViewById(R.id.play_baby_action)).getText().toString());

        // The row captured before taking orders is reused, so the grab button belongs to the
        // buyer's order.
        row.findViewById(R.id.item_grab).performClick();
        AppHost.settle();
        // The grab moves the order with the id returned at creation to status 3.
        assertEquals(3, b.orders.orders.get(id).status);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
