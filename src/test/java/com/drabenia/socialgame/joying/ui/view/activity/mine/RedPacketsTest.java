/*
 * Tests the red-packet screens against coupons issued straight through the backend. Four coupons
 * differ in game, amount, minimum and expiry. `Hb2Activity` lists all of mine and marks each as
 * usable or not. `HbActivity`, opened for an order, offers a subset. It refuses a row that doesn't
 * apply and returns the chosen coupon's id and amount as its result.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red packets: my list (usable and expired), and choosing one for an order (game and minimum price). */
@RunWith(HostRunner.class)
public class RedPacketsTest {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the usable/unusable label of the row at a position.
     */
    private static String enable(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.enableTv)).getText().toString();
    }

    @Test
    public void listAndChooseForAnOrder() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        State.User me = AppHost.backend().state.users.get(AppConfig.userId);
        // Expiry times are Unix seconds; adding 86400 puts an expiry one day ahead.
        long now = System.currentTimeMillis() / 1000;
        State.Coupon big = AppHost.backend().profiles.give(me, 0, "5", "30", now + 86400);
        State.Coupon small = AppHost.backend().profiles.give(me, 7, "3", "10", now + 86400);
        AppHost.backend().profiles.give(me, 0, "8", "10", now - 60);
        AppHost.backend().profiles.give(me, 9, "2", "5", now + 86400);

        Hb2Activity mine = AppHost.start(Hb2Activity.class, new Intent(RuntimeEnvironment.getApplication(), Hb2Activity.class));
        RecyclerView list = mine.findViewById(R.id.recyvlerview);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("优惠券可用", enable(list, 0));
        // Of the four coupons, only the third has an expiry in the past (now - 60); row 2 is
        // expected to read 优惠券不可用 (coupon unusable).
        assertEquals("优惠券不可用", enable(list, 2));

        // The order is for game 7, quantity 1, with a total of 20.0.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), HbActivity.class)
                .putExtra("game_id", 7).putExtra("num", 1).putExtra("total", 20.0);
        HbActivity choose = AppHost.start(HbActivity.class, order);
        RecyclerView offered = choose.findViewById(R.id.recyvlerview);
        // Three of the four coupons are offered for this order.
        assertEquals(3, offered.getAdapter().getItemCount());
        row(offered, 0).performClick();
        // The refused row shows 该红包不可用 (this red packet can't be used) and leaves the screen open.
        assertEquals("该红包不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        // Runs the main looper's work due within the next second before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row(offered, 1).performClick();
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Row 1 returns `small`, the game-7 coupon whose minimum of 10 the total of 20.0 meets;
        // its amount comes back as the string "3".
        assertEquals(small.id, result.getIntExtra("hb_id", 0));
        assertEquals("3", result.getStringExtra("hb_money"));
        // The two coupons must have distinct ids, or the `hb_id` check above could not tell them
        // apart.
        assertTrue(big.id != small.id);
    }
}
