/*
 * Tests the invite-code screen for a freshly logged-in account. It checks that my own code is
 * shown and copied to the clipboard. Filling in a friend's code is tried three times: too short,
 * my own, then the friend's. After the friend's code is accepted the field is locked, and a new
 * instance shows the saved code.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My invite code: shown and copied; a friend's code filled in once, refused when it is wrong. */
@RunWith(HostRunner.class)
public class MyInviteCodeTest {

    @Test
    public void showCopyAndFillAFriendsCode() throws Exception {
        // The friend's account is created but never logged in; the test only needs its invite
        // code.
        State.User friend = AppHost.backend().state.byMobile(AppHost.newAccount("secret1"));
        // The second account becomes the current user, so `me` below is not `friend`.
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        State.User me = AppHost.backend().state.users.get(AppConfig.userId);
        MyInviteCodeActivity a = AppHost.start(MyInviteCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInviteCodeActivity.class));
        assertEquals(me.inviteCode, ((TextView) a.findViewById(R.id.my_invite_code_copy)).getText().toString());

        a.findViewById(R.id.my_invite_code_layout).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.inviteCode, cm.getPrimaryClip().getItemAt(0).getText().toString());

        EditText code = a.findViewById(R.id.my_invite_code_et);
        // Flushes pending main-looper work before typing, so the later toast is the one this check
        // raises.
        shadowOf(Looper.getMainLooper()).idle();
        code.setText("1234");
        a.findViewById(R.id.my_invite_code_save).performClick();
        // Four characters are refused with 请填写八位邀请码 (fill in an eight-character code). No settle
        // is needed, since the check runs before any request.
        assertEquals("请填写八位邀请码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        code.setText(me.inviteCode);
        a.findViewById(R.id.my_invite_code_save).performClick();
        AppHost.settle();
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());
        // My own code is refused, and `fromcode` stays null in the backend.
        assertNull(me.fromcode);

        code.setText(friend.inviteCode);
        a.findViewById(R.id.my_invite_code_save).performClick();
        AppHost.settle();
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        assertEquals(friend.inviteCode, me.fromcode);
        // Once a code is accepted the field takes `TYPE_NULL`, so no further code can be typed.
        assertEquals(InputType.TYPE_NULL, code.getInputType());

        MyInviteCodeActivity again = AppHost.start(MyInviteCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInviteCodeActivity.class));
        assertEquals(friend.inviteCode, ((EditText) again.findViewById(R.id.my_invite_code_et)).getText().toString());
    }
}
