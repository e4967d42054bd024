/*
 * Renders each priced game tag of a search result as a single line of text; ShenxianListAdapter
 * uses it for its two-column tag grid.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.SearchShenxianBean;

import java.util.List;

public class TagListAdapter extends BaseRecycleAdapter<SearchShenxianBean.AddersBean> {

    public TagListAdapter(Context context, int resourceId, List<SearchShenxianBean.AddersBean> dataList) {
        super(context,resourceId,dataList);
    }

    @Override
    public void convert(ViewHolder holder,int position,SearchShenxianBean.AddersBean bean) {
        TextView tv = (TextView) holder.findView(R.id.tv);
        // Joined as title, ¥, price, slash, unit: a title G with price 20 and units U gives
        // "G¥20/U".
        tv.setText(bean.getGames_title()+"¥"+bean.getPrice()+"/"+bean.getUnits());
    }
}
