/*
 * Searches for a user from the search screen opened with searchType 1. An empty keyword is refused
 * with a toast, and a search by another account's uid lists that account first in the
 * UserListFragment.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.fragment.UserListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class CommonSearchActivityTest {

    @Test
    public void searchFromThePlayTabFindsTheUser() throws Exception {
        State.User other = AppHost.backend().state.byMobile(AppHost.newAccount("other1"));
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity a = AppHost.start(CommonSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonSearchActivity.class).putExtra("searchType", 1));
        a.findViewById(R.id.searchBtn).performClick();
        // Only the main looper is idled here, which is enough for the empty-keyword toast to
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.keywordTv)).setText(String.valueOf(other.uid));
        // This search uses the other user's uid, as text, for the keyword.
        a.findViewById(R.id.searchBtn).performClick();
        AppHost.settle();
        Fragment users = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserListFragment) users = f;
        }
        RecyclerView list = users.getView().findViewById(R.id.fragment_peach_recyclerview);
        // The list is measured and laid out at a fixed size so that the RecyclerView binds
        // holders; without this, position 0 would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The first result must be the other account.
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.userName);
        assertEquals(other.nickname, name.getText().toString());
    }
}
