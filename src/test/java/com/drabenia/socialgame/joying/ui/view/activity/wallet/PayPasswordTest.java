/*
 * Sets, checks and resets the six-digit pay password through the keypad screens. Each outcome is
 * confirmed through the user record or the backend's check/password endpoint. SetPayPwdActivity
 * opens twice in a row, first for the entry and then for the confirmation, and a mismatch leaves
 * the password unset. The second test calls the API directly to show that pay/password/set refuses
 * to replace a password that already exists.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.next;
import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay password, set twice on the keypad, checked, and reset with an SMS code. */
@RunWith(HostRunner.class)
public class PayPasswordTest {

    /** Taps the digits on the screen's keypad (1-9 at positions 0-8, 0 at 10, back at 11). */
    static void type(Activity a, String digits) {
        // Any character other than a digit or '<' gives a position outside the pad, for example
        // 'a' - '1' = 48, and row then fails its not-null assertion.
        RecyclerView pad = a.findViewById(R.id.recyclerview);
        for (char c : digits.toCharArray()) {
            row(pad, c == '<' ? 11 : c == '0' ? 10 : c - '1').performClick();
        }
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void setTwiceThenCheckedThenResetBySmsCode() throws Exception {
        // A fresh logged-in account with no balance, so payPassword starts null.
        State.User u = MyWalletTest.account(0);
        Activity wallet = AppHost.start(MyWalletActivity.class, intent(MyWalletActivity.class));
        RecyclerView rows = wallet.findViewById(R.id.recyclerview);
        ((ViewGroup) row(rows, 0).findViewById(R.id.opLayout)).getChildAt(0).performClick();
        Activity first = AppHost.start(next(SetPayPwdActivity.class));
        type(first, "123456");
        first.findViewById(R.id.rechargeBtn).performClick();
        Activity second = AppHost.start(next(SetPayPwdActivity.class));
        type(second, "123450");
        second.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(u.payPassword);
        // Six backspaces clear the mismatched confirmation before the matching digits are typed.
        type(second, "<<<<<<123456");
        second.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        assertNotNull(u.payPassword);
        // A successful set starts MakeCarhActivity; consuming that intent here also checks that it
        // was started.
        next(MakeCarhActivity.class);

        // A wrong password is refused and the screen stays; the right one returns OK once its
        // success dialog has been up for two seconds.
        Activity check = AppHost.start(ShowPayInputActivity.class, intent(ShowPayInputActivity.class));
        type(check, "654321");
        AppHost.settle();
        // After the wrong entry the screen stays open, and the six digits typed next still reach
        // it.
        assertFalse(check.isFinishing());
        type(check, "123456");
        AppHost.settle();
        assertFalse(check.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        // Forgotten: a code to the account's mobile, then a new password twice.
        Activity phone = AppHost.start(CheckPhoneActivity.class, intent(CheckPhoneActivity.class));
        // Requesting the code stores it in the backend's codes under the account's mobile, and the
        // test reads it from there to type it on this screen's keypad.
        phone.findViewById(R.id.timeTv).performClick();
        AppHost.settle();
        type(phone, AppHost.backend().state.codes.get(u.mobile));
        phone.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        Activity reset = AppHost.start(next(SetPayPwdActivity.class));
        type(reset, "111111");
        reset.findViewById(R.id.rechargeBtn).performClick();
        Activity confirm = AppHost.start(next(SetPayPwdActivity.class));
        type(confirm, "111111");
        confirm.findViewById(R.id.rechargeBtn).performClick();
        AppHost.settle();
        // After the reset the new password is accepted with 200 and the old one is rejected with
        // 400.
        assertEquals(200, Api.post(AppHost.backend(), "check/password", "password=111111", u.authToken).status);
        assertEquals(400, Api.post(AppHost.backend(), "check/password", "password=123456", u.authToken).status);
    }

    @Test
    public void aSetPasswordIsNotReplacedWithoutTheSmsCode() throws Exception {
        State.User u = MyWalletTest.account(0);
        // With no SMS code, a second set returns 400 and the first password still checks.
        assertEquals(200, Api.post(AppHost.backend(), "pay/password/set", "password=123456", u.authToken).status);
        assertEquals(400, Api.post(AppHost.backend(), "pay/password/set", "password=000000", u.authToken).status);
        assertEquals(200, Api.post(AppHost.backend(), "check/password", "password=123456", u.authToken).status);
    }
}
