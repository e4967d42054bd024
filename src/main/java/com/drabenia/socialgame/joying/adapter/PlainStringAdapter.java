/*
 * Lets a list of strings decide how many rows the base list adapter shows, while each row keeps
 * only what its layout resource inflates.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;

import com.drabenia.socialgame.joying.base.BaseListAdapter;
import com.drabenia.socialgame.joying.base.ListViewHolder;

import java.util.List;

/**
 * String列表的Adapter，不向条目绑定任何数据
 */

public class PlainStringAdapter extends BaseListAdapter<String> {

    public PlainStringAdapter(Context context, int resourceId, List<String> dataList) {
        super(context, resourceId, dataList);
    }

    @Override
    public void convert(ListViewHolder holder, int position, String item) {
    }
}
