/*
 * Tests UpdatePwdActivity from its two entry points, the login screen's link and Settings'
 * change-password row, using the login helpers and RegisteActivityTest.smsCode. From login, the
 * screen is prefilled with the typed mobile and returns it as the phoneValue result. From
 * Settings, the mobile arrives as the phone extra. Success is judged by which password the backend
 * accepts afterwards.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivityTest.click;
import static com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivityTest.logIn;
import static com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivityTest.open;
import static com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivityTest.type;
import static com.drabenia.socialgame.joying.ui.view.activity.login.RegisteActivityTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset the password by SMS code, from the login screen and from Settings. */
@RunWith(HostRunner.class)
public class UpdatePwdActivityTest {

    /** Asks for a code on the password screen, enters it with the new password, submits. */
    private static void reset(UpdatePwdActivity a, String mobile, String password) {
        // Requests a code for the mobile already on the screen; this helper never types a phone,
        // so the screen must have been prefilled.
        click(a, R.id.getCodeBtn);
        // The code is read only after the request, because smsCode returns what the backend stored
        // for that request.
        type(a, R.id.codeTv, smsCode(mobile));
        type(a, R.id.passwordTv, password);
        click(a, R.id.updateBtn);
    }

    @Test
    public void resetFromTheLoginScreen() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        LoginActivity login = open();
        // The mobile is typed before tapping the link, so it can be carried into the reset screen.
        type(login, R.id.phoneTv, mobile);
        click(login, R.id.updatePwdTv);
        UpdatePwdActivity a = (UpdatePwdActivity) AppHost.start(AppHost.nextStarted());
        assertEquals(mobile, ((EditText) a.findViewById(R.id.phoneTv)).getText().toString());
        reset(a, mobile, "secret2");

        assertTrue(a.isFinishing());
        // The reset screen finishes with RESULT_OK and hands the mobile back in the phoneValue
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(mobile, shadowOf(a).getResultIntent().getStringExtra("phoneValue"));
        // On the same login screen, the old password now fails and the new one logs in.
        logIn(login, mobile, "secret1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        logIn(login, mobile, "secret2");
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void resetFromSettings() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        // Settings needs a logged-in user; its change-password row passes that user's mobile as
        // the phone extra.
        AppHost.logIn(mobile, "secret1");
        SettingsActivity settings = AppHost.start(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        click(settings, R.id.settings_modify_password);
        Intent next = AppHost.nextStarted();
        assertEquals(mobile, next.getStringExtra("phone"));
        reset((UpdatePwdActivity) AppHost.start(next), mobile, "secret3");

        // Both checks are needed: the new password works, and the old one no longer does.
        assertTrue(AppHost.backend().state.byMobile(mobile).passwordIs("secret3"));
        assertFalse(AppHost.backend().state.byMobile(mobile).passwordIs("secret1"));
    }
}
