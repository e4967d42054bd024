/*
 * Search screen with two tabs, chat rooms and users, each backed by the fragment at the same index
 * in fragments. onCreate builds the tab pager and opens the tab given by the searchType extra.
 * Switching tabs asks the newly shown fragment to refresh. The search button turns the current tab
 * into a search type and pushes the keyword to both fragments, so both lists follow the same
 * query.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.view.fragment.ChatRoomListFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.UserListFragment;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView navigation_title;

    @BindView(R.id.keywordTv)
    TextView keywordTv;

    @BindView(R.id.indicator)
    Indicator indicator;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    String title = "";
    int searchType = 0;
    /**
     * The order must match fragments, because index 0 is cast to ChatRoomListFragment and index 1
     * to UserListFragment throughout.
     */
    String[] tabTitles = {"聊天室","用户"};

    IndicatorViewPager indicatorPager;
    List<LazyFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonsearch);
        ButterKnife.bind(this);

        fragments.add(new ChatRoomListFragment());
        fragments.add(new UserListFragment());
        title = "搜索";
        // Defaults to 0, the chat room tab, and is later used as the starting page index.
        searchType = getIntent().getIntExtra("searchType",0);
                navigation_title.setText(title);
                indicatorPager = new IndicatorViewPager(indicator, viewPager);
                // A limit of 2 covers both pages, so switching tabs should not recreate either
                // page.
                indicatorPager.setPageOffscreenLimit(2);

                ColorBar scrollBar = new ColorBar(context, getResources().getColor(R.color.color_e8b4381), 5, ScrollBar.Gravity.BOTTOM);
                // Half the screen width gives one bar width per tab for two tabs. On a screen 1080
                // px wide, the bar is 540 px.
                scrollBar.setWidth((int) (context.getResources().getDisplayMetrics().widthPixels / 2));
                indicatorPager.setIndicatorScrollBar(scrollBar);
                IndicatorViewPager.IndicatorFragmentPagerAdapter adapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return tabTitles.length;
                    }

                    @Override
                    public View getViewForTab(int position, View convertView, ViewGroup container) {
                        // The tab label comes from tabTitles by position and is set at 16 sp.
                        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_nav_playerlist, container, false);
                        tab.setTextSize(16f);
                        tab.setText(tabTitles[position]);
                        return tab;
                    }

                    @Override
                    public Fragment getFragmentForPage(int position) {
                        // The same fragment instances are returned each time, so the casts in the
                        // page listener and in click reach the pages the pager shows.
                        return fragments.get(position);
                    }
                };
                indicatorPager.setAdapter(adapter);
                indicatorPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                    @Override
                    public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
                        // Only the page being switched to is notified; the page left behind gets
                        // no call.
                        switch (currentItemPosition) {
                            case 0: {
                                ((ChatRoomListFragment) fragments.get(currentItemPosition)).refreshIfLoaded();
                                break;
                            }
                            case 1: {
                                ((UserListFragment) fragments.get(currentItemPosition)).loadIfLoaded();
                                break;
                            }
                        }
                    }
                });
        indicatorPager.setCurrentItem(searchType,true);
    }

    @OnClick({R.id.navigation_back,R.id.searchBtn})
    void click(View view)
    {
        switch (view.getId())
        {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.searchBtn:
                // The text is used exactly as typed. Only an empty string is rejected, so a
                // keyword of spaces still starts a search.
                String keyWord = keywordTv.getText().toString();
                int type;
                // 3：搜索聊天室，1：搜索用户
                switch (indicatorPager.getCurrentItem())
                {
                    case 0:
                        type = 3;
                        break;
                    case 1:
                        type = 1;
                        break;
                    default:
                        type = 1;
                        break;
                }
                // An empty keyword shows a toast and breaks out of the outer switch before any
                // fragment is updated.
                if("".equals(keyWord))
                {
                    ToastUtil.error(context,"请输入关键字").show();
                    break;
                }
                // Both fragments get the same type, taken from the current tab. Searching "abc" on
                // the users tab sends type 1 and "abc" to both the chat room list and the user
                // list.
                for(int i = 0;i<fragments.size();i++)
                {
                    switch (i)
                    {
                        case 0:
                            ((ChatRoomListFragment)fragments.get(i)).setSearchKeyword(type,keyWord);
                            break;
                        case 1:
                            ((UserListFragment)fragments.get(i)).updateSearch(type,keyWord);
                            break;

                    }
                }
                break;
        }
    }
}
