/*
 * Follows a balance withdrawal through each audit stage: unreviewed, in review, and passed but
 * with no account bound. It then binds Alipay with an SMS code and completes the withdrawal behind
 * the pay password. Each stage is set up on the backend and then seen by starting a new withdrawal
 * screen and pressing with 20. Robolectric does not deliver the pay-password screen's result back
 * by itself, so the test returns RESULT_OK with receiveResult, and that result sets off the
 * submission. The charm test skips review and binding by setting the user's fields directly.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.backend.Wallet;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Review.ReviewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Review.SaveOrUpdateAlipayActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.next;
import static com.drabenia.socialgame.joying.ui.view.activity.wallet.PayPasswordTest.intent;
import static com.drabenia.socialgame.joying.ui.view.activity.wallet.PayPasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawals by audit status: review screens, binding Alipay with a code, the pay password. */
@RunWith(HostRunner.class)
public class WithdrawTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the amount and presses 提现; returns the dialog shown, if any. */
    public static Dialog submit(Activity a, String amount) {
        ShadowLooper.idleMainLooper();
        ((EditText) a.findViewById(R.id.numberTv)).setText(amount);
        a.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        // ShadowDialog gives the latest dialog shown so far, so a press that shows no dialog
        // returns an earlier one or null.
        return ShadowDialog.getLatestDialog();
    }

    static Activity resumed(Class<? extends Activity> cls) {
        return AppHost.start(cls, intent(cls));
    }

    public static Activity resumedWithdraw() {
        return resumed(MakeCarhActivity.class);
    }

    @Test
    public void balanceWithdrawalFollowsTheAuditThenBindsAlipayAndAsksThePayPassword() throws Exception {
        State.User u = MyWalletTest.account(100);
        Wallet w = AppHost.backend().wallet;
        Api.post(AppHost.backend(), "pay/password/set", "password=123456", u.authToken);

        Activity a = RechargeTest.fromWallet(0, 0, MakeCarhActivity.class);
        assertEquals("100", text(a, R.id.mTv));
        assertEquals("去绑定", text(a, R.id.changeTv));

        // Not reviewed: a dialog leads to the review screen.
        Dialog d = submit(a, "20");
        assertEquals("资质未审核", ((TextView) d.findViewById(R.id.titleTv)).getText().toString());
        d.findViewById(R.id.rightBtn).performClick();
        Activity review = AppHost.start(next(ReviewActivity.class));
        assertTrue(AppHost.texts(review).contains("身份证认证"));

        // In review: the review screen says so.
        for (String key : new String[]{"a", "b", "c"}) AppHost.backend().music.files.put(key, new byte[]{1});
        Api.post(AppHost.backend(), "adder/adderqualification",
                "username=张三&mobile=" + u.mobile + "&idcard_z=a&idcard_f=b&idcard=c", u.authToken);
        a = resumed(MakeCarhActivity.class);
        submit(a, "20");
        Activity inReview = AppHost.start(next(ReviewActivity.class));
        assertTrue(AppHost.texts(inReview).contains("审核中"));

        // Passed, no account yet: bind one with the code sent to the account's mobile.
        w.review(u.uid, true);
        a = resumed(MakeCarhActivity.class);
        d = submit(a, "20");
        assertEquals("需要绑定支付宝才能提现", ((TextView) d.findViewById(R.id.titleTv)).getText().toString());
        d.findViewById(R.id.rightBtn).performClick();
        Activity bind = AppHost.start(next(SaveOrUpdateAlipayActivity2.class));
        bind.findViewById(R.id.getcodeBtn).performClick();
        AppHost.settle();
        ((EditText) bind.findViewById(R.id.alipayTv)).setText("pay@example.com");
        ((EditText) bind.findViewById(R.id.qrcodeTv)).setText("000000");
        bind.findViewById(R.id.bindBtn).performClick();
        AppHost.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) bind.findViewById(R.id.qrcodeTv)).setText(AppHost.backend().state.codes.get(u.mobile));
        bind.findViewById(R.id.bindBtn).performClick();
        AppHost.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("pay@example.com", u.alipayAccount);

        // Bound: below the minimum is refused; else the pay password, then the withdrawal.
        a = resumed(MakeCarhActivity.class);
        // The bound address is masked: here the first three and last eight characters stay, and
        // the four between them become asterisks.
        assertEquals("pay****mple.com", text(a, R.id.alipayTv));
        submit(a, "20");
        Activity pwd = AppHost.start(next(ShowPayInputActivity.class));
        type(pwd, "123456");
        AppHost.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        // The withdrawal screen started the password screen, so its OK result is fed back here to
        // set off the submission.
        shadowOf(a).receiveResult(intent(ShowPayInputActivity.class), Activity.RESULT_OK, null);
        AppHost.settle();
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(80, u.money);
        assertEquals("80", text(a, R.id.mTv));
        // Withdrawing 20 takes 100 down to 80, and the submitted amount is shown again with two
        // decimals.
        assertEquals("20.00", text(a, R.id.resultTv));

        ((EditText) a.findViewById(R.id.numberTv)).setText("5");
        // An OK result with 5 in the field shows that the minimum is checked when the result
        // arrives, before any money moves.
        shadowOf(a).receiveResult(intent(ShowPayInputActivity.class), Activity.RESULT_OK, null);
        AppHost.settle();
        assertEquals("最低提现10元", ShadowToast.getTextOfLatestToast());
        assertEquals(80, u.money);
    }

    @Test
    public void charmWithdrawalFromTheCharmRow() throws Exception {
        State.User u = MyWalletTest.account(0);
        Wallet w = AppHost.backend().wallet;
        w.addCharm(u, 3000, "礼物");
        Api.post(AppHost.backend(), "pay/password/set", "password=123456", u.authToken);
        // Audit 2 and a preset Alipay account take the charm withdrawal straight to the pay
        // password, skipping the dialogs of the first test.
        u.audit = 2;
        u.alipayAccount = "13800000000";

        Activity a = RechargeTest.fromWallet(2, 0, MlzMakeCarhActivity.class);
        assertEquals("3000", text(a, R.id.mTv));
        assertTrue(text(a, R.id.tipMinTv).contains("单次最低提现1000魅力值"));
        submit(a, "2000");
        next(ShowPayInputActivity.class);
        shadowOf(a).receiveResult(intent(ShowPayInputActivity.class), Activity.RESULT_OK, null);
        AppHost.settle();
        assertEquals(1000, u.charm);
        // Withdrawing 2000 charm leaves 1000 and records 20.0 cash, which is 0.01 per charm.
        assertEquals(20.0, w.withdrawals.get(w.withdrawals.size() - 1).cash, 0.001);
    }
}
