/*
 * Holds helpers shared by the wallet tests: creating an account, matching started activities and
 * fetching laid-out list rows. It also has one test that goes from the Mine tab into the wallet
 * and then its paged statement. That test seeds money, diamond and charm balances on the backend
 * before any screen opens, so the screens show those values on first load.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.backend.Wallet;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The wallet from the Mine tab, its balances, and a paged statement. */
@RunWith(HostRunner.class)
public class MyWalletTest {

    /** The next started activity of the class, skipping the others the app started meanwhile. */
    public static Intent next(Class<?> cls) {
        // Each call to nextStarted consumes an intent, so intents for other classes are dropped
        // for good; implicit intents with no component are skipped.
        for (Intent i; (i = AppHost.nextStarted()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        // Reached when the queue runs dry before a match is found.
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    public static View row(RecyclerView list, int position) {
        // Measuring at exactly 1080 px wide and at most 4000 tall, then laying out, makes the
        // RecyclerView create holders without a window. A position below that height gets no
        // holder and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** A logged-in account with the given money; returns it. */
    public static State.User account(int money) throws Exception {
        String mobile = AppHost.newAccount("secret1");
        AppHost.logIn(mobile, "secret1");
        State.User u = AppHost.backend().state.byMobile(mobile);
        // Zero or negative money leaves the new account with no balance move.
        if (money > 0) AppHost.backend().wallet.move(u, "money", money, "充值", 1, 0);
        return u;
    }

    @Test
    public void mineTabOpensWalletWithBalancesAndPagedStatement() throws Exception {
        State.User u = account(0);
        Wallet w = AppHost.backend().wallet;
        // Twelve deposits of 1 to 12 total 78, the balance expected below; the statement pages
        // them as 10 rows, then 2.
        for (int i = 1; i <= 12; i++) w.move(u, "money", i, "充值" + i, 1, 0);
        w.move(u, "diamonds", 60, "充值", 1, 0);
        w.addCharm(u, 500, "礼物");

        MainActivity main = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.bottom_navi_mine).performClick();
        AppHost.settle();
        main.findViewById(R.id.mywalletlayout).performClick();
        Activity wallet = AppHost.start(next(MyWalletActivity.class));

        List<String> texts = AppHost.texts(wallet);
        assertTrue(texts.toString(), texts.contains("78"));
        assertTrue(texts.toString(), texts.contains("60"));
        assertTrue(texts.toString(), texts.contains("500"));
        assertTrue(texts.toString(), texts.contains("(累计:500)"));

        RecyclerView rows = wallet.findViewById(R.id.recyclerview);
        row(rows, 0).findViewById(R.id.ye_mingxiTv).performClick();
        Activity statement = AppHost.start(next(PeachStatementActivity.class));
        statement.findViewById(R.id.peach_statement_query).performClick();
        Activity detail = AppHost.start(next(PeachDetailActivity.class));

        RecyclerView list = detail.findViewById(R.id.fragment_peach_recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        // The deposit of 12 appears as +12.0 on the first page.
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("+12.0"));
        ((TwinklingRefreshLayout) detail.findViewById(R.id.peach_detail_refreshLayout)).startLoadMore();
        AppHost.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
