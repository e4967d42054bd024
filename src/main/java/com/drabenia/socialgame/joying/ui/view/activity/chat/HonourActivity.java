/*
 * Shows two weekly ranking lists for one room as tabs over a ViewPager, each page a
 * WeekHonourFragment. initViews reads "room_id" from the intent, then builds the indicator bar and
 * an adapter that puts that id and a type code into each page's arguments. The activity passes
 * itself to ChatRoomManager1.add in onCreate and to remove in onDestroy. As a ChatRoomCallback it
 * closes when the host leaves, or when the current user is the member named in onShutOffMember.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.ChatRoomCallback;
import com.netease.nim.uikit.ChatRoomManager1;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.RxActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.WeekHonourFragment;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class HonourActivity extends RxActivity<HonourPresenter> implements ChatRoomCallback {

    @BindView(R.id.navigation_back)
    ImageButton navigation_back;

    @BindView(R.id.indicator)
    FixedIndicatorView indicator;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    IndicatorViewPager indicatorPager;

    /**
     * Tab labels by page index; the adapter's fixed count of 2 must match this array's length, or
     * getViewForTab would index past its end.
     */
    String tabTitles[]=new String[]{"贡献周榜","魅力周榜"};
    private String roomId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatRoomManager1.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatRoomManager1.remove(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_honour;
    }

    @Override
    protected void initViews() {
        // Read before the adapter is built, since getFragmentForPage copies roomId into each
        // page's arguments; a missing extra leaves it null.
        roomId = getIntent().getStringExtra("room_id");
        indicatorPager = new IndicatorViewPager(indicator,view_pager);
        // A limit of 2 exceeds the one neighbour each page has, so both ranking pages stay alive
        // once created.
        indicatorPager.setPageOffscreenLimit(2);
        int selectColor = getResources().getColor(R.color.rd);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The indicator is a bar 5 high in the selected colour along the bottom, one tenth of the
        // screen width wide: a screen 1080 px across gives 108 px.
        ColorBar colorBar=new ColorBar(context,selectColor, 5, ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(width / 10);
        indicatorPager.setIndicatorScrollBar(colorBar);
        IndicatorViewPager.IndicatorFragmentPagerAdapter adapter=new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
               return 2;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_tab_honour, container, false);
                textView.setText(tabTitles[position]);
                return textView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                WeekHonourFragment fragment = new WeekHonourFragment();
                Bundle bundle = new Bundle();
                bundle.putString("room_id", roomId);
                // Page 0 requests type 1 and page 1 requests type 3; type 2 is never requested
                // here.
                bundle.putInt("type", position == 0 ? 1 : 3);
                fragment.setArguments(bundle);
                return fragment;
            }


        };

        indicatorPager.setAdapter(adapter);


    }

    @Override
    protected void initPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.navigation_back)
    void back() {
        finish();
    }

    @Override
    public void onHostLeave(String msg) {
        // The toast appears only while resumed is set, but finish runs either way.
        if (resumed) {
            ToastUtil.info(context, msg).show();
        }
        finish();
    }

    @Override
    public void onShutOffMember(int id, String msg) {
        // Events about other members are ignored; only a matching user id shows the message and
        // closes the screen.
        if (AppConfig.userId == id) {
            if (resumed) {
                ToastUtil.info(context, msg).show();
            }
            finish();
        }
    }
}
