/*
 * Lists mic seats as check boxes for choosing who a red packet goes to, labelling each one from
 * RewardMicData. Every check change is reported to the item click listener with the CheckBox and
 * its position.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardMicData;

/**
 * 聊天室-红包麦选择
 */
public class ChatRedPacketCheckAdapter extends BaseAdapter<RewardMicData, ChatRedPacketCheckAdapter.ChatRedPacketCheckHolder> {
    static class ChatRedPacketCheckHolder extends BaseViewHolder {
        public ChatRedPacketCheckHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.item_check)
        CheckBox mCheck;
    }

    public ChatRedPacketCheckAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    protected void bindItem(final ChatRedPacketCheckHolder holder, RewardMicData rewardMicData, final int position) {
        if (null == holder || null == rewardMicData) return;

        // The old listener is removed first so that setChecked below, on a recycled row, does not
        // report a change for the previous item.
        holder.mCheck.setOnCheckedChangeListener(null);
        // Position -1 gets the room owner label; any other value n becomes n号麦, for example 3号麦.
        holder.mCheck.setText(rewardMicData.position == -1 ? "房主" : rewardMicData.position + "号麦");
        holder.mCheck.setChecked(rewardMicData.selected);
        holder.mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != onItemClickListener) {
                    // The new checked state is not stored in rewardMicData here, so the listener
                    // must read it from the CheckBox.
                    onItemClickListener.onItemClick(holder.mCheck, position);
                }
            }
        });
    }
}
