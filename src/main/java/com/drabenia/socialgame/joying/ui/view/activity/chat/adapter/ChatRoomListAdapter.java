/*
 * Fills the chat room list: each RoomData row shows a cover, an online count, the owner's
 * nickname, a type tag, a title and a lock icon for password rooms. Covers load through Glide only
 * while the set fragment is attached. Row taps reach the base adapter's item click listener
 * through ThrottledClickListener, which drops taps that follow an accepted one within a second.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RoomData;

public class ChatRoomListAdapter extends BaseAdapter<RoomData, ChatRoomListAdapter.ChatRoomListHolder> {
    static class ChatRoomListHolder extends BaseViewHolder {
        public ChatRoomListHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.item_image)
        ImageView mImage;

        @BindView(R.id.item_lock)
        ImageView mLock;

        @BindView(R.id.item_online)
        TextView mOnline;

        @BindView(R.id.item_title)
        TextView mTitle;

        @BindView(R.id.item_tag)
        TextView mTag;

        @BindView(R.id.item_nickname)
        TextView mNickName;
    }

    public ChatRoomListAdapter(Context context, int layout) {
        super(context, layout);
    }

    private Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(ChatRoomListHolder holder, RoomData roomData, final int position) {
        if (null == holder || null == roomData) return;
        if (null != fragment && !(fragment.isDetached())) {
            Glide.with(fragment)
                    .load(roomData.cover)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.mImage);
        }

        // Only the count before the line break is styled: for 128 people the spans cover indexes 0
        // to 3 in gold, bold and 15dp, and the second line stays plain.
        SpannableString spannableString = new SpannableString(roomData.people + "\n在线");
        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e8b437")), 0, (roomData.people + "").length(), 18);
        spannableString.setSpan(new StyleSpan(1), 0, (roomData.people + "").length(), 18);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, (roomData.people + "").length(), 18);
        holder.mOnline.setText(spannableString);
        holder.mNickName.setText(roomData.nickname);
        holder.mTag.setText(roomData.type);
        holder.mTitle.setText(roomData.title);
        holder.mLock.setVisibility(roomData.is_password == 1 ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind, so the one-second window starts fresh whenever the
        // row is rebound.
        holder.mRoot.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    // Ignores clicks that arrive within one second of the last accepted click.
    public abstract class ThrottledClickListener implements View.OnClickListener {
        /**
         * Starts at 0, so the first click always passes the interval check.
         */
        private long lastClickTime;
        private final int interval = 1000;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // After a click accepted at 10000 ms, one at 10600 is dropped and one at 11000 passes;
            // dropped clicks do not move lastClickTime.
            if (currentTime - lastClickTime >= interval) {
                lastClickTime = currentTime;
                onThrottledClick(v);
            }
        }

        public abstract void onThrottledClick(View v);
    }
}
