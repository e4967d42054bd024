/*
 * Runs MainActivity under HostRunner against the test backend and a local NIM server. The first
 * test seeds two unread notices, checks the badge shows 2, and clicks through each bottom tab to
 * see the right fragment and its first loaded content. The others cover three cases. A NIM KICKOUT
 * shows a dialog, clears the phone and opens LoginActivity. Pressing back twice finishes the
 * activity. If the user owns an open chat room, the second back press asks for confirmation and
 * closes the room before finishing. The helpers shown and dialogOf pick this screen's visible tab
 * and last dialog out of state that other tests may leave behind.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socialgame.joying.ui.view.activity.message.MessageFragment;
import com.drabenia.socialgame.joying.ui.view.activity.mine.FoundFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.IndexChatRoomFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.MineFragment1;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayHomeFragment;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main: the five tabs and their first loads, the unread badge, NIM's kick-out, and back twice to exit. */
@RunWith(HostRunner.class)
public class MainActivityTest {

    /**
     * Uses an explicit component Intent built from the application context.
     */
    private static MainActivity start() {
        return AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The shown one of Main's tab fragments. */
    private static Fragment shown(MainActivity main) {
        // Only fragments in activity_container count, so fragments held elsewhere are ignored. A
        // second visible one fails the test, so exactly one tab may show at a time.
        Fragment out = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.activity_container) {
                assertTrue("two tabs shown", out == null);
                out = f;
            }
        }
        return out;
    }

    /** The dialog that this screen shows last (screens left by other tests may show their own). */
    private static Dialog dialogOf(MainActivity main) {
        Dialog out = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != main) c = ((ContextWrapper) c).getBaseContext();
            // Later matches overwrite earlier ones, so main's last showing dialog in the shown
            // list is returned.
            if (d.isShowing() && c == main) out = d;
        }
        assertTrue("no dialog", out != null);
        return out;
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Settles after each click so the new tab's fragment change and first load finish before
        // it is checked.
        AppHost.settle();
    }

    @Test
    public void eachTabOpensWithItsFirstLoadAndTheBadgeCountsUnread() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Backend b = AppHost.backend();
        synchronized (b.state) {
            // Two notices for the logged-in user, added under the lock on b.state, give the badge
            // count of 2 asserted below.
            for (int i = 0; i < 2; i++) {
                State.Notice n = new State.Notice();
                n.uid = AppConfig.userId;
                n.title = "系统通知";
                n.content = "欢迎";
                n.time = System.currentTimeMillis() / 1000;
                b.state.notices.add(n);
            }
        }
        MainActivity main = start();
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("陪玩", "聊天室", "发现", "消息", "我的")));
        TextView badge = (TextView) main.findViewById(R.id.bottom_navi_message_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // The play tab opens first; its load (GET adder) is not served: PlayBossFragment stops on blank colours.
        assertTrue(shown(main) instanceof PlayHomeFragment);
        assertTrue(main.findViewById(R.id.bottom_navi_play_text).isSelected());

        tab(main, R.id.bottom_navi_chatroom);
        assertTrue(shown(main) instanceof IndexChatRoomFragment);
        assertTrue(AppHost.texts(main).containsAll(Arrays.asList("精选", "热门")));

        tab(main, R.id.bottom_navi_find);
        assertTrue(shown(main) instanceof FoundFragment);
        // The find tab's WebView is expected to have last loaded a URL ending in the user's id.
        assertTrue(shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("uid=" + AppConfig.userId));

        tab(main, R.id.bottom_navi_message);
        assertTrue(shown(main) instanceof MessageFragment);
        assertTrue(main.findViewById(R.id.bottom_navi_message_text).isSelected());

        tab(main, R.id.bottom_navi_mine);
        assertTrue(shown(main) instanceof MineFragment1);
        assertTrue(AppHost.texts(main).contains("用户" + AppConfig.userId));

        tab(main, R.id.bottom_navi_play);
        assertTrue(shown(main) instanceof PlayHomeFragment);
        // Returning to play leaves the mine label, selected just before, deselected.
        assertFalse(main.findViewById(R.id.bottom_navi_mine_text).isSelected());
    }

    @Test
    public void nimKickOutShowsTheDialogClearsTheSessionAndOpensLogin() throws Exception {
        String mobile = AppHost.newAccount("secret1");
        AppHost.logIn(mobile, "secret1");
        MainActivity main = start();
        // The app has logged into NIM with the user id as its account, the session the kick below
        // ends.
        assertEquals(String.valueOf(AppConfig.userId), NimServer.getAccount());

        NimServer.kick(StatusCode.KICKOUT);
        AppHost.settle();
        Dialog dialog = dialogOf(main);
        assertTrue(dialog.isShowing());
        assertEquals("你的账号已经在其他地方登录.请重新登录", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        dialog.findViewById(R.id.confirmBtn).performClick();

        // After confirming, the stored phone is empty, the activity is finishing, and
        // LoginActivity is the next started screen.
        assertEquals("", AppConfig.phone);
        assertTrue(main.isFinishing());
        Intent next = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Starting the Login intent checks that it can launch with the session cleared.
        AppHost.start(next);
    }

    @Test
    public void backTwiceExits() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        MainActivity main = start();
        // Moves the main looper's clock forward two seconds before the presses; the two presses
        // then follow each other with no time passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theOwnerOfAnOpenRoomConfirmsAndTheRoomClosesBeforeTheAppExits() throws Exception {
        String token = AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Backend b = AppHost.backend();
        // Publishes a room with this user as owner and reads its id from the response data, then
        // joins it.
        int room = Api.post(b, "chatroom/group/publish", "title=room&type=1", token).data().i("id");
        Api.post(b, "chatroom/" + room + "/group/join", "", token);
        MainActivity main = start();
        // Marks the room as the current one in ChatRoomManager before back is pressed.
        ChatRoomManager.setCurrentRoom(String.valueOf(room), "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        main.onBackPressed();
        // Unlike backTwiceExits, the second press does not finish the activity while the user's
        // own room is current; a confirm dialog appears instead.
        assertFalse(main.isFinishing());
        Dialog dialog = dialogOf(main);
        assertEquals("是否退出当前进行中的聊天室?", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        dialog.findViewById(R.id.confirmBtn).performClick();
        AppHost.settle();

        // Confirming closes the room on the backend, clears the current room id to empty, and
        // finishes the activity.
        assertFalse(b.rooms.rooms.get(room).open);
        assertEquals("", ChatRoomManager.getRoomId());
        assertTrue(main.isFinishing());
    }
}
