/*
 * Robolectric tests, run under HostRunner, that check the Discover tab of MainActivity and the
 * user page NewUserCenterActivity against the backend held by AppHost. Each test logs in through
 * AppHost first, and the screens then read the uid from AppConfig.userId and the token from that
 * session. Every web view check follows the same shape: the last URL ends with the page's uid, the
 * Authorization header carries the token, and a JsBridge is registered under "user". The second
 * test also toggles the blacklist through the "more" dialog, opens the share picker and checks
 * that only the user's own page offers the profile editor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.jsbridge.JsBridge;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Discover tab and the user home page: pages with the token and the "user" bridge; blacklist and share. */
@RunWith(HostRunner.class)
public class UserHomeTest {

    @Test
    public void discoverTabLoadsWithTheToken() throws Exception {
        // logIn returns the session token, and AppConfig.userId is expected to hold this account's
        // uid from here on; the assertions below compare against both.
        String token = AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity main = AppHost.start(MainActivity.class, new Intent());
        // Tapping this bottom navigation item switches to the Discover tab. settle then runs the
        // pending work so the web view has loaded before its shadow is read.
        main.findViewById(R.id.bottom_navi_find).performClick();
        AppHost.settle();
        ShadowWebView web = shadowOf((WebView) main.findViewById(R.id.webview));
        assertTrue(web.getLastLoadedUrl().endsWith("uid=" + AppConfig.userId));
        assertEquals(token, web.getLastAdditionalHttpHeaders().get("Authorization"));
        // The bridge registered as "user" must hand page scripts the same token the HTTP header
        // carries.
        assertEquals(token, ((JsBridge) web.getJavascriptInterface("user")).getToken());
    }

    @Test
    public void homePageBlacklistAndShare() throws Exception {
        // This first account is only created, never logged in, so it serves as the other user
        // whose page is visited. The second account, created next, owns the app session.
        State.User other = AppHost.backend().state.byMobile(AppHost.newAccount("secret1"));
        String token = AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        State.User me = AppHost.backend().state.users.get(AppConfig.userId);
        Bundle args = new Bundle();
        // NewUserCenterActivity takes the page owner's uid from the "uid" extra.
        args.putInt("uid", other.uid);
        NewUserCenterActivity a = AppHost.start(NewUserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewUserCenterActivity.class).putExtras(args));
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webview));
        assertTrue(web.getLastLoadedUrl().endsWith("uid=" + other.uid));
        assertEquals(token, web.getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(web.getJavascriptInterface("user") instanceof JsBridge);
        // On someone else's page the edit icon is hidden and the "more" icon is shown. The last
        // part of the test checks the reverse on the user's own page.
        assertEquals(View.GONE, a.findViewById(R.id.editImage).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.moreImage).getVisibility());

        a.findViewById(R.id.moreImage).performClick();
        // The "more" dialog labels its button by the current state. "拉黑" is expected here because
        // the other user is not yet in my blacklist.
        Button lahei = ShadowDialog.getLatestDialog().findViewById(R.id.laheiBtn);
        assertEquals("拉黑", lahei.getText().toString());
        lahei.performClick();
        AppHost.settle();
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(me.blacklist.contains(other.uid));

        // As OrderFixtures.click notes, the next tap only goes through once the main looper has
        // run. Without this idle, the second click on moreImage would open no new dialog.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.moreImage).performClick();
        lahei = ShadowDialog.getLatestDialog().findViewById(R.id.laheiBtn);
        // Reopening the dialog after the add shows "取消拉黑", and tapping it removes the uid from the
        // backend blacklist again.
        assertEquals("取消拉黑", lahei.getText().toString());
        lahei.performClick();
        AppHost.settle();
        assertFalse(me.blacklist.contains(other.uid));

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.shareImage).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());

        // my own page offers the profile editor
        args.putInt("uid", me.uid);
        // The same Bundle is reused with its "uid" overwritten by my own uid, so this page belongs
        // to the logged-in user.
        NewUserCenterActivity mine = AppHost.start(NewUserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewUserCenterActivity.class).putExtras(args));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.editImage).getVisibility());
        mine.findViewById(R.id.editImage).performClick();
        // The edit icon must launch ModifyAccountActivity2. getNextStartedActivity reports that
        // launch without starting it.
        assertEquals(ModifyAccountActivity2.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
