/*
 * Exercises LoginActivity against the test backend. Helpers open the screen, type into its
 * EditTexts and click its buttons, and the tests check which screen was launched next, whether the
 * login screen finished, and what AppConfig stored. The registration and password-reset tests
 * reuse these package-visible helpers. click settles AppHost after each tap, so backend replies
 * and the launches they cause are complete before anything is asserted.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password on LoginActivity. */
@RunWith(HostRunner.class)
public class LoginActivityTest {

    /**
     * Starts LoginActivity through AppHost with an explicit intent; the other login-area test
     * classes call this too.
     */
    static LoginActivity open() {
        return AppHost.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Sets the text directly without key events, so only the field's text watchers react.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.settle();
    }

    /**
     * Fills both fields before each tap, so every attempt replaces whatever text the previous
     * attempt left.
     */
    static void logIn(LoginActivity a, String mobile, String password) {
        type(a, R.id.phoneTv, mobile);
        type(a, R.id.passwordTv, password);
        click(a, R.id.loginBtn);
    }

    @Test
    public void logsInSavesTheSessionAndOpensMain() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        LoginActivity a = open();
        logIn(a, mobile, "secret1");

        // A successful login starts MainActivity and finishes the login screen.
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // the session survives a restart: read back from storage, both names of each value agree
        ServiceLocator.put(UserSession.class, null);
        AppConfig.init();
        State.User u = AppHost.backend().state.byMobile(mobile);
        assertEquals(u.uid, AppConfig.userId);
        assertEquals(u.uid, AppConfig.uid);
        assertEquals(mobile, AppConfig.userName);
        // AppConfig.phone, token and authorization all hold the auth token; only userName holds
        // the mobile.
        assertEquals(u.authToken, AppConfig.phone);
        assertEquals(u.authToken, AppConfig.token);
        assertEquals(u.authToken, AppConfig.authorization);
        // The session's address is expected to equal the user's IM token.
        assertEquals(u.imToken, ServiceLocator.get(UserSession.class).address);
    }

    @Test
    public void localChecksAndAWrongPasswordStayOnTheScreen() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        LoginActivity a = open();
        // Three failing attempts in order: an empty mobile, a 7-digit number that is too short,
        // and the right number with the wrong password; only the toast tells them apart.
        logIn(a, "", "secret1");
        assertEquals("请填写账号或密码", ShadowToast.getTextOfLatestToast());
        logIn(a, "1391234", "secret1");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        logIn(a, mobile, "secret2");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // After all three failures nothing was launched, the screen is still open, the button is
        // enabled for another try, and no token was stored, so phone is empty.
        assertNull(AppHost.nextStarted());
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.loginBtn).isEnabled());
        assertEquals("", AppConfig.phone);
    }

    @Test
    public void anEmptyNicknameOpensTheProfileEditor() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        // Blanking the nickname in the backend state before login makes login route to
        // ModifyAccountActivity2 instead of MainActivity.
        AppHost.backend().state.byMobile(mobile).nickname = "";
        LoginActivity a = open();
        logIn(a, mobile, "secret1");

        assertEquals(ModifyAccountActivity2.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
