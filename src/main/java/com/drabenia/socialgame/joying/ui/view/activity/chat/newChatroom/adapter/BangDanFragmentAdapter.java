/*
 * Pages through the caller's fragment list: position i shows fragments.get(i), and the page count
 * is the list size, so the list must not change without the pager being notified.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BangDanFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public BangDanFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
