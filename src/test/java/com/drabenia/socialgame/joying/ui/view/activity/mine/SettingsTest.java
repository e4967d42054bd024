/*
 * Tests the entries on the Settings screen for a logged-in user. It checks change password, clear
 * cache, about and feedback. Each entry is clicked in turn, and the intent it fires is read from
 * `AppHost.nextStarted`. Feedback is checked against the opinion stored in the backend.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.login.UpdatePwdActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: change-password entry, feedback, clear cache, about page. */
@RunWith(HostRunner.class)
public class SettingsTest {

    @Test
    public void entriesWork() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        AppHost.logIn(mobile, "secret1");
        SettingsActivity a = AppHost.start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));

        // Drains intents queued by earlier starts, so the next read returns only the one this
        // click fires.
        while (AppHost.nextStarted() != null) { }
        a.findViewById(R.id.settings_modify_password).performClick();
        Intent pwd = AppHost.nextStarted();
        assertEquals(UpdatePwdActivity.class.getName(), pwd.getComponent().getClassName());
        // The change-password screen receives the logged-in mobile under "phone".
        assertEquals(mobile, pwd.getStringExtra("phone"));

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.settings_clear_cache).performClick();
        AppHost.settle();
        // The cache clear ends with the toast 清除缓存成功! (cache cleared).
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.settings_about_us).performClick();
        WebView about = AppHost.start(AppHost.nextStarted()).findViewById(R.id.webview);
        // The about page loads the URL that the backend holds under "about".
        assertEquals(AppHost.backend().profiles.pages.get("about"), shadowOf(about).getLastLoadedUrl());

        a.findViewById(R.id.settings_feedback).performClick();
        ComplainActivity feedback = (ComplainActivity) AppHost.start(AppHost.nextStarted());
        ((Spinner) feedback.findViewById(R.id.complainTypeSpinner)).setSelection(1);
        ((EditText) feedback.findViewById(R.id.complainEdit)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.complainSubmit).performClick();
        AppHost.settle();
        // The newest stored opinion is taken as the one just sent.
        State.Opinion sent = AppHost.backend().state.opinions.get(AppHost.backend().state.opinions.size() - 1);
        assertEquals(AppConfig.userId, sent.uid);
        // The stored type equals the spinner position selected above, 1.
        assertEquals(1, sent.type);
        assertEquals("希望增加夜间模式", sent.content);
        assertTrue(feedback.isFinishing());
    }
}
