/*
 * Shows a list of price tiers from MyPlayData.DiffPriceData, one row each. bindData styles the
 * price and marks each row available or unavailable by is_satisfied. Only available rows forward
 * clicks to the shared onItemClickListener. MyPlayEditHolder gets its views through its
 * ButterKnife binding class.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.bean.MyPlayData;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

public class MyPlayEditAdapter extends BaseAdapter<MyPlayData.DiffPriceData, MyPlayEditAdapter.MyPlayEditHolder> {
    public MyPlayEditAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    protected void bindData(MyPlayEditHolder holder, MyPlayData.DiffPriceData data, int position) {
        if (null == holder || null == data)
            return;
        holder.mContainer.setSelected(data.is_satisfied == 1);

        // price is in hundredths and is divided as a float, so 1500 becomes "¥ 15.0元" and 1234
        // becomes "¥ 12.34元".
        String text = "¥ " + data.price * 1.0f / 100 + "元";
        SpannableString priceText = new SpannableString(text);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(10, true);
        // Sizes are in sp because the second argument is true. The ¥ sign is drawn at 10, and
        // everything from index 1 up to the 元 sign (the space and the number) is drawn at 16.
        priceText.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(16, true);
        priceText.setSpan(span2, 1, text.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(12, true);
        priceText.setSpan(span3, text.indexOf("元") + 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        if (data.is_satisfied == 1) {
            // 可用
            holder.mContainer.setSelected(true);
            holder.mPrice.setTextColor(DrawableUtils.getColor(context, R.color.color_e8b438));
            holder.mPrice.setText(priceText);
            holder.mLimit.setVisibility(View.GONE);
            // The listener reports the position captured at bind time. Rows bound as unavailable
            // get a null listener in the other branch, so a recycled row does not keep an old
            // click action.
            holder.mRoot.setOnClickListener((v) -> {
                if (null != onItemClickListener)
                    onItemClickListener.onItemClick(v, position);
            });
        } else {
            // 不可用
            holder.mContainer.setSelected(false);
            holder.mPrice.setTextColor(Color.rgb(0x66, 0x66, 0x66));

            holder.mPrice.setText(priceText);
            // Unavailable rows show the order-count limit instead, e.g. limit_count 5 gives
            // "接单5次".
            holder.mLimit.setText("接单" + data.limit_count + "次");
            holder.mLimit.setVisibility(View.VISIBLE);

            holder.mRoot.setOnClickListener(null);
        }

        // The check mark follows data.selected whatever the availability, and it is reset on every
        // bind so a recycled row does not keep it.
        holder.mSelect.setVisibility(data.selected ? View.VISIBLE : View.GONE);
    }

    static class MyPlayEditHolder extends BaseViewHolder {
        @BindView(R.id.item_limit)
        TextView mLimit;
        @BindView(R.id.item_price)
        TextView mPrice;
        @BindView(R.id.item_select)
        ImageView mSelect;
        @BindView(R.id.item_container)
        FrameLayout mContainer;

        public MyPlayEditHolder(View itemView) {
            super(itemView);
        }
    }
}
