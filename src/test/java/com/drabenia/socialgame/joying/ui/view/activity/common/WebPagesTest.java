/*
 * Drives the two web-page screens through the host harness: each test logs in, starts a screen
 * with a page address, and reads the shadow WebView for the loaded address and headers. The
 * JsBridge object the screen registers under the name "user" is then called directly, as page
 * script would call it. AppHost.nextStarted reports the screens those calls launched. Before a
 * bridge call, each test drains nextStarted until it returns null, so the intent read afterwards
 * comes from that call.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.activi.HuodongActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.jsbridge.JsBridge;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web pages load their address with the log-in token, and the page's script calls reach their screens. */
@RunWith(HostRunner.class)
public class WebPagesTest {

    private static final String PAGE = "http://h5.app.example/views/vip/index.html";

    @Test
    public void commonWebPageLoadsWithTokenAndItsBridgeOpensScreens() throws Exception {
        // A second account is created first, so its uid can be a chat or home-page target
        // different from the logged-in user.
        State.User other = AppHost.backend().state.byMobile(AppHost.newAccount("secret1"));
        // AppHost.logIn returns the token the screen must send; it is compared both to the
        // Authorization header and to the bridge's getToken.
        String token = AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity web = AppHost.start(CommonWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", PAGE).putExtra("title", "VIP等级"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        assertEquals(PAGE, page.getLastLoadedUrl());
        // The token travels as an extra HTTP header on the load, not inside the address, so the
        // header map is checked separately from the URL.
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(AppHost.texts(web).contains("VIP等级"));
        // No share extras are given here, so the right-hand navigation text, which WebShareTest
        // uses as the share button, stays hidden.
        assertEquals(View.GONE, web.findViewById(R.id.navigation_right_text).getVisibility());

        // getJavascriptInterface returns the object the activity added under "user", the same
        // object the page's script reaches as window.user.
        JsBridge user = (JsBridge) page.getJavascriptInterface("user");
        assertEquals(token, user.getToken());
        // Drains launches left over from starting the screen, so the next intent read belongs to
        // contact.
        while (AppHost.nextStarted() != null) { }
        user.contact(other.uid);
        Intent chat = AppHost.nextStarted();
        assertEquals(NimChatOrderActivity.class.getName(), chat.getComponent().getClassName());
        // The peer's uid arrives as the int extra "account"; 0 is the default, so a missing extra
        // fails this check.
        assertEquals(other.uid, chat.getIntExtra("account", 0));
        // Contacting one's own uid, which the login stored in AppConfig.userId, must start
        // nothing.
        user.contact(AppConfig.userId);
        assertEquals(null, AppHost.nextStarted());
        user.goingHomePage(other.uid);
        Intent home = AppHost.nextStarted();
        assertEquals(NewUserCenterActivity.class.getName(), home.getComponent().getClassName());
        // close finishes the activity hosting the page.
        user.close();
        assertTrue(web.isFinishing());

        // Started with no extras at all, the screen has no url, so it shows the empty-address
        // toast and finishes instead of loading.
        Activity empty = AppHost.start(CommonWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class));
        assertEquals("地址为空", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void activityPageLoadsAndPaysThroughItsBridge() throws Exception {
        State.User other = AppHost.backend().state.byMobile(AppHost.newAccount("secret1"));
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Bundle args = new Bundle();
        args.putString("url", PAGE);
        // Arguments go in as a Bundle through putExtras; transparent is set to 1, but nothing
        // below checks its effect.
        args.putInt("transparent", 1);
        Activity web = AppHost.start(HuodongActivity.class, new Intent(RuntimeEnvironment.getApplication(), HuodongActivity.class).putExtras(args));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        assertEquals(PAGE, page.getLastLoadedUrl());

        JsBridge user = (JsBridge) page.getJavascriptInterface("user");
        while (AppHost.nextStarted() != null) { }
        // pay takes a JSON description and the peer uid; with the pay_type given here, the screen
        // toasts its completion text and then opens a chat with that peer.
        user.pay("{\"pay_type\":\"3\"}", other.uid);
        assertEquals("余额支付完成", ShadowToast.getTextOfLatestToast());
        Intent chat = AppHost.nextStarted();
        assertEquals(NimChatOrderActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.uid, chat.getIntExtra("account", 0));
    }
}
