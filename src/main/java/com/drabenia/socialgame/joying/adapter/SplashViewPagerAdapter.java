/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry in list order, with the page
 * count equal to the list size.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述: ViewPager的Adapter
 */

public class SplashViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public SplashViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, and it
        // then uses the list's own instance.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
