/*
 * Shows a list of strings, one per row, in the itemTv text view of the given layout, and turns
 * click debouncing off through setDebounceClick(false).
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;

import java.util.List;

public class GridPwdAdapter extends BaseRecycleAdapter<String> {

    private Context mContext;
    private int itemWidth = 0;

    public GridPwdAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        // Half the screen width in pixels, truncated: a 1080-pixel-wide screen gives 540.
        itemWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.5);
        setDebounceClick(false);
    }

    @Override
    public void convert(ViewHolder holder, int position, String item) {
        TextView btn = (TextView) holder.findView(R.id.itemTv);
        btn.setText(item);
    }
}
