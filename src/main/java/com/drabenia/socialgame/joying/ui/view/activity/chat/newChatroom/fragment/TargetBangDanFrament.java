/*
 * Shows a chat room's ranking inside a status layout that switches between loading, error, empty
 * and content views. onCreateViewLazy reads the room and ranking kind from the arguments, builds
 * the status layout, the header label and the list, then asks the presenter for the first page.
 * The presenter answers through the RankContract.View2 callbacks. showRank is the main path: it
 * fills the podium from the first three items, then adds every item to dataList, the list the
 * adapter was built with. parentType 1 means room entries and any other value means user entries,
 * in the podium and in the labels.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleZ;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.RankPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.RankContract;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragment;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.BangDanResult;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter.BangDanTagFragmentAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing one ranking list of a chat room: a podium for the first three entries above a
 * paged list of all entries. Arguments pick the room and the kind of ranking, and the presenter
 * pushes results back through the RankContract.View2 callbacks.
 */
public class TargetBangDanFrament extends MvpFragment<RankPresenter> implements RankContract.View2 {
    /**
     * Filled by the generated view binding. The status layout's root view is added into it.
     */
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;

    /**
     * Read once from the arguments in onCreateViewLazy. chatRoomId, parentType and dataType are
     * passed back unchanged on every presenter load, while category and role only decide the total
     * row's visibility in showRankError.
     */
    int chatRoomId;
    int parentType;
    int dataType;
    int category;
    int role;
    LRecyclerView recyclerView;
    LRecyclerViewAdapter listAdapter;
    /**
     * Built in onCreateViewLazy. The state callbacks below only switch which of its views is
     * shown.
     */
    StatusLayoutManager statusLayoutManager;

    /**
     * Handed to the list adapter at setup. showRank clears it or appends to it, and the reload set
     * in onRankEnd checks whether it is empty.
     */
    List<BangDanResult.DataBean> dataList = new ArrayList<>();
    /**
     * Holds at most three entries, copied by showTopThree from the first three items of a page.
     */
    List<BangDanResult.DataBean> topThreeList = new ArrayList<>();

    /**
     * Podium views, looked up by id in onCreateViewLazy. The first, second and third slots match
     * indexes 0, 1 and 2 of topThreeList.
     */
    View whiteBgLayout;
    LinearLayout holderLayout;
    CircleImageView secondImg;
    CircleImageView firstImg;
    CircleImageView thirdImg;
    TextView secondNickNameTv;
    ImageView secondSexImg;
    ImageView secondVipImg;
    TextView secondMoneyTv;
    TextView firstNickNameTv;
    ImageView firstSexImg;
    ImageView firstVipImg;
    TextView firstMoneyTv;
    TextView thirdNickNameTv;
    ImageView thirdSexImg;
    ImageView thirdVipImg;
    TextView thirdMoneyTv;
    LinearLayout gongxianLayout;
    TextView allMoneyTv;
    TextView hejiTv;

    /**
     * args should hold the int keys chatRoomId, parentType, data_type, category and role. A
     * missing key reads as 0 through Bundle.getInt.
     */
    public static TargetBangDanFrament newInstance(Bundle args) {
        TargetBangDanFrament fragment = new TargetBangDanFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Injects the presenter through a subcomponent that gets this fragment as its view.
        appComponent.createTargetBangDanFramentSubcomponent(new PresenterModuleZ(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Supplies contentLayout, which hosts the status layout built in onCreateViewLazy.
        return R.layout.layout_bangdantag;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Both lists are emptied first, so the first showRank finds dataList empty and fills the
        // podium.
        topThreeList.clear();
        dataList.clear();
        // Without arguments from newInstance, getArguments() returns null and the reads below
        // throw.
        Bundle args = getArguments();
        chatRoomId = args.getInt("chatRoomId");
        parentType = args.getInt("parentType");
        dataType = args.getInt("data_type");
        category = args.getInt("category");
        role = args.getInt("role");
        // The status layout wraps layout_bangdanlist_content and keeps separate empty, error,
        // loading and network-error views. Its retry button, button_try, requests a rank page
        // again with the same room, kind and data type.
        statusLayoutManager = StatusLayoutManager.newBuilder(context).contentView(R.layout.layout_bangdanlist_content).emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error).loadingView(R.layout.activity_loading).netWorkErrorView(R.layout.activity_error)
                .retryViewId(R.id.button_try).onRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        presenter.loadRankPage(chatRoomId, parentType, dataType, false);

                    }
                }).build();
        // The root is attached before the lookups below, which find the podium and list views by
        // id.
        contentLayout.addView(statusLayoutManager.getRootLayout());

        whiteBgLayout = findViewById(R.id.whiteBgLayout);
        holderLayout = (LinearLayout) findViewById(R.id.holderLayout);
        secondImg = (CircleImageView) findViewById(R.id.secondImg);
        firstImg = (CircleImageView) findViewById(R.id.firstImg);
        thirdImg = (CircleImageView) findViewById(R.id.thirdImg);
        secondSexImg = (ImageView) findViewById(R.id.secondImgSex);
        secondNickNameTv = (TextView) findViewById(R.id.secondNickNameTv);
        secondVipImg = (ImageView) findViewById(R.id.secondImgVip);
        secondMoneyTv = (TextView) findViewById(R.id.secondMoneyTv);
        firstSexImg = (ImageView) findViewById(R.id.firstImgSex);
        firstNickNameTv = (TextView) findViewById(R.id.firstNickNameTv);
        firstVipImg = (ImageView) findViewById(R.id.firstImgVip);
        firstMoneyTv = (TextView) findViewById(R.id.firstMoneyTv);
        thirdSexImg = (ImageView) findViewById(R.id.thirdImgSex);
        thirdNickNameTv = (TextView) findViewById(R.id.thirdNickNameTv);
        thirdVipImg = (ImageView) findViewById(R.id.thirdImgVip);
        thirdMoneyTv = (TextView) findViewById(R.id.thirdMoneyTv);
        gongxianLayout = (LinearLayout) findViewById(R.id.gongxianLayout);
        hejiTv = (TextView) findViewById(R.id.hejiTv);
        allMoneyTv = (TextView) findViewById(R.id.allMoneyTv);

        recyclerView = (LRecyclerView) findViewById(R.id.recyvlerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh reloads the ranking with false as the last flag. The initial load at the
        // end of this method passes true.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadRank(chatRoomId, parentType, dataType, false);

            }
        });

        // Load-more does not fetch anything. onRankReset marks the list as having no more items,
        // so the footer shows its end state.
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onRankReset();
            }
        });

        // Picks the total row's label and the icon drawn after the total. parentType 1 and 2 use
        // the contribution label with different icons, and 3 uses the charm label. Any other value
        // keeps the default label and gets no icon.
        Drawable hejiDrawable = null;
        String hejiText = "合计贡献:";
        switch (parentType) {
            case 1:
                hejiText = "合计贡献:";
                hejiDrawable = getResources().getDrawable(R.drawable.kp_gh);
                break;
            case 2:
                hejiText = "合计贡献:";
                hejiDrawable = getResources().getDrawable(R.drawable.kp_di);
                break;
            case 3:
                hejiText = "合计魅力:";
                hejiDrawable = getResources().getDrawable(R.drawable.kp_gh);
                break;
        }
        hejiTv.setText(hejiText);
        if (hejiDrawable != null) {
            // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds
            // are set to its intrinsic size first. The padding is 6 pixels.
            hejiDrawable.setBounds(0, 0, hejiDrawable.getIntrinsicWidth(), hejiDrawable.getIntrinsicHeight());
            allMoneyTv.setCompoundDrawables(null, null, hejiDrawable, null);
            allMoneyTv.setCompoundDrawablePadding(6);
        }

        // The adapter gets dataList itself, parentType, the presenter and a link back to this
        // fragment. LRecyclerViewAdapter wraps it to add the refresh header and the load-more
        // footer.
        BangDanTagFragmentAdapter adapter = new BangDanTagFragmentAdapter(context, R.layout.item_bangdanlist, dataList, parentType, presenter);
        adapter.setFragment(this);
        listAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.black, android.R.color.white);
        // Footer texts for the loading, no-more and network-error states, in that order.
        recyclerView.setFooterViewHint("拼命加载中", "到底啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(listAdapter);


        // First load. The result arrives through showRank or through the state callbacks below.
        presenter.loadRank(chatRoomId, parentType, dataType, true);
    }

    /**
     * Fills up to three podium slots from list, in order. The default case ignores extra entries,
     * and slots past the list's size keep their earlier contents. Example: a two-item list sets
     * the first and second slots and leaves the third untouched.
     */
    public void showTopThree(List<BangDanResult.DataBean> list) {
        topThreeList.clear();
        topThreeList.addAll(list);


        // Hides the sex and VIP badges for room rankings. The per-slot code below keeps them
        // hidden for rooms and shows them for users.
        if (parentType == 1) {
            firstVipImg.setVisibility(View.GONE);
            firstSexImg.setVisibility(View.GONE);
            secondSexImg.setVisibility(View.GONE);
            secondVipImg.setVisibility(View.GONE);
            thirdSexImg.setVisibility(View.GONE);
            thirdVipImg.setVisibility(View.GONE);
        }

        for (int i = 0; i < topThreeList.size(); i++) {
            final BangDanResult.DataBean item = topThreeList.get(i);

            // Once the fragment is detached, every slot is skipped and the podium stays as it was.
            if (this == null || isDetached())
                continue;

            switch (i) {
                case 0:
                    // Room entries show the cover and title, and user entries show the head image
                    // and nickname. The image load goes through the presenter, with this fragment
                    // passed along.
                    presenter.loadImage(this, firstImg, parentType == 1 ? item.getCover() : item.getHead());
                    firstNickNameTv.setText(parentType == 1 ? item.getTitle() : item.getNickname());
                    firstSexImg.setVisibility(parentType == 1 ? View.GONE : View.VISIBLE);
                    firstVipImg.setVisibility(parentType == 1 ? View.GONE : View.VISIBLE);
                    // The listener captures this slot's item. For rooms it opens the chat room by
                    // the parsed chatroom_id. For users it opens the user center with the parsed
                    // uid under the key uid, and does nothing when uid is empty. Integer.parseInt
                    // throws on a non-numeric id.
                    firstImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (parentType == 1) {
                                GoingChatRoomActivity.start(context, Integer.parseInt(item.getChatroom_id()));
                            } else {
                                if (!"".equalsIgnoreCase(item.getUid())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("uid", Integer.parseInt(item.getUid()));
                                    NewUserCenterActivity.start(context, bundle);
                                }
                            }
                        }
                    });
                    // A sex value of 1 picks kp_gg and any other number picks kp_gi; for example,
                    // "2" gives kp_gi. An empty value leaves the earlier icon, and a non-numeric
                    // value makes parseInt throw.
                    if (!"".equalsIgnoreCase(item.getSex())) {
                        firstSexImg.setImageResource(Integer.parseInt(item.getSex()) == 1 ? R.drawable.kp_gg : R.drawable.kp_gi);
                    }
                    // Like sex and uid, an empty vip is skipped and leaves the previous icon in
                    // place. The icon is requested at 120 by 47.
                    if (!"".equalsIgnoreCase(item.getVip())) {
                        // The VIP level is parsed to an int and the icon loads asynchronously. The
                        // callback sets the icon on this slot's view whenever the result arrives.
                        ImageLoader.loadIconIntoFragment(TargetBangDanFrament.this, Integer.parseInt(item.getVip()), new ResultCallback<Drawable>() {
                                    @Override
                                    public void onResult(Drawable obj) {
                                        firstVipImg.setImageDrawable(obj);
                                    }
                                }, 60 * 2,
                                47);
                    }
                    // The money text gets the label for the ranking kind, then the entry's money,
                    // with the kind's icon drawn on the right side. For example, kind 2 with money
                    // 300 shows 贡献 300 with kp_di. An unknown kind leaves the earlier text and
                    // icon.
                    firstMoneyTv.setBackgroundResource(R.drawable.draw_bg_he_s);
                    switch (parentType) {
                        case 1:
                            firstMoneyTv.setText("魅力 " + item.getMoney());
                            Drawable leftDrawable = context.getResources().getDrawable(R.drawable.kp_gh);
                            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                            firstMoneyTv.setCompoundDrawables(null, null, leftDrawable, null);
                            break;
                        case 2:
                            firstMoneyTv.setText("贡献 " + item.getMoney());
                            Drawable leftDrawable2 = context.getResources().getDrawable(R.drawable.kp_di);
                            leftDrawable2.setBounds(0, 0, leftDrawable2.getIntrinsicWidth(), leftDrawable2.getIntrinsicHeight());
                            firstMoneyTv.setCompoundDrawables(null, null, leftDrawable2, null);
                            break;
                        case 3:
                            firstMoneyTv.setText("魅力 " + item.getMoney());
                            Drawable leftDrawable3 = context.getResources().getDrawable(R.drawable.kp_gh);
                            leftDrawable3.setBounds(0, 0, leftDrawable3.getIntrinsicWidth(), leftDrawable3.getIntrinsicHeight());
                            firstMoneyTv.setCompoundDrawables(null, null, leftDrawable3, null);
                            break;
                    }
                    break;
                case 1:

                    // Same steps as the first slot, applied to the second slot's views.
                    presenter.loadImage(this, secondImg, parentType == 1 ? item.getCover() : item.getHead());
                    secondNickNameTv.setText(parentType == 1 ? item.getTitle() : item.getNickname());
                    secondSexImg.setVisibility(parentType == 1 ? View.GONE : View.VISIBLE);
                    secondVipImg.setVisibility(parentType == 1 ? View.GONE : View.VISIBLE);
                    secondImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (parentType == 1) {
                                GoingChatRoomActivity.start(context, Integer.parseInt(item.getChatroom_id()));
                            } else {
                                if (!"".equalsIgnoreCase(item.getUid())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("uid", Integer.parseInt(item.getUid()));
                                    NewUserCenterActivity.start(context, bundle);
                                }
                            }
                        }
                    });
                    if (!"".equalsIgnoreCase(item.getSex())) {
                        secondSexImg.setImageResource(Integer.parseInt(item.getSex()) == 1 ?  R.drawable.kp_gg : R.drawable.kp_gi);
                    }
                    if (!"".equalsIgnoreCase(item.getVip())) {
                        ImageLoader.loadIconIntoFragment(TargetBangDanFrament.this, Integer.parseInt(item.getVip()), new ResultCallback<Drawable>() {
                                    @Override
                                    public void onResult(Drawable obj) {
                                        secondVipImg.setImageDrawable(obj);
                                    }
                                }, 60 * 2,
                                47);
                    }
                    secondMoneyTv.setBackgroundResource(R.drawable.draw_bg_he_s);
                    switch (parentType) {
                        case 1:
                            secondMoneyTv.setText("魅力 " + item.getMoney());
                            Drawable leftDrawable = context.getResources().getDrawable(R.drawable.kp_gh);
                            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                            secondMoneyTv.setCompoundDrawables(null, null, leftDrawable, null);
                            break;
                        case 2:
                            secondMoneyTv.setText("贡献 " + item.getMoney());
                            Drawable leftDrawable2 = context.getResources().getDrawable(R.drawable.kp_di);
                            leftDrawable2.setBounds(0, 0, leftDrawable2.getIntrinsicWidth(), leftDrawable2.getIntrinsicHeight());
                            secondMoneyTv.setCompoundDrawables(null, null, leftDrawable2, null);
                            break;
                        case 3:
                            secondMoneyTv.setText("魅力 " + item.getMoney());
                            Drawable leftDrawable3 = context.getResources().getDrawable(R.drawable.kp_gh);
                            leftDrawable3.setBounds(0, 0, leftDrawable3.getIntrinsicWidth(), leftDrawable3.getIntrinsicHeight());
                            secondMoneyTv.setCompoundDrawables(null, null, leftDrawable3, null);
                            break;
                    }

                    break;
                case 2:

                    // Same steps as the first slot, applied to the third slot's views.
                    presenter.loadImage(this, thirdImg, parentType == 1 ? item.getCover() : item.getHead());
                    thirdNickNameTv.setText(parentType == 1 ? item.getTitle() : item.getNickname());
                    thirdSexImg.setVisibility(parentType == 1 ? View.GONE : View.VISIBLE);
                    thirdVipImg.setVisibility(parentType == 1 ? View.GONE : View.VISIBLE);
                    thirdImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (parentType == 1) {
                                GoingChatRoomActivity.start(context, Integer.parseInt(item.getChatroom_id()));
                            } else {
                                if (!"".equalsIgnoreCase(item.getUid())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("uid", Integer.parseInt(item.getUid()));
                                    NewUserCenterActivity.start(context, bundle);
                                }
                            }
                        }
                    });
                    if (!"".equalsIgnoreCase(item.getSex())) {
                        thirdSexImg.setImageResource(Integer.parseInt(item.getSex()) == 1 ? R.drawable.kp_gg : R.drawable.kp_gi);
                    }
                    if (!"".equalsIgnoreCase(item.getVip())) {
                        ImageLoader.loadIconIntoFragment(TargetBangDanFrament.this, Integer.parseInt(item.getVip()), new ResultCallback<Drawable>() {
                                    @Override
                                    public void onResult(Drawable obj) {
                                        thirdVipImg.setImageDrawable(obj);
                                    }
                                }, 60 * 2,
                                47);
                    }
                    thirdMoneyTv.setBackgroundResource(R.drawable.draw_bg_he_s);
                    switch (parentType) {
                        case 1:
                            thirdMoneyTv.setText("魅力 " + item.getMoney());
                            Drawable leftDrawable = context.getResources().getDrawable(R.drawable.kp_gh);
                            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                            thirdMoneyTv.setCompoundDrawables(null, null, leftDrawable, null);
                            break;
                        case 2:
                            thirdMoneyTv.setText("贡献 " + item.getMoney());
                            Drawable leftDrawable2 = context.getResources().getDrawable(R.drawable.kp_di);
                            leftDrawable2.setBounds(0, 0, leftDrawable2.getIntrinsicWidth(), leftDrawable2.getIntrinsicHeight());
                            thirdMoneyTv.setCompoundDrawables(null, null, leftDrawable2, null);
                            break;
                        case 3:
                            thirdMoneyTv.setText("魅力 " + item.getMoney());
                            Drawable leftDrawable3 = context.getResources().getDrawable(R.drawable.kp_gh);
                            leftDrawable3.setBounds(0, 0, leftDrawable3.getIntrinsicWidth(), leftDrawable3.getIntrinsicHeight());
                            thirdMoneyTv.setCompoundDrawables(null, null, leftDrawable3, null);
                            break;
                    }

                    break;
                default:
                    break;
            }
        }
    }

    // RankContract.View2

    @Override
    public void onRankClose() {
        // Shows the loading view, the same as onRankLoad.
        statusLayoutManager.showLoading();
    }

    @Override
    public void onRankStart() {
        // Shows the error view, whose retry button calls loadRankPage.
        statusLayoutManager.showError();
    }

    @Override
    public void onRankRefresh() {
        // Shows the empty-data view.
        statusLayoutManager.showEmptyData();
    }

    @Override
    public void onRankLoad() {
        statusLayoutManager.showLoading();
    }

    /**
     * Adds one page to the list. The podium is refilled from the first three items only while
     * dataList is still empty or loaded is set, so later pages leave it alone. Example: a first
     * page of five items puts items 0 to 2 on the podium and all five, including those three, into
     * the list.
     */
    @Override
    public void showRank(List<BangDanResult.DataBean> list, boolean success, boolean more) {

        if (dataList.size() == 0 || loaded) {
            List<BangDanResult.DataBean> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                BangDanResult.DataBean dataBean = list.get(i);
                if (i < 3) {
                    list2.add(dataBean);
                }
            }
            showTopThree(list2);
        }

        // On success, more being false marks the end of the list. Otherwise dataList is cleared
        // and the content view shown, so this page replaces everything held before.
        if (success) {
            if (!more) {
                recyclerView.setNoMore(true);
            }
        } else {
            dataList.clear();
            statusLayoutManager.showContent();
        }


        dataList.addAll(list);
        // Ends the refresh or load-more indicator, passing this page's item count.
        recyclerView.refreshComplete(list.size());
    }

    @Override
    public void onRankReset() {
        // Marks the list as having nothing more to load. Load-more calls this as well.
        recyclerView.setNoMore(true);
    }

    @Override
    public void onRankEnd() {
        // Ends the refresh with a count of 15, then sets the footer's network-error reload. The
        // reload asks for a page with the last flag true once dataList holds items, and false
        // while it is empty.
        recyclerView.refreshComplete(15);
        recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                presenter.loadRankPage(chatRoomId, parentType, dataType, dataList.size() == 0 ? false : true);
            }
        });
    }

    @Override
    public void showRankError(String reason) {
        Log.e("TAG", "category:" + category + ",role:" + role);
        // The total row shows only when category is 0 and role is 1 or 2. For example, category 0
        // with role 3, or category 1 with any role, hides it. The reason string becomes the
        // total's text.
        gongxianLayout.setVisibility(category != 0 || (role != 1 && role != 2) ? View.GONE : View.VISIBLE);
        allMoneyTv.setText(reason);
    }

    @Override
    public void showRankMessage(String message) {
        ToastUtil.makeText(context, message).show();
    }
}
