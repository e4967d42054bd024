/*
 * Tests the member card that opens from a room seat. Each test builds a room owned by one account
 * and seats a second account at mic position 2 through the backend. It then logs in a viewer,
 * enters the room, and taps seat index 1, which is expected to start MemberDialog for that guest.
 * Who the viewer is decides what dialog_text1 and dialog_text2 do: for a plain member text2
 * follows, and for the room owner text1 gags and text2 takes the guest off the mic. Results are
 * read back from backend state and the room object after AppHost.settle.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.ui.view.activity.AppealActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.InRoomTest;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.RoomFixture;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member card from a seat — follow and report for a member; gag and down-mic for the host. */
@RunWith(HostRunner.class)
public class MemberCardTest {

    /** A room whose seat 2 holds another member; returns that member. */
    private RoomFixture.Other seated(Rooms.Room room) throws Exception {
        RoomFixture.Other guest = RoomFixture.account();
        RoomFixture.come(guest, room);
        // The guest takes the seat by calling the backend directly, before any viewer enters, so
        // the seat is already taken when the room screen loads.
        guest.post("chatroom/" + room.id + "/newfreewheat?position=2");
        return guest;
    }

    private Activity card(Activity room) {
        // Seat index 1 is the seat expected to hold the guest. The started intent is checked to
        // target MemberDialog, then started through AppHost to get the card activity.
        InRoomTest.clickSeat(room, 1);
        Intent intent = AppHost.nextStarted();
        assertEquals(MemberDialog.class.getName(), intent.getComponent().getClassName());
        return AppHost.start(intent);
    }

    @Test
    public void aMemberFollowsAndReports() throws Exception {
        Rooms.Room room = RoomFixture.room(RoomFixture.account(), "Cards");
        RoomFixture.Other guest = seated(room);
        // The viewer is a fresh account, neither owner nor guest, so the card offers member
        // actions.
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity card = card(RoomFixture.enter(room.id));
        assertTrue(AppHost.texts(card).contains(AppHost.backend().state.users.get(guest.uid).nickname));

        // For a plain member dialog_text2 follows; the follow shows up as the guest's uid in the
        // logged-in user's follows in backend state.
        card.findViewById(R.id.dialog_text2).performClick();
        AppHost.settle();
        assertTrue(AppHost.backend().state.users.get(AppConfig.userId).follows.contains(guest.uid));

        card.findViewById(R.id.dialog_appeal).performClick();
        Intent report = AppHost.nextStarted();
        assertEquals(AppealActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries both the target uid and the room id, under to_uid and
        // chatroom_id.
        assertEquals(guest.uid, report.getIntExtra("to_uid", 0));
        assertEquals(room.id, report.getIntExtra("chatroom_id", 0));

        Activity appeal = AppHost.start(report);
        ((TagFlowLayout) appeal.findViewById(R.id.activity_appeal_tag)).getChildAt(1).performClick();
        ((EditText) appeal.findViewById(R.id.activity_appeal_edit)).setText("骂人");
        // The second tag (child 1) is picked and a remark typed; the stored complaint must show
        // problem_id 2 for that tag.
        appeal.findViewById(R.id.activity_appeal_commit).performClick();
        AppHost.settle();
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        // The newest complaint is the last entry in the backend's complaint list.
        Map<String, Object> complaint = AppHost.backend().rooms.complaints.get(AppHost.backend().rooms.complaints.size() - 1);
        assertEquals(guest.uid, complaint.get("to_uid"));
        assertEquals(2, complaint.get("problem_id"));
        assertEquals("骂人", complaint.get("remark"));
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void theHostGagsAndTakesDown() throws Exception {
        RoomFixture.Other me = RoomFixture.account();
        // The owner account logs in and then creates the room, so the viewer is the host and the
        // card offers host actions.
        me.token = AppHost.logIn(me.mobile, "secret1");
        Rooms.Room room = RoomFixture.room(me, "HostCards");
        RoomFixture.Other guest = seated(room);
        Activity card = card(RoomFixture.enter(room.id));

        card.findViewById(R.id.dialog_text1).performClick();
        AppHost.settle();
        // The gag is checked in two places: the room's gagged set, and the room messages sent,
        // which must include type 1042.
        assertTrue(room.gagged.contains(guest.uid));
        assertTrue(InRoomTest.sentTypes(room).contains(1042));

        card.findViewById(R.id.dialog_text2).performClick();
        AppHost.settle();
        // Taking the guest down leaves seat 0 for their uid and closes the card, and it must not
        // kick them from the room.
        assertEquals(0, room.seatOf(guest.uid));
        assertTrue(card.isFinishing());
        assertFalse(room.kicked.contains(guest.uid));
    }

    @Test
    public void aFailedRewardListShowsItsError() throws Exception {
        Rooms.Room room = RoomFixture.room(RoomFixture.account(), "GoneCard");
        RoomFixture.Other guest = seated(room);
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity card = card(RoomFixture.enter(room.id));
        // Removing the room from the backend after the card has opened makes the request behind
        // dialog_text1 fail. Toasts are reset first so that exactly one error toast is counted.
        AppHost.backend().rooms.rooms.remove(room.id);
        ShadowToast.reset();

        card.findViewById(R.id.dialog_text1).performClick();
        AppHost.settle();
        assertEquals(1, ShadowToast.shownToastCount());
        // The card stays open when that request fails.
        assertFalse(card.isFinishing());
    }

    @Test
    public void aManagersFollowKeepsTheRemoveAction() throws Exception {
        Rooms.Room room = RoomFixture.room(RoomFixture.account(), "ManageCard");
        RoomFixture.Other guest = seated(room);
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        // The card is started directly with is_membermanage true, not from a seat.
        Activity card = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MemberDialog.class)
                .putExtra("is_membermanage", true).putExtra("chatroom_id", room.id).putExtra("uid", guest.uid));

        card.findViewById(R.id.dialog_follow).performClick();
        AppHost.settle();
        assertTrue(AppHost.backend().state.users.get(AppConfig.userId).follows.contains(guest.uid));
        // After the follow, dialog_text2 must still carry the 请出房间 label instead of being replaced
        // by the follow result.
        assertEquals("请出房间", ((TextView) card.findViewById(R.id.dialog_text2)).getText().toString());
    }
}
