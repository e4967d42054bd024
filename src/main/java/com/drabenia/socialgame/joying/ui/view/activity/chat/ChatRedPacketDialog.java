/*
 * Gift reward dialog for a chat room. It reads the room id, a preselected recipient and the mic
 * member list from the launching Intent, shows gifts eight per page in a ViewPager, and lets the
 * user tick recipients and pick a quantity, recomputing the shown total on every change. The
 * presenter answers through showRewardList and showWallet, and ChatRedFragment reports the picked
 * gift through onRewardSelected. Pressing reward checks recipients and gift, then hands ids,
 * wallet, gift, the total for the quantity and the quantity to presenter.sendReward. A static flag, cleared in
 * finish, tells other code whether the dialog is up.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.netease.nim.uikit.ChatRoomCallback;
import com.netease.nim.uikit.ChatRoomManager1;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.AmountAdapter;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseFragmentPagerAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.AmountBean;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.ChatRedPacketCheckAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardListData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardMicData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.RewardContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRedFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.ui.view.dialog.RxDialog;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatRedPacketDialog extends RxDialog<RewardPresenter> implements ChatRoomCallback, RewardContract.View2, ChatRedFragment.OnRewardSelectListener {

    @BindView(R.id.dialog_balance)
    TextView mBalance;  //余额

    @BindView(R.id.dialog_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.dialog_indicator)
    LinearLayout mIndicatorContainer;

    @BindView(R.id.dialog_total)
    TextView mTotal;

    @BindView(R.id.amountTv)
    TextView amountTv;
    @BindView(R.id.amountLayout)
    LinearLayout amountLayout;
    @BindView(R.id.dialog_recyclerview)
    RecyclerView mCheckBoxs;

    /**
     * Recipient passed in as list_toreward_uid. Any value of 0 or less means none, and
     * initCheckBoxes resets it to -1 when that user is already in micList, so they are not counted
     * or sent twice.
     */
    private int rewardUid;
    private List<RewardListData> rewardList = new ArrayList<>();
    private List<RewardMicData> micList = new ArrayList<>();

    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Stays null until a ChatRedFragment reports a pick. While it is null, updateTotal does
     * nothing and the reward button refuses to send.
     */
    private RewardListData selectedReward = null;
    /**
     * The gift value times the number of recipients, not yet multiplied by the quantity in
     * amountTv; the reward button multiplies it by the quantity for the balance check.
     */
    private long totalPrice;
    private RedPacketDialogPagerAdapter pagerAdapter;
    private int chatroomId;
    /**
     * Shared by all instances and read through isShowing and setShowing. finish always sets it
     * back to false.
     */
    public static boolean visible = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this dialog as a ChatRoomCallback so that onHostLeave and onShutOffMember
        // reach it. onDestroy removes the same registration.
        ChatRoomManager1.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatRoomManager1.remove(this);
    }

    @Override
    public void finish() {
        super.finish();
        setShowing(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private WalletUserBean walletUser;
    private RelativePopupWindow amountPopup = null;
    @OnClick({R.id.dialog_recharge, R.id.dialog_reward, R.id.amountTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_recharge:// 充值
                // Opening the recharge screen also closes this dialog, so it has to be opened
                // again after topping up.
                startActivity(new Intent(context, Wallet_DiRechargeActivity.class).putExtra("from_chatroom", true));
                finish();
                break;
            case R.id.amountTv:
                showAmountPopup();
                break;
            case R.id.dialog_reward:
                // Recipients are the preselected user, if any, followed by every ticked mic
                // member. The empty-recipient check runs before the gift check, so with neither
                // chosen only the first toast appears.
                List<Integer> uids = new ArrayList<>();
                if (rewardUid > 0) {
                    uids.add(rewardUid);
                }
                for (int i = 0; micList != null && i < micList.size(); i++) {
                    if (micList.get(i).selected == true) {
                        uids.add(micList.get(i).uid);
                    }
                }
                if (uids.size() == 0) {
                    ToastUtil.normal(context, "请选择打赏人员").show();
                } else if (selectedReward == null) {
                    ToastUtil.normal(context, "请选择礼物").show();
                } else {
                    // The quantity is the amount chosen in the popup, kept as text in amountTv.
                    presenter.sendReward(chatroomId, uids, walletUser, selectedReward, totalPrice * Integer.parseInt(amountTv.getText().toString()), Integer.parseInt(amountTv.getText().toString()));
                }
                break;
        }
    }

    public void showAmountPopup() {
        // The popup is built on the first click and reused. Later clicks only show it again if it
        // is hidden.
        if (amountPopup == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_popu, null, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.amountRecycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            final List<AmountBean> amounts = new ArrayList<>();
            amounts.add(new AmountBean(1, "一心一意", false));
            amounts.add(new AmountBean(10, "十全十美", false));
            amounts.add(new AmountBean(66, "66大顺", false));
            amounts.add(new AmountBean(99, "长长久久", false));
            amounts.add(new AmountBean(188, "要抱抱", false));
            amounts.add(new AmountBean(520, "我爱你", false));
            amounts.add(new AmountBean(1314, "一生一世", false));
            amounts.add(new AmountBean(3344, "三生三世", false));
            amounts.add(new AmountBean(9999, "天长地久", false));
            AmountAdapter adapter = new AmountAdapter(context, R.layout.item_layout_pop, amounts);
            adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // Writing the amount into amountTv is the only place the quantity changes, so
                    // the total is recomputed here before the popup closes.
                    AmountBean bean = amounts.get(position);
                    amountTv.setText("" + bean.getAmount());
                    updateTotal();
                    amountPopup.dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
            // The width is amountTv's measured width plus 100 px. The height of 200 is replaced
            // with WRAP_CONTENT on the next line.
            amountPopup = new RelativePopupWindow(view, amountTv.getMeasuredWidth() + 100, 200);
            amountPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            amountPopup.setBackgroundDrawable(new BitmapDrawable());
            amountPopup.setOutsideTouchable(true);
            amountPopup.setTouchable(true);
        }
        if (!amountPopup.isShowing()) {
            amountPopup.showOnAnchor(amountTv, 1, 3, false);
        }
    }

    @Override
    public void showRewardList(List<RewardListData> list) {
        this.rewardList = list;
        // A null or empty gift list closes the dialog instead of showing empty pages.
        if (rewardList == null || rewardList.size() == 0) {
            finish();
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // Up to four gifts fit in one row at 125dp. More gifts use two rows at 250dp.
        lp.height = rewardList.size() <= 4 ? DensityUtils.dp2px(context, 125) : DensityUtils.dp2px(context, 250);
        mViewPager.setLayoutParams(lp);
        // Eight gifts per page, rounded up. For example, 10 gifts give 10/8 + 1 = 2 pages, and 16
        // gifts give exactly 2.
        int page = rewardList.size() % 8 == 0 ? rewardList.size() / 8 : rewardList.size() / 8 + 1;
        pagerAdapter = new RedPacketDialogPagerAdapter(this, getSupportFragmentManager());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot so that only the one at the new page index uses
                // selectedDrawable.
                for (int i = 0; i < indicatorViews.size(); i++) {
                    indicatorViews.get(i).setImageDrawable((position == i) ? selectedDrawable : unselectedDrawable);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        LinearLayout.LayoutParams indicatorLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorLp.setMargins(0, 0, DensityUtils.dp2px(context, 9), 0);
        for (int i = 0; i < page; i++) {
            Bundle bundle = new Bundle();
            int start = i * 8;
            // end is inclusive. With 10 gifts, page 0 takes indices 0–7; page 1 starts at 8, and
            // because 8+8 > 10, end becomes 9.
            int end = (start + 8) > rewardList.size() ? rewardList.size() - 1 : (start + 8 - 1);
            ArrayList<RewardListData> tmp = new ArrayList<>();
            for (int j = start; j <= end; j++) {
                tmp.add(rewardList.get(j));
            }
            bundle.putSerializable("list", tmp);
            pagerAdapter.addFragment(ChatRedFragment.newInstance(bundle));
            // One indicator dot per page, with the first page's dot starting as selected.
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable((i == 0) ? selectedDrawable : unselectedDrawable);
            mIndicatorContainer.addView(imageView, indicatorLp);
            indicatorViews.add(imageView);
        }
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWallet(WalletUserBean user) {
        mBalance.setText("" + user.getDiamonds());
        // Kept for sendReward. It stays null until the presenter delivers the wallet.
        walletUser = user;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_red_packet;
    }

    @Override
    protected void initParams() {
        // A missing room id shows an error and finishes the dialog, but the rest of this method
        // still runs.
        chatroomId = getIntent().getIntExtra("chatroom_id", -1);
        if (chatroomId == -1) {
            ToastUtil.error(context, "参数错误").show();
            finish();
        }
        rewardUid = getIntent().getIntExtra("list_toreward_uid", -1);
        // Both dots are 7dp ovals, white for the current page and grey for the others. They must
        // exist before showRewardList builds the indicators.
        selectedDrawable = DrawableUtils.createShape(GradientDrawable.OVAL, Color.WHITE,
                0, 0, 0, DensityUtils.dp2px(context, 7), DensityUtils.dp2px(context, 7), 1.0f);
        unselectedDrawable = DrawableUtils.createShape(GradientDrawable.OVAL, Color.rgb(77, 78, 91),
                0, 0, 0, DensityUtils.dp2px(context, 7), DensityUtils.dp2px(context, 7), 1.0f);
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initContent() {
        // Check boxes are set up first so that micList and rewardUid are settled before the
        // presenter loads gifts and the wallet. This updateTotal call has no effect while no gift
        // is selected.
        initCheckBoxes();
        updateTotal();
        presenter.handleIntent(getIntent());
        presenter.loadWalletBalance();
    }

    private ChatRedPacketCheckAdapter checkAdapter;

    private void initCheckBoxes() {
        micList = (List<RewardMicData>) getIntent().getSerializableExtra("member_list");
        if (micList != null) {
            for (RewardMicData data : micList) {
                // The preselected user already appears among the mic members, so the separate
                // entry is dropped and they are counted only through their check box.
                if (data.uid == rewardUid) {
                    rewardUid = -1;
                    break;
                }
            }
        }
        checkAdapter = new ChatRedPacketCheckAdapter(context, R.layout.item_dialog_redpacket_checkbox);
        checkAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked view is cast to a CheckBox. Its new checked state is stored on the
                // item, and the total is refreshed.
                micList.get(position).selected = ((CheckBox) view).isChecked();
                updateTotal();
            }
        });
        checkAdapter.setItems(micList);
        mCheckBoxs.setLayoutManager(new GridLayoutManager(context, 3));
        mCheckBoxs.setAdapter(checkAdapter);
    }


    private void updateTotal() {
        // Example: a gift_value of 10, a preselected user and two ticked members give a totalPrice
        // of 30. With an amount of 66, the label shows 1980.
        if (selectedReward != null) {
            totalPrice = 0;
            if (rewardUid > 0) {
                totalPrice += selectedReward.gift_value;
            }
            if (micList != null) {
                for (int i = 0; i < micList.size(); i++) {
                    if (micList.get(i).selected == true) {
                        totalPrice += selectedReward.gift_value;
                    }
                }
            }
            Log.e("TAG", "mTotalPrice:" + totalPrice + ",amountTv:" + amountTv.getText().toString());
            Log.e("TAG", "共计:" + totalPrice * Integer.parseInt("" + amountTv.getText().toString()));
            mTotal.setText("总计：" + totalPrice * (Integer.parseInt("" + amountTv.getText().toString())));
        }
    }

    @Override
    public void onRewardSelected(RewardListData data) {
        selectedReward = data;
        updateTotal();
    }

    /**
     * Pager of gift fragments with empty page titles. showRewardList fills it through addFragment
     * before it is attached to mViewPager.
     */
    public class RedPacketDialogPagerAdapter extends BaseFragmentPagerAdapter {

        RedPacketDialogPagerAdapter(Context context, FragmentManager fm) {
            super(context, fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public void onHostLeave(String msg) {
        // The toast appears only while the dialog is resumed, but the dialog closes either way.
        if (resumed)
            ToastUtil.normal(context, msg).show();
        finish();
    }

    @Override
    public void onShutOffMember(int uid, String msg) {
        // Only a ban of the current user closes the dialog; bans of other members are ignored
        // here.
        if (AppConfig.userId == uid) {//自己被禁
            if (resumed)
                ToastUtil.normal(context, msg).show();
            finish();
        }
    }

    public static boolean isShowing() {
        return visible;
    }

    public static void setShowing(boolean visible) {
        ChatRedPacketDialog.visible = visible;
    }
}
