/*
 * Lists statement entries for one currency chosen at construction. The constructor loads a single
 * icon for that currency, and every row's amount reuses it. bindData fills the direction image,
 * the balance with its unit, the time, the signed amount and the event title from each
 * PeachStateDetailData.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.bean.PeachStateDetailData;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PeachDetailAdapter extends BaseAdapter<PeachStateDetailData, PeachDetailAdapter.PeachDetailHolder> {
    private Drawable currencyIcon;
    private int currencyType; // 对像类型 1/蟠桃 2/钻石 其他/魅力值

    public PeachDetailAdapter(Context context, int currencyType, int layout) {
        super(context, layout);
        this.currencyType = currencyType;
        currencyIcon = context.getResources().getDrawable(currencyType == 1 ? R.drawable.icon_peach_statement :
                currencyType == 2 ? R.drawable.icon_chatroom_diamond : R.drawable.icon_chatroom_glamour);

        // Bounds are needed for setCompoundDrawables, and since one Drawable is shared by all rows
        // they are set once here.
        currencyIcon.setBounds(0, 0, currencyIcon.getIntrinsicWidth(), currencyIcon.getIntrinsicHeight());
    }

    @Override
    protected void bindData(PeachDetailHolder holder, PeachStateDetailData data, int position) {
        if (null == holder || null == data)
            return;
        // Only a positive gold counts as an increase, so zero gets the decrease image and the blue
        // colour.
        boolean increase = data.gold > 0;
        holder.mImg.setImageResource(increase ? R.drawable.icon_peach_increase_big : R.drawable.icon_peach_decrease_big);
        // %s takes balance and is followed by the currency word, e.g. balance 80 with currencyType
        // 2 gives "结余：80钻石".
        holder.mBalance.setText(String.format("结余：%s" + (currencyType == 1 ? "蟠桃" : currencyType == 2 ? "钻石" : "魅力值")
                , data.balance));
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // creat holds seconds. Multiplying by 1000L gives milliseconds in long arithmetic, and the
        // result is formatted as year/month/day hour:minute in the default time zone.
        holder.mTime.setText(format.format(new Date(data.creat * 1000L)));
        // Positive amounts get a plus sign, while negatives already carry a minus: 5 gives "+5",
        // -3 gives "-3" and 0 gives "0".
        holder.mGold.setText(data.gold != 0 ? (increase ? "+" : "") + data.gold : data.gold + "");
        holder.mGold.setCompoundDrawables(null, null, currencyIcon, null);
        holder.mGold.setTextColor(data.gold > 0 ? DrawableUtils.getColor(context, R.color.color_e8b438) : Color.parseColor("#74b8e0"));
        holder.mEventId.setText(data.type_title);
    }

    static class PeachDetailHolder extends BaseViewHolder {
        @BindView(R.id.item_img)
        ImageView mImg;
        @BindView(R.id.item_time)
        TextView mTime;
        @BindView(R.id.item_gold)
        TextView mGold;
        @BindView(R.id.item_event_id)
        TextView mEventId;
        @BindView(R.id.item_balance)
        TextView mBalance;

        public PeachDetailHolder(View item) {
            super(item);
        }
    }
}
