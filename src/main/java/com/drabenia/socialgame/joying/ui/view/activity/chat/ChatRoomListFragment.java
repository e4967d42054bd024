/*
 * Shows a list of chat rooms with a banner carousel above it, three tabs (hot, newest, history)
 * and a floating bar for the room the user is currently in. The presenter loads banners, rooms and
 * the ongoing room, then calls back into showBanners, showRooms, setLoading and showGoingChatRoom.
 * The selected tab is held in pageIndex and passed to every room load. Registration with
 * ChatRoomManager1 from onCreate to onDestroy lets host-leave and member shut-off events reload
 * the ongoing room and post a CloseChatRoomEvent. Tapping a list item or the floating bar opens
 * GoingChatRoomActivity with a room id.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.netease.nim.uikit.ChatRoomCallback;
import com.netease.nim.uikit.ChatRoomManager1;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatHomeContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.ChatRoomListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatRoomListPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.CloseChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonSearchActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.ui.view.fragment.RxFragment;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;
import com.drabenia.socialgame.joying.widget.NewCommonPopup;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomListFragment extends RxFragment<ChatRoomListPresenter> implements ChatRoomCallback, ChatHomeContract.View2 {
    @BindView(R.id.fragment_chat_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_chat_refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_chat_placeholder)
    ImageView mPlaceHolder;
    @BindView(R.id.fragment_play_float_chat_head)
    ImageView mFloatChatHead;
    @BindView(R.id.fragment_play_float_chat_title)
    TextView mFloatChatTitle;
    @BindView(R.id.fragment_chat_float_chat)
    View mFloatChatRoot;
    @BindView(R.id.fragment_chatroom_list_banner)
    MZBannerView<BannerData.BannerActualData> mMZBannerView;
    @BindView(R.id.fragment_chat_hot)
    TextView mTvHot;
    @BindView(R.id.fragment_chat_newest)
    TextView mTvNewest;
    @BindView(R.id.fragment_chat_history)
    TextView mTvHistory;
    /**
     * Null until showBanners runs, which is why the banner click listener checks for null and
     * empty before indexing.
     */
    private List<BannerData.BannerActualData> banners;
    /**
     * Backing list handed to ListRefreshHelper together with the adapter on every showRooms call.
     */
    private List<RoomData> rooms = new ArrayList<>();

    /**
     * Built from the last clicked list item, and replaced by floatRoom when the floating bar is
     * tapped while a valid ongoing room exists.
     */
    private GoingChatRoomData selectedRoom;
    /**
     * Overwritten on every showGoingChatRoom call and may be null; a chatroom_id greater than 0 is
     * the test used everywhere for a valid ongoing room.
     */
    private GoingChatRoomData floatRoom;    //正在进行的聊天室
    private ChatRoomListAdapter chatAdapter;
    /**
     * Holds the selected tab rather than a page number: 1 hot, 2 newest, 3 history. It is never
     * incremented; it is passed to loadChatRooms and picks the empty-list image.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to ChatRoomCallback events; the matching remove in onDestroy keeps the
        // manager from calling back into a destroyed fragment.
        ChatRoomManager1.add(this);
    }

    /**
     * The toast and the reload happen only while the fragment is resumed, but the close event is
     * posted every time.
     */
    @Override
    public void onHostLeave(String msg) {
        if (isResumed()) {
            ToastUtil.makeText(context, msg).show();
        }
        if (isResumed()) {
            presenter.loadGoingChatRoom();
        }
        EventBus.getDefault().post(new CloseChatRoomEvent());
    }

    /**
     * Reacts only when the shut-off uid is the logged-in user's AppConfig.userId; events about
     * other members are ignored.
     */
    @Override
    public void onShutOffMember(int uid, String msg) {
        if (AppConfig.userId == uid) {
            if (isResumed()) {
                ToastUtil.makeText(context, msg).show();
            }
            if (isResumed()) {
                presenter.loadGoingChatRoom();
            }
            EventBus.getDefault().post(new CloseChatRoomEvent());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the floating bar in step with rooms joined or left on
        // other screens.
        presenter.loadGoingChatRoom();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_list;
    }

    @Override
    protected void initViews() {
        chatAdapter = new ChatRoomListAdapter(context, R.layout.item_chat_room_new);
        chatAdapter.setFragment(this);
        chatAdapter.setLimit(10);
        chatAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current items, so the room tapped is the one
                // shown at that row.
                RoomData data = chatAdapter.getItems().get(position);
                // Copies the fields needed to re-enter the room, although the activity itself is
                // started with data.id alone.
                selectedRoom = new GoingChatRoomData();
                selectedRoom.chatroom_id = data.id;
                selectedRoom.easemob_chatroom_id = data.easemob_chatroom_id;
                selectedRoom.title = data.title;
                selectedRoom.uid = data.uid;

                GoingChatRoomActivity.start(context, data.id);
            }
        });

        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.fragment_chatroom_list_appbar);
        // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0); any
        // negative offset, such as -120 while collapsing, disables it so the gesture scrolls the
        // bar instead. Overscroll stays off in both branches.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            if (verticalOffset >= 0) {
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableOverScroll(false);
            } else {
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableOverScroll(false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(chatAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRefreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Both callbacks load the current tab and differ only in the isLoadMore flag;
                // load-more is switched off just below, so the layout's load-more gesture is
                // disabled.
                presenter.loadChatRooms(pageIndex, false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadChatRooms(pageIndex, true);
            }
        });

        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setHeaderView(new ProgressLayout(context));
        mRefreshLayout.setBottomView(new LoadingView(context));
        // Refresh gestures are measured against the scroll view that wraps the list, since the
        // RecyclerView has nested scrolling turned off above.
        mRefreshLayout.setTargetView(rootView.findViewById(R.id.fragment_chatroom_list_scrollView));

        mMZBannerView.setBannerPageClickListener((view, position) -> {
            // Guards taps that arrive before showBanners has supplied data.
            if (banners != null && banners.size() != 0) {
                ListRefreshHelper.openBanner(context, banners.get(position));
            }
        });

        // Matches the initial pageIndex of 1.
        mTvHot.setSelected(true);
        // Rounded with a 32 dp radius in translucent black.
        rootView.findViewById(R.id.fragment_chat_release).setBackground(DrawableUtils.createRoundBackground((float) DensityUtils.dp2px(context, 32.0F), Color.parseColor("#99000000")));
        rootView.findViewById(R.id.fragment_chat_search).setBackground(DrawableUtils.createShapeBackground(1, Color.parseColor("#99000000")));
    }

    @Override
    protected void initData() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initListeners() {
        presenter.loadBanners();
        // Starting the refresh triggers onRefresh, so the first room load uses the hot tab
        // (pageIndex 1).
        mRefreshLayout.startRefresh();
    }

    @Override
    public void showRooms(List<RoomData> rooms, boolean isLoadMore) {
        // All list handling is delegated to ListRefreshHelper, given the incoming rooms, the
        // backing list this.rooms and the isLoadMore flag.
        ListRefreshHelper.updateList(this, mRefreshLayout, rooms, chatAdapter, this.rooms, isLoadMore);
    }

    @Override
    public void showGoingChatRoom(GoingChatRoomData data) {
        this.floatRoom = data;
        // A null room or an id of 0 or less hides the bar.
        if (floatRoom != null && floatRoom.chatroom_id > 0) {
            mFloatChatRoot.setVisibility(View.VISIBLE);
            // The cover is set only in onResourceReady; a failed load defers to the base target,
            // so mFloatChatHead keeps whatever drawable it already had.
            Glide.with(context)
                    .load(data.cover)
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            mFloatChatHead.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }
                    });
            mFloatChatTitle.setText(data.title);
        } else {
            mFloatChatRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanners(List<BannerData.BannerActualData> bannerData) {
        this.banners = bannerData;
        // BannerImageHolder::new serves as the holder factory, and start() begins paging through
        // the banners.
        mMZBannerView.setPages(banners, BannerImageHolder::new);
        mMZBannerView.start();
    }

    @Override
    public void setLoading(boolean isEmpty) {
        // An empty result swaps the list for a placeholder: tabs 1 and 2 show the no-content
        // image, tab 3 the no-record image; for example an empty history load with pageIndex 3
        // shows no-record.
        if (isEmpty) {
            mPlaceHolder.setImageResource((pageIndex == 1 || pageIndex == 2) ?
                    R.drawable.icon_chatroom_list_no_content : R.drawable.icon_chatroom_list_no_record);
            mRecyclerView.setVisibility(View.GONE);
            mPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mPlaceHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String qqGroup) {
        String message = "您暂未获得发起聊天室权限\n请添加客服QQ群\n" + qqGroup + "申请资质";
        SpannableString spannableString = new SpannableString(message);
        // The span runs from the character after the first "群" up to, but not including, "申",
        // covering the line break and the inserted qqGroup, so the group number is colored red.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E4656A")),
                message.indexOf("群") + 1, message.indexOf("申"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The confirm action copies only qqGroup, not the full message, to the clipboard under the
        // label "qq".
        NewCommonPopup commonPopup = new NewCommonPopup(context, "提示消息", spannableString, "复制", () -> {
            // 复制内容到剪切板
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("qq", qqGroup);
            manager.setPrimaryClip(clip);
            ToastUtil.makeSuccess(context, "复制成功").show();
        });
        // Shown over the host activity's decor view, so the fragment must still be attached when
        // this is called.
        commonPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    @OnClick({R.id.fragment_chat_recharge, R.id.fragment_chat_my_wallet, R.id.fragment_chat_hot, R.id.fragment_chat_newest, R.id.fragment_chat_history, R.id.fragment_chat_search, R.id.fragment_chat_release, R.id.fragment_play_float_chat_title, R.id.fragment_play_float_chat_head, R.id.fragment_play_float_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_chat_recharge: // 充值
                Wallet_DiRechargeActivity.startForResult(context, 1, 5);
                break;
            case R.id.fragment_chat_my_wallet: // 我的钱包
                MyWalletActivity.start(context);
                break;
            case R.id.fragment_chat_hot: // 最热
            case R.id.fragment_chat_newest:// 最新
            case R.id.fragment_chat_history:// 历史
                // Exactly one tab ends up selected: the one whose id matched the click.
                mTvHot.setSelected(view.getId() == R.id.fragment_chat_hot);
                mTvNewest.setSelected(view.getId() == R.id.fragment_chat_newest);
                mTvHistory.setSelected(view.getId() == R.id.fragment_chat_history);

                // Maps hot to 1, newest to 2 and anything else to 3, then restarts the refresh so
                // onRefresh loads the new tab.
                pageIndex = view.getId() == R.id.fragment_chat_hot ? 1 : (view.getId() == R.id.fragment_chat_newest ? 2 : 3);
                mRefreshLayout.startRefresh();
                break;
            case R.id.fragment_chat_search:     // 搜索
                Intent intent = new Intent(context, CommonSearchActivity.class);
                intent.putExtra("searchType", 0);
                startActivity(intent);
                break;
            case R.id.fragment_chat_release:     // 发起聊天室
                presenter.checkReleasePermission();
                break;
            case R.id.fragment_play_float_chat_title://正在玩的房间
            case R.id.fragment_play_float_chat_head://正在玩的房间
                // Without a valid ongoing room, selectedRoom keeps the room from the last item
                // click.
                if (floatRoom != null && floatRoom.chatroom_id > 0) {
                    selectedRoom = floatRoom;
                }
                GoingChatRoomActivity.start(context, selectedRoom.chatroom_id);
                break;
            case R.id.fragment_play_float_close://退出当前room
                if (floatRoom != null && floatRoom.chatroom_id > 0) {
                    // Closing needs both the chatroom id and the easemob id; nothing happens when
                    // there is no valid ongoing room.
                    presenter.closeChatRoom(floatRoom.chatroom_id, floatRoom.easemob_chatroom_id);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Glide.with(fragment) must run on the main thread; requests tied to this fragment are
        // paused before teardown.
        if (com.bumptech.glide.util.Util.isOnMainThread()) {
            Glide.with(this).pauseRequests();
        }

        ChatRoomManager1.remove(this);
        super.onDestroy();
    }

    /**
     * Banner page holder: createView makes one full-size ImageView per holder, and onBind loads
     * each banner's imgpic into it center-cropped through the application-scoped Glide instance,
     * so those loads are tied to the application rather than to this fragment's lifecycle.
     */
    public static class BannerImageHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<BannerData.BannerActualData> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, BannerData.BannerActualData data) {
            // A null banner leaves the image view showing whatever it held before.
            if (data != null) {
                Glide.with(App.getInstance())
                        .load(data.imgpic)
                        .centerCrop()
                        .into(imageView);
            }
        }
    }
}
