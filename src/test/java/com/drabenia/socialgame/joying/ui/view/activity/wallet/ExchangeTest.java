/*
 * Exercises the exchange screen for three conversions against the in-test backend, checking both
 * the on-screen preview and the balances the backend keeps on the user. The charm row opens the
 * screen for diamonds at 0.1 per charm and for money at 0.01 in whole hundreds. An explicit type 0
 * intent opens it for money to gold at 10 gold per unit.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.next;
import static com.drabenia.socialgame.joying.ui.view.activity.wallet.PayPasswordTest.intent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Exchanges between currencies at the backend's rates. */
@RunWith(HostRunner.class)
public class ExchangeTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Enters the amount, presses confirm and calls AppHost.settle, so the backend call and its
     * toast have finished before the caller asserts.
     */
    static void exchange(Activity a, String amount) {
        ((EditText) a.findViewById(R.id.inputTv)).setText(amount);
        a.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
    }

    @Test
    public void charmToDiamondsAndToMoneyFromTheWalletAndMoneyToGold() throws Exception {
        State.User u = MyWalletTest.account(50);
        AppHost.backend().wallet.addCharm(u, 1000, "礼物");

        // 转为钻石 on the charm row: 300 charm at 0.1.
        Activity toDiamonds = RechargeTest.fromWallet(2, 2, MeilizhiExancheActivity.class);
        assertEquals("1000", text(toDiamonds, R.id.totalTv));
        ((EditText) toDiamonds.findViewById(R.id.inputTv)).setText("300");
        assertEquals("30.00", text(toDiamonds, R.id.resultTv));
        ((EditText) toDiamonds.findViewById(R.id.inputTv)).setText("1.5");
        assertEquals("30.00", text(toDiamonds, R.id.resultTv));
        exchange(toDiamonds, "300");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(700, u.charm);
        assertEquals(30, u.diamonds);
        // A successful exchange starts the wallet; consuming that intent here fails the test if
        // the wallet was not started.
        next(MyWalletActivity.class);

        // 转至账户: only whole hundreds, at 0.01.
        Activity toMoney = RechargeTest.fromWallet(2, 4, MeilizhiExancheActivity.class);
        exchange(toMoney, "150");
        assertEquals("请整百输入", ShadowToast.getTextOfLatestToast());
        assertEquals(700, u.charm);
        // Runs pending main-looper work between the refused attempt and the accepted one.
        ShadowLooper.idleMainLooper();
        exchange(toMoney, "200");
        assertEquals(500, u.charm);
        // 200 charm at 0.01 adds 2 to the starting 50.
        assertEquals(52, u.money);
        toMoney.findViewById(R.id.rechargeProtocleTv).performClick();
        Activity h5 = AppHost.start(next(Peach_ExchangeH5Activity.class));
        assertEquals(AppHost.backend().baseUrl() + "h5/exchange",
                shadowOf((WebView) h5.findViewById(R.id.newer_instruction_web_view)).getLastLoadedUrl());

        // Money to gold (type 0) at 10, refused beyond the balance.
        Activity toGold = AppHost.start(MeilizhiExancheActivity.class, intent(MeilizhiExancheActivity.class).putExtra("type", 0));
        exchange(toGold, "60");
        // 60 is more than the 52 held, so nothing moves; 5 then buys 50 gold and leaves 47.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        exchange(toGold, "5");
        assertEquals(47, u.money);
        assertEquals(50, u.gold);
    }
}
