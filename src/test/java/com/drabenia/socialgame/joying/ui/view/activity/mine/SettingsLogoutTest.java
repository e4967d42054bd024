/*
 * Tests logout from Settings and how the app's start routes around it. `launch` fires the launcher
 * intent and then starts whatever screen that first activity requested. That screen is the splash
 * before any login, and login after a logout. One test logs out while in a chat room. The other
 * finds its token replaced by a second login and takes the forced logout dialog.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.common.SplashActivity_New;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log out from Settings, and where the start routes before and after. */
@RunWith(HostRunner.class)
public class SettingsLogoutTest {

    /** Starts the app from its launcher icon; returns the screen that the start routes to. */
    private static Activity launch() {
        // The launcher intent comes from the package manager, as it would for a tap on the icon.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppHost.start(intent);
        // Starts the activity that the launcher activity asked for and returns it; that routing is
        // what the tests check.
        return AppHost.start(AppHost.nextStarted());
    }

    @Test
    public void logoutLeavesTheRoomAndTheNextStartOpensLogin() throws Exception {
        Activity first = launch();
        // With no one logged in, the start lands on the splash, showing 注册 (register) and 登录 (log
        // in).
        assertEquals(SplashActivity_New.class, first.getClass());
        assertTrue(AppHost.texts(first).containsAll(Arrays.asList("注册", "登录")));

        Backend b = AppHost.backend();
        String owner = AppHost.newAccount("secret1");
        String ownerToken = Api.post(b, "user/login", "mobile=" + owner + "&password=secret1", null).data().s("auth_token");
        // A separate owner account publishes the room, so the user who logs out is only a member.
        int room = Api.post(b, "chatroom/group/publish", "title=room&type=1", ownerToken).data().i("id");
        String mobile = AppHost.newAccount("secret1");
        String token = AppHost.logIn(mobile, "secret1");
        Api.post(b, "chatroom/" + room + "/group/join", "", token);
        // Marks the room as current on the client side, so the logout has a room to leave.
        ChatRoomManager.setCurrentRoom(String.valueOf(room), "");

        SettingsActivity settings = AppHost.start(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.settings_login_out).performClick();
        AppHost.settle();

        // After logout the user is no longer a member of the room, the backend no longer knows the
        // token, and the stored phone is empty.
        assertFalse(b.rooms.rooms.get(room).members.containsKey(b.state.byMobile(mobile).uid));
        assertNull(b.state.byToken(token));
        assertEquals("", AppConfig.phone);
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        // The login screen still prefills the mobile, although `AppConfig.phone` is now empty.
        assertEquals(mobile, ((EditText) login.findViewById(R.id.phoneTv)).getText().toString());
    }

    @Test
    public void aTokenReplacedByALogInElsewhereIsRefusedAndLeadsToLogin() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        AppHost.logIn(mobile, "secret1");
        // A second login for the same mobile goes straight to the backend. Per the test's name, it
        // replaces the token the app holds.
        Api.post(AppHost.backend(), "user/login", "mobile=" + mobile + "&password=secret1", null);

        SettingsActivity settings = AppHost.start(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.settings_login_out).performClick();
        AppHost.settle();
        Dialog kickOut = ShadowDialog.getLatestDialog();
        // The logout call with the old token is refused, and the app shows 登录已过期,请重新登录 (login
        // expired, please log in again).
        assertEquals("登录已过期,请重新登录", ((TextView) kickOut.findViewById(R.id.titleTv)).getText().toString());
        kickOut.findViewById(R.id.confirmBtn).performClick();

        // Confirming the dialog clears the stored phone and finishes Settings, as a normal logout
        // does.
        assertEquals("", AppConfig.phone);
        assertTrue(settings.isFinishing());
        Activity login = AppHost.start(AppHost.nextStarted());
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(mobile, ((EditText) login.findViewById(R.id.phoneTv)).getText().toString());
    }
}
