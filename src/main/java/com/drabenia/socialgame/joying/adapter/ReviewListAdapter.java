/*
 * Shows each string of the list as the text of one row.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;

import java.util.List;

public class ReviewListAdapter extends BaseRecycleAdapter<String> {
    public ReviewListAdapter(Context context, int layoutID, List<String> datas) {
        super(context, layoutID, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, int pos, String data) {
        // The view with this id must be a TextView, or the cast throws ClassCastException.
        TextView textView = (TextView) holder.findView(R.id.reviewitem);
        textView.setText(data);
    }
}
