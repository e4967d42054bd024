/*
 * Unit-tests MessageAdapter without the app host. Before any unread counts are set, it has no
 * rows; afterwards it has two, the teaching row at position 0 and the system row at position 1.
 * With adder 0 and system 3, only the system row shows its unread mark.
 */
package com.drabenia.socialgame.joying.ui.view.activity.message.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageUnreadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs on the plain Robolectric runner with a bare Application, so no host setup or login is
 * involved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageAdapterTest {

    @Test
    public void twoFixedRowsAppearWithUnreadCountsAndMarkUnreadOnes() {
        Application app = RuntimeEnvironment.getApplication();
        MessageAdapter adapter = new MessageAdapter(app, R.layout.item_message);
        // Before setUnreadData, the adapter has no rows at all.
        assertEquals(0, adapter.getItemCount());

        MessageUnreadData unread = new MessageUnreadData();
        // adder feeds the first row and system the second; 0 hides a mark and 3 shows it.
        unread.adder = 0;
        unread.system = 3;
        adapter.setUnreadData(unread);
        assertEquals(2, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(app);
        // Holders are created and bound by hand with view type 0; no RecyclerView is attached.
        MessageAdapter.MessageHolder teaching = adapter.onCreateViewHolder(parent, 0);
        MessageAdapter.MessageHolder system = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(teaching, 0);
        adapter.onBindViewHolder(system, 1);
        assertEquals("教学", teaching.mText.getText().toString());
        assertEquals(View.GONE, teaching.mUnread.getVisibility());
        assertEquals("系统", system.mText.getText().toString());
        assertEquals(View.VISIBLE, system.mUnread.getVisibility());
    }
}
