/*
 * Shows a room's weekly honour ranking. The top three entries fill three fixed podium slots, and
 * the remaining entries appear in a RecyclerView inside a pull-to-refresh layout. initView reads
 * the room id and type from the arguments, wires the refresh and load-more gestures to
 * presenter.loadHonourList, and builds the adapter. The presenter answers through
 * HonourContract.View2: showHonourList for list pages, and showHonour, showHonourAdded and
 * showHonourRemoved for the first, second and third slots. The type value is shared by all of
 * these and chooses the price icon and text prefix.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.HonourContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.HonourAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.HonourData;
import com.drabenia.socialgame.joying.ui.view.fragment.RxFragment;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本周榜Fragment
 */
public class WeekHonourFragment extends RxFragment<HonourPresenter> implements HonourContract.View2 {

    /**
     * Drives both pull-to-refresh and load-more for the list; load-more starts disabled.
     */
    @BindView(R.id.honour_refreshLayout)
    TwinklingRefreshLayout     mRefreshLayout;
    @BindView(R.id.honour_recyclerView)
    RecyclerView               mRecyclerView;
    @BindView(R.id.honour_first_head)
    CircleImageView            mFirstHead;
    @BindView(R.id.honour_first_nickname)
    TextView                   mFirstNickname;
    @BindView(R.id.honour_first_sex)
    ImageView                  mFirstSex;
    @BindView(R.id.honour_first_vip)
    ImageView                  mFirstVip;
    @BindView(R.id.honour_second_head)
    CircleImageView            mSecondHead;
    @BindView(R.id.honour_second_nickname)
    TextView                   mSecondNickname;
    @BindView(R.id.honour_second_sex)
    ImageView                  mSecondSex;
    @BindView(R.id.honour_second_vip)
    ImageView                  mSecondVip;
    @BindView(R.id.honour_second_container)
    RelativeLayout             mSecondContainer;
    @BindView(R.id.honour_third_head)
    CircleImageView            mThirdHead;
    @BindView(R.id.honour_third_nickname)
    TextView                   mThirdNickname;
    @BindView(R.id.honour_third_sex)
    ImageView                  mThirdSex;
    @BindView(R.id.honour_third_vip)
    ImageView                  mThirdVip;
    @BindView(R.id.honour_third_container)
    RelativeLayout             mThirdContainer;

    @BindView(R.id.honour_first_price)
    TextView                   mFirstPrice;
    @BindView(R.id.honour_second_price)
    TextView                   mSecondPrice;
    @BindView(R.id.honour_third_price)
    TextView                   mThirdPrice;
    @BindView(R.id.honour_first_container)
    View                       mFirstContainer;
    /**
     * Shown in place of the refresh layout when a refresh returns no entries.
     */
    @BindView(R.id.emptyImg)
    ImageView emptyImg;

    /**
     * Read from the room_id argument in initView and sent with every list request; an empty value
     * stops setup.
     */
    private String       roomId;
    /**
     * Read from the type argument. A value of 1 selects the diamond icon and the contribution
     * prefix on prices, while any other value gives the glamour icon and no prefix. It is also
     * passed to the adapter and the presenter.
     */
    private int          type;

    private HonourAdapter adapter;
    /**
     * The list object given to the adapter and to ListRefreshHelper. In showHonourList a parameter
     * has the same name, so there this field is reached as this.honourList.
     */
    private List<HonourData> honourList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.weekhonour_fgt;
    }

    /**
     * Requires arguments holding room_id. If the id is null or empty, only an error toast is
     * shown, and the refresh layout, adapter and recycler view are not configured.
     */
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        roomId = bundle.getString("room_id");
        type = bundle.getInt("type");
        if (TextUtils.isEmpty(roomId)) {
            ToastUtil.e(context, "参数错误").show();
        } else {
            mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    // A refresh reloads from the start, passing isLoadMore false.
                    presenter.loadHonourList(roomId, type, false);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    // A load-more asks for the next page, passing isLoadMore true.
                    presenter.loadHonourList(roomId, type, true);
                }
            });

            mRefreshLayout.setFloatRefresh(true);
            // Load-more stays off until showHonourList sees a large enough first page.
            mRefreshLayout.setEnableLoadmore(false);
            mRefreshLayout.setHeaderView(new ProgressLayout(context));
            mRefreshLayout.setBottomView(new LoadingView(context));
            adapter = new HonourAdapter(context, R.layout.item_honour, type);
            adapter.setFragment(this);
            // The adapter is given the same list object that showHonourList later passes to
            // ListRefreshHelper.
            adapter.setItems(honourList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void stopRefreshing() {
        mRefreshLayout.startRefresh();
    }

    @Override
    public void showHonourList(List<HonourData> honourList, boolean isLoadMore) {
        // ListRefreshHelper receives the incoming page, the refresh layout, the adapter, the field
        // list and the load-more flag.
        ListRefreshHelper.updateList(this, mRefreshLayout, honourList, adapter, this.honourList, isLoadMore);
        if (!isLoadMore) {
            // Only a refresh decides whether load-more is allowed: 7 or more entries enable it,
            // while 6 entries, none or a null page disable it. Load-more pages keep the current
            // setting.
            mRefreshLayout.setEnableLoadmore(honourList != null && honourList.size() >= 7);
        }

        if (!isLoadMore){
            // A non-empty first page shows the list; an empty or null one hides the refresh layout
            // and shows emptyImg. Load-more results never change this.
            if (honourList!=null&&honourList.size()!=0){
                emptyImg.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }else {
                emptyImg.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the currency icon to the right of a price, or removes all compound drawables when
     * hasIcon is false.
     */
    private void setPriceDrawable(TextView textView, boolean hasIcon) {
        if (hasIcon) {
            Drawable moneyDrawabel = context.getResources().getDrawable(type == 1 ? R.drawable.icon_chatroom_diamond : R.drawable.icon_chatroom_glamour);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; with zero bounds the icon would not be drawn.
            moneyDrawabel.setBounds(0, 0, moneyDrawabel.getIntrinsicWidth(), moneyDrawabel.getIntrinsicHeight());
            textView.setCompoundDrawables(null, null, moneyDrawabel, null);
            // The 3 dp gap is converted to pixels for the current screen density.
            textView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 3.0F));
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Fills the first podium slot. A null entry resets it to the placeholder text, the launcher
     * icon and an empty price. The sex and VIP icons become INVISIBLE, so the slot keeps its
     * layout size.
     */
    @Override
    public void showHonour(final HonourData honour) {
        if (null == honour) {
            mFirstNickname.setText("无人上榜");
            mFirstHead.setImageResource(R.mipmap.ic_launcher);
            mFirstPrice.setText("");
            mFirstSex.setVisibility(View.INVISIBLE);
            mFirstVip.setVisibility(View.INVISIBLE);
            setPriceDrawable(mFirstPrice, false);
        } else {
            // Glide.with(this) ties the avatar request to the fragment's lifecycle and is started
            // only while the fragment is not detached. The other fields are set either way.
            if (!isDetached()) {
                Glide.with(this)
                                   .load(honour.head)
                                   .placeholder(R.mipmap.ic_launcher)
                                   .into(mFirstHead);
            }
            mFirstNickname.setText(honour.nickname);
            mFirstSex.setVisibility(View.VISIBLE);
            // A sex value of 1 gives the male icon; any other value, including 0, gives the female
            // icon.
            mFirstSex.setImageResource(honour.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable
                                                                                                      .icon_play_gender_female);
            // A VIP value of 0 removes the icon with GONE, unlike the INVISIBLE used for an empty
            // slot.
            if (honour.vip == 0) {
                mFirstVip.setVisibility(View.GONE);
            } else {
                // The load is posted so the icon's measured width and height are read after layout
                // rather than while they may still be 0. The icon is made VISIBLE only inside the
                // result callback.
                mFirstVip.post(new Runnable() {
                    @Override
                    public void run() {
                        int imageWidth = mFirstVip.getMeasuredWidth();
                        int imageHeight = mFirstVip.getMeasuredHeight();
                        ImageLoader.loadIconIntoFragment(WeekHonourFragment.this, honour.vip, new ResultCallback<Drawable>() {
                            @Override
                            public void onResult(Drawable result) {
                                mFirstVip.setVisibility(View.VISIBLE);
                                mFirstVip.setImageDrawable(result);
                            }
                        }, imageWidth, imageHeight);
                    }
                });
            }
            // For example, type 1 with money 250 gives 贡献250, while any other type gives just 250.
            mFirstPrice.setText((type == 1 ? "贡献" : "") + honour.money);
            setPriceDrawable(mFirstPrice, true);
        }
    }

    /**
     * Same steps as showHonour, but applied to the second podium slot.
     */
    @Override
    public void showHonourAdded(final HonourData honour) {
        if (null == honour) {
            mSecondNickname.setText("无人上榜");
            mSecondHead.setImageResource(R.mipmap.ic_launcher);
            mSecondPrice.setText("");
            mSecondSex.setVisibility(View.INVISIBLE);
            mSecondVip.setVisibility(View.INVISIBLE);
            setPriceDrawable(mSecondPrice, false);
        } else {
            if (!isDetached()) {
                Glide.with(this)
                                   .load(honour.head)
                                   .placeholder(R.mipmap.ic_launcher)
                                   .into(mSecondHead);
            }
            mSecondNickname.setText(honour.nickname);
            mSecondSex.setVisibility(View.VISIBLE);
            mSecondSex.setImageResource(honour.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable
                                                                                                     .icon_play_gender_female);
            if (honour.vip == 0) {
                mSecondVip.setVisibility(View.GONE);
            } else {
                // Measurement is deferred here for the same reason as for the first slot's VIP
                // icon.
                mSecondVip.post(new Runnable() {
                    @Override
                    public void run() {
                        int imageWidth = mSecondVip.getMeasuredWidth();
                        int imageHeight = mSecondVip.getMeasuredHeight();
                        ImageLoader.loadIconIntoFragment(WeekHonourFragment.this, honour.vip, new ResultCallback<Drawable>() {
                            @Override
                            public void onResult(Drawable result) {
                                mSecondVip.setVisibility(View.VISIBLE);
                                mSecondVip.setImageDrawable(result);
                            }
                        }, imageWidth, imageHeight);
                    }
                });
            }
            mSecondPrice.setText((type == 1 ? "贡献" : "") + honour.money);
            setPriceDrawable(mSecondPrice, true);
        }
    }

    /**
     * Fills the third podium slot under the same rules as the other two, including the placeholder
     * state for a null entry.
     */
    @Override
    public void showHonourRemoved(final HonourData honour) {
        if (null == honour) {
            mThirdNickname.setText("无人上榜");
            mThirdHead.setImageResource(R.mipmap.ic_launcher);
            mThirdPrice.setText("");
            mThirdSex.setVisibility(View.INVISIBLE);
            mThirdVip.setVisibility(View.INVISIBLE);
            setPriceDrawable(mThirdPrice, false);
        } else {
            if (!isDetached()) {
                Glide.with(this)
                                   .load(honour.head)
                                   .placeholder(R.mipmap.ic_launcher)
                                   .into(mThirdHead);
            }
            mThirdNickname.setText(honour.nickname);
            mThirdSex.setVisibility(View.VISIBLE);
            mThirdSex.setImageResource(honour.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable
                                                                                                     .icon_play_gender_female);
            if (honour.vip == 0) {
                mThirdVip.setVisibility(View.GONE);
            } else {
                mThirdVip.post(new Runnable() {
                    @Override
                    public void run() {
                        int imageWidth = mThirdVip.getMeasuredWidth();
                        int imageHeight = mThirdVip.getMeasuredHeight();
                        ImageLoader.loadIconIntoFragment(WeekHonourFragment.this, honour.vip, new ResultCallback<Drawable>() {
                            @Override
                            public void onResult(Drawable result) {
                                mThirdVip.setVisibility(View.VISIBLE);
                                mThirdVip.setImageDrawable(result);
                            }
                        }, imageWidth, imageHeight);
                    }
                });
            }
            mThirdPrice.setText((type == 1 ? "贡献" : "") + honour.money);
            setPriceDrawable(mThirdPrice, true);
        }
    }
}
