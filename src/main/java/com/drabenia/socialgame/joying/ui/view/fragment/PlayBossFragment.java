/*
 * Runs the customer side of a companion-play order flow. It shows one of four panels, publish,
 * dispatching, grab list or active order, chosen from the order status in PlayHomeData. The
 * presenter does every load and answers through the View2 callbacks (showPlayHome, showPlayGames,
 * showPrice, showCheckOrder, showPlayerDetail, showGrabs, showBanners). Each callback stores its
 * data in fields and switches the visible panel. An order is built in steps: a game/service/price
 * wheel, then preferences, a price tier, a count and sex, then a payment dialog that hands
 * everything to createOrder. A Handler and two CountDownTimers drive the hurry countdown and the
 * auto-complete countdown, and are cancelled whenever the views are rebuilt or destroyed.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.GrabAdapter;
import com.drabenia.socialgame.joying.adapter.PlayerDetailImageAdapter;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.CheckOrderData;
import com.drabenia.socialgame.joying.bean.GrabBean;
import com.drabenia.socialgame.joying.bean.PlayGameData;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.bean.PlayPreferenceData;
import com.drabenia.socialgame.joying.bean.PlayerDetailData;
import com.drabenia.socialgame.joying.order.presenter.GamePresenter;
import com.drabenia.socialgame.joying.contract.PlayContract;
import com.drabenia.socialgame.joying.ui.event.AppealEvent;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socialgame.joying.ui.view.activity.AppealActivity;
import com.drabenia.socialgame.joying.ui.view.activity.EvaluateOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.HbActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_RechargeActivity;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;
import com.drabenia.socialgame.joying.util.OneKeyShareHelper;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.drabenia.socigalgame.joying.basic.util.DateFormatUtil;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

/**
 * 陪玩-老板
 */

@SuppressLint("DefaultLocale")
public class PlayBossFragment extends RxFragment<GamePresenter> implements PlayContract.View2 {

    /**
     * Views bound by ButterKnife to ids in fragment_play_boss. The prefixes group them by panel:
     * mSelect* belong to the publish panel, mDispatch* to the dispatching panel, mGrab* to the
     * grab list and mOrder* to the accepted-order panel.
     */
    @BindView(R.id.play_boss_grab_recyclerview)
    RecyclerView mGrabRecyclerView;
    @BindView(R.id.layout_play_boss_play_address)
    TextView mOrderPlayAddress;
    @BindView(R.id.play_boss_banner)
    MZBannerView<BannerData.BannerActualData> mMZBannerView;
    /**
     * One child per banner, added by showBanners. onPageSelected marks only the child whose index
     * equals the current page as selected.
     */
    @BindView(R.id.play_boss_indicator)
    LinearLayout mIndicators;
    @BindView(R.id.play_boss_publish_layout)
    View mPublishLayout;
    @BindView(R.id.play_boss_select_divider)
    View mSelectDivider;
    @BindView(R.id.play_boss_select_layout)
    LinearLayout mSelectLayout;
    @BindView(R.id.play_boss_select_game)
    TextView mSelectGameView;
    @BindView(R.id.play_boss_select_price)
    TextView mSelectPriceView;
    @BindView(R.id.play_boss_select_count)
    TextView mSelectCountView;
    @BindView(R.id.play_boss_dispatch_layout)
    View mDispatchLayout;
    @BindView(R.id.play_boss_ordering)
    TextView mOrdering;
    /**
     * Shows an animated GIF that initViews loads with Glide.
     */
    @BindView(R.id.play_boss_radar)
    ImageView mDispatchRadar;
    @BindView(R.id.play_boss_logo)
    ImageView mDispatchLogoView;
    @BindView(R.id.play_boss_count)
    TextView mDispatchCountView;
    @BindView(R.id.play_boss_service)
    TextView mDispatchServiceView;
    @BindView(R.id.play_boss_game)
    TextView mDispatchTitleView;
    @BindView(R.id.play_boss_unit)
    TextView mDispatchUnitView;
    /**
     * Shows waitCount and notifyCount, which are random display numbers generated in
     * showPlayHomeState and raised by the hurry button.
     */
    @BindView(R.id.play_boss_wait)
    TextView mDispatchWaitPeopleView;
    @BindView(R.id.play_boss_notify)
    TextView mDispatchNotifyView;
    @BindView(R.id.play_boss_accelerate)
    TextView mDispatchAccelerateView;
    /**
     * Hidden when the dispatch panel opens and revealed 10 seconds later through the handler.
     * While HurryCountDownTimer runs, it shows the remaining seconds.
     */
    @BindView(R.id.play_boss_hurry)
    TextView mDispatchHurryView;
    @BindView(R.id.play_boss_grab_layout)
    View mGrabLayout;
    @BindView(R.id.play_boss_grab_refresh)
    TwinklingRefreshLayout mGrabRefreshLayout;
    @BindView(R.id.play_boss_grab_cancel)
    TextView mGrabCancel;
    @BindView(R.id.play_boss_order_layout)
    View mOrderLayout;
    @BindView(R.id.layout_play_boss_play_head)
    CircleImageView mOrderPlayHead;
    @BindView(R.id.layout_play_boss_play_nickname)
    TextView mOrderPlayNickName;
    @BindView(R.id.layout_play_boss_play_rating)
    ScaleRatingBar mOrderPlayRating;
    @BindView(R.id.layout_play_boss_play_age)
    TextView mOrderPlayAge;
    @BindView(R.id.layout_play_boss_play_type)
    TextView mOrderPlayType;
    @BindView(R.id.layout_play_boss_play_sale)
    TextView mOrderPlaySale;
    @BindView(R.id.layout_play_boss_play_desc)
    TextView mOrderPlayDesc;
    @BindView(R.id.layout_play_boss_play_price)
    TextView mOrderPlayPrice;
    @BindView(R.id.layout_play_boss_play_tag_container)
    TagFlowLayout mOrderPlayTagContainer;
    @BindView(R.id.layout_play_boss_play_images)
    RecyclerView mOrderPlayImages;
    @BindView(R.id.layout_play_boss_play_rating_text)
    TextView mOrderPlayRatingText;
    @BindView(R.id.layout_play_boss_play_type_container)
    RelativeLayout mOrderPlayTypeContainer;
    @BindView(R.id.layout_play_boss_order_container)
    ViewGroup mOrderStatusContainer;
    @BindView(R.id.layout_play_boss_status_title)
    TextView mOrderStatusTitle;
    @BindView(R.id.layout_play_boss_status_cancel)
    TextView mOrderStatusCancel;
    @BindView(R.id.layout_play_boss_status_message)
    TextView mOrderStatusMessage;
    @BindView(R.id.layout_play_boss_status_ok)
    TextView mOrderStatusOk;
    @BindView(R.id.layout_play_boss_status_desc)
    TextView mOrderStatusDesc;
    @BindView(R.id.layout_play_boss_status_time)
    TextView mOrderStatusTime;

    /**
     * Runs the delayed reveal of the hurry button. initViews and onDestroyView clear its pending
     * runnables, so a reveal from an earlier state never fires on a rebuilt or destroyed view.
     */
    private Handler handler = new Handler();
    /**
     * Sex filter sent to createOrder: 1 for the man button, 2 for woman, 3 for any. updateSex sets
     * it, and resetSelection returns it to 3.
     */
    private int sexFilter = 3;
    /**
     * Titles of the games that have at least one service, in server order. They are the rows of
     * the first wheel, so index i here matches gameDatas.get(i) after filtering.
     */
    private List<String> gameTitles = new ArrayList<>();
    /**
     * Game title mapped to that game's service titles. Insertion order follows gameTitles. A
     * second game with the same title would overwrite the first entry.
     */
    private LinkedHashMap<String, List<String>> gameServices = new LinkedHashMap<>();
    /**
     * Service title mapped to price titles for the game currently highlighted on the first wheel.
     * The wheel1 selection listener rebuilds it each time.
     */
    private LinkedHashMap<String, List<String>> priceTitles = new LinkedHashMap<>();
    /**
     * Backing list that ListRefreshHelper fills and grabAdapter displays. Its first element
     * supplies the pool id when the customer cancels grabbing.
     */
    private List<GrabBean> grabs = new ArrayList<>();
    private GrabAdapter grabAdapter;
    /**
     * Created once and reused by showNewGrabPopup. onResume dismisses it.
     */
    private PopupWindow grabPopup;
    /**
     * Display-only counters. notifyCount starts at or below waitCount, and the hurry step caps it
     * at waitCount.
     */
    private int waitCount, notifyCount;
    /**
     * Kept across showPrice calls. If it is still showing, the same dialog is refilled instead of
     * a new one being built, which lets the red-packet result update it in place.
     */
    private CommonDialog orderDialog;
    /**
     * Discount value returned by HbActivity through onActivityResult and passed to createOrder.
     * resetSelection sets it back to 0.
     */
    private int hbDiscount;
    /**
     * Stored so onActivityResult can call showPrice again with the same balance after a red packet
     * is chosen.
     */
    private float walletBalance;
    /**
     * Latest order-status response. Its status (3, or 4/41) decides what the cancel and OK buttons
     * do.
     */
    private CheckOrderData checkOrderData;
    /**
     * Set by showPlayerDetail. Its uid is the chat target for the message button.
     */
    private PlayerDetailData playerDetail;
    private List<BannerData.BannerActualData> banners;
    /**
     * Non-null only while a hurry countdown runs. onFinish and initViews set it back to null, and
     * the hurry click starts a new timer only when it is null.
     */
    private HurryCountDownTimer hurryTimer;
    /**
     * Auto-complete countdown, replaced on every showCheckOrder that carries params.
     */
    private OrderCountDownTimer orderTimer;
    /**
     * payType is 1, 2 or 3 depending on which payment view in the order dialog was tapped, or -1
     * when none is tapped. orderId is the dispatched order cancelled by showCancelDispatchDialog;
     * it is set by showPlayHomeState and by the payment success event.
     */
    private int payType, orderId;

    //筛选条件
    private PlayGameData selectedGame;
    /**
     * Parts of the current selection. showPlayGames fills serviceData and priceData from the
     * wheels, showPlayPreference fills preference, and the pickers fill regional, grade and
     * priceBean. resetSelection clears all of them.
     */
    private PlayGameData.ServiceData serviceData;
    private PlayGameData.PriceData priceData;
    private PlayPreferenceData preference;
    private PlayPreferenceData.RegionalBean regional;
    private PlayPreferenceData.GradeBean grade;
    private PlayPreferenceData.PriceBean priceBean;
    /**
     * Number of units to order. resetSelection sets it to -1, meaning not chosen, which the order
     * check (count <= 0) rejects. The count picker sets it to a value from 1 to 10.
     */
    private int count;
    /**
     * Taken from the fragment arguments in onCreate. showPlayHome and showPlayHomeState replace it
     * with fresh data.
     */
    private PlayHomeData homeData;

    /**
     * Stores homeData as a Serializable under "play_home_data", the key onCreate reads back.
     */
    public static PlayBossFragment newInstance(PlayHomeData homeData) {
        PlayBossFragment fragment = new PlayBossFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("play_home_data", homeData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only event types 1 and 8 are handled. The order id from the event becomes orderId, the open
     * order dialog closes, and the home data and banners are reloaded so the panel matches the new
     * order status.
     */
    @Subscribe
    public void onReceivePaySuccessEvent(PaySuccessEvent<Integer> event) {
        if (event.getType() == 1 || event.getType() == 8) {
            orderId = event.getObj();
            if (orderDialog != null)
                orderDialog.dismiss();
            presenter.loadHomeWithBanner();
        }
    }

    /**
     * Any non-null appeal event triggers a reload of the home state.
     */
    @Subscribe
    public void onReceiveAppealEvent(AppealEvent event) {
        if (event != null) {
            refreshHome();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_boss;
    }

    /**
     * Restarts the banner autoplay paused in onPause. Each resume shows a new random number from
     * 100 to 199, because nextInt(100) yields 0 to 99 before 100 is added.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMZBannerView.start();
        mOrdering.setText(String.format("%d位宝宝正在接单中...", new Random().nextInt(100) + 100));
        if (grabPopup != null) {
            grabPopup.dismiss();
        }
    }

    /**
     * getArguments() holds the key only when the fragment was built through newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeData = (PlayHomeData) getArguments().getSerializable("play_home_data");
    }

    /**
     * EventBus throws when the same subscriber is registered twice. The isRegistered check lets
     * onStart run again without a matching unregister, since unregistering happens in
     * onDestroyView.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBannerView.pause();
    }

    /**
     * Unregisters from EventBus, drops pending handler callbacks and cancels both timers, so none
     * of them touch views after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (hurryTimer != null)
            hurryTimer.cancel();
        if (orderTimer != null)
            orderTimer.cancel();
    }

    /**
     * The presenter answers with showPlayHome, which runs initViews again.
     */
    public void refreshHome() {
        presenter.refreshHome();
    }

    /**
     * Replaces the cached state and rebuilds every panel from it.
     */
    @Override
    public void showPlayHome(PlayHomeData homeData) {
        this.homeData = homeData;
        initViews();
    }

    /**
     * Resets timers and list widgets, then routes by homeData.order_info. No order info, or status
     * 3, shows the publish panel. Status 1 asks for the order status of the first adder entry,
     * whose answer arrives in showCheckOrder. Status 2 shows the dispatch panel and status 4 the
     * grab list. Any other status leaves the panel visibility as it was.
     */
    @Override
    public void initViews() {
        LogUtil.d("PlayHomeFragment", "初始化PlayBossFragment");
        // Drops a pending hurry-button reveal from an earlier dispatch state before the panel is
        // chosen again.
        handler.removeCallbacksAndMessages(null);

        // Clears the countdown text before cancelling, so no stale remaining time stays on screen.
        if (orderTimer != null) {
            mOrderStatusTime.setText("");
            orderTimer.cancel();
            orderTimer = null;
        }

        // Restores the hurry button's text and background, because an unfinished timer never
        // reaches onFinish after cancel().
        if (hurryTimer != null) {
            mDispatchHurryView.setText("");
            mDispatchHurryView.setBackgroundResource(R.drawable.bg_play_boss_order);
            hurryTimer.cancel();
            hurryTimer = null;
        }

        // Marks the "any" sex option as selected. showPublishLayout also syncs sexFilter through
        // updateSex.
        rootView.findViewById(R.id.play_boss_any).setSelected(true);
        mGrabCancel.setBackground(DrawableUtils.createRoundDrawable(DensityUtils.dp2px(context, 5), 1, Color.parseColor(""), Color.WHITE));
        // A new adapter is built on every rebuild. It receives the presenter and this fragment so
        // item views can start actions themselves.
        grabAdapter = new GrabAdapter(context, R.layout.item_grab, presenter);
        grabAdapter.setFragment(this);

        mGrabRecyclerView.setNestedScrollingEnabled(false);
        mGrabRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mGrabRecyclerView.setAdapter(grabAdapter);

        // Load-more is switched off, so only pull-to-refresh fires. It calls loadGrabList(false,
        // false), and because refreshHome is false, showGrabs does not pop up the new-grab notice.
        mGrabRefreshLayout.setEnableLoadmore(false);
        mGrabRefreshLayout.setHeaderView(new ProgressLayout(context));
        mGrabRefreshLayout.setBottomView(new LoadingView(context));
        mGrabRefreshLayout.setFloatRefresh(true);
        mGrabRefreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.loadGrabList(false, false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadGrabList(true, false);
            }
        });


        // Glide.with(this) needs a fragment that is still attached.
        if (!isDetached())
            Glide.with(this)
                    .load(R.drawable.gif_play_boss)
                    .into(mDispatchRadar);

        if (homeData != null) {
            if (homeData.order_info == null) { //无订单
                showPublishLayout();
            } else if (homeData.order_info.status == 1) {
                // This branch reads adder.get(0), so a status-1 order must carry at least one
                // adder entry.
                presenter.loadOrderStatus(homeData.order_info.adder.get(0).order_id);
            } else if (homeData.order_info.status == 2) { //派单中
                showPlayHomeState(homeData, false);
            } else if (homeData.order_info.status == 3) {
                showPublishLayout();
            } else if (homeData.order_info.status == 4) { //抢单中
                showGrabLayout();
            }
        }
    }

    /**
     * Banner types 14 to 18 each map to a screen: 14 opens recharge, 15 a chat room by urlid, 16 a
     * user page by uid, 17 an in-app web page with share data, and 18 opens address through the
     * system VIEW action. Any other type leaves intent null and nothing starts.
     */
    public void onBannerClick(BannerData.BannerActualData data) {
        Intent intent = null;
        switch (data.type) {
            case 14: {  //充值
                intent = new Intent(context, Wallet_DiRechargeActivity.class);
                break;
            }
            case 15: { //访问房间
                intent = new Intent(context, GoingChatRoomActivity.class);
                intent.putExtra("chatroom_id", data.urlid);
                break;
            }
            case 16: { //访问用户
                intent = new Intent(context, NewUserCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("uid", data.urlid);
                intent.putExtras(bundle);
                break;
            }
            case 17: // H5
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("url", data.address);
                intent.putExtra("share_url", data.share_url);
                intent.putExtra("title", data.title);
                intent.putExtra("content", data.describe);
                break;
            case 18:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(data.address);
                intent.setData(content_url);
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * ListRefreshHelper merges the page into this.grabs and updates the adapter. The popup appears
     * only for a first-page load requested with refreshHome true, which is the call from
     * showGrabLayout. For example, 3 grabs produce a popup with the number 3.
     */
    @Override
    public void showGrabs(List<GrabBean> grabs, boolean isLoadMore, boolean refreshHome) {
        ListRefreshHelper.updateList(this, mGrabRefreshLayout, grabs, grabAdapter, this.grabs, isLoadMore);
        if (!isLoadMore && grabs != null && refreshHome) {
            showNewGrabPopup(grabs.size());
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Splits a comma list into equal-width columns, one per tag. "所属大区,当前段位" gives two columns:
     * tapping column 0 picks a region and column 1 picks a grade. Any later column builds an empty
     * title list, which showPicker ignores. An empty or null string hides the row and its divider.
     */
    private void addPreferenceTags(String tagString) {
        mSelectLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        if (!TextUtils.isEmpty(tagString) && tagString.split(",").length > 0) {
            List<String> tags = new ArrayList<>(Arrays.asList(tagString.split(",")));
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                View tagView = LayoutInflater.from(context).inflate(R.layout.layout_play_boss_preference, null);
                TextView text = (TextView) tagView.findViewById(R.id.layout_text);
                text.setTag(i);
                text.setText(tag);
                text.setOnClickListener(v -> {
                    // preference arrives later, through showPlayPreference, so the tags stay inert
                    // until loadPreference has answered.
                    if (text.getTag() != null && preference != null) {
                        int position = (int) text.getTag();
                        List<String> titles = new ArrayList<>();
                        if (position == 0 && preference.regional != null) {
                            for (PlayPreferenceData.RegionalBean bean : preference.regional) {
                                titles.add(bean.title);
                            }
                        } else if (position == 1 && preference.grade != null) {
                            for (PlayPreferenceData.GradeBean bean : preference.grade) {
                                titles.add(bean.title);
                            }
                        }
                        // On a pick, the tag switches to the chosen style and shows the title of
                        // the chosen entry. The index is checked against the list before use.
                        showPicker(titles, "" + tag, (int option) -> {
                            setPriceStyle(text, false);
                            if (position == 0 && option < preference.regional.size()) {
                                regional = preference.regional.get(option);
                                text.setText(regional.title);
                            } else if (position == 1 && option < preference.grade.size()) {
                                grade = preference.grade.get(option);
                                text.setText(grade.title);
                            }
                        });
                    }
                });
                // Hides the divider after the last column only.
                tagView.findViewById(R.id.layout_divider).setVisibility(i != tags.size() - 1 ? View.VISIBLE : View.GONE);
                mSelectLayout.addView(tagView, params);
            }
            mSelectLayout.setVisibility(View.VISIBLE);
            mSelectDivider.setVisibility(View.VISIBLE);
        } else {
            mSelectLayout.setVisibility(View.GONE);
            mSelectDivider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void retry() {

    }

    /**
     * Anchors on the activity's bottom navigation item. measure(0, 0) measures with unspecified
     * size, so the popup's measured size is known before it is shown. The x offset centres the
     * popup over the anchor: a 200 px anchor and a 120 px popup give x = 40. The negative y
     * offset, -(popupHeight + anchorHeight) * 0.85, lifts it above the anchor: 100 and 60 give
     * -136.
     */
    private void showNewGrabPopup(int grabCount) {
        if (grabPopup != null && grabPopup.isShowing()) {
            grabPopup.dismiss();
        }
        View parent = getActivity().findViewById(R.id.bottom_navi_play);

        if (grabPopup == null)
            grabPopup = new PopupWindow(context);

        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_grab, null, false);
        popupView.measure(0, 0);

        TextView numberView = (TextView) popupView.findViewById(R.id.popup_number);
        // Formats the grab count into the two-line popup text.
        numberView.setText(String.format("%s个新的\n宝宝接单", grabCount));

        grabPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        grabPopup.setFocusable(true);
        grabPopup.setTouchable(true);
        grabPopup.setOutsideTouchable(true);
        grabPopup.setContentView(popupView);

        grabPopup.showAsDropDown(parent, (parent.getWidth() - popupView.getMeasuredWidth()) / 2, (int) (-(popupView.getMeasuredHeight() + parent.getHeight()) * 0.85F));
        handler.removeMessages(500);
    }

    /**
     * Shows a bottom dialog with a single wheel of titles. A null or empty list shows nothing. A
     * null listener makes Preconditions.checkNotNull throw a NullPointerException. Confirm calls
     * pick only for a position inside the list, and the dialog closes either way.
     */
    private void showPicker(List<String> titles, String dialogTitle, ItemPicker itemPickListener) {
        if (titles == null || titles.size() == 0)
            return;

        dagger.internal.Preconditions.checkNotNull(itemPickListener);

        CommonDialog dialog = new CommonDialog.Builder(context)
                .setLayoutId(R.layout.dialog_play_boss_select)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0)
                .build();
        TextView title = (TextView) dialog.getContentView().findViewById(R.id.dialog_title);
        title.setText(dialogTitle);

        WheelView wheel1 = (WheelView) dialog.getContentView().findViewById(R.id.dialog_wheel_1);
        WheelView wheel2 = (WheelView) dialog.getContentView().findViewById(R.id.dialog_wheel_2);
        WheelView wheel3 = (WheelView) dialog.getContentView().findViewById(R.id.dialog_wheel_3);
        // Only the first of the layout's three wheels is used here.
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);

        WheelView.WheelViewStyle wheelViewStyle = createWheelStyle();

        wheel1.setWheelSize(3);
        wheel1.setWheelAdapter(new ArrayWheelAdapter(context));
        wheel1.setSkin(WheelView.Skin.Holo);
        wheel1.setWheelData(titles);
        wheel1.setStyle(wheelViewStyle);

        dialog.getContentView().findViewById(R.id.dialog_confirm).setOnClickListener(view -> {
            if (wheel1.getCurrentPosition() < titles.size())
                itemPickListener.pick(wheel1.getCurrentPosition());
            dialog.dismiss();
        });
        dialog.getContentView().findViewById(R.id.dialog_close).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds a three-level picker of game, then service, then price, and on confirm starts a new
     * selection. Games without services are removed from the passed list itself, so indices in
     * gameDatas line up with gameTitles. The presenter answer to loadPreference arrives later in
     * showPlayPreference.
     */
    @Override
    public void showPlayGames(List<PlayGameData> gameDatas) {
        if (gameDatas == null || gameDatas.size() == 0) {
            ToastUtil.info(context, "").show();
            return;
        }

        //过滤掉无服务项的游戏项目
        for (int i = gameDatas.size() - 1; i >= 0; i--) {
            if (gameDatas.get(i).service == null || gameDatas.get(i).service.size() == 0) {
                gameDatas.remove(i);
            }
        }

        // Every game may have been filtered out, in which case no dialog is built.
        if (gameDatas.size() == 0) {
            ToastUtil.info(context, "").show();
            return;
        }

        gameTitles.clear();
        gameServices.clear();
        priceTitles.clear();

        for (int i = 0; i < gameDatas.size(); i++) {
            PlayGameData data = gameDatas.get(i);
            if (data.service != null && data.service.size() > 0) {
                gameTitles.add(data.title);
                List<String> titles = new ArrayList<>();
                for (PlayGameData.ServiceData serviceData : data.service) {
                    titles.add(serviceData.title);
                }
                gameServices.put(data.title, titles);
            }
        }

        if (gameTitles.size() == 0 || gameServices.size() == 0) {
            ToastUtil.info(context, "").show();
            return;
        }

        // A single placeholder entry gives the third wheel something to show until the first
        // selection event fills real prices.
        priceTitles.clear();
        priceTitles.put("", Arrays.asList(""));


        CommonDialog dialog = new CommonDialog.Builder(context)
                .setLayoutId(R.layout.dialog_play_boss_select)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0)
                .build();

        WheelView.WheelViewStyle wheelViewStyle = createWheelStyle();

        WheelView wheel1 = (WheelView) dialog.getContentView().findViewById(R.id.dialog_wheel_1);
        wheel1.setWheelSize(3);
        wheel1.setWheelAdapter(new ArrayWheelAdapter(context));
        wheel1.setSkin(WheelView.Skin.Holo);
        wheel1.setWheelData(gameTitles);
        wheel1.setStyle(wheelViewStyle);

        WheelView wheel2 = (WheelView) dialog.getContentView().findViewById(R.id.dialog_wheel_2);
        wheel2.setWheelSize(3);
        wheel2.setWheelAdapter(new ArrayWheelAdapter(context));
        wheel2.setSkin(WheelView.Skin.Holo);
        // Seeds the service wheel with the services of the game at the first wheel's starting
        // selection.
        wheel2.setWheelData(gameServices.get(gameTitles.get(wheel1.getSelection())));
        wheel2.setStyle(wheelViewStyle);

        WheelView wheel3 = (WheelView) dialog.getContentView().findViewById(R.id.dialog_wheel_3);
        wheel3.setWheelSize(3);
        wheel3.setWheelAdapter(new ArrayWheelAdapter(context));
        wheel3.setSkin(WheelView.Skin.Holo);
        wheel3.setWheelData(new ArrayList<>(priceTitles.keySet()));
        wheel3.setStyle(wheelViewStyle);

        // Each time a game is highlighted, rebuilds priceTitles from that game's services.
        // Services with no prices are left out. If nothing is left, the dialog closes with a
        // warning; otherwise the service wheel is linked to the new price map.
        wheel1.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<String>) (position, s) -> {
            priceTitles.clear();
            PlayGameData data2 = gameDatas.get(wheel1.getCurrentPosition());
            if (data2.service != null) {
                for (PlayGameData.ServiceData data3 : data2.service) {
                    if (data3.price != null && data3.price.size() > 0) {
                        addPriceTitles(data3);
                    }
                }
            }
            if (!isPriceSelectionValid()) {
                dialog.dismiss();
                ToastUtil.warning(context, "").show();
            } else {
                wheel2.joinDatas(priceTitles);
            }
        });

        // The parent wheel's map, keyed by the item text it shows, supplies the child wheel's
        // rows. This chains game to services and service to prices.
        wheel1.join(wheel2);
        wheel1.joinDatas(gameServices);

        wheel2.join(wheel3);
        wheel2.joinDatas(priceTitles);


        // Gets game, service and price from the three wheel positions.
        dialog.getContentView().findViewById(R.id.dialog_confirm).setOnClickListener(view -> {
            // Each wheel is checked against the list it picks from: the games, the chosen game's
            // services and the chosen service's prices.
            if (wheel1.getCurrentPosition() < gameTitles.size()
                    && wheel2.getCurrentPosition() < gameDatas.get(wheel1.getCurrentPosition()).service.size()
                    && wheel3.getCurrentPosition() < gameDatas.get(wheel1.getCurrentPosition()).service.get(wheel2.getCurrentPosition()).price.size()) {
                // resetSelection clears selectedGame, serviceData and priceData, so it must run
                // before they are assigned. Running it afterwards would wipe the new choice.
                preference = null;
                resetSelection();
                selectedGame = gameDatas.get(wheel1.getCurrentPosition());
                serviceData = selectedGame.service.get(wheel2.getCurrentPosition());
                priceData = serviceData.price.get(wheel3.getCurrentPosition());
                // Rebuilds the region/grade columns from the game's own comma list. A null or
                // empty list hides them.
                addPreferenceTags(selectedGame.game_regional_locate);
                showSelectedGame(selectedGame, serviceData);
                // The answer lands in showPlayPreference. Until then, the price, count and tag
                // pickers do nothing.
                presenter.loadPreference(selectedGame.id, priceData.priceId);
            } else {
                ToastUtil.warning(context, "请选择正确的数据").show();
            }

            dialog.dismiss();
        });
        dialog.getContentView().findViewById(R.id.dialog_close).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Clears every part of a selection and restores the placeholder style on the three selection
     * views. count = -1 and priceBean = null make the order button reject the order until the user
     * chooses again.
     */
    private void resetSelection() {
        regional = null;
        grade = null;
        preference = null;
        priceData = null;
        serviceData = null;
        selectedGame = null;
        count = -1;
        priceBean = null;
        hbDiscount = 0;
        sexFilter = 3;
        mSelectGameView.setText("");
        setPriceStyle(mSelectPriceView, true);
        mSelectPriceView.setText("");
        setPriceStyle(mSelectCountView, true);
        mSelectCountView.setText("");
    }

    /**
     * Receives the index of the chosen row in the list that was shown.
     */
    interface ItemPicker {
        void pick(int position);
    }

    /**
     * Each wheel dialog gets a new style object, with selected text at 15 and other rows at 13.
     */
    @NonNull
    private WheelView.WheelViewStyle createWheelStyle() {
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextSize = 15;
        wheelViewStyle.selectedTextZoom = 0.1f;
        wheelViewStyle.textSize = 13;
        wheelViewStyle.holoBorderColor = Color.parseColor("");
        wheelViewStyle.textColor = Color.parseColor("");
        wheelViewStyle.selectedTextColor = Color.parseColor("");
        return wheelViewStyle;
    }

    /**
     * Keys the price titles by service title, so two services with the same title share one entry
     * and the later one wins.
     */
    private void addPriceTitles(PlayGameData.ServiceData serviceData) {
        List<String> titles = new ArrayList<>();
        for (PlayGameData.PriceData priceData : serviceData.price) {
            titles.add(priceData.title);
        }
        priceTitles.put(serviceData.title, titles);
    }

    /**
     * Returns false when the map is empty or when any service maps to an empty or null list.
     */
    private boolean isPriceSelectionValid() {
        if (priceTitles.size() == 0) return false;
        for (String key : priceTitles.keySet()) {
            List<String> titles = priceTitles.get(key);
            if (titles == null || titles.size() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows "game\nservice" as two styles split at the first newline. For "Game\nRanked",
     * indexOf('\n') is 4: range [0,4) becomes size 16 bold, and [4,11), the newline and "Ranked",
     * becomes size 12 italic.
     */
    private void showSelectedGame(PlayGameData gameData, PlayGameData.ServiceData serviceData) {
        String text = gameData.title + "\n" + serviceData.title;
        SpannableString ssb = new SpannableString(text);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, text.indexOf('\n'), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf('\n'), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf('\n'), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("")), text.indexOf('\n'), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(12, true), text.indexOf('\n'), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.ITALIC), text.indexOf('\n'), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mSelectGameView.setText(ssb);
    }

    /**
     * Stores the preferences the pickers read. The tag, price and count pickers check it for null
     * before use.
     */
    @Override
    public void showPlayPreference(PlayPreferenceData preferenceData) {
        this.preference = preferenceData;
    }

    /**
     * One handler for all click targets, dispatched by view id.
     */
    @OnClick({R.id.play_boss_cancel_order, R.id.play_boss_order, R.id.play_boss_hurry,
            R.id.play_boss_man, R.id.play_boss_woman, R.id.play_boss_any,
            R.id.play_boss_select_game_root, R.id.play_boss_select_price, R.id.play_boss_select_count,
            R.id.play_boss_grab_cancel, R.id.layout_play_boss_status_cancel,
            R.id.layout_play_boss_status_message, R.id.layout_play_boss_status_ok})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.play_boss_any:
            case R.id.play_boss_man:
            case R.id.play_boss_woman:
                updateSex(view.getId());
                break;
            case R.id.play_boss_select_game_root:
                presenter.loadGames(true);
                break;
            // Lists every price tier, formatted from its amount in cents divided by 100 plus its
            // units. Nothing opens while preferences or their price list are missing or empty.
            case R.id.play_boss_select_price: { //价格
                List<String> titles = new ArrayList<>();
                if (preference == null || preference.price == null || preference.price.size() == 0)
                    break;
                for (PlayPreferenceData.PriceBean bean : preference.price) {
                    titles.add(String.format("", ((float) bean.price) / 100) + "" + bean.units);
                }
                showPicker(titles, "", (int option) -> {
                    if (option < preference.price.size()) {
                        setPriceStyle(mSelectPriceView, false);
                        priceBean = preference.price.get(option);
                        mSelectPriceView.setText(titles.get(option));
                    }
                });
                break;
            }
            // Offers counts 1 to 10, each with the unit taken from the first price tier. Row index
            // option maps to count option + 1, so row 0 means 1.
            case R.id.play_boss_select_count: { //购买数量
                if (preference == null || preference.price == null || preference.price.size() == 0)
                    break;
                List<String> titles = new ArrayList<>();
                String units = preference.price.get(0).units.replace("", "");
                for (int i = 1; i < 11; i++) {
                    titles.add(i + units);
                }
                showPicker(titles, "" + units + "", (int option) -> {
                    if (option < titles.size()) {
                        setPriceStyle(mSelectCountView, false);
                        count = option + 1;
                        mSelectCountView.setText(titles.get(option));
                    }
                });
                break;
            }
            // Starts at most one 60-second countdown, ticking each second, at a time. When order
            // info exists, it adds a random 5 to 9 to notifyCount, capped at waitCount: with wait
            // 150, notify 145 and +7, the sum 152 reaches 150, so notify becomes 150.
            case R.id.play_boss_hurry: { //加速
                mDispatchAccelerateView.setText("正在加速寻找大神宝宝");
                if (hurryTimer == null) {
                    if (homeData != null && homeData.order_info != null && homeData.order_info.info != null && homeData.order_info.info.size() > 0) {
                        PlayHomeData.OrderStatusData orderStatusData = homeData.order_info.info.get(0);
                        int incrementNotifyPeople = new Random().nextInt(5) + 5;
                        if (notifyCount + incrementNotifyPeople >= waitCount) {
                            notifyCount = waitCount;
                        } else {
                            notifyCount += incrementNotifyPeople;
                        }
                        mDispatchWaitPeopleView.setText(String.format("", waitCount, orderStatusData.user_category));
                        mDispatchNotifyView.setText(String.format("", notifyCount, orderStatusData.user_category));
                    }
                    hurryTimer = new HurryCountDownTimer(60 * 1000, 1000);
                    hurryTimer.start();
                }
                break;
            }
            case R.id.play_boss_cancel_order:
                showCancelDispatchDialog();
                break;
            // Requires a game, a price tier, a positive count and a positive sex filter before
            // asking for the wallet balance. The total in yuan is cents / 100 × count, for example
            // 2500 cents × 3 = 75.0. The presenter answers with showPrice, which opens the payment
            // dialog.
            case R.id.play_boss_order: { //下单
                if (selectedGame == null) {
                    ToastUtil.warning(context, "").show();
                    break;
                }
                if (priceBean == null) {
                    ToastUtil.warning(context, "").show();
                    break;
                }
                if (count <= 0) {
                    ToastUtil.warning(context, "请选择下单数量").show();
                    break;
                }
                if (sexFilter <= 0) {
                    ToastUtil.warning(context, "").show();
                    break;
                }

                if (selectedGame.game_regional_locate == null)
                    selectedGame.game_regional_locate = "";
                selectedGame.game_regional_locate.split(",");
                double price = priceBean.price / 100.0 * count;
                presenter.loadWalletBalance((float) price);


                break;
            }
            // Uses the first grab's pool id and homeData.ratio. An empty grab list or missing home
            // data throws; the exception is caught and shown as a toast instead of crashing. The
            // break inside try skips that path on success.
            case R.id.play_boss_grab_cancel: { //取消抢单
                try {
                    showCancelGrabDialog(grabs.get(0).adder_order_pool_id, homeData.ratio);
                    break;
                } catch (Exception e) {
                    ToastUtil.warning(context, "" + e.toString()).show();
                }
                break;
            }
            // Status 3 asks for cancel confirmation. Status 4 or 41 opens the appeal screen with
            // request code 100, which onActivityResult does not handle.
            case R.id.layout_play_boss_status_cancel: { //取消订单
                if (checkOrderData == null) {
                    break;
                }
                if (checkOrderData.status == 3) {
                    showCancelOrderDialog();
                } else if (checkOrderData.status == 4
                        || checkOrderData.status == 41) {
                    startActivityForResult(new Intent(context, AppealActivity.class).putExtra("order_id", checkOrderData.id)
                            .putExtra("type", 1), 100);
                }
                break;
            }
            // Needs both the loaded player and an order with adder entries. The chat opens with
            // the player's uid.
            case R.id.layout_play_boss_status_message: { //发消息
                if (playerDetail == null || homeData == null || homeData.order_info == null
                        || homeData.order_info.adder == null)
                    break;

                NimChatOrderActivity.start(context, playerDetail.uid);

                break;
            }
            // Status 3 asks the presenter to mark the customer ready. Status 4 or 41 asks it to
            // complete the order. Any other status does nothing.
            case R.id.layout_play_boss_status_ok: { //确定订单
                if (checkOrderData == null) {
                    break;
                }
                if (checkOrderData.status == 3) { //订单准备
                    presenter.prepareOrder(checkOrderData);
                } else if (checkOrderData.status == 4
                        || checkOrderData.status == 41) {
                    presenter.completeOrder(checkOrderData);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps the man button to 1, woman to 2 and any other id to 3, then selects exactly the
     * matching button.
     */
    private void updateSex(int id) {
        sexFilter = id == R.id.play_boss_man ? 1 : (id == R.id.play_boss_woman ? 2 : 3);
        rootView.findViewById(R.id.play_boss_man).setSelected(sexFilter == 1);
        rootView.findViewById(R.id.play_boss_woman).setSelected(sexFilter == 2);
        rootView.findViewById(R.id.play_boss_any).setSelected(sexFilter == 3);
    }

    /**
     * Dialog sized to the full display. Confirm cancels the dispatched order held in orderId,
     * passing 0 as the second argument, where the grab cancel passes 1.
     */
    public void showCancelDispatchDialog() {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setLayoutId(R.layout.dialog_cancel_dispatch)
                .setWidth(getResources().getDisplayMetrics().widthPixels)
                .setHeight(getResources().getDisplayMetrics().heightPixels)
                .setGravity(Gravity.CENTER)
                .build();

        View rootView = dialog.getContentView();
        rootView.findViewById(R.id.dialog_confirm).setOnClickListener(view -> {
            presenter.cancelOrders(orderId, 0);
            dialog.dismiss();
        });
        rootView.findViewById(R.id.dialog_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        rootView.findViewById(R.id.dialog_close).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The orderId parameter here is the grab pool id from the caller and hides the field of the
     * same name. The refund line appears only when rate is non-empty.
     */
    public void showCancelGrabDialog(int orderId, String rate) {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setLayoutId(R.layout.dialog_cancel_grab_order)
                .setGravity(Gravity.CENTER)
                .build();

        View rootView = dialog.getContentView();

        TextView rateView = (TextView) rootView.findViewById(R.id.dialog_rate);
        if (!TextUtils.isEmpty(rate)) {
            rateView.setText(String.format("现在取消订单,将会返还%s费用", rate));
            rateView.setVisibility(View.VISIBLE);
        } else {
            rateView.setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.dialog_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        rootView.findViewById(R.id.dialog_close).setOnClickListener(view -> {
            dialog.dismiss();
        });
        rootView.findViewById(R.id.dialog_confirm).setOnClickListener(view -> {
            presenter.cancelOrders(orderId, 1);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Reuses the dispatch-cancel layout with a different title. Confirm sends the current
     * checkOrderData to the presenter.
     */
    public void showCancelOrderDialog() {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setLayoutId(R.layout.dialog_cancel_dispatch)
                .setGravity(Gravity.CENTER)
                .build();

        View rootView = dialog.getContentView();
        TextView title = (TextView) rootView.findViewById(R.id.dialog_title);
        title.setText("确定取消这个订单?");

        rootView.findViewById(R.id.dialog_confirm).setOnClickListener(view -> {
            presenter.cancelOrderData(checkOrderData);
            dialog.dismiss();
        });
        rootView.findViewById(R.id.dialog_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        rootView.findViewById(R.id.dialog_close).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Shares homeData.order_info.url with a fixed red-packet message. The dialog closes as soon as
     * sharing starts, and the share result comes back only as a toast.
     */
    public void showShareDialog() {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setLayoutId(R.layout.dialog_play_order_share)
                .setGravity(Gravity.CENTER)
                .build();

        dialog.getContentView().findViewById(R.id.dialog_close).setOnClickListener(view -> dialog.dismiss());
        dialog.getContentView().findViewById(R.id.dialog_share).setOnClickListener(view -> {
            OneKeyShareHelper.share(context, "", "天上掉馅饼啦！第6个领取的人得大红包！拼手速，红包大到没朋友，速度戳进来领取福利~", homeData.order_info.url, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.success(context, "").show();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.warning(context, "").show();
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Opens, or refills, the bottom payment dialog. payType resets to -1, so a payment method must
     * be chosen again each time. The total is count × price minus the discount: 3 units at 2500
     * cents with discount "10" gives 75 − 10 = 65.0. Submitting without a method warns; the
     * balance method with too little money opens recharge; otherwise createOrder runs with the
     * current selection.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void showPrice(float walletBalance, String hbDiscount) {
        if (orderDialog == null || !orderDialog.isShowing()) {
            orderDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.dialog_order)
                    .setGravity(Gravity.BOTTOM)
                    .build();
        }
        this.walletBalance = walletBalance;
        payType = -1;
        View dialogView = orderDialog.getContentView();
        // Reads selectedGame and priceBean, so it depends on the order-button checks having run
        // first.
        if (!isDetached())
            Glide.with(this)
                    .load(selectedGame.cover)
                    .into((ImageView) dialogView.findViewById(R.id.dialog_logo));

        ((TextView) dialogView.findViewById(R.id.dialog_game)).setText(selectedGame.title);
        ((TextView) dialogView.findViewById(R.id.dialog_service)).setText(grade != null ? grade.title : "");
        ((TextView) dialogView.findViewById(R.id.dialog_unit)).setText(String.format("", String.format("", ((float) priceBean.price) / 100), priceBean.units));
        ((TextView) dialogView.findViewById(R.id.dialog_count)).setText(String.format("", count));
        float price = 0;
        price = priceBean.price / 100f;
        float total = count * price - (!TextUtils.isEmpty(hbDiscount) ? Integer.valueOf(hbDiscount) : 0);
        // A separate copy of total for the click listeners below.
        float finalTotal = total;
        ((TextView) dialogView.findViewById(R.id.dialog_total)).setText(String.format("", total));

        TextView balance = (TextView) dialogView.findViewById(R.id.dialog_balance);
        TextView alipay = (TextView) dialogView.findViewById(R.id.dialog_alipay);
        TextView wechat = (TextView) dialogView.findViewById(R.id.dialog_wechat);
        TextView submitOrder = (TextView) dialogView.findViewById(R.id.dialog_order);

        // Selects only the tapped payment view. The button text changes to the recharge prompt
        // only when the balance view is chosen and the balance is below finalTotal.
        View.OnClickListener onClickListener = view -> {
            payType = view.getId() == R.id.dialog_wechat ? 1 : (view.getId() == R.id.dialog_alipay ? 2 : (view.getId() == R.id.dialog_balance ? 3 : -1));
            balance.setSelected(view.getId() == R.id.dialog_balance);
            alipay.setSelected(view.getId() == R.id.dialog_alipay);
            wechat.setSelected(view.getId() == R.id.dialog_wechat);
            if (view.getId() == R.id.dialog_balance)
                if (walletBalance < finalTotal) {
                    submitOrder.setText("余额不足,前往充值");
                } else
                    submitOrder.setText("");
            else
                submitOrder.setText("");
        };

        Drawable wallet = context.getResources().getDrawable(R.mipmap.ic_launcher);
        // Sizes the wallet icon as a square matching the balance view's inner height. A 48 px view
        // with 12 px top and bottom padding gives 24 px.
        wallet.setBounds(0, 0,
                balance.getHeight() - balance.getPaddingTop() - balance.getPaddingBottom(),
                balance.getHeight() - balance.getPaddingTop() - balance.getPaddingBottom());
        balance.setCompoundDrawables(wallet, null, null, null);
        balance.setText(String.format("", new DecimalFormat("0.00").format(walletBalance)));
        balance.setOnClickListener(onClickListener);
        alipay.setOnClickListener(onClickListener);
        wechat.setOnClickListener(onClickListener);

        // Applies only to an all-digit discount. The undiscounted amount is cut to an int before
        // subtraction: 25.5 × 3 = 76.5 becomes 76, and 76 − 10 = 66.
        if (!TextUtils.isEmpty(hbDiscount) && TextUtils.isDigitsOnly(hbDiscount)) {
            ((TextView) orderDialog.getContentView().findViewById(R.id.dialog_total)).setText(String.format("", (int) ((priceBean.price / 100f) * count) - Integer.valueOf(hbDiscount)));
            ((TextView) orderDialog.getContentView().findViewById(R.id.dialog_off)).setText(String.format("", hbDiscount));
        }
        dialogView.findViewById(R.id.dialog_select_off).setOnClickListener(view -> {
            // Opens the red-packet picker with request code 1, the current selection and the
            // undiscounted total. The choice returns through onActivityResult, which calls
            // showPrice again.
            HbActivity.startForOrder(PlayBossFragment.this, 1, selectedGame.id, serviceData.id, priceData.priceId, priceBean.id, count, Double.parseDouble(String.format("", (float) priceBean.price * count / 100)));
            orderDialog.dismiss();
        });
        submitOrder.setOnClickListener(view -> {
            if (payType <= 0) {
                ToastUtil.warning(context, "请选择支付方式").show();
                return;
            }
            if (payType == 3 && walletBalance < finalTotal) {
                orderDialog.dismiss();
                Wallet_RechargeActivity.startForResult(context, 1, 6);
                return;
            }
            presenter.createOrder(
                    selectedGame.id,
                    serviceData.id,
                    priceData.priceId,
                    priceBean.id,
                    regional != null ? regional.id : 0,
                    grade != null ? grade.id : 0,
                    count,
                    sexFilter,
                    this.hbDiscount,
                    this.payType
            );
        });
        dialogView.findViewById(R.id.dialog_close).setOnClickListener(view -> {
            orderDialog.dismiss();
        });
        orderDialog.show();

    }

    /**
     * Passes refreshHome = true, so the first grab page also shows the new-grab popup.
     */
    public void showGrabLayout() {
        mPublishLayout.setVisibility(View.GONE);
        mDispatchLayout.setVisibility(View.GONE);
        mOrderLayout.setVisibility(View.GONE);
        mGrabLayout.setVisibility(View.VISIBLE);
        presenter.loadGrabList(false, true);
    }

    /**
     * Returns to a fresh selection with "any" sex and the default region/grade columns, wires the
     * banner listeners and asks for banners. The answer arrives in showBanners.
     */
    public void showPublishLayout() {
        mPublishLayout.setVisibility(View.VISIBLE);
        mDispatchLayout.setVisibility(View.GONE);
        mOrderLayout.setVisibility(View.GONE);
        mGrabLayout.setVisibility(View.GONE);

        updateSex(R.id.play_boss_any);
        resetSelection();
        addPreferenceTags("所属大区,当前段位");

        // Ignores clicks until banners are loaded.
        mMZBannerView.setBannerPageClickListener((view, i) -> {
            if (banners == null || banners.size() == 0)
                return;
            onBannerClick(banners.get(i));
        });

        mMZBannerView.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicators == null)
                    return;
                for (int i = 0; i < mIndicators.getChildCount(); i++) {
                    mIndicators.getChildAt(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page-switch duration and autoplay delay for the banner, in milliseconds.
        mMZBannerView.setIndicatorVisible(false);
        mMZBannerView.setDuration(600);
        mMZBannerView.setDelayedTime(4000);
        mMZBannerView.setIndicatorVisible(false);


        presenter.loadBanners();

    }

    /**
     * Shows the dispatching panel for the first entry of order_info.info, which must exist, and
     * takes orderId from it. waitCount is random from 90 to 199, and notifyCount is lower by 0 to
     * 49: wait 150 with a draw of 20 gives notify 130. The hurry button stays hidden for 10
     * seconds.
     */
    @Override
    public void showPlayHomeState(PlayHomeData homeData, boolean showShare) {
        if (showShare) {
            showShareDialog();
        }

        this.homeData = homeData;

        mPublishLayout.setVisibility(View.GONE);
        mDispatchLayout.setVisibility(View.VISIBLE);
        mOrderLayout.setVisibility(View.GONE);
        mGrabLayout.setVisibility(View.GONE);


        //随机人数
        waitCount = new Random().nextInt(110) + 90;
        notifyCount = waitCount - new Random().nextInt(50);

        PlayHomeData.OrderStatusData orderStatusData = this.homeData.order_info.info.get(0);
        orderId = orderStatusData.id;

        if (!isDetached())
            Glide.with(this)
                    .load(orderStatusData.cover)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(mDispatchLogoView);

        mDispatchRadar.setVisibility(View.VISIBLE);
        mDispatchTitleView.setText(orderStatusData.title);
        mDispatchServiceView.setText(orderStatusData.grade);
        mDispatchCountView.setText(String.format("", orderStatusData.nums));
        mDispatchUnitView.setText(String.format("", ((float) orderStatusData.price) / 100, orderStatusData.units));
        mDispatchWaitPeopleView.setText(String.format("", waitCount, orderStatusData.user_category));
        mDispatchNotifyView.setText(String.format("", notifyCount, orderStatusData.user_category));
        mDispatchHurryView.setVisibility(View.GONE);
        mDispatchHurryView.setTextColor(Color.WHITE);
        handler.postDelayed(() -> mDispatchHurryView.setVisibility(View.VISIBLE), 10000);

    }

    /**
     * Falls back to the publish panel unless data exists with adder_order_type 2, user_type 1 and
     * status 3, 4 or 41. Otherwise it loads the player, whose answer in showPlayerDetail reveals
     * the order panel, and sets up the buttons. Status 3 hides cancel. Status 4 or 41 shows cancel
     * as complaint and, when params exist, starts a countdown of params.times seconds that ticks
     * once a minute: times 3600 gives 3,600,000 ms.
     */
    @Override
    public void showCheckOrder(CheckOrderData data) {
        this.checkOrderData = data;
        if (this.checkOrderData == null) {
            ToastUtil.warning(context, "返回数据为空").show();
            showPublishLayout();
        } else if (checkOrderData.adder_order_type != 2) {
            showPublishLayout();
        } else if (checkOrderData.user_type != 1) {
            showPublishLayout();
        } else if (checkOrderData.status != 3
                && checkOrderData.status != 4
                && checkOrderData.status != 41) {
            showPublishLayout();
        } else {
            // Reads adder.get(0) from homeData, so the home order must still have an adder entry.
            presenter.loadPlayerDetail(homeData.order_info.adder.get(0).adder_id);
            Drawable closeDrawable = getResources().getDrawable(checkOrderData.status == 3 ? R.drawable.icon_close : R.drawable.icon_play_boss_complaint);
            // Sets the icon to 10 dp square, because setCompoundDrawables draws with the bounds
            // set here.
            closeDrawable.setBounds(0, 0, DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10));
            mOrderStatusCancel.setCompoundDrawables(closeDrawable, null, null, null);
            if (checkOrderData.status == 3) {
                mOrderStatusTitle.setText("");
                mOrderStatusDesc.setText("您要点击准备好了对方才可以开始服务哦");
                mOrderStatusOk.setText("");
                mOrderStatusCancel.setVisibility(View.GONE);
            } else {
                mOrderStatusTitle.setText("");
                mOrderStatusDesc.setText("订单完成后对方将获得收益");
                mOrderStatusOk.setText("");
                mOrderStatusCancel.setVisibility(View.VISIBLE);
                mOrderStatusCancel.setText("");
                mOrderStatusCancel.setCompoundDrawables(closeDrawable, null, null, null);

                if (data.params != null) {
                    // Cancels the earlier countdown so only one timer writes to the time view.
                    if (orderTimer != null) {
                        orderTimer.cancel();
                    }
                    orderTimer = new OrderCountDownTimer(data.params.times * 1000, 60000, data.params.hours);
                    orderTimer.start();
                }
            }
        }
    }

    /**
     * Switches to the accepted-order panel and fills it with the player's profile, photos and
     * tags.
     */
    @Override
    public void showPlayerDetail(PlayerDetailData data) {
        mPublishLayout.setVisibility(View.GONE);
        mDispatchLayout.setVisibility(View.GONE);
        mOrderLayout.setVisibility(View.VISIBLE);
        mGrabLayout.setVisibility(View.GONE);

        this.playerDetail = data;

        mOrderPlayType.setText(data.service_title);
        mOrderPlayNickName.setText(data.nickname);
        mOrderPlayDesc.setText(data.content);
        mOrderPlayRatingText.setText(String.format("", data.star));
        mOrderPlayRating.setRating(data.star);

        if (!isDetached())
            Glide.with(this)
                    .load(data.head)
                    .into(mOrderPlayHead);

        data.is_display_position = 0;
        if (data.is_display_position == 1) {
            mOrderPlayAddress.setText(String.format("", data.distance,
                    !TextUtils.isEmpty(data.city_name) ? "" : "",
                    data.city_name));
        } else {
            mOrderPlayAddress.setVisibility(View.GONE);
        }

        mOrderPlaySale.setText(String.format("", data.order_count));

        // Uses the male icon for sex 1 and the female icon for any other value. Intrinsic bounds
        // are required for setCompoundDrawables.
        Drawable ageBackground = DrawableUtils.getDrawable(context, data.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
        ageBackground.setBounds(0, 0, ageBackground.getIntrinsicWidth(), ageBackground.getIntrinsicHeight());
        mOrderPlayAge.setCompoundDrawables(ageBackground, null, null, null);
        mOrderPlayAge.setText(String.format("", data.aga));

        mOrderPlayPrice.setText("");

        PlayerDetailImageAdapter detailImageAdapter = new PlayerDetailImageAdapter(context, R.layout.item_player_detail_image);
        detailImageAdapter.setFragment(this);

        // Photos scroll horizontally inside the outer scrolling layout.
        mOrderPlayImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mOrderPlayImages.setAdapter(detailImageAdapter);
        mOrderPlayImages.setNestedScrollingEnabled(false);

        detailImageAdapter.setItems(data.cover);
        detailImageAdapter.notifyDataSetChanged();

        int strokeWidth = DensityUtils.dp2px(context, 1);
        int radius = DensityUtils.dp2px(context, 2);
        int padding = DensityUtils.dp2px(context, 2);
        int color = Color.parseColor("");
        int tagMargin = DensityUtils.dp2px(context, 3);
        // Each tag is a small rounded, bordered label with 4 dp side padding, which is twice the 2
        // dp padding value. Empty labels are hidden, not removed, so tag positions stay unchanged.
        mOrderPlayTagContainer.setAdapter(new TagAdapter<String>(data.tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTagView(parent, position, s);
            }

            public View createTagView(FlowLayout list, int index, String label) {
                TextView tagLabel = new TextView(context);
                tagLabel.setTextColor(color);
                tagLabel.setTextSize(8);
                tagLabel.setPadding(padding * 2, 0, padding * 2, 0);
                tagLabel.setBackground(DrawableUtils.createRoundDrawable(radius, strokeWidth, Color.WHITE, color));
                tagLabel.setText(label);
                LinearLayout.LayoutParams tagLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tagLabelParams.setMargins(tagMargin, 0, tagMargin, tagMargin);
                tagLabel.setLayoutParams(tagLabelParams);
                if (TextUtils.isEmpty(label))
                    tagLabel.setVisibility(View.GONE);
                return tagLabel;
            }
        });

    }

    /**
     * The parameter carries the order id for the evaluation screen. After starting it, the home
     * state is reloaded.
     */
    @Override
    public void showPlayCount(int count) {
        ToastUtil.success(context, "完成订单成功").show();
        startActivity(new Intent(context, EvaluateOrderActivity.class).putExtra("order_id", count));
        refreshHome();
    }

    /**
     * noResult true gives the placeholder style, 12 and not bold. false gives the chosen-value
     * style, 13 with fake bold.
     */
    private void setPriceStyle(TextView priceView, boolean noResult) {
        priceView.setTextColor(Color.parseColor(noResult ? "" : ""));
        priceView.setTextSize(noResult ? 12 : 13);
        priceView.getPaint().setFakeBoldText(!noResult);
    }

    /**
     * Drives the hurry button. The constructor switches it to the running look, onTick shows whole
     * seconds left (59,400 ms shows 59), and onFinish restores the idle look and sets hurryTimer
     * back to null so another hurry can start.
     */
    private class HurryCountDownTimer extends CountDownTimer {

        public HurryCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mDispatchHurryView.setBackgroundResource(R.drawable.bg_play_boss_order);
            mDispatchHurryView.setTextColor(Color.parseColor(""));
            mDispatchHurryView.setBackground(DrawableUtils.createDrawable(
                    Color.TRANSPARENT,
                    Color.parseColor(""),
                    DensityUtils.dp2px(context, 8), 0, 0, 0, 0, 1f));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mDispatchHurryView.setText(String.format("", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mDispatchAccelerateView.setText("");
            mDispatchHurryView.setText("");
            mDispatchHurryView.setBackgroundResource(R.drawable.bg_play_boss_order);
            mDispatchHurryView.setTextColor(Color.WHITE);
            hurryTimer = null;
        }
    }

    /**
     * Shows the auto-complete time left. Each tick builds the prefix plus the formatted remaining
     * time and colours only the part after prefix.length(). With a 60-second interval, the text
     * updates once a minute. onFinish clears the text and sets orderTimer back to null.
     */
    @SuppressLint("SimpleDateFormat")
    private class OrderCountDownTimer extends CountDownTimer {
        private String prefix = "订单开始24小时后将会自动完成,还有";

        public OrderCountDownTimer(long millisInFuture, long countDownInterval, int hours) {
            super(millisInFuture, countDownInterval);
            // Replaces the default prefix with the hour count from the server.
            prefix = "" + hours + "小时后将会自动完成,还有";
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SpannableString ssb = new SpannableString(prefix + DateFormatUtil.formatTime(millisUntilFinished));
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("")), prefix.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mOrderStatusTime.setText(ssb);
        }

        @Override
        public void onFinish() {
            mOrderStatusTime.setText("");
            orderTimer = null;
        }
    }

    /**
     * An empty or null list clears the indicator dots but leaves the banner pages as they were.
     * Otherwise, PlayHomeFragment's view holder renders the pages and addIndicators creates one
     * dot per banner.
     */
    @Override
    public void showBanners(List<BannerData.BannerActualData> data) {
        this.banners = data;
        if (banners == null || banners.size() == 0) {
            mIndicators.removeAllViews();
            return;
        }
        mMZBannerView.setPages(banners, PlayHomeFragment.BannerViewHolder::new);
        mMZBannerView.start();
        PlayHomeFragment.addIndicators(mIndicators, banners.size());

    }

    /**
     * Handles only request code 1, the red-packet picker, and only with RESULT_OK and data
     * present. hbDiscount is stored even when the amount text is invalid. The dialog is refilled
     * only for a positive discount with an all-digit "hb_money".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != AppCompatActivity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1: { //选择的红包
                int discountValue = data.getIntExtra("", 0);
                String desc = data.getStringExtra("hb_money");
                hbDiscount = discountValue;
                if (discountValue > 0 && !TextUtils.isEmpty(desc) && TextUtils.isDigitsOnly(desc)) {
                    showPrice(walletBalance, desc);
                }
                break;
            }
            default:
                break;
        }
    }
}
