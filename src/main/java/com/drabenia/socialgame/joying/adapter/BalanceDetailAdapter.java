/*
 * Binds balance-change rows. Each row shows an increase or decrease icon, the remaining balance, a
 * formatted timestamp, a signed and coloured amount, and the entry's type title. Direction is
 * decided solely by whether money is above zero.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.bean.BalanceDetailData;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BalanceDetailAdapter extends BaseAdapter<BalanceDetailData, BalanceDetailAdapter.BalanceDetailHolder> {
    public BalanceDetailAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BalanceDetailHolder holder, BalanceDetailData bean, int position) {
        if (holder == null || bean == null) {
            return;
        }
        // Zero counts as not an increase, so a zero entry gets the decrease icon and the blue
        // colour.
        boolean isAdd = bean.money > 0;
        holder.mImg.setImageResource(isAdd ? R.drawable.icon_peach_increase_big : R.drawable.icon_peach_decrease_big);
        holder.mBalance.setText(String.format("结余%s元", bean.balance));
        // time is in seconds; multiplying by 1000L keeps the arithmetic in long. For example,
        // 1,500,000,000 × 1000 would overflow an int.
        holder.mTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(bean.time * 1000L)));
        // Only positive amounts get an explicit "+"; negative values already print their own "-",
        // and zero prints "0".
        holder.mGold.setText(bean.money != 0 ? ((isAdd ? "+" : "") + bean.money) : bean.money + "");
        // Removes any compound drawables that a recycled view may still show.
        holder.mGold.setCompoundDrawables(null, null, null, null);
        holder.mGold.setTextColor(bean.money > 0 ? DrawableUtils.getColor(context, R.color.color_e8b438) : Color.parseColor("#74b8e0"));
        holder.mEventId.setText(bean.type_title);
    }

    static class BalanceDetailHolder extends BaseViewHolder {
        @BindView(R.id.item_img)
        ImageView mImg;
        @BindView(R.id.item_event_id)
        TextView mEventId;
        @BindView(R.id.item_balance)
        TextView mBalance;
        @BindView(R.id.item_gold)
        TextView mGold;
        @BindView(R.id.item_time)
        TextView mTime;

        public BalanceDetailHolder(View view) {
            super(view);
        }
    }
}
