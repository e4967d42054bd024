/*
 * Builds the user's "mine" page in a lazily created fragment: onCreateViewLazy inflates the
 * layout, binds the views and fills a five-entry menu whose positions map to screens in the item
 * click handler. Each onResumeLazy calls loadUserInfo, which fetches the profile through ApiClient
 * and hands it to showUserInfo to fill in counts, name, age with a gender icon, the VIP badge and
 * the avatar. The last profile fetched is kept in userInfo for later clicks. The chat-room menu
 * entry calls openChatRoom, which asks the server for the owned room and opens a screen chosen by
 * the returned code, while the other buttons are routed by view id in click.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.UserCenterAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.MyChatRoomBean;
import com.drabenia.socialgame.joying.bean.UserCenterItemBean;
import com.drabenia.socialgame.joying.bean.UserInfoData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.view.activity.MyPlayActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatManagerActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.FansActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.FollowerActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.Hb2Activity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.MyInviteCodeActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.SettingsActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.MyOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends LazyFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.avtorImg)
	CircleImageView avtorImg;
	@BindView(R.id.nickeNameTv)
	TextView nickeNameTv;
	@BindView(R.id.guanzhuTv)
	TextView guanzhuTv;
	@BindView(R.id.fensiTv)
	TextView fensiTv;
	@BindView(R.id.ageTv)
	TextView ageTv;

	@BindView(R.id.vipImg)
	ImageView vipImg;

	/**
	 * Set in onCreateViewLazy; the network callbacks and click handlers all use it, so they rely
	 * on the view having been created first.
	 */
	Context context;
	List<UserCenterItemBean> menuItems = new ArrayList<>();
	/**
	 * Null until the first successful loadUserInfo, which is why click checks it before opening
	 * the VIP page.
	 */
	UserInfoData userInfo;

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		// Inflated with no parent; the view is attached through setContentView rather than here.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine, null, false);
		setContentView(view);
		// Binding must come before recyclerView is used on the next lines, because the @BindView
		// fields are null until then.
		ButterKnife.bind(this, view);
		context = getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// Order matters: onItemClick below switches on the index, so adding or reordering items
		// here must be mirrored there. A view created again refills the list from empty.
		menuItems.clear();
		menuItems.add(new UserCenterItemBean("我的订单", R.drawable.icon_myorder));
		menuItems.add(new UserCenterItemBean("成为宝宝", R.drawable.icon_shenxian));
		menuItems.add(new UserCenterItemBean("优惠券", R.drawable.icon_yhq));
		menuItems.add(new UserCenterItemBean("我的聊天室", R.drawable.icon_liaotians1));
		menuItems.add(new UserCenterItemBean("我的邀请码", R.drawable.icon_mine_zxing));
		UserCenterAdapter adapter = new UserCenterAdapter(context, R.layout.layout_usercenter_item, menuItems);
		adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				switch (position) {
					case 0://我的订单
						MyOrderActivity.start(context);
						break;
					case 1://成为宝宝
						startActivity(new Intent(context, MyPlayActivity.class));
						break;
					case 2://优惠券
						Hb2Activity.start(getContext());
						break;
					case 3://我的聊天室
						openChatRoom();
						break;
					case 4://我的邀请码
						Intent intent = new Intent(context, MyInviteCodeActivity.class);
						startActivity(intent);
						break;
				}
			}
		});
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void onResumeLazy() {
		super.onResumeLazy();
		// The profile is fetched again on every resume, so counts changed on other screens show up
		// when the user comes back.
		loadUserInfo();
	}

	private void loadUserInfo() {
		ApiClient.getService().getUserInfo().enqueue(new ApiCallback<ApiResponse<UserInfoData>>() {
			@Override
			public void onSuccess(ApiResponse<UserInfoData> result) {
				UserInfoData userInfoData = result.getT();
				// A success with no payload leaves the previous userInfo and the views as they
				// were.
				if (userInfoData != null) {
					userInfo = userInfoData;
					showUserInfo(userInfoData);
				}
			}

			@Override
			public void showError(String message) {
				ToastUtil.error(context, message).show();
			}
		});
	}

	private void showUserInfo(final UserInfoData info) {
		guanzhuTv.setText(info.getFollow());
		fensiTv.setText(info.getFans());
		nickeNameTv.setText(info.getNickname());

		// Level 0 means no VIP: the badge then gets neither a click listener nor an image.
		if (info.getLevel() != 0) {
			vipImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(context, CommonWebViewActivity.class)
							.putExtra("title", "vip等级说明").putExtra("url", info.getVip_url()));

				}
			});
			// Posting defers the load until after layout, so getMeasuredWidth and
			// getMeasuredHeight return real sizes instead of 0 from a view not yet measured.
			vipImg.post(new Runnable() {
				@Override
				public void run() {
					int imageViewWidth = vipImg.getMeasuredWidth();
					int imageViewHeight = vipImg.getMeasuredHeight();

					ImageLoader.loadIconIntoFragment(MineFragment.this, info.getLevel(), new ResultCallback<Drawable>() {
						@Override
						public void onResult(Drawable result) {
							vipImg.setImageDrawable(result);
						}
					}, imageViewWidth, imageViewHeight);
				}
			});
		}

		// Sex 1 picks the male icon; any other value shows the female one.
		Drawable rightIcon = context.getResources().getDrawable(info.getSex() == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
		// setCompoundDrawables draws using the bounds already on the drawable, so without this
		// line the icon would have zero size.
		rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
		ageTv.setCompoundDrawables(rightIcon, null, null, null);
		ageTv.setCompoundDrawablePadding(5);
		// For example, age 22 and a beautiful uid of 10086 gives "22 | ID:10086".
		ageTv.setText(info.getAge() + " | ID:" + info.getBeautiful_uid());

		// Skips the image load once the fragment is no longer added, since Glide.with(this) needs an
		// attached fragment.
		if (this.isAdded()) {
			Glide.with(this).load(info.getHead()).placeholder(R.mipmap.ic_launcher).into(avtorImg);
		}
	}

	/**
	 * The switch compares against R.id constants, so an id that is listed in the annotation but
	 * has no matching case does nothing.
	 */
	@OnClick({2131755369, 2131756140, 2131756139, 2131756144, 2131756145, 2131756137, 2131756142})
	void click(View view) {
		switch (view.getId()) {
			case R.id.settingBtn:
				SettingsActivity.start(context);
				break;
			case R.id.guanzhulayouts:
				FollowerActivity.launch(context);
				break;
			case R.id.fanslayouts:
				FansActivity.launch(context, AppConfig.FANS_TYPE);
				break;
			case R.id.nickeNameTv:
				// Opens the VIP page only once a profile has loaded and its level is nonzero, the
				// same rule the badge uses in showUserInfo.
				if (userInfo != null) {
					if (userInfo.getLevel() != 0) {
						startActivity(new Intent(context, CommonWebViewActivity.class).putExtra("url", userInfo.getVip_url()).putExtra("title", "VIP等级"));
					}
				}
				break;
			case R.id.di_rechargeBtn:
				Wallet_DiRechargeActivity.startForResult(context, 1, 5);
				break;
			case R.id.walletBtn:
				MyWalletActivity.start(context);
				break;
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates; no request code is handled in this class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void openChatRoom() {
		ApiClient.getService().getOwnedChatRoom().enqueue(new ApiCallback<ApiResponse<MyChatRoomBean>>() {
			@Override
			public void onSuccess(ApiResponse<MyChatRoomBean> result){
				MyChatRoomBean bean = result.getT();
				// Only codes 221, 222 and 223 lead anywhere; any other code, or no payload, does
				// nothing.
				if (bean == null) {
					return;
				}
				// Codes 221 and 223 both open ChatManagerActivity with the same keys and values,
				// role 1 and from 1 plus both room ids, while 222 passes only the chatroom id to
				// GoingChatRoomActivity.
				switch (bean.getCode()) {
					case 221:
						Bundle bun = new Bundle();
						bun.putInt("mRole", 1);
						bun.putInt("from", 1);
						bun.putInt("chatroom_id", bean.getChatroom_id());
						bun.putString("easemob_chatroom_id", bean.getEasemob_chatroom_id());
						ChatManagerActivity.start(context, bun);
						break;
					case 222:
						GoingChatRoomActivity.start(context, bean.getChatroom_id());
						break;
					case 223:
						Bundle bun2 = new Bundle();
						bun2.putInt("mRole", 1);
						bun2.putInt("chatroom_id", bean.getChatroom_id());
						bun2.putInt("from", 1);
						bun2.putString("easemob_chatroom_id", bean.getEasemob_chatroom_id());
						ChatManagerActivity.start(context, bun2);
						break;
				}
			}

			@Override
			public void showError(String message) {
				// A failed request shows the server or network message as an error toast and opens
				// no screen.
				ToastUtil.error(context, message).show();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
