/*
 * Shows one tab page of chat rooms: a featured area with three slots on top and a scrolling list
 * below, both filled by the presenter through the RoomListContract.View2 callbacks. When the view
 * is created lazily, it reads "type" and "position" from the arguments and registers its content
 * view with the pager if one was set. It then wraps the list in a status layout with loading,
 * empty, error and retry views, and asks the presenter for the first page. On a fresh page,
 * showRoomList sends the first three rooms to the featured slots for any type other than "-1", and
 * puts all rooms in the list for "-1". A tap in either area goes through openRoom.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.IndexTagListAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.ChatRoomListData;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleY;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.contract.RoomListContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatRoomListPresenter;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socialgame.joying.widget.AViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter arrives by injection in initComponent, and the annotated view fields are filled
 * and cleared by TagItemFragment_ViewBinding.
 */
public class TagItemFragment extends MvpFragment<ChatRoomListPresenter> implements RoomListContract.View2 {

    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;//精选专区下更多布局

    //精选专区第一个布局相关控件
    @BindView(R.id.firstCoverImg)
    ImageView firstCoverImg;

    @BindView(R.id.firstPersonTv)
    TextView firstPersonTv;//第一个直播间直播人数标签

    @BindView(R.id.firstTagTv)
    TextView firstTagTv;//第一个直播间直播标题标签

    @BindView(R.id.firstTitleTv)
    TextView firstTitleTv;//第一个直播间名字


    //精选专区第二个布局相关控件
    @BindView(R.id.secondCoverImg)
    ImageView secondCoverImg;

    @BindView(R.id.secondPersonTv)
    TextView secondPersonTv;//第二个直播间直播人数标签

    @BindView(R.id.secondTagTv)
    TextView secondTagTv;//第二个直播间直播标签

    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;//第二个直播间名字

    //精选专区第三个布局相关控件
    @BindView(R.id.thirdCoverImg)
    ImageView thirdCoverImg;

    @BindView(R.id.thirdPersonTv)
    TextView thirdPersonTv;//第三个直播间直播人数标签

    @BindView(R.id.thirdTagTv)
    TextView thirdTagTv;//第三个直播间直播标签

    @BindView(R.id.thirdTitleTv)
    TextView thirdTitleTv;//第三个直播间名字


    @BindView(R.id.firstLayout)
    LinearLayout firstLayout;
    @BindView(R.id.secondLayout)
    LinearLayout secondLayout;
    @BindView(R.id.thirdLayout)
    LinearLayout thirdLayout;

    @BindView(R.id.firstLockImg)
    ImageView firstLockImg;
    @BindView(R.id.secondLockImg)
    ImageView secondLockImg;
    @BindView(R.id.thirdLockImg)
    ImageView thirdLockImg;

    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Built in onCreateViewLazy; it switches among content, empty, error and loading views, and
     * its retry button calls loadData(false, false).
     */
    StatusLayoutManager statusLayoutManager;
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<ChatRoomListData> chatRooms = new ArrayList<>();
    /**
     * Only indexes 0 to 2 are drawn; its size also decides between the content and empty views in
     * showRoomList.
     */
    List<ChatRoomListData> topChatRooms = new ArrayList<>();
    /**
     * Looked up by id inside the status layout's content view rather than bound by annotation.
     */
    RecyclerView recyclerView;

    IndexTagListAdapter adapter;

    private String type;// -1为精选，其他为分类Tag的id
    /**
     * Page index from the arguments, used only to place the content view in viewPager.
     */
    private int position;
    /**
     * Must be set through setViewPager before onCreateViewLazy runs for the page to be registered;
     * while null, registration is skipped.
     */
    private AViewPager viewPager;

    /**
     * The bundle is expected to carry a "type" string and a "position" int, both read in
     * onCreateViewLazy.
     */
    public static TagItemFragment newInstance(Bundle bundle) {
        TagItemFragment mFragment = new TagItemFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    public void setViewPager(AViewPager viewpager) {
        this.viewPager = viewpager;
        Log.e("TAG", "setViewPager:" + viewPager);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds a subcomponent with a PresenterModuleY bound to this view and injects this
        // fragment, which fills presenter.
        appComponent.createTagItemFragmentSubcomponent(new PresenterModuleY(this)).inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        topChatRooms.clear();

        Bundle bundle = getArguments();
        type = bundle.getString("type");
        position = bundle.getInt("position");
        if (viewPager != null) {
            viewPager.addPage(getContentView(), position);
        }

        statusLayoutManager = StatusLayoutManager.newBuilder(context).contentView(R.layout.lay_tagitem_content)
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_error)
                .retryViewId(R.id.button_try)
                .onRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry always reloads the first page: neither load more nor refresh.
                        loadData(false, false);
                    }
                }).build();
        // The status root must be in container before the lookup below, because the list lives in
        // its content view.
        container.addView(statusLayoutManager.getRootLayout());
        recyclerView = (RecyclerView) findViewById(R.id.recyvlerView);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IndexTagListAdapter(context, R.layout.index_tag_list_item, chatRooms);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes chatRooms, the same list the adapter draws, so positions line up.
                openRoom(chatRooms.get(pos));
            }
        });
        recyclerView.setAdapter(adapter);
        // First load; later pages come only through loadData calls from elsewhere.
        loadData(false, false);
    }

    /**
     * 精选专区前三个数据
     *
     * @param data
     */
    public void showTopRooms(List<ChatRoomListData> data) {
        // Every call replaces the old top rooms, an empty list included.
        topChatRooms.clear();
        topChatRooms.addAll(data);
        // Slots without a room are hidden so they keep no old room or tap target.
        firstLayout.setVisibility(topChatRooms.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        // With two rooms, the third slot is INVISIBLE rather than GONE, so it still takes its
        // space in the row.
        secondLayout.setVisibility(topChatRooms.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        thirdLayout.setVisibility(topChatRooms.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        // With an empty list, moreLayout keeps its previous visibility and the covers are not
        // resized.
        if (topChatRooms.size() != 0) {
            moreLayout.setVisibility(View.VISIBLE);
            // post runs after the pending layout pass, so the measured size is known; the result
            // is only logged.
            firstLayout.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("TAG", "w:" + firstLayout.getMeasuredWidth() + ",h:" + firstLayout.getMeasuredHeight());
                }
            });
            // One LayoutParams object is shared by all three covers, so they get the same height;
            // for example, 1080 px wide at density 3 gives width 1080 - 60 = 1020 and height (1020
            // - 60) / 3 = 320.
            FrameLayout.LayoutParams firstlp = (FrameLayout.LayoutParams) firstCoverImg.getLayoutParams();
            int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 20);
            firstlp.height = (width - DensityUtils.dpToPx(context, 20)) / 3;
            firstCoverImg.setLayoutParams(firstlp);
            secondCoverImg.setLayoutParams(firstlp);
            thirdCoverImg.setLayoutParams(firstlp);
            // Only indexes 0, 1 and 2 match a case; any further rooms are skipped.
            for (int i = 0; i < topChatRooms.size(); i++) {
                ChatRoomListData chatRoom = topChatRooms.get(i);
                switch (i) {
                    case 0:
                        //第一个布局
                        if (chatRoom.getIs_password() == 1) {
                            firstLockImg.setVisibility(View.VISIBLE);
                        } else {
                            firstLockImg.setVisibility(View.GONE);
                        }
                        // chatRoom is declared inside the loop, so each listener captures its own
                        // room.
                        firstLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openRoom(chatRoom);
                            }
                        });
                        firstPersonTv.setText("· Live " + chatRoom.getPeople());
                        firstPersonTv.setBackgroundResource(R.drawable.shape_nl);
                        // Only the first tag is shown; with no tags, the tag view keeps whatever
                        // text and background it had.
                        if (chatRoom.getType_tag().size() != 0) {
                            ChatRoomListData.TypeTagBean typeTagBean = chatRoom.getType_tag().get(0);
                            // setPadding takes pixels, so these values do not scale with density.
                            firstTagTv.setPadding(8, 4, 8, 4);
                            firstTagTv.setText(typeTagBean.getTitle());
                            // Eight values give an x and y radius for each of the four corners, 8
                            // px each.
                            float[] outerR = new float[]{8, 8, 8, 8, 8, 8, 8, 8};
                            RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
                            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                            shapeDrawable.getPaint().setColor(Color.parseColor("#44000000"));
                            firstTagTv.setBackground(shapeDrawable);
                        }
                        // The load is skipped once the fragment is detached, since
                        // Glide.with(this) is bound to the fragment.
                        if (!isDetached()) {
                            // The same width is used for both the w and h query values; for
                            // example, width 1020 gives cover + "?imageView2/0/w/1020/h/1020".
                            Glide.with(this).load(chatRoom.getCover() + "?imageView2/0/w/" + width + "/h/" + width)
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(firstCoverImg) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            circularBitmapDrawable.setCornerRadius(DensityUtils.dpToPx(context, 8));
                                            firstCoverImg.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                        firstTitleTv.setText(chatRoom.getTitle());
                        break;
                    // Same steps as slot one, applied to the second slot's views.
                    case 1:
                        //第二个布局
                        if (chatRoom.getIs_password() == 1) {
                            secondLockImg.setVisibility(View.VISIBLE);
                        } else {
                            secondLockImg.setVisibility(View.GONE);
                        }
                        secondLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openRoom(chatRoom);
                            }
                        });
                        secondPersonTv.setText("· Live " + chatRoom.getPeople());
                        secondPersonTv.setBackgroundResource(R.drawable.shape_nl);
                        if (chatRoom.getType_tag().size() != 0) {
                            ChatRoomListData.TypeTagBean typeTagBean = chatRoom.getType_tag().get(0);
                            secondTagTv.setPadding(8, 4, 8, 4);
                            secondTagTv.setText(chatRoom.getType_tag().get(0).getTitle());
                            float[] outerR = new float[]{8, 8, 8, 8, 8, 8, 8, 8};
                            RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
                            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                            shapeDrawable.getPaint().setColor(Color.parseColor("#44000000"));
                            secondTagTv.setBackground(shapeDrawable);
                        }
                        if (!isDetached()) {
                            Glide.with(this).load(chatRoom.getCover() + "?imageView2/0/w/" + width + "/h/" + width)
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(secondCoverImg) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            circularBitmapDrawable.setCornerRadius(DensityUtils.dpToPx(context, 8));
                                            secondCoverImg.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                        secondTitleTv.setText(chatRoom.getTitle());
                        break;
                    // Same steps as slot one, applied to the third slot's views.
                    case 2:
                        //第三个布局
                        if (chatRoom.getIs_password() == 1) {
                            thirdLockImg.setVisibility(View.VISIBLE);
                        } else {
                            thirdLockImg.setVisibility(View.GONE);
                        }
                        thirdLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openRoom(chatRoom);
                            }
                        });
                        thirdPersonTv.setText("· Live " + chatRoom.getPeople());
                        thirdPersonTv.setBackgroundResource(R.drawable.shape_nl);
                        if (chatRoom.getType_tag().size() != 0) {
                            ChatRoomListData.TypeTagBean typeTagBean = chatRoom.getType_tag().get(0);
                            thirdTagTv.setPadding(8, 4, 8, 4);
                            thirdTagTv.setText(chatRoom.getType_tag().get(0).getTitle());
                            float[] outerR = new float[]{8, 8, 8, 8, 8, 8, 8, 8};
                            RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
                            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                            shapeDrawable.getPaint().setColor(Color.parseColor("#44000000"));
                            thirdTagTv.setBackground(shapeDrawable);
                        }
                        if (!isDetached()) {
                            Glide.with(this).load(chatRoom.getCover() + "?imageView2/0/w/" + width + "/h/" + width)
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(thirdCoverImg) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            circularBitmapDrawable.setCornerRadius(DensityUtils.dpToPx(context, 8));
                                            thirdCoverImg.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                        thirdTitleTv.setText(chatRoom.getTitle());
                        break;
                }
            }
        }
    }

    /**
     * 除精选专区剩下的列表
     *
     * @param data
     * @param isLoadMore
     */
    @Override
    public void showRoomList(List<ChatRoomListData> data, boolean isLoadMore) {
        // A fresh load rebuilds the list; for type "5" and ten rooms, rooms 0 to 2 go to the
        // featured slots and 3 to 9 to the list, while type "-1" puts all ten in the list.
        if (!isLoadMore) {
            chatRooms.clear();
            List<ChatRoomListData> temp = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ChatRoomListData item = data.get(i);
                if (i < 3) {
                    // "-1".equalsIgnoreCase(null) is false, so a null type is treated as a tag
                    // page.
                    if (!"-1".equalsIgnoreCase(type)) {   //如果不是精选分类，则需要去掉前面的三条数据
                        temp.add(item);
                    } else {
                        chatRooms.add(item);
                    }
                } else {
                    chatRooms.add(item);
                }
            }
            // If temp is empty here, showTopRooms clears the previous top rooms.
            if (!"-1".equalsIgnoreCase(type)) {
                showTopRooms(temp);
            }
        } else {
            // Load more appends every room without splitting off featured ones.
            chatRooms.addAll(data);
        }
        adapter.notifyDataSetChanged();
        //精选分类或topChatRooms里有数据时显示内容，否则显示无数据页面
        if (topChatRooms.size() != 0 || "-1".equalsIgnoreCase(type)) {
            statusLayoutManager.showContent();
        } else {
            statusLayoutManager.showEmptyData();
        }
    }

    @Override
    public void onRoomListEnd() {
        // The presenter calls this; it replaces the content with the error view, whose retry
        // button reloads the first page.
        statusLayoutManager.showError();
    }

    @Override
    public void showRoomListError(String msg) {
        // Only shows a toast; the status layout stays as it was.
        ToastUtil.makeText(context, msg).show();
    }

    //加载数据
    public void loadData(boolean isLoadMore, boolean isRefresh) {
        // type is passed through unchanged, and the presenter picks the page from the two flags.
        presenter.loadChatRooms(type, isLoadMore, isRefresh);
    }

    // Opens a room from the list or the top three. The room's data is handed over through a
    // static setter before the activity starts, so it is in place when the room opens.
    private void openRoom(ChatRoomListData cr) {
        // Copies six fields of the room into a new GoingChatRoomData.
        GoingChatRoomData g = new GoingChatRoomData();
        g.chatroom_id = cr.getId();
        g.easemob_chatroom_id = cr.getEasemob_chatroom_id();
        g.title = cr.getTitle();
        g.uid = cr.getUid();
        g.anchor_nickname = cr.getAnchor_nickname();
        g.nickname = cr.getNickname();
        IndexChatRoomFragment.setChatRoomData(g);
        // The room id is also passed directly to the activity.
        GoingChatRoomActivity.start(context, cr.getId());
    }


}
