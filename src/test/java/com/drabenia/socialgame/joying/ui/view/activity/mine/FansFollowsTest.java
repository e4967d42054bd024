/*
 * Tests the screens for fans and follows against the in-process backend. `setUp` logs in a fresh
 * account and has a given number of other accounts follow it through direct API calls. It returns
 * the backend's own user record, so assertions on `follows` read backend state after each
 * `settle`. The tests then drive the UI by clicking rows. `row` forces a layout pass so that rows
 * can be looked up.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** Fans and follows: paged lists, follow and unfollow from a row, search with its history. */
@RunWith(HostRunner.class)
public class FansFollowsTest {

    /**
     * Uids of the accounts that follow me, in the order `setUp` created them; index i pairs with
     * `tokens` index i.
     */
    private final List<Integer> fans = new ArrayList<>();
    /**
     * Auth tokens of those same accounts, used to act as a given fan, for example to blacklist me.
     */
    private final List<String> tokens = new ArrayList<>();

    /**
     * Logs in "me" first, which sets `AppConfig.userId`. The follow calls below target that id, so
     * the order of these steps matters.
     */
    private State.User setUp(int fanCount) throws Exception {
        String me = AppHost.newAccount("secret1");
        AppHost.logIn(me, "secret1");
        for (int i = 0; i < fanCount; i++) {
            String m = AppHost.newAccount("secret1");
            // Each fan logs in straight through the API, not the app, so the app's session stays
            // mine.
            Api.Json info = Api.post(AppHost.backend(), "user/login", "mobile=" + m + "&password=secret1", null).data();
            Api.post(AppHost.backend(), "user/follow/" + AppConfig.userId + "/action", "", info.s("auth_token"));
            fans.add(info.i("uid"));
            tokens.add(info.s("auth_token"));
        }
        // Returns the backend's live record, not a copy fetched through the API, so later changes
        // to its `follows` show up here.
        return AppHost.backend().state.users.get(AppConfig.userId);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Returns the item view at an adapter position, which only works once the list has bound that
     * row.
     */
    private static View row(RecyclerView list, int position) {
        // A height of 20000 gives enough room for every row these tests create. Without a layout
        // pass no view holder is bound, and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void fansPageByTenAndFollowBack() throws Exception {
        // Twelve fans make a full first page of 10 plus a second page of 2.
        State.User me = setUp(12);
        FansActivity a = AppHost.start(FansActivity.class, intent(FansActivity.class).putExtra("uid", me.uid));
        RecyclerView list = a.findViewById(R.id.fragment_peach_recyclerview);
        assertEquals("我的粉丝", ((TextView) a.findViewById(R.id.navigation_title)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) a.findViewById(R.id.circle_list_refreshlayout)).startLoadMore();
        AppHost.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // The second page held only 2 rows, and the test expects load-more to be switched off
        // after it. The flag is read by reflection from the refresh layout's field.
        assertEquals(false, ReflectionHelpers.getField(a.findViewById(R.id.circle_list_refreshlayout), "enableLoadmore"));

        // Row 0 is not yet followed, so the click follows fan 0 back. After the settle the label
        // reads 取消关注 (unfollow).
        row(list, 0).findViewById(R.id.guanzhulayout).performClick();
        AppHost.settle();
        assertTrue(me.follows.contains(fans.get(0)));
        assertEquals("取消关注", ((TextView) row(list, 0).findViewById(R.id.guanzhuTv)).getText().toString());

        // a fan who blacklisted me can't be followed back: the row stays as it was
        Api.post(AppHost.backend(), "user/addbacklist?uid=" + me.uid, "", tokens.get(1));
        // The follow request is refused. The toast and the unchanged 加关注 (follow) label both come
        // from that refusal.
        row(list, 1).findViewById(R.id.guanzhulayout).performClick();
        AppHost.settle();
        assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
        assertFalse(me.follows.contains(fans.get(1)));
        assertEquals("加关注", ((TextView) row(list, 1).findViewById(R.id.guanzhuTv)).getText().toString());

        // Opened without a uid extra, this shows my follows. Only fan 0 was followed back, so the
        // list has one row, and clicking it unfollows.
        FollowerActivity f = AppHost.start(FollowerActivity.class, intent(FollowerActivity.class));
        RecyclerView follows = f.findViewById(R.id.fragment_peach_recyclerview);
        assertEquals(1, follows.getAdapter().getItemCount());
        row(follows, 0).findViewById(R.id.guanzhulayout).performClick();
        AppHost.settle();
        assertFalse(me.follows.contains(fans.get(0)));
        assertEquals("加关注", ((TextView) row(follows, 0).findViewById(R.id.guanzhuTv)).getText().toString());
    }

    @Test
    public void searchFansKeepsHistory() throws Exception {
        State.User me = setUp(3);
        // Searches by the decimal uid of the second fan.
        String keyword = "" + fans.get(1);
        SearchFansActivity a = AppHost.start(SearchFansActivity.class, intent(SearchFansActivity.class).putExtra("uid", me.uid));
        EditText input = a.findViewById(R.id.clearView);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        // Results sit in a separate fragment from the history, though both use the same list id.
        RecyclerView results = a.resultFragment.getView().findViewById(R.id.history_recyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        // The test expects that account's nickname to be 用户 followed by its uid.
        assertEquals("用户" + keyword, ((TextView) row(results, 0).findViewById(R.id.nickNameTv)).getText().toString());

        // A fresh instance must show the keyword, so the search history outlives the activity.
        SearchFansActivity again = AppHost.start(SearchFansActivity.class, intent(SearchFansActivity.class).putExtra("uid", me.uid));
        RecyclerView history = again.historyFragment.getView().findViewById(R.id.history_recyclerView);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(keyword, ((TextView) row(history, 0).findViewById(R.id.wordsTV)).getText().toString());
        row(history, 0).findViewById(R.id.clearImage).performClick();
        AppHost.settle();
        assertEquals(0, history.getAdapter().getItemCount());
        // A third instance also shows nothing, so the delete took effect in storage and not only
        // in the adapter.
        SearchFansActivity third = AppHost.start(SearchFansActivity.class, intent(SearchFansActivity.class).putExtra("uid", me.uid));
        assertEquals(0, ((RecyclerView) third.historyFragment.getView().findViewById(R.id.history_recyclerView)).getAdapter().getItemCount());
    }
}
