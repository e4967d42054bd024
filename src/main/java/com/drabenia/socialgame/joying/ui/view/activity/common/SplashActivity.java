/*
 * Start screen that fetches banner entries from the server and shows each as a SplashFragment page
 * in a ViewPager, with a row of dots marking the current page, plus register and login buttons.
 * onCreate only binds views and starts the request. The pager and the dot adapter are built when
 * the response arrives, and each page change then moves the selected dot.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.DotViewAdapter;
import com.drabenia.socialgame.joying.adapter.SplashViewPagerAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.BannerDataSpash;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socialgame.joying.ui.view.activity.login.RegisteActivity;
import com.drabenia.socialgame.joying.ui.view.fragment.SplashFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 启动页
 */

public class SplashActivity extends BaseActivity {


    @BindView(R.id.splash_view_pager)
    ViewPager viewPager;
    @BindView(R.id.splash_dot_view)
    RecyclerView dotRecyclerView;
    /**
     * One SplashFragment per non-null banner entry; it is rebuilt in showBanners.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until showBanners runs with the server's data.
     */
    private DotViewAdapter dotAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        requestBanners();
    }

    @OnClick(R.id.splash_register_now)
    void register() {
        // Starts registration with request code 0 so a result can return to this activity.
        RegisteActivity.launchForResult(this, 0);
    }

    @OnClick(R.id.splash_login)
    void login() {
        LoginActivity.launch(context);
    }

    private void showBanners(List<BannerDataSpash> data) {
        // The screen width in pixels is passed to every page.
        int width = this.getResources().getDisplayMetrics().widthPixels;
        // Clearing first keeps pages from piling up if banners are shown again.
        fragments.clear();
        for (int i = 0; i < data.size(); i++) {
            BannerDataSpash d = data.get(i);
            // Null entries are skipped; four entries with one null give three pages.
            if (d !=null) {
                fragments.add(SplashFragment.newInstance(width, d.imgpic,d.title,d.describe));
            }
        }
        // The dot count follows the page count, not the raw list size, so three pages get three
        // dots.
        dotAdapter = new DotViewAdapter(fragments.size());
        dotRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dotRecyclerView.setLayoutManager(layoutManager);
        dotRecyclerView.setAdapter(dotAdapter);

        // The pager adapter is set last, after dotAdapter exists, so page-selection callbacks
        // always find a dot adapter.
        viewPager.setAdapter(new SplashViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @OnPageChange(value = R.id.splash_view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // The selected index is stored and the whole dot row is redrawn to show it.
        dotAdapter.setSelectedPosition(position);
        dotAdapter.notifyDataSetChanged();
    }

    /**
     * 请求banners
     */
    private void requestBanners() {
        // Asks the server for splash banners; the response list goes straight to showBanners.
        ApiClient.getService().getSplashBanners(7, 1).
                enqueue(new ApiCallback<ApiResponse<List<BannerDataSpash>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<BannerDataSpash>> response) {
                        SplashActivity.this.showBanners(response.getT());
                    }

                    @Override
                    public void showError(String errorMsg) {

                    }
                });
    }
}
