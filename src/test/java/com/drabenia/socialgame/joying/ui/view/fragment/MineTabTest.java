/*
 * Drives the Mine tab through `MainActivity` against the in-process backend. The first test has
 * another account follow the logged-in user so the header shows one fan and no follows. It then
 * taps each entry in turn and checks the activity it starts, plus the uid or URL extras where they
 * apply. The second test shows that the "my chat room" entry routes on the server's answer: first
 * to the room manager, and once a room is published, into that room.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatManagerActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: header and counts from user/info, the banners, and where each entry leads. */
@RunWith(HostRunner.class)
public class MineTabTest {

    @Test
    public void showsProfileAndOpensEachEntry() throws Exception {
        String fan = AppHost.newAccount("secret1");
        // The fan logs in through the API only to get a token, so the app's own session stays with
        // the account logged in next.
        String fanToken = Api.post(AppHost.backend(), "user/login", "mobile=" + fan + "&password=secret1", null).data().s("auth_token");
        String me = AppHost.newAccount("secret1");
        AppHost.logIn(me, "secret1");
        // `logIn` sets `AppConfig.userId`, which is the uid the header and the extras are checked
        // against.
        int uid = AppConfig.userId;
        // This follow by the fan is why the fans count reads "1" while the follow count stays "0".
        Api.post(AppHost.backend(), "user/follow/" + uid + "/action", "", fanToken);

        Activity main = AppHost.start(MainActivity.class, new Intent());
        main.findViewById(R.id.bottom_navi_mine).performClick();
        AppHost.settle();
        assertEquals("用户" + uid, text(main, R.id.nickNameTv));
        assertEquals("ID:" + uid, text(main, R.id.idTv));
        assertEquals("1", text(main, R.id.fensiNumTv));
        assertEquals("0", text(main, R.id.followNumTv));

        // Each pair is a view id, stored as a string, and the simple class name of the activity
        // that a click on it must start.
        String[][] entries = {
                {"" + R.id.avtorImg, "ModifyAccountActivity2"},
                {"" + R.id.guanzhulayout, "FollowerActivity"},
                {"" + R.id.fensilayout, "FansActivity"},
                {"" + R.id.zhuyelayout, "NewUserCenterActivity"},
                {"" + R.id.mywalletlayout, "MyWalletActivity"},
                {"" + R.id.myorderlayout, "MyOrderActivity"},
                {"" + R.id.baobaolayout, "MyPlayActivity"},
                {"" + R.id.youhuiquanlayout, "Hb2Activity"},
                {"" + R.id.myinvitecodelayout, "MyInviteCodeActivity"},
                {"" + R.id.settingBtn, "SettingsActivity"},
                {"" + R.id.bgImg, "CommonWebViewActivity"},
        };
        for (String[] e : entries) {
            // Pending main-thread work is run and any intents already recorded are drained, so
            // `nextStarted` returns only the intent from this click.
            shadowOf(Looper.getMainLooper()).idle();
            while (AppHost.nextStarted() != null) { }
            main.findViewById(Integer.parseInt(e[0])).performClick();
            Intent next = AppHost.nextStarted();
            assertNotNull(e[1], next);
            // The regex strips everything up to the last dot, so ".ui.view.activity.FansActivity"
            // becomes "FansActivity".
            assertEquals(e[1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (e[1].equals("FansActivity")) assertEquals(uid, next.getIntExtra("uid", 0));
            if (e[1].equals("NewUserCenterActivity")) assertEquals(uid, next.getIntExtra("uid", 0));
            // The background image opens the web view on the backend profile's vip URL.
            if (e[1].equals("CommonWebViewActivity")) assertEquals(AppHost.backend().profiles.vipUrl, next.getStringExtra("url"));
        }
    }

    /** My chat room: none yet (221) opens the room manager to create one; an open room (222) is entered. */
    @Test
    public void myChatRoomRoutesByTheServersCode() throws Exception {
        String me = AppHost.newAccount("secret1");
        // `logIn` returns the session token, which is reused below to publish a room as the same
        // user.
        String token = AppHost.logIn(me, "secret1");
        Activity main = AppHost.start(MainActivity.class, new Intent());
        main.findViewById(R.id.bottom_navi_mine).performClick();
        AppHost.settle();
        // Intents started while the tab loads are drained, so the next read is the one from the
        // tap.
        while (AppHost.nextStarted() != null) { }
        main.findViewById(R.id.mychatroomlayout).performClick();
        AppHost.settle();
        Intent manage = AppHost.nextStarted();
        assertEquals(ChatManagerActivity.class.getName(), manage.getComponent().getClassName());
        // With no room yet, the manager is opened with `mRole` 1.
        assertEquals(1, manage.getIntExtra("mRole", 0));

        // A room of type 1 is published for this user, and its id is what the second tap must
        // carry as `chatroom_id`.
        int room = Api.post(AppHost.backend(), "chatroom/group/publish", "title=room&type=1", token).data().i("id");
        main.findViewById(R.id.mychatroomlayout).performClick();
        AppHost.settle();
        Intent enter = AppHost.nextStarted();
        assertEquals(GoingChatRoomActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(room, enter.getIntExtra("chatroom_id", 0));
    }

    /**
     * Reads a view's text; this throws if the id is missing or the view is not a `TextView`.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
