/*
 * Sends gifts from inside a room and checks what the backend charges and credits. It looks at the
 * sender's diamonds, the owner's charm, the room's money, and whether a message of type 1011
 * reaches the room. give drives the gift dialog. The second gift costs more than the sender has
 * left, so nothing changes and a popup shows instead.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.backend.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gifts to the members on the mics — the balance check, the sums, and the message the room gets. */
@RunWith(HostRunner.class)
public class GiftTest {

    /** Opens the gift dialog from the room, picks the gift titled so and the count, and sends it. */
    static Activity give(Activity room, String gift, String count) {
        // The gift button starts the dialog as its own activity, which is then started from the
        // next recorded intent.
        room.findViewById(R.id.giftBtn).performClick();
        AppHost.settle();
        Activity d = AppHost.start(AppHost.nextStarted());
        ViewPager pager = d.findViewById(R.id.dialog_viewpager);
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.fragment_recyclerView);
        // Only the first pager page is searched. If no title matches, no gift is picked, and the
        // count and send still go through.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_title);
            if (gift.equals(title.getText().toString())) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        ((TextView) d.findViewById(R.id.amountTv)).setText(count);
        // The count is typed into amountTv before the reward tap sends.
        d.findViewById(R.id.dialog_reward).performClick();
        AppHost.settle();
        return d;
    }

    @Test
    public void aGiftToTheHostIsPaidInDiamonds() throws Exception {
        RoomFixture.Other owner = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(owner, "Gifts");
        RoomFixture.Other me = RoomFixture.account();
        State.User user = AppHost.backend().state.users.get(me.uid);
        // 60 diamonds: 5 beers at 10 each leave 10, the value checked below.
        user.diamonds = 60;
        AppHost.logIn(me.mobile, "secret1");
        Activity a = RoomFixture.enter(room.id);

        Activity d = give(a, "啤酒", "5");
        assertTrue(d.isFinishing());
        assertEquals(10, user.diamonds);
        // The 50 paid shows up as 50 charm on the owner and 50 money on the room.
        assertEquals(50, AppHost.backend().state.users.get(owner.uid).charm);
        assertEquals(50, room.money);
        assertTrue(InRoomTest.sentTypes(room).contains(1011));

        // 5 x 5 = 25 diamonds is more than the 10 left: the recharge prompt, nothing paid
        Activity second = give(a, "棒棒糖", "5");
        assertTrue(second.isFinishing());
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof com.drabenia.socialgame.joying.widget.NewCommonPopup);
        // Still exactly one 1011 message, so the refused gift sent none.
        assertEquals(1, java.util.Collections.frequency(InRoomTest.sentTypes(room), 1011));
        assertEquals(10, user.diamonds);
        assertEquals(50, room.money);
    }
}
