/*
 * Hosts two management pages for a chat room, member management and chat room management, under a
 * fixed tab indicator. start copies the caller's Bundle into the Intent. onCreate reads the
 * starting tab from "from" and the role from "mRole". initTabs then gives both fragments the same
 * extras as arguments, wraps indicator and viewPager in an IndicatorViewPager, and installs an
 * adapter that draws the titles and returns the prebuilt fragments. titles and fragments are
 * indexed together, so they must keep the same length and order.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleD;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalChatPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractD;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.ChatRoomManagerFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.MemberManagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerActivity extends MvpActivity<LocalChatPresenter> implements ChatRoomContractD.View2 {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    int from;
    /**
     * Defaults to 2, both here and when the extras lack "mRole".
     */
    int role = 2;

    LayoutInflater layoutInflater;
    IndicatorViewPager indicatorViewPager;
    /**
     * Tab labels: index 0 is member management and index 1 is chat room management, matching the
     * order in which initTabs adds the fragments.
     */
    String[] titles = {"成员管理", "聊天室管理"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createChatManagerActivitySubcomponent(new PresenterModuleD(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_chatroommanager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 opens member management and 1 opens chat room management.
        from = getIntent().getIntExtra("from", 0);
        role = getIntent().getExtras().getInt("mRole", 2);
        initTabs();
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChatManagerActivity.class);
        // Every key of bundle becomes an Intent extra, so the fragments later receive those same
        // keys as their arguments.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }

    public void initTabs() {
        MemberManagerFragment memberManagerFragment = new MemberManagerFragment();
        // Both fragments receive the whole extras Bundle rather than a bundle built for each page.
        memberManagerFragment.setArguments(getIntent().getExtras());
        fragments.add(memberManagerFragment);
        ChatRoomManagerFragment chatRoomManagerFragment = new ChatRoomManagerFragment();
        chatRoomManagerFragment.setArguments(getIntent().getExtras());
        fragments.add(chatRoomManagerFragment);
        layoutInflater = getLayoutInflater();
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // With two pages, a limit of 2 keeps both fragments alive while the user swipes.
        indicatorViewPager.setPageOffscreenLimit(2);
        // Draws the bar under the selected tab, colored with R.color.reds.
        TextWidthColorBar textWidthColorBar = new TextWidthColorBar(context, indicator, getResources().getColor(R.color.reds), 5);
        indicatorViewPager.setIndicatorScrollBar(textWidthColorBar);
        IndicatorViewPager.IndicatorFragmentPagerAdapter adapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from titles, so a fragment without a title would never be
                // shown.
                return titles.length;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // Inflates a fresh view on every call and ignores convertView. The layout's root
                // must be a TextView, or the cast fails.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_nav_chatroommanager, container, false);
                textView.setTextSize(22);
                textView.setText(titles[position]);
                return textView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                return fragments.get(position);
            }
        };
        indicatorViewPager.setAdapter(adapter);
        // Selects the starting tab given by from, with animation.
        indicatorViewPager.setCurrentItem(from, true);
    }
}
