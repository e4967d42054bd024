/*
 * Shows a detail screen as three ViewPager pages with custom tabs. setupPages requires intent
 * extras, then builds one PeachDetailFragment argument Bundle per page, copying start, end, type
 * and from from the intent and varying only status. It replaces the default tabs with inflated
 * custom views whose text selected state follows tab selection through a listener.
 * equalizeTabWidths then reaches into TabLayout's private tab strip by reflection so that every
 * tab gets an equal share of the width.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.FragmentAdapter;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.view.fragment.PeachDetailFragment;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.lang.reflect.Field;

public class PeachDetailActivity extends BaseActivity {

  @BindView(R.id.peach_detail_tablayout)
  TabLayout mTabLayout;
  @BindView(R.id.peach_detail_viewpager)
  ViewPager mViewPager;

  /**
   * Holds the three detail fragments; setupTabs makes one tab for each page it reports.
   */
  private FragmentAdapter pagerAdapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_peach_detail);
    setupPages();
  }

  private void setupPages() {
    // If there are no extras, this returns before ButterKnife.bind, so the bound fields stay null
    // and the screen is left without pages.
    if (getIntent() == null || getIntent().getExtras() == null) {
      ToastUtil.error(this, "参数错误").show();
      return;
    }
    ButterKnife.bind(this);
    setNavTitle("明细");
    pagerAdapter = new FragmentAdapter(this, getSupportFragmentManager());

    //3种类型明细
    Bundle bundle = new Bundle();
    // Missing start or end extras default to the current time, a missing type defaults to 0 and a
    // missing from defaults to -1.
    bundle.putLong("start", getIntent().getLongExtra("start", System.currentTimeMillis()));
    bundle.putLong("end", getIntent().getLongExtra("end", System.currentTimeMillis()));
    bundle.putInt("type", getIntent().getIntExtra("type", 0));
    bundle.putInt("status", 0);
    bundle.putInt("from", getIntent().getIntExtra("from", -1));
    // Pages are added with status 0, then -1, then 1, in the same order as the tab labels 全部, 支出
    // and 收入 set in setupTabs.
    pagerAdapter.addFragment(PeachDetailFragment.newInstance(bundle));
    bundle.putInt("status", -1);
    pagerAdapter.addFragment(PeachDetailFragment.newInstance(bundle));
    bundle.putInt("status", 1);
    pagerAdapter.addFragment(PeachDetailFragment.newInstance(bundle));

    mViewPager.setAdapter(pagerAdapter);
    // setupWithViewPager creates plain tabs from the adapter; setupTabs removes them right after
    // and adds custom ones.
    mTabLayout.setupWithViewPager(mViewPager);
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    setupTabs();
    equalizeTabWidths();
  }

  private void setupTabs() {
    mTabLayout.removeAllTabs();

    // Tab count follows pagerAdapter.getCount(), while the label and icon choice only tells index
    // 0, 1 and everything else apart.
    for (int i = 0; i < pagerAdapter.getCount(); i++) {

      final TabLayout.Tab tab = mTabLayout.newTab();
      View view = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
      tab.setCustomView(view);
      // The first tab added is selected before the listener is registered below, so its text
      // selected state has to be set by hand here.
      if (i == 0) {
        view.findViewById(R.id.tab_text).setSelected(true);
      }
      TextView tabName = view.findViewById(R.id.tab_text);
      String text = i == 0 ? "全  部" : i == 1 ? "支  出" : "收  入";
      tabName.setText(text);
      ImageView tabImage = view.findViewById(R.id.tab_img);
      // Tab 0 hides its icon, tab 1 shows the decrease icon and tab 2 shows the increase icon.
      tabImage.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
      tabImage.setImageResource(
          i == 1 ? R.drawable.icon_peach_decrease_small : R.drawable.icon_peach_increase_small);
      mTabLayout.addTab(tab);
    }

    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          view.findViewById(R.id.tab_text).setSelected(true);
        }

        // Keeps the pager page in step with the tab the user picked.
        mViewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          view.findViewById(R.id.tab_text).setSelected(false);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /** 均分所有Tab的width */
  private void equalizeTabWidths() {
    try {
      // Reads TabLayout's private tab strip field (slidingTabIndicator in design 28). If the field
      // is absent or of another type, the catch prints the trace and the tabs keep their default widths.
      Field mTabStrip = mTabLayout.getClass().getDeclaredField("slidingTabIndicator");
      mTabStrip.setAccessible(true);
      LinearLayout llTabs = (LinearLayout) mTabStrip.get(mTabLayout);
      for (int i = 0; i < llTabs.getChildCount(); i++) {
        View child = llTabs.getChildAt(i);
        // The -1 values mean MATCH_PARENT, and weight 1 on every child splits the strip evenly, so
        // three tabs each get a third.
        child.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
        child.invalidate();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Bound to navigation_back; it closes the screen.
   */
  @OnClick(R.id.navigation_back)
  public void back() {
    finish();
  }
}
