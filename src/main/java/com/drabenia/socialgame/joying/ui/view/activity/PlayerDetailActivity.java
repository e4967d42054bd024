/*
 * Shows one playmate listing: it reads the listing id from the launching intent, then fetches the
 * listing detail and the first page of its comments in parallel. Once detail arrives it fills the
 * header, price, tag flows and related-service banner, and keeps it in the detail field. Buttons
 * for chat, order, profile and the share/report dialog read that field and do nothing useful until
 * it is set. Comments page through the refresh layout's load-more gesture, which advances the page
 * counter and reuses the same request method. The loading dialog opened in loadData is dismissed
 * by whichever of the two requests succeeds first, or when the detail request fails.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.PlayerDetaiiImageAdapter;
import com.drabenia.socialgame.joying.adapter.PlayerDetailCommentAdapter;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.base.rx.SimpleRxActivity;
import com.drabenia.socialgame.joying.bean.PlayCommentData;
import com.drabenia.socialgame.joying.bean.PlayerDetailData;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;
import com.drabenia.socialgame.joying.util.PlatformShareHelper;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.ReportActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.XiaDanActivity;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.util.LogUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LoadingView2 so the comment area can switch between the list and its placeholder
 * image through setLoading.
 */
public class PlayerDetailActivity extends SimpleRxActivity implements LoadingView2 {
    private PlayerDetaiiImageAdapter imageAdapter;
    private PlayerDetailCommentAdapter commentAdapter;
    /**
     * Listing id read from the "play_id" extra; -1 when the extra is absent, and it is sent
     * unchanged as the id in both requests.
     */
    private int playId;
    /**
     * Null until the detail request succeeds; every click handler that needs listing data checks
     * it first and stops when it is still null.
     */
    private PlayerDetailData detail;
    /**
     * Built on the first tap of the report button and reused on later taps, so its views keep the
     * listeners attached by the latest showShareDialog call.
     */
    private CommonDialog shareDialog;

    @BindView(R.id.activity_player_head_place_holder)
    CircleImageView mHead;
    @BindView(R.id.activity_player_game)
    TextView mGame;
    @BindView(R.id.activity_player_type)
    TextView mType;
    @BindView(R.id.activity_player_name)
    TextView mName;
    @BindView(R.id.activity_player_desc)
    TextView mDesc;
    @BindView(R.id.activity_player_address)
    TextView mAddress;
    @BindView(R.id.activity_player_id)
    TextView mRoleId;
    @BindView(R.id.icon_player_age_img)
    ImageView mAgeImg;
    @BindView(R.id.activity_player_gender)
    TextView mAge;
    @BindView(R.id.activity_player_address_img)
    ImageView mAddressImg;
    @BindView(R.id.activity_player_price)
    TextView mPrice;
    @BindView(R.id.activity_player_order)
    TextView mOrder;

    @BindView(R.id.activity_player_bg)
    ImageView mTopBg;
    @BindView(R.id.activity_player_chat)
    Button mChat;
    @BindView(R.id.activity_player_go_order)
    Button mGoOrder;
    @BindView(R.id.activity_player_anim_type)
    TextView mFloatType;
    @BindView(R.id.activity_player_anim_title)
    TextView mFloatTitle;
    @BindView(R.id.activity_player_anim_name)
    TextView mFloatName;
    @BindView(R.id.activity_player_anim_age)
    TextView mFloatAge;
    @BindView(R.id.activity_player_anim_location)
    TextView mFloatLocation;
    @BindView(R.id.activity_player_rating)
    BaseRatingBar mRatingBar;
    @BindView(R.id.activity_player_rating_text)
    TextView mRatingText;
    @BindView(R.id.activity_player_images)
    RecyclerView mImageBanner;
    @BindView(R.id.activity_player_tag_container)
    TagFlowLayout mPlayerTagFlow;
    @BindView(R.id.activity_player_reply_list)
    RecyclerView mCommentList;
    @BindView(R.id.activity_player_comment_flow)
    TagFlowLayout mCommentTagFlow;
    @BindView(R.id.activity_player_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.activity_player_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_player_comment_count)
    TextView mCommentCount;
    @BindView(R.id.activity_player_deail_placeholder)
    ImageView mCommentPlaceHolder;
    @BindView(R.id.activity_player_banner_parent)
    View mReletiveBannerParent;
    @BindView(R.id.activity_player_banner)
    LinearLayout mPriceBanner;
    @BindView(R.id.activity_player_scroll)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.activity_player_operation)
    View mOperationContainer;
    /**
     * Backing list handed both to commentAdapter and to ListRefreshHelper when each comment page
     * arrives.
     */
    private ArrayList<PlayCommentData> comments = new ArrayList<>();
    /**
     * One-based comment page; 1 for the first request, raised by one on each load-more gesture.
     */
    private int page = 1;
    /**
     * Tells ListRefreshHelper whether the page just loaded came from a load-more gesture (true) or
     * from a first or reset load (false).
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);
        ButterKnife.bind(this);
        // Views are prepared before loadData so the adapters and refresh listener exist by the
        // time either response comes back.
        initViews();
        loadData();
    }

    private void initViews() {
        // An id of -1 means the extra is missing; the toast is shown and the rest of the view
        // setup is skipped.
        playId = getIntent().getIntExtra("play_id", -1);
        if (playId == -1) {
            ToastUtil.error(this, "陪玩ID错误").show();
            return;
        }
        ButterKnife.bind(this);
        // Posted so it runs after layout, when the measured width and height are known; Glide then
        // scales the background to exactly that size, and nothing is loaded once the activity is
        // finishing.
        mTopBg.post(new Runnable() {
            @Override
            public void run() {
                int w = mTopBg.getMeasuredWidth();
                int h = mTopBg.getMeasuredHeight();
                if (!isFinishing()) {
                    Glide.with(context).load(R.drawable.icon_player_detail_bg)
                            .override(w, h)
                            .into(mTopBg);
                }
            }
        });
        // Chat gets a white fill with a 1dp accent stroke and 4dp corners, while the order button
        // below gets a solid accent fill, making the order button the stronger of the pair.
        mChat.setTextColor(Color.parseColor("#ff045d"));
        mChat.setBackground(DrawableUtils.createStrokeDrawable(DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 1),
                Color.WHITE, Color.parseColor("#ff045d")));
        mGoOrder.setBackground(DrawableUtils.createRoundDrawable(DensityUtils.dp2px(this, 4), Color.parseColor("#ff045d")));
        mGoOrder.setTextColor(Color.WHITE);
        // This listener only logs the offset; it changes no view.
        mAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            LogUtils.debug("AppBarLayout", "verticalOffset:" + verticalOffset);
        });
        // Gives the floating type label twice as much horizontal as vertical padding, e.g. 4dp by
        // 2dp at 2dp base.
        int padding = DensityUtils.dp2px(this, 2);
        mFloatType.setPadding(2 * padding, padding, 2 * padding, padding);
        mFloatType.setBackground(DrawableUtils.createRoundDrawable(DensityUtils.dp2px(this, 4),
                DrawableUtils.getColor(context, R.color.color_e8b4381)));
        imageAdapter = new PlayerDetaiiImageAdapter(this, R.layout.item_player_detail_image);
        imageAdapter.setActivity(this);
        mImageBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mImageBanner.setAdapter(imageAdapter);
        // Nested scrolling is turned off on both lists so the enclosing NestedScrollView does all
        // scrolling and the lists do not fight it for gestures.
        mImageBanner.setNestedScrollingEnabled(false);
        commentAdapter = new PlayerDetailCommentAdapter(this, R.layout.item_player_detail_comment);
        commentAdapter.setActivity(this);
        // The adapter and this activity share the same comments list, so later page loads act on
        // the list the adapter draws from.
        commentAdapter.setItems(comments);
        commentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mCommentList.setLayoutManager(new LinearLayoutManager(context));
        mCommentList.setNestedScrollingEnabled(false);
        mCommentList.setAdapter(commentAdapter);
        // The refresh layout is set up for load-more only: pull-to-refresh and over-scroll are
        // off, and loadComments turns refresh off again after each success.
        mRefreshLayout.setBottomView(new LoadingView(this));
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Next page is requested by bumping the counter before the call, e.g. page 1
                // becomes 2, and flagging the result as an appended page.
                page++;
                loadingMore = true;
                loadComments();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets paging so the next response is treated as page 1 rather than appended.
                page = 1;
                loadingMore = false;
                loadComments();
            }
        });
    }

    /**
     * A true argument hides the comment list and shows the placeholder image; false does the
     * reverse. The comment failure path calls it with true, so the placeholder also stands in
     * after a failed first-page load.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            mCommentList.setVisibility(View.GONE);
            mCommentPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            mCommentList.setVisibility(View.VISIBLE);
            mCommentPlaceHolder.setVisibility(View.GONE);
        }
    }

    private void loadComments() {
        // Requests ten comments for the current page; the subscription is registered with
        // addDisposable so it can be cleared with the activity, and handleResult splits the reply
        // into the onSuccess and onFailure callbacks below.
        addDisposable(ApiClient.getRxService().getOrderComments(playId, page, 10)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List<PlayCommentData>>() {
                    @Override
                    protected void onSuccess(List<PlayCommentData> data) {
                        // Passes the new page, the adapter, the shared list and the loadingMore
                        // flag to ListRefreshHelper, which handles both first and appended pages.
                        ListRefreshHelper.updateList(
                                PlayerDetailActivity.this,
                                mRefreshLayout,
                                data,
                                commentAdapter,
                                comments,
                                loadingMore);
                        // After a 50 ms delay the loading dialog is closed and pull-to-refresh is
                        // disabled again, so a comments reply that arrives before the detail reply
                        // also ends the loading dialog.
                        new Handler().postDelayed(() -> {
                            LoadingDialog.dismissLoading();
                            mRefreshLayout.setEnableRefresh(false);
                        }, 50);
                    }

                    // A failed load-more steps page back and ends the footer spinner; a failed
                    // first page shows the placeholder instead of the list.
                    @Override
                    protected void onFailure(int code, String msg) {
                        if (loadingMore) {
                            page--;
                            mRefreshLayout.finishLoadmore();
                        } else {
                            setLoading(true);
                        }
                    }
                }));
    }

    /**
     * One ButterKnife-bound handler for all five buttons, dispatched on the view id.
     */
    @OnClick({R.id.activity_player_chat, R.id.activity_player_go_order, R.id.activity_player_back, R.id.activity_player_report, R.id.activity_player_head_place_holder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_player_chat:
                if (detail == null) {
                    ToastUtil.error(this, "数据错误").show();
                    return;
                }
                // Viewing one's own listing (uid equal to the logged-in user id) does nothing
                // here; loadDetail hides these buttons in that case too.
                if (detail.uid != AppConfig.userId) {
                    NimChatOrderActivity.start(context, detail.uid);
                }
                break;
            case R.id.activity_player_go_order:
                if (detail == null) {
                    ToastUtil.error(this, "数据错误").show();
                    return;
                }
                if (detail.uid != AppConfig.userId) {
                    Intent intent = new Intent(this, XiaDanActivity.class);
                    // The order screen receives the listing id from detail rather than playId, so
                    // it only opens once detail has loaded.
                    intent.putExtra("play_id", detail.id);
                    startActivity(intent);
                }
                break;
            case R.id.activity_player_back:
                finish();
                break;
            // The report button opens the bottom share sheet, which also holds the actual report
            // entry.
            case R.id.activity_player_report:
                showShareDialog();
                break;
            // Tapping the avatar opens the owner's user center with their uid in a Bundle; before
            // detail loads the tap is ignored silently.
            case R.id.activity_player_head_place_holder: {
                if (detail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", detail.uid);
                    NewUserCenterActivity.start(this.context, bundle);
                }
            }
            break;
        }
    }

    /**
     * Shows the shared loading dialog and then fires the detail and comment requests together;
     * neither waits for the other.
     */
    public void loadData() {
        LoadingDialog.show(context);
        loadDetail();
        loadComments();
    }

    /**
     * Fetches the listing and, on success, fills every detail view in one pass; it is the only
     * place detail is assigned.
     */
    private void loadDetail() {
        addDisposable(ApiClient.getRxService()
                .getPlayerDetail(playId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<PlayerDetailData>() {
                    @Override
                    protected void onSuccess(PlayerDetailData data) {
                        // The dialog is dismissed before the null check, so an empty reply still
                        // closes it but leaves the screen unfilled.
                        LoadingDialog.dismissLoading();
                        PlayerDetailActivity.this.detail = data;
                        if (detail == null) {
                            return;
                        }
                        // Image loads are skipped once the activity is finishing, since the
                        // response can arrive after the user has left.
                        if (!isFinishing()) {
                            Glide.with(PlayerDetailActivity.this)
                                    .load(detail.head)
                                    .into(mHead);
                        }
                        // Own listing: both action buttons are removed. Another user's listing
                        // with stop_order equal to 1: both are greyed out instead.
                        if (detail.uid == AppConfig.userId) {
                            mGoOrder.setVisibility(View.GONE);
                            mChat.setVisibility(View.GONE);
                        } else {
                            if (data.stop_order == 1) {
                                mGoOrder.setBackground(DrawableUtils.createRoundDrawable(DensityUtils.dp2px(context, 4), Color.rgb(179, 179, 179)));
                                // Setting a null listener replaces the one ButterKnife attached,
                                // so taps on the greyed buttons no longer reach onViewClicked.
                                mGoOrder.setOnClickListener(null);
                                mGoOrder.setTextColor(Color.WHITE);
                                mChat.setBackground(DrawableUtils.createRoundDrawable(DensityUtils.dp2px(context, 4), Color.rgb(179, 179, 179)));
                                mChat.setOnClickListener(null);
                                mChat.setTextColor(Color.WHITE);
                            }
                        }
                        mType.setText(data.service_title);
                        mName.setText(data.nickname);
                        mDesc.setText(data.content);
                        // Distance and city are shown only when is_display_position is 1; e.g.
                        // distance 3.5 and a city name give "3.5KM，city  /  ", and an empty city
                        // drops the comma. Otherwise the address text and its icon are both
                        // hidden.
                        if (detail.is_display_position == 1) {
                            mAddress.setText(
                                    detail.distance + "KM" + (!TextUtils.isEmpty(detail.city_name) ? "，" + detail.city_name : "")
                                            + "  /  ");
                        } else {
                            mAddress.setVisibility(View.GONE);
                            mAddressImg.setVisibility(View.GONE);
                        }
                        mRoleId.setText("ID:" + detail.uid + "  |  ");
                        Drawable drawable;
                        // The gender icon is chosen from sex, where 1 means the male icon and any
                        // other value the female one; this drawable goes to the floating age label
                        // while mAgeImg gets the same resource directly.
                        drawable = DrawableUtils.getDrawable(context, detail.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mAgeImg.setImageResource(detail.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
                        mAge.setText(detail.aga);
                        mOrder.setText("接单 " + detail.order_count + "次");
                        // Builds a price such as "¥ 30元/hour" that is styled in three sizes below;
                        // all sizes use dp units because the second span argument is true.
                        String priceStr = "¥ " + detail.price + "元/" + detail.units;
                        SpannableString spannableString = new SpannableString(priceStr);
                        // With "¥ 30元/hour", indexOf("元") is 4, so index 0 ("¥") is 12dp, indexes
                        // 1 to 3 (" 30") are 20dp, and indexes 5 onward ("/hour") are 14dp; the 元
                        // character at index 4 keeps the view's own size.
                        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 1, priceStr.indexOf("元"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(14, true), priceStr.indexOf("元") + 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        mPrice.setText(spannableString);
                        mCommentCount.setText("全部评价(" + detail.total_comment + ")");
                        mFloatAge.setCompoundDrawables(drawable, null, null, null);
                        mFloatAge.setText(detail.aga);
                        mFloatName.setText(detail.nickname);
                        mFloatTitle.setText(detail.service_title);
                        mFloatType.setText(detail.service_title);
                        // The floating location shows only the distance, e.g. "3.5KM", and is
                        // filled regardless of is_display_position.
                        mFloatLocation.setText(detail.distance + "KM");
                        mRatingBar.setRating(detail.star);
                        mRatingText.setText(detail.star + "");
                        // A null or empty cover list hides the image strip; otherwise the adapter
                        // gets the covers and redraws.
                        if (detail.cover == null || detail.cover.size() == 0) {
                            mImageBanner.setVisibility(View.GONE);
                        } else {
                            imageAdapter.setItems(detail.cover);
                            imageAdapter.notifyDataSetChanged();
                        }
                        int stroke = DensityUtils.dp2px(context, 1);
                        int radius = DensityUtils.dp2px(context, 2);
                        int padding = DensityUtils.dp2px(context, 2);
                        int color = Color.parseColor("#747474");
                        int margin = DensityUtils.dp2px(context, 3);
                        // Service tags become grey outlined labels in a flow layout; each label
                        // gets 2*padding horizontal padding and a 3dp margin on left, right and
                        // bottom.
                        mPlayerTagFlow.setAdapter(new TagAdapter(detail.tags) {
                            @Override
                            public View getView(FlowLayout parent, int position, Object o) {
                                return createTagView(parent, position, (String) o);
                            }

                            public View createTagView(FlowLayout parent, int position, String o) {
                                TextView textView = new TextView(context);
                                textView.setTextColor(color);
                                textView.setTextSize(10);
                                textView.setPadding(2 * padding, padding - padding, 2 * padding, padding - padding);
                                textView.setBackground(DrawableUtils.createStrokeDrawable(radius, stroke, Color.WHITE, color));
                                textView.setText(o);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(margin, 0, margin, margin);
                                textView.setLayoutParams(params);
                                // An empty tag still takes a slot in the adapter but is hidden
                                // with GONE, so it takes no space in the flow.
                                if (TextUtils.isEmpty(o)) {
                                    textView.setVisibility(View.GONE);
                                }
                                return textView;
                            }
                        });
                        // Each related service is inflated into its own fixed-size card and
                        // appended to the price banner; with none, the banner's parent is hidden.
                        if (detail.relation != null && detail.relation.size() > 0) {
                            mReletiveBannerParent.setVisibility(View.VISIBLE);
                            int h = DensityUtils.dp2px(context, 64);
                            // p is 20dp of horizontal padding, added once per side to the measured
                            // text width below.
                            int p = DensityUtils.dp2px(context, 10 * 2);
                            for (int i = 0; i < detail.relation.size(); i++) {
                                PlayerDetailData.PlayerPriceData playerPriceData = detail.relation.get(i);
                                RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_player_detail_price, null);
                                ImageView iv = rl.findViewById(R.id.item_image);
                                TextView tv = rl.findViewById(R.id.item_title);
                                TextView price = rl.findViewById(R.id.item_price);
                                // item width: text width plus horizontal padding on both sides
                                int w = (int) price.getPaint().measureText("# " + playerPriceData.service_title + " ¥" + playerPriceData.price + "元/" + playerPriceData.units + " #") + p * 2;
                                // For example, at density 2 a text width of 180px gives w = 180 +
                                // 2 * 40 = 260px, and h is 64dp = 128px.
                                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, h);
                                rl.setLayoutParams(param);
                                if (!isFinishing()) {
                                    Glide.with(PlayerDetailActivity.this)
                                            .load(playerPriceData.cover)
                                            .placeholder(R.drawable.icon_play_list_place_holder)
                                            .into(iv);
                                }
                                // A tap opens another PlayerDetailActivity for the related
                                // listing's id, stacked on top of this one.
                                rl.setOnClickListener(v -> {
                                    startActivity(new Intent(context, PlayerDetailActivity.class).putExtra("play_id", playerPriceData.id));
                                });
                                tv.setText("# " + playerPriceData.service_title);
                                String priceStr2 = "¥ " + playerPriceData.price + "元/" + playerPriceData.units;
                                SpannableString spannableString2 = new SpannableString(priceStr2);
                                spannableString2.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                // The card price uses two sizes: "¥" at 12dp and everything after
                                // it at 16dp, without the separate unit size used in the header.
                                spannableString2.setSpan(new AbsoluteSizeSpan(16, true), 1, priceStr2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                price.setText(spannableString2);
                                mPriceBanner.addView(rl);
                            }
                        } else {
                            mReletiveBannerParent.setVisibility(View.GONE);
                        }
                        // Comment-rating tags are shown as filled rounded labels with 4dp vertical
                        // and 8dp horizontal padding.
                        int radius2 = DensityUtils.dp2px(context, 2);
                        int padding1 = DensityUtils.dp2px(context, 4);
                        int cl2 = Color.parseColor("#9c9c9c");
                        int bgcl = Color.parseColor("#fff5dc");
                        mCommentTagFlow.setAdapter(new TagAdapter(detail.total_comment_star) {
                            @Override
                            public View getView(FlowLayout parent, int position, Object o) {
                                return createTagView(parent, position, (PlayerDetailData.PlyerCommentTagData) o);
                            }

                            public View createTagView(FlowLayout parent, int position, PlayerDetailData.PlyerCommentTagData o) {
                                TextView textView = new TextView(context);
                                textView.setTextColor(cl2);
                                textView.setTextSize(12);
                                // Each label reads "#title(count)", e.g. title "friendly" and
                                // count 12 give "#friendly(12)"; a label with an empty title is
                                // hidden.
                                textView.setText("#" + o.title + "(" + o.count + ")");
                                textView.setPadding(2 * padding1, padding1, 2 * padding1, padding1);
                                textView.setBackground(DrawableUtils.createRoundDrawable(radius2, bgcl));
                                if (TextUtils.isEmpty(o.title)) {
                                    textView.setVisibility(View.GONE);
                                }
                                return textView;
                            }
                        });
                    }

                    // Every failure shows the server message; code 201 also closes the screen,
                    // while other codes leave it open but unfilled.
                    @Override
                    protected void onFailure(int code, String msg) {
                        LoadingDialog.dismissLoading();
                        ToastUtil.error(context, msg).show();
                        if (code == 201) {
                            finish();
                        }
                    }
                }));
    }

    /**
     * Binds fresh listeners to the sheet's views on every call before showing it, so each action
     * reads detail at tap time.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.tizi2_share_layout)
                    .setGravity(Gravity.BOTTOM)
                    .build();
        }
        // The content view is fetched again each time, though the dialog itself is created only
        // once.
        View contentView = shareDialog.getContentView();
        TextView qqTv = contentView.findViewById(R.id.qqTv);
        TextView wechatTv = contentView.findViewById(R.id.wechatTv);
        TextView pengyouquanTv = contentView.findViewById(R.id.pengyouquanTv);
        TextView jubaoTv = contentView.findViewById(R.id.jubaoTv);
        TextView cancelBtn = contentView.findViewById(R.id.cancelBtn);
        // Cancel only dismisses the sheet; the share buttons below leave it open after starting a
        // share.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        qqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three share entries send the same title and text with detail.url and
                // detail.head, and show a success toast only when the helper calls onSuccess;
                // before detail loads they do nothing.
                if (detail == null) return;
                PlatformShareHelper.shareToQQ(context, "yoha分享", "我在yoha发现了一个宝宝,大家快来围观！", detail.url, detail.head, new PlatformShareHelper.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.success(context, "分享成功!").show();
                    }
                });
            }
        });


        wechatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                PlatformShareHelper.shareToWechatFriend(context, "yoha分享", "我在yoha发现了一个宝宝,大家快来围观！", detail.url, detail.head, new PlatformShareHelper.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.success(context, "分享成功!").show();
                    }
                });

            }
        });

        pengyouquanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                PlatformShareHelper.shareToWechatMoments(context, "yoha分享", "我在yoha发现了一个宝宝,大家快来围观！", detail.url, detail.head, new PlatformShareHelper.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.success(context, "分享成功!").show();

                    }
                });
            }
        });

        jubaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                // Report opens ReportActivity with the owner's uid as "id" and the type string
                // "adder", then closes the sheet.
                startActivity(new Intent(context, ReportActivity.class)
                        .putExtra("id", detail.uid)
                        .putExtra("type", "adder"));
                shareDialog.dismiss();
            }
        });


        shareDialog.show();
    }

    /**
     * Dismisses the sheet before the activity is destroyed so its window is not left attached to a
     * dead activity.
     */
    @Override
    protected void onDestroy() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }
}
