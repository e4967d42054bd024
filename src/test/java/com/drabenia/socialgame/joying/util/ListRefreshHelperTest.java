/*
 * Checks two helpers in `ListRefreshHelper`. `updateList` replaces the shown list on refresh and
 * appends to it on load-more, and a refresh layout listener records which finish callback each
 * call triggers. `openBanner` routes a banner by its type, either into a chat room, to an external
 * view intent, or to nothing.
 */
package com.drabenia.socialgame.joying.util;

import android.app.Activity;
import android.content.Intent;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.GridPwdAdapter;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListRefreshHelperTest {

    @Test
    public void refreshReplacesTheListAndLoadMoreAppendsToIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener records each finish callback in order, so the last assertion can check
        // which one each call fired.
        TwinklingRefreshLayout layout = new TwinklingRefreshLayout(activity);
        List<String> finished = new ArrayList<>();
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishRefresh() {
                finished.add("refresh");
            }

            @Override
            public void onFinishLoadMore() {
                finished.add("more");
            }
        });
        List<String> shown = new ArrayList<>(Arrays.asList("old"));
        // The adapter is built over the same `shown` list that the helper updates, so its count
        // follows that list.
        GridPwdAdapter adapter = new GridPwdAdapter(activity, R.layout.item_grid_pwd, shown);

        // With `false` (a refresh), "old" is replaced by "a" and "b".
        ListRefreshHelper.updateList(activity, layout, Arrays.asList("a", "b"), adapter, shown, false);
        assertEquals(Arrays.asList("a", "b"), shown);
        // With `true` (load more), "c" is appended; the null page that follows appends nothing but
        // still finishes a load-more.
        ListRefreshHelper.updateList(activity, layout, Arrays.asList("c"), adapter, shown, true);
        ListRefreshHelper.updateList(activity, layout, null, adapter, shown, true);
        assertEquals(Arrays.asList("a", "b", "c"), shown);
        assertEquals(3, adapter.getItemCount());
        // a failed first page (null) empties the list
        ListRefreshHelper.updateList(activity, layout, null, adapter, shown, false);
        assertEquals(0, shown.size());
        // Four calls give four callbacks: refresh, load-more, load-more (null page), refresh (null
        // page).
        assertEquals(Arrays.asList("refresh", "more", "more", "refresh"), finished);
    }

    @Test
    public void bannerTypesOpenTheirTargets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 15 opens the chat room whose id is in `urlid`.
        BannerData.BannerActualData room = new BannerData.BannerActualData();
        room.type = 15;
        room.urlid = 42;
        ListRefreshHelper.openBanner(activity, room);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity",
                opened.getComponent().getClassName());
        assertEquals(42, opened.getIntExtra("chatroom_id", 0));

        BannerData.BannerActualData browser = new BannerData.BannerActualData();
        // Type 18 hands `address` to an ACTION_VIEW intent instead of an app activity.
        browser.type = 18;
        browser.address = "http://example.com/a";
        ListRefreshHelper.openBanner(activity, browser);
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.com/a", opened.getDataString());

        BannerData.BannerActualData other = new BannerData.BannerActualData();
        // Type 3 starts nothing.
        other.type = 3;
        ListRefreshHelper.openBanner(activity, other);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
