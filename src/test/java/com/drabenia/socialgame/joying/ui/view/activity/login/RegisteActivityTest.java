/*
 * Covers RegisteActivity, reached from the login screen's register link. Requesting an SMS code
 * starts a countdown on the code button, and submitting that code with matching passwords creates
 * the account and logs it in. Codes are read straight from the backend state's codes map, keyed by
 * mobile. The success path continues into the profile editor through EditProfileTest's helpers;
 * the failure path checks that no account exists and nothing was launched.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.os.Looper;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.EditProfileTest;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivityTest.click;
import static com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivityTest.open;
import static com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code (60 s countdown), then be logged in and give a nickname. */
@RunWith(HostRunner.class)
public class RegisteActivityTest {

    /**
     * A counter that supplies the last four digits of every generated number, so numbers made in
     * one run differ even when nanoTime repeats.
     */
    private static int n;

    /** A mobile number that has no account yet. */
    static String freshMobile() {
        // The number is 137, then four digits of nanoTime, then the counter padded to four digits:
        // nanoTime ending in 4321 with n = 1 gives 13743210001, eleven digits.
        return String.format("137%04d%04d", (int) (System.nanoTime() % 10000), ++n);
    }

    /** The code the backend replacement sent to that number (what the SMS carries). */
    static String smsCode(String mobile) {
        return AppHost.backend().state.codes.get(mobile);
    }

    static RegisteActivity openFromLogin() {
        LoginActivity login = open();
        click(login, R.id.gotoRegiste);
        // The register link only records an intent; AppHost.start creates RegisteActivity from it.
        return (RegisteActivity) AppHost.start(AppHost.nextStarted());
    }

    @Test
    public void registersWithTheSmsCodeAndIsLoggedIn() throws Exception {
        String mobile = freshMobile();
        RegisteActivity a = openFromLogin();
        TextView codeBtn = a.findViewById(R.id.getCodeBtn);
        type(a, R.id.phoneTv, mobile);
        click(a, R.id.getCodeBtn);
        assertFalse(codeBtn.isEnabled());
        // Right after the request, the button is disabled and shows the full 60 seconds.
        assertEquals("60s", codeBtn.getText().toString());
        // Retyping the number must not re-enable the button while the countdown is running.
        type(a, R.id.phoneTv, mobile);
        assertFalse(codeBtn.isEnabled());
        // Idling the main looper past the 60 seconds lets the countdown finish and restore the
        // button's label and enabled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeBtn.isEnabled());
        assertEquals("获取验证码", codeBtn.getText().toString());

        type(a, R.id.codeTv, smsCode(mobile));
        type(a, R.id.passwordTv, "secret1");
        type(a, R.id.passwordTv2, "secret1");
        click(a, R.id.RegisteBtn);

        State.User u = AppHost.backend().state.byMobile(mobile);
        assertNotNull(u);
        // passwordIs checks against the backend record, which shows the typed password was the one
        // sent.
        assertTrue(u.passwordIs("secret1"));
        assertTrue(a.isFinishing());
        // Registration also logs in: AppConfig holds the mobile and the new token with no separate
        // login step.
        assertEquals(mobile, AppConfig.userName);
        assertEquals(u.authToken, AppConfig.authorization);

        // a new account has no nickname: the profile step comes first, then the main screen
        ModifyAccountActivity2 profile = (ModifyAccountActivity2) AppHost.start(AppHost.nextStarted());
        // The nickname, the sex and one album photo are all supplied before saving; after that,
        // saving is expected to reach MainActivity.
        EditProfileTest.setNickname(profile, "新玩家");
        profile.findViewById(R.id.womanRadio).performClick();
        ShadowDialog.getLatestDialog().dismiss(); // sex is chosen once: a warning first
        EditProfileTest.addAlbumPhoto(profile);
        profile.findViewById(R.id.btn_save).performClick();
        AppHost.settle();
        assertEquals("新玩家", u.nickname);
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusesATakenNumberMismatchedPasswordsAndAWrongCode() throws Exception {
        RegisteActivity a = openFromLogin();
        TextView codeBtn = a.findViewById(R.id.getCodeBtn);
        // A mobile that already has an account is refused at the code request, and the button
        // stays ready with its original label.
        type(a, R.id.phoneTv, AppHost.newAccount("secret1"));
        click(a, R.id.getCodeBtn);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(codeBtn.isEnabled());
        assertEquals("获取验证码", codeBtn.getText().toString());

        String mobile = freshMobile();
        type(a, R.id.phoneTv, mobile);
        click(a, R.id.getCodeBtn);
        String code = smsCode(mobile);
        type(a, R.id.codeTv, code);
        type(a, R.id.passwordTv, "secret1");
        type(a, R.id.passwordTv2, "secret2");
        click(a, R.id.RegisteBtn);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.passwordTv2, "secret1");
        // Picks a code that is certain to differ from the real one: 1000, or 1001 when the real
        // code is 1000.
        type(a, R.id.codeTv, code.equals("1000") ? "1001" : "1000");
        click(a, R.id.RegisteBtn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Neither the password mismatch nor the wrong code created the account.
        assertNull(AppHost.backend().state.byMobile(mobile));
        assertNull(AppHost.nextStarted());
        assertFalse(a.isFinishing());
    }
}
