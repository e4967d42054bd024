/*
 * Pager adapter whose pages are Fragments added in order with addFragment. The page count is the
 * list size, and getItem returns the fragment at that position. Page titles come from the titles
 * array a subclass fills, indexed by the same position.
 */
package com.drabenia.socialgame.joying.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected List<Fragment> fragments = new ArrayList<>();

    protected Context context;

    public BaseFragmentPagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    protected CharSequence[] titles;

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be set and have at least as many entries as there are fragments, or this
        // throws.
        return titles[position];
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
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
