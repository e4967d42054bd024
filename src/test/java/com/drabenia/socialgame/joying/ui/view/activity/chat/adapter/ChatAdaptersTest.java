/*
 * Exercises three chat adapters with no activity: holders are created under a plain parent, bound
 * by position, and their views read. The mic choice adapter labels an entry whose first value is
 * -1 as the owner and others as numbered mics, and its listener fires only on taps. The room list
 * adapter shows the online count and a lock, and drops a quick second tap. The seat adapter shows
 * an empty seat's number and a gag mark for a gagged member.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChartMemBerSeatBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardMicData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RoomData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatAdaptersTest {

    /**
     * The FrameLayout only serves as the parent for inflating holders.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(app);

    @Test
    public void micChoicesNameTheOwnerAndReportOnlyUserChecks() {
        ChatRedPacketCheckAdapter adapter = new ChatRedPacketCheckAdapter(app, R.layout.item_dialog_redpacket_checkbox);
        // The first value of each RewardMicData decides the label (-1 gives 房主, 3 gives 3号麦) and
        // the third value gives the checked state.
        adapter.setItems(Arrays.asList(new RewardMicData(-1, 7, true), new RewardMicData(3, 8, false)));
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));

        ChatRedPacketCheckAdapter.ChatRedPacketCheckHolder owner = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(owner, 0);
        assertEquals("房主", owner.mCheck.getText().toString());
        assertTrue(owner.mCheck.isChecked());

        // The same holder is rebound to position 1; the label and checked state must change
        // without the listener being called.
        adapter.onBindViewHolder(owner, 1);
        assertEquals("3号麦", owner.mCheck.getText().toString());
        assertFalse(owner.mCheck.isChecked());
        assertTrue(clicked.isEmpty());

        // Only this tap reaches the listener, which receives the holder's last bound position, 1.
        owner.mCheck.performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void roomRowsIgnoreASecondTapWithinASecond() {
        ChatRoomListAdapter adapter = new ChatRoomListAdapter(app, R.layout.item_chat_room_new);
        // people is a string in the JSON; is_password 1 is expected to show the lock.
        adapter.setItems(Arrays.asList(new Gson().fromJson("{\"people\":\"12\",\"is_password\":1}", RoomData.class)));
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        ChatRoomListAdapter.ChatRoomListHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        // The count and 在线 are joined by a newline.
        assertEquals("12\n在线", holder.mOnline.getText().toString());
        assertEquals(View.VISIBLE, holder.mLock.getVisibility());
        // Two taps in a row fall within one second, so only the first is delivered.
        holder.mRoot.performClick();
        holder.mRoot.performClick();
        assertEquals(1, clicked.size());
    }

    @Test
    public void emptySeatsShowTheirNumberAndGaggedSeatsTheMark() {
        Gson gson = new Gson();
        List<ChartMemBerSeatBean> seats = Arrays.asList(
                gson.fromJson("{\"uid\":0}", ChartMemBerSeatBean.class),
                gson.fromJson("{\"uid\":5,\"nickname\":\"amy\",\"is_gag\":1}", ChartMemBerSeatBean.class));
        // ChatRoomAdapter is given the RecyclerView itself, so a recycler with a layout manager is
        // supplied.
        RecyclerView recycler = new RecyclerView(app);
        recycler.setLayoutManager(new LinearLayoutManager(app));
        ChatRoomAdapter adapter = new ChatRoomAdapter(app, recycler, R.layout.item_chartroom, seats);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);

        // uid 0 marks an empty seat, labelled with its one-based number: position 0 shows 1号麦.
        adapter.onBindViewHolder(holder, 0);
        assertEquals("1号麦", ((TextView) holder.itemView.findViewById(R.id.nickNameTv)).getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.image_gagg).getVisibility());

        // A seated member shows its nickname, and is_gag 1 shows the gag image.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("amy", ((TextView) holder.itemView.findViewById(R.id.nickNameTv)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.image_gagg).getVisibility());
    }
}
