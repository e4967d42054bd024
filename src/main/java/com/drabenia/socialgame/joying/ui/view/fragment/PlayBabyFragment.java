/*
 * Shows a banner carousel, a start/stop button for taking orders, and a pull-to-refresh list of
 * orders, all driven by OrderListPresenter. initViews builds the adapter and the listeners.
 * initListeners then loads the banners and starts a refresh, whose onRefresh asks the presenter
 * for the first page of orders. The presenter answers through the View2 callbacks (showBanners,
 * showBabyOrders, setLoading, showBabyOrderState and the per-item updates), which change the
 * adapter's items by position. The status field is written by showBabyOrderState and read by the
 * button click to decide whether to start or stop taking orders.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.contract.BabyOrderContract;
import com.drabenia.socialgame.joying.order.presenter.OrderListPresenter;
import com.drabenia.socialgame.joying.adapter.BabyOrderAdapter;
import com.drabenia.socialgame.joying.bean.BabyOrderData;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.MyOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩接单页面
 */
public class PlayBabyFragment extends RxFragment<OrderListPresenter> implements BabyOrderContract.View2 {

    /**
     * Banner pages come from showBanners; its built-in indicator is hidden in initViews and
     * mIndicators is drawn instead.
     */
    @BindView(R.id.play_boss_banner)
    MZBannerView<BannerData.BannerActualData> mMZBannerView;
    //Banner轮播圆点
    @BindView(R.id.play_baby_indicator)
    LinearLayout mIndicators;
    //开始/停止接单按钮
    @BindView(R.id.play_baby_action)
    TextView mAction;
    /**
     * The app bar's vertical offset decides whether pull-to-refresh is allowed (see initViews).
     */
    @BindView(R.id.fragment_baby_appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.fragment_baby_recyclerview)
    RecyclerView mRecyclerview;
    //刷新布局
    @BindView(R.id.fragment_baby_refreshlayout)
    TwinklingRefreshLayout mRefreshlayout;
    //占位视图
    @BindView(R.id.fragment_baby_placeholder)
    TextView mPlaceholder;
    /**
     * Set in initViews as the refresh layout's target view, so pull gestures are measured against
     * this scroll view.
     */
    @BindView(R.id.fragment_baby_scrollView)
    NestedScrollView mScrollView;
    //开始服务背景
    @BindDrawable(R.drawable.bg_play_boss_order)
    Drawable mStartServiceBg;
    //结束服务背景
    @BindDrawable(R.drawable.bg_baby_order_action)
    Drawable mStopServiceBg;


    /**
     * Null or empty until showBanners supplies data; the click listener checks this before
     * indexing.
     */
    private List<BannerData.BannerActualData> banners;
    /**
     * Created in initViews; every show* callback below that touches items goes through it.
     */
    private BabyOrderAdapter adapter;

    /**
     * The running list handed to ListRefreshHelper together with the adapter on each load.
     */
    private List<BabyOrderData> orders = new ArrayList<>();

    /**
     * 1 means orders are being taken; any other value means they are not. Only showBabyOrderState
     * writes it, so before that call it is 0 and a tap on the button starts taking orders.
     */
    private int status;

    /**
     * Stores the given value in the arguments under the key "status".
     */
    public static PlayBabyFragment newInstance(int status) {
        PlayBabyFragment playBabyFragment = new PlayBabyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        playBabyFragment.setArguments(bundle);
        return playBabyFragment;
    }

    @Override
    protected void initData() {
        // Injects this fragment's dependencies through the fragment component.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_baby;
    }

    @Override
    public void showBanners(List<BannerData.BannerActualData> banners) {
        this.banners = banners;
        // A null or empty list clears the dots but leaves any pages set by an earlier call in the
        // banner.
        if (this.banners == null || this.banners.size() == 0) {
            mIndicators.removeAllViews();
        } else {
            // Pages reuse PlayHomeFragment's holder; one dot is added per banner, and
            // onPageSelected keeps the selected dot in step.
            mMZBannerView.setPages(this.banners, PlayHomeFragment.BannerViewHolder::new);
            mMZBannerView.start();
            PlayHomeFragment.addIndicators(mIndicators, this.banners.size());
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // true hides the list and shows the placeholder; false does the reverse. The visibility
        // checks skip calls that would change nothing.
        if (loading) {
            if (mRecyclerview.getVisibility() != View.GONE) {
                mRecyclerview.setVisibility(View.GONE);
            }
            if (mPlaceholder.getVisibility() != View.VISIBLE) {
                mPlaceholder.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRecyclerview.getVisibility() != View.VISIBLE) {
                mRecyclerview.setVisibility(View.VISIBLE);
            }
            if (mPlaceholder.getVisibility() != View.GONE) {
                mPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showBabyOrders(List<BabyOrderData> new_orders, boolean is_more, int order_type) {
        // The order type is set first so the rows rebound by the list update use it.
        adapter.setOrderType(order_type);
        // Passes the new page, the shared orders list, the adapter and the refresh layout to
        // ListRefreshHelper, with is_more as the presenter gave it.
        ListRefreshHelper.updateList(this, mRefreshlayout, new_orders, adapter, orders, is_more);
    }

    @Override
    protected void initViews() {
        mAppbarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            // i is the AppBarLayout offset: 0 when fully expanded, negative as it collapses.
            // Refresh is enabled only at 0, so with an offset of -120 a downward pull scrolls the
            // app bar back instead of refreshing. Overscroll stays off in both cases.
            if (i >= 0) {
                mRefreshlayout.setEnableRefresh(true);
                mRefreshlayout.setEnableOverScroll(false);
            } else {
                mRefreshlayout.setEnableRefresh(false);
                mRefreshlayout.setEnableOverScroll(false);
            }
        });
        //刷新控件
        mRefreshlayout.setTargetView(mScrollView);
        // Pull-down reloads from the start with loadOrders(false); load-more asks for the next
        // page with loadOrders(true).
        mRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉重新加载
                presenter.loadOrders(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载更多
                presenter.loadOrders(true);
            }
        });
        //下拉刷新
        mRefreshlayout.setFloatRefresh(true);
        // Load-more is off here, so the layout's pull-up gesture does not reach onLoadMore while
        // this setting holds.
        mRefreshlayout.setEnableLoadmore(false);
        //头部动画
        mRefreshlayout.setHeaderView(new ProgressLayout(context));
        //底部栏
        mRefreshlayout.setBottomView(new LoadingView(context));
        // The adapter gets both this view and the presenter, and the fragment itself through
        // setFragment.
        this.adapter = new BabyOrderAdapter(context, this, presenter, R.layout.item_baby_order);
        adapter.setFragment(this);
        // With nested scrolling off, the list scrolls as part of the NestedScrollView.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerview.setAdapter(adapter);
        //设置Banner
        mMZBannerView.setBannerPageClickListener((second, i) -> {
            // Taps before showBanners has supplied a non-empty list do nothing.
            if (banners != null && banners.size() != 0) {
                onBannerClicked(banners.get(i));
            }
        });
        // Marks only the dot whose index equals the selected page; with 3 dots and position 1, dot
        // 1 is selected and dots 0 and 2 are cleared.
        mMZBannerView.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int position) {
                if (mIndicators != null) {
                    for (int j = 0; j < mIndicators.getChildCount(); j++) {
                        if (j == position) {
                            mIndicators.getChildAt(j).setSelected(true);
                        } else {
                            mIndicators.getChildAt(j).setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        // The banner's own indicator is hidden because mIndicators is drawn instead.
        mMZBannerView.setIndicatorVisible(false);
        mMZBannerView.setDuration(600);
        mMZBannerView.setDelayedTime(4000);
        mMZBannerView.setIndicatorVisible(false);
        //占位视图
        SpannableString spannableString = new SpannableString("已完成的订单在订单中心哦");
        // The span covers indexes 7 to 11 of the text, the four characters "订单中心", and opens the
        // order center. updateDrawState sets the link colour and bold type before super draws the
        // link with them.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openActivity(MyOrderActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.linkColor = DrawableUtils.getColor(context, R.color.color_e8b4381);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                super.updateDrawState(ds);
            }
        }, 7, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mPlaceholder.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mPlaceholder.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Banner点击事件
     *
     * @param bannerActual
     */
    public void onBannerClicked(BannerData.BannerActualData bannerActual) {
        // Stays null for any type the switch does not handle, so the final check starts nothing.
        Intent intent = null;
        switch (bannerActual.type) {
            case 14:
                //钻石
                intent = new Intent(context, Wallet_DiRechargeActivity.class);
                break;
            case 15:
                //聊天室详情
                intent = new Intent(context, GoingChatRoomActivity.class);
                // urlid is passed as the chat room id.
                intent.putExtra("chatroom_id", bannerActual.urlid);
                break;
            case 16:
                //个人详情
                intent = new Intent(context, NewUserCenterActivity.class);
                Bundle otherBundle = new Bundle();
                // urlid is passed as the user id under "uid", inside a Bundle.
                otherBundle.putInt("uid", bannerActual.urlid);
                intent.putExtras(otherBundle);
                break;
            case 17:
                //h5链接
                intent = new Intent(context, CommonWebViewActivity.class);
                // The web view gets the page address, the share address, the title and the
                // description.
                intent.putExtra("url", bannerActual.address);
                intent.putExtra("share_url", bannerActual.share_url);
                intent.putExtra("title", bannerActual.title);
                intent.putExtra("content", bannerActual.describe);
                break;
            case 18:
                //浏览器
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(bannerActual.address);
                intent.setData(content_url);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void initListeners() {
        // Loads the banners, then starts the refresh animation, which leads to the onRefresh
        // listener set in initViews.
        presenter.loadBanners();
        mRefreshlayout.startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        presenter.loadHomeData();
    }

    public void finishRefresh() {
        // Starts a new refresh, which again goes through onRefresh and loadOrders(false).
        mRefreshlayout.startRefresh();
    }

    @Override
    public void showBabyOrderState(int status, boolean show_toast) {
        // With status 1 the button shows the stop background and "停止接单"; with any other value it
        // shows the start background and "开始接单". A toast is shown only when show_toast is true.
        this.status = status;
        if (show_toast)
            ToastUtil.success(this.context, this.status == 1 ? "开始接单成功" : "停止接单成功").show();
        mAction.setBackground(this.status == 1 ? mStopServiceBg : mStartServiceBg);
        mAction.setText(this.status == 1 ? "停止接单" : "开始接单");
    }

    @Override
    public void showBabyOrderCount(int bossId) {
        // bossId is an int, so List.remove(int) removes by position, not by value. When the last
        // item goes, the placeholder replaces the list and no removal animation runs.
        this.adapter.getItems().remove(bossId);
        if (this.adapter.getItems().size() == 0) {
            setLoading(true);
        } else {
            this.adapter.notifyItemRemoved(bossId);
        }
    }

    @Override
    public void showBabyOrderError(int handle) {
        // handle is an item position; a null item list or an out-of-range position leaves the list
        // as it is.
        if (this.adapter.getItems() != null && handle < this.adapter.getItems().size()) {
            this.adapter.getItems().remove(handle);
            this.adapter.notifyItemRemoved(handle);
            if (this.adapter.getItems().size() == 0) {
                setLoading(true);
            }
        }
    }

    @Override
    public void showBabyOrderDone(int handle) {
        //抢单成功
        if (this.adapter.getItems() != null && handle < this.adapter.getItems().size()) {
            ((BabyOrderData) this.adapter.getItems().get(handle)).is_grab = 1;
            this.adapter.notifyItemChanged(handle);
        }
    }

    @Override
    public void showBabyOrderCancel(int handle) {
        if (this.adapter.getItems() != null && handle < this.adapter.getItems().size()) {
            ((BabyOrderData) this.adapter.getItems().get(handle)).status = 3;
            this.adapter.notifyItemChanged(handle);
        }
    }

    @OnClick(R.id.play_baby_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_baby_action:
                //切换接单状态
                if (this.status == 1) {
                    presenter.stopTakingOrders();
                } else {
                    presenter.startTakingOrders();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 111 reloads the first page of orders.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                presenter.loadOrders(false);
            }
        }
    }
}
