/*
 * Covers recharging the balance and buying diamonds. AlipayPaid decides whether a payment attempt
 * reports success, and it is reset after every test so each one starts unpaid. A reported success
 * credits nothing by itself: the test calls the backend wallet's paid with the order number, and
 * only then does a restarted screen show the new balance. fromWallet and lastOrder are shared with
 * the other wallet tests.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayPaid;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.backend.Wallet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.next;
import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.row;
import static com.drabenia.socialgame.joying.ui.view.activity.wallet.PayPasswordTest.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and diamond recharge, unpaid unless a test pays; diamonds bought with the balance. */
@RunWith(HostRunner.class)
public class RechargeTest {

    @After
    public void unpaid() {
        // Runs after each test, including a failing one, so a paid setting cannot carry into the
        // next test.
        AlipayPaid.set(false);
    }

    /** Opens a recharge screen with the wallet's 充值 button of the row. */
    public static Activity fromWallet(int walletRow, int button, Class<? extends Activity> screen) {
        // Starts a fresh wallet, lays out its rows and clicks child number button inside the
        // opLayout of row walletRow. next then fails unless that click started screen.
        Activity wallet = AppHost.start(MyWalletActivity.class, intent(MyWalletActivity.class));
        RecyclerView rows = wallet.findViewById(R.id.recyclerview);
        ((ViewGroup) row(rows, walletRow).findViewById(R.id.opLayout)).getChildAt(button).performClick();
        return AppHost.start(next(screen));
    }

    static Wallet.Order lastOrder() {
        Wallet.Order last = null;
        // Walks every order and keeps the last one in the map's iteration order; returns null when
        // there are no orders.
        for (Wallet.Order o : AppHost.backend().wallet.orders.values()) last = o;
        return last;
    }

    @Test
    public void balanceRechargeIsUnpaidUntilPaidAndTheProtocolPageLoads() throws Exception {
        State.User u = MyWalletTest.account(0);
        Activity a = fromWallet(0, 2, Wallet_RechargeActivity.class);
        assertEquals("余额  0", ((TextView) a.findViewById(R.id.yuwTv)).getText().toString());

        ((EditText) a.findViewById(R.id.moneyTv)).setText("30");
        a.findViewById(R.id.rechargeBtn).performClick();
        // An amount alone is not enough: with no payment row chosen, the press only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        row(a.findViewById(R.id.recyvlerview), 0).performClick();
        a.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(lastOrder().paid);
        assertEquals(0, u.money);

        AlipayPaid.set(true);
        a.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Marks the order paid on the backend, which moves the 30 into the balance that the
        // restarted screen shows.
        AppHost.backend().wallet.paid(lastOrder().number);
        Activity again = AppHost.start(next(Wallet_RechargeActivity.class));
        assertEquals("余额  30", ((TextView) again.findViewById(R.id.yuwTv)).getText().toString());

        again.findViewById(R.id.rechargeProtocleTv).performClick();
        Activity h5 = AppHost.start(next(Wallet_RechargeH5Activity.class));
        String url = shadowOf((WebView) h5.findViewById(R.id.newer_instruction_web_view)).getLastLoadedUrl();
        assertEquals(AppHost.backend().baseUrl() + "h5/recharge", url);
        // Opens a real HTTP connection to the same URL to check that the backend serves the page.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void diamondsBoughtWithTheBalanceOrThroughAlipay() throws Exception {
        State.User u = MyWalletTest.account(100);
        Activity a = fromWallet(1, 0, Wallet_DiRechargeActivity.class);
        GridView grid = a.findViewById(R.id.gridview);
        RecyclerView pay = a.findViewById(R.id.recyvlerview);

        // Grid item 1, paid from the balance through payment row 0, costs 30 of the 100 and gives
        // 300 diamonds.
        grid.performItemClick(null, 1, 1);
        row(pay, 0).performClick();
        a.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        assertEquals(70, u.money);
        assertEquals(300, u.diamonds);
        assertEquals("300", ((TextView) a.findViewById(R.id.countTv)).getText().toString());

        // Item 3 is priced at 128, as the Alipay order below shows, which is more than the 70
        // left, so the balance payment is refused and nothing changes.
        grid.performItemClick(null, 3, 3);
        a.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(70, u.money);

        assertEquals(View.GONE, row(pay, 1).findViewById(R.id.unmathTv).getVisibility()); // no balance hint on Alipay
        row(pay, 1).performClick();
        a.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        // With AlipayPaid false the attempt is cancelled; an order for 128 is still created and
        // the diamonds stay at 300.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(128, lastOrder().money);
        assertEquals(300, u.diamonds);
        assertTrue(AppHost.texts(a).contains("账户余额(余额:70)"));
    }
}
