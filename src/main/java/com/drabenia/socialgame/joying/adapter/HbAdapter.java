/*
 * Binds one coupon record to a list row. An is_useful value of 1 picks the enabled top and bottom
 * images and the available label, and any other value picks the disabled ones. The title, price,
 * minimum-spend line and validity range all come from the same record.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.HbBean;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;

import java.util.List;

public class HbAdapter extends BaseRecycleAdapter<HbBean> {

    public HbAdapter( Context context, int layoutId, List<HbBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, HbBean item) {
        ImageView topIV = (ImageView) holder.findView(R.id.imgview_top);
        ImageView botIV = (ImageView) holder.findView(R.id.imgview_bom);
        // Both halves of the coupon graphic switch on the same flag, so a row never mixes an
        // enabled top with a disabled bottom.
        topIV.setImageResource(item.getIs_useful()==1?R.drawable.icon_hb_t_enable:R.drawable.icon_hb_t_disable);
        botIV.setImageResource(item.getIs_useful()==1?R.drawable.icon_hb_b_enable:R.drawable.icon_hb_b_disable);

        TextView title = (TextView) holder.findView(R.id.hb_title);
        TextView price = (TextView) holder.findView(R.id.priceTv);
        TextView limitPrice= (TextView) holder.findView(R.id.limitpriceTv);
        TextView time = (TextView) holder.findView(R.id.hb_timeTv);
        TextView enable = (TextView) holder.findView(R.id.enableTv);
        title.setText("优惠券|"+item.getGame_title()+"(限yoha约呗服务使用)");
        price.setText(item.getPrice());
        limitPrice.setText("[满"+item.getLimit_price()+"可用]");
        // Start and end times are first turned into strings, then formatted with the same
        // two-digit-year pattern and joined by 一 into one range.
        time.setText(DateUtil.format(item.getBegin_time()+"","yy/MM/dd HH:mm")+"一"+DateUtil.format(item.getEnd_time()+"","yy/MM/dd HH:mm"));
        enable.setText(item.getIs_useful()==1?"优惠券可用":"优惠券不可用");


    }


}
