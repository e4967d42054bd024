package com.drabenia.socialgame.joying.ui.view.activity.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageUnreadData;

/**
 * 消息列表首页item
 */

public class MessageAdapter extends BaseAdapter<MessageUnreadData, MessageAdapter.MessageHolder> {

    private MessageUnreadData unreadData;

    private static final int[] icons = new int[]{
            R.drawable.teaching,
            R.drawable.message_system
    };
    private static final String[] labels = new String[]{
            "教学","系统"
    };


    public MessageAdapter(Context context, int itemResId) {
        super(context, itemResId);
    }

    public void setUnreadData(MessageUnreadData unreadData){
        this.unreadData = unreadData;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(MessageHolder holder, MessageUnreadData bean, int position) {

        MessageHolder h = (MessageHolder)holder;

        bindHolder(h, (MessageUnreadData) bean, position);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageHolder h = (MessageHolder)holder;
        bindHolder(h, position);
    }

    public void bindHolder(MessageHolder h, int position){
        bindHolder(h, unreadData, position);
    }

    @Override
    public int getItemCount() {
        return unreadData != null ? icons.length : 0;
    }

    protected void bindHolder(MessageHolder h, MessageUnreadData bean, int position){

        if(h == null || bean == null)return;
        h.mText.setText(labels[position]);
        h.mIcon.setImageResource(icons[position]);
        h.mUnread.setVisibility(hasUnread(position) ? View.VISIBLE : View.GONE);

        h.mRoot.setOnClickListener(v -> {
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    private boolean hasUnread(int position){
        if(position == 0){
            return unreadData.adder > 0;
        }
        return unreadData.system > 0;
    }

    static class MessageHolder extends BaseViewHolder {
        @BindView(R.id.item_icon) ImageView mIcon;
        @BindView(R.id.item_text) TextView mText;
        @BindView(R.id.item_unread) ImageView mUnread;
        public MessageHolder(View itemView) {
            super(itemView);
        }
    }
}
