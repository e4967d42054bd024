/*
 * Shows chat rooms in rows whose cover image is a fixed square. Its size is computed once from
 * screen width and applied in bindHolder after the base binding. bindRoom fills cover, online
 * count or full state, tag and title. It also gives alternating positions mirrored horizontal
 * padding.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.SearchChatRoomBean;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedImageView;

import java.util.List;

public class ChatRoomListAdapter extends BaseRecycleAdapter {
	/**
	 * Side length in pixels of each cover image. For example, a 1080px-wide screen at density 3
	 * gives 540 − 81 = 459.
	 */
	private final int itemSize;
	Context context2;
	private int onlineColor = Color.rgb(0, 186, 155);
	private int fullColor = Color.rgb(255, 88, 88);
	private Fragment fragment;

	@Override
	public void bindItem(ViewHolder holder, int position, Object bean) {
		// Items come from a raw list, so each one is cast here and fails at runtime if it is not a
		// SearchChatRoomBean.
		bindRoom(holder, position, (SearchChatRoomBean) bean);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Routes every bind through bindHolder so the square image size is applied each time.
		bindHolder((ViewHolder) holder, position);
	}

	public ChatRoomListAdapter(Context context, int layoutId, List datas) {
		super(context, layoutId, datas);
		context2 = context;
		itemSize = context.getResources().getDisplayMetrics().widthPixels / 2 - DensityUtils.dp2px(context, 27);

	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void bindHolder(ViewHolder holder, int position) {
		super.bindHolder(holder, position);
		// A new layout params object is built per bind; the width and height are both itemSize.
		RelativeLayout.LayoutParams item = new RelativeLayout.LayoutParams(itemSize, itemSize);
		holder.findView(R.id.item_image).setLayoutParams(item);
	}

	public void bindRoom(ViewHolder holder, int position, SearchChatRoomBean bean) {
		RelativeLayout root = (RelativeLayout) holder.findView(R.id.root);
		RoundedImageView image = (RoundedImageView) holder.findView(R.id.item_image);
		TextView online = (TextView) holder.findView(R.id.item_online);
		ImageView indicator = (ImageView) holder.findView(R.id.item_indicator);
		TextView tag = (TextView) holder.findView(R.id.item_tag);
		TextView title = (TextView) holder.findView(R.id.item_title);
		// Comparing from the literal side returns false, rather than throwing, when is_full is
		// null.
		boolean full = "1".equals(bean.getIs_full());
		// Covers load only when setFragment gave a fragment that is not detached.
		if (fragment != null && !fragment.isDetached())
			Glide.with(fragment).load(bean.getCover())
					.into(image);
		if (full) {
			online.setTextColor(fullColor);
			online.setText(bean.getPeople() + "人在线");
		}
		indicator.setImageResource(full ? R.drawable.icon_chatroom_list_full : R.drawable.icon_chatroom_list_normal1);
		// Full rooms show "房间已满员" in red; other rooms show the people count in green.
		online.setTextColor(full ? fullColor : onlineColor);
		online.setText(full ? "房间已满员" : bean.getPeople() + "人在线");
		tag.setText(bean.getType());
		title.setText(bean.getTitle());
		final int left = DensityUtils.dp2px(context2, 14);
		final int right = DensityUtils.dp2px(context2, 13);
		final int top = DensityUtils.dp2px(context2, 15);
		// Even positions get 14dp on the left and 13dp on the right; odd positions get the
		// reverse. Every row gets 15dp of top padding.
		root.setPadding(position % 2 == 0 ? left : right, top, position % 2 == 0 ? right : left, 0);
	}
}
