/*
 * Serves pager pages from a caller-owned fragment list: page n is element n, and the count is the
 * list size. The list is held by reference, so later changes to it show up here.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MusicFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;//每个Fragment对应一个Page

    public MusicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();//Page数量
    }


}
