/*
 * Fills recharge option rows through the base list adapter: each row shows a diamond amount and,
 * next to it, its price.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseListAdapter;
import com.drabenia.socialgame.joying.base.ListViewHolder;
import com.drabenia.socialgame.joying.bean.DiBean;

import java.util.List;

public class RechargeAdapter extends BaseListAdapter<DiBean.RecharData> {

    public RechargeAdapter(Context context, int resourceId, List<DiBean.RecharData> dataList) {
        super(context, resourceId, dataList);
    }

    @Override
    public void convert(ListViewHolder holder, int position, DiBean.RecharData item) {
        TextView aTv = (TextView) holder.findView(R.id.aTv);
        TextView bTv = (TextView) holder.findView(R.id.bTv);
        // Concatenating with an empty string makes setText receive text rather than a number,
        // which TextView would try to use as a string resource id.
        aTv.setText(item.getDiamond()+"");
        // Prefixed with a slash and the yuan sign, so a money value of 6 renders as "/¥6".
        bTv.setText("/¥"+item.getMoney());
    }
}
