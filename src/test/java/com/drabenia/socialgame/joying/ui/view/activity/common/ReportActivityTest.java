/*
 * Opens the report screen for another account as a logged-in user and presses its submit button
 * twice. With no text, the screen stays open and shows a prompt toast. With text, the screen
 * closes and the backend's complaint list gains an entry that names the reporter, the target and
 * the text.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.Messages;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Report a user (from a player's page): an empty report is refused, a written one reaches the backend. */
@RunWith(HostRunner.class)
public class ReportActivityTest {

    @Test
    public void reportsAUserWithItsText() throws Exception {
        Backend b = AppHost.backend();
        // The reported player is only created and never logged in; the reporter logs in on the
        // next line.
        State.User player = b.state.byMobile(AppHost.newAccount("secret1"));
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        // The extras carry the reported uid as id and the fixed type value adder.
        Activity report = AppHost.start(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("id", player.uid).putExtra("type", "adder"));
        assertEquals("举报", ((TextView) report.findViewById(R.id.navigation_title)).getText().toString());

        report.findViewById(R.id.report).performClick();
        AppHost.settle();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.report_edit)).setText("发布不良信息");
        // The counter shows the typed length over a limit of 1000; the six-character text gives
        // 6/1000.
        assertEquals("6/1000", ((TextView) report.findViewById(R.id.report_count)).getText().toString());
        report.findViewById(R.id.report).performClick();
        AppHost.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        // The newest complaint is taken to be the last one in the list.
        Messages.Complaint c = b.messages.complaints.get(b.messages.complaints.size() - 1);
        assertEquals(AppConfig.userId, c.from);
        assertEquals(player.uid, c.uid);
        assertEquals("发布不良信息", c.remark);
    }
}
