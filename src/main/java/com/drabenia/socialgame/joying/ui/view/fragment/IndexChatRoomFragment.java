/*
 * Builds the chat-room home screen: a banner carousel, a scrolling ranking strip, a tab pager of
 * tag pages and a draggable float for the room the user is in. The presenter fetches banners,
 * rankings, tags and the current room, and calls back into the show methods here. Pull-to-refresh
 * and load-more are passed to whichever tag page is selected, and EventBus flags tell this screen
 * when to stop the spinner. The static room data links the float, the click handler and the
 * chat-room callbacks, which leave the room and reload the float.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.netease.nim.uikit.ChatRoomCallback;
import com.netease.nim.uikit.ChatRoomManager1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.ChatRoomTag;
import com.drabenia.socialgame.joying.bean.IndexChatRoomBanner;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleG;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomHomeContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.IndexChatRoomPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.IndexChatRoomPaiHang;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.CloseChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.BangDanActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.BooleanHolder;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonSearchActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.widget.AViewPager;
import com.drabenia.socialgame.joying.widget.DragFloatLayout;
import com.drabenia.socialgame.joying.widget.LimitScrollerView;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhouwei.mzbanner.MZBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view through the show methods, and as a ChatRoomCallback once it is
 * added to ChatRoomManager1 in onCreate.
 */
public class IndexChatRoomFragment extends MvpFragment<IndexChatRoomPresenter> implements ChatRoomCallback, ChatRoomHomeContract.View2 {
    /**
     * Static, so every instance and caller of setChatRoomData shares it; showGoingRoom replaces it
     * each time the presenter reports the current room.
     */
    public static GoingChatRoomData chatRoomData;
    @BindView(R.id.searchBtn)
    ImageButton searchBtn;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.banner)
    MZBannerView<IndexChatRoomBanner> banner;
    @BindView(R.id.indicator)
    ScrollIndicatorView indicator;
    @BindView(R.id.limitScroll)
    LimitScrollerView limitScroll;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    /**
     * Not bound by annotation because it sits inside the status layout's content view, which is
     * inflated and added only in onCreateViewLazy.
     */
    AViewPager viewPager;
    IndicatorViewPager indicatorViewPager;
    StatusLayoutManager statusLayoutManager;
    @BindView(R.id.floatLayout)
    DragFloatLayout floatLayout;
    @BindView(R.id.chatRoomCover)
    CircleImageView chatRoomCover;
    @BindView(R.id.chatRoomNameTv)
    TextView chatRoomNameTv;
    @BindView(R.id.chatRoomMasterTv)
    TextView chatRoomMasterTv;
    /**
     * The same list object is handed to TagPagerAdapter, so showTags must change it in place and
     * then notify the adapter for the tabs to follow.
     */
    List<ChatRoomTag> tags = new ArrayList<>();
    TagPagerAdapter tagAdapter;

    /**
     * Keyed by page position and filled only by TagPagerAdapter.getFragmentForPage, so a page that
     * was never built has no entry and lookups return null.
     */
    Map<Integer, TagItemFragment> tagFragments = new HashMap<>();
    /**
     * Null until the first indicator page change, so refresh and load-more just stop the spinner
     * until a tab has been switched to.
     */
    TagItemFragment currentTagFragment;
    /**
     * Kept as this fragment's own copy so the banner click listener can turn a page position back
     * into its bean.
     */
    List<IndexChatRoomBanner> banners = new ArrayList<>();

    /**
     * Injects the presenter through a subcomponent whose module receives this fragment as the
     * view.
     */
    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent
                .createIndexChatRoomFragmentSubcomponent(new PresenterModuleG(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_indexchatroom;
    }

    public static IndexChatRoomFragment newInstance() {
        return new IndexChatRoomFragment();
    }

    public static void setChatRoomData(GoingChatRoomData data) {
        IndexChatRoomFragment.chatRoomData = data;
    }

    /**
     * Runs on the main thread because it touches the refresh layout; a true flag ends load-more
     * and a false flag ends refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecivedListMessage(BooleanHolder flagHolder) {
        if (flagHolder.getFlag())
            refreshlayout.finishLoadMore();
        else
            refreshlayout.finishRefresh();
    }

    @OnClick({R.id.searchBtn, R.id.chatRoomCover, R.id.chatRoomNameTv, R.id.chatRoomMasterTv,
            R.id.closeTv,
    })
    public void click(View view) {
        // The three float views share one branch, so tapping the cover, name or host name all open
        // the room currently held in chatRoomData.
        switch (view.getId()) {
            case R.id.searchBtn: {
                Intent intent = new Intent(context, CommonSearchActivity.class);
                intent.putExtra("searchType", 0);
                startActivity(intent);
            }
            break;
            case R.id.chatRoomCover:
            case R.id.chatRoomNameTv:
            case R.id.chatRoomMasterTv:
                // An id of zero or less means there is no current room, so the tap does nothing.
                if (chatRoomData != null && chatRoomData.chatroom_id > 0)
                    GoingChatRoomActivity.start(context, chatRoomData.chatroom_id);
                break;
            case R.id.closeTv:
                // The close view passes both the room id and the easemob room id to the presenter,
                // which handles the room from there.
                if (chatRoomData != null && chatRoomData.chatroom_id > 0) {
                    presenter.enterRoom(context, chatRoomData.chatroom_id, chatRoomData.easemob_chatroom_id);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while its view exists, so room
        // callbacks still arrive while the view is lazily torn down.
        ChatRoomManager1.add(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatRoomManager1.remove(this);
    }

    /**
     * The toast appears only when the screen is resumed, but the room reload and the close event
     * are sent every time.
     */
    @Override
    public void onHostLeave(String s) {
        if (isResumed()) ToastUtil.normal(context, s).show();
        presenter.loadGoingRoom();
        org.greenrobot.eventbus.EventBus.getDefault().post(new CloseChatRoomEvent());
    }

    @Override
    public void onShutOffMember(int uid, String s) {
        // Only acts when the muted member is the signed-in user, so other members' mutes are
        // ignored.
        if (AppConfig.userId == uid) {
            if (isResumed()) ToastUtil.normal(context, s).show();
            presenter.loadGoingRoom();
            org.greenrobot.eventbus.EventBus.getDefault().post(new CloseChatRoomEvent());
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Registered here and unregistered in onDestroyViewLazy, which pairs the subscription with
        // the lazily built view that the handler touches.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // A refresh reloads banners and rankings and asks the selected tag page to reload; the
        // spinner is ended later by the BooleanHolder event, or at once when no page is selected.
        refreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadBanners();
                presenter.loadRankings();
                if (currentTagFragment != null)
                    currentTagFragment.loadData(false, true);
                else
                    refreshlayout.finishRefresh();
            }
        });
        // Load-more is handled only by the selected tag page; the shared banners and rankings are
        // not paged.
        refreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (currentTagFragment != null)
                    currentTagFragment.loadData(true, true);
                else
                    refreshlayout.finishLoadMore();
            }
        });
        // The position indexes into this.banners, which showBanners fills with the same list it
        // passes to setPages.
        banner.setBannerPageClickListener((view, position) -> {
            IndexChatRoomBanner bannerBean = banners.get(position);
            onBannerClick(bannerBean);
        });

        limitScroll.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object pOff) {
                IndexChatRoomPaiHang pOff1 = (IndexChatRoomPaiHang) pOff;
                // The ranking type is shifted down by one before being passed on, so a type 2 item
                // opens with 1 as that argument.
                BangDanActivity.start(context, 1, 0, pOff1.getType() - 1, 0);
            }
        });
        // Wraps the tag content in a state layout with empty, error, loading and network error
        // screens; retry reloads only the tags, because only showTags switches back to content.
        statusLayoutManager = StatusLayoutManager.newBuilder(context)
                .contentView(R.layout.layout_indexchatroomcontent)
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_error)
                .retryViewId(R.id.button_try)
                //设置重试事件
                .onRetryListener(new com.free.statuslayout.manager.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        presenter.loadTags();
                    }
                }).build();
        // The root must be attached before the next line, because the view pager lives inside the
        // content layout that this adds.
        contentLayout.addView(statusLayoutManager.getRootLayout());
        viewPager = (AViewPager) findViewById(R.id.viewpager);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        tagAdapter = new TagPagerAdapter(getChildFragmentManager(), tags);
        indicatorViewPager.setAdapter(tagAdapter);
        // Keeps the refresh target and the custom pager's position in step with the selected tab.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                currentTagFragment = tagFragments.get(currentItem);
                viewPager.setCurrentPosition(currentItem);
            }
        });
        // The three loads are independent; each result arrives through its own show method.
        presenter.loadBanners();
        presenter.loadRankings();
        presenter.loadTags();
    }

    /**
     * Posting delays the load until the view is measured, so the requested size matches the view;
     * if the fragment is no longer added when the post runs, the load is skipped.
     */
    private void loadCover(String url, final CircleImageView view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                final int width = view.getMeasuredWidth();
                final int height = view.getMeasuredHeight();
                if (IndexChatRoomFragment.this.isAdded() && !IndexChatRoomFragment.this.isDetached())
                    Glide.with(IndexChatRoomFragment.this)
                            .load(url + "?imageView2/0/w/" + width + "" + height)
                            .placeholder(R.mipmap.ic_launcher)
                            .into(view);
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The going room is reloaded on every lazy resume, so the float reflects a room the user
        // joined or left on another screen.
        presenter.loadGoingRoom();
        limitScroll.startScroll();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // The ranking strip stops while paused and is restarted in onResumeLazy.
        limitScroll.stopScroll();
    }

    @Override
    public void showBanners(List<IndexChatRoomBanner> banners) {
        // The copy is replaced before the empty and null checks, so an empty result still clears
        // the old beans, but a banner already shown stays visible.
        this.banners.clear();
        this.banners.addAll(banners);
        if (this.banners.size() == 0 || banner == null) return;
        banner.setVisibility(View.VISIBLE);
        // Posted so that the measured width is known before the height is set.
        banner.post(() -> {
            if (banner != null) {
                final int width = banner.getMeasuredWidth();
                // The height is the width divided by 5.4 and truncated, for example 1080 wide
                // gives 200 high.
                final int height = (int) (width / 5.4);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
                params.height = height;
                banner.setLayoutParams(params);
                // Each holder gets the computed size so its ImageView and image request match the
                // banner box.
                banner.setPages(IndexChatRoomFragment.this.banners, new com.zhouwei.mzbanner.holder.MZHolderCreator<BannerHolder>() {
                    @Override
                    public BannerHolder createViewHolder() {
                        return new BannerHolder(width, height);
                    }
                });
                banner.start();
            }
        });
    }

    @Override
    public void showRanking(List<IndexChatRoomPaiHang> rankings) {
        // A new adapter is created on each call; setItems runs after the adapter is attached, and
        // it also restarts scrolling.
        limitScroll.setVisibility(View.VISIBLE);
        RankScrollAdapter adapter = new RankScrollAdapter();
        limitScroll.setDataAdapter(adapter);
        adapter.setItems(rankings);
    }

    @Override
    public void showTags(List<ChatRoomTag> tags) {
        // Content is shown before the list changes, which replaces the loading or error view on
        // any successful tag load.
        statusLayoutManager.showContent();
        this.tags.clear();
        this.tags.addAll(tags);
        tagAdapter.notifyDataSetChanged();
        // Selects the first tag whose id is 0; for ids 3, 0, 5 it selects item 1, and if no id is
        // 0 the current tab stays.
        for (int i = 0 ; i < tags.size() ; i ++) {
            if (tags.get(i).getId() == 0) {
                indicatorViewPager.setCurrentItem(i, true);
                break;
            }
        }
    }

    @Override
    public void showGoingRoom(GoingChatRoomData data) {
        setChatRoomData(data);
        // The same test as the click handler: a null room or an id of zero or less hides the
        // float.
        if (chatRoomData != null && chatRoomData.chatroom_id > 0) {
            floatLayout.setVisibility(View.VISIBLE);
            // Posted so that the measured width exists before the float is moved to the right
            // edge.
            floatLayout.post(new Runnable() {
                @Override
                public void run() {
                    int measuredWidth = floatLayout.getMeasuredWidth();
                    floatLayout.animateToRightEdge(measuredWidth);
                }
            });
            // Loads the cover after layout so its size is known, with the launcher icon as both
            // placeholder and error image.
            chatRoomCover.post(() -> {
                final int width = chatRoomCover.getMeasuredWidth();
                final int height = chatRoomCover.getMeasuredHeight();
                Glide.with(context).load(data.cover + "?imageView2/0/w/" + width + "" + height).error(R.mipmap.ic_launcher)
                        .placeholder(R.mipmap.ic_launcher).into(chatRoomCover);
            });
            chatRoomNameTv.setText(data.title);
            chatRoomMasterTv.setText("".equals(data.nickname) ? "       " : data.nickname);
        }else {
            floatLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRoomError(String error) {
        ToastUtil.error(context, error).show();
    }

    public void onBannerClick(IndexChatRoomBanner bannerBean) {
        Intent intent = null;
        // The banner type picks the target screen: 14 recharge, 15 a room by urlid, 16 a user page
        // by urlid, 17 the in-app web view with share data, 18 an external view of the address.
        switch (bannerBean.getType()) {
            case 14:
                intent = new Intent(context, Wallet_DiRechargeActivity.class);
                break;
            case 15:
                intent = new Intent(context, GoingChatRoomActivity.class);
                intent.putExtra("chatroom_id", bannerBean.getUrlid());
                break;
            case 16:
                intent = new Intent(context, NewUserCenterActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("uid", bannerBean.getUrlid());
                intent.putExtras(bundle1);
                break;
            case 17:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("url", bannerBean.getAddress());
                intent.putExtra("share_url", bannerBean.getShare_url());
                intent.putExtra("title", bannerBean.getTitle());
                intent.putExtra("content", bannerBean.getDescribe());
                break;
            case 18:
                // Type 18 builds an implicit VIEW intent from the address, so another app chosen
                // by the system handles it.
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(bannerBean.getAddress());
                intent.setData(content_url);
                break;
        }
        // Unknown types leave the intent null and the click does nothing.
        if (intent != null) startActivity(intent);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    /**
     * Feeds the ranking strip, with one inflated row per ranking item and up to three avatars per
     * row.
     */
    class RankScrollAdapter implements LimitScrollerView.DataAdapter {
        private List<IndexChatRoomPaiHang> items;

        public void setItems(List<IndexChatRoomPaiHang> itemsOff) {
            items = itemsOff;
            // Scrolling restarts whenever items change, so new data starts moving right away.
            limitScroll.startScroll();
        }

        @Override
        public int getCount2() {
            // A null list counts as empty, so the strip can ask for a count before setItems runs.
            return items == null ? 0 : items.size();
        }

        @Override
        public View getView(int pos) {
            IndexChatRoomPaiHang pOff = items.get(pos);
            View view = LayoutInflater.from(context).inflate(R.layout.limit_scroller_item, null, false);
            // The item is stored as the view tag, which the click listener in onCreateViewLazy
            // casts back to a ranking item.
            view.setTag(pOff);
            TextView titleView = (TextView) view.findViewById(R.id.titleTv);
            CircleImageView img1 = (CircleImageView) view.findViewById(R.id.img1);
            CircleImageView img2 = (CircleImageView) view.findViewById(R.id.img2);
            CircleImageView img3 = (CircleImageView) view.findViewById(R.id.img3);
            String titleString = "";
            switch (pOff.getType()) {
                case 1:
                    titleString = "";
                    break;
                case 2:
                    titleString = "";
                    break;
                case 3:
                    titleString = "";
                    break;
            }
            titleView.setText(titleString);
            List<IndexChatRoomPaiHang.DataBean> data = pOff.getData();
            // Only indexes 0 to 2 fill an image, so entries beyond the third are ignored, and a
            // null entry leaves its image as the layout set it.
            for (int i = 0 ; i < data.size() ; i ++) {
                IndexChatRoomPaiHang.DataBean bean = data.get(i);
                if (bean != null) {
                    switch (i) {
                        case 0: {
                            img1.setVisibility(View.VISIBLE);
                            // Type 1 rankings use the entry's cover, and the other types use its
                            // head image.
                            loadCover(pOff.getType() == 1 ? bean.getCover() : bean.getHead(), img1);
                            break;
                        }
                        case 1: {
                            img2.setVisibility(View.VISIBLE);
                            loadCover(pOff.getType() == 1 ? bean.getCover() : bean.getHead(), img2);
                            break;
                        }
                        case 2: {
                            img3.setVisibility(View.VISIBLE);
                            loadCover(pOff.getType() == 1 ? bean.getCover() : bean.getHead(), img3);
                            break;
                        }
                    }
                }
            }
            return view;
        }
    }


    /**
     * Builds one tab and one TagItemFragment per tag, reading the list it shares with the outer
     * fragment.
     */
    public class TagPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ChatRoomTag> tags = new ArrayList<>();

        public TagPagerAdapter(FragmentManager fragmentManager, List<ChatRoomTag> tagsOff) {
            super(fragmentManager);
            this.tags = tagsOff;
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Uses the inflater supplied by the indicator adapter base class to make each tab
            // label.
            TextView textView = (TextView) inflater.inflate(R.layout.layout_tab_index_item, container, false);
            textView.setText(tags.get(position).getTitle());
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Bundle bundle = new Bundle();
            // The tag id goes in as a string under "type", with the page position beside it.
            bundle.putString("type", "" + tags.get(position).getId());
            bundle.putInt("position", position);
            TagItemFragment fragment = TagItemFragment.newInstance(bundle);
            // Each page gets the outer custom pager, and its position is recorded so the page
            // change listener can find it.
            fragment.setViewPager(viewPager);
            tagFragments.put(position, fragment);
            return fragment;
        }
    }

    /**
     * Creates each banner page at the size computed in showBanners and loads its image with
     * rounded corners.
     */
    public class BannerHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<IndexChatRoomBanner> {
        private ImageView imageView;
        private int width, height;


        public BannerHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            // FIT_XY stretches the image to the fixed page size.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, IndexChatRoomBanner data) {
            // Skips the load when there is no data or the fragment has no activity or is detached,
            // since Glide is bound to this fragment.
            if (data != null && getActivity() != null && !IndexChatRoomFragment.this.isDetached()) {
                Glide.with(IndexChatRoomFragment.this)
                        .load(data.getImgpic() + "?imageView2/0/w/" + width + "" + height)
                        .asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                        .error(R.mipmap.ic_launcher)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // The rounded drawable is built from the loaded bitmap with a
                                // corner radius of 15 pixels and replaces the image the default
                                // target would set.
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(IndexChatRoomFragment.this.getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(15);
                                // 设置四个圆角大小
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }
    }

}
