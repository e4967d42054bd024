/*
 * Shows a list of reward gifts for the chat room red packet panel, each row with a logo, a
 * formatted price, a title and a selected state. bindItem fills each row from a RewardListData
 * item. Images load through Glide scoped to an optional fragment. Taps go to the base adapter's
 * item click listener with the row position.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardListData;

import java.text.NumberFormat;

/**
 * 聊天室-红包数量
 */
public class ChatRedPacketAdapter extends BaseAdapter<RewardListData, ChatRedPacketAdapter.ChatRedPacketHolder> {
    static class ChatRedPacketHolder extends BaseViewHolder {
        public ChatRedPacketHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.item_price)
        TextView mPrice;

        @BindView(R.id.item_img)
        ImageView mImg;

        @BindView(R.id.item_title)
        TextView mTitle;

        @BindView(R.id.item_container)
        View mContainer;
    }

    public ChatRedPacketAdapter(Context context, int layout) {
        super(context, layout);
    }

    private Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(ChatRedPacketHolder holder, RewardListData rewardListData, final int position) {
        if (null == holder || null == rewardListData) return;
        // Without a fragment, or once it is detached, the logo is not loaded and the ImageView
        // keeps whatever it last showed.
        if (null != fragment && !(fragment.isDetached())) {
            Glide.with(fragment)
                    .load(rewardListData.logo)
                    .into(holder.mImg);
        }

        // Grouping follows the default locale, so a value of 1234 shows as 1,234 where commas
        // group digits.
        holder.mPrice.setText(NumberFormat.getInstance().format(rewardListData.gift_value));
        holder.mTitle.setText(rewardListData.title);
        holder.mContainer.setSelected(rewardListData.selected);
        // The position is captured at bind time, but the listener is looked up at click time, so
        // taps before one is set do nothing.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }
}
