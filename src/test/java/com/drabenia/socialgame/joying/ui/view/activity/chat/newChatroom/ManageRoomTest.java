/*
 * Covers the owner's management screen, reached from inside the room. On the member list, a tap on
 * a row's manager or kick control changes the backend room and posts a chat message. On the
 * settings page, a new title, password, cover and background are committed together. The room
 * activity launches the management screen for a result, and the test starts that screen itself
 * from the recorded intent. Results from sub-screens and the image picker are fed back by hand
 * with receiveResult, and AppHost.settle runs queued work before each backend assertion.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner manages the room from inside it — managers and kicks on the member list. */
@RunWith(HostRunner.class)
public class ManageRoomTest {

    /**
     * Only children currently attached to the RecyclerView are searched, so the wanted member must
     * already be laid out; a missing name fails the test with an AssertionError that names it.
     */
    private static View row(Activity a, String nickname) {
        RecyclerView list = a.findViewById(R.id.recyvlerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nickNameTv);
            if (name != null && nickname.equals(name.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row for " + nickname);
    }

    @Test
    public void theOwnerSetsAManagerAndKicks() throws Exception {
        RoomFixture.Other me = RoomFixture.account();
        me.token = AppHost.logIn(me.mobile, "secret1");
        Rooms.Room room = RoomFixture.room(me, "Manage");
        RoomFixture.Other helper = RoomFixture.account(), noisy = RoomFixture.account();
        // Both extra members join on the server and in the chat room before the owner enters, so
        // they appear in the member list.
        RoomFixture.come(helper, room);
        RoomFixture.come(noisy, room);
        Activity inRoom = RoomFixture.enter(room.id);
        inRoom.findViewById(R.id.memberBtn).performClick();
        // The member button starts the management screen for a result; the test opens that screen
        // itself from this intent.
        Intent intent = shadowOf(inRoom).getNextStartedActivityForResult().intent;
        assertEquals(ChatManagerActivity.class.getName(), intent.getComponent().getClassName());
        Activity manage = AppHost.start(intent);
        // Rows are matched by the nickname the backend holds for each user.
        String helperName = AppHost.backend().state.users.get(helper.uid).nickname;
        String noisyName = AppHost.backend().state.users.get(noisy.uid).nickname;

        row(manage, helperName).findViewById(R.id.managerTv).performClick();
        AppHost.settle();
        assertTrue(room.managers.contains(helper.uid));
        // sentTypes scans the whole pulled history, so this checks that a type-1051 message exists
        // anywhere in it.
        assertTrue(InRoomTest.sentTypes(room).contains(1051));

        row(manage, noisyName).findViewById(R.id.kickTv).performClick();
        // The kick asks for confirmation in a popup window, found as the latest one on the
        // application.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.popup_confirm).performClick();
        AppHost.settle();
        assertTrue(room.kicked.contains(noisy.uid));
        // A kick both records the uid and removes the user from the members map.
        assertFalse(room.members.containsKey(noisy.uid));
        assertTrue(InRoomTest.sentTypes(room).contains(1041));
    }

    /** Taps the view and picks the file in the system picker. */
    private static void pick(Activity a, View tap, java.io.File file) {
        tap.performClick();
        AppHost.settle();
        // The picker's for-result intent is answered with RESULT_OK and the file's URI as data, as
        // a chosen image would be.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        AppHost.settle();
    }

    @Test
    public void theOwnerRenamesAndLocksTheRoom() throws Exception {
        RoomFixture.Other me = RoomFixture.account();
        me.token = AppHost.logIn(me.mobile, "secret1");
        Rooms.Room room = RoomFixture.room(me, "Before");
        AppHost.start(com.drabenia.socialgame.joying.ui.view.activity.MainActivity.class, new Intent());
        Activity inRoom = RoomFixture.enter(room.id);
        inRoom.findViewById(R.id.memberBtn).performClick();
        // The member button's for-result intent opens the management screen; page 1 of its pager,
        // selected next, holds the settings controls used below.
        Activity manage = AppHost.start(shadowOf(inRoom).getNextStartedActivityForResult().intent);
        ((android.support.v4.view.ViewPager) manage.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.settle();

        manage.findViewById(R.id.roomNameLayout).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(manage).getNextStartedActivityForResult();
        Activity set = AppHost.start(edit.intent);
        ((android.widget.EditText) set.findViewById(R.id.editTv)).setText("After");
        set.findViewById(R.id.saveBtn).performClick();
        assertTrue(set.isFinishing());
        // Robolectric does not route one activity's result to another, so the edit screen's result
        // code and intent are handed to the management screen here.
        shadowOf(manage).receiveResult(edit.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        AppHost.settle();

        ((android.widget.CheckBox) manage.findViewById(R.id.jiamiBox)).setChecked(true);
        ((android.widget.EditText) manage.findViewById(R.id.passwordTv)).setText("246810");
        // Storage permissions are granted before any image is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File jpg = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "room.jpg");
        // The file holds three arbitrary bytes; the test checks only that it is uploaded and
        // recorded, not its content.
        java.nio.file.Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        pick(manage, manage.findViewById(R.id.fengmianLayout), jpg);
        pick(manage, manage.findViewById(R.id.bgLayout), jpg);
        manage.findViewById(R.id.commitBtn).performClick();
        AppHost.settle();

        assertEquals("After", room.title);
        assertEquals("246810", room.password);
        // The background upload must be stored under the key the room now records.
        assertTrue(AppHost.backend().music.files.containsKey(room.backgroundKey));
        assertTrue(InRoomTest.sentTypes(room).contains(9998));
    }
}
