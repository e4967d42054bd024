/*
 * Shows a list of AmountBean items, one row each, filling each row's amount and name text views
 * from the bean at that position through the base adapter's bindItem hook.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.AmountBean;

import java.util.List;

public class AmountAdapter extends BaseRecycleAdapter<AmountBean> {

    public AmountAdapter(Context context, int layoutId, List<AmountBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, int position, AmountBean bean) {
        TextView amountTv = (TextView) holder.findView(R.id.amountTv);
        TextView nameTv = (TextView) holder.findView(R.id.textTv);
        // Appending an empty string turns the amount into text; if the amount is an int, passing
        // it bare to setText would be read as a string resource id.
        amountTv.setText(bean.getAmount() + "");
        nameTv.setText(bean.getName());
    }
}
